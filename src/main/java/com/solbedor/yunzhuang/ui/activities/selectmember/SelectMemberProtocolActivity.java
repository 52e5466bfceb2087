package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

/**
 * 会员协议: the member service agreement the buyer ticks on the select-member page before paying.
 * The text is part of the layout.
 */
public class SelectMemberProtocolActivity extends BaseNormalTitleActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_protocol;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle2("会员协议");
    }
}
