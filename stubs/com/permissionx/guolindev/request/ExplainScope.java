// Stand-in for PermissionX's ExplainScope (com.permissionx.guolindev.request): shows why the denied permissions are
// needed; the positive button asks for them again, the negative one ends the request with them denied.
package com.permissionx.guolindev.request;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ExplainScope {

    private final PermissionBuilder builder;

    ExplainScope(PermissionBuilder builder) {
        this.builder = builder;
    }

    public void showRequestReasonDialog(List<String> permissions, String message, String positiveText) {
        showRequestReasonDialog(permissions, message, positiveText, null);
    }

    public void showRequestReasonDialog(final List<String> permissions, String message, String positiveText,
                                        String negativeText) {
        final List<String> again = new ArrayList<>(permissions);
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (d, which) -> builder.requestNow(again));
        if (negativeText != null) {
            dialog.setNegativeButton(negativeText, (d, which) -> builder.finish());
        }
        dialog.show();
    }
}
