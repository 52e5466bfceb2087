/*
 * Runs the phone-number sign-up screen: phone, password with confirmation, an SMS code, an
 * optional invitation code and an agreement checkbox. initViewState sets up a one-time guide
 * overlay, a pre-filled and locked invitation code, the agreement popup and two text watchers. The
 * code watcher enables the register button only when the code is exactly six characters long. The
 * code button starts a sixty-second countdown while it requests an SMS code. On register, the
 * click handler checks the fields in turn, opens the agreement popup if the box is unchecked, and
 * otherwise posts the form.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.ActivityUtil;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.pop.UserVerifyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseImmersiveActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_inputPhone)
    EditText etInputPhone;
    @BindView(R.id.cutline2)
    View cutline2;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_inputPassword)
    EditText etInputPassword;
    @BindView(R.id.et_inputPassword_qr)
    EditText etInputPasswordQr;
    @BindView(R.id.cutline)
    View cutline;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_inputCode)
    EditText etInputCode;
    @BindView(R.id.tv_hint)
    SuperTextView tvHint;
    @BindView(R.id.cutline3)
    View cutline3;
    @BindView(R.id.cb_text)
    AppCompatCheckBox cbText;
    @BindView(R.id.st_privacyPolicy)
    SuperTextView stPrivacyPolicy;
    @BindView(R.id.st_useragreement)
    SuperTextView stUseragreement;
    @BindView(R.id.ll_xy)
    LinearLayout llXy;
    @BindView(R.id.st_register)
    SuperTextView stRegister;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_closePhone)
    ImageView ivClosePhone;
    @BindView(R.id.iv_showPassword)
    ImageView ivShowPassword;
    @BindView(R.id.iv_showPassword_qr)
    ImageView ivShowPassword_qr;
    @BindView(R.id.et_invitation_code)
    EditText et_invitation_code;
    @BindView(R.id.iv_arrows)
    ImageView ivArrows;
    @BindView(R.id.st1)
    SuperTextView st1;
    @BindView(R.id.st2)
    SuperTextView st2;
    @BindView(R.id.v_shadow)
    View vShadow;
    @BindView(R.id.tv_agree)
    SuperTextView tvAgree;
    /**
     * Track whether each password field currently shows plain text. The eye-icon taps flip them.
     */
    private boolean passwordVisible = false;
    private boolean passwordQrVisible = false;
    /**
     * Opened when register is tapped while the agreement box is unchecked.
     */
    private UserVerifyPopup verifyPopup;
    /**
     * Holds the latest countdown so that onDestroy can cancel it. It stays null until a valid
     * phone number is submitted for a code.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initUi();
    }

    /**
     * 初始化ui
     */
    private void initUi() {
        initViewState();
    }

    private void initViewState() {
        // The stored isfirstcheck defaults to "0", so the shadow, arrow and hint over the
        // agreement row are shown until tapping the shadow stores "1".
        if (!SPUtils.getInstance().getString("isfirstcheck", "0").equals("1")) {
            vShadow.setVisibility(View.VISIBLE);
            ivArrows.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.VISIBLE);
            llXy.setBackground(getResources().getDrawable(R.drawable.bg_radius_xy));
        }

        // When a non-empty invitation_code is stored, the field is filled from the
        // install_invitation_code entry and then disabled so the user can't edit it.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("invitation_code"))) {
            et_invitation_code.setText(SPUtils.getInstance().getString("install_invitation_code") + "");
            et_invitation_code.setEnabled(false);
        }

        verifyPopup = new UserVerifyPopup(this);
        verifyPopup.setBackground(0);
        verifyPopup.setPopupGravity(Gravity.CENTER);
        verifyPopup.setClipChildren(false);
        verifyPopup.setShowAnimator(Utils.createShowAnimator(verifyPopup.getDisplayAnimateView(), verifyPopup.getHeight()));
        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the phone field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClosePhone.setVisibility(View.GONE);
                } else {
                    ivClosePhone.setVisibility(View.VISIBLE);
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
                // Exactly six characters enables the button with a top-to-bottom gradient and
                // white text. Any other length, such as 5 or 7, disables it and greys the text, so
                // register can only be tapped with a six-character code.
                if (s.toString().length() == 6) {
                    stRegister.setEnabled(true);
                    stRegister.setShaderEnable(true);
                    stRegister.setShaderStartColor(Color.parseColor("#1CB3CA"));
                    stRegister.setShaderEndColor(Color.parseColor("#48F0E1"));
                    stRegister.setShaderMode(SuperTextView.ShaderMode.TOP_TO_BOTTOM);
                    stRegister.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    stRegister.setEnabled(false);
                    stRegister.setEnabled(false);
                    stRegister.setShaderEnable(false);
                    stRegister.setTextColor(Color.parseColor("#9A9A9A"));
                }
            }
        });
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from updating tvHint after the screen is gone. The null check
        // covers the case where no code was ever requested.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.iv_back, R.id.iv_closePhone, R.id.st_useragreement, R.id.st_privacyPolicy, R.id.tv_hint, R.id.ll_xy, R.id.st_register, R.id.iv_showPassword, R.id.iv_showPassword_qr, R.id.tv_req_icode, R.id.v_shadow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_closePhone:
                etInputPhone.setText("");
                break;
            case R.id.v_shadow:
            case R.id.tv_req_icode:
                // v_shadow and tv_req_icode share one case and are told apart by checking the id
                // again.
                if (view.getId() == R.id.tv_req_icode) {
                    JumpUtil.openInvitationCodeWay(this);
                }
                if (view.getId() == R.id.v_shadow) {
                    // Storing "1" keeps the guide hidden on later visits, because initViewState
                    // shows it only when the value isn't "1".
                    SPUtils.getInstance().put("isfirstcheck", "1");
                    vShadow.setVisibility(View.GONE);
                    ivArrows.setVisibility(View.GONE);
                    tvAgree.setVisibility(View.GONE);
                    llXy.setBackground(null);
                }
                break;
            case R.id.iv_showPassword://查看密码
                if (!passwordVisible) {
                    //点击之后的状态是明文状态，应该显示可见的睁眼图标
                    ivShowPassword.setImageResource(R.mipmap.img_eye_o);
                    //设置EditText文本为可见的
                    etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                    // The cursor is placed at the trimmed text length. That is the end of the text
                    // unless it has spaces around it; for "abc " it lands at 3.
                    etInputPassword.setSelection(etInputPassword.getText().toString().trim().length());
                } else {
                    //点击之后的状态是显示的状态，所以应该切换成隐藏状态，并显示闭眼图标
                    ivShowPassword.setImageResource(R.mipmap.img_eye);
                    //设置EditText文本为隐藏的
                    etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                    etInputPassword.setSelection(etInputPassword.getText().toString().trim().length());
                }
                break;
            case R.id.iv_showPassword_qr://查看密码
                // Same toggle as above, for the confirmation field, with its own flag.
                if (!passwordQrVisible) {
                    //点击之后的状态是明文状态，应该显示可见的睁眼图标
                    ivShowPassword_qr.setImageResource(R.mipmap.img_eye_o);
                    //设置EditText文本为可见的
                    etInputPasswordQr.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordQrVisible = true;
                    etInputPasswordQr.setSelection(etInputPasswordQr.getText().toString().trim().length());
                } else {
                    //点击之后的状态是显示的状态，所以应该切换成隐藏状态，并显示闭眼图标
                    ivShowPassword_qr.setImageResource(R.mipmap.img_eye);
                    //设置EditText文本为隐藏的
                    etInputPasswordQr.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordQrVisible = false;
                    etInputPasswordQr.setSelection(etInputPasswordQr.getText().toString().trim().length());
                }
                break;
            case R.id.tv_hint://拿验证码
                // An empty phone and a badly formatted number both stop here with a toast. Only a
                // valid number starts the countdown and the request.
                if (TextUtils.isEmpty(etInputPhone.getText().toString().trim())) {
                    PushToast.getInstance().show("", "手机号不能为空");
                    return;
                } else if (!Utils.isMobileNumber(etInputPhone.getText().toString().trim())) {
                    PushToast.getInstance().show("", "手机号码输入有误");
                } else {
                    // 60000 ms with 1000 ms ticks. Example: a tick with 59987 ms left shows
                    // round(59.987) = "60s". Each tick keeps the button disabled, and onFinish
                    // re-enables it with the resend label. The timer starts before the request,
                    // whatever the request's result.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvHint.setTextColor(Color.parseColor("#CCCCCC"));
                            tvHint.setEnabled(false);
                            tvHint.setText(Math.round((double) millisUntilFinished / 1000) + "s");
                        }

                        @Override
                        public void onFinish() {
                            tvHint.setTextColor(Color.parseColor("#CCCCCC"));
                            tvHint.setEnabled(true);
                            tvHint.setText("重新发送");
                        }
                    }.start();
                    sendVerifyCode();//获取验证码
                }
                break;
            case R.id.st_useragreement://用户协议

                JumpUtil.openProtocol(this, 0);
                break;
            case R.id.st_privacyPolicy://隐私政策
                JumpUtil.openProtocol(this, 1);
                break;
            case R.id.ll_xy:
                // A tap anywhere on the agreement row flips the checkbox.
                cbText.setChecked(!cbText.isChecked());
                break;
            case R.id.st_register:
                // Checks run in this order: phone, non-empty password, password length 6–20 after
                // trim, matching confirmation, then agreement. The request is sent only after all of them pass. Code
                // length is enforced only through the button's enabled state.
                if (!Utils.isMobileNumber(etInputPhone.getText().toString().trim())) {
                    PushToast.getInstance().show("", "手机号输入有误");
                    return;
                }
                if (TextUtils.isEmpty(etInputPassword.getText().toString().trim())) {
                    PushToast.getInstance().show("", "输入的密码不能为空");
                    return;
                }
                if (etInputPassword.getText().toString().trim().length() < 6 || etInputPassword.getText().toString().trim().length() > 20) {
                    PushToast.getInstance().show("", "输入的密码长度必须在6-20位之间");
                    return;
                }
                // Both sides are trimmed before comparing, so "abc123 " matches "abc123".
                if (!etInputPassword.getText().toString().trim().equals(etInputPasswordQr.getText().toString().trim())) {
                    PushToast.getInstance().show("", "输入的密码不一致");
                    return;
                }
                if (!cbText.isChecked()) {
                    // An unchecked agreement opens the popup instead of a toast, and nothing is
                    // sent.
                    verifyPopup.showPopupWindow();
                    return;
                }
                register();
                break;
        }
    }

    private void register() {
        // Phone, code and password are sent trimmed. The invitation code is sent as typed.
        HttpClient.Builder.createJava().register(JsonUtils.registerBody(etInputPhone.getText().toString().trim(), etInputCode.getText().toString().trim(), etInputPassword.getText().toString().trim(), et_invitation_code.getText().toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(this, "", true) {
            @Override
            public void onSuccess(Object data, String responseBody) {
                try {
                    // On success, the server's response body is toasted and this activity is
                    // passed to ActivityUtil.removeActivity.
                    PushToast.getInstance().show("", responseBody);
                    ActivityUtil.getInstance().removeActivity(RegisterActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void showToast(int code, String responseBody) {
                // The base handling runs first, and then the body is also shown through PushToast.
                super.showToast(code, responseBody);
                PushToast.getInstance().show("", responseBody);
            }
        });
    }

    private void sendVerifyCode() {
        // Sends the trimmed phone number with a fixed "0" as the second argument. Success only
        // toasts the response, because the countdown is already running.
        HttpClient.Builder.createJava().sendCheckCode(JsonUtils.checkCodeSendBody(etInputPhone.getText().toString().trim(), "0")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(this, "", true) {

            @Override
            public void onSuccess(Object data, String responseBody) {
                try {
                    PushToast.getInstance().show("", responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
