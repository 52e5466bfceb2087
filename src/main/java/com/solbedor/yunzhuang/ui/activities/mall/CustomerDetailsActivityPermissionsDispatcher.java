/*
 * Drives the CALL_PHONE runtime permission for CustomerDetailsActivity. A request either reports
 * an existing grant, hands a rationale request to the activity, or asks the system with request
 * code 0. The activity passes every permission result back to onCallPhonePermissionResult.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CustomerDetailsActivityPermissionsDispatcher {
  private static final String[] permissions = {"android.permission.CALL_PHONE"};

  private CustomerDetailsActivityPermissionsDispatcher() {
  }

  /**
   * The rationale branch does not ask the system itself; the system is asked only when the
   * activity calls proceed on the request object.
   */
  static void requestCallPhonePermission(CustomerDetailsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      target.onCallPhonePermissionGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.proceedPermissionRequest(new CustomerDetailsActivityCallPhonePermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, permissions, 0);
    }
  }

  static void onCallPhonePermissionResult(CustomerDetailsActivity target, int requestCode,
                                          int[] grantResults) {
    // 0 is the request code that both request paths use.
    switch (requestCode) {
      case 0:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onCallPhonePermissionGranted();
        } else {
          // A denial with no rationale to show, as happens after the user chose not to be asked
          // again, leads to the settings dialog; otherwise the denial is reported.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.showSettingsDialog();
          } else {
            target.onCallPhonePermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class CustomerDetailsActivityCallPhonePermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a pending request from holding a finished activity alive. Once the
     * reference is cleared, proceed() does nothing.
     */
    private final WeakReference<CustomerDetailsActivity> weakTarget;

    private CustomerDetailsActivityCallPhonePermissionRequest(CustomerDetailsActivity target) {
      this.weakTarget = new WeakReference<CustomerDetailsActivity>(target);
    }

    @Override
    public void proceed() {
      CustomerDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, permissions, 0);
    }
  }
}
