/*
 * Shows the photo album: a titled screen that places one MyMeiSoonPhotoFragment into the
 * fm_lithography container of a layout it shares with MyLithographyDetailsActivity. The back icon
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
import com.solbedor.yunzhuang.ui.fragment.mine.MyMeiSoonPhotoFragment;

/**
 * 我的相册
 */
public class MinePhotoActivity extends BaseNormalTitleActivity {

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
        setTitleBold("相册", true);
        // After recreation the FragmentManager restores the fragment added earlier, so adding only
        // on a fresh start keeps a single album fragment in the container.
        if (savedInstanceState == null) {
            addPhotoFragment();
        }
    }

    private void addPhotoFragment() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fm_lithography,new MyMeiSoonPhotoFragment());
        // commit is asynchronous, so the fragment attaches after initData returns.
        transaction.commit();
    }

    /**
     * The back icon closes this screen.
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
