/*
 * Lets a user change their login password by entering a phone number, requesting a verification
 * code and typing a new password. Text watchers on the three inputs show or hide clear icons and
 * recompute whether the complete button is enabled. The click handler checks the phone number, and
 * on submit the password length, before either request is sent. Requesting a code starts a
 * 60-second countdown on the hint view and calls sendCheckCode. Completing calls
 * submitNewPassword, which on a 200 code clears the login flag, opens the login screen, posts
 * FinishActivityEvent and closes itself. Both requests run on the io scheduler, deliver on the
 * main thread and hand their Disposable to addDisposable.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.FinishActivityEvent;
import com.solbedor.yunzhuang.model.response.ModifyLoginPasswordBody;
import com.solbedor.yunzhuang.model.response.SendCheckCodeBody;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码界面
 */
public class AmendPasswordActivity extends BaseNormalTitleActivity {
    @BindView(R.id.et_inputPhone)
    EditText etInputPhone;
    @BindView(R.id.tv_hint)
    SuperTextView tvHint;
    @BindView(R.id.cl_inputPhone)
    ConstraintLayout clInputPhone;
    @BindView(R.id.et_inputCode)
    EditText etInputCode;
    @BindView(R.id.iv_closeCode)
    ImageView ivCloseCode;
    @BindView(R.id.cl_inputCode)
    ConstraintLayout clInputCode;
    @BindView(R.id.et_inputNewPassword)
    EditText etInputNewPassword;
    @BindView(R.id.iv_showPassword)
    ImageView ivShowPassword;
    @BindView(R.id.cl_inputNewPassword)
    ConstraintLayout clInputNewPassword;
    @BindView(R.id.st_complete)
    SuperTextView stComplete;
    /**
     * Clear button for the phone field, visible only while the trimmed phone text is non-empty.
     */
    @BindView(R.id.iv_phone_close)
    ImageView iv_phone_close;

    /**
     * Whether the new password is currently shown as plain text; only the iv_showPassword click
     * flips it, and starting at false means the first tap switches to plain text.
     */
    private boolean passwordVisible = false;
    /**
     * Null until the first code request; each request replaces the reference, and onDestroy
     * cancels whichever timer it holds.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_amend_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before bindTextWatchers, because the watchers are attached to the
        // bound fields, which are null until this call.
        ButterKnife.bind(this);

        setTitleText("修改密码");

        bindTextWatchers();

    }

    private void submitNewPassword() {
        String token = SPUtils.getInstance().getString("token");
        // The stored token goes with the trimmed phone, code and new password, which
        // JsonUtils.retrievePasswordBody turns into the request body.
        HttpClient.Builder.createRelease().modifyLoginPassword(token, JsonUtils.retrievePasswordBody(etInputPhone.getText().toString().trim(), etInputCode.getText().toString().trim(), etInputNewPassword.getText().toString().trim())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<ModifyLoginPasswordBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
                addDisposable(d);
            }

            @Override
            public void onNext(BaseInfo<ModifyLoginPasswordBody> info) {
                // Only code 200 counts as success; the server message is toasted in both branches,
                // so failures still show the server's reason.
                if (info.getCode() == 200) {
                    ToastUtils.showLong(info.getMsg());
                    // The login flag is cleared before the login screen starts, and
                    // FinishActivityEvent goes out to any EventBus subscribers before this screen
                    // finishes itself.
                    SPUtils.getInstance().put("user_login_status", false);
                    ActivityUtils.startActivity(new Intent(AmendPasswordActivity.this, LoginActivity.class));
                    FinishActivityEvent event = new FinishActivityEvent();
                    EventBus.getDefault().post(event);
                    AmendPasswordActivity.this.finish();
                } else {
                    ToastUtils.showLong(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava contract onComplete does not follow onError, so on failure
                // hideLoading here is not reached and loading state is left to onRequestError.
                onRequestError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    private void sendCheckCode() {
        // Sends the trimmed phone and the literal "2" to JsonUtils.checkCodeSendBody; success and
        // failure both just toast the server message, and the caller's countdown keeps running
        // either way.
        HttpClient.Builder.createRelease().sendCheckCode(JsonUtils.checkCodeSendBody(etInputPhone.getText().toString().trim(),"2")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<SendCheckCodeBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
                addDisposable(d);
            }

            @Override
            public void onNext(BaseInfo<SendCheckCodeBody> info) {
                if (info.getCode() == 200) {
                    ToastUtils.showLong(info.getMsg());
                } else {
                    ToastUtils.showLong(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                onRequestError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Only afterTextChanged does work in each watcher. The phone watcher toggles only its clear
     * icon, because updateCompleteButton never reads the phone field. The code and password
     * watchers both re-evaluate the button.
     */
    private void bindTextWatchers() {
        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input made only of spaces still hides the clear icon.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    iv_phone_close.setVisibility(View.GONE);
                } else {
                    iv_phone_close.setVisibility(View.VISIBLE);
                }
            }
        });
        etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivCloseCode.setVisibility(View.GONE);
                } else {
                    ivCloseCode.setVisibility(View.VISIBLE);
                }
                updateCompleteButton();
            }
        });
        etInputNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCompleteButton();
            }
        });
    }

    /**
     * 更新完成按钮的状态
     */
    private void updateCompleteButton() {
        // The button is enabled only when the untrimmed code is exactly 6 characters and the
        // trimmed password is 6 to 20 characters inclusive. For example, code "123456" with
        // password "abc12" (5) stays disabled, and with "abc123" (6) it enables. Equal shader
        // start and end colours give a solid fill with white text; the disabled state drops the
        // shader and greys the text.
        if (etInputCode.getText().toString().length() == 6 && etInputNewPassword.getText().toString().trim().length() >= 6 && etInputNewPassword.getText().toString().trim().length() <= 20) {
            stComplete.setEnabled(true);
            stComplete.setShaderEnable(true);
            stComplete.setShaderStartColor(Color.parseColor("#1CB3CA"));
            stComplete.setShaderEndColor(Color.parseColor("#1CB3CA"));
            stComplete.setShaderMode(SuperTextView.ShaderMode.TOP_TO_BOTTOM);
            stComplete.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            stComplete.setEnabled(false);
            stComplete.setEnabled(false);
            stComplete.setShaderEnable(false);
            stComplete.setTextColor(Color.parseColor("#9A9A9A"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching tvHint after the screen
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Receives clicks from the five views wired in the view binding and dispatches by view ID.
     */
    @OnClick({R.id.tv_hint, R.id.iv_closeCode, R.id.iv_showPassword, R.id.st_complete, R.id.iv_phone_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hint: //获取验证码
                //验证手机号是否输入
                if (TextUtils.isEmpty(etInputPhone.getText().toString().trim())) {
                    ToastUtils.showLong(R.string.phone_null);
                    return;
                }
                //验证手机号是否正确
                if (!Utils.isMobileNumber(etInputPhone.getText().toString().trim())) {
                    ToastUtils.showLong(R.string.phone_wrong);
                    return;
                }
                // Captured before the countdown greys the text, so onFinish can restore the
                // original colours, including any state-dependent ones.
                final ColorStateList hintColors = tvHint.getTextColors();
                // Runs for 60000 ms with a tick every 1000 ms. onTick rounds the remaining
                // seconds, so 59987 ms shows "60s" and 1400 ms shows "1s". Disabling tvHint blocks
                // another request until onFinish re-enables it.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvHint.setTextColor(Color.parseColor("#CCCCCC"));
                        tvHint.setEnabled(false);
                        tvHint.setText(Math.round(((double) millisUntilFinished / 1000)) + "s");
                    }

                    @Override
                    public void onFinish() {
                        tvHint.setTextColor(hintColors);
                        tvHint.setEnabled(true);
                        tvHint.setText(R.string.txt_getMsgCode_validate);
                    }
                }.start();
                // The countdown starts before the request is sent, so it runs even if the request
                // fails.
                sendCheckCode();
                break;
            case R.id.iv_closeCode:
                // Clearing the text fires the code watcher, which hides this icon and re-evaluates
                // the complete button.
                etInputCode.setText("");
                break;
            case R.id.iv_showPassword:
                // PasswordTransformationMethod masks the characters, while
                // HideReturnsTransformationMethod shows them as plain text. setSelection then puts
                // the cursor at the end of the trimmed text after the switch.
                if (passwordVisible) {
                    //隐藏明文
                    ivShowPassword.setImageResource(R.mipmap.img_shows);
                    etInputNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputNewPassword.setSelection(etInputNewPassword.getText().toString().trim().length());
                    passwordVisible = false;
                } else {
                    //显示明文
                    ivShowPassword.setImageResource(R.mipmap.img_show);
                    etInputNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etInputNewPassword.setSelection(etInputNewPassword.getText().toString().trim().length());
                    passwordVisible = true;
                }
                break;
            // Repeats the phone checks from the code request, because the phone can be edited
            // after a code was sent. The code length is checked only through the button's enabled
            // state.
            case R.id.st_complete:
                //验证手机号是否输入
                if (TextUtils.isEmpty(etInputPhone.getText().toString().trim())) {
                    ToastUtils.showLong(R.string.phone_null);
                    return;
                }
                //验证手机号是否正确
                if (!Utils.isMobileNumber(etInputPhone.getText().toString().trim())) {
                    ToastUtils.showLong(R.string.phone_wrong);
                    return;
                }
                // Uses the same 6 to 20 range as updateCompleteButton, so a 21-character password
                // is refused here with a toast.
                if (etInputNewPassword.getText().toString().trim().length() < 6 || etInputNewPassword.getText().toString().trim().length() > 20) {
                    ToastUtils.showLong(R.string.password_check);
                    return;
                }
                submitNewPassword();
                break;
            case R.id.iv_phone_close:
                // Setting empty text fires the phone watcher, which hides this clear icon again.
                etInputPhone.setText("");
                break;
            default:
                break;
        }
    }
}
