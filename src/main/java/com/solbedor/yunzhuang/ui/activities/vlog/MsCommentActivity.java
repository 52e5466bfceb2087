/*
 * Shows a comment input screen for a target given in the launching Intent and submits the text
 * through CommonUtils.publishComment. initViews binds the views and reads the "name", "id" and
 * "type" extras. The name goes into the hint, while id and type are kept for submission. Cancel
 * closes the screen. Confirm submits only non-blank text and otherwise shows a toast.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.util.CommonUtils;

public class MsCommentActivity extends BaseActivity {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    @BindView(R.id.st_cancel)
    SuperTextView stCancel;
    /**
     * Taken from the "id" extra, or null if the Intent lacks it, and passed unchanged to
     * publishComment.
     */
    private String targetId;
    private String targetType;


    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vlog_comment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run before editText is used below, or the field is still null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        targetId = intent.getStringExtra("id");
        targetType = intent.getStringExtra("type");
        // A missing "name" extra makes string concatenation put the literal text null into the
        // hint.
        editText.setHint("评论" + name + ":");

    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    /**
     * Both buttons share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.st_cancel, R.id.st_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_cancel:
                finish();
                break;
            case R.id.st_sure:
                submitComment();
                break;
        }
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        String content = editText.getText().toString().trim();
        // Because of the trim, input of only spaces or newlines counts as empty.
        if (!TextUtils.isEmpty(content)) {
            // publishComment receives the EditText itself rather than the trimmed content, so it
            // reads the text on its own.
            CommonUtils.publishComment(MsCommentActivity.this, editText, targetId, targetType, "0");
        } else {
            ToastUtils.showLong(R.string.comment_empty);
        }
    }
}
