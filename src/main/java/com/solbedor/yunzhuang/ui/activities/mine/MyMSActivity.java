/*
 * Shows the signed-in user's own list in a single-fragment screen with a bold title and a
 * right-hand text button that opens the photo screen through JumpUtil. The base class drives setup
 * through the overridden hooks: initData binds views, sets the title bar, then places the
 * fragment. The back icon closes the activity.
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
import com.solbedor.yunzhuang.ui.fragment.find.release.MyMSFragment;
import com.solbedor.yunzhuang.util.JumpUtil;

public class MyMSActivity extends BaseNormalTitleActivity {


    /**
     * Adds a new MyMSFragment into R.id.fm_lithography unless a fragment is already in that
     * container. The commit is asynchronous, so the fragment is not attached when this method returns.
     */
    private void showFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fm_lithography) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fm_lithography, new MyMSFragment());
        transaction.commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding first wires iv_back to onViewClicked through MyMSActivity_ViewBinding; without
        // it the back icon does nothing.
        ButterKnife.bind(this);
        setTitleBold("我的美瞬",true);
        setRightText("相册");
        // Set the listener after setRightText, since that call fills rightTextView with the "相册"
        // label this listener belongs to.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openMinePhoto(MyMSActivity.this);
            }
        });

        // When the activity is recreated, the FragmentManager restores the earlier fragment into
        // fm_lithography, and the guard in showFragment stops a second copy being stacked on it.
        showFragment();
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * iv_back is the only id routed here, so the switch has just one case.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mylithography_details;
    }
}
