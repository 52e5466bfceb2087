/*
 * Lets the user write and save an answer to a question. initData reads questionId from the intent,
 * binds the EditText, and sets a "我的回答" (My answer) title with a "保存" (Save) button. Tapping the
 * button, unless it comes too soon after the last click, rejects blank text. Otherwise it sends
 * the answer, with token and user_id from SharedPreferences, on an io thread and handles the reply
 * on the main thread. A code of 200 closes the screen and posts two EventBus events; the server
 * message is toasted in every reply.
 */
package com.solbedor.yunzhuang.ui.activities.community.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.CircleMutualHelpDetailsEvent;
import com.solbedor.yunzhuang.model.events.ProblemFocusedRefresh;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的回答
 */
public class MineComeAnswerActivity extends BaseNormalTitleActivity {

    /**
     * Filled by ButterKnife.bind in initData, so it is null until that call.
     */
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Null if the intent carries no "questionId" extra; it is passed unchanged into the request
     * body.
     */
    private String questionId;

    private SuperTextView rightBtn;

    @Override
    protected void initData(Bundle savedInstanceState) {
        questionId = getIntent().getStringExtra("questionId");
        // Must run before the click listener can read etContent.
        ButterKnife.bind(this);
        setTitleText("我的回答");
        setRightButtonWithCorner("保存", 10);
        // Looked up by id after setRightButtonWithCorner so that the click handler can be attached
        // to that button.
        rightBtn = findViewById(R.id.st_rightBtn);
        rightBtn.setOnClickListener(view -> {
            // Nothing is sent while Utils.isFastClick() returns true.
            if (!Utils.isFastClick()) {
                // Whitespace-only input counts as empty because of trim(), yet the request below
                // sends the untrimmed text.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showLong("回答内容不能为空");
                    return;
                }
                // Token and user_id are read at tap time. subscribeOn(io) keeps the request off
                // the UI thread, and observeOn(mainThread) lets the callbacks call finish() and
                // show toasts.
                HttpClient.Builder.createJava()
                        .commitAnswer(SPUtils.getInstance().getString("token"), JsonUtils.answerCommitBody(questionId, etContent.getText().toString(), SPUtils.getInstance().getString("user_id")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseInfo info) {
                                // Any other code leaves the screen open with the typed text
                                // intact, but its message is still toasted.
                                if (info.getCode() == 200) {
                                    finish();
                                    // The events are posted after finish() is requested; finish()
                                    // does not return from this method, so the posts and the toast
                                    // still run.
                                    EventBus.getDefault().post(new CircleMutualHelpDetailsEvent());
                                    EventBus.getDefault().post(new ProblemFocusedRefresh());
                                }
                                ToastUtils.showLong(info.getMsg());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Fires for network or response-parsing failures; the screen stays
                                // open so the user can tap Save again.
                                ToastUtils.showLong("保存失败，请稍后重试");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mutual_help_write_answer;
    }
}
