/*
 * Splash entry point that decides where the app goes next. On a normal start it fetches a remote
 * JSON config that overwrites the shared URL constants. After a two-second delay it opens
 * GuideActivity or MainActivity, depending on stored preference flags. If MainActivity is already
 * alive, it only passes wake-up and install data from the OpenInstall library to callbacks and
 * then finishes. Wake-up data, from this intent or a later one, becomes a jump to a detail screen,
 * while install data stores an invitation code.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.BaseUrlConfigEntityModel;
import com.solbedor.yunzhuang.constants.SpConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpUtils;
import com.solbedor.yunzhuang.model.OpenInstallParams;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LaunchActivity extends FragmentActivity {

    /**
     * Built on the main thread with the default constructor, so handleMessage runs there even
     * though messages come from worker threads.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent after both a failed and a successful config fetch, so caching runs either
                // way; on success the URL constants are replaced first.
                case 1:
                    //获取全局缓存数据
                    HttpUtils.getInstance().cacheGlobalData(LaunchActivity.this);
                    //缓存全国省市县数据
                    LoginUtils.cacheProvinces(LaunchActivity.this);
                    break;
            }
        }
    };

    private void fetchRemoteConfig() {
        // A new client is created for each fetch. The config lies on the static resource server,
        // so pointing cdnUrlSecure at another host before launch moves this fetch with it.
        OkHttpClient client = new OkHttpClient();
        // The path is appended to the current cdnUrlSecure. A successful response overwrites that
        // field, so this request uses the value set before the fetch.
        Request request = new Request.Builder()
                .url(UrlContants.cdnUrlSecure + "app/config/android/config.json")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    // After a failure, caching still runs with whatever URL constants are already
                    // set.
                    new Thread(() -> {
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }).start();
                } catch (Exception e1) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is parsed and re-serialised with Gson before ParseUtils maps it. A
                    // body that does not parse throws here and is caught below, which skips both
                    // the URL update and the caching message.
                    String jsonResult = new Gson().toJson(new JsonParser().parse(response.body().string()));
                    final BaseUrlConfigEntityModel result = ParseUtils.parseObject(jsonResult, BaseUrlConfigEntityModel.class);
                    new Thread(() -> {
                        //用服务器下发的配置覆盖接口地址
                        UrlContants.apiBaseUrl = UrlContants.secondaryApiUrl = result.API_MEMBER;
                        // Chained assignment: cdnUrl, cdnUrlSecondary and cdnUrlSecure all take
                        // IMG_URL, just as apiBaseUrl and secondaryApiUrl above both take
                        // API_MEMBER.
                        UrlContants.cdnUrlSecure = UrlContants.cdnUrlSecondary = UrlContants.cdnUrl = result.IMG_URL;
                        UrlContants.shareUrl = result.SHARE_URL;
                        UrlContants.mqttUrl = result.MQTT_URL;
                        UrlContants.USER_IDENTITY = result.USER_IDENTITY;
                        SpConstants.VERSION_CODE = result.VERSION_CODE;
                        Message message = new Message();
                        message.what = 1;
                        message.obj = result;
                        // Sent only after the fields are assigned, so the cached global data is
                        // requested from the new addresses.
                        mHandler.sendMessage(message);
                        Log.e("dbg>>>", "head " + UrlContants.USER_IDENTITY);
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The config fetch starts before the flag check, so it runs even when the activity finishes
     * here; onCreate then checks isFinishing and stops before scheduling navigation.
     */
    private void checkLaunchIntent() {
        //获取服务器配置参数
        fetchRemoteConfig();
        //被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


    //处理openinstall唤醒参数
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.d("dbg>>> OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            //获取渠道数据
            appData.getChannel();
            //获取自定义数据
            String sharedContent = appData.getData();
            // Parsing and navigation happen in handleWakeUpParams, which catches its own
            // exceptions.
            handleWakeUpParams(sharedContent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("\u5f53\u524d\u8d70\u4e86\u521b\u5efa", "\u8d70\u4e86\u521b\u5efa");
        String channelCode = Utils.getMetaDataValue(this, "UMENG_CHANNEL");
        // The theme is set before super.onCreate so the window is built with it; channels other
        // than these three get no setTheme call.
        switch (channelCode) {
            case "test":
                setTheme(R.style.SplashTheme);

                break;
            case "demo":
            case "qczx":
                ScreenUtils.getScreenWidth();
                ScreenUtils.getScreenHeight();
                setTheme(R.style.SplashsTheme);
                break;

        }

        super.onCreate(savedInstanceState);
        //是否有主页了
        boolean activityAlive = ActivityUtil.isActivityAlive(MainActivity.class);
        Log.e("dbg>>>", activityAlive + "");

        // A live MainActivity means the app is already running. Here only the OpenInstall data is
        // handled, and the splash finishes without the config fetch, the delay or any routing.
        if (activityAlive) {
            //获取openinstall唤醒参数和安装参数
            OpenInstall.getWakeUp(this.getIntent(), this.wakeUpAdapter);
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    Log.d("dbge>>> OpenInstall", "getInstall : installData = " + appData.toString());
                    //获取渠道数据
                    appData.getChannel();
                    //获取自定义数据
                    String sharedContent = appData.getData();
                    if (!TextUtils.isEmpty(sharedContent)) {
                        // Only the invitation code is kept from the install data, stored under
                        // install_invitation_code.
                        OpenInstallParams openInstallParams = JSON.parseObject(sharedContent, OpenInstallParams.class);
                        SPUtils.getInstance().put("install_invitation_code", openInstallParams.getInvitationCode());
                    }
                }
            });
            finish();
            return;
        }

        // checkLaunchIntent always starts the config fetch and may finish the activity; returning
        // then skips the delayed routing.
        checkLaunchIntent();
        if (isFinishing()) {
            return;
        }


        // After 2000 ms: is_first_app false opens GuideActivity. True and logged in opens
        // MainActivity and handles OpenInstall data. True and not logged in opens MainActivity
        // only, without the zoom transition.
        new Handler().postDelayed(() -> {

                    if (SPUtils.getInstance().getBoolean("is_first_app")) {
                        if (SPUtils.getInstance().getBoolean("user_login_status")) {
                            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                            //获取openinstall唤醒参数和安装参数
                            OpenInstall.getWakeUp(this.getIntent(), this.wakeUpAdapter);
                            OpenInstall.getInstall(new AppInstallAdapter() {
                                @Override
                                public void onInstall(AppData appData) {
                                    Log.d("dbgee>>> OpenInstall", "getInstall : installData = " + appData.toString());
                                    //获取渠道数据
                                    appData.getChannel();
                                    //获取自定义数据
                                    String sharedContent = appData.getData();
                                    if (!TextUtils.isEmpty(sharedContent)) {
                                        OpenInstallParams openInstallParams = JSON.parseObject(sharedContent, OpenInstallParams.class);
                                        SPUtils.getInstance().put("install_invitation_code", openInstallParams.getInvitationCode());
                                    }
                                }
                            });
                            LaunchActivity.this.finish();
                        } else {
                            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                            LaunchActivity.this.finish();
                        }

                    } else {
                        startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
                        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                        LaunchActivity.this.finish();
                    }

                }
                , 2000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //新的intent同样交给openinstall处理唤醒参数
        OpenInstall.getWakeUp(intent, this.wakeUpAdapter);
    }

    /**
     * Maps the shared JSON to OpenInstallParams and opens the detail screen for its type. Topic
     * and dynamic ids are parsed to int, while the other types pass the id as a string. A type
     * outside the five cases does nothing.
     */
    private void handleWakeUpParams(String sharedContent) {
        try {
            OpenInstallParams openInstallParams = JSON.parseObject(sharedContent, OpenInstallParams.class);
            switch (openInstallParams.getType()) {
                case "topic":
                    JumpUtil.openTopicDetail(this, Integer.parseInt(openInstallParams.getId()));
                    break;
                case "goods":
                    JumpUtil.openProductDetails(this, openInstallParams.getId() + "");

                    break;
                case "vlog":

                    JumpUtil.openVlogDetails(this, openInstallParams.getId() + "", openInstallParams.getPosition());
                    break;
                case "news":

                    JumpUtil.openInformationDetails(this, openInstallParams.getId() + "");
                    break;
                case "dynamic":

                    JumpUtil.openMeisoonDetail(this, Integer.parseInt(openInstallParams.getId()), openInstallParams.getPosition());
                    break;

            }

        } catch (Exception e) {
            // Parse errors, a non-numeric id for topic or dynamic, and any exception from the jump
            // are printed and dropped here.
            e.printStackTrace();
        }


    }
}
