/*
 * Final step of identity verification: it marks the user as authenticated in SPUtils and shows the
 * real name and ID number stored under user_real_name and user_id_card by the ID-card upload
 * screen. Tapping next passes the received shopType on to SelectShopTypeActivity and closes this
 * screen.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

/**
 * 身份认证成功页面
 */

public class CertificationSuccessActivity extends BaseNormalTitleActivity {

    @BindView(R.id.st_next)
    SuperTextView stNext;
    @BindView(R.id.st_userName)
    SuperTextView stUserName;
    @BindView(R.id.st_idCardNo)
    SuperTextView stIdCardNo;
    /**
     * Becomes null if the launching intent has no shopType extra; it is forwarded unchanged.
     */
    private String shopType = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_certification_sucess;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("身份认证", true);
        shopType = getIntent().getStringExtra("shopType");
        fillUserInfo();
    }

    private void fillUserInfo() {
        // The flag is written each time this screen opens, before the stored name and ID number
        // are read.
        SPUtils.getInstance().put("user_authentication_type", true);
        stUserName.setText(SPUtils.getInstance().getString("user_real_name"));
        stIdCardNo.setText(SPUtils.getInstance().getString("user_id_card"));
    }

    @OnClick(R.id.st_next)
    public void onViewClicked() {
        Intent intent = new Intent(this, SelectShopTypeActivity.class);
        intent.putExtra("shopType", shopType);
        ActivityUtils.startActivity(intent);
        // finish() removes this screen, so Back from the shop-type screen does not return here.
        finish();
    }
}
