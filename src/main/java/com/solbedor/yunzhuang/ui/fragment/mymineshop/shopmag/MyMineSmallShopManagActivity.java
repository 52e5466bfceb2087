/*
 * Shows a seller's shop dashboard: it reads a PersonalHomePageBody passed in the starting Intent,
 * fills badge counts and sales figures from its sellerInfoVO, and sends taps on its tiles to other
 * screens. initData binds the views with ButterKnife before showSellerInfo touches any of them, so
 * that order matters. Every tap arrives in onViewClicked, which switches on the view id. The three
 * order tiles open one shared order screen with a numeric argument, and the other tiles start an
 * activity class directly.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.CircleProgressBar;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.response.PersonalHomePageBody;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.DistributionShipmentReviewActivity;
import com.solbedor.yunzhuang.ui.activities.fxgoods.MyFxOfGoodsActivity;
import com.solbedor.yunzhuang.ui.activities.fxrevenue.DistributionRevenueActivity;
import com.solbedor.yunzhuang.ui.activities.lastshop.LastShopActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmManagementActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmRevenueManagementActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.ShopOrderCompletedActivity;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;

public class MyMineSmallShopManagActivity extends BaseNormalTitleActivity {
    @BindView(R.id.mStvIntentShop)
    SuperTextView mStvIntentShop;
    @BindView(R.id.st_obligationII)
    SuperTextView stObligationII;
    @BindView(R.id.st_waitDeliverGoodsII)
    SuperTextView stWaitDeliverGoodsII;
    @BindView(R.id.st_shippedII)
    SuperTextView stShippedII;
    @BindView(R.id.mStvShopToBeApproved)
    RelativeLayout mStvShopToBeApproved;
    @BindView(R.id.mStvShopToBeDelivered)
    RelativeLayout mStvShopToBeDelivered;
    @BindView(R.id.mStvTheShopHasDeliveredTheGoods)
    RelativeLayout mStvTheShopHasDeliveredTheGoods;
    @BindView(R.id.mStvShopCompleted)
    RelativeLayout mStvShopCompleted;
    @BindView(R.id.mStvShangJiaShop)
    SuperTextView mStvShangJiaShop;
    @BindView(R.id.mStvDistributionOfGoods)
    SuperTextView mStvDistributionOfGoods;
    @BindView(R.id.mStvDistributionIncome)
    SuperTextView mStvDistributionIncome;
    @BindView(R.id.mStvDistributionOrder)
    SuperTextView mStvDistributionOrder;
    @BindView(R.id.mTodaySaleAmount)
    TextView mTodaySaleAmount;
    @BindView(R.id.mImgTodaySaleAmount)
    ImageView mImgTodaySaleAmount;
    @BindView(R.id.mImgMonthSaleAmount)
    ImageView mImgMonthSaleAmount;
    @BindView(R.id.mMonthSaleAmount)
    TextView mMonthSaleAmount;
    @BindView(R.id.circleProgressBar)
    CircleProgressBar circleProgressBar;
    @BindView(R.id.mTvNoData)
    TextView mTvNoData;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.todaySaleAmount)
    SuperTextView todaySaleAmount;
    @BindView(R.id.monthSaleAmount)
    SuperTextView monthSaleAmount;
    @BindView(R.id.st_unitPriceValue)
    TextView stUnitPriceValue;
    @BindView(R.id.st_paymentOrderValue)
    TextView stPaymentOrderValue;
    @BindView(R.id.st_numberOfPaidCustomersValue)
    TextView stNumberOfPaidCustomersValue;
    @BindView(R.id.mLinBusinessIncome)
    LinearLayout mLinBusinessIncome;
    /**
     * Badge views for the order tiles; showSellerInfo hides a badge when its count is zero.
     */
    @BindView(R.id.mStvToBePaidCount)
    SuperTextView mStvToBePaidCount;
    @BindView(R.id.mStvToBeDeliveredCount)
    SuperTextView mStvToBeDeliveredCount;
    @BindView(R.id.mStvDeliveredCount)
    SuperTextView mStvDeliveredCount;
    @BindView(R.id.mStvCompletedCount)
    SuperTextView mStvCompletedCount;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_mine_small_shop_manag;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before showSellerInfo; without it every bound field is null and the first
        // setText throws, which that method's catch swallows.
        ButterKnife.bind(this);
        setTitleBold("我的店铺", true);
        // Reads the Intent once, at setup; the figures are not refreshed while this screen stays
        // open.
        showSellerInfo();
    }

    /**
     * Copies seller statistics from the Intent extra into the views. Any exception, such as one
     * caused by a missing extra, is printed and swallowed. Views filled before the failure keep
     * their new values, and the rest keep their layout defaults.
     */
    private void showSellerInfo() {
        try {
            // The key must match the one the starting screen used. getSerializableExtra returns
            // null when the extra is absent, and the cast of null succeeds, so the failure
            // surfaces on the next field access instead.
            PersonalHomePageBody mPersonalHomePageBody = (PersonalHomePageBody) getIntent().getSerializableExtra("mPersonalHomePageBody");
            // A zero count hides the badge. Any other count, e.g. 5, shows it with the text "5".
            // The same rule repeats for the shipping and receive counts below.
            if (mPersonalHomePageBody.sellerInfoVO.pendingPaymentAuditOrderCount == 0) {
                mStvToBePaidCount.setVisibility(View.GONE);
            } else {
                mStvToBePaidCount.setVisibility(View.VISIBLE);
                mStvToBePaidCount.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.pendingPaymentAuditOrderCount));
            }
            if (mPersonalHomePageBody.sellerInfoVO.pendingShippingOrderCount == 0) {
                mStvToBeDeliveredCount.setVisibility(View.GONE);
            } else {
                mStvToBeDeliveredCount.setVisibility(View.VISIBLE);
                mStvToBeDeliveredCount.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.pendingShippingOrderCount));
            }
            if (mPersonalHomePageBody.sellerInfoVO.pendingReceiveOrderCount == 0) {
                mStvDeliveredCount.setVisibility(View.GONE);
            } else {
                mStvDeliveredCount.setVisibility(View.VISIBLE);
                mStvDeliveredCount.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.pendingReceiveOrderCount));
            }

            // Each sale amount is written to two views: the SuperTextView pair here and the
            // TextView pair after it. The strings are shown as received, with no formatting.
            todaySaleAmount.setText(mPersonalHomePageBody.sellerInfoVO.todaySaleAmount);
            monthSaleAmount.setText(mPersonalHomePageBody.sellerInfoVO.monthSaleAmount);

            mTodaySaleAmount.setText(mPersonalHomePageBody.sellerInfoVO.todaySaleAmount);
            mMonthSaleAmount.setText(mPersonalHomePageBody.sellerInfoVO.monthSaleAmount);
            //今日客单价
            stUnitPriceValue.setText(mPersonalHomePageBody.sellerInfoVO.todayPerCustomerTransaction);
            //交易订单数(今日付款订单)
            stPaymentOrderValue.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.todayPaidOrderCount));
            //交易客户数(今日付款客户数)
            stNumberOfPaidCustomersValue.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.todayPaidCustomerCount));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A single handler serves all twelve ids listed. An id added here also needs a case below, or
     * the tap does nothing.
     */
    @OnClick({R.id.mStvIntentShop, R.id.st_obligationII, R.id.st_waitDeliverGoodsII, R.id.st_shippedII,
            R.id.mStvShopToBeApproved, R.id.mStvShopToBeDelivered, R.id.mStvTheShopHasDeliveredTheGoods,
            R.id.mStvShopCompleted, R.id.mStvShangJiaShop, R.id.mStvDistributionOfGoods, R.id.mStvDistributionIncome,
            R.id.mStvDistributionOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mStvIntentShop:
                // The shop id comes from SPUtils under "user_shop_id". The stored string must
                // parse as an int; otherwise parseInt throws NumberFormatException out of this
                // click handler.
                JumpUtil.openStoreWholesale(MyMineSmallShopManagActivity.this, Integer.parseInt(SPUtils.getInstance().getString("user_shop_id")));
                break;
            case R.id.st_obligationII:
                // ActivityUtils.startActivity starts the class with no extras, so the target
                // screen must load its own data.
                ActivityUtils.startActivity(SmManagementActivity.class);
                break;
            case R.id.st_waitDeliverGoodsII:
                ActivityUtils.startActivity(SmRevenueManagementActivity.class);
                break;
            case R.id.st_shippedII:
                PushToast.getInstance().show("", "开发中!");
                break;
            case R.id.mStvShopToBeApproved:
                // The three order tiles share openShopAllOrders and differ only by the int they
                // pass: 2 here, then 3 and 4 for the next two tiles.
                JumpUtil.openShopAllOrders(MyMineSmallShopManagActivity.this, 2);
                break;
            case R.id.mStvShopToBeDelivered:
                JumpUtil.openShopAllOrders(MyMineSmallShopManagActivity.this, 3);
                break;
            case R.id.mStvTheShopHasDeliveredTheGoods:
                JumpUtil.openShopAllOrders(MyMineSmallShopManagActivity.this, 4);
                break;
            case R.id.mStvShopCompleted:
                // The completed tile opens its own activity instead of going through
                // openShopAllOrders.
                ActivityUtils.startActivity(ShopOrderCompletedActivity.class);
                break;
            case R.id.mStvShangJiaShop:
                ActivityUtils.startActivity(LastShopActivity.class);
                break;
            case R.id.mStvDistributionOfGoods:
                ActivityUtils.startActivity(MyFxOfGoodsActivity.class);
                break;
            case R.id.mStvDistributionIncome:
                ActivityUtils.startActivity(DistributionRevenueActivity.class);
                break;
            case R.id.mStvDistributionOrder:
                ActivityUtils.startActivity(DistributionShipmentReviewActivity.class);
                break;
        }
    }
}
