/*
 * Shows the news list under a bold title, inside the fm_lithography container of a layout that the
 * other home screens also use.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.find.information.InformationFragment;

/**
 * 资讯: hosts the news list, InformationFragment.
 */
public class HomeInformationActivity extends BaseNormalTitleActivity {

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
        setTitleBold("资讯", true);
        // A fragment restored by the fragment manager after a recreation is kept as it is, because
        // adding another would stack a second copy in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fm_lithography) == null) {
            addFragment();
        }
    }

    private void addFragment() {
        InformationFragment fragment = new InformationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add, not replace, is enough here because the guard above lets this run only when the
        // container is empty.
        transaction.add(R.id.fm_lithography, fragment);
        transaction.commit();
    }
}
