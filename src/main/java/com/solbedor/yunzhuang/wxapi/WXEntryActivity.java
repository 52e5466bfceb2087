/*
 * Receives WeChat SDK callbacks for login and sharing. onCreate and onNewIntent hand the launch
 * intent to the IWXAPI, which calls back onReq or onResp on this activity. A login response with
 * an authorization code starts an asynchronous OkHttp request that exchanges the code at the
 * WeChat OAuth endpoint. The parsed openid and unionid are saved through SPUtils, and the model is
 * posted on EventBus. Share results call ShareUtils.finishShare, which onStop also calls.
 */
package com.solbedor.yunzhuang.wxapi;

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

    private static String TAG = "WXEntryActivity";
    private WXEntryActivity self;
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, StringUtils.getWxAppId(MainApplication.getInstance()), true);
        // handleIntent is wrapped so that a failing launch intent only prints a stack trace
        // instead of crashing onCreate.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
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
        // setIntent keeps getIntent() pointing at the latest launch when the activity is reused,
        // and handleIntent dispatches that intent again to onReq or onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("cje>>>", "留在微信 onPause");
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp:------>");
        Log.i(TAG, "error_code:---->" + resp.errCode);
        // Type 1 is handled as a login and type 2 as a share, as the branch comments below show.
        int type = resp.getType();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //拒绝授权微信登录
                ToastUtils.showLong("拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // For a cancel with any type other than 1 or 2, the message stays empty, the toast
                // is still shown, and the activity is not finished here.
                String message = "";
                if (type == 1) {
                    finish();
                    message = "取消了微信登录";
                }

                if (type == 2) {
                    finish();
                    message = "取消了微信分享";
                }
                ToastUtils.showLong(message);
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (type == 1) {
                    //用户同意授权微信登录
                    SendAuth.Resp newResp = (SendAuth.Resp) resp;
                    //用户换取access_token的code，仅在ErrCode为0时有效
                    String code = newResp.code;
                    // The code is masked in the log, so only whether it is null is recorded.
                    Log.i(TAG, "code:------>" + (code == null ? "null" : "***"));
                    // The activity stays open until the token request completes, because both of
                    // its callbacks call finish.
                    requestAccessToken(code);
                }
                if (type == 2) {
                    //分享成功
                    ShareUtils.finishShare(this);
                    finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("cje>>>", "留在微信");
        // This runs on every stop as well as after a successful share, so leaving for WeChat also
        // triggers finishShare.
        ShareUtils.finishShare(this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                handleWxLaunch();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        // Finish runs for every request type, including types that fall through to the default
        // branch.
        finish();
    }

    private void handleWxLaunch() {
    }

    private void handleShowMessage(ShowMessageFromWX.Req req) {
    }

    //登录获取 accessToken
    private void requestAccessToken(String code) {
        String default_url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        // The UMENG_CHANNEL meta-data value picks the credentials: "demo" selects the alternate
        // URL, and any other value selects the default URL.
        String channel = Utils.getMetaDataValue(MainApplication.getInstance(), "UMENG_CHANNEL");
        String url = "";
        switch (channel) {
            case "demo":
                url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_DEMO_APP_ID&secret=YOUR_WX_DEMO_APP_SECRET&code=" + code + "&grant_type=authorization_code";
                break;
            default:
                url = default_url;
                break;
        }
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's background thread, so both callbacks run off the
        // main thread.
        call.enqueue(new Callback() {
            //请求失败执行的方法
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("cje ToLoginWXEntity", "连接失败" + e.getLocalizedMessage());
                finish();
            }

            //请求成功执行的方法
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("cje ToLoginWXEntity", "连接成功" + response.code());
                // The body is read only for a 2xx response that has a body; otherwise parsing is
                // skipped and nothing is stored or posted.
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                ToLoginWXEntityModel toLoginWXEntityModel = body != null ? JSON.parseObject(body, ToLoginWXEntityModel.class) : null;
                if (toLoginWXEntityModel != null) {
                    SPUtils.getInstance().put("user_open_id", toLoginWXEntityModel.openid);
                    SPUtils.getInstance().put("user_union_id", toLoginWXEntityModel.unionid);
                    // Subscribers on the default EventBus receive the whole model, and by then
                    // openid and unionid are already stored through SPUtils.
                    EventBus.getDefault().post(toLoginWXEntityModel);
                }

                // Closing releases the connection when the body was not read, for example on a
                // non-2xx response.
                if (response.body() != null) {
                    response.body().close();
                }
                finish();
            }
        });
    }


}
