/*
 * Shows the 审核中 (under review) screen. It binds the views, raises the logo image above its
 * neighbours and makes the payment button close the screen. It also stores the string "1" under
 * "user_seller_start" in SPUtils each time this screen is set up.
 */
package com.solbedor.yunzhuang.ui.activities.examine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;

public class UnderReviewActivity extends BaseNormalTitleActivity {
    @BindView(R.id.mImgUnderLogo)
    ImageView mImgUnderLogo;
    @BindView(R.id.mShopLogo)
    RoundedImageView mShopLogo;
    @BindView(R.id.mStvShopName)
    SuperTextView mStvShopName;
    @BindView(R.id.mCardView)
    LinearLayout mCardView;
    @BindView(R.id.mSTViewPayment)
    SuperTextView mSTViewPayment;

    private void initViews() {
        // bringToFront reorders the view inside its parent, so it is drawn over the siblings it
        // overlaps.
        mImgUnderLogo.bringToFront();

        bindPaymentClick();
    }

    private void bindPaymentClick() {
        try {
            mSTViewPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The payment button only closes this activity; nothing else happens on the
                    // click.
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_under_review;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("审核中");
        // Binding must come before initViews(), which uses the bound views.
        ButterKnife.bind(this);
        initViews();

        //设置审核开始的标记
        SPUtils.getInstance().put("user_seller_start", "1");
    }
}
