package com.solbedor.yunzhuang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Base activity for the title-bar, search-bar and vlog screens. It sets getLayoutId() as the
 * content view and then calls initViews, where subclasses find or bind their views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * WeChat API shared by the share and WeChat sign-in screens; whoever needs it first creates it.
     */
    public static IWXAPI wxApi;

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
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (isContentFullScreen()) {
            StatusBarUtil.setTransparent(this);
        } else {
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        }
        StatusBarUtil.setActivityLightMode(this, hasTitleBar());
        setContentView(getLayoutId());
        ActivityUtil.getInstance().addActivity(this);
        ActivityUtil.putActivity(this, getClass());
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
