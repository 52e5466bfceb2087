/*
 * Keeps the signed-in user's state in SPUtils preferences and reacts to login and logout.
 * saveLoginBody writes the login response fields, posts a MineNotificationRefresh event and then
 * calls connectImServer. connectImServer asks the server for an IM address and registers the chat
 * listener with the stored imuser_id, token and USER_DEVICEID, so those keys must be written
 * before it runs. logout and clearUserInfo reset most of the same keys and replace user_member
 * with a blank LoginBody; logout also posts refresh events and tears down the IM connection.
 * startActivityIfLoggedIn and isLoggedIn check the network and the user_login_status flag, and
 * cacheProvinces fills the disk cache with region data from the server or from a bundled file.
 */
package com.solbedor.yunzhuang.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.im.IMSClientBootstrap;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.IMServer;
import com.solbedor.yunzhuang.model.ImParams;
import com.solbedor.yunzhuang.model.events.HandleMessageRefresh;
import com.solbedor.yunzhuang.model.events.MineNotificationRefresh;
import com.solbedor.yunzhuang.model.response.CityPickerInfoBody;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundInvoker;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {
    public static void noop() {
    }

    /**
     * 是否启用登录
     */
    public static boolean isLoginEnabled() {
        return true;
    }

    // -------------------保存用户信息----------------------
    public static void saveLoginBody(LoginBody info) {
        // user_login_status is the only key that startActivityIfLoggedIn and isLoggedIn read to
        // decide whether the user is signed in.
        SPUtils.getInstance().put("user_login_status", true);
        SPUtils.getInstance().put("user_mobile", info.getMobile());
        // getMemberLoginAuthVO() is dereferenced without a check, so the login body must carry the
        // auth object. Otherwise this throws, the keys after this point are not saved, and neither
        // the event nor the IM connection happens.
        SPUtils.getInstance().put("token", info.getMemberLoginAuthVO().getToken());
        SPUtils.getInstance().put("refresh_token", info.getMemberLoginAuthVO().getRefreshToken());
        SPUtils.getInstance().put("imuser_id", info.imUserId);
        SPUtils.getInstance().put("user_id", info.getId());
        SPUtils.getInstance().put("user_real_name_authentication", info.getRealNameAuthStatus());
        SPUtils.getInstance().put("user_real_name", info.getRealName());
        SPUtils.getInstance().put("user_id_card", info.getIdCardNo());
        SPUtils.getInstance().put("user_seller_start", info.getSellerStauts());
        // user_member keeps the whole response as JSON. logout and clearUserInfo overwrite it with
        // a blank LoginBody rather than removing the key.
        SPUtils.getInstance().put("user_member", JSON.toJSONString(info));


        // Appending an empty string stores a null deviceId, headImg or nickName as the text "null"
        // instead of failing. connectImServer later reads USER_DEVICEID from here.
        SPUtils.getInstance().put("USER_DEVICEID", info.deviceId + "");
        SPUtils.getInstance().put("USER_HEADIMG", info.getHeadImg() + "");
        SPUtils.getInstance().put("nickname", info.getNickName() + "");
        SPUtils.getInstance().put("invitation_code", info.invitationCode);
        SPUtils.getInstance().put("nicknamemodifyflag", info.nickNameModifyFlag);
        /**店铺状态为 2 时写入店铺字段，否则写入新店铺字段*/
        if (info.shopInfo != null) {
            if (!TextUtils.isEmpty(info.shopInfo.shopStatus)) {
                // Status "2" writes both user_shop_id and user_new_shop_id, plus user_shop_type
                // and user_shop_status. Any other status, for example "1", writes only the three
                // user_new_shop_* keys.
                if (info.shopInfo.shopStatus.equals("2")) {
                    // Each value falls back to an empty string when it is null or empty, so none
                    // of these keys is ever stored as null.
                    SPUtils.getInstance().put("user_new_shop_id", !TextUtils.isEmpty(info.shopInfo.shopId) ? (info.shopInfo.shopId + "") : "");
                    SPUtils.getInstance().put("user_shop_id", !TextUtils.isEmpty(info.shopInfo.shopId) ? (info.shopInfo.shopId + "") : "");
                    SPUtils.getInstance().put("user_shop_type", !TextUtils.isEmpty(info.shopInfo.shopType) ? (info.shopInfo.shopType + "") : "");
                    SPUtils.getInstance().put("user_shop_status", !TextUtils.isEmpty(info.shopInfo.shopStatus) ? (info.shopInfo.shopStatus + "") : "");
                } else {
                    SPUtils.getInstance().put("user_new_shop_id", !TextUtils.isEmpty(info.shopInfo.shopId) ? (info.shopInfo.shopId + "") : "");
                    SPUtils.getInstance().put("user_new_shop_type", !TextUtils.isEmpty(info.shopInfo.shopType) ? (info.shopInfo.shopType + "") : "");
                    SPUtils.getInstance().put("user_new_shop_status", !TextUtils.isEmpty(info.shopInfo.shopStatus) ? (info.shopInfo.shopStatus + "") : "");
                }
            } else {// shopStatus 为空时写入新店铺字段
                SPUtils.getInstance().put("user_new_shop_id", !TextUtils.isEmpty(info.shopInfo.shopId) ? (info.shopInfo.shopId + "") : "");
                SPUtils.getInstance().put("user_new_shop_type", !TextUtils.isEmpty(info.shopInfo.shopType) ? (info.shopInfo.shopType + "") : "");
                SPUtils.getInstance().put("user_new_shop_status", !TextUtils.isEmpty(info.shopInfo.shopStatus) ? (info.shopInfo.shopStatus + "") : "");
            }
        }

        // The refresh event is posted before the IM connection starts, so subscribers see the new
        // preferences without waiting for the IM request.
        MineNotificationRefresh mineRefresh = new MineNotificationRefresh();
        EventBus.getDefault().post(mineRefresh);// 重新刷新页面

        /**登陆之后链接IM*/
        connectImServer();
    }

    /**
     * Clears login, shop, route and purchase keys and notifies the UI. It leaves USER_HEADIMG,
     * nickname and USER_DEVICEID as they were.
     */
    public static void logout() {
        SPUtils.getInstance().put("user_login_status", false);
        SPUtils.getInstance().put("user_mobile", "");
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("refresh_token", "");
        SPUtils.getInstance().put("user_id", "");
        SPUtils.getInstance().put("imuser_id", "");
        SPUtils.getInstance().put("user_real_name_authentication", "");
        SPUtils.getInstance().put("user_real_name", "");
        SPUtils.getInstance().put("user_id_card", "");
        SPUtils.getInstance().put("USER_SELLER_ALIPAY", "");
        SPUtils.getInstance().put("USER_SELLER_WECHAT", "");
        SPUtils.getInstance().put("user_seller_start", "");
        SPUtils.getInstance().put("user_shop_id", "");
        SPUtils.getInstance().put("user_shop_type", "");
        SPUtils.getInstance().put("user_shop_status", "");
        SPUtils.getInstance().put("user_open_id", "");
        SPUtils.getInstance().put("user_union_id", "");
        SPUtils.getInstance().put("user_new_shop_id", "");
        SPUtils.getInstance().put("user_new_shop_type", "");
        SPUtils.getInstance().put("user_new_shop_status", "");
        SPUtils.getInstance().put("invitation_code", "");
        SPUtils.getInstance().put("route_id", "");
        SPUtils.getInstance().put("route_num", "");
        SPUtils.getInstance().put("purchase_type", "");
        // nicknamemodifyflag is reset to 0 rather than to an empty string like the other keys.
        SPUtils.getInstance().put("nicknamemodifyflag", 0);
        // A blank LoginBody is built by parsing a literal JSON object whose fields are all empty
        // strings. user_member therefore holds an object with an empty auth token and refreshToken
        // instead of a missing value.
        LoginBody info = JSON.parseObject("{\n" +
                "\t\t\"id\": \"\",\n" +
                "\t\t\"memberAccount\": \"\",\n" +
                "\t\t\"name\": \"\",\n" +
                "\t\t\"gender\": \"\",\n" +
                "\t\t\"mobile\": \"\",\n" +
                "\t\t\"nickName\": \"\",\n" +
                "\t\t\"headImg\": \"\",\n" +
                "\t\t\"birthday\": \"\",\n" +
                "\t\t\"occupation\": \"\",\n" +
                "\t\t\"education\": \"\",\n" +
                "\t\t\"income\": \"\",\n" +
                "\t\t\"type\": \"\",\n" +
                "\t\t\"provinceId\": \"\",\n" +
                "\t\t\"cityId\": \"\",\n" +
                "\t\t\"districtId\": \"\",\n" +
                "\t\t\"address\": \"\",\n" +
                "\t\t\"vehicleTypeName\": \"\",\n" +
                "\t\t\"registerTime\": \"\",\n" +
                "\t\t\"lastLoginTime\": \"\",\n" +
                "\t\t\"createTime\": \"\",\n" +
                "\t\t\"memberLoginAuthVO\": {\n" +
                "\t\t\t\"token\": \"\",\n" +
                "\t\t\t\"refreshToken\": \"\",\n" +
                "\t\t}\n" +
                "\t}", LoginBody.class);
        SPUtils.getInstance().put("user_member", JSON.toJSONString(info));

        MineNotificationRefresh mineRefresh = new MineNotificationRefresh();
        EventBus.getDefault().post(mineRefresh);// 重新刷新页面

        /**退出登陆的时候，小红点是否显示传false*/
        HandleMessageRefresh handleMsgRefresh = new HandleMessageRefresh();
        handleMsgRefresh.setDotIsShow(false);
        // The count is reset to 0 together with the hidden dot, so the badge shows no stale number
        // after logout.
        handleMsgRefresh.setCount(0);
        EventBus.getDefault().post(handleMsgRefresh);// 重新刷新页面
        // The channel context is closed only when one exists; clearing the static reference lets
        // a later login build a fresh one. The IM client is closed in any case.
        ChannelHandlerContext mcontext = MainApplication.channelContext;
        if (mcontext != null) {
            ChannelOutboundInvoker channel = mcontext.channel();
            // If channel() is null, the context is not closed and channelContext stays set.
            if (channel != null) {
                channel.close();
                mcontext.close();
                MainApplication.channelContext = null;
            }
        }
        // Runs even when no channel context was stored, so the IM client is closed on every
        // logout.
        IMSClientBootstrap.getInstance().close();
    }

    /**
     * Resets the same login and shop keys as logout, plus USER_HEADIMG and nickname. It does not
     * touch imuser_id, invitation_code, the route keys, purchase_type or nicknamemodifyflag, posts
     * no events and leaves the IM connection open.
     */
    public static void clearUserInfo() {
        SPUtils.getInstance().put("user_login_status", false);
        SPUtils.getInstance().put("user_mobile", "");
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("refresh_token", "");
        SPUtils.getInstance().put("user_id", "");
        SPUtils.getInstance().put("user_real_name_authentication", "");
        SPUtils.getInstance().put("user_real_name", "");
        SPUtils.getInstance().put("user_id_card", "");
        SPUtils.getInstance().put("USER_HEADIMG", "");
        SPUtils.getInstance().put("nickname", "");
        SPUtils.getInstance().put("USER_SELLER_ALIPAY", "");
        SPUtils.getInstance().put("USER_SELLER_WECHAT", "");
        SPUtils.getInstance().put("user_seller_start", "");
        SPUtils.getInstance().put("user_shop_id", "");
        SPUtils.getInstance().put("user_shop_type", "");
        SPUtils.getInstance().put("user_shop_status", "");
        SPUtils.getInstance().put("user_open_id", "");
        SPUtils.getInstance().put("user_union_id", "");
        SPUtils.getInstance().put("user_new_shop_id", "");
        SPUtils.getInstance().put("user_new_shop_type", "");
        SPUtils.getInstance().put("user_new_shop_status", "");


        // Uses the same blank template as logout, so user_member ends up in the same empty form
        // either way.
        LoginBody info = JSON.parseObject("{\n" +
                "\t\t\"id\": \"\",\n" +
                "\t\t\"memberAccount\": \"\",\n" +
                "\t\t\"name\": \"\",\n" +
                "\t\t\"gender\": \"\",\n" +
                "\t\t\"mobile\": \"\",\n" +
                "\t\t\"nickName\": \"\",\n" +
                "\t\t\"headImg\": \"\",\n" +
                "\t\t\"birthday\": \"\",\n" +
                "\t\t\"occupation\": \"\",\n" +
                "\t\t\"education\": \"\",\n" +
                "\t\t\"income\": \"\",\n" +
                "\t\t\"type\": \"\",\n" +
                "\t\t\"provinceId\": \"\",\n" +
                "\t\t\"cityId\": \"\",\n" +
                "\t\t\"districtId\": \"\",\n" +
                "\t\t\"address\": \"\",\n" +
                "\t\t\"vehicleTypeName\": \"\",\n" +
                "\t\t\"registerTime\": \"\",\n" +
                "\t\t\"lastLoginTime\": \"\",\n" +
                "\t\t\"createTime\": \"\",\n" +
                "\t\t\"memberLoginAuthVO\": {\n" +
                "\t\t\t\"token\": \"\",\n" +
                "\t\t\t\"refreshToken\": \"\",\n" +
                "\t\t}\n" +
                "\t}", LoginBody.class);
        SPUtils.getInstance().put("user_member", JSON.toJSONString(info));

    }

    // --------缓存所有城市信息---------------------
    public static void cacheProvinces(Context context) {
        // The request runs on the io scheduler and the callbacks run on the main thread. Either
        // callback writes the provinces cache key and then reloads PickerUtils, so the picker data
        // is refreshed whether or not the call succeeds.
        HttpClient
                .Builder
                .createRelease()
                .getDistrictTreeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityPickerInfoBody>>() {
                    @Override
                    public void onNext(List<CityPickerInfoBody> provinceBeans) {
                        // 配置省市区数据
                        CacheDiskUtils.getInstance().put("provinces", JSON.toJSONString(provinceBeans));
                        PickerUtils.getInstance().loadCityData();// 重新更新数据
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any request error, the text that Utils.getJson returns for
                        // blzxcity.json, using the captured context, replaces the cached
                        // provinces.
                        String provinceData = Utils.getJson("blzxcity.json", context);
                        CacheDiskUtils.getInstance().put("provinces", provinceData);
                        PickerUtils.getInstance().loadCityData();// 重新更新数据
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is not kept, so this request cannot be cancelled and runs to
                    // the end even if the caller is gone.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * 当logged in时才能访问下一个activity
     *
     * @param context  上下文
     * @param activity 下一个activity
     */
    public static void startActivityIfLoggedIn(Context context, Class activity) {
        // When offline, a toast is shown and nothing is opened, not even the login screen.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.check_net);
            return;
        }
        // getBoolean returns false for a key that was never written, so a fresh install is sent to
        // LoginActivity.
        if (SPUtils.getInstance().getBoolean("user_login_status")) {
            Intent i = new Intent(context, activity);
            // ActivityUtils starts the activity itself, so the passed context is used only to
            // build the Intent.
            ActivityUtils.startActivity(i);
        } else {
            Intent i = new Intent(context, LoginActivity.class);
            ActivityUtils.startActivity(i);
        }
    }

    /**
     * 检查网络并返回是否已登录
     *
     * @param context 上下文
     */
    public static boolean isLoggedIn(Context context) {
        // Being offline reports false even for a signed-in user, with the same toast as
        // startActivityIfLoggedIn.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.check_net);
            return false;
        }
        return SPUtils.getInstance().getBoolean("user_login_status");
    }

    /**
     * 链接到IM服务器
     */
    public static void connectImServer() {
        // Without a stored imuser_id nothing is requested. After logout the id is empty, so this
        // does nothing until the next saveLoginBody.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("imuser_id"))) {
            HttpClient
                    .Builder
                    .createRelease()
                    .selectImServer(SPUtils.getInstance().getString("token"), JsonUtils.serverBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<IMServer>>() {
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onNext(BaseInfo<IMServer> info) {
                            // Only code 200 connects. Other codes are dropped and request errors
                            // are only logged, without retry.
                            if (info.getCode() == 200) {
                                IMServer imInfo = info.getData();
                                String mip = imInfo.getIp();
                                int port = imInfo.getServerPort();
                                // The single returned address becomes a one-element ImParams list
                                // with the port turned into text, for example port 9000 becomes
                                // "9000". The list is then serialized to JSON for the listener.
                                List<ImParams> serverLists = new ArrayList<ImParams>();
                                serverLists.add(new ImParams(mip, port + ""));
                                Log.e("dev>>>", "ipinfo " + mip);
                                // imuser_id, token and USER_DEVICEID are read again from
                                // preferences when the response arrives, not captured when the
                                // request was sent.
                                IMUtils.getInstance().registerChatListener(SPUtils.getInstance().getString("imuser_id"), SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("USER_DEVICEID"), JSON.toJSONString(serverLists));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("dev>>>", "selectImServer failed", e);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        }
    }
}
