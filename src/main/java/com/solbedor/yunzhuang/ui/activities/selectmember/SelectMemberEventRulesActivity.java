/*
 * A static page: it sets the title and fills tv_content with three hard-coded numbered rules
 * joined by newlines.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;
import android.widget.TextView;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

/**
 * 活动规则: the rules of the new-member gift event, opened from the event page's rules button.
 */
public class SelectMemberEventRulesActivity extends BaseNormalTitleActivity {
    TextView tvContent;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_event_rules;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvContent = findViewById(R.id.tv_content);
        setTitleText("活动规则");
        // Each rule ends with \n so the TextView shows it on its own line. Changing the rules
        // means editing this string.
        tvContent.setText("1. 活动期间开通精选会员，即可获得所选会员档位对应的开通礼品。\n"
                + "2. 开通后请在会员页面填写收货地址，礼品将寄送至该地址。\n"
                + "3. 会员权益以会员页面展示为准。");
    }
}
