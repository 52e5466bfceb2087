/*
 * Settings screen that opens sub-pages, clears cached files, logs out after a confirmation dialog
 * and turns a background MQTT service on or off. The switch's state is kept under "mqtt_service"
 * in SharedPreferences. initData binds the views, registers on the EventBus and calls initViews,
 * which sets the shop row's visibility, shows the cache size and installs the switch listener.
 * onResume sets the switch from the stored flag; because setChecked fires the listener when the
 * state changes, resuming can re-run the start or stop logic. Logout calls the server, and only a
 * code-200 reply clears the login state and sends the user to LoginActivity.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FinishActivityEvent;
import com.solbedor.yunzhuang.service.DownloadService;
import com.solbedor.yunzhuang.service.MQTTService;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.util.DeviceInfoModelUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.MQTTUtils;
import com.solbedor.yunzhuang.util.ServiceUtil;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.util.updateApk.AppInnerDownLode;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingUpActivity extends BaseNormalTitleActivity {
    @BindView(R.id.cl_baseData)
    ConstraintLayout clBaseData;
    @BindView(R.id.cl_amendCode)
    ConstraintLayout clAmendCode;
    @BindView(R.id.cl_beforeLayerCharging)
    ConstraintLayout clBeforeLayerCharging;
    @BindView(R.id.cl_chargeReminder)
    ConstraintLayout clChargeReminder;
    @BindView(R.id.cl_aboutUs)
    ConstraintLayout clAboutUs;
    @BindView(R.id.tv_cache)
    AutofitTextView tvCache;
    @BindView(R.id.cl_clearCache)
    ConstraintLayout clClearCache;
    @BindView(R.id.cl_logout)
    ConstraintLayout cl_logout;
    @BindView(R.id.tv_baseData)
    AutofitTextView tvBaseData;
    @BindView(R.id.tv_amendCodeKey)
    AutofitTextView tvAmendCodeKey;
    @BindView(R.id.tv_beforeLayerChargingKey)
    AutofitTextView tvBeforeLayerChargingKey;
    @BindView(R.id.tv_chargeReminderKey)
    AutofitTextView tvChargeReminderKey;
    @BindView(R.id.tv_aboutUsKey)
    AutofitTextView tvAboutUsKey;
    @BindView(R.id.tv_clearCacheKey)
    AutofitTextView tvClearCacheKey;
    @BindView(R.id.tv_logoutKey)
    AutofitTextView tvLogoutKey;
    @BindView(R.id.tv_service)
    AutofitTextView tvService;
    @BindView(R.id.sw_service)
    Switch swService;
    @BindView(R.id.cl_service)
    ConstraintLayout clService;
    @BindView(R.id.cl_shopinfo)
    ConstraintLayout clShopinfo;
    @BindView(R.id.ll_shopinfo)
    LinearLayout llShopinfo;

    /**
     * Built on the first logout click and reused after that, so the dialog and its callback are
     * created once.
     */
    private AlertView logoutDialog;

    private void initViews() {
        //店铺信息，只对商家可见
        String userShopStatus = SPUtils.getInstance().getString("user_shop_status");
        // Only the stored status "2" shows the shop-info block. Any other value, including the
        // empty string returned for a missing key, hides it.
        if (userShopStatus.equals("2")) {
            llShopinfo.setVisibility(View.VISIBLE);
        } else {
            llShopinfo.setVisibility(View.GONE);
        }
        // If computing the cache size throws, the label falls back to "0K" rather than staying
        // blank.
        try {
            tvCache.setText(Utils.getTotalCacheSize(this));
        } catch (Exception e) {
            tvCache.setText("0K");
            e.printStackTrace();
        }

        swService.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Without READ_PHONE_STATE the switch is forced off and the app's system settings page
            // is opened. The stored flag is left unchanged in this branch.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                swService.setChecked(false);
                ToastUtils.showLong("请开通设备信息权限");
                //跳转应用权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + MQTTUtils.getAppPackageName());
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // Turning the switch on does nothing unless a user_id is stored; in that case the
                // flag is not saved, even though the switch stays on.
                if (isChecked) {
                    String userId = SPUtils.getInstance().getString("user_id");
                    if (!TextUtils.isEmpty(userId)) {
                        // The route-status query starts a connection only when the service reports
                        // it is not connected, so toggling while connected only saves the flag.
                        // The device UUID is sent as a string.
                        if (!MQTTService.isConnected()) {
                            MQTTUtils.queryRouteStatus(this,""+ DeviceInfoModelUtils.getInstance().getDeviceUuid(this).toString());
                        }
                        // Saved so that onResume shows the same state the next time this screen is
                        // displayed.
                        SPUtils.getInstance().put("mqtt_service", true);
                    }
                } else {
                    //判断是否在运行，如果在运行，则停调service
                    if (isMqttServiceRunning()) {
                        MQTTUtils.stopMqttService(this);
                    }
                    SPUtils.getInstance().put("mqtt_service", false);
                }
            }
        });
    }

    /**
     * Looks the service up by its fully qualified class name among the running services.
     */
    private boolean isMqttServiceRunning() {
        return ServiceUtil.isServiceRunning(this, MQTTService.class.getName());
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting_up;
    }

    /**
     * Sends the stored token together with the refresh token. Errors and non-200 replies are
     * ignored, so the user stays on this screen, still logged in.
     */
    private void logout() {
        //退出清除缓存的数据
        HttpClient.Builder.createRelease().logout(SPUtils.getInstance().getString("token"),
                JsonUtils.loginRefreshTokenBody(SPUtils.getInstance().getString("refresh_token")))
                // 调度线程
                .subscribeOn(Schedulers.io())
                // 请求完成后在主线程更显UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo body) {
                        if (body.getCode() == 200) {
                            // The order matters: the local login state is cleared first, then
                            // every activity is finished, and only then is LoginActivity started
                            // and this screen finished.
                            LoginUtils.logout();
                            //退出的时候，关闭所有的Activity
                            ActivityUtil.finishAllActivities();
                            ActivityUtils.startActivity(new Intent(SettingUpActivity.this, LoginActivity.class));
                            finish();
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

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registers for FinishActivityEvent, which closes this screen; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        setTitleBold("设置", true);
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void finishActivityEvent(FinishActivityEvent finishEvents) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing key reads as false, so the switch starts off until the user turns it on once.
        Boolean aBoolean = SPUtils.getInstance().getBoolean("mqtt_service");
        if (aBoolean) {
            swService.setChecked(true);
        } else {
            swService.setChecked(false);
        }

    }

    /**
     * cl_privacy and cl_feedback are bound only for clicks and have no fields in this class.
     */
    @OnClick({R.id.cl_baseData, R.id.cl_amendCode, R.id.cl_clearCache, R.id.cl_logout,
            R.id.cl_privacy, R.id.cl_aboutUs, R.id.cl_shopinfo, R.id.cl_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_aboutUs://关于我们
                ActivityUtils.startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.cl_amendCode://修改密码
                JumpUtil.openVerifyLoginModify(this);
                break;
            case R.id.cl_baseData://个人资料
                LoginUtils.startActivityIfLoggedIn(this, BasicInformationActivity.class);
                break;
            case R.id.cl_clearCache://清除缓存
                // Clears the app cache and then re-caches the province data. The download
                // directory is emptied only when DownloadService is not running, so a download in
                // progress keeps its file. The label is set to "0K" without measuring again.
                Utils.clearAllCache(this);
                LoginUtils.cacheProvinces(this);
                if (!ServiceUtils.isServiceRunning(DownloadService.class)) {
                    FileUtils.deleteAllInDir(AppInnerDownLode.DOWNLOAD_DIR);
                }

                tvCache.setText("0K");
                break;
            case R.id.cl_logout://退出登录
                if (logoutDialog == null) {
                    logoutDialog = new AlertView(getResources().getString(R.string.login_out), null
                            , getResources().getString(R.string.cancel), null, new String[]{getResources().getString(R.string.sure)}, this, AlertView.Style.Alert, (o, position) -> {
                        // logout() runs only for position 0; any other position just closes the
                        // dialog.
                        if (position == 0) {
                            logout();
                        }
                    }).setOthersTextColor(R.color.colorTheme_green);
                }
                // The isShowing check keeps repeated clicks from stacking a second copy of the
                // dialog.
                if (logoutDialog != null && !logoutDialog.isShowing()) {
                    logoutDialog.show();
                }
                break;
            case R.id.cl_privacy://隐私设置
                ActivityUtils.startActivity(new Intent(this, SettingPrivacyActivity.class));
                break;
            case R.id.cl_shopinfo://店铺信息
                LoginUtils.startActivityIfLoggedIn(this, SellerEditActivity.class);
                break;
            case R.id.cl_feedback://我要反馈
                ActivityUtils.startActivity(new Intent(this, FeedbackActivity.class));
                break;
            default:
                break;
        }
    }
}
