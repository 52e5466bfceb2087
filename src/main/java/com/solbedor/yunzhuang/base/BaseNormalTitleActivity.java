/*
 * Title-bar base over BaseActivity. It returns activity_base_normal_title from getLayoutId,
 * reports a title bar and non-full-screen content, and its initViews binds the bar views, wires
 * back to finish, inflates getContentLayoutId() into fllayout and then calls initData. The setters
 * reveal bar elements on demand. Each one checks for null because the views are bound only in
 * initViews, and none of them hides a view again.
 */
package com.solbedor.yunzhuang.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import me.grantland.widget.AutofitTextView;

/**
 * 有标题栏的activity的基类
 */
public abstract class BaseNormalTitleActivity extends BaseActivity {

    private ConstraintLayout mainLayout;
    /**
     * Holds the subclass content inflated from getContentLayoutId(); setContentBackground paints
     * this frame.
     */
    FrameLayout contentLayout;
    public ImageView whiteFoldIcon;
    public ImageView blackFoldIcon;
    public ImageView backButton;
    public ImageView collectIcon;
    AutofitTextView titleView;
    public SuperTextView rightButton;
    public SuperTextView rightTextView;
    public SuperTextView rightCommitButton;
    public ImageView shareButton;

    // List state of the title-bar screens, beside BaseActivity's: page counters counting from 1
    // (displayMode is the chat screens' history page) and comment orders.
    protected int page = 1;
    protected int displayMode = 1;
    protected String sortField = "like_count";
    protected String sortType = "like_count";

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
        contentLayout = findViewById(R.id.fllayout);
        collectIcon = findViewById(R.id.iv_collect);

        // Back finishes the activity directly; subclasses can replace this listener in initData.
        backButton.setOnClickListener(__ -> finish());

        LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout);
        // Subclass setup runs after the content layout is inflated, so its views are available.
        initData(savedInstanceState);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getContentLayoutId();

    // Request hooks of the form screens: a request shows the loading overlay when it starts and
    // hides it when it completes or fails; any failure message is the screen's own.
    protected void onRequestStart() {
        showLoading();
    }

    protected void onRequestComplete() {
        hideLoading();
    }

    protected void onRequestError() {
        hideLoading();
    }

    /**
     * Takes a color resource id such as R.color.white, not a packed color value, because it is
     * passed to getResources().getColor.
     */
    protected void setContentBackground(int color) {
        if (contentLayout != null) {
            contentLayout.setBackgroundColor(getResources().getColor(color));
        }
    }

    /**
     * The same resource-id rule as setContentBackground, applied to the whole title-bar shell
     * instead of the content frame.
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
     * 图标修改为search
     *
     * @param showSearchIcon
     */

    protected void setSearchIcon(boolean showSearchIcon) {
        // Passing false does nothing, so the icon is not hidden. Passing true makes the black fold
        // slot visible and replaces its image with the search icon.
        if (blackFoldIcon != null) {
            if (showSearchIcon) {
                blackFoldIcon.setVisibility(View.VISIBLE);
                blackFoldIcon.setImageResource(R.mipmap.search);
            }
        }
    }

    protected void showShareIcon() {
        if (shareButton != null) {
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    protected void showCollectIcon() {
        if (collectIcon != null) {
            collectIcon.setVisibility(View.VISIBLE);
        }
    }

    protected void showBlackFoldIcon() {
        if (blackFoldIcon != null) {
            blackFoldIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the text changes and the typeface stays as it was, so after setTitleBold(title, true)
     * the title remains bold.
     */
    protected void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     * @param isBold
     */
    protected void setTitleBold(String title, boolean isBold) {
        if (titleView != null) {
            titleView.setText(title);
            // isBold picks between the default bold and default normal typefaces, so a later call
            // with false resets a bold title.
            if (isBold) {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 设置右侧文字
     */
    protected void setRightText(String text) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
        }
    }

    /**
     * color is a resource id; the view is made visible as well.
     */
    protected void setRightTextColor(String text, int color) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
            rightTextView.setTextColor(getResources().getColor(color));
        }
    }

    /**
     * Same as setRightTextColor with R.color.black.
     */
    protected void setRightTextBlack(String text) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
            rightTextView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * The commit button is separate from rightButton and rightTextView, and each of the three
     * right-side views is shown on its own.
     */
    protected void setRightCommitText(String text) {
        if (rightCommitButton != null) {
            rightCommitButton.setVisibility(View.VISIBLE);
            rightCommitButton.setText(text);
        }
    }


    /**
     * radius is passed to SuperTextView.setCorner for the button's corners; the button is also
     * made visible.
     */
    protected void setRightButtonWithCorner(String text, int radius) {
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(text);
            rightButton.setCorner(radius);
        }
    }

    protected void setRightButtonText(String text) {
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(text);
        }
    }

    /**
     * BaseActivity hooks: this screen reports a title bar, uses the normal-title layout and does
     * not use full-screen content.
     */
    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_normal_title;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }
}
