/*
 * Sets up the Android application process. A static block installs global defaults for
 * SmartRefreshLayout views. onCreate stores the singleton instance and a main-thread Handler, then
 * initialises statistics, xUtils, screen adaptation, the crash screen, crash reporting, the video
 * player and OpenInstall. The static helpers getInstance, getMainHandler, post and the two divider
 * factories read those static fields, so they only work once onCreate has run. The class also
 * serves as the React Native host with a fixed package list, and it uses isMainProcess and
 * getProcessName to decide whether crash upload and OpenInstall run in the current process.
 */
package com.solbedor.yunzhuang.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.baidu.mobstat.StatService;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.fm.openinstall.OpenInstall;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.YFalsifyFooter;

import io.netty.channel.ChannelHandlerContext;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.LogUtils;

import org.xutils.x;

public class MainApplication extends MultiDexApplication implements ReactApplication {
    public boolean enabled = false;
    /**
     * Set in onCreate and null before then; getInstance and the divider helpers depend on it.
     */
    private static MainApplication instance;
    public static ChannelHandlerContext channelContext;
    /**
     * Created in onCreate; post and getMainHandler return or use it and would fail with a null
     * handler before then.
     */
    private static android.os.Handler mainHandler;

    static {
        // Runs once at class load, before any layout exists. It registers defaults that every
        // SmartRefreshLayout applies on creation: a 500 ms rebound with ease-in-out motion, a
        // footer height of 70 and white primary colours.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                //全局配置
                layout.setReboundDuration(500);
                //回弹动画时长（毫秒）
                layout.setReboundInterpolator(new AccelerateDecelerateInterpolator());
                //回弹加速度
                layout.setFooterHeight(70);//底部高度
                // false keeps the content touchable and scrollable while a load is in progress.
                layout.setDisableContentWhenLoading(false);
                layout.setPrimaryColorsId(R.color.white, android.R.color.white);
            }
        });
        // The header gets a white background and black accent (text) colour, then a classic text
        // header is returned.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.font_black);
            return new ClassicsHeader(context);
        });
        // Every default footer is a YFalsifyFooter instead of the library's own footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new YFalsifyFooter(context);
        });
        // Called here without a Context; onCreate calls setOption again with the Context and true.
        StatService.setOption(false);
    }


    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Registers the crash screen activity for width-based adaptation against a design width of
     * 400, since it is not one of the app's own adapted screens.
     */
    private void configureAutoSize() {
                AutoSizeConfig.getInstance()
                .getExternalAdaptManager()
                .addExternalAdaptInfoOfActivity(DefaultErrorActivity.class, new ExternalAdaptInfo(true, 400));
    }

    /**
     * Finds the running-process entry whose pid matches this process and compares its name with
     * the package name. For example, a process named pkg:remote gives false, and no matching entry
     * also gives false.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return getApplicationInfo().packageName.equals(appProcess.processName);

            }

        }

        return false;
    }


    /**
     * With developer support off, React Native loads its bundled script rather than a dev server,
     * and only MainReactPackage's modules are registered.
     */
    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage()
            );
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so the utility init further down and the static helpers can
        // reach the application.
        instance = this;
        // Created on the main thread, so this no-argument Handler binds to the main looper.
        mainHandler = new android.os.Handler();
        StatService.setOption(this, true);
        // 初始化操作
        x.Ext.init(this);
        //开启调试
        x.Ext.setDebug(true);


        /*渠道配置*/
        String chanelName = Utils.getMetaDataValue(this, "UMENG_CHANNEL");
        // Appending "" turns a null channel into the text null, since Log rejects a null message.
        Log.e("cje>>>", chanelName + "");
        // Runs before HttpUtils.init below, so the environment is chosen from the manifest channel
        // before the HTTP client is set up.
        UrlContants.switchEnvironment(chanelName);
        //AndroidAutoSize配置
        AutoSize.initCompatMultiProcess(this);
        // Lets fragments supply their own adaptation parameters and logs each target before and
        // after it is adapted.
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)//是否让框架支持自定义 [Fragment] 的适配参数
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                });
        // Runs after AutoSize has been initialised, so the crash screen registration goes into the
        // live configuration.
        configureAutoSize();

        // Background crashes close the app silently. Foreground ones open an error screen with
        // details and a restart button, and a crash within 1000 ms of the previous one is not
        // routed to that screen again.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .trackActivities(false)
                .minTimeBetweenCrashesMs(1000)
                .apply();

        com.blankj.utilcode.util.Utils.init(instance);


        HttpUtils.getInstance().init(this);

        // Crash reports upload when this process carries the package name, or when the name cannot
        // be read from /proc and processName is null.
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        // 只在主进程上报
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
// 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
        // Selects the Ijk-based engine globally for GSYVideoPlayer.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        initPlaceholder();
        // OpenInstall is initialised only in the process named after the package; other processes
        // skip it.
        if (isMainProcess()) {
            Log.e("cje init", "----------OpenInstall----------");
            //OpenInstall初始化
            OpenInstall.init(getApplicationContext());
        }
    }

    private void initPlaceholder() {
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    //返回原始DividerDrawable
    public static RecyclerView.ItemDecoration getHorizontalDivider(@DrawableRes int drawableId) {
        // Built on the application instance, so it needs onCreate to have run; the given drawable
        // replaces the default divider.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(instance, DividerItemDecoration.HORIZONTAL);
        dividerDecoration.setDrawable(instance.getResources().getDrawable(drawableId));
        return dividerDecoration;
    }

    /**
     * Queues r to run later on the main thread, even when the caller is already on it.
     */
    public static void post(Runnable r) {
        getMainHandler().post(r);
    }

    public static RecyclerView.ItemDecoration getVerticalDivider(@DrawableRes int drawableId) {
        // Same as getHorizontalDivider but with VERTICAL orientation, for lists laid out top to
        // bottom.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(instance, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(instance.getResources().getDrawable(drawableId));
        return dividerDecoration;
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes. readLine keeps those NULs, and
            // trim removes them because NUL sorts below a space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty line comes back unchanged, and an empty file gives null.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closes the reader on every path, including after a successful return.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
