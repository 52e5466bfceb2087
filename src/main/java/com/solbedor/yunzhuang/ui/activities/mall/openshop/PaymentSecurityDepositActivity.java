/*
 * Lets a new shop owner pay the store deposit by Alipay or WeChat Pay, and pick and crop a bond
 * image. Tapping the confirm button disables it and requests payment parameters from the server
 * for the checked channel; the button is re-enabled once the request ends. Alipay then runs its
 * SDK on a background thread and reports through mHandler. WeChat is launched through its SDK, and
 * ctxMessage ends the flow when a matching String event is posted on EventBus. On success either
 * path posts FinishActivityEvent, closes this screen and opens SettledSuccessActivity. Image
 * picking goes through Matisse and then UCrop, and both results return in onActivityResult.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yalantis.ucrop.UCrop;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FinishActivityEvent;
import com.solbedor.yunzhuang.model.pay.PayResult;
import com.solbedor.yunzhuang.model.pay.WXPayInfoBody;
import com.solbedor.yunzhuang.model.response.PaymentBeanModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentSecurityDepositActivity extends BaseNormalTitleActivity {
    @BindView(R.id.riv_bondFront) RoundedImageView rivBondFront;
    @BindView(R.id.iv_close) ImageView        ivClose;
    @BindView(R.id.ctv_wx) CheckedTextView    ctv_wx;
    @BindView(R.id.ctv_ali) CheckedTextView    ctv_ali;
    @BindView(R.id.st_wx) SuperTextView       stWx;
    @BindView(R.id.st_zfb) SuperTextView       stZfb;
    @BindView(R.id.st_bankCard) SuperTextView       stBankCard;
    @BindView(R.id.st_sure) SuperTextView stSure;
    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;

    /**
     * The request codes tell the picker result apart from the crop result in onActivityResult.
     */
    private final int  pickImageRequestCode = 2003;

    private final int  cropRequestCode = 3;
    /**
     * Null means no image is chosen; the bond image click then opens the picker instead of a
     * preview.
     */
    private       Uri  cropOutputUri   = null;

    private BroadcastReceiver wxPayResultReceiver;

    /**
     * Run by doAfterTerminate on both payment requests, so the confirm button comes back after
     * either success or error.
     */
    private final Action enableSureAction = new Action() {
        @Override
        public void run() throws Exception {
            stSure.setEnabled(true);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map from PayTask.payV2, sent by the thread started in
            // payWithAlipay.
            PayResult mPayResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = mPayResult.getResult();
            String resultStatus = mPayResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Posted before finish, so subscribers to FinishActivityEvent are notified before
                // this screen closes.
                EventBus.getDefault().post(new FinishActivityEvent());
                finish();
                ActivityUtils.startActivity(SettledSuccessActivity.class);
            } else {
                PushToast.getInstance()
                        .show("", "支付失败");
            }
        }
    };

    private void openImagePicker(int requestCode) {
        ImageUtils.openImagePicker(this, MimeType.ofImage(), requestCode, true, true, 1);
    }

    private void payWithAlipay(final String payInfo) {
        // An empty parameter string starts no payment and shows nothing.
        if (TextUtils.isEmpty(payInfo)) {
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentSecurityDepositActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread rather than the main one.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Run the payment off the main thread
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * This is called only while ctv_ali is checked, so the channel sent is ALIPAY_MOBILE. Only
     * code 200 starts payment. Other codes and errors show the failure toast.
     */
    private void requestAlipayPayParams() {
        HttpClient.Builder.createRelease()
                .payShopDepositPayment(SPUtils.getInstance()
                                .getString("token"),
                        JsonUtils.checkPaymentInfoBody(SPUtils.getInstance()
                                        .getString("user_new_shop_id"),
                                ctv_ali.isChecked() ? "ALIPAY_MOBILE" : "WX_APP", "300"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(enableSureAction)
                .subscribe(new Observer<BaseInfo<PaymentBeanModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<PaymentBeanModel> paymentBeanModelBaseInfo) {
                        if (paymentBeanModelBaseInfo.getCode() == 200) {
                            // The payParams of the returned data go straight to payWithAlipay,
                            // which does nothing if they are empty.
                            payWithAlipay(paymentBeanModelBaseInfo.getData().payParams);
                        } else {
                            PushToast.getInstance().show("", "支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PushToast.getInstance().show("", "支付失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This is called only while ctv_ali is unchecked, so the channel sent is WX_APP. A parse
     * failure is logged and shows the failure toast.
     */
    private void requestWxPayParams() {
        HttpClient.Builder.createRelease()
                .payShopDepositOrder(SPUtils.getInstance()
                                .getString("token"),
                        JsonUtils.checkPaymentInfoBody(SPUtils.getInstance()
                                        .getString("user_new_shop_id"),
                                ctv_ali.isChecked() ? "ALIPAY_MOBILE" : "WX_APP", "300"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(enableSureAction)
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        try {
                            // RxObserver hands the data over as a plain Object, so it is turned
                            // back into JSON with Gson and parsed as WXPayInfoBody.
                            WXPayInfoBody mPayModel = ParseUtils.parseObject(new Gson().toJson(data),
                                    WXPayInfoBody.class);
                            startWxPay(mPayModel.getPayParams());
                        } catch (Exception e) {
                            e.printStackTrace();
                            PushToast.getInstance().show("", "支付失败");
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ctxMessage(String message) {
        if (message.equals("微信支付成功")) {
            EventBus.getDefault().post(new FinishActivityEvent());
            finish();
            ActivityUtils.startActivity(SettledSuccessActivity.class);
        } else {
            PushToast.getInstance().show("", "支付失败，请检查账号是否\n有误，重新填写后再支付");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks or crops are ignored, leaving the current image and cropOutputUri as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case pickImageRequestCode:
                    // 图片选择结果回调
                    List<Uri> selected = Matisse.obtainResult(data);
                    // Only the first selected Uri is cropped.
                    Uri uri_front = selected.get(0);
                    if (uri_front != null) {
                        startCrop(uri_front, "1");
                    }
                    break;

                case cropRequestCode:
                    // 裁剪完成结果回调
                    final Uri resultUri = UCrop.getOutput(data);
                    // Saving the crop output switches the bond image click from picking to
                    // previewing, and showing ivClose lets the user clear it.
                    cropOutputUri = resultUri;
                    ImageUtils.loadImageByType(this, resultUri.toString(), rivBondFront, 1);
                    ivClose.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The receiver is registered only after a WeChat request is sent, and it unregisters
        // itself on its first broadcast, so it may not be registered here. Android throws
        // IllegalArgumentException for that case, and it is ignored.
        try {
            unregisterReceiver(wxPayResultReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_payment_security_deposit;
    }

    @OnClick({ R.id.riv_bondFront, R.id.iv_close, R.id.st_sure, R.id.ctv_ali,R.id.ctv_wx })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_bondFront:
                // With no cropped image the click opens the picker; with one it shows a full
                // preview of the cropped file.
                if (cropOutputUri == null) {
                    openImagePicker(pickImageRequestCode);
                } else {
                    ImageUtils.previewSingleImage(this, 0, cropOutputUri.toString(), false);
                }
                break;
            case R.id.iv_close:
                // Resets to the upload placeholder and clears cropOutputUri, so the next tap picks
                // again.
                ivClose.setVisibility(View.GONE);
                cropOutputUri = null;
                rivBondFront.setImageResource(R.mipmap.mall_upload_bond);
                break;
        case R.id.ctv_ali:
            // The two channel views are kept mutually exclusive by hand. st_sure reads only
            // ctv_ali, so Alipay is paid when it is checked and WeChat otherwise.
            ctv_ali.setChecked(true);
            ctv_wx.setChecked(false);
            break;
        case R.id.ctv_wx:
            ctv_ali.setChecked(false);
            ctv_wx.setChecked(true);
            break;
        case R.id.st_sure:
        // Disabled until the chosen request terminates, which stops repeat taps from sending
        // duplicate payment requests.
        stSure.setEnabled(false);
            if(ctv_ali.isChecked()){
                requestAlipayPayParams();
            }else{
                requestWxPayParams();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("缴纳保证金", true);
    }

    private void startWxPay(WXPayInfoBody.PayParamsBean mPayModel) {
        // The same app id is used to create the API, register the app and fill the request, so all
        // three must agree.
        IWXAPI api = WXAPIFactory.createWXAPI(this, StringUtils.getWxAppId(this));
        api.registerApp(StringUtils.getWxAppId(this));
        PayReq req = new PayReq();
        req.appId = StringUtils.getWxAppId(this);//微信appid
        req.partnerId = mPayModel.getPartnerid();//商户号
        req.prepayId = mPayModel.getPrepayid();//预支付交易会话ID
        req.packageValue = "Sign=WXPay";//扩展字段,这里固定填写Sign=WXPay
        req.nonceStr = mPayModel.getNoncestr();//随机字符串
        req.timeStamp = mPayModel.getTimestamp();//时间戳
        req.sign = mPayModel.getSign();//签名
        // extData is echoed back in WeChat's pay response.
        req.extData = "OrderPay";
        api.sendReq(req);

        // The result receiver is registered only after the request is sent; it handles broadcasts
        // with the action action_wx_pay_result.
        registerReceiver(wxPayResultReceiver, new IntentFilter("action_wx_pay_result"));
    }

    private void startCrop(@NonNull Uri uri, String type) {
        // A millisecond timestamp gives each crop its own PNG file in the cache directory, so
        // successive crops get different file names.
        String destinationFileName = "Img"+ System.currentTimeMillis()+".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = configureCrop(uCrop);
        // Only type "1" starts the crop, using cropRequestCode so the result comes back to
        // onActivityResult. Any other type builds the crop and does nothing.
        switch (type) {
            case "1":
                uCrop.start(PaymentSecurityDepositActivity.this, cropRequestCode);
                break;
        }
    }

    private UCrop configureCrop(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // PNG matches the .png output name, and since PNG is lossless, the quality value of 100
        // has no effect on it.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);

        options.setHideBottomControls(false);
        options.setStatusBarColor(getResources().getColor(R.color.colorTheme_green));
        // Free-style cropping lets the user drag the crop box to any aspect ratio.
        options.setFreeStyleCropEnabled(true);
        return uCrop.withOptions(options);
    }

    {
        // Created in an instance initializer so the field is set before any method can register
        // it. onReceive only logs the success extra and then unregisters itself, so each
        // registration handles one broadcast.
        wxPayResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    Log.e("booleanExtra", intent.getBooleanExtra("success", false) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.unregisterReceiver(wxPayResultReceiver);
            }
        };
    }
}
