package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.home.HomeGoodsShareFragment;

/**
 * 好物分享 from the home screen: hosts HomeGoodsShareFragment with its default category, the hot
 * goods of all shops.
 */
public class HomeGoodsShareActivity extends BaseNormalTitleActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mylithography_details;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The back button is wired by the base class.
        setTitleBold("好物分享", true);
        addFragment();
    }

    /**
     * The fragment replaces whatever the fm_lithography container holds, so the copy restored
     * after a recreation, which is never told it is visible and so never loads, does not stay
     * under it.
     */
    private void addFragment() {
        HomeGoodsShareFragment fragment = new HomeGoodsShareFragment();
        // The fragment loads only once it is told it is visible, which a pager would do; here it
        // is the only page.
        fragment.setUserVisibleHint(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fm_lithography, fragment);
        transaction.commit();
    }
}
