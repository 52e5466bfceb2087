/*
 * Receives WeChat Pay results and republishes them as plain string events on EventBus. Each intent
 * from onCreate or onNewIntent goes through the IWXAPI, which calls onResp. onResp pairs the
 * result code with the extData tag set when payment began and posts one matching fixed string.
 * After any pay-type response the activity finishes.
 */
package com.solbedor.qczx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    
	private IWXAPI wxApi;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is resolved with this activity as the context. handleIntent is not wrapped in
        // a try block, so an exception from it propagates out of onCreate.
        wxApi = WXAPIFactory.createWXAPI(this, StringUtils.getWxAppId(this), true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

	/**
	 * WeChat requests are ignored here and leave the activity open.
	 */
	@Override
	public void onReq(BaseReq baseReq) {
	}
	
	
	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXPayEntryActivityX", "onPayFinish, errCode = " + resp.errCode);
		// Because the cast precedes the type check, every response delivered to this method must
		// be a PayResp.
		PayResp payResponse = (PayResp) resp;
		Log.e("onPayFinish", payResponse.toString());
		// Only type 5, the pay response, is handled. Other types are logged and the activity stays
		// open.
		if (resp.getType() == 5) {
			switch (resp.errCode) {
				case 0://微信支付成功
					this.finish();
					// extData is the tag the caller set on the pay request. The four known tags
					// each post a distinct success string, and an unknown tag posts nothing.
					switch (payResponse.extData) {
						case "OrderPayTwo":
							// 微信待付款支付
							EventBus.getDefault().post("微信待付款支付成功");
							break;
						case "CreateOrderPay":
							// 微信提交订单支付
							EventBus.getDefault().post("微信提交订单支付成功");
							break;
						case "OrderPayAll":
							// 全部待付款支付
							EventBus.getDefault().post("微信全部订单支付成功");
							break;
						case "OrderPay":
							// 微信支付
							EventBus.getDefault().post("微信支付成功");
							break;
					}
					break;
				case -1://微信支付失败
					Log.d("WXPayEntryActivityX", "onResp: resp.errCode = -1  支付错误");
					switch (payResponse.extData) {
						case "OrderPayTwo":
							// 微信待付款支付
							EventBus.getDefault().post("微信待付款支付失败");
							break;
						case "CreateOrderPay":
							// 微信提交订单支付
							EventBus.getDefault().post("微信提交订单支付失败");
							break;
						case "OrderPayAll":
							// 全部待付款支付
							EventBus.getDefault().post("微信全部订单支付失败");
							break;
						case "OrderPay":
							// 微信支付
							EventBus.getDefault().post("微信支付失败");
							break;
					}
					break;
				case -2://用户取消
					// A cancel reuses the failure strings from errCode -1, so subscribers see no
					// difference between them. For example, "OrderPayAll" with errCode -2 posts
					// "微信全部订单支付失败".
					switch (payResponse.extData) {
						case "OrderPayTwo":
							// 微信待付款支付
							EventBus.getDefault().post("微信待付款支付失败");
							break;
						case "CreateOrderPay":
							// 微信提交订单支付
							EventBus.getDefault().post("微信提交订单支付失败");
							break;
						case "OrderPayAll":
							// 全部待付款支付
							EventBus.getDefault().post("微信全部订单支付失败");
							break;
						case "OrderPay":
							// 微信支付
							EventBus.getDefault().post("微信支付失败");
							break;
					}
					Log.d("WXPayEntryActivityX", "onResp: resp.errCode = -2  用户取消");
					break;
			}
			// Runs for every result code of a pay response, including codes other than 0, -1 and
			// -2, which post nothing.
			this.finish();
		}
	}
}
