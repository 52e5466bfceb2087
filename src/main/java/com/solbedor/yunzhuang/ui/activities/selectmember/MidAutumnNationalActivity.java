/*
 * Shows a holiday promotion page with a fixed title and sends taps on two images to the product
 * details screen, where each image opens its own fixed product ID.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.util.JumpUtil;

/**
 * 页面功能：中秋国庆特惠来袭
 */
public class MidAutumnNationalActivity extends BaseNormalTitleActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_midautumn_national;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must run here, because it is what attaches the click handling for the two
        // images; without it, taps do nothing.
        ButterKnife.bind(this);
        setTitleText("中秋国庆特惠来袭");
    }

    @OnClick({R.id.image3, R.id.image4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image3:
                JumpUtil.openProductDetails(this,"4900");
                break;
            case R.id.image4:
                JumpUtil.openProductDetails(this,"4894");
                break;
        }
    }
}
