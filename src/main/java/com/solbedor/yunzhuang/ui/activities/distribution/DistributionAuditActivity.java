/*
 * Screen reached from a row in status 0: it sets its title, binds its views and uses
 * activity_distribution_audit as its content layout, with no data loading or actions of its own.
 */
package com.solbedor.yunzhuang.ui.activities.distribution;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

public class DistributionAuditActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mStvTitle)
    SuperTextView mStvTitle;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("审核中");
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_distribution_audit;
    }

}
