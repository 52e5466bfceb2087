package com.solbedor.yunzhuang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.loading.SVProgressHUD;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;

/**
 * Base of the dialog-style screens (goods specifications, discount, location, ...). Unlike
 * BaseImmersiveActivity it sets getLayoutId() directly as the content view, with no loading
 * overlay around it, then calls initData.
 */
public abstract class BaseDialogImmersiveActivity extends AppCompatActivity {

    /**
     * Copied from isTouchInterceptable() in onCreate: true closes the keyboard when a touch goes
     * down outside the focused EditText.
     */
    protected boolean hideKeyboardOnTouch = true;

    /**
     * Created on the first showProgress.
     */
    private SVProgressHUD progressHud;

    protected abstract boolean isTouchInterceptable();

    /**
     * True makes the status bar transparent so the content reaches under it.
     */
    protected abstract boolean isImmersiveEnabled();

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        hideKeyboardOnTouch = isTouchInterceptable();
        if (isImmersiveEnabled()) {
            StatusBarUtil.setTransparent(this);
        }
        setContentView(getLayoutId());
        ActivityUtil.getInstance().addActivity(this);
        initData(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (hideKeyboardOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText && isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the loading HUD with the network_loading text.
     */
    protected void showProgress() {
        if (progressHud == null) {
            progressHud = new SVProgressHUD(this);
        }
        progressHud.showWithStatus(getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    protected void hideProgress() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    private boolean isTouchOutside(View v, MotionEvent event) {
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return event.getX() <= left || event.getX() >= left + v.getWidth()
                || event.getY() <= top || event.getY() >= top + v.getHeight();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
