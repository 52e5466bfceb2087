package com.solbedor.yunzhuang.base;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.loading.SVProgressHUD;

class NewBaseFragment$3 implements Runnable {
    NewBaseFragment fragment;

    @Override
    public void run() {
        // Needs fragment.progressHud to be set; shows the network-loading text with the Clear mask
        // type.
        this.fragment.progressHud.showWithStatus(this.fragment.getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
    }
}
