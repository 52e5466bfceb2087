/*
 * Comment screen for a vlog video. It reads the target id and display name from the launching
 * Intent and shows the name in the input hint. On confirm it posts the text to the server through
 * HttpClient with RxJava. The request runs on the IO scheduler, and its result is delivered on the
 * main thread, where code 200 closes the screen. The server's message is toasted for every
 * response, and a fixed error string is shown on failure. Blank input is rejected locally with a
 * toast.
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.CommentCommitInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * vlog视频评论类
 */
public class VlogCommentActivity extends BaseActivity {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    @BindView(R.id.st_cancel)
    SuperTextView stCancel;
    /**
     * Taken from the "id" extra and passed as the first argument of commentCommitBody.
     */
    private String targetId;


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
        // Must run before editText is read below, or the field is still null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        targetId = intent.getStringExtra("id");
        editText.setHint("评论" + name + ":");

    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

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
     * 评论接口
     */
    private void submitComment() {
        // Trimmed only to test for blank input; the text actually sent is read again below.
        String content = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // The sent content keeps leading and trailing spaces, but each newline becomes a
            // space, so "a\nb" is sent as "a b".
            content = editText.getText().toString().replaceAll("\n", " ");
            // The token and user id are read from the default SPUtils store under "token" and
            // "user_id" each time a comment is submitted.
            HttpClient.Builder.createRelease()
                    .commitComment(SPUtils.getInstance().getString("token"), JsonUtils.commentCommitBody(targetId, "6", SPUtils.getInstance().getString("user_id"), content, "0", null, null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<CommentCommitInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            
                        }
                        @Override
                        public void onNext(BaseInfo<CommentCommitInfoBody> baseInfo) {
                            // Only code 200 closes the screen; any other code leaves the typed
                            // text in place for another attempt.
                            if (baseInfo.getCode() == 200) {
                               finish();
                            }
                            // Runs for every code and after finish(), so a success message still
                            // shows while the screen closes.
                            ToastUtils.showLong(baseInfo.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or conversion failures land here, and the screen stays open
                            // with the text kept.
                            ToastUtils.showLong(R.string.service_error);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            ToastUtils.showLong(R.string.comment_empty);
        }
    }
}
