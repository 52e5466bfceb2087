/*
 * Runs the checkout payment screen: it reads an order passed as JSON in the intent, shows its
 * total, lets the user pick Alipay or WeChat Pay and starts that payment with parameters fetched
 * for the order id. With payType "1" the JSON is confirm-order data, so initData(Bundle) builds
 * item requests and the private initData() then submits a new order to get orderId; with "2" the
 * JSON is an existing order whose id is read directly. The pay button needs orderId set, then
 * requestPayment fetches pay parameters and hands them to startAlipay, whose worker thread reports
 * back through mHandler, or to startWechatPay. Leaving goes through a give-up dialog, and a
 * PaySuccessFinishEvent on EventBus closes the screen.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.pay.PayResult;
import com.solbedor.yunzhuang.model.request.CreateOrderItemList;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayWxInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayZfbInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderPendingPayActivity;
import com.solbedor.yunzhuang.ui.activities.submitorder.OrderEntityModel;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PayUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shihao.library.XRadioGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 付款页面
 *
 */
public class PaymentActivity extends BaseNormalTitleActivity {

    /**
     * Back arrow in the title bar, found by id in initData(Bundle) rather than bound by
     * ButterKnife, and given the give-up dialog as its click action.
     */
    private ImageView backIcon;

    private static final String TAG = PaymentActivity.class.getSimpleName();

    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.radioGroup)
    XRadioGroup radioGroup;
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    //底部布局
    @BindView(R.id.cl_bottomMainLayout)
    ConstraintLayout clBottomMainLayout;
    //支付金额显示
    @BindView(R.id.st_payCount)
    SuperTextView stPayCount;

    //接口请求的参数
    private String userAddressId;//用户地址信息的ID
    /**
     * The amounts are kept as strings from String.valueOf on the parsed values and are sent as
     * they are in the order body.
     */
    private String orderTotalAmount;//订单总金额
    private String goodsTotalAmount;//商品总金额
    private String freight;//运费
    /**
     * These codes are compared with selectedPayChannel in requestPayment: a match with
     * firstPayChannel picks Alipay, anything else the WeChat path. For payType "1" both are
     * replaced by the first two codes of the confirm-order pay channel list, and the radio
     * listener writes the fixed codes back when the user picks.
     */
    private String firstPayChannel = "ALIPAY_MOBILE";//第一个支付方式
    private String secondPayChannel = "WX_APP";//第二个支付方式
    /**
     * -1 means there is no order yet; onViewClicked refuses to pay until it changes, which for
     * payType "1" happens only once the submitOrder response parses.
     */
    private int orderId = -1;//订单id
    private ConfirmOrderInfoBody confirmOrderInfo;//确认订单基本信息
    /**
     * Filled from either source in initData(Bundle); only the payType "1" path sends it, in
     * submitOrder.
     */
    private List<CreateOrderItemList> orderItemRequests = new ArrayList<>();
    private List<ConfirmOrderInfoBody.ShopGoodBuysListBean.GoodsBuyListBean> goodsBuyList;
    private String shopId;
    private String payType; //“1”为确认订单的数据，“2”为已有订单的数据

    private List<DeliverOrderItemListEntityModel> orderItems;
    /**
     * Starts as the Alipay code, so paying without touching the radio group takes the Alipay path.
     */
    private String selectedPayChannel = firstPayChannel;//当前的支付方式,默认记录支付宝支付代码值

    private String orderJson;//订单的json数据

    private MyOrderInfoBody.RecordsBean orderRecord;//待支付的订单


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_payment;
    }

    /**
     * Called last in initData(Bundle), after orderItemRequests and the amounts are filled, because
     * the order body is built from them.
     */
    private void initData() {
        // Order data from the confirm screen is no order yet: the unpaid order is created here, so
        // the pay button has its id and giving up leaves it in the pending pay list.
        if (!"1".equals(payType)) {
            return;
        }
        HttpClient.Builder.createJava()
                .submitOrder(SPUtils.getInstance().getString("token"),
                        JsonUtils.createOrderBody(SPUtils.getInstance().getString("user_id"), userAddressId,
                                orderTotalAmount, goodsTotalAmount, freight, null, shopId, orderItemRequests, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object response, String head) {
                        try {
                            // The response is turned back into JSON with Gson and parsed as
                            // OrderEntityModel to read orderId; if that throws, orderId stays -1
                            // and the pay button only shows its no-order toast.
                            orderId = ParseUtils.parseObject(new Gson().toJson(response), OrderEntityModel.class).orderId;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData(Bundle savedInstanceState) {
        // Binding has to come first because stPayCount and stSure are written further down and are
        // null until bound.
        ButterKnife.bind(this);
        //默认为支付宝支付
        firstPayChannel = "ALIPAY_MOBILE";
        secondPayChannel = "WX_APP";
        selectedPayChannel = firstPayChannel;
        setTitleBold("付款", true);
        backIcon = findViewById(R.id.iv_back);

        //从之前页面获取到的json值
        Intent intent = getIntent();
        payType = intent.getStringExtra("payType");
        orderJson = intent.getStringExtra("OrderJson");
        shopId = intent.getStringExtra("shopId");

        // payType decides which model orderJson is parsed as and where orderId comes from.
        switch (payType) {
            case "1"://确认订单的数据
                //解析，获取初始化数据
                confirmOrderInfo = JSON.parseObject(orderJson, ConfirmOrderInfoBody.class);
                //获取地址ID
                userAddressId = String.valueOf(confirmOrderInfo.getMemberAddressList().get(0).getId());
                orderTotalAmount = String.valueOf(confirmOrderInfo.getOrderTotalAmount());
                goodsTotalAmount = String.valueOf(confirmOrderInfo.getGoodsTotalAmount());
                freight = String.valueOf(confirmOrderInfo.getFreight());


                // Takes the first two pay channel codes, so the list must hold at least two
                // entries or get(1) throws.
                firstPayChannel = String.valueOf(confirmOrderInfo.getPayChannelList().get(0).getPayTypeCode());
                secondPayChannel = String.valueOf(confirmOrderInfo.getPayChannelList().get(1).getPayTypeCode());

                // Only the first shop's goods become order items.
                goodsBuyList = confirmOrderInfo.getShopGoodBuysList().get(0).getGoodsBuyList();

                // The total is joined as its string form, so a total of 88.5 reads ¥88.5 and the
                // button 立即支付  ¥88.5.
                stPayCount.setText("¥" + confirmOrderInfo.getOrderTotalAmount());
                stSure.setText("立即支付  ¥" + confirmOrderInfo.getOrderTotalAmount());

                //商品信息
                for (int i = 0; i < goodsBuyList.size(); i++) {
                    CreateOrderItemList orderItem = new CreateOrderItemList();
                    orderItem.setGoodsId(String.valueOf(goodsBuyList.get(i).getGoodsId()));
                    orderItem.setGoodsPrice(goodsBuyList.get(i).getGoodsPrice());
                    orderItem.setGoodsQuantity(String.valueOf(goodsBuyList.get(i).getGoodsQuantity()));
                    //如果商品沒有规格那么首先会将“-1”赋值进去，在这判断下不是null就添加
                    if ((goodsBuyList.get(i).getGoodsSkuId()).equals("-1")) {
                        // The "-1" marker is cleared on the source item and the request gets no
                        // sku id, so goods without a spec go out without one.
                        goodsBuyList.get(i).setGoodsSkuId(null);
                    } else {
                        orderItem.setGoodsSkuId(goodsBuyList.get(i).getGoodsSkuId());
                    }

                    orderItem.setGoodsTotalAmount(goodsBuyList.get(i).getGoodsTotalAmount());
                    orderItemRequests.add(orderItem);
                }
                break;
            case "2":
                //已有订单的数据
                orderRecord = JSON.parseObject(orderJson, MyOrderInfoBody.RecordsBean.class);
                // An existing order already has an id, so the pay button works at once and no
                // order is submitted.
                orderId = Integer.parseInt(orderRecord.getId());
                //获取地址ID
                userAddressId = String.valueOf(orderRecord.getUserAddressId());
                orderTotalAmount = String.valueOf(orderRecord.getOrderTotalAmount());
                goodsTotalAmount = String.valueOf(orderRecord.getGoodsTotalAmount());
                freight = String.valueOf(orderRecord.getFreight());

                // Fixed codes here, the same ones the radio listener writes.
                firstPayChannel = "ALIPAY_MOBILE";
                secondPayChannel = "WX_APP";

                orderItems = orderRecord.getOrderItemList();

                stPayCount.setText("¥" + orderRecord.getOrderTotalAmount());
                stSure.setText("立即支付  ¥" + orderRecord.getOrderTotalAmount());

                //商品信息
                for (int i = 0; i < orderItems.size(); i++) {
                    CreateOrderItemList orderItem = new CreateOrderItemList();
                    orderItem.setGoodsId("" + orderItems.get(i).getGoodsId());
                    orderItem.setGoodsPrice(orderItems.get(i).getGoodsPrice());
                    orderItem.setGoodsQuantity("" + orderItems.get(i).getGoodsQuantity());
                    //商品有规格时才添加规格id
                    if (orderItems.get(i).getGoodsSkuId() > 0) {
                        orderItem.setGoodsSkuId("" + orderItems.get(i).getGoodsSkuId());
                    }
                    // Each item gets the order-level goods total, not a per-item amount.
                    orderItem.setGoodsTotalAmount(orderRecord.getGoodsTotalAmount());
                    orderItemRequests.add(orderItem);
                }
                break;
        }

        bindListeners();
        initData();
    }

    private void bindListeners() {
        //监听返回键
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiveUpDialog();
            }
        });

        // Each choice writes both the fixed code and selectedPayChannel, so after a pick the
        // equality test in requestPayment matches Alipay exactly when rb_zfb is checked.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.rb_zfb:
                    firstPayChannel = "ALIPAY_MOBILE";
                    selectedPayChannel = firstPayChannel;
                    break;
                case R.id.rb_wx:
                    secondPayChannel = "WX_APP";
                    selectedPayChannel = secondPayChannel;
                    break;
            }
        });
    }

    /**
     * 放弃支付的弹窗
     */
    private void showGiveUpDialog(){
        // The message is the give-up text, with a cancel label and one sure button; the callback
        // acts only on position 0 and does nothing for any other position.
        new AlertView(getResources().getString(R.string.give_up_pay), null, getResources().getString(R.string.cancel), null,
                new String[]{getResources().getString(R.string.sure)},
                this, AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                switch (payType) {
                    // For a newly submitted order the pending-pay list is opened and a
                    // PaySuccessFinishEvent is posted; this activity subscribes to that event and
                    // finishes, so the unpaid order is left for that list.
                    case "1":
                        //跳转到待付款订单页面
                        ActivityUtils.startActivity(MyOrderPendingPayActivity.class);
                        PaySuccessFinishEvent paySuccessFinishEvent = new PaySuccessFinishEvent();
                        EventBus.getDefault().post(paySuccessFinishEvent);
                        break;
                    case "2":
                        // An existing order was opened from another screen, so this only closes
                        // the page.
                        finish();
                        break;
                }
            }
        }).setCancelable(true)
                //字体大小
                .setMessageTextSize(16)
                .show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy ties the subscription to the activity's
        // lifetime; EventBus accepts the registration because of the @Subscribe method below.
        super.onCreate(savedInstanceState);
        //注册事件订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * Finishes on the main thread whenever a PaySuccessFinishEvent is posted, including the one
     * sent by the give-up dialog.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(PaySuccessFinishEvent event) {
        finish();
    }

    @OnClick(R.id.st_sure)
    public void onViewClicked() {
        // For payType "1" this stays -1 until the submitOrder response arrives and parses, so an
        // early tap only shows the toast.
        if (orderId == -1) {
            ToastUtils.showShort("没有订单Id");
            return;
        }
        requestPayment(orderId);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult result = new PayResult((Map<String, String>) msg.obj);

                // Despite the names, resultCode holds getResultStatus(), and that status is what
                // decides success.
                String resultStatus = result.getResult();
                String resultCode = result.getResultStatus();

                // 判断resultCode 为9000则代表支付成功
                if (TextUtils.equals(resultCode, "9000")) {
                    JumpUtil.openPaySuccess(PaymentActivity.this, 1, true, orderTotalAmount, orderId);
                } else {
                    // Any other status shows and logs the whole result and leaves the user on this
                    // page.
                    ToastUtils.showLong("支付失败" + result);
                    Log.e(TAG, "支付失败" + result);
                }
            }
        }
    };

    private void startAlipay(String payInfo) {
        // payV2 blocks until the Alipay flow returns, which is why it runs on a separate thread;
        // its second argument makes the SDK show its loading view.
        Runnable payRunnable = () -> {

            PayTask alipay = new PayTask(PaymentActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            // what = 1 is the tag handleMessage checks, and obj carries the result map.
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 根据orderId与支付方式获取该交易的具体支付信息
     *
     * @param orderId 订单号
     */
    private void requestPayment(int orderId) {
        //选择的支付宝支付
        if (selectedPayChannel.equals(firstPayChannel)) {
            // The server returns an Alipay order string in payParams, which goes straight to
            // startAlipay; if parsing throws, the trace is printed and no payment starts.
            HttpClient.Builder.createJava()
                    .getAlipayOrderPayInfo(SPUtils.getInstance().getString("token"),
                            String.valueOf(orderId), selectedPayChannel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver(this, "", true) {
                        @Override
                        public void onSuccess(Object response, String head) {
                            try {

                                OrderPayZfbInfoBody payInfo = ParseUtils.parseObject(
                                        new Gson().toJson(response), OrderPayZfbInfoBody.class);
                                String payParams = payInfo.getPayParams();
                                startAlipay(payParams);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            //选择的微信支付
        } else if (PayUtils.isWeChatInstalled(PaymentActivity.this)) {
            // Reached for any other channel, and only when WeChat is installed; otherwise the
            // toast below asks for it and nothing is requested.
            HttpClient.Builder.createJava()
                    .getWechatOrderPayInfo(SPUtils.getInstance().getString("token"),
                            String.valueOf(orderId), selectedPayChannel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver(this, "", true) {
                        @Override
                        public void onSuccess(Object response, String head) {
                            try {
                                OrderPayWxInfoBody payInfo = ParseUtils.parseObject(
                                        new Gson().toJson(response), OrderPayWxInfoBody.class);
                                OrderPayWxInfoBody.PayParamsBean payParams = payInfo.getPayParams();

                                startWechatPay(payParams);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            ToastUtils.showLong("请先安装微信");
        }
    }

    /*
      启动微信支付，跳转支付的JSON数据
     */
    private void startWechatPay(OrderPayWxInfoBody.PayParamsBean WXbean) {
        IWXAPI api = null;
        // The same app id creates the API, registers the app and fills the request, so all three
        // must change together.
        api = WXAPIFactory.createWXAPI(PaymentActivity.this, "YOUR_WX_APP_ID");

        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        // Partner id, prepay id, nonce, timestamp and signature come from the server response;
        // packageValue is the fixed value WeChat Pay uses for app payments.
        req.partnerId = WXbean.getPartnerid();
        req.prepayId = WXbean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = WXbean.getNoncestr();
        req.timeStamp = WXbean.getTimestamp();
        req.sign = WXbean.getSign();
        // extData comes back with the WeChat payment response so its receiver can tell an order
        // payment apart; this method only sends the request and handles no result.
        req.extData = "OrderPay";
        api.sendReq(req);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the page stays open until the dialog is answered.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showGiveUpDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件订阅者
        EventBus.getDefault().unregister(this);

    }

}
