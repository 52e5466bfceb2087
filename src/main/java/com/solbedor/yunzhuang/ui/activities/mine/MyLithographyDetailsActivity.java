/*
 * Shows a titled screen whose content is a LithographyFragment built with argument 3 and placed in
 * fm_lithography. initData binds the back icon and sets up that fragment, and the back icon
 * finishes the activity.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.find.release.LithographyFragment;

public class MyLithographyDetailsActivity extends BaseNormalTitleActivity {

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mylithography_details;
    }


    /**
     * This override, onCreate and onKeyDown below only call the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("我的微影", true);
        // Runs even when savedInstanceState is non-null, unlike the guarded add in
        // MinePhotoActivity.
        addLithographyFragment();
    }

    /**
     * Puts a new LithographyFragment(3) in fm_lithography in place of any fragment restored there.
     * It is called only from initData().
     */
    private void addLithographyFragment() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fm_lithography,new LithographyFragment(3));
        // commitNow applies the transaction before returning, so the fragment is attached by the
        // time initData ends; it cannot be combined with addToBackStack.
        transaction.commitNow();
    }

    /**
     * The back icon finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
