/*
 * Screen for writing a comment on an information item. The item id arrives as the "id" intent
 * extra. The title bar's right button hands etInputComment to CommonUtils.publishComment, and a
 * text watcher keeps an "n/200" counter under the input. ButterKnife.bind must run before
 * initInputCounter, which dereferences etInputComment.
 */
package com.solbedor.yunzhuang.ui.activities.community.recommend;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.release.AtEdittext;

/**
 * 资讯发表评论
 */
public class InformationCommentActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_inputComment)
    AtEdittext etInputComment;
    @BindView(R.id.iv_insertImg)
    ImageView ivInsertImg;
    @BindView(R.id.iv_insertIcon)
    ImageView ivInsertIcon;
    @BindView(R.id.iv_insertAt)
    ImageView ivInsertAt;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.st_inputCount)
    SuperTextView stInputCount;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_information_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // getStringExtra yields null when the extra is absent, and that null is passed to
        // publishComment unchanged.
        String informationId = getIntent().getStringExtra("id");
        setTitleBold("发评论", true);
        setRightButtonText("发送");
        // The lambda passes the edit text itself rather than a copy of its text, so the content
        // sent is whatever the box holds at tap time.
        findViewById(R.id.st_rightBtn).setOnClickListener(view -> {
            CommonUtils.publishComment(null, etInputComment, informationId, "1", "0");
        });
        initInputCounter();
    }

    /**
     * 显示输入个数监听
     */
    private void initInputCounter() {
        etInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                stInputCount.setText(str.length() + "/200");
                // For example, 199 characters show "199/200" in black and 200 show "200/200" in
                // red; this watcher only recolours and does not trim longer text.
                if (str.length() >= 200) {
                    stInputCount.setTextColor(getResources().getColor(R.color.red));
                } else {
                    stInputCount.setTextColor(getResources().getColor(R.color.font_black));
                }
            }
        });
    }

    @OnClick({R.id.iv_insertImg, R.id.iv_insertIcon, R.id.iv_insertAt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
