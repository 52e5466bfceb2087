/*
 * Collects an Alipay account number, private key and public key, saves them to the server for the
 * shop id kept in SPUtils, then checks them with a verification payment. Every click goes through
 * onViewClicked. The save button validates the three fields, packs them as JSON into storeParam
 * and calls saveAlipayAccount, whose success relabels the button. The payment button asks the
 * server for order parameters in fetchPayParams and hands them to startAlipayPay, which runs the
 * Alipay SDK off the main thread and posts the outcome to mHandler. mHandler sets payStatus, which
 * must equal 1 before the next button opens WeChat verification.
 */
package com.solbedor.yunzhuang.ui.collection;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.StoreParam;
import com.solbedor.yunzhuang.model.pay.PayResult;
import com.solbedor.yunzhuang.model.response.PaymentBeanModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.payment.WeChatVerificationActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AllpayCollectionAccountActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_alipay_no)
    EditText etAlipayNo;
    @BindView(R.id.et_privatekey)
    EditText etPrivatekey;
    @BindView(R.id.et_publickey)
    EditText etPublickey;
    @BindView(R.id.mStvStart)
    SuperTextView mStvStart;
    @BindView(R.id.st_zfb)
    SuperTextView stZfb;
    @BindView(R.id.ctv_ali)
    CheckedTextView ctvAli;
    @BindView(R.id.mLinMore)
    LinearLayout mLinMore;
    @BindView(R.id.mLinHeadEdt)
    LinearLayout mLinHeadEdt;
    @BindView(R.id.st_next)
    SuperTextView stNext;
    @BindView(R.id.mStvPayment)
    SuperTextView mStvPayment;
    @BindView(R.id.mLinHeadSuccessful)
    LinearLayout mLinHeadSuccessful;
    @BindView(R.id.mLinHeadSucce)
    LinearLayout mLinHeadSucce;
    /**
     * storeParam holds the channel and type codes, set once in initData, and the params JSON, set
     * on each save; saveAlipayAccount reads all three from it.
     */
    private StoreParam storeParam;
    /**
     * payParams is reused across saves, so each save overwrites its three values before they are
     * serialized.
     */
    private StoreParam.payParams payParams;

    /**
     * Only mHandler writes payStatus: 1 after a result status of "9000", 0 otherwise; the next
     * button proceeds only on 1.
     */
    private int payStatus = 0;//记录支付成功状态

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_allpay_collection_account;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("支付宝收款账号");
        // Bound fields are null until bind runs, so it must come before ctvAli is touched below.
        ButterKnife.bind(this);

        // Alipay starts selected, so the payment branch's checkbox guard passes until the user
        // unchecks it.
        ctvAli.setChecked(true);
        storeParam = new StoreParam();
        storeParam.setPayChannelCode("ALIPAY");
        storeParam.setPayTypeCode("ALIPAY_MOBILE");
        payParams = new StoreParam.payParams();
    }

    /**
     * All four clickable views route here through the binding class, and the branch is chosen by
     * view id.
     */
    @OnClick({R.id.mStvPayment, R.id.ctv_ali, R.id.st_next, R.id.mStvStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_ali:
                // The click flips the check state by hand. While unchecked, the payment button is
                // disabled and greyed out; when checked again it is re-enabled with the active
                // colour.
                if (ctvAli.isChecked()) {
                    ctvAli.setChecked(false);
                    mStvPayment.setEnabled(false);
                    mStvPayment.setSolid(Color.parseColor("#D0D0D0"));
                } else {
                    ctvAli.setChecked(true);
                    mStvPayment.setEnabled(true);
                    mStvPayment.setSolid(Color.parseColor("#21B3CA"));
                }
                break;
            case R.id.mStvPayment://支付
                // The save button's label serves as the saved flag: while it still reads "保存" no
                // payment starts, and after a successful save it reads "已保存", so this check
                // passes.
                if (mStvStart.getText().toString().trim().equals("保存")) {
                    PushToast.getInstance().show("", "请先保存支付宝收款账号");
                } else if (!ctvAli.isChecked()) {
                    PushToast.getInstance().show("", "请勾选支付宝支付");
                } else {
                    fetchPayParams();
                }
                break;
            case R.id.st_next://下一步
            {
                // Proceeding needs both a saved account and a successful verification payment;
                // finish runs first so this screen is closed rather than left behind the next one.
                if (mStvStart.getText().toString().trim().equals("保存")) {
                    PushToast.getInstance().show("", "请先保存支付宝收款账号");
                } else {
                    if (payStatus == 1) {
                        finish();
                        ActivityUtils.startActivity(AllpayCollectionAccountActivity.this, WeChatVerificationActivity.class);
                    } else {
                        PushToast.getInstance().show("", "请先支付验证支付宝");
                    }
                }
            }
            break;
            case R.id.mStvStart:
                // Checks run in field order and stop at the first empty trimmed value, so at most
                // one toast shows per click.
                if (TextUtils.isEmpty(etAlipayNo.getText().toString().trim())) {
                    PushToast.getInstance().show("", "支付宝收款商户号不能为空");
                } else if (TextUtils.isEmpty(etPrivatekey.getText().toString().trim())) {
                    PushToast.getInstance().show("", "应用私钥不能为空");
                } else if (TextUtils.isEmpty(etPublickey.getText().toString().trim())) {
                    PushToast.getInstance().show("", "支付宝公钥不能为空");
                } else {
                    payParams.appid = "" + etAlipayNo.getText().toString().trim();
                    payParams.setPrivate_key(etPrivatekey.getText().toString().trim());
                    payParams.setAlipay_public_key(etPublickey.getText().toString().trim());
                    // params must be set before saveAlipayAccount, which reads it from storeParam
                    // to build the request body.
                    storeParam.setParams(JSON.toJSONString(payParams));
                    saveAlipayAccount();
                }
                break;


        }
    }

    /**
     * Null or empty order data returns without a message, so nothing visible happens.
     */
    private void startAlipayPay(final String payInfo) {
        if (TextUtils.isEmpty(payInfo)) {
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AllpayCollectionAccountActivity.this);//构造PayTask 对象
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // the result map reaches the UI only through mHandler.
                Map<String, String> result = alipay.payV2(payInfo, true);//调用支付接口，获取支付结果
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        //在子线程中发起支付
        new Thread(payRunnable).start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //支付成功
                payStatus = 1;//支付成功
                mLinHeadSucce.setVisibility(View.GONE);
                mLinHeadSuccessful.setVisibility(View.VISIBLE);
            } else {
                //支付失败
                payStatus = 0;//支付失败
                PushToast.getInstance().show("", "支付失败，请检查账号是否\n有误，重新填写后再支付");
                // A failed payment re-enables the save button with the active colour so the
                // account can be edited and saved again, and it swaps back to the pre-success
                // header.
                mStvStart.setEnabled(true);
                mStvStart.setSolid(Color.parseColor("#21B3CA"));
                mLinHeadSucce.setVisibility(View.VISIBLE);
                mLinHeadSuccessful.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Requests verification order parameters using the stored token and shop id, the type
     * "ALIPAY_MOBILE" and the amount 0.1. The request runs on the io scheduler and results come
     * back on the main thread, so the callbacks may touch views.
     */
    private void fetchPayParams() {

        HttpClient.Builder.createRelease().payMerchantVerifyOrder(
                SPUtils.getInstance().getString("token"),
                JsonUtils.checkPaymentAmountBody(
                        SPUtils.getInstance().getString("user_new_shop_id"),
                        "ALIPAY_MOBILE",
                        0.1
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            // The untyped data is round-tripped through Gson JSON into
                            // PaymentBeanModel. A parse failure is logged and shown as a toast,
                            // and no payment starts.
                            PaymentBeanModel fulfillmentModel = ParseUtils.parseObject(new Gson().toJson(data), PaymentBeanModel.class);
                            startAlipayPay(fulfillmentModel.payParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                            PushToast.getInstance().show("", "请正确填写支付宝信息哦！");
                        }

                    }

                    @Override
                    public void showToast(int code, String msg) {
                        try {
                            PushToast.getInstance().show("", "请正确填写支付宝信息哦！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Posts the stored shop id with storeParam's params JSON, channel code and type code; only the
     * success path is overridden here.
     */
    private void saveAlipayAccount() {

        HttpClient.Builder.createRelease().savePayChannelInfo(
                SPUtils.getInstance().getString("token"),
                JsonUtils.submitPaymentBody(
                        SPUtils.getInstance().getString("user_new_shop_id"),
                        storeParam.getParams(),
                        storeParam.getPayChannelCode(),
                        storeParam.getPayTypeCode()
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(AllpayCollectionAccountActivity.this, "", true) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            // Disabling the button stops a second save until a verification
                            // payment fails. The new label is what unlocks payment and next.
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
