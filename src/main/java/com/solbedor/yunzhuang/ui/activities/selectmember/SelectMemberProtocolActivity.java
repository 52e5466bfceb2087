/*
 * Shows the member agreement as fixed text written into initData, with no server request, so
 * changing the terms means changing this string.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;
import android.widget.TextView;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

/**
 * 会员协议: the member service agreement the buyer ticks on the select-member page before paying.
 */
public class SelectMemberProtocolActivity extends BaseNormalTitleActivity {
    /**
     * Looked up in initData, not bound, so it is null before that call.
     */
    TextView tvContent;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_protocol;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvContent = findViewById(R.id.tv_content);
        setTitleText("会员协议");
        tvContent.setText("精选会员服务协议\n\n"
                + "1. 精选会员为付费服务，开通后在会员有效期内享有会员价购物等会员权益。\n"
                + "2. 会员有效期自支付成功之时起算，以会员页面显示的到期时间为准。\n"
                + "3. 开通礼品在填写收货地址后寄出。");
    }
}
