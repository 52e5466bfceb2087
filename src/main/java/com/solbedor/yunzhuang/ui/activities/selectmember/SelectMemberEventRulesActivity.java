package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

/**
 * 活动规则: the rules of the new-member gift event, opened from the event page's rules button.
 * The text is part of the layout.
 */
public class SelectMemberEventRulesActivity extends BaseNormalTitleActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_event_rules;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle2("活动规则");
    }
}
