/*
 * Shows the new-member gift page. One button opens the rules screen, and three pairs of buttons
 * map to the indexes 0, 1 and 2.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.util.JumpUtil;

/**
 * 锁定送好礼活动
 */
public class SelectMemberEventActivity extends BaseNormalTitleActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_event;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitleText("新会员送豪礼");
    }

    @OnClick({R.id.button0, R.id.button1, R.id.button1_1, R.id.button2, R.id.button2_1, R.id.button3, R.id.button3_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button0:
                ActivityUtils.startActivity(SelectMemberEventRulesActivity.class);
                break;
            // button1 and button1_1 share one case, as do the _1 partners of buttons 2 and 3, so
            // either view of a pair acts the same.
            case R.id.button1:
            case R.id.button1_1:
                // The jumpType extra defaults to 0 when absent. With 0 the matching index is
                // passed to JumpUtil.openSelectMember, and any other value just finishes this
                // screen, returning to whatever started it.
                if (getIntent().getIntExtra("jumpType", 0) == 0) {
                    JumpUtil.openSelectMember(this, 0);
                } else {
                    finish();
                }
                break;
            case R.id.button2:
            case R.id.button2_1:
                if (getIntent().getIntExtra("jumpType", 0) == 0) {
                    JumpUtil.openSelectMember(this, 1);
                } else {
                    finish();
                }
                break;
            case R.id.button3:
            case R.id.button3_1:
                if (getIntent().getIntExtra("jumpType", 0) == 0) {
                    JumpUtil.openSelectMember(this, 2);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
