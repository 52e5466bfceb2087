// Part of the PermissionX stand-in (com.permissionx.guolindev.request): a view-less support fragment that makes the
// platform permission request and opens the app's settings page, handing the answers back to the builder.
package com.permissionx.guolindev.request;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import java.util.List;

public class InvisibleFragment extends Fragment {

    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_SETTINGS = 2;

    private PermissionBuilder builder;
    private List<String> forwarded;

    void requestNow(PermissionBuilder builder, String[] permissions) {
        this.builder = builder;
        requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    void openSettings(PermissionBuilder builder, List<String> forwarded) {
        this.builder = builder;
        this.forwarded = forwarded;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS && builder != null) {
            builder.onRequestResult(permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SETTINGS && builder != null) {
            builder.onSettingsResult(forwarded);
        }
    }
}
