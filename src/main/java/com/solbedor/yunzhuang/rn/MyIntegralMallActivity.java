/*
 * Hosts a React Native screen, the RnIntegralMall component loaded from the bundled index.bundle
 * asset, and forwards lifecycle, back and menu keys to its ReactInstanceManager. JavaScript
 * requests arrive as EventBus string events posted by CustomModule, and they open Matisse or the
 * system camera or finish the activity. Picked or captured image paths go back onto EventBus as a
 * List<String> from onActivityResult, where CustomModule picks them up. The routerName and
 * jf_entry extras are read before the React instance is built, since getReactPackages hands them
 * to AndroidReactPackage.
 */
package com.solbedor.yunzhuang.rn;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.BV.LinearGradient.LinearGradientPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.solbedor.yunzhuang.rn.reactnative.AndroidReactPackage;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyIntegralMallActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    /**
     * routerName and jfEntry come from the launching intent, and imagePath holds the file the
     * camera writes to until its result returns.
     */
    private String routerName, jfEntry, imagePath;
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    private File imageFile;//相机拍摄的图片
    public static Uri cameraUri;

    // 图库选择请求码
    private final int requestCodePicker = 2000;
    private int maxSelect = 9;

    private int selectedCount = 0;

    private int retryCount = 0;
    private int pageIndex = 0;

    private List<String> selectedPaths = new ArrayList<>();
    private String pendingPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        setLightStatusBar(true);
        StatusBarUtil.initStatusBar(this);
        ActivityUtil.getInstance().addActivity(this);
        EventBus.getDefault().register(this);// 注册
        String memberId = getIntent().getStringExtra("memberId");
        routerName = getIntent().getStringExtra("routerName");
        // Unlike the two lines above, this dereferences getExtras(), so the launching intent must
        // carry at least one extra; a missing jf_entry key falls back to an empty string.
        jfEntry = getIntent().getExtras().getString("jf_entry", "");

        Log.e("xyz>>> memberId", "" + memberId);
        Log.e("xyz>>> routerName", "" + routerName);
        Log.e("xyz>>> jf_entry", "" + jfEntry);
        reactRootView = new RNGestureHandlerEnabledRootView(this);
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setCurrentActivity(this)
                .setBundleAssetName("index.bundle")
                .setJSMainModulePath("index")
                .addPackage(new MainReactPackage())
                .addPackages(getReactPackages())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        reactRootView.startReactApplication(reactInstanceManager, "RnIntegralMall", null);
        setContentView(reactRootView);


    }

    /**
     * 开启照相机
     */
    private void openCamera() {
        // The photo goes to the root of external storage under a millisecond-timestamp name, so
        // each shot gets a new file, and imagePath is kept for onActivityResult.
        imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        imageFile = new File(imagePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 第二参数是在manifest.xml定义 provider的authorities属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String chanelId = Utils.getMetaDataValue(MyIntegralMallActivity.this, "UMENG_CHANNEL");
            String authorities = "com.solbedor.yunzhuang.fileprovider";
            // The channel meta-data value picks the provider authority, which has to match a
            // provider declared in the manifest; a channel not listed keeps the default authority.
            switch (chanelId) {
                case "test":
                    authorities = "com.solbedor.yunzhuang.fileprovider";
                    break;
                case "demo":
                    authorities = "com.solbedor.qc.fileprovider";
                    break;
                case "qczx":
                    authorities = "com.solbedor.qczx.fileprovider";
                    break;
            }
            cameraUri = FileProvider.getUriForFile(this, authorities, imageFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraUri = Uri.fromFile(imageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, 1);
    }

    protected void setLightStatusBar(boolean isLightStatusBar) {
        // Only from Android M on, the status bar is painted white and the light flag turns its
        // icons dark so they stay visible. The flag is set or cleared without touching other
        // visibility bits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isLightStatusBar) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results post nothing, so the JavaScript side gets no paths.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodePicker) { // 点击选择视频/图片
                // 通过 Matisse.obtainPathResult() 获取到 path 集合。
                List<String> selectList = Matisse.obtainPathResult(data);
                // The selected paths are posted as a List<String>, and CustomModule's List
                // subscriber sends the first one as a picture chat message.
                EventBus.getDefault().post(selectList);

            } else if (requestCode == 1) {
                //得到返回路径
                List<String> selectList = new ArrayList<>();
                // The camera writes to the EXTRA_OUTPUT file, so the path saved in openCamera is
                // used instead of the returned intent. It is wrapped in a one-element list to
                // match the picker's event type.
                selectList.add(imagePath);
                Log.e("xyz>>> path", "" + imagePath);
                EventBus.getDefault().post(selectList);
            }

        }
    }

    /**
     * 返回键交给RN处理
     */
    @Override
    public void onBackPressed() {
        // React Native gets the back press first. When JavaScript does not handle it, the manager
        // calls invokeDefaultOnBackPressed, which falls back to the normal activity behavior.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tear-down runs in order: host destroy, unmount the root view, then destroy the instance.
        // Unregistering from EventBus stops string events from reaching a finished activity.
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 使MENU按键在RN中生效
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    /**
     * Receives every String posted on EventBus, on the main thread. Only the three RN_ commands
     * posted by CustomModule act, and any other string is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPicker(String message) {
        Log.e("xyz>>>", "" + message);

        if ("RN_openPicker".equals(message)) {
            // Matisse is started with requestCodePicker, so its result is handled by the picker
            // branch of onActivityResult.
            ImageUtils.openImagePicker(this, MimeType.ofAll(), requestCodePicker, false, false, 1);
        } else if ("RN_openCamera".equals(message)) {
            openCamera();
        } else if ("RN_goback_native".equals(message)) {
            finish();
        }

    }

    /**
     * Called from onCreate after routerName and jfEntry are set, so AndroidReactPackage receives
     * the intent values rather than nulls.
     */
    protected List<ReactPackage> getReactPackages() {
        return Arrays.<ReactPackage>asList(
                new RNGestureHandlerPackage(),
                new AsyncStoragePackage(),
                new LinearGradientPackage(),
                new SvgPackage(),
                new VectorIconsPackage(),
                new AndroidReactPackage(routerName, jfEntry)
        );
    }

}
