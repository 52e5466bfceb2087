/*
 * Runs MainActivity's runtime-permission flow over six fixed permissions, all requested together
 * under code 2. checkCameraPermission calls onPermissionGranted when every permission is held.
 * When a rationale is due, it hands a MainActivityShowCameraPermissionRequest to
 * proceedPermissionRequest; otherwise it requests the permissions straight away.
 * handlePermissionResult then maps the code-2 result to onPermissionGranted, showAutoStartDialog
 * or onPermissionDenied.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    /**
     * Requested as one batch; the direct request and proceed() both use this array with request
     * code 2, which handlePermissionResult matches.
     */
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private static final class MainActivityShowCameraPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending request does not keep a destroyed activity alive. proceed()
         * does nothing once the activity is gone.
         */
        private final WeakReference<MainActivity> activityRef;

        @Override
        public void proceed() {
            MainActivity mainActivity = this.activityRef.get();
            if (mainActivity != null) {
                ActivityCompat.requestPermissions(mainActivity, MainActivityPermissionsDispatcher.PERMISSIONS, 2);
            }
        }

        private MainActivityShowCameraPermissionRequest(MainActivity mainActivity) {
            this.activityRef = new WeakReference<>(mainActivity);
        }
    }

    /**
     * Private so the class can't be instantiated; its members are used only as static calls.
     */
    private MainActivityPermissionsDispatcher() {
    }

    static void checkCameraPermission(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.onPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.proceedPermissionRequest(new MainActivityShowCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, 2);
        }
    }

    /**
     * The permissions count as granted only when the results verify as granted. Otherwise, if the
     * system no longer wants a rationale, the settings dialog is shown, and if it does, a denial
     * is reported.
     */
    static void handlePermissionResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionGranted();
                    return;
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.showAutoStartDialog();
                    return;
                } else {
                    target.onPermissionDenied();
                    return;
                }
            default:
                return;
        }
    }
}
