/*
 * Puts the phone call behind the CALL_PHONE runtime permission for
 * ToBeShippedOrderDetailsActivity. callPhoneWithPermissionCheck calls straight through when the
 * permission is held, shows the activity's rationale with a request object that can resume later,
 * or asks the system directly. Both request paths use request code 3. The activity must forward
 * its permission result to onCallPhonePermissionResult, which then calls, shows a dialog or
 * reports the denial.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ToBeShippedOrderDetailsActivityPermissionsDispatcher {
    /**
     * One-element array, shared by the permission checks and by both request calls so they always
     * ask for the same permission.
     */
    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

    private ToBeShippedOrderDetailsActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(ToBeShippedOrderDetailsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
            target.showRationale(new ToBeShippedOrderDetailsActivityCallPhonePermissionRequest(target));
        } else {
            // Request code 3 must match the case in onCallPhonePermissionResult, or the answer is
            // ignored.
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, 3);
        }
    }

    static void onCallPhonePermissionResult(ToBeShippedOrderDetailsActivity target, int requestCode, int[]
            grantResults) {
        // Any other request code falls through to default and does nothing, so other permission
        // results are left alone.
        switch (requestCode) {
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)
                        ) {
                    target.showAutoStartDialog();
                } else {
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity only weakly, so a pending rationale does not keep a destroyed activity
     * alive; proceed does nothing once it has been collected.
     */
    private static final class ToBeShippedOrderDetailsActivityCallPhonePermissionRequest implements PermissionRequest {
        private final WeakReference<ToBeShippedOrderDetailsActivity> activityRef;

        private ToBeShippedOrderDetailsActivityCallPhonePermissionRequest(ToBeShippedOrderDetailsActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ToBeShippedOrderDetailsActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, 3);
        }
    }
}
