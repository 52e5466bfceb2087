/*
 * Title-bar base built on BaseImmersiveActivity. It hands activity_new_base_normal_title to the
 * base onCreate, whose initViews call lands here. That call binds the bar views, wires back to
 * finish, inflates getContentLayoutId() into the fllayout frame and then calls initData.
 * Subclasses therefore supply the inner layout and do their setup in initData, with the title
 * views already bound.
 */
package com.solbedor.yunzhuang.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import me.grantland.widget.AutofitTextView;

/**
 * 有标题栏的activity的基类
 */
public abstract class BaseNewNormalTitleActivity extends BaseImmersiveActivity {

    private ConstraintLayout mainLayout;
    ImageView whiteFoldIcon;
    ImageView blackFoldIcon;
    ImageView backButton;
    ImageView collectIcon;
    AutofitTextView titleView;
    public SuperTextView rightButton;
    public SuperTextView rightTextView;
    public SuperTextView rightCommitButton;
    ImageView shareButton;
    FrameLayout contentLayout2;



    @Override
    protected void initViews(Bundle savedInstanceState) {
        mainLayout = findViewById(R.id.cl_mainLayout);
        whiteFoldIcon = findViewById(R.id.iv_whiteFold);
        blackFoldIcon = findViewById(R.id.iv_blackFold);
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        titleView = findViewById(R.id.tv_title);
        rightButton = findViewById(R.id.st_rightBtn);
        rightTextView = findViewById(R.id.st_right);
        rightCommitButton = findViewById(R.id.st_rightCommit);
        contentLayout2 = findViewById(R.id.fllayout);
        collectIcon = findViewById(R.id.iv_collect);

        // Back always finishes; a subclass that needs other back behavior must replace this
        // listener in initData.
        backButton.setOnClickListener(__ -> finish());

        LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout2);
        // initData runs after the content layout is inflated, so its views can be looked up by id.
        initData(savedInstanceState);
        StatService.start(this);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getContentLayoutId();

    /**
     * color is a color resource id, resolved through getResources().getColor, not a packed color
     * value.
     */
    protected void setRootBackground(int color) {
        if (mainLayout != null) {
            mainLayout.setBackgroundColor(getResources().getColor(color));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Overloads Activity.setTitle(CharSequence) rather than overriding it; a String argument picks
     * this version, which writes to the bar's title view.
     */
    protected void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void setTitleWithStyle(String title, boolean isBold) {
        if (titleView != null) {
            titleView.setText(title);
            if (isBold) {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_base_normal_title;
    }

    /**
     * Returning true makes the base hide the keyboard on touches outside a focused EditText.
     */
    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    /**
     * Returning false leaves the system font scale in effect in onResume.
     */
    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }


}
