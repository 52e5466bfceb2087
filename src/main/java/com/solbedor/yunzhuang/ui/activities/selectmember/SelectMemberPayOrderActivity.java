/*
 * Takes the chosen membership fee from the intent, shows its name and price, and pays for it with
 * whichever of Alipay or WeChat Pay is ticked. Each route first asks the Java backend for signed
 * pay parameters, sending the fee id and a channel code, then hands them to the matching SDK. The
 * Alipay result comes back from a worker thread through mHandler, and the WeChat result arrives as
 * a String on EventBus. Both success paths meet in onPaid.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.SelectMemberEvent;
import com.solbedor.yunzhuang.model.pay.PayResult;
import com.solbedor.yunzhuang.model.response.MembeListInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayWxInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayZfbInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PayUtils;
import com.solbedor.yunzhuang.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员支付: pays for the tier chosen on the select-member page (passed as "membeListInfoBody"), by
 * Alipay or WeChat Pay. A paid order posts an open SelectMemberEvent, which makes the select-member
 * page reload the member detail, and closes this page.
 */
public class SelectMemberPayOrderActivity extends BaseNormalTitleActivity {

    @BindView(R.id.textFeeName)
    TextView textFeeName;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.ctv_ali)
    CheckedTextView ctvAli;
    @BindView(R.id.ctv_wx)
    CheckedTextView ctvWx;
    @BindView(R.id.st_sure)
    TextView stSure;

    /**
     * Null when the extra is missing. The labels then keep their layout text, and st_sure only
     * shows a toast.
     */
    private MembeListInfoBody memberFee;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_member_pay_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleText("会员支付");

        memberFee = (MembeListInfoBody) getIntent().getSerializableExtra("membeListInfoBody");
        if (memberFee != null) {
            textFeeName.setText(memberFee.getFeeName());
            // formatNumber of the same getFeeAmount fills both labels, so the price and the button
            // text match.
            textPrice.setText("¥" + StringUtils.formatNumber(memberFee.getFeeAmount()));
            stSure.setText("立即支付  ¥" + StringUtils.formatNumber(memberFee.getFeeAmount()));
        }
        // Alipay is the default choice, as on the other pay pages.
        ctvAli.setChecked(true);
        ctvWx.setChecked(false);
    }

    @OnClick({R.id.ctv_ali, R.id.ctv_wx, R.id.st_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_ali:
                // ctv_ali and ctv_wx act as a radio pair.
                ctvAli.setChecked(true);
                ctvWx.setChecked(false);
                break;
            case R.id.ctv_wx:
                ctvAli.setChecked(false);
                ctvWx.setChecked(true);
                break;
            case R.id.st_sure:
                // This guard comes before either request, because both requests read
                // memberFee.getId().
                if (memberFee == null) {
                    ToastUtils.showShort("未获取到会员信息");
                    return;
                }
                // Alipay is used when it is ticked. Otherwise WeChat is the choice, and it needs
                // the WeChat app installed.
                if (ctvAli.isChecked()) {
                    requestAlipayPayParams();
                } else if (PayUtils.isWeChatInstalled(this)) {
                    requestWxPayParams();
                } else {
                    ToastUtils.showLong("请先安装微信");
                }
                break;
            default:
                break;
        }
    }

    private void requestAlipayPayParams() {
        // Sends channel ALIPAY_MOBILE, the fee id as a string and the user id from SPUtils. The
        // parsed payParams is the order string given to the Alipay SDK.
        HttpClient.Builder.createJava()
                .payVipOrderAlipay(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberPaymentVipBody(SPUtils.getInstance().getString("user_id"),
                                "ALIPAY_MOBILE", String.valueOf(memberFee.getId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object response, String msg) {
                        try {
                            // A parse failure is caught and printed, which leaves the page open
                            // with no payment started.
                            OrderPayZfbInfoBody payInfo = ParseUtils.parseObject(new Gson().toJson(response), OrderPayZfbInfoBody.class);
                            startAlipay(payInfo.getPayParams());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestWxPayParams() {
        // Same body as the Alipay request but with channel WX_APP; the answer holds the WeChat
        // prepay fields.
        HttpClient.Builder.createJava()
                .payVipOrderWechat(SPUtils.getInstance().getString("token"),
                        JsonUtils.memberPaymentVipBody(SPUtils.getInstance().getString("user_id"),
                                "WX_APP", String.valueOf(memberFee.getId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object response, String msg) {
                        try {
                            OrderPayWxInfoBody payInfo = ParseUtils.parseObject(new Gson().toJson(response), OrderPayWxInfoBody.class);
                            startWxPay(payInfo.getPayParams());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it. This field is set
     * while the activity is constructed on the main thread, so handleMessage runs there and can
     * touch views and call finish.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the only code startAlipay sends, and obj is the map that payV2 returned.
            if (msg.what == 1) {
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    onPaid();
                } else {
                    // Any other status, a cancel included, is treated as a failure.
                    ToastUtils.showLong("支付失败");
                }
            }
        }
    };

    private void startAlipay(final String payInfo) {
        // An empty order string returns here with no toast and no payment.
        if (TextUtils.isEmpty(payInfo)) {
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a worker thread and the result
        // comes back through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectMemberPayOrderActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private void startWxPay(OrderPayWxInfoBody.PayParamsBean payModel) {
        // The app id from StringUtils.getWxAppId is registered before sendReq. The remaining
        // fields are copied from the server's prepay response, except packageValue, which is
        // fixed.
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
        req.extData = "OrderPay";
        api.sendReq(req);
    }

    /**
     * WXPayEntryActivity posts the result of a payment sent with extData "OrderPay" as a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayMessage(String message) {
        // Only these two exact strings act; other Strings on the default bus are ignored.
        if (message.equals("微信支付成功")) {
            onPaid();
        } else if (message.equals("微信支付失败")) {
            ToastUtils.showLong("支付失败");
        }
    }

    private void onPaid() {
        ToastUtils.showShort("支付成功");
        // Both the Alipay handler and the WeChat subscriber end here, so a success is handled the
        // same way whichever channel paid. The event is posted before finish.
        EventBus.getDefault().post(new SelectMemberEvent().setOpen(true));
        finish();
    }
}
