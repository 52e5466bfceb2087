/*
 * Receives WeChat Pay results and turns them into EventBus string events. onCreate and onNewIntent
 * pass the launch intent to the IWXAPI, which calls onResp, while onReq ignores requests. For a
 * pay response, the extData tag attached to the payment selects one of four order flows, and
 * errCode selects success or failure. Each combination posts its own fixed string, and subscribers
 * must match that string exactly. A user cancel posts the same strings as a failure.
 */
package com.solbedor.yunzhuang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

//实现IWXAPIEventHandler，处理微信支付的回调
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取IWXAPI实例
        wxApi = WXAPIFactory.createWXAPI(this, StringUtils.getWxAppId(this), true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * 微信支付的回调函数
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivityX", "onPayFinish, errCode = " + resp.errCode);
        // Every response delivered here must be a PayResp, because this cast comes before the type
        // check.
        PayResp payResp = (PayResp) resp;
        Log.e("onPayFinish",payResp.toString());
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A config of -1 means extData matched none of the four tags, so no event is posted
            // and only finish runs. Example: extData "OrderPayTwo" with errCode 0 sets config to 1
            // and posts the pending-payment success string.
            int config = -1;

            switch (resp.errCode) {
                case 0://支付成功
                    // finish only marks the activity for closing, so the posts that follow still
                    // run.
                    finish();
                    switch (payResp.extData) {
                        case "OrderPay":
                            config = 0;
                            break;
                        case "OrderPayTwo":
                            config = 1;
                            break;
                        case "CreateOrderPay":
                            config = 2;
                            break;
                        case "OrderPayAll":
                            config = 3;
                            break;
                    }
                    switch (config) {
                        case 0:
                            EventBus.getDefault().post("微信支付成功");
                            break;
                        case 1:
                            EventBus.getDefault().post("微信待付款支付成功");
                            break;
                        case 2:
                            EventBus.getDefault().post("微信提交订单支付成功");

                            break;
                        case 3:
                            EventBus.getDefault().post("微信全部订单支付成功");
                            break;

                    }
                    break;

                // An errCode of -1 is a payment error, and the same tag-to-config mapping is
                // repeated before the failure strings are posted.
                case -1://支付失败
                    Log.d("WXPayEntryActivityX", "onResp: resp.errCode = -1  支付错误");
                    switch (payResp.extData) {
                        case "OrderPay":
                            config = 0;
                            break;
                        case "OrderPayTwo":
                            config = 1;
                            break;
                        case "CreateOrderPay":
                            config = 2;
                            break;
                        case "OrderPayAll":
                            config = 3;
                            break;
                    }
                    switch (config) {
                        case 0:
                            EventBus.getDefault().post("微信支付失败");
                            break;
                        case 1:
                            EventBus.getDefault().post("微信待付款支付失败");
                            break;
                        case 2:
                            EventBus.getDefault().post("微信提交订单支付失败");

                            break;
                        case 3:
                            EventBus.getDefault().post("微信全部订单支付失败");
                            break;

                    }
                    break;
                // A cancel posts exactly the strings of the -1 branch, so subscribers cannot tell
                // a cancel from an error; only the log line differs.
                case -2://用户取消
                    switch (payResp.extData) {
                        case "OrderPay":
                            config = 0;
                            break;
                        case "OrderPayTwo":
                            config = 1;
                            break;
                        case "CreateOrderPay":
                            config = 2;
                            break;
                        case "OrderPayAll":
                            config = 3;
                            break;
                    }
                    switch (config) {
                        case 0:
                            EventBus.getDefault().post("微信支付失败");
                            break;
                        case 1:
                            EventBus.getDefault().post("微信待付款支付失败");
                            break;
                        case 2:
                            EventBus.getDefault().post("微信提交订单支付失败");

                            break;
                        case 3:
                            EventBus.getDefault().post("微信全部订单支付失败");
                            break;

                    }
                    Log.d("WXPayEntryActivityX", "onResp: resp.errCode = -2  用户取消");
                    break;

            }
            // This runs for every pay response, including error codes other than 0, -1 and -2,
            // which post nothing.
            this.finish();
        }
    }

}
