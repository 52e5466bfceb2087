/*
 * Provides a fragment whose view and data hooks do nothing and whose layout id is 0.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag.fragments;

import android.os.Bundle;
import android.view.View;

import com.solbedor.yunzhuang.base.BaseFragment;

public class OfflineFragment extends BaseFragment {
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

}
