/*
 * Shows one of the buyer's orders and the actions its status allows. initData reads the order id
 * and calls loadOrderDetail. A successful response is stored in orderInfo, and showOrder fills the
 * views and hands the status to updateStatusView, which hides every action group and then shows
 * the one that matches. onViewClicked dispatches by view id, reads orderInfo, and does nothing
 * until the first load has succeeded. Alipay results come back to onPayResult directly; WeChat
 * results and changes made on other screens arrive as EventBus strings in orderNotice, which
 * reloads the detail, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.UserOrderStatusGoodsListAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.model.response.QueryOrderDetailUserInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.ViewLogisticsActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家订单详情. The "id" extra is the order id. The bottom bar offers what the order's status
 * allows: pay or cancel an unpaid order, see logistics or confirm receipt of a shipped one,
 * evaluate a received one.
 */
public class UserOrderStatusDetailsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.image_status)
    ImageView image_status;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.st_orderStatusI)
    SuperTextView st_orderStatusI;
    @BindView(R.id.st_orderStatusII)
    SuperTextView st_orderStatusII;
    @BindView(R.id.st_orderStatusIII)
    SuperTextView st_orderStatusIII;
    @BindView(R.id.st_orderStatusIV)
    SuperTextView st_orderStatusIV;
    @BindView(R.id.text_more)
    TextView text_more;
    /**
     * Runs only for unpaid orders. It is stopped at the start of every updateStatusView and again
     * in onDestroy.
     */
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    /**
     * The four action groups: updateStatusView makes at most one of them visible, and never this
     * second group.
     */
    @BindView(R.id.ll_toBePaid)
    LinearLayout llToBePaid;
    @BindView(R.id.mStvStart)
    SuperTextView mStvStart;
    @BindView(R.id.ll_toBeDelivered)
    LinearLayout llToBeDelivered;
    @BindView(R.id.ll_toBeReceive)
    LinearLayout llToBeReceive;
    @BindView(R.id.ll_toBeEvaluate)
    LinearLayout llToBeEvaluate;
    @BindView(R.id.st_shopName)
    SuperTextView stShopName;
    @BindView(R.id.recyclerViewInner)
    RecyclerView recyclerViewInner;
    @BindView(R.id.st_goodsPrice)
    SuperTextView stGoodsPrice;
    @BindView(R.id.st_orderNumber)
    SuperTextView stOrderNumber;
    @BindView(R.id.st_createTime)
    SuperTextView stCreateTime;
    @BindView(R.id.text_freight)
    SuperTextView text_freight;
    @BindView(R.id.text_coupon)
    SuperTextView text_coupon;
    @BindView(R.id.st_payTime)
    SuperTextView stPayTime;
    @BindView(R.id.st_payDesc)
    SuperTextView stPayDesc;
    @BindView(R.id.st_immediatelyPay)
    SuperTextView stImmediatelyPay;
    @BindView(R.id.st_cancelOrder)
    SuperTextView stCancelOrder;
    @BindView(R.id.st_sureReceivingGoods)
    SuperTextView stSureReceivingGoods;
    @BindView(R.id.st_seeLogistics)
    SuperTextView stSeeLogistics;
    @BindView(R.id.st_evaluate)
    SuperTextView stEvaluate;
    /**
     * The bottom bar holding the action groups; it is visible only for status 0, 2 or 5.
     */
    @BindView(R.id.cl_bottomMainLayout)
    ConstraintLayout clBottomMainLayout;
    @BindView(R.id.st_needPay)
    SuperTextView stNeedPay;
    @BindView(R.id.st_consignee)
    SuperTextView stConsignee;
    @BindView(R.id.st_consigneeAddress)
    SuperTextView stConsigneeAddress;
    @BindView(R.id.st_orderTotalPrice)
    SuperTextView stOrderTotalPrice;
    @BindView(R.id.text_discountPrice)
    SuperTextView text_discountPrice;
    @BindView(R.id.layoutDiscount)
    LinearLayout layoutDiscount;

    /**
     * The order id from the "id" extra, used only to load the detail; every action sends
     * orderInfo.getId() instead.
     */
    private String orderId;
    /**
     * Null until the detail request returns; the buttons do nothing before that.
     */
    private QueryOrderDetailUserInfoBody orderInfo;
    /**
     * Created empty in initData; showOrder replaces its rows on each successful load.
     */
    private UserOrderStatusGoodsListAdapter goodsAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_order_status_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for orderNotice to receive events; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the close countdown so its interval callback no longer writes to this screen's
        // views.
        countdownView.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills the @BindView fields; every step below and every callback uses them.
        ButterKnife.bind(this);
        setTitleBold("订单详情", true);
        orderId = getIntent().getStringExtra("id");
        recyclerViewInner.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new UserOrderStatusGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, null);
        recyclerViewInner.setAdapter(goodsAdapter);
        // The first load. Until it succeeds orderInfo stays null and the buttons are inert.
        loadOrderDetail();
    }

    /**
     * Also called after a cancel and on several EventBus notices, so the screen always redraws
     * from a fresh server copy instead of patching its views.
     */
    private void loadOrderDetail() {
        HttpClient.Builder.createRelease()
                .queryMemberOrderDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.mallIdMemberBody(orderId, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryOrderDetailUserInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<QueryOrderDetailUserInfoBody> info) {
                        // Only code 200 with data replaces orderInfo. Otherwise any earlier
                        // orderInfo stays in place, the buttons keep acting on it, and the
                        // server's message is shown.
                        if (info.getCode() == 200 && info.getData() != null) {
                            orderInfo = info.getData();
                            showOrder();
                        } else {
                            PushToast.getInstance().show("", info.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // orderInfo is left unchanged; after a failed first load it stays null.
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showOrder() {
        stShopName.setText(orderInfo.getShopName());
        goodsAdapter.setNewData(orderInfo.getOrderItemList());
        // Name and mobile number are separated by two spaces.
        stConsignee.setText(orderInfo.getConsigneeName() + "  " + orderInfo.getConsigneeMobile());
        // Province and city are shown once when they are the same (municipalities).
        String province = TextUtils.equals(orderInfo.getConsigneeProvinceName(), orderInfo.getConsigneeCityName())
                ? orderInfo.getConsigneeCityName()
                : orderInfo.getConsigneeProvinceName() + orderInfo.getConsigneeCityName();
        // With province "A", city "B", district "C" and street "D" this shows "ABCD". If province
        // and city were both "B", it would show "BCD".
        stConsigneeAddress.setText(province + orderInfo.getConsigneeDistrictName() + orderInfo.getConsigneeAddress());
        stGoodsPrice.setText("¥" + orderInfo.getGoodsTotalAmount());
        text_freight.setText("¥" + orderInfo.getFreight());
        // A discount of zero or less hides the whole discount row.
        if (orderInfo.getDiscountTotalAmount() > 0) {
            layoutDiscount.setVisibility(View.VISIBLE);
            text_discountPrice.setText("-¥" + orderInfo.getDiscountTotalAmount());
        } else {
            layoutDiscount.setVisibility(View.GONE);
        }
        stOrderTotalPrice.setText("¥" + orderInfo.getOrderTotalAmount());
        // The amount still to pay is the same order total shown above it.
        stNeedPay.setText("¥" + orderInfo.getOrderTotalAmount());
        stOrderNumber.setText("订单编号：" + orderInfo.getOrderNo());
        stCreateTime.setText("下单时间：" + orderInfo.getCreateTime());
        // A null or empty payment time hides both the payment time and the payment method.
        if (TextUtils.isEmpty(orderInfo.getPaymentTime())) {
            stPayTime.setVisibility(View.GONE);
            stPayDesc.setVisibility(View.GONE);
        } else {
            stPayTime.setVisibility(View.VISIBLE);
            stPayDesc.setVisibility(View.VISIBLE);
            stPayTime.setText("支付时间：" + orderInfo.getPaymentTime());
            stPayDesc.setText("支付方式：" + orderInfo.getPaymentChannelDesc());
        }
        // A null status becomes "" because a switch on a null String throws a
        // NullPointerException. The empty string falls to the default branch.
        updateStatusView(orderInfo.getOrderStatus() == null ? "" : orderInfo.getOrderStatus());
    }

    /**
     * Status codes: 0 unpaid, 7 payment voucher awaiting the seller, 1 awaiting shipment, 2
     * shipped, 5 awaiting evaluation, 4 and 6 finished, 3 cancelled by the buyer, 8 cancelled and
     * refunded by the seller.
     */
    private void updateStatusView(String orderStatus) {
        // Resets the view before applying the new status, because this method runs again after
        // every reload. Without it, the buttons or countdown of the previous status would stay.
        countdownView.stop();
        llToBePaid.setVisibility(View.GONE);
        llToBeDelivered.setVisibility(View.GONE);
        llToBeReceive.setVisibility(View.GONE);
        llToBeEvaluate.setVisibility(View.GONE);
        clBottomMainLayout.setVisibility(View.GONE);
        textTime.setText("");
        switch (orderStatus) {
            case "0":
                textStatus.setText("等待买家付款");
                image_status.setImageResource(R.mipmap.order_pend_pay);
                llToBePaid.setVisibility(View.VISIBLE);
                clBottomMainLayout.setVisibility(View.VISIBLE);
                // Unpaid orders close 48 hours after they were placed.
                long remaining = TimeUtils.string2Millis(orderInfo.getCreateTime()) + 2L * 24 * 60 * 60 * 1000 - TimeUtils.getNowMills();
                // Once the 48 hours have passed, no countdown starts and the time line stays empty
                // from the reset.
                if (remaining > 0) {
                    // Rebuilds the text every 500 ms and leaves out zero parts. For example, 1
                    // day, 0 hours, 5 minutes and 30 seconds reads "1天5分30秒".
                    countdownView.setOnCountdownIntervalListener(500, (cv, remainTime) -> {
                        StringBuilder sb = new StringBuilder();
                        if (cv.getDay() > 0) {
                            sb.append(cv.getDay()).append("天");
                        }
                        if (cv.getHour() > 0) {
                            sb.append(cv.getHour()).append("小时");
                        }
                        if (cv.getMinute() > 0) {
                            sb.append(cv.getMinute()).append("分");
                        }
                        if (cv.getSecond() > 0) {
                            sb.append(cv.getSecond()).append("秒");
                        }
                        textTime.setText("订单将在" + sb + "后关闭");
                    });
                    countdownView.start(remaining);
                }
                break;
            // The voucher is under review, so the buyer has no actions and the bottom bar stays
            // hidden.
            case "7":
                textStatus.setText("待审核");
                textTime.setText("付款凭证已提交，等待卖家确认收款");
                image_status.setImageResource(R.mipmap.icon_order_dfh);
                break;
            case "1":
                textStatus.setText("待发货");
                textTime.setText("等待卖家发货");
                image_status.setImageResource(R.mipmap.icon_order_dfh);
                break;
            case "2":
                textStatus.setText("待收货");
                textTime.setText("商品已发货");
                image_status.setImageResource(R.mipmap.icon_order_dsh);
                llToBeReceive.setVisibility(View.VISIBLE);
                clBottomMainLayout.setVisibility(View.VISIBLE);
                break;
            case "5":
                textStatus.setText("待评价");
                textTime.setText("交易成功");
                image_status.setImageResource(R.mipmap.icon_order_ywc);
                llToBeEvaluate.setVisibility(View.VISIBLE);
                clBottomMainLayout.setVisibility(View.VISIBLE);
                break;
            // Codes 4 and 6 show the same finished state.
            case "4":
            case "6":
                textStatus.setText("已完成");
                textTime.setText("订单已完成～");
                image_status.setImageResource(R.mipmap.icon_order_ywc);
                break;
            case "3":
                textStatus.setText("交易关闭");
                textTime.setText("买家已取消订单");
                image_status.setImageResource(R.mipmap.icon_order_close);
                break;
            case "8":
                textStatus.setText("交易关闭");
                textTime.setText("卖家已取消订单并完成退款");
                image_status.setImageResource(R.mipmap.icon_order_close);
                break;
            // Any other code, including "", leaves every action group hidden and the time line
            // empty.
            default:
                break;
        }
    }

    /**
     * Dispatches clicks by view id. Every branch reads orderInfo, hence the null guard.
     */
    public void onViewClicked(View view) {
        if (orderInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.st_shopName:
                try {
                    // A shop id that is not numeric throws inside the try, and nothing opens.
                    JumpUtil.openStoreWholesale(this, Integer.parseInt(orderInfo.getShopId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.st_immediatelyPay:
                // Shop type, payment type and total decide the path inside OrderPayHelper. The
                // "OrderPay" extData makes WeChat results arrive in orderNotice, while Alipay
                // results call onPayResult.
                OrderPayHelper.payOrder(this, orderInfo.getId(), orderInfo.getShopId(), orderInfo.getShopType(),
                        orderInfo.getPaymentType(), String.valueOf(orderInfo.getOrderTotalAmount()), "OrderPay", this::onPayResult);
                break;
            case R.id.st_cancelOrder:
                // cancelOrder runs only for position 0, the single entry of the button array (the
                // confirm text).
                new AlertView(getResources().getString(R.string.cancel_order), null,
                        getResources().getString(R.string.cancel), null,
                        new String[]{getResources().getString(R.string.sure)},
                        this, AlertView.Style.Alert, (o, position) -> {
                    if (position == 0) {
                        cancelOrder();
                    }
                }).setCancelable(true).setMessageTextSize(16).show();
                break;
            case R.id.st_seeLogistics:
                Intent intent = new Intent(this, ViewLogisticsActivity.class);
                // The logistics screen reads the order id from the "orderId" extra.
                intent.putExtra("orderId", orderInfo.getId());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.st_sureReceivingGoods:
                confirmReceipt();
                break;
            case R.id.st_evaluate:
                // The evaluation screen receives the order's item list along with its id and shop
                // name.
                JumpUtil.openUserEvaluateList(this, orderInfo.getId(), orderInfo.getShopName(), orderInfo.getOrderItemList());
                break;
        }
    }

    /**
     * The single outcome handler for both channels. A success posts a notice that this activity
     * also receives, so it reloads its own detail as well as the order lists.
     */
    private void onPayResult(boolean paid) {
        if (paid) {
            // The order lists reload on this notice, and so does this screen.
            EventBus.getDefault().post("支付成功刷新订单列表");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }

    private void cancelOrder() {
        // On code 200 the detail reloads, so the screen shows the cancelled state; no notice is
        // posted to the order lists.
        HttpClient.Builder.createSubmitOrderService()
                .cancelMemberOrder(SPUtils.getInstance().getString("token"), JsonUtils.mallIdMemberBody(orderInfo.getId(), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseStringdataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseStringdataInfo info) {
                        if (info.getCode() == 200) {
                            loadOrderDetail();
                        } else {
                            PushToast.getInstance().show("", info.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("取消失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * On success, the posted notice also reaches orderNotice here and triggers a reload. The
     * server message is shown whether or not the code was 200.
     */
    private void confirmReceipt() {
        HttpClient.Builder.createRelease()
                .confirmReceipt(SPUtils.getInstance().getString("token"), JsonUtils.mallIdMemberBody(orderInfo.getId(), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseStringdataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseStringdataInfo info) {
                        if (info.getCode() == 200) {
                            EventBus.getDefault().post("确认收货成功刷新订单列表");
                        }
                        PushToast.getInstance().show("", info.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("确认收货失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * WeChat results of a payment started here ("OrderPay"), and changes to orders made on other
     * screens (payment voucher submitted, receipt confirmed, goods evaluated).
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void orderNotice(String info) {
        // Any string not listed here is ignored. With priority 1, EventBus delivers to this method
        // before lower-priority subscribers on the same posting thread.
        switch (info) {
            case "微信支付成功":
                onPayResult(true);
                break;
            case "微信支付失败":
                onPayResult(false);
                break;
            case "支付成功刷新订单列表":
            case "确认收货成功刷新订单列表":
            case "商品评价成功":
                loadOrderDetail();
                break;
        }
    }
}
