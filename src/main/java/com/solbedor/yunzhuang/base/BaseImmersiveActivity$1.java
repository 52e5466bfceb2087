package com.solbedor.yunzhuang.base;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.loading.SVProgressHUD;

/**
 * Shows progressHud with the network_loading string. activity must be assigned before run is
 * posted, and run touches views.
 */
class BaseImmersiveActivity$1 implements Runnable {
  BaseImmersiveActivity activity;

  @Override
  public void run() {
    activity.progressHud.showWithStatus(activity.getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
  }
}
