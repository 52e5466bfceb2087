/*
 * Base for vlog screens over BaseActivity. getLayoutId supplies activity_base_vlog, and initViews
 * binds the header row (back, user avatar, user name and more), inflates getContentLayoutId() into
 * fllayout and then calls initData. Only the back button gets a handler here, and it finishes the
 * activity.
 */
package com.solbedor.yunzhuang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Vlog页面的activity的基类
 */
public abstract class BaseVlogActivity extends BaseActivity {

    FrameLayout contentLayout;
    private ImageView backButton;
    private CircleImageView userHeaderView;
    private SuperTextView userNameView;
    private ImageView moreButton;

    /**
     * Handed to the comment loader in the place of a comment order; nothing sets it.
     */
    protected String hintText;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        contentLayout = findViewById(R.id.fllayout);
        backButton = findViewById(R.id.iv_back);
        userNameView = findViewById(R.id.st_userName);
        userHeaderView = findViewById(R.id.civ_userHeader);
        moreButton = findViewById(R.id.iv_more);


        backButton.setOnClickListener(__ -> finish());

        // Content is inflated before initData, so subclasses can find their views by id.
        LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout);
        initData(savedInstanceState);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getContentLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_vlog;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }
}
