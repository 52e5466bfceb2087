package com.solbedor.yunzhuang.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base activity for the title-bar, search-bar and vlog screens. It sets getLayoutId() as the
 * content view and then calls initViews, where subclasses find or bind their views. A loading
 * overlay (progressHud) lies over the content, and requests added through addDisposable are
 * cleared in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * WeChat API shared by the share and WeChat sign-in screens; whoever needs it first creates it.
     */
    public static IWXAPI wxApi;

    // Window settings a subclass may assign before calling super.onCreate, which reads them.
    /**
     * False skips the whole default window setup in onCreate: hiding the action bar and styling
     * the status bar.
     */
    protected boolean applyDefaultSetup = true;
    /**
     * False leaves the status bar as the theme draws it: onCreate neither colours it nor sets its
     * icon mode.
     */
    protected boolean statusBarEnabled = true;
    /**
     * False gives a screen that is not full screen statusBarColor instead of the default white.
     */
    protected boolean useDefaultStatusBar = true;
    /**
     * An ARGB colour (not a resource id), used only when useDefaultStatusBar is false.
     */
    protected int statusBarColor;

    // List state of the paged screens: each screen uses one of these names as its page counter
    // (pages count from 1) or its comment order ("like_count", "reply_count", "publish_time").
    protected int currentPage = 1;
    protected int pageIndex = 1;
    protected int pageNum = 1;
    protected int pageNumber = 1;
    protected String sortOrder = "like_count";

    /**
     * True until onDestroy; image loads that may end after the screen closed check it.
     */
    protected boolean canLoadImage = true;

    /**
     * The loading overlay over the whole content: a spinner with a status line in a dark box,
     * taking the touches while it shows. showLoading and hideLoading switch it; the chat screens
     * hand it to IMSendUtil, which shows it during an upload.
     */
    protected RelativeLayout progressHud;
    private TextView progressText;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable replacedRequest;

    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after getLayoutId() is the content view.
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * True when the layout has its own title bar: the status bar then gets dark icons.
     */
    protected abstract boolean hasTitleBar();

    /**
     * True when the content reaches under a transparent status bar.
     */
    protected abstract boolean isContentFullScreen();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (applyDefaultSetup) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            if (statusBarEnabled) {
                if (isContentFullScreen()) {
                    StatusBarUtil.setTransparent(this);
                } else if (useDefaultStatusBar) {
                    StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
                } else {
                    StatusBarUtil.setStatusBarColor(this, statusBarColor);
                }
                StatusBarUtil.setActivityLightMode(this, hasTitleBar());
            }
        }
        setContentView(getLayoutId());
        addProgressHud();
        ActivityUtil.getInstance().addActivity(this);
        ActivityUtil.putActivity(this, getClass());
        initViews(savedInstanceState);
    }

    /**
     * Lays the hidden loading overlay over the content view.
     */
    private void addProgressHud() {
        progressHud = new RelativeLayout(this);
        progressHud.setClickable(true);
        progressHud.setVisibility(View.GONE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(this));
        progressText = new TextView(this);
        progressText.setTextColor(Color.WHITE);
        progressText.setGravity(Gravity.CENTER);
        progressText.setText(R.string.network_loading);
        box.addView(progressText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressHud.addView(box, params);
        addContentView(progressHud, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the loading overlay with the network_loading text.
     */
    public void showLoading() {
        showLoading(getResources().getString(R.string.network_loading));
    }

    /**
     * Shows the loading overlay with status as its text; a second call only changes the text.
     */
    public void showLoading(String status) {
        if (progressHud == null || isFinishing()) {
            return;
        }
        progressText.setText(status);
        progressHud.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (progressHud != null) {
            progressHud.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps a request's subscription so that onDestroy can cancel it.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Keeps a request like addDisposable and cancels the one passed here before it, so that a
     * newer search replaces an older one still under way.
     */
    public void replaceDisposable(Disposable disposable) {
        if (replacedRequest != null) {
            replacedRequest.dispose();
        }
        replacedRequest = disposable;
        addDisposable(disposable);
    }

    @Override
    protected void onDestroy() {
        canLoadImage = false;
        disposables.clear();
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
