/*
 * Search-bar base over BaseActivity. getLayoutId supplies activity_base_search_title, and
 * initViews binds the search field, clear icon and back button, inflates getContentLayoutId() into
 * fllayout and then calls initData. A text watcher keeps the clear icon in step with the field's
 * contents, while the searching itself is left to subclasses working on searchEditText.
 */
package com.solbedor.yunzhuang.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

/**
 * 有搜索栏的activity的基类
 */
public abstract class BaseSearchTitleActivity extends BaseActivity {

    SuperTextView searchView;
    FrameLayout contentLayout;
    public EditText searchEditText;
    ImageView clearIcon;
    ImageView backButton;

    /**
     * Page counter of the search result lists, counting from 1.
     */
    protected int pageNo = 1;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        searchView = findViewById(R.id.tv_search);
        searchEditText = findViewById(R.id.et_content);
        contentLayout = findViewById(R.id.fllayout);
        clearIcon = findViewById(R.id.iv_close);
        backButton = findViewById(R.id.iv_back);

        // Setting "" fires afterTextChanged, which then hides the clear icon.
        clearIcon.setOnClickListener(__ -> searchEditText.setText(""));
        backButton.setOnClickListener(__ -> finish());

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text shows the clear icon. Empty text makes it INVISIBLE, which keeps
                // its space so the field does not shift. Until the first edit, the icon keeps the
                // visibility set in the layout.
                if (editable.toString().length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.INVISIBLE);
                }
            }
        });

        LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout);
        initData(savedInstanceState);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getContentLayoutId();

    /**
     * The null check covers calls made before initViews has bound the field.
     */
    public void setSearchHint(String hint) {
        if (searchEditText != null) {
            searchEditText.setHint(hint);
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_search_title;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }
}
