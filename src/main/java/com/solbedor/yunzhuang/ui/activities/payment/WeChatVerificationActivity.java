/*
 * Collects a shop's WeChat Pay merchant settings, saves them to the server, then runs a
 * verification payment whose result decides whether the deposit page can open. The flow's state
 * lives in the views and one field. The save button's label changes from 保存 to 已保存 when
 * savePayChannelDetails succeeds, and paying is allowed only after that. payStatus is set by the
 * EventBus result string and gates st_next. The page is registered on EventBus from onCreate to
 * onDestroy, so the result posted after WeChat returns reaches payResultMessage while the page is
 * alive.
 */
package com.solbedor.yunzhuang.ui.activities.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.StoreParam;
import com.solbedor.yunzhuang.model.pay.WXPayInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.PaymentSecurityDepositActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PayUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The WeChat step after the Alipay collection account: the shop enters its WeChat app id, merchant
 * number and merchant key, saves them to the server, then makes a small verification payment with
 * WeChat Pay. The next step (the security deposit) opens only after that payment succeeds.
 */
public class WeChatVerificationActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_wx_appid)
    EditText etWxAppId;
    @BindView(R.id.et_wx_mchid)
    EditText etWxMchId;
    @BindView(R.id.et_wx_mchkey)
    EditText etWxMchKey;
    @BindView(R.id.mStvStart)
    SuperTextView mStvStart;
    @BindView(R.id.ctv_wx)
    CheckedTextView ctvWx;
    @BindView(R.id.st_next)
    SuperTextView stNext;
    @BindView(R.id.mStvPayment)
    SuperTextView mStvPayment;
    @BindView(R.id.mLinHeadSuccessful)
    LinearLayout mLinHeadSuccessful;
    @BindView(R.id.mLinHeadSucce)
    LinearLayout mLinHeadSucce;
    /**
     * Request template for saving the account. The channel WEIXIN and type WX_APP are fixed in
     * initData, and params holds payParams as serialized by fastjson at save time.
     */
    private StoreParam storeParam;
    /**
     * Holds the app id, merchant number and key as typed. The same object is reused, so each save
     * overwrites all three values.
     */
    private StoreParam.payParams payParams;

    /**
     * Set to 1 when WXPayEntryActivity reports the verification payment as paid, back to 0 on a
     * failure. st_next proceeds only when it is 1.
     */
    private int payStatus = 0;//记录支付成功状态

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wechat_verification;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before any click can start a payment, makes sure the result string is
        // delivered. Unregistering in onDestroy stops delivery to a finished page.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("微信收款账号");
        // This screen has no _ViewBinding class, so its views and clicks are bound here.
        etWxAppId = findViewById(R.id.et_wx_appid);
        etWxMchId = findViewById(R.id.et_wx_mchid);
        etWxMchKey = findViewById(R.id.et_wx_mchkey);
        mStvStart = findViewById(R.id.mStvStart);
        ctvWx = findViewById(R.id.ctv_wx);
        stNext = findViewById(R.id.st_next);
        mStvPayment = findViewById(R.id.mStvPayment);
        mLinHeadSuccessful = findViewById(R.id.mLinHeadSuccessful);
        mLinHeadSucce = findViewById(R.id.mLinHeadSucce);
        // One listener serves the same four ids listed in the @OnClick on onViewClicked, so every
        // click goes through that one switch.
        for (View v : new View[]{mStvPayment, ctvWx, stNext, mStvStart}) v.setOnClickListener(this::onViewClicked);

        // WeChat starts ticked, so the pay button starts enabled and in its normal colour.
        ctvWx.setChecked(true);
        storeParam = new StoreParam();
        // These two codes are sent with every save; only the params part changes with what is
        // typed.
        storeParam.setPayChannelCode("WEIXIN");
        storeParam.setPayTypeCode("WX_APP");
        payParams = new StoreParam.payParams();
    }

    @OnClick({R.id.mStvPayment, R.id.ctv_wx, R.id.st_next, R.id.mStvStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_wx:
                // CheckedTextView does not flip its own state on click. This branch therefore sets
                // the tick and the pay button's enabled state and colour together: #D0D0D0 when
                // disabled, #21B3CA when enabled.
                if (ctvWx.isChecked()) {
                    ctvWx.setChecked(false);
                    mStvPayment.setEnabled(false);
                    mStvPayment.setSolid(Color.parseColor("#D0D0D0"));
                } else {
                    ctvWx.setChecked(true);
                    mStvPayment.setEnabled(true);
                    mStvPayment.setSolid(Color.parseColor("#21B3CA"));
                }
                break;
            case R.id.mStvPayment://支付
                // As on the Alipay screen, the save button's label tells whether the account has
                // been saved.
                if (mStvStart.getText().toString().trim().equals("保存")) {
                    PushToast.getInstance().show("", "请先保存微信收款账号");
                } else if (!ctvWx.isChecked()) {
                    PushToast.getInstance().show("", "请勾选微信支付");
                } else if (!PayUtils.isWeChatInstalled(this)) {
                    PushToast.getInstance().show("", "请先安装微信");
                } else {
                    fetchPayParams();
                }
                break;
            case R.id.st_next://下一步
                if (mStvStart.getText().toString().trim().equals("保存")) {
                    PushToast.getInstance().show("", "请先保存微信收款账号");
                } else if (payStatus == 1) {
                    finish();
                    ActivityUtils.startActivity(WeChatVerificationActivity.this, PaymentSecurityDepositActivity.class);
                } else {
                    PushToast.getInstance().show("", "请先支付验证微信");
                }
                break;
            case R.id.mStvStart:
                // Each field is trimmed before the empty test, so a field of only spaces counts as
                // empty. The first empty field stops the save.
                if (TextUtils.isEmpty(etWxAppId.getText().toString().trim())) {
                    PushToast.getInstance().show("", "微信AppID不能为空");
                } else if (TextUtils.isEmpty(etWxMchId.getText().toString().trim())) {
                    PushToast.getInstance().show("", "微信支付商户号不能为空");
                } else if (TextUtils.isEmpty(etWxMchKey.getText().toString().trim())) {
                    PushToast.getInstance().show("", "商户密钥不能为空");
                } else {
                    payParams.setAppId(etWxAppId.getText().toString().trim());
                    payParams.setMchId(etWxMchId.getText().toString().trim());
                    payParams.setMchKey(etWxMchKey.getText().toString().trim());
                    // fastjson turns payParams into a JSON string stored as storeParam's params;
                    // saveWeChatAccount sends that string with the two fixed codes.
                    storeParam.setParams(JSON.toJSONString(payParams));
                    saveWeChatAccount();
                }
                break;
            default:
                break;
        }
    }

    /**
     * WXPayEntryActivity posts the result of a payment sent with extData "OrderPay" as a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultMessage(String message) {
        // Only exact matches act here; any other String on the default bus is ignored.
        if (message.equals("微信支付成功")) {
            payStatus = 1;//支付成功
            // On success the header switches from the pending row to the success row.
            mLinHeadSucce.setVisibility(View.GONE);
            mLinHeadSuccessful.setVisibility(View.VISIBLE);
        } else if (message.equals("微信支付失败")) {
            payStatus = 0;//支付失败
            PushToast.getInstance().show("", "支付失败，请检查账号是否\n有误，重新填写后再支付");
            // Re-enabling save lets the merchant correct the account and save it again. The label
            // stays 已保存, so paying again is not blocked.
            mStvStart.setEnabled(true);
            mStvStart.setSolid(Color.parseColor("#21B3CA"));
            mLinHeadSucce.setVisibility(View.VISIBLE);
            mLinHeadSuccessful.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for a verification order of amount 0.1 on WX_APP for the new shop and hands
     * the returned parameters to WeChat Pay.
     */
    private void fetchPayParams() {
        // The shop id comes from SPUtils under user_new_shop_id. On a server error code, this
        // observer's showToast override shows a fixed hint to check the WeChat fields.
        HttpClient.Builder.createRelease().payMerchantVerifyOrderWechat(
                SPUtils.getInstance().getString("token"),
                JsonUtils.checkPaymentAmountBody(
                        SPUtils.getInstance().getString("user_new_shop_id"),
                        "WX_APP",
                        0.1
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            // The untyped response goes through Gson to JSON and back into
                            // WXPayInfoBody. A parse failure or a null result is caught and only
                            // printed, so no payment starts.
                            WXPayInfoBody payInfo = ParseUtils.parseObject(new Gson().toJson(data), WXPayInfoBody.class);
                            startWxPay(payInfo.getPayParams());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showToast(int code, String msg) {
                        try {
                            PushToast.getInstance().show("", "请正确填写微信信息哦！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void startWxPay(WXPayInfoBody.PayParamsBean payModel) {
        // The app id is taken from StringUtils.getWxAppId and registered before sendReq. The other
        // fields are copied from the server's prepay response.
        IWXAPI api = WXAPIFactory.createWXAPI(this, StringUtils.getWxAppId(this));
        api.registerApp(StringUtils.getWxAppId(this));
        PayReq req = new PayReq();
        req.appId = StringUtils.getWxAppId(this);//微信appid
        req.partnerId = payModel.getPartnerid();//商户号
        req.prepayId = payModel.getPrepayid();//预支付交易会话ID
        req.packageValue = "Sign=WXPay";//扩展字段,这里固定填写Sign=WXPay
        req.nonceStr = payModel.getNoncestr();//随机字符串
        req.timeStamp = payModel.getTimestamp();//时间戳
        req.sign = payModel.getSign();//签名
        // This tag is how the payment result comes back as one of the strings payResultMessage
        // matches.
        req.extData = "OrderPay";
        api.sendReq(req);
    }

    private void saveWeChatAccount() {
        HttpClient.Builder.createRelease().savePayChannelDetails(
                SPUtils.getInstance().getString("token"),
                JsonUtils.submitPaymentChannelBody(
                        SPUtils.getInstance().getString("user_new_shop_id"),
                        storeParam.getParams(),
                        storeParam.getPayChannelCode(),
                        storeParam.getPayTypeCode()
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(WeChatVerificationActivity.this, "", true) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            // Disabling and relabelling this button is the saved marker;
                            // mStvPayment and st_next both check it through the label text.
                            mStvStart.setEnabled(false);
                            mStvStart.setText("已保存");
                            mStvStart.setSolid(Color.parseColor("#D0D0D0"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
