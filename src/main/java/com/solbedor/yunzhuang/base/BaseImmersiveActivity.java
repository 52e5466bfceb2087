/*
 * Base for full-screen activities. onCreate sets the shared activity_base shell, reads the touch
 * and font hooks, hides the action bar and registers the activity with ActivityUtil. It then
 * inflates the subclass layout from getLayoutId() into the viewContent frame and only after that
 * calls initViews, so subclass views exist when initViews runs. Resume and pause pair the
 * registration of one static connectivity receiver with Baidu StatService page tracking, and
 * resume can pin the font scale to 1.0. The activity is also an AMap location listener that writes
 * each good fix into SPUtils, where startLocationUpload reads the coordinates for its upload.
 */
package com.solbedor.yunzhuang.base;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.NetBroadcastReceiver;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.loading.SVProgressHUD;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PublishToast;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseImmersiveActivity extends AppCompatActivity implements AMapLocationListener {
    /**
     * Static, so every instance of every subclass shares one receiver; onResume creates it on
     * first use and registers it, and onPause unregisters it.
     */
    public static NetBroadcastReceiver netReceiver;

    private CompositeDisposable mDisposables;
    protected boolean hideKeyboardOnTouch = true;
    /**
     * Default only; onCreate replaces it with isFontScaleFixed(), and onResume reads it.
     */
    protected boolean fixFontScale = true;
    protected String likeCountKey = "like_count";
    /**
     * True from onAttachedToWindow until onDetachedFromWindow.
     */
    protected boolean attachedToWindow = false;
    private SpinKitView spinKitView;
    public RelativeLayout rootLayout;
    private ConstraintLayout progressLayout;
    private ContentLoadingProgressBar loadingProgress;
    private SuperTextView progressText;
    SVProgressHUD progressHud;
    private FrameLayout contentLayout;
    protected int displayMode = 1;
    protected final int firstRequestCode = 2000;
    protected final int secondRequestCode = 2001;
    protected boolean statusBarDarkText = false;
    protected boolean immersiveStatusBar = true;
    /**
     * -1 is the "no color" value that applyStatusBar turns into the white resource.
     */
    protected int statusBarColor = -1;

    protected abstract boolean isTouchInterceptable();

    protected abstract boolean isFontScaleFixed();

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * On M and later with immersiveStatusBar set, the color argument is ignored and the bar
     * becomes transparent with dark icons. Otherwise color is painted, with -1 meaning the white
     * resource; for example, applyStatusBar(-1) on an older device gives a white bar.
     */
    public void applyStatusBar(int color) {
        if (this.immersiveStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                StatusBarUtil.setActivityLightMode(this, true);
                StatusBarUtil.setWindowLightMode(this.getWindow(), true);
                StatusBarUtil.setTransparent(this);
            } else if (color != -1) {
                StatusBarUtil.setStatusBarColor(this, color);
            } else {
                StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
            }
        } else if (color != -1) {
            StatusBarUtil.setStatusBarColor(this, color);
        } else {
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Empty hook. onRequestPermissionsResult calls it after the framework handling, so subclasses
     * override it to react to grants.
     */
    public void handlePermissionResult(final int requestCode, @NonNull final int[] grantResults) {
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // The field is overwritten from isTouchInterceptable() in onCreate, so assigning it before that has
        // no effect.
        if (this.hideKeyboardOnTouch) {
            // The keyboard check runs once per gesture, at finger down.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a focused EditText can trigger hiding. isTouchOutsideEditText returns false
                // for null or for other views, so v is non-null wherever it is used below.
                final View v = this.getCurrentFocus();
                if (this.isTouchOutsideEditText(v, ev)) {
                    final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // The keyboard is hidden first and the touch is still dispatched normally, so
                // tapping a button outside the field also performs its click.
                return super.dispatchTouchEvent(ev);
            }
            // Later events of the gesture skip the keyboard check and take the same
            // window-then-onTouchEvent path that the framework's own dispatch uses.
            return this.getWindow().superDispatchTouchEvent(ev) || this.onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachedToWindow = true;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shell layout must be set before the findViewById calls below; the subclass layout
        // goes into its viewContent frame later.
        setContentView(R.layout.activity_base);
        spinKitView = findViewById(R.id.spin_kit);
        rootLayout = findViewById(R.id.rlLayout);
        progressLayout = findViewById(R.id.cl_progress);
        loadingProgress = findViewById(R.id.loading_progress);
        progressText = findViewById(R.id.st_progress);
        contentLayout = findViewById(R.id.viewContent);

        // The spin view gets a fading-circle sprite, and the progress bar's drawable is multiplied
        // with colorSkeleton.
        spinKitView.setIndeterminateDrawable(SpriteFactory.create(Style.FADING_CIRCLE));
        loadingProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorSkeleton), PorterDuff.Mode.MULTIPLY);
        PushToast.getInstance().init(this);
        PublishToast.getInstance().init(this);
        // Both hooks are abstract, so every subclass must decide them; they are read once per
        // creation.
        this.hideKeyboardOnTouch = this.isTouchInterceptable();
        this.fixFontScale = this.isFontScaleFixed();
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }
        // On M and later this makes the bar white with dark icons before
        // StatusBarUtil.initStatusBar runs.
        this.setLightStatusBar(true);

        StatusBarUtil.initStatusBar(this);
        ActivityUtil.getInstance().addActivity(this);
        ActivityUtil.putActivity(this, this.getClass());
        // The subclass layout is inflated into contentLayout before initViews, so initViews can
        // find its views by id.
        LayoutInflater.from(this).inflate(this.getLayoutId(), this.contentLayout);
        initViews(savedInstanceState);
        StatService.start(this);
    }

    /**
     * The view's bounds from getLocationInWindow are compared with the event's window coordinates,
     * and the edges count as outside. For example, an EditText at left 100 with width 200 spans
     * 100 to 300: x = 100 or x = 300 returns true, while x = 150 with y inside returns false.
     */
    private boolean isTouchOutsideEditText(final View v, final MotionEvent event) {
        if (v != null && v instanceof EditText) {
            final int[] location = {0, 0};
            v.getLocationInWindow(location);
            final int left = location[0];
            final int top = location[1];
            final int bottom = top + v.getHeight();
            final int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Disposes the Rx subscriptions held in mDisposables, and skips when the composite was
        // never created or is already disposed.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        // Removal happens before super.onDestroy and matches the addActivity call in onCreate.
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attachedToWindow = false;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // For key code 4 the activity leaves the ActivityUtil registry and finishes; the
        // superclass still receives the key afterwards.
        if (keyCode == 4) {
            ActivityUtil.getInstance().removeActivity(this);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only a fix with error code 0 is stored; a null or failed fix leaves the previous
            // values in SPUtils.
            if (aMapLocation.getErrorCode() == 0) {
                int locationType = aMapLocation.getLocationType();

                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String address = aMapLocation.getAddress();
                double speed = aMapLocation.getSpeed();
                // The reported speed is multiplied by 3.6 before it is stored; for example, 5.0
                // becomes 18.0.
                speed = speed * 3.6;
                // The _switch copies are written only while MainApplication's enabled flag is
                // false, so they keep the last position from that time.
                if(!MainApplication.getInstance().enabled){
                    SPUtils.getInstance().put("latitude_switch",latitude+"");
                    SPUtils.getInstance().put("longitude_switch",longitude+"");
                }
                // Values are stored as strings by concatenation, so 30.25 becomes "30.25";
                // startLocationUpload reads them back with getString.
                SPUtils.getInstance().put("latitude", latitude + "");
                SPUtils.getInstance().put("longitude", longitude + "");
                SPUtils.getInstance().put("location_address", address);
                SPUtils.getInstance().put("user_speed", speed + "");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registerReceiver call in onResume on the shared static receiver.
        unregisterReceiver(netReceiver);
        StatService.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (netReceiver == null) {
            netReceiver = new NetBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // A new filter for connectivity changes is built and registered on every resume.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netReceiver, filter);
        if (this.fixFontScale) {
            Resources res = this.getResources();
            Configuration config = res.getConfiguration();
            // Resets fontScale on the Resources configuration, so a system scale of 1.3 becomes
            // 1.0 and text sizes ignore the system font setting.
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        StatService.onResume(this);
    }

    /**
     * With active true, the light-status-bar flag is ORed into the current visibility bits; with
     * false, only that bit is cleared, so other flags stay as they were. The bar is painted white
     * either way, and below M nothing happens.
     */
    protected void setLightStatusBar(boolean active) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            this.getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
            if (decor != null) {
                int vis = decor.getSystemUiVisibility();
                if (active) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(vis);
            }
        }

    }

    /**
     * 开启定位
     */
    protected void startLocationUpload(final boolean showToast) {
        // With showToast false the method does nothing: no location request and no upload.
        if (showToast) {
            // Location fixes arrive later in onLocationChanged. The upload below reads latitude
            // and longitude from SPUtils straight away, so it sends the last stored fix rather
            // than the one requested here. It runs on the io scheduler and is observed on the main
            // thread.
            MapUtils.getLocationClient(this,5000).setLocationListener(this);
            // 定位上传
                        HttpClient.Builder.createRelease()
                                .uploadMemberLocation(SPUtils.getInstance().getString("token"),
                                        JsonUtils.nearbyLocationMemberBody(SPUtils.getInstance().getString("latitude"),
                                                SPUtils.getInstance().getString("longitude"),
                                                SPUtils.getInstance().getString("user_id")))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseNodataInfo>() {
                                    // All four callbacks are empty, so the server response and any
                                    // error are dropped.
                                    @Override
                                    public void onNext(BaseNodataInfo baseInfo) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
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

    /**
     * activity must be assigned before run(), which shows progressHud with the network_loading
     * text and the Clear mask type.
     */
    static class ShowLoadingRunnable implements Runnable {
        BaseImmersiveActivity activity;

        @Override
        public void run() {
            activity.progressHud.showWithStatus(activity.getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
        }
    }
}
