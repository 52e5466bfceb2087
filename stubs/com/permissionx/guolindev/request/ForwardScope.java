// Stand-in for PermissionX's ForwardScope (com.permissionx.guolindev.request): asks the user to turn on permissions
// denied for good; the positive button opens the app's settings page (the request ends on return), the negative
// one ends the request with them denied.
package com.permissionx.guolindev.request;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ForwardScope {

    private final PermissionBuilder builder;

    ForwardScope(PermissionBuilder builder) {
        this.builder = builder;
    }

    public void showForwardToSettingsDialog(List<String> permissions, String message, String positiveText) {
        showForwardToSettingsDialog(permissions, message, positiveText, null);
    }

    public void showForwardToSettingsDialog(final List<String> permissions, String message, String positiveText,
                                            String negativeText) {
        final List<String> forwarded = new ArrayList<>(permissions);
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText,
                        (d, which) -> builder.invisibleFragment().openSettings(builder, forwarded));
        if (negativeText != null) {
            dialog.setNegativeButton(negativeText, (d, which) -> builder.finish());
        }
        dialog.show();
    }
}
