/*
 * Receives WeChat SDK callbacks for login and share. onCreate and onNewIntent pass the launching
 * intent to the IWXAPI, which calls onReq or onResp on this activity. A successful login response
 * carries an authorization code, and requestAccessToken sends it to the WeChat OAuth endpoint on
 * an OkHttp worker thread. The parsed reply is stored in SPUtils and posted on EventBus for other
 * screens. Most paths finish the activity once their result is handled, but a few response cases
 * leave it open.
 */
package com.solbedor.qc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solbedor.yunzhuang.model.wxmodel.ToLoginWXEntityModel;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.ShareUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Compared against BaseResp.getType() in onResp: 1 marks a login response and 2 marks a share
	 * response.
	 */
	private static final int RETURN_MSG_TYPE_LOGIN = 1;
	private static final int RETURN_MSG_TYPE_SHARE = 2;

	private static String logTag = WXEntryActivity.class.getSimpleName();

	private WXEntryActivity activity;

	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// The SDK instance is built from the app id that StringUtils returns for the application
		// context. handleIntent then reads the WeChat extras and calls onReq or onResp on this
		// object.
		wxApi = WXAPIFactory.createWXAPI(this, StringUtils.getWxAppId(MainApplication.getInstance()), true);
		try{
			Intent intent = getIntent();
			wxApi.handleIntent(intent, this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() pointing at the newest delivery when WeChat reuses this
		// activity instance.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("cje>>>", "留在微信 onPause");
	}

	@Override
	public void onReq(BaseReq baseReq) {
		//微信发送请求到第三方应用时，会回调到该方法
		int type = baseReq.getType();
		switch (type) {
			case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
				handleGetMessage();
				break;
			case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				handleShowMessage((ShowMessageFromWX.Req) baseReq);
				break;
			default:
				break;
		}
		// Every request type, including ones the switch ignores, closes the activity after
		// dispatch.
		finish();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		//第三方应用发送请求到微信后，微信发送回来的处理结果会回调到该方法
		//分享成功失败的结果就在这里得到通知
		Log.i(logTag, "onResp:------>");
		Log.i(logTag, "error_code:---->" + baseResp.errCode);
		int type = baseResp.getType();
		// Branches on the result code first and on the response type second. For example, ERR_OK
		// with type 1 starts the token exchange, while ERR_OK with type 2 ends a share.
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// 需要处理的内容放在相应的位置
				if (type == RETURN_MSG_TYPE_LOGIN) {// 如果是登陆 则回调的是code字符串
					String code = ((SendAuth.Resp) baseResp).code;
					Log.i(logTag, "code:------>received");
					// The activity is not finished here; the HTTP callbacks in requestAccessToken
					// finish it once the token reply or a failure arrives.
					requestAccessToken(code);
				}
				if (type == RETURN_MSG_TYPE_SHARE) {// 如果是分享
					ShareUtils.finishShare(this);
					ToastUtils.showLong("微信分享成功");
					this.finish();
				}
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				ToastUtils.showLong("拒绝授权微信登录");
				this.finish();
				// 发送被拒绝
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				// For a type other than login or share, the message stays empty, that empty string
				// goes to the toast, and the activity is not finished.
				String message;
				if (type == RETURN_MSG_TYPE_LOGIN) {
					this.finish();
					message = "取消了微信登录";
				} else {
					message = "";
				}
				if (type == RETURN_MSG_TYPE_SHARE) {
					this.finish();
					message = "取消了微信分享";
				}
				ToastUtils.showLong(message);
				// 发送取消
				break;
			// Other result codes neither show a toast nor finish the activity.
			default:
				break;
		}
	}

	// 用授权code换取access_token，地址按渠道选择
	private void requestAccessToken(String str) {
		// The default URL is kept unless the UMENG_CHANNEL manifest meta-data is "demo" or "qczx";
		// for example, "demo" swaps in the DEMO app id and secret. The code is appended to the
		// query as received.
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WX_APP_ID_DEFAULT&secret=WX_APP_SECRET_DEFAULT&code=" + str + "&grant_type=authorization_code";
		switch (Utils.getMetaDataValue(MainApplication.getInstance(), "UMENG_CHANNEL")) {
			case "demo":
				url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WX_APP_ID_DEMO&secret=WX_APP_SECRET_DEMO&code=" + str + "&grant_type=authorization_code";
				break;
			case "qczx":
				url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WX_APP_ID_QCZX&secret=WX_APP_SECRET_QCZX&code=" + str + "&grant_type=authorization_code";
				break;
		}
		// A new client is built for each call. enqueue runs the request asynchronously, so both
		// callbacks below execute on an OkHttp worker thread, not the main thread.
		OkHttpClient okHttpClient = new OkHttpClient();
		final Request request = new Request.Builder()
				.url(url)
				.get()//默认就是GET请求，可以不写
				.build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.d("cje ToLoginWXEntity", "连接失败" + e.getLocalizedMessage());
				// On a network failure the user sees a login-failure toast and the activity closes
				// without posting any event.
				ToastUtils.showLong("微信登录失败");
				WXEntryActivity.this.finish();
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				Log.d("cje ToLoginWXEntity", "连接成功" + response.code());

				// The body is read only for a 2xx status with a body present; any other status
				// leaves model null, so nothing is stored or posted.
				String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
				ToLoginWXEntityModel model = body != null ? JSON.parseObject(body, ToLoginWXEntityModel.class) : null;
				if (model != null) {
					// openid and unionid are saved before the event is posted, so subscribers that
					// read SPUtils when the event arrives already see them.
					SPUtils.getInstance().put("user_open_id", model.openid);
					SPUtils.getInstance().put("user_union_id", model.unionid);
					EventBus.getDefault().post(model);
				}

				// The body is closed on every response, whether or not it was read.
				if (response.body() != null) {
					response.body().close();
				}
				WXEntryActivity.this.finish();
			}
		});
	}

	/**
	 * Handles COMMAND_GETMESSAGE_FROM_WX and does nothing, so onReq simply finishes the activity
	 * afterwards.
	 */
	private void handleGetMessage() {
		//当微信发送过来的请求为获取消息时执行该方法
	}

	/*当微信发送过来的请求为展示消息时执行该方法*/
	private void handleShowMessage(ShowMessageFromWX.Req req) {
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e("cje>>>", "留在微信");
		// Runs whenever this activity stops, so ShareUtils.finishShare is called here as well as
		// on a successful share.
		ShareUtils.finishShare(this);
	}

}
