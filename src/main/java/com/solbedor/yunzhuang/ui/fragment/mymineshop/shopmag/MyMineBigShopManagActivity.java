/*
 * Shows a seller's shop dashboard and sends taps on its buttons to the screens that manage the
 * shop. All figures come from a PersonalHomePageBody passed in the launching Intent under
 * "mPersonalHomePageBody". initData binds the views first and then calls fillSellerInfo once,
 * which copies the seller counts and sales amounts into them; nothing here refreshes them later.
 * Every tappable view leads into onViewClicked, which picks the destination by view id, and the
 * binding class both fills the annotated fields and attaches those click listeners.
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
import com.solbedor.yunzhuang.ui.activities.distribution.MyDistributionActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmManagementActivity;
import com.solbedor.yunzhuang.ui.activities.mall.storemanagement.SmRevenueManagementActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.refund.RefundOrderListActivity;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.ShopOrderCompletedActivity;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;

public class MyMineBigShopManagActivity extends BaseNormalTitleActivity {


    /**
     * Each annotated view field stays null until ButterKnife.bind in initData runs the binding
     * constructor, which assigns it by resource id.
     */
    @BindView(R.id.st_obligationII)
    SuperTextView stObligationII;
    @BindView(R.id.st_waitDeliverGoodsII)
    SuperTextView stWaitDeliverGoodsII;
    @BindView(R.id.st_shippedII)
    SuperTextView stShippedII;
    @BindView(R.id.st_toBeCommented)
    SuperTextView stToBeCommented;
    @BindView(R.id.mStvDistributor)
    SuperTextView mStvDistributor;
    @BindView(R.id.mStvBigStoreToBePaid)
    SuperTextView mStvBigStoreToBePaid;
    @BindView(R.id.mStvBigStoreToBeDelivered)
    SuperTextView mStvBigStoreToBeDelivered;
    @BindView(R.id.mStvTheStoreHasReceivedTheGoods)
    SuperTextView mStvTheStoreHasReceivedTheGoods;
    @BindView(R.id.mStvBigStoreCompleted)
    SuperTextView mStvBigStoreCompleted;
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
    @BindView(R.id.st_numberOfPaidCustomersValue)
    TextView stNumberOfPaidCustomersValue;
    @BindView(R.id.st_paymentOrderValue)
    TextView stPaymentOrderValue;
    @BindView(R.id.st_unitPriceValue)
    TextView stUnitPriceValue;
    @BindView(R.id.mStvToBePaidCount)
    SuperTextView mStvToBePaidCount;
    @BindView(R.id.mLinBusinessIncome)
    LinearLayout mLinBusinessIncome;
    @BindView(R.id.mStvToBeDeliveredCount)
    SuperTextView mStvToBeDeliveredCount;
    @BindView(R.id.mStvGoodsReceived)
    SuperTextView mStvGoodsReceived;

    /**
     * Reads the seller summary from the Intent and writes it into the badges and sales views. Any
     * failure, including a missing extra, is printed and leaves the untouched views as the layout
     * defined them.
     */
    private void fillSellerInfo() {

        try {
            // getSerializableExtra returns null when the extra is absent, so the first field
            // access below throws and the catch ends the method before any view changes.
            PersonalHomePageBody mPersonalHomePageBody = (PersonalHomePageBody) getIntent().getSerializableExtra("mPersonalHomePageBody");
            // A zero count hides the badge instead of showing "0", and any other value, for
            // example 4, makes it visible with the text "4". The pending-shipping and
            // pending-receive badges below follow the same rule.
            if (mPersonalHomePageBody.sellerInfoVO.pendingPaymentOrderCount == 0) {
                mStvToBePaidCount.setVisibility(View.GONE);
            } else {
                mStvToBePaidCount.setVisibility(View.VISIBLE);
                mStvToBePaidCount.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.pendingPaymentOrderCount));
            }

            if (mPersonalHomePageBody.sellerInfoVO.pendingShippingOrderCount == 0) {
                mStvToBeDeliveredCount.setVisibility(View.GONE);
            } else {
                mStvToBeDeliveredCount.setVisibility(View.VISIBLE);
                mStvToBeDeliveredCount.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.pendingShippingOrderCount));
            }

            if (mPersonalHomePageBody.sellerInfoVO.pendingReceiveOrderCount == 0) {
                mStvGoodsReceived.setVisibility(View.GONE);
            } else {
                mStvGoodsReceived.setVisibility(View.VISIBLE);
                mStvGoodsReceived.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.pendingReceiveOrderCount));
            }


            //营业数据
            //今日销售额
            todaySaleAmount.setText(mPersonalHomePageBody.sellerInfoVO.todaySaleAmount);
            //本月销售额
            monthSaleAmount.setText(mPersonalHomePageBody.sellerInfoVO.monthSaleAmount);
            // 店铺日收入
            mTodaySaleAmount.setText(mPersonalHomePageBody.sellerInfoVO.todaySaleAmount);
            // The today and month amounts are each written to two views, the SuperTextView summary
            // and the plain TextView income block, from the same fields.
            mMonthSaleAmount.setText(mPersonalHomePageBody.sellerInfoVO.monthSaleAmount);
            //客单价
            stUnitPriceValue.setText(mPersonalHomePageBody.sellerInfoVO.todayPerCustomerTransaction);
            //付款订单数
            stPaymentOrderValue.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.todayPaidOrderCount));
            //付款人数
            stNumberOfPaidCustomersValue.setText(String.valueOf(mPersonalHomePageBody.sellerInfoVO.todayPaidCustomerCount));


        } catch (Exception e) {
            // One try covers every step, so an exception part-way leaves the earlier views updated
            // and the later ones untouched; nothing retries or tells the user.
            e.printStackTrace();
        }

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("我的店铺", true);

        // Must come after ButterKnife.bind: before binding every view field is null, so the first
        // setVisibility would throw into fillSellerInfo's catch and the screen would stay
        // unfilled.
        fillSellerInfo();
    }


    /**
     * This layout must contain every id bound by the binding class, because each lookup there is
     * required and fails at bind time if the id is absent.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_mine_big_shop_manag;
    }


    //点击事件
    @OnClick({R.id.mStvBigStoreToBePaid, R.id.mStvBigStoreToBeDelivered, R.id.mStvTheStoreHasReceivedTheGoods, R.id.mStvIntentShop,
            R.id.mStvDistributor, R.id.st_obligationII, R.id.st_waitDeliverGoodsII, R.id.st_shippedII, R.id.st_toBeCommented, R.id.mStvBigStoreCompleted

    })
    public void onViewClicked(View view) {
        // Each id in the @OnClick list has its own case. The three order buttons share one
        // JumpUtil call and pass 1, 2 and 3 respectively, whose meaning JumpUtil defines.
        switch (view.getId()) {
            case R.id.mStvBigStoreToBePaid:/*待付款*/
                //跳转到店铺订单预览
                JumpUtil.openShopAllOrders(this, 1);
                break;
            case R.id.mStvBigStoreToBeDelivered:/*待发货*/
                //跳转到店铺订单预览
                JumpUtil.openShopAllOrders(this, 2);
                break;
            case R.id.mStvTheStoreHasReceivedTheGoods:/*已收货*/
                //跳转到店铺订单预览
                JumpUtil.openShopAllOrders(this, 3);
                break;

            case R.id.mStvBigStoreCompleted:/*已成交*/

                ActivityUtils.startActivity(ShopOrderCompletedActivity.class);
                break;

            // Needs user_shop_id in SPUtils to hold a decimal integer string such as "27", which
            // parseInt turns into 27 for openStoreWholesale; any other text makes parseInt throw
            // NumberFormatException.
            case R.id.mStvIntentShop:/*进入店铺*/
                //跳转到自己店铺
                JumpUtil.openStoreWholesale(this, Integer.parseInt(SPUtils.getInstance().getString("user_shop_id")));
                break;
            case R.id.mStvDistributor:/*分销商*/
                ActivityUtils.startActivity(MyDistributionActivity.class);
                break;
            case R.id.st_obligationII:/*商品管理*/
                ActivityUtils.startActivity(SmManagementActivity.class);
                break;
            case R.id.st_waitDeliverGoodsII:/*营收管理*/
                ActivityUtils.startActivity(SmRevenueManagementActivity.class);
                break;
            // This id opens no screen and only shows a toast through PushToast.
            case R.id.st_shippedII:
                PushToast.getInstance().show("", "正在开发");
                break;
            case R.id.st_toBeCommented:/*售后管理*/
                ActivityUtils.startActivity(RefundOrderListActivity.class);
                break;
            // Only the ids listed in @OnClick get a listener that calls this method, so this
            // branch runs only if some other caller passes in a different view.
            default:
                break;
        }
    }
}
