/*
 * Collects a three-field feedback form and posts it to the server. A Timer started from initData
 * fires every 500 ms after a one-second delay and posts an empty Message to a Handler. The Handler
 * re-checks the form and switches the save button between an enabled gradient look and a grey
 * disabled look. Pressing save first checks the phone field, then submits the user id, content,
 * phone and code with the stored token. A 200 reply shows a centred custom toast and closes the
 * screen, and onDestroy cancels the Timer so polling stops with the activity.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class FeedbackActivity extends BaseNormalTitleActivity {


    @BindView(R.id.et_inputCode)
    EditText etInputCode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_inputContent)
    EditText etInputContent;
    @BindView(R.id.iv_closes)
    ImageView ivCloses;
    @BindView(R.id.et_inputPhone)
    EditText etInputPhone;
    @BindView(R.id.iv_closess)
    ImageView ivClosess;
    @BindView(R.id.st_save)
    SuperTextView stSave;

    /**
     * Starts the periodic form check. It is called once, from initData, because a TimerTask can be
     * scheduled only once and a second schedule call would throw IllegalStateException.
     */
    private void startStatusPolling() {
        scheduleStatusTimer();
    }

    /**
     * One timer is shared by scheduleStatusTimer and cancelStatusTimer. Its thread is not the UI
     * thread, so the task only posts a message instead of touching views.
     */
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // The message carries no data; its arrival alone triggers a re-check on the handler's
            // thread.
            Message message = new Message();
            handler.sendMessage(message);
        }
    };
    // Enables the save button only while the required fields are filled in
    android.os.Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
           // Runs on the thread that created the handler, which is the activity's main thread, so
           // view changes are allowed here. The button is restyled on every tick, about twice a
           // second, even when validity has not changed.
           if (isFormValid()){
               stSave.setEnabled(true);
               stSave.setShaderEnable(true);
               stSave.setShaderStartColor(Color.parseColor("#1CB3CA"));
               stSave.setShaderEndColor(Color.parseColor("#00C2C9"));
               stSave.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
               stSave.setTextColor(Color.parseColor("#FFFFFF"));
           }else {
               // Disabling also switches the shader off, so only the grey text colour remains.
               stSave.setEnabled(false);
               stSave.setShaderEnable(false);
               stSave.setTextColor(Color.parseColor("#9A9A9A"));
           }
        }
    };

    /**
     * Only the code and content fields count; the phone field is left out here and checked only
     * when save is pressed. Example: code "A1", content "hi" and an empty phone give true.
     */
    public boolean isFormValid() {
        return !TextUtils.isEmpty(etInputCode.getText().toString()) &&

                !TextUtils.isEmpty(etInputContent.getText().toString());

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelStatusTimer();
    }

    @OnClick({R.id.iv_close, R.id.iv_closes, R.id.iv_closess,R.id.st_save})
    public void onViewClicked(View view) {
        // Each close icon clears only the field next to it; the next timer tick, within about 500
        // ms, restyles the button.
        switch (view.getId()) {
            case R.id.iv_close:
                etInputCode.setText("");
                break;
            case R.id.iv_closes:
                etInputContent.setText("");
                break;
            case R.id.iv_closess:
                etInputPhone.setText("");
                break;
            case R.id.st_save:

                // The phone is trimmed first; if Utils.isMobileNumber rejects it, the long toast
                // appears and nothing is sent.
                String etPhoneStr = etInputPhone.getText().toString().trim();
                if (!Utils.isMobileNumber(etPhoneStr)) {
                    ToastUtils.showLong(R.string.phone_wrong);
                    return;
                }

            // The request runs on the io scheduler and its result is observed on the main thread,
            // so onNext can show toasts and call finish. The body takes the user id, content,
            // phone and code in that order, each trimmed.
            HttpClient.Builder.createRelease().submitFeedback(
                    SPUtils.getInstance().getString("token"),
                    JsonUtils.feedbackBody(SPUtils.getInstance().getString("user_id"),etInputContent.getText().toString().trim(),etInputPhone.getText().toString().trim(),etInputCode.getText().toString().trim()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // onRequestStart and addDisposable are base-class hooks; passing the
                            // Disposable hands the request over to that base class's tracking.
                            onRequestStart();
                            FeedbackActivity.this.addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseInfo info) {
                            // Code 200 is the only success case. Any other code shows the server's
                            // message and keeps the form open.
                            if (info.getCode() == 200) {
                                Toast toast = new Toast(getApplicationContext());

                                View toastView = LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.popup_feedback_success, null);

                                toast.setView(toastView);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                                finish();
                            } else {
                                ToastUtils.showLong(info.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a transport error only onRequestError runs, and the form keeps
                            // its text so it can be sent again.
                            onRequestError();
                        }

                        @Override
                        public void onComplete() {
                            onRequestComplete();
                        }
                    });

                break;
        }
    }

    public void scheduleStatusTimer() {
        timer.schedule(timerTask, 1000, 500);
    }

    /**
     * Cancelling the Timer also discards its scheduled task, and any later schedule call on it
     * throws, so polling cannot restart in this instance.
     */
    public void cancelStatusTimer() {
        timer.cancel();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are bound before polling starts, so the handler never reads unbound fields.
        setTitleText("意见反馈");
        ButterKnife.bind(this);
        startStatusPolling();

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }


}
