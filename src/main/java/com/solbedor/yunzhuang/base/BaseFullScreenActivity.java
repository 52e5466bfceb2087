package com.solbedor.yunzhuang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.solbedor.yunzhuang.util.ActivityUtil;

/**
 * Base activity for the camera and recording screens. When fullScreen is set (subclasses set it
 * before super.onCreate) the window hides the status bar. getContentLayoutId() becomes the content
 * view, then initData runs.
 */
public abstract class BaseFullScreenActivity extends AppCompatActivity {

    /**
     * Read once in onCreate; later changes have no effect.
     */
    protected boolean fullScreen = false;

    protected abstract int getContentLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getContentLayoutId());
        ActivityUtil.getInstance().addActivity(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
