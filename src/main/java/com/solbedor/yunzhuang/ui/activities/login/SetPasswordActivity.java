/*
 * Lets the user set an account password or leave this screen without setting one. initViews reads
 * the phone extra and installs a watcher that enables the complete button only while the trimmed
 * password is 6 to 15 characters long. It also records in shared preferences that a first
 * registration happened. Tapping complete checks the same range again, then sends the password
 * with the stored token on an IO thread and calls jumpToHome on the main thread when it succeeds.
 * The tv_jump button and the Back key call jumpToHome directly. jumpToHome opens a screen chosen
 * from a saved status and posts a HomeUpdateEvent.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseImmersiveActivity {
    @BindView(R.id.tv_jump)
    SuperTextView tvJump;
    @BindView(R.id.tv_login)
    TextView       tvLogin;
    @BindView(R.id.iv_code)
    ImageView      ivCode;
    @BindView(R.id.et_inputPwd)
    EditText       etInputPwd;
    @BindView(R.id.iv_closeCode)
    ImageView      ivCloseCode;
    @BindView(R.id.st_pwd_err)
    SuperTextView  stPwdErr;
    @BindView(R.id.st_complete)
    SuperTextView  stComplete;
    /**
     * True while etInputPwd shows plain text. It starts false (hidden), and only the iv_closeCode
     * branch toggles it.
     */
    boolean passwordVisible = false;
    /**
     * Filled from the member_phone extra in initViews. It is null if the intent has no such extra.
     */
    private String phoneNumber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Called from the binding's debounced listeners. The tapped view's id decides the branch.
     */
    @OnClick({R.id.iv_closeCode, R.id.st_complete, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump:
                jumpToHome();
                break;
            case R.id.iv_closeCode:
                // After each swap of the transformation method, the cursor is put at the length of
                // the trimmed text. With leading spaces, such as "  abcdef" (8 characters, 6 once
                // trimmed), it lands at index 6, inside the text rather than at its end.
                if (!passwordVisible) {
                    ivCloseCode.setImageResource(R.mipmap.img_eye_o);
                    etInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etInputPwd.setSelection(etInputPwd.getText().toString().trim().length());
                    passwordVisible = true;
                } else {
                    ivCloseCode.setImageResource(R.mipmap.img_eye);
                    etInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputPwd.setSelection(etInputPwd.getText().toString().trim().length());
                    passwordVisible = false;
                }
                break;
            case R.id.st_complete:
                // The range is checked again here. The button's enabled state changes only when
                // the text changes, so before the first edit it keeps whatever the layout set.
                // Only the trimmed text counts: "12345 " is 5 characters, so it shows a toast and
                // returns. Lengths 6 and 15 pass; 16 fails.
                int pwdLength = etInputPwd.getText().toString().trim().length();
                if (pwdLength < 6 || pwdLength > 15) {
                    PushToast.getInstance().show("", "输入的密码长度必须在6-15位");
                    return;
                }
                submitPassword();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press triggers jumpToHome before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            jumpToHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        phoneNumber = getIntent().getStringExtra("member_phone");
        addPasswordWatcher();
        // Written every time this screen initialises, whether or not a password is set afterwards.
        SPUtils.getInstance().put("is_first_register", true);
    }


    private void jumpToHome() {
        // The stored value, or SPUtils' default when the key is absent, is passed unchanged to
        // JumpUtil to choose which screen opens.
        int topicSettingStatus1 = SPUtils.getInstance().getInt("topicSettingStatus");
        JumpUtil.openMainOrPersonality(this, topicSettingStatus1);
        // Posted after the next screen has been asked to open, for any subscriber to
        // HomeUpdateEvent.
        EventBus.getDefault().post(new HomeUpdateEvent());
    }

    private void addPasswordWatcher() {
        etInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState(s.toString());
            }
        });
    }

    /**
     * Ignores its argument and measures the trimmed text of etInputPwd itself. Outside 6..15 the
     * button is disabled with no gradient. Inside the range it is enabled with a gradient from
     * #48F0E1 to #1CB3CA. The text stays white in both cases.
     */
    private void updateButtonState(String pwd) {
        int pwdLength = etInputPwd.getText().toString().trim().length();
        if (pwdLength < 6 || pwdLength > 15) {
            stComplete.setEnabled(false);
            stComplete.setShaderEnable(false);
            stComplete.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            stComplete.setEnabled(true);
            stComplete.setShaderEnable(true);
            stComplete.setShaderStartColor(Color.parseColor("#48F0E1"));
            stComplete.setShaderEndColor(Color.parseColor("#1CB3CA"));
            stComplete.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    private void submitPassword() {
        // The token saved in preferences goes with the request. The password is sent trimmed,
        // which matches the length check in onViewClicked.
        String token = SPUtils.getInstance().getString("token");
        HttpClient.Builder.createRelease()
                .setMemberPassword(token, JsonUtils.registerPasswordBody(etInputPwd.getText().toString().trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(SetPasswordActivity.this, "", true) {
                    @Override
                    public void onSuccess(Object result, String msg) {
                        // Exceptions thrown while leaving the screen are caught and printed, so
                        // they do not propagate out of onSuccess.
                        try {
                            jumpToHome();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showToast(int errorCode, String errorMessage) {
                        super.showToast(errorCode, errorMessage);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
