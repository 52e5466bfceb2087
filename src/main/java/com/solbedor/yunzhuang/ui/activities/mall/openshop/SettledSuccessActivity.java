/*
 * Shows the settlement result screen with a fixed title; its only action, the next button,
 * finishes the activity and returns to the screen below it in the back stack.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

public class SettledSuccessActivity extends BaseNormalTitleActivity {
    @BindView(R.id.st_settledStatus)
    SuperTextView stSettledStatus;
    @BindView(R.id.st_good)
    SuperTextView stGood;
    @BindView(R.id.iv_Img)
    ImageView ivImg;
    @BindView(R.id.st_next)
    SuperTextView stNext;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_settled_success;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("入驻结果",true);

    }

    @OnClick(R.id.st_next)
    public void onViewClicked() {
        // No result or navigation target is set, so leaving depends only on the back stack.
        finish();
    }
}
