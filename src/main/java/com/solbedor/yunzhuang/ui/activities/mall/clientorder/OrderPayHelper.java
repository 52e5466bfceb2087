package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.pay.PayResult;
import com.solbedor.yunzhuang.model.response.OrderPayWxInfoBody;
import com.solbedor.yunzhuang.model.response.OrderPayZfbInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PayUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Pays an order the buyer has already placed, from the order lists and the order details. Small
 * shops (shop type "2") are paid offline: the buyer picks a channel of the shop and uploads a
 * voucher. Other shops are paid online through the channel the order was placed with
 * (paymentType "WX_APP" for WeChat, Alipay otherwise).
 */
public class OrderPayHelper {

    /**
     * Called on the main thread with the Alipay outcome. A WeChat outcome comes back instead as
     * the String that WXPayEntryActivity posts for the extData given to payOrder.
     */
    public interface AlipayResultListener {
        void onAlipayResult(boolean paid);
    }

    private OrderPayHelper() {
    }

    public static void payOrder(Activity activity, String orderId, String shopId, String shopType, String paymentType,
                                String amount, String wxExtData, AlipayResultListener listener) {
        if ("2".equals(shopType)) {
            JumpUtil.openShopSubmitOrderById(activity, Integer.parseInt(shopId), Integer.parseInt(orderId), amount);
        } else if ("WX_APP".equals(paymentType)) {
            if (!PayUtils.isWeChatInstalled(activity)) {
                ToastUtils.showLong("请先安装微信");
                return;
            }
            HttpClient.Builder.createRelease()
                    .getWechatOrderPayInfo(SPUtils.getInstance().getString("token"), orderId, "WX_APP")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver(activity, "", true) {
                        @Override
                        public void onSuccess(Object o, String message) {
                            try {
                                OrderPayWxInfoBody payInfo = ParseUtils.parseObject(new Gson().toJson(o), OrderPayWxInfoBody.class);
                                startWechatPay(activity, payInfo.getPayParams(), wxExtData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            HttpClient.Builder.createRelease()
                    .getAlipayOrderPayInfo(SPUtils.getInstance().getString("token"), orderId, "ALIPAY_MOBILE")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver(activity, "", true) {
                        @Override
                        public void onSuccess(Object o, String message) {
                            try {
                                OrderPayZfbInfoBody payInfo = ParseUtils.parseObject(new Gson().toJson(o), OrderPayZfbInfoBody.class);
                                startAlipay(activity, payInfo.getPayParams(), listener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private static void startWechatPay(Activity activity, OrderPayWxInfoBody.PayParamsBean params, String extData) {
        String appId = StringUtils.getWxAppId(activity);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = params.getPartnerid();
        req.prepayId = params.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = params.getNoncestr();
        req.timeStamp = params.getTimestamp();
        req.sign = params.getSign();
        // WXPayEntryActivity maps extData to the result String it posts.
        req.extData = extData;
        api.sendReq(req);
    }

    private static void startAlipay(Activity activity, String payInfo, AlipayResultListener listener) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
            // resultStatus 9000 is the only paid outcome.
            boolean paid = TextUtils.equals(new PayResult(result).getResultStatus(), "9000");
            activity.runOnUiThread(() -> listener.onAlipayResult(paid));
        }).start();
    }
}
