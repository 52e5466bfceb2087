/*
 * Starts a payment as soon as the screen is created, and also scans QR codes with the camera,
 * loading any decoded text into the embedded web view. onCreate picks Alipay or WeChat from
 * payType. Either path asks the backend for pay parameters over RxJava, with the request on the io
 * scheduler and the result on the main thread, then hands them to the matching payment SDK. The
 * Alipay call blocks, so it runs on its own thread and posts its result map back through mHandler
 * tagged with SDK_PAY_FLAG. The camera preview opens in onStart and closes in onStop.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.model.pay.Pay3InfoBody;
import com.solbedor.yunzhuang.model.pay.PayResult;
import com.solbedor.yunzhuang.model.pay.WXPayInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PayUtils;
import com.solbedor.yunzhuang.util.WebUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayDemoActivity extends AppCompatActivity implements QRCodeView.Delegate {
    /**
     * Chooses the payment path in onCreate: 1 runs Alipay, 2 runs WeChat, and any other value
     * starts neither. It is only assigned here, so the activity always starts the Alipay path.
     */
    private int payType = 1;
    private final static String TAG = PayDemoActivity.class.getSimpleName();
    @BindView(R.id.st_shelves)
    SuperTextView stShelves;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Checks for the WeChat app first and only then calls payOrderRaw with a body built from "58".
     * Responses whose code is not 200 are dropped without any message, while request errors are
     * logged and shown as a toast.
     */
    private void startWeChatPay() {
        if (PayUtils.isWeChatInstalled(this)) {
            HttpClient.Builder.createDev().payOrderRaw(JsonUtils.memberInfoIdBody("58"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<WXPayInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseInfo<WXPayInfoBody> wxPayInfoBodyBaseInfo) {
                            if (wxPayInfoBodyBaseInfo.getCode() == 200) {
                                // Assumes getData() and getPayParams() are non-null whenever the
                                // code is 200.
                                WXPayInfoBody.PayParamsBean body = wxPayInfoBodyBaseInfo.getData().getPayParams();
                                sendWeChatPayRequest(body);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "支付请求失败", e);
                            ToastUtils.showLong("支付请求失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            ToastUtils.showLong("请先安装微信");
        }
    }

    /**
     * 调用第三方支付宝支付
     */
    private void startAlipayPay() {
        // Requests pay parameters for "121" with channel "ALIPAY_MOBILE". On code 200 the order
        // string is passed to payWithAlipay; any other code is ignored.
        HttpClient.Builder.createDev().payOrderPay3("121", "ALIPAY_MOBILE")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<Pay3InfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<Pay3InfoBody> payInfoBodyBaseInfo) {
                        if (payInfoBodyBaseInfo.getCode() == 200) {
                            String body = payInfoBodyBaseInfo.getData().getPayParams();
                            payWithAlipay(body);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "支付请求失败", e);
                        ToastUtils.showLong("支付请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registers the app id with the WeChat API, then copies the signed fields from the server
     * response into a PayReq. The same id string is passed to createWXAPI and registerApp and set
     * as req.appId. The boolean returned by sendReq is ignored.
     */
    private void sendWeChatPayRequest(WXPayInfoBody.PayParamsBean body) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = body.getPartnerid();
        req.prepayId = body.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = body.getNoncestr();
        req.timeStamp = body.getTimestamp();
        req.sign = body.getSign();
        api.sendReq(req);
    }

    /**
     * Gives a 200 ms vibration as feedback after each successful scan.
     */
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When it is dark, the low-light hint is appended to the scan-box tip at most once. When
        // it is light again, the tip is cut back to the text before the hint. For example, "扫描"
        // plus the hint becomes "扫描" again. The contains checks stop repeated callbacks from
        // stacking the hint or cutting the tip twice.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_demo);
        ButterKnife.bind(this);
        // The payment request starts before the scanner delegate and the web view are set up. Its
        // result arrives later on the main thread, when both are ready.
        switch (payType) {
            case 1:
                startAlipayPay();
                break;
            case 2:
                startWeChatPay();
                break;
            default:
        }
        mZXingView.setDelegate(this);
        WebUtils.initWebView(webView);
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner before the activity itself is torn down.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        ToastUtils.showLong("扫描结果为：" + result);
        // Treats the scanned text as a URL. startSpot is called afterwards so that recognition
        // runs again for the next code.
        webView.loadUrl(result);
        vibrate2();
        mZXingView.startSpot();
    }

    @Override
    protected void onStart() {
        // Each time the screen becomes visible, the camera is reopened. onStop closes it again, so
        // the two calls stay paired.
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }


    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts. Only SDK_PAY_FLAG messages are acted on, and their obj must be the Map
     * returned by payV2.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e(TAG, "支付成功" + payResult);
                        ToastUtils.showLong("支付成功" + payResult);
                    } else {
                        ToastUtils.showLong("支付失败" + payResult);
                        Log.e(TAG, "支付失败" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 对接支付宝官方SDK 客户端调起支付
     *
     * @param orderInfo 支付信息体
     */
    void payWithAlipay(final String orderInfo) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread rather
        // than the main thread. The result map is then sent to mHandler with what set to
        // SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDemoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("StaticFieldLeak")
    private void decodeQrCodeImage(final Bitmap bitmap, final String errorMessage) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return QRCodeDecoder.syncDecodeQRCode(bitmap);
            }

            @Override
            protected void onPostExecute(String result) {
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(PayDemoActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PayDemoActivity.this, result, Toast.LENGTH_SHORT).show();
                    webView.loadUrl(result);
                }
            }
        }.execute();
    }

    @OnClick({R.id.st_shelves})
    public void onViewClicked() {
        // The drawing cache is enabled before it is read, so getDrawingCache returns a bitmap of
        // the image view's current content.
        ivScan.setDrawingCacheEnabled(true);
        decodeQrCodeImage(ivScan.getDrawingCache(), "解析英文二维码失败");
    }

    /**
     * Takes a string-data response and, on code 200, passes its data to the activity's
     * payWithAlipay. The activity field must be set before subscribing. Errors are ignored.
     */
    static class AlipayOrderObserver implements Observer<BaseStringdataInfo> {

        PayDemoActivity activity;

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseStringdataInfo baseStringdataInfo) {
            if (baseStringdataInfo.getCode() == 200) {
                String body = baseStringdataInfo.getData();

                activity.payWithAlipay(body);

            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
