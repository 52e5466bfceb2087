/*
 * Hosts the app's five-tab main screen, where a MagicIndicator navigator's title views drive
 * selectTab, which shows one of five fragments in R.id.fragment_container and hides the rest.
 * Creation registers for EventBus and Aria and sends two requests, one for the latest version and
 * one for a popup advertisement. initViews binds views, then initData asks for permissions through
 * MainActivityPermissionsDispatcher, builds the fragments and then the navigator, and connects to
 * IM when LoginUtils.isLoginEnabled() is true. EventBus events update the unread badge on the last
 * tab, store the IM channel context and start a 30-second heartbeat loop run by mHandler.
 * onDestroy undoes the registrations and clears the handler, which ends that loop.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.belletor.im.SendHeartMsgEvent;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.im.common.protobuf.MessageProto;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.ClickRefreshEvent;
import com.solbedor.yunzhuang.model.events.HandleMessageRefresh;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.PopupAdvertisementInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.service.MQTTService;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.selectmember.SelectMemberEventActivity;
import com.solbedor.yunzhuang.ui.fragment.ExploreFragment;
import com.solbedor.yunzhuang.ui.fragment.HomeFragment;
import com.solbedor.yunzhuang.ui.fragment.ReleaseFragment;
import com.solbedor.yunzhuang.ui.fragment.mall.MallRevisionFragment;
import com.solbedor.yunzhuang.ui.fragment.mymineshop.MyMineFragment;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.util.DeviceInfoModelUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.MQTTUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.updateApk.AppInnerDownLode;
import com.solbedor.yunzhuang.util.updateApk.ForceUpdateEntityModel;
import com.solbedor.yunzhuang.widgets.dialogfragments.EventDialogFragment;
import com.solbedor.yunzhuang.widgets.dialogfragments.TipDialogFragmentCallBack;
import com.solbedor.yunzhuang.widgets.dialogfragments.UpdateDialogFragment;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseImmersiveActivity {
    /**
     * Bound by ButterKnife in initViews and null before that, so initNavigator can only run after
     * the bind call.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Reassigned on every getTitleView call, so once the navigator has built its tabs it holds the
     * view of the last one built.
     */
    private CommonPagerTitleView titleView;
    private PopupAdvertisementInfoBody popupInfo;

    /**
     * The index order must match mFragments in initFragments and the index cases in the title
     * listener; getCount returns this length, so there are five tabs.
     */
    private final String[] tabTitles = new String[]{"首页", "探索", "创作", "商城", "我的"};

    /**
     * Filled once by initFragments; selectTab adds each fragment to the container only the first
     * time its tab is chosen.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Set together with unreadCount by handleMessage from HandleMessageRefresh, and read by
     * getTitleView when it builds the badge.
     */
    private boolean dotIsShow = false;
    private int unreadCount = 0;
    private Fragment placeholderFragment = new Fragment();
    private AlertDialog.Builder dialogBuilder = null;

    /**
     * Asks the server for the latest version, passing 2 when the running package is
     * com.solbedor.yunzhuang and 1 otherwise. Whether an update is offered is left to checkVersion.
     */
    private void fetchForceUpdate() {
        HttpClient.Builder.createRelease()
                .getLatestOsVersion(SPUtils.getInstance().getString("token"), JsonUtils.latestOsVersionBody(AppInnerDownLode.getPackageInfo(this).packageName.equals("com.solbedor.yunzhuang") ? 2 : 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {

                    @Override
                    public void onSuccess(Object data, String message) {
                        // The response data is turned back into JSON with Gson and parsed into
                        // ForceUpdateEntityModel; any exception while parsing or checking the
                        // version is swallowed, so a malformed response shows no dialog.
                        try {
                            Gson gson = new Gson();
                            ForceUpdateEntityModel forceUpdateEntityModel = ParseUtils.parseObject(gson.toJson(data), ForceUpdateEntityModel.class);
                            UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
                            updateDialogFragment.setUpdateInfo(forceUpdateEntityModel).checkVersion(MainActivity.this);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * The two LoginUtils calls are made only when login is enabled, noop first and then the IM
     * server connection.
     */
    private void checkLoginState() {
        if (LoginUtils.isLoginEnabled()) {
            LoginUtils.noop();
            LoginUtils.connectImServer();
        }
    }

    private void initFragments() {
        mFragments.add(new HomeFragment());
        mFragments.add(new ExploreFragment());
        mFragments.add(new ReleaseFragment());
        mFragments.add(new MallRevisionFragment());
        mFragments.add(new MyMineFragment());
    }

    /**
     * Supplies the five title views and no indicator line, since getIndicator returns null. It is
     * a field so handleMessage can call notifyDataSetChanged on it.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Each call builds a new title view from simple_pager_title_layout; the layout is
            // inflated with no parent and then set as the CommonPagerTitleView's content.
            titleView = new CommonPagerTitleView(MainActivity.this);
            View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
            final ImageView titleImage = customLayout.findViewById(R.id.title_img);
            final TextView titleText = customLayout.findViewById(R.id.title_text);
            final ImageView dotImage = customLayout.findViewById(R.id.iv_dot);

            final SuperTextView dotText = customLayout.findViewById(R.id.st_dot);

            titleText.setText(tabTitles[index]);
            titleView.setContentView(customLayout);

            // Only index 4 can show the badge, and only when dotIsShow is true and unreadCount is
            // above zero; for example dotIsShow true with unreadCount 3 shows "3" on the last tab.
            // Every other case hides both views with INVISIBLE, which keeps their space in the
            // layout.
            if (dotIsShow) {

                if (index == 4) {
                    if (unreadCount > 0) {
                        dotImage.setVisibility(View.VISIBLE);
                        dotText.setVisibility(View.VISIBLE);
                        dotText.setText(unreadCount + "");
                    } else {
                        dotImage.setVisibility(View.INVISIBLE);
                        dotText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    dotImage.setVisibility(View.INVISIBLE);
                    dotText.setVisibility(View.INVISIBLE);
                }
            } else {
                dotImage.setVisibility(View.INVISIBLE);
                dotText.setVisibility(View.INVISIBLE);
            }

            titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    // The scale grows linearly from 1.0 to 1.05 with enterPercent, so an
                    // enterPercent of 0.5 gives 1.0 + 0.05 × 0.5 = 1.025.
                    titleImage.setScaleX(1.0f + (1.05f - 1.0f) * enterPercent);
                    titleImage.setScaleY(1.0f + (1.05f - 1.0f) * enterPercent);

                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    // A deselected tab goes back to font_black and its "_o" icon variant; the
                    // index here is the listener's own parameter, which shadows the adapter's
                    // index.
                    titleText.setTextColor(getResources().getColor(R.color.font_black));
                    switch (index) {
                        case 0:
                            titleImage.setImageResource(R.mipmap.nav_home_o);
                            break;
                        case 1:
                            titleImage.setImageResource(R.mipmap.nav_explore_o);
                            break;
                        case 2:
                            titleImage.setImageResource(R.mipmap.nav_publish_o);
                            break;
                        case 3:
                            titleImage.setImageResource(R.mipmap.nav_mall_o);
                            break;
                        case 4:
                            titleImage.setImageResource(R.mipmap.nav_my_o);
                            break;
                    }
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    // This mirrors onEnter, shrinking the scale from 1.05 at leavePercent 0 back
                    // to 1.0 at leavePercent 1.
                    titleImage.setScaleX(1.05f + (1.0f - 1.05f) * leavePercent);
                    titleImage.setScaleY(1.05f + (1.0f - 1.05f) * leavePercent);
                }

                @Override
                public void onSelected(int index, int totalCount) {
                    // All videos are released whenever a tab becomes selected, so playback in any
                    // fragment stops on a tab switch.
                    GSYVideoManager.releaseAllVideos();
                    switch (index) {
                        case 0:
                            titleImage.setImageResource(R.mipmap.nav_home);
                            titleText.setTextColor(Color.parseColor("#1CB3CA"));
                            break;
                        case 1:
                            titleImage.setImageResource(R.mipmap.nav_explor);
                            titleText.setTextColor(Color.parseColor("#1CB3CA"));
                            break;
                        case 2:
                            titleImage.setImageResource(R.mipmap.nav_publish);
                            titleText.setTextColor(Color.parseColor("#1CB3CA"));
                            break;
                        case 3:
                            titleImage.setImageResource(R.mipmap.nav_mall);
                            titleText.setTextColor(Color.parseColor("#1CB3CA"));
                            break;
                        case 4:
                            titleImage.setImageResource(R.mipmap.mall_my);
                            titleText.setTextColor(Color.parseColor("#1CB3CA"));
                            break;
                    }
                }
            });

            // The click first updates the indicator state through fragmentContainerHelper, which
            // drives the title callbacks above, and then swaps the visible fragment.
            titleView.setOnClickListener(v -> {
                fragmentContainerHelper.handlePageSelected(index);
                selectTab(index);
            });
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    };


    /**
     * Adjust mode spreads the tabs across the width. The starting tab comes from the "position"
     * extra (default 0), and a value above 0 also moves the indicator there. The value must lie
     * between 0 and 4, because selectTab indexes mFragments with it and throws otherwise.
     */
    private void initNavigator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);

        if (getIntent().getIntExtra("position", 0) > 0) {
            fragmentContainerHelper.handlePageSelected(getIntent().getIntExtra("position", 0));
            selectTab(getIntent().getIntExtra("position", 0));
        } else {
            selectTab(getIntent().getIntExtra("position", 0));
        }
    }


    /**
     * Runs on every onResume. It queries the route status only when the "mqtt_service" flag is
     * true, a user id is stored and MQTTService reports no connection, and it passes the device
     * UUID as a string.
     */
    private void startMqttIfNeeded() {
        if (SPUtils.getInstance().getBoolean("mqtt_service")) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_id")) && !MQTTService.isConnected()) {
                MQTTUtils.queryRouteStatus(this, "" + DeviceInfoModelUtils.getInstance().getDeviceUuid(this).toString());
            }

        }
    }

    /**
     * Copied from MainApplication.channelContext on each heartbeat tick; if that context is later
     * cleared, the last channel copied stays in use.
     */
    Channel channel = null;
    /**
     * Message 100 posts a runnable 30 s later, which writes one HeartbeatMsgRequest and sends
     * message 100 again, so a loop repeats every 30 s until onDestroy clears the handler. It is
     * built without a Looper argument, so it uses the looper of the thread that creates the
     * activity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // sends a heartbeat over the IM channel after 30 seconds
            if (msg.what == 100) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainApplication.channelContext != null) {
                            channel = MainApplication.channelContext.channel();
                        }

                        if (channel != null) {
                            Log.e("im MainActivity", "----------handler 定时轮询任务----------");
                            MessageProto.HeartbeatMsgRequest request = MessageProto.HeartbeatMsgRequest.newBuilder().setMsg("Android " + " ping").build();
                            try {
                                channel.writeAndFlush(request);
                            } catch (RejectedExecutionException ex) {
                                ex.printStackTrace();
                                //若遇到异常则尝试重连
                                LoginUtils.connectImServer();
                                Log.e("im>>> ", "Event loop shut down? SendRequestSelectServer");
                            }
                        }
                        // The loop is re-armed whether or not a channel exists, so it keeps
                        // ticking until a context arrives.
                        sendEmptyMessage(100);
                    }
                }, 30000);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ctxMessage(ClickRefreshEvent event) {
    }

    /**
     * Stores the IM channel context posted on EventBus in MainApplication.channelContext, where
     * the heartbeat runnable picks it up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ctxMessage(ChannelHandlerContext event) {
        Log.e("im>>>", "ctx 不为空");
        if (event != null) {
            MainApplication.channelContext = event;
            Log.e("im>>>", "ctx 不为空");
        }
    }

    /**
     * Starts a heartbeat loop: message 100 arrives after 30 s and the runnable adds its own 30 s
     * delay, so the first heartbeat goes out about 60 s after the event. Each event starts another
     * loop alongside any that are already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMsg(SendHeartMsgEvent event) {
        Log.e("im>>>", "event 不为空");
        mHandler.sendEmptyMessageDelayed(100, 30 * 1000);
    }

    /**
     * Called from onCreate and again on every HomeUpdateEvent, so each call can show another
     * dialog; errors and empty responses show nothing.
     */
    private void loadPopupAdvertisement() {
        HttpClient.Builder.createRelease()
                .queryPopupAdvertisement(SPUtils.getInstance().getString("token"), JsonUtils.popupAdvertisementBody("3"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PopupAdvertisementInfoBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PopupAdvertisementInfoBody infoBody) {
                        popupInfo = infoBody;
                        // A dialog appears only when the code is 200, data is present and the
                        // picture field parses to a non-empty JSON array. Only the first entry's
                        // path is used, appended to UrlContants.cdnUrlSecure.
                        if (popupInfo.getCode() == 200 && popupInfo.getData() != null) {

                            if (!StringUtils.isEmpty(popupInfo.getData().getPicture())) {
                                List<MallPicturesInfoBody> popupList = JSON.parseArray(popupInfo.getData().getPicture(), MallPicturesInfoBody.class);
                                if (popupList != null && popupList.size() > 0) {
                                    EventDialogFragment eventDialogFragment = new EventDialogFragment();
                                    eventDialogFragment.setPictureUrl(UrlContants.cdnUrlSecure + popupList.get(0).getPath())
                                            .setCallBack(new TipDialogFragmentCallBack() {
                                                @Override
                                                public void onButtonClick(Dialog dialog) {
                                                    // The dialog is dismissed before
                                                    // SelectMemberEventActivity is opened.
                                                    dialog.dismiss();
                                                    ActivityUtils.startActivity(SelectMemberEventActivity.class);
                                                }
                                            }).showDialog(MainActivity.this);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Priority 1 makes EventBus deliver HomeUpdateEvent here before subscribers on the same thread
     * mode that keep the default priority 0.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(HomeUpdateEvent homeUpdateEvent) {
        loadPopupAdvertisement();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginIm(boolean connect) {
        LoginUtils.connectImServer();
    }

    /**
     * Copies the dot flag and the count, then notifyDataSetChanged makes the navigator ask
     * getTitleView again, so the title views pick up the new values.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void handleMessage(HandleMessageRefresh messageRefresh) {
        dotIsShow = messageRefresh.isDotIsShow();
        unreadCount = messageRefresh.getCount();
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * mFragments must be filled before initNavigator, because initNavigator calls selectTab, which
     * indexes the list. savedInstanceState is not used.
     */
    private void initData(Bundle savedInstanceState) {
        MainActivityPermissionsDispatcher.checkCameraPermission(this);
        initFragments();
        initNavigator();
        checkLoginState();
    }

    /**
     * One transaction hides every other added fragment and then shows the target, adding it on
     * first use; for example, picking tab 3 for the first time while on tab 0 hides 0 and adds 3.
     * commitAllowingStateLoss commits even after state has been saved instead of throwing.
     */
    private void selectTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        int count = mFragments.size();
        // 遍历集合隐藏不需要显示的fragment
        for (int i = 0; i < count; i++) {
            if (i != position) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        Fragment fragment = mFragments.get(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    protected boolean isTouchInterceptable() {
        return false;
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The bind must come first, because initData reaches magicIndicator through initNavigator.
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with the unregister in onDestroy; the subscribers above get events only between
        // the two calls.
        EventBus.getDefault().register(this);
        Aria.download(this).register();

        // Both requests are sent on every creation, and each reads the stored "token" preference.
        fetchForceUpdate();
        loadPopupAdvertisement();
    }


    /**
     * Writes nothing and skips super, so no fragment or view state goes into the bundle; after
     * re-creation the activity works only with the fresh fragments from initFragments.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        Aria.download(this).unRegister();
        // Removes both the pending message 100 and any posted heartbeat runnable, since both sit
        // on mHandler's queue, which ends every heartbeat loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    // 返回拦截
    private long lastBackPressTime = 0;

    /**
     * Back is always consumed. A full-screen video first leaves full screen; otherwise the first
     * press shows a toast and a second press within 3000 ms exits. For example, presses at 10000
     * and 12000 ms are 2000 apart and exit, while a 4000 ms gap only shows the toast again. The
     * initial value 0 makes the first press show the toast.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!GSYVideoManager.backFromWindowFull(this)) {
                long curTime = System.currentTimeMillis();
                if (curTime - lastBackPressTime > 3000) {
                    ToastUtils.showLong("再按一次退出程序");
                    lastBackPressTime = curTime;
                } else {
                    ActivityUtil.getInstance().exitApp();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The location is fixed and uploaded only when the stored login flag is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startMqttIfNeeded();
        if (SPUtils.getInstance().getBoolean("user_login_status")) {
            startLocationUpload(true);
        }
        GSYVideoManager.onResume();
    }

    /**
     * Called by MainActivityPermissionsDispatcher when the initial check or a code-2 result finds
     * the permissions granted.
     */
    void onPermissionGranted() {
        // 拥有了申请的权限时具体操作

    }

    /**
     * Calls request.proceed() straight away, which repeats the permission request with code 2, so no
     * rationale is shown first.
     */
    void proceedPermissionRequest(PermissionRequest request) {
        request.proceed();

    }

    /**
     * Called by the dispatcher when a code-2 request is denied and the system would still show a
     * rationale.
     */
    void onPermissionDenied() {
        // 当拒绝了授予权限的请求时候具体处理
    }

    /**
     * Forwards to the dispatcher, which acts only on request code 2 and returns on every other
     * code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Acts only on request code 211 with at least one result, and reads just the first result to
     * pick a success or failure toast.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode == 211 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "权限请求成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "权限请求失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reached when a code-2 request is denied and no rationale is due. The positive button opens
     * this package's system app-details settings through a "package:" URI. The dialog can't be
     * cancelled, so the user must pick a button, and any exception while building or showing it is
     * swallowed.
     */
    void showAutoStartDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(R.string.app_user_auto_start);
            builder.setPositiveButton("立即设置", (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            });

            builder.setNegativeButton("暂时不设置", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setCancelable(false);

            builder.create().show();
        } catch (Exception e) {

        }

    }

}
