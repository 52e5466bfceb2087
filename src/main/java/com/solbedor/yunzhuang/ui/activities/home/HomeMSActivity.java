package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.home.HomeMsFragment;

/**
 * 美瞬 from the home screen: hosts HomeMsFragment, opening on the tab given by the "position"
 * extra (0 when absent).
 */
public class HomeMSActivity extends BaseNormalTitleActivity {

    /**
     * Tab index opened first, read from the "position" extra.
     */
    private int position = 0;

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
        setTitleBold("美瞬", true);
        position = getIntent().getIntExtra("position", 0);
        addFragment();
    }

    /**
     * The fragment replaces whatever the fm_lithography container holds, so the copy restored
     * after a recreation, which has lost its constructor values, does not stay under it.
     */
    private void addFragment() {
        HomeMsFragment fragment = new HomeMsFragment(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fm_lithography, fragment);
        transaction.commit();
    }
}
