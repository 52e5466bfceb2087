/*
 * Drives the guide screen's permission request with request code 1. requestWithCheck either
 * reports success at once, hands a request object to the activity's showRationale, or asks the
 * system directly. handleRequestResult maps the outcome for that code to onPermissionGranted,
 * showAppSettingsDialog or retryPermissions. It calls package-private methods of GuideActivity, so
 * both methods take that activity.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * desc   : 权限管理类
 */

final class GuideActivityPermissionsDispatcher {
    /**
     * The four permissions are requested and checked as one group; success needs every one of them
     * granted.
     */
    private static final String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    /**
     * handleRequestResult ignores any other request code.
     */
    private static final int REQUEST_ONPERMISSIONGRANTED = 1;

    private GuideActivityPermissionsDispatcher() {
    }

    static void requestWithCheck(GuideActivity target) {
        //已有权限
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onPermissionGranted();
        } else {
            // When a rationale is due, the activity decides when to continue through the
            // PermissionRequest; otherwise the system dialog is shown at once.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.showRationale(new GuideActivityShowCameraPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, permissions, REQUEST_ONPERMISSIONGRANTED);
            }
        }
    }

    static void handleRequestResult(GuideActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONPERMISSIONGRANTED:
                // One denied entry among the four is enough to send control to the denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionGranted();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                        //被拒绝过，并且选择了"不再提醒"，只能跳自己的设置界面，让用户开启相关权限
                        target.showAppSettingsDialog();
                    } else {
                        //被拒绝过，重新请求权限
                        target.retryPermissions();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending request does not keep a destroyed screen reachable;
     * proceed does nothing once the activity is gone.
     */
    private static final class GuideActivityShowCameraPermissionRequest implements PermissionRequest {
        private final WeakReference<GuideActivity> activityRef;

        private GuideActivityShowCameraPermissionRequest(GuideActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            GuideActivity target = this.activityRef.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, GuideActivityPermissionsDispatcher.permissions, REQUEST_ONPERMISSIONGRANTED);
            }
        }
    }
}
