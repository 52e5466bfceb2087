/*
 * Runs the order confirmation and checkout screen. initData loads a priced confirmation for the
 * goods and shop id passed in the intent and fills the address, freight, discount and goods views.
 * buildOrderItems then turns the first shop's goods into the order lines and amounts. The submit
 * button creates the order, then either fetches Alipay or WeChat pay parameters and starts that
 * SDK, or hands the new order to the shop submit screen. confirmOrderInfo, addressId, orderItems
 * and orderId are shared state written by the network callbacks and read by the click handlers.
 * Payment outcomes arrive through mHandler for Alipay and through EventBus string events for
 * WeChat, and both open the pay result screen.
 */
package com.solbedor.yunzhuang.ui.activities.submitorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ToPayAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.GoodsBuyListInfo;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.pay.PayResult;
import com.solbedor.yunzhuang.model.request.CreateOrderItemList;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayWxInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayZfbInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.addmanag.ShippingAddressActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：提交订单
 */
public class PlaceOrderActivity extends BaseNormalTitleActivity {
    @BindView(R.id.st_userAddress)
    SuperTextView stUserAddress;//地址

    @BindView(R.id.st_totalCount)
    SuperTextView stTotalCount;//件数

    @BindView(R.id.st_totalPrice)
    SuperTextView stTotalPrice;//总价

    @BindView(R.id.textDiscountPrice)
    SuperTextView textDiscountPrice;//优惠金额

    @BindView(R.id.civ_shopImg)
    QMUIRadiusImageView civShopImg;//店铺logo

    @BindView(R.id.st_shopName)
    SuperTextView stShopName;//店铺名字

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_location)
    ImageView ivLocation;

    @BindView(R.id.st_phone)
    SuperTextView stPhone;//手机号

    @BindView(R.id.st_defaultAddress)
    SuperTextView stDefaultAddress;//默认地址

    @BindView(R.id.st_name)
    SuperTextView stName;//姓名

    @BindView(R.id.mEdtRemark)
    EditText mEdtRemark;//留言

    @BindView(R.id.mStvFeiGhtPic)
    SuperTextView mStvFeiGhtPic;//物流

    @BindView(R.id.mStvGoodsNumber)
    SuperTextView mStvGoodsNumber;//共几件商品

    @BindView(R.id.mStvGoodsPic)
    SuperTextView mStvGoodsPic;//总商品价格

    @BindView(R.id.cl_bottomMainLayout)
    LinearLayout clBottomMainLayout;

    @BindView(R.id.cv_editAddress)
    CardView cvEditAddress;

    @BindView(R.id.image_choose)
    ImageView image_choose;

    @BindView(R.id.mLinIntentShop)
    LinearLayout mLinIntentShop;

    @BindView(R.id.mShopType)
    CardView mShopType;

    /**
     * Disabled by the submit click and enabled again by createOrder's callbacks, so taps meanwhile
     * cannot start a second createOrder, since a disabled view gets no clicks.
     */
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    /**
     * 支付方式
     */
    @BindView(R.id.rb_wx)
    CheckBox rbWx;
    /**
     * Kept mutually exclusive with rbWx by selectPayType; createOrder and requestPayment read only
     * rbZfb, so WeChat is used whenever this box is unchecked.
     */
    @BindView(R.id.rb_zfb)
    CheckBox rbZfb;
    /**
     * 订单Id
     */
    private int orderId = -1;
    /**
     * 订单商品集合
     */
    private List<CreateOrderItemList> orderItems = new ArrayList<>();
    /**
     * 商品列表适配器
     */
    private ToPayAdapter payAdapter;
    /**
     * 确认订单信息
     */
    private ConfirmOrderInfoBody confirmOrderInfo;
    /**
     * 地址ID
     */
    private String addressId;
    /**
     * Set by buildOrderItems as String.valueOf of the confirmation's numbers and null until then;
     * the three amount fields are sent as they are in the create-order body.
     */
    private String totalAmount;//订单金额
    private String goodsAmount;//商品总金额
    private String freight;//运费金额
    /**
     * Goods of the first shop only, and the source that buildOrderItems copies into orderItems.
     */
    private List<ConfirmOrderInfoBody.ShopGoodBuysListBean.GoodsBuyListBean> goodsBuyList;

    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and handleMessage runs there; this lets startAlipay's worker thread hand back the
     * result for UI work.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, the value startAlipay posts, is handled; other messages are dropped.
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any status other than 9000 opens the same result screen with the success
                        // flag false; if the confirmation never loaded, nothing opens at all.
                        if (confirmOrderInfo != null) {
                            JumpUtil.openPaySuccess(PlaceOrderActivity.this, 1, true, confirmOrderInfo.getOrderTotalAmount() + "", orderId);
                        }
                    } else {
                        if (confirmOrderInfo != null) {
                            JumpUtil.openPaySuccess(PlaceOrderActivity.this, 1, false, confirmOrderInfo.getOrderTotalAmount() + "", orderId);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Toggled by the image_choose click, which also swaps that view's icon to match.
     */
    private boolean addressChecked = false;
    private AlertDialog.Builder alertBuilder = null;

    /**
     * 创建订单
     */
    @SuppressLint("CheckResult")
    private void createOrder(int orderType) {
        // orderType 1 pays in the app right after creation, so the body carries the channel code
        // chosen by rbZfb; type 2 sends null for the channel and continues on the shop submit
        // screen. Both bodies use the stored user id, addressId, the amounts from buildOrderItems,
        // the intent's shopId, orderItems and the trimmed remark.
        RequestBody body;
        if (orderType == 1) {
            body = JsonUtils.createOrderBody(SPUtils.getInstance().getString("user_id"),
                    addressId,
                    totalAmount,
                    goodsAmount,
                    freight,
                    rbZfb.isChecked() ? "ALIPAY_MOBILE" : "WX_APP",
                    getIntent().getStringExtra("shopId"), orderItems, mEdtRemark.getText().toString().trim());
        } else {
            body = JsonUtils.createOrderBody(SPUtils.getInstance().getString("user_id"),
                    addressId,
                    totalAmount,
                    goodsAmount,
                    freight,
                    null,
                    getIntent().getStringExtra("shopId"), orderItems, mEdtRemark.getText().toString().trim());
        }
        // The request runs on the io scheduler and its callbacks on the main thread, so onSuccess
        // and showToast can touch the views.
        HttpClient.Builder.createRelease()
                .submitOrder(SPUtils.getInstance().getString("token"),
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", orderType != 1) {
                    @Override
                    public void onSuccess(Object o, String message) {
                        try {
                            OrderEntityModel orderEntityModel = ParseUtils.parseObject(new Gson().toJson(o), OrderEntityModel.class);
                            // Enabling here and in showToast undoes the disable done in
                            // onViewClicked before createOrder was called.
                            stSure.setEnabled(true);
                            // Kept in the field so the Alipay handler and wxPaymentNotice can pass
                            // it to the result screen later.
                            orderId = orderEntityModel.orderId;
                            if (orderType == 1) {
                                requestPayment(orderId);
                            } else {
                                JumpUtil.openShopSubmitOrder(PlaceOrderActivity.this, confirmOrderInfo, orderId, mEdtRemark.getText().toString().trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showToast(int code, String errMsg) {
                        try {
                            stSure.setEnabled(true);
                            PushToast.getInstance().show("", errMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server for payment parameters of the created order on the channel that rbZfb
     * selects. It then passes Alipay's order string to startAlipay, or WeChat's parameter bean to
     * sendWxPay.
     */
    @SuppressLint("CheckResult")
    private void requestPayment(int orderId) {
        if (rbZfb.isChecked()) {//aliPay
            HttpClient.Builder.createRelease()
                    .getAlipayOrderPayInfo(SPUtils.getInstance().getString("token"),
                            String.valueOf(orderId),
                            "ALIPAY_MOBILE")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver(this, "", true) {
                        @Override
                        public void onSuccess(Object o, String message) {
                            try {
                                // The untyped response is turned back into JSON with Gson and
                                // parsed into the typed body; every callback in this class uses
                                // the same round trip.
                                OrderPayZfbInfoBody orderPayZfbInfoBody = ParseUtils.parseObject(new Gson().toJson(o), OrderPayZfbInfoBody.class);
                                String payParams = orderPayZfbInfoBody.getPayParams();
                                startAlipay(payParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            HttpClient.Builder.createRelease()
                    .getWechatOrderPayInfo(SPUtils.getInstance().getString("token"),
                            String.valueOf(orderId),
                            "WX_APP")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver(this, "", true) {
                        @Override
                        public void onSuccess(Object o, String message) {
                            try {
                                OrderPayWxInfoBody orderPayInfoBody = ParseUtils.parseObject(new Gson().toJson(o), OrderPayWxInfoBody.class);
                                OrderPayWxInfoBody.PayParamsBean payParamsBean = orderPayInfoBody.getPayParams();
                                sendWxPay(payParamsBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 描述：选择支付方式选项
     */
    private void selectPayType(String payType) {
        // default sits before ALIPAY and falls through into it, so any unknown code, e.g. "OTHER",
        // checks Alipay and only "WEIXIN" checks WeChat; switching on a String needs a non-null
        // code.
        switch (payType) {
            default:
            case "ALIPAY":
                rbWx.setChecked(false);
                rbZfb.setChecked(true);
                break;
            case "WEIXIN":
                rbWx.setChecked(true);
                rbZfb.setChecked(false);
                break;
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
     * is sent back through mHandler.
     */
    private void startAlipay(final String orderInfo) {
        Runnable payRunnable = () -> {
            // An empty or null order string skips the call, so no message is posted and no result
            // screen opens.
            if (!TextUtils.isEmpty(orderInfo)) {
                Map<String, String> result = new PayTask(PlaceOrderActivity.this).payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // what = 1 is the only case mHandler handles, and the SDK's result map travels as
                // msg.obj.
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 点击事件
     */
    @SuppressLint("CheckResult")
    @OnClick({R.id.st_sure, R.id.mLinIntentShop, R.id.rb_zfb, R.id.rb_wx, R.id.cv_editAddress, R.id.image_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_sure:
                try {
                    // addressId comes from the first saved address in buildOrderItems or from
                    // receivingAddressEvent; without one the order is not sent.
                    if (TextUtils.isEmpty(addressId)) {
                        PushToast.getInstance().show("", "请选择地址");
                        return;
                    }
                    // Without a loaded confirmation nothing happens and the button stays enabled.
                    if (confirmOrderInfo != null) {
                        stSure.setEnabled(false);
                        // Both the purchase and non-purchase branches use one rule:
                        // distributionFlag 1 gives order type 1, otherwise a first shop of type 2
                        // gives type 2 and any other type gives 1. For example, flag 0 with shop
                        // type 2 creates type 2.
                        if (!TextUtils.isEmpty(SPUtils.getInstance()
                                .getString("purchase_type")) &&
                                SPUtils.getInstance().getString("purchase_type").equals("true")) {//判断是否采购
                            if (confirmOrderInfo.distributionFlag == 1) {
                                createOrder(1);
                            } else {
                                if (confirmOrderInfo.getShopGoodBuysList().get(0).getShopType() == 2)
                                    createOrder(2);
                                else createOrder(1);
                            }
                        } else {//判断是否为配送店铺
                            if (confirmOrderInfo.distributionFlag == 1) {
                                createOrder(1);
                            } else {

                                if (confirmOrderInfo.getShopGoodBuysList().get(0).getShopType() == 2) {
                                    createOrder(2);
                                } else {
                                    createOrder(1);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mLinIntentShop://跳转到店铺
                // shopId must be a numeric string, because Integer.parseInt throws on null or
                // non-digits and this case has no catch.
                JumpUtil.openStoreWholesale(PlaceOrderActivity.this, Integer.parseInt(getIntent().getStringExtra("shopId")));
                break;
            case R.id.cv_editAddress://跳转到收货地址页面
                // Opens the address list with mAddressType 2 as a plain start with no result;
                // addressId changes only when a MemberAddressListInfoBody event reaches
                // receivingAddressEvent.
                Intent intent = new Intent(PlaceOrderActivity.this, ShippingAddressActivity.class);
                intent.putExtra("mAddressType", 2);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.image_choose:
                // Flips addressChecked and shows the matching selected or unselected icon.
                if (addressChecked) {
                    addressChecked = false;
                    image_choose.setImageResource(R.mipmap.icon_address_unselect);
                } else {
                    addressChecked = true;
                    image_choose.setImageResource(R.mipmap.icon_address_select);
                }
                break;
            // Either box goes through selectPayType, which leaves exactly one of the two checked,
            // even when the tap had just unchecked the box.
            case R.id.rb_wx:
                selectPayType("WEIXIN");
                break;
            case R.id.rb_zfb:
                selectPayType("ALIPAY");
                break;
        }
    }


    /*支付页面通知刷新*/
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(PaySuccessFinishEvent paySuccessEvent) {
        // Closes this screen when a PaySuccessFinishEvent is posted.
        finish();
    }

    /**
     * 接收选择的收货地址
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void receivingAddressEvent(MemberAddressListInfoBody addressEvent) {
        // Events flagged refresh are ignored, so only a chosen address updates the screen.
        if (addressEvent.refresh) return;
        stDefaultAddress.setVisibility(View.GONE);
        stName.setVisibility(View.VISIBLE);
        stPhone.setVisibility(View.VISIBLE);
        stUserAddress.setVisibility(View.VISIBLE);
        // Replaces the address id that createOrder will send.
        addressId = addressEvent.id;
        stName.setText(addressEvent.name);
        stPhone.setText(addressEvent.mobile);
        // When the province and city names match, only one is shown: province P, city P, district
        // D, address A gives PDA, while province P with city C gives PCDA.
        stUserAddress.setText((addressEvent.provinceName.equals(addressEvent.cityName) ? addressEvent.cityName : addressEvent.provinceName + addressEvent.cityName) + addressEvent.districtName + addressEvent.address);
    }


    /**
     * Runs at the end of loadConfirmOrder's success and copies the first saved address id and the
     * three amounts into fields for createOrder. Each goods line of the first shop becomes one
     * CreateOrderItemList. The list is appended to and never cleared, so it relies on one build
     * per load.
     */
    private void buildOrderItems() {
        if (confirmOrderInfo != null) {
            if (confirmOrderInfo.getMemberAddressList() != null && confirmOrderInfo.getMemberAddressList().size() > 0) {
                // The first saved address is the one to ship to, the same one loadConfirmOrder
                // displays.
                addressId = String.valueOf(confirmOrderInfo.getMemberAddressList().get(0).getId());
            }
            totalAmount = String.valueOf(confirmOrderInfo.getOrderTotalAmount());
            goodsAmount = String.valueOf(confirmOrderInfo.getGoodsTotalAmount());
            freight = String.valueOf(confirmOrderInfo.getFreight());
            // Only the first shop's goods are ordered; the shop list needs at least one entry or
            // get(0) throws.
            goodsBuyList = confirmOrderInfo.getShopGoodBuysList().get(0).getGoodsBuyList();
            for (int i = 0; i < goodsBuyList.size(); i++) {
                CreateOrderItemList createOrderItemList = new CreateOrderItemList();
                createOrderItemList.setGoodsId(String.valueOf(goodsBuyList.get(i).getGoodsId()));
                createOrderItemList.setGoodsPrice(goodsBuyList.get(i).getGoodsPrice());
                createOrderItemList.setGoodsQuantity(String.valueOf(goodsBuyList.get(i).getGoodsQuantity()));
                // A sku id of "-1" means the goods have no sku, so the item leaves its sku unset;
                // the id must be non-null for equals.
                if (!goodsBuyList.get(i).getGoodsSkuId().equals("-1")) {
                    createOrderItemList.setGoodsSkuId(goodsBuyList.get(i).getGoodsSkuId());
                }
                createOrderItemList.setGoodsTotalAmount(goodsBuyList.get(i).getGoodsTotalAmount());
                orderItems.add(createOrderItemList);
            }
        }
    }

    /**
     * The adapter starts with no data, and loadConfirmOrder fills it with setNewData once the
     * confirmation arrives.
     */
    @SuppressLint("SetTextI18n")
    private void initRecyclerView() {
        //设置RecyclerView的摆放样式
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        payAdapter = new ToPayAdapter(R.layout.item_to_pay_layout, null);
        recyclerView.setAdapter(payAdapter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收微信支付结果通知
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void wxPaymentNotice(String message) {
        // Subscribes to plain String events, so any String posted on the default bus arrives here;
        // only these two exact texts act, and others are ignored. The failure case passes an empty
        // amount, while the Alipay path passes the total in both cases.
        switch (message) {
            case "微信提交订单支付成功":
                if (confirmOrderInfo != null) {
                    JumpUtil.openPaySuccess(PlaceOrderActivity.this, 1, true, confirmOrderInfo.getOrderTotalAmount() + "", orderId);
                }
                break;
            case "微信提交订单支付失败":
                if (confirmOrderInfo != null) {
                    JumpUtil.openPaySuccess(PlaceOrderActivity.this, 1, false, "", orderId);
                }
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be bound before initRecyclerView and before any network callback uses them.
        ButterKnife.bind(this);
        setTitleBold("订单信息", true);
        initRecyclerView();
        // The intent must carry the goods list under goodsBuyListInfos and the shop id under
        // shopId; the unchecked cast assumes a List<GoodsBuyListInfo>.
        loadConfirmOrder((List<GoodsBuyListInfo>) getIntent().getSerializableExtra("goodsBuyListInfos"));
    }

    @SuppressLint("CheckResult")
    private void loadConfirmOrder(List<GoodsBuyListInfo> goodsBuyListInfo) {
        // Posts the goods list with the user and shop ids to get the server's priced confirmation,
        // with saved addresses, pay channels, freight and discount.
        HttpClient.Builder.createRelease()
                .confirmOrderInfo(SPUtils.getInstance().getString("token"),
                        JsonUtils.mallBuyListBody(
                                SPUtils.getInstance().getString("user_id"),
                              getIntent().getStringExtra("shopId"),
                                goodsBuyListInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object o, String message) {
                        try {
                            // Stored first, because the submit click, the payment callbacks and
                            // buildOrderItems all read this field.
                            confirmOrderInfo = ParseUtils.parseObject(new Gson().toJson(o), ConfirmOrderInfoBody.class);
                            if (confirmOrderInfo.getMemberAddressList() != null && confirmOrderInfo.getMemberAddressList().size() > 0) {
                                // Freight of 0 or less shows as 包邮, e.g. 0 gives 包邮 and 8.0 gives
                                // 8.0元; this text is set only when a saved address exists.
                                if (confirmOrderInfo.getFreight() <= 0) {
                                    mStvFeiGhtPic.setText("包邮");
                                } else {
                                    mStvFeiGhtPic.setText(confirmOrderInfo.getFreight() + "元");
                                }
                                List<ConfirmOrderInfoBody.MemberAddressListBean> memberAddressList = confirmOrderInfo.getMemberAddressList();
                                stDefaultAddress.setVisibility(View.GONE);
                                stName.setVisibility(View.VISIBLE);
                                stPhone.setVisibility(View.VISIBLE);
                                stUserAddress.setVisibility(View.VISIBLE);
                                stName.setText(memberAddressList.get(0).getName());
                                stPhone.setText(memberAddressList.get(0).getMobile());
                                stUserAddress.setText((memberAddressList.get(0).getProvinceName().equals(memberAddressList.get(0).getCityName()) ? memberAddressList.get(0).getCityName() : memberAddressList.get(0).getProvinceName() + memberAddressList.get(0).getCityName()) + memberAddressList.get(0).getDistrictName() + memberAddressList.get(0).getAddress());
                            } else {
                                // With no saved address, the placeholder replaces the name, phone
                                // and address views, and addressId stays null until one is chosen.
                                stName.setVisibility(View.GONE);
                                stPhone.setVisibility(View.GONE);
                                stUserAddress.setVisibility(View.GONE);
                                stDefaultAddress.setVisibility(View.VISIBLE);
                            }
                            // The shop-type card is hidden only for a non-distribution order whose
                            // first shop has type 2, the same case that onViewClicked sends as
                            // order type 2.
                            if (confirmOrderInfo.distributionFlag == 1) {//配送店铺
                                mShopType.setVisibility(View.VISIBLE);
                            } else {
                                if (confirmOrderInfo.getShopGoodBuysList().get(0).getShopType() == 2) {
                                    mShopType.setVisibility(View.GONE);
                                } else {
                                    mShopType.setVisibility(View.VISIBLE);
                                }
                            }
                            // The first pay channel the server lists is preselected; with none,
                            // Alipay is preselected.
                            if (confirmOrderInfo.getPayChannelList() != null && confirmOrderInfo.getPayChannelList().size() > 0) {
                                selectPayType(confirmOrderInfo.getPayChannelList().get(0).getPayTypeCode());
                            } else {
                                selectPayType("ALIPAY");
                            }
                            // The shop logo arrives as a JSON string; its path is appended to
                            // IMAGE_BASE_URL. A shop without a logo (empty text) shows none.
                            MallPicturesInfoBody mallPicturesInfoBody = ParseUtils.parseObject(confirmOrderInfo.getShopGoodBuysList().get(0).getShopLogo(), MallPicturesInfoBody.class);
                            // The parsed path is appended to UrlContants.cdnUrlSecure and loaded
                            // into the round image with type 2; a null parse result leaves the
                            // image as it was.
                            if (mallPicturesInfoBody != null) {
                                ImageUtils.loadImageByType(PlaceOrderActivity.this, UrlContants.cdnUrlSecure + mallPicturesInfoBody.getPath(), civShopImg, 2);
                            }
                            stShopName.setText(confirmOrderInfo.getShopGoodBuysList().get(0).getShopName());
                            stTotalPrice.setText("¥" + confirmOrderInfo.getOrderTotalAmount());
                            mStvGoodsNumber.setText("共" + confirmOrderInfo.getTotalGoodsQuantity() + "件");
                            mStvGoodsPic.setText("¥" + confirmOrderInfo.getShopGoodBuysList().get(0).getActualTotalAmount());
                            payAdapter.setNewData(confirmOrderInfo.getShopGoodBuysList().get(0).getGoodsBuyList());
                            // A positive discount shows as the amount plus 元, and zero or less
                            // shows 无.
                            if (confirmOrderInfo.getDiscountTotalAmount() > 0) {
                                textDiscountPrice.setText(confirmOrderInfo.getDiscountTotalAmount() + "元");
                            } else {
                                textDiscountPrice.setText("无");
                            }
                            // Called last, so if an earlier step throws, the catch skips it and
                            // the amounts stay unset, and addressId stays as it was; the submit
                            // click then asks for an address if none was chosen.
                            buildOrderItems();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 微信支付
     */
    private void sendWxPay(OrderPayWxInfoBody.PayParamsBean payParamsBean) {
        // Registers the app id from StringUtils and uses it in the request; the partner id, prepay
        // id, nonce, timestamp and sign come from the server's parameters unchanged.
        String appId = StringUtils.getWxAppId(this);
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;//微信appid
        req.partnerId = payParamsBean.getPartnerid();//商户号
        req.prepayId = payParamsBean.getPrepayid();//预支付交易会话ID
        req.packageValue = "Sign=WXPay";//扩展字段,这里固定填写Sign=WXPay
        req.nonceStr = payParamsBean.getNoncestr();//随机字符串
        req.timeStamp = payParamsBean.getTimestamp();
        req.sign = payParamsBean.getSign();
        // extData marks this request as the create-order payment; the outcome is not returned
        // here, and this screen reacts only through wxPaymentNotice.
        req.extData = "CreateOrderPay";
        api.sendReq(req);
    }
}
