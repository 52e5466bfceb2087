/*
 * Shows a titled hot-shops page by putting a MallHotSellerFragment into the fm_lithography
 * container of its content layout. The back icon finishes the page. The other lifecycle and key
 * overrides only call their super methods.
 */
package com.solbedor.yunzhuang.ui.activities.mall.found;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.ui.fragment.MallHotSellerFragment;

public class MallSellerHotActivity extends BaseNormalTitleActivity {

    private String memberId;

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
        // getStringExtra gives null when the "memberId" extra is absent.
        ButterKnife.bind(this);
        memberId = getIntent().getStringExtra("memberId");
        setTitleBold("热门商铺", false);
        // Only on a fresh start. After recreation the fragment manager restores the fragment it
        // already holds, so adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            addHotSellerFragment();
        }
    }

    /**
     * 添加热门商铺页面
     */
    private void addHotSellerFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fm_lithography, new MallHotSellerFragment());
        // commit() schedules the transaction, so the fragment is attached after initData returns
        // rather than at this line.
        transaction.commit();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the switch has no other case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
