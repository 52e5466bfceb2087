/*
 * Runs a phone-and-password sign-in screen. The phone field comes pre-filled from the
 * "member_phone" intent extra when present, and it decides whether the login button is enabled.
 * The password field can switch between masked and plain text. Clicks from the bound views all
 * arrive in onViewClicked, which checks the password length before login() sends the phone, the
 * password and device details to the server on an I/O thread. A successful reply is parsed into a
 * LoginBody, stored, announced with a HomeUpdateEvent and followed by navigation, while a rejected
 * reply reveals the error label under the password, which the next password edit hides again.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.model.request.LoginDeviceInfoBody;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.DataKeeper;
import com.solbedor.yunzhuang.util.DeviceInfoModelUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.pop.UserVerifyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PasswordLoginActivity extends BaseImmersiveActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_inputPhone)
    EditText etInputPhone;
    @BindView(R.id.iv_closePhone)
    ImageView ivClosePhone;
    @BindView(R.id.cutline)
    View cutline;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_inputCode)
    EditText etInputCode;
    @BindView(R.id.iv_closeCode)
    ImageView ivCloseCode;
    @BindView(R.id.cutline2)
    View cutline2;
    @BindView(R.id.st_findPassword)
    SuperTextView stFindPassword;
    @BindView(R.id.st_login)
    SuperTextView stLogin;
    @BindView(R.id.cb_text)
    AppCompatCheckBox cbText;
    @BindView(R.id.st1)
    SuperTextView st1;
    @BindView(R.id.st_useragreement)
    SuperTextView stUseragreement;
    @BindView(R.id.st2)
    SuperTextView st2;
    /**
     * Shown by showToast when the server rejects the login; hidden on success and on every
     * password edit.
     */
    @BindView(R.id.st_pwd_err)
    SuperTextView st_pwd_err;

    /**
     * Displays the pre-filled phone with a "+86 " prefix; left as the layout defines it when no
     * phone extra is given.
     */
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_codelogin)
    TextView tv_codelogin;
    @BindView(R.id.st_privacyPolicy)
    SuperTextView stPrivacyPolicy;
    private UserVerifyPopup userVerifyPopup;
    /**
     * Read once from the "member_phone" extra and possibly null; it is forwarded unchanged to the
     * code-login and recovery screens even if the user later edits the phone field.
     */
    private String memberPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must come first: every view field used below is null until binding fills it.
        ButterKnife.bind(this);
        memberPhone = getIntent().getStringExtra("member_phone");
        // With no extra, the phone field stays empty and updateLoginState is not called here, so
        // the login button keeps its layout state.
        if (!TextUtils.isEmpty(memberPhone)) {
            tv_mobile.setText("+86 " + memberPhone);
            // The text watcher is attached later in initViews(), so this setText does not trigger
            // it; that is why updateLoginState is called explicitly on the next line.
            etInputPhone.setText(memberPhone);
            updateLoginState(memberPhone);
        }
        initViews();
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    private void initViews() {
        // setFlags replaces the paint's whole flag set with just the underline flag.
        tv_codelogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        StringUtils.setAgreementText(this, st1);
        userVerifyPopup = new UserVerifyPopup(this);
        userVerifyPopup.setBackground(0);
        userVerifyPopup.setPopupGravity(Gravity.CENTER);
        userVerifyPopup.setClipChildren(false);
        // The show animation is built from the popup's display view and its height as they stand
        // at this point.
        userVerifyPopup.setShowAnimator(Utils.createShowAnimator(userVerifyPopup.getDisplayAnimateView(), userVerifyPopup.getHeight()));

        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the clear icon and the login button on every edit, including the
                // empty string set by the phone clear icon.
                updateLoginState(s.toString());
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
                if (TextUtils.isEmpty(s.toString())) {
                    ivCloseCode.setVisibility(View.VISIBLE);
                } else {
                    ivCloseCode.setVisibility(View.VISIBLE);
                }
                // Any password edit hides the error label left by a failed login.
                st_pwd_err.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The clear icon follows emptiness alone, while the button is enabled with a gradient only
     * when Utils.isMobileNumber accepts the text; an empty or partly typed number leaves it
     * disabled and unshaded, and the text stays white in both states.
     */
    private void updateLoginState(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ivClosePhone.setVisibility(View.GONE);
        } else {
            ivClosePhone.setVisibility(View.VISIBLE);
        }
        if (Utils.isMobileNumber(phone)) {
            stLogin.setEnabled(true);
            stLogin.setShaderEnable(true);
            stLogin.setShaderStartColor(Color.parseColor("#48F0E1"));
            stLogin.setShaderEndColor(Color.parseColor("#1CB3CA"));
            stLogin.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            stLogin.setEnabled(false);
            stLogin.setShaderEnable(false);
            stLogin.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Sends the request on Schedulers.io() and delivers callbacks on the main thread, because both
     * callbacks change views.
     */
    private void login() {
        String deviceModel = DeviceInfoModelUtils.getInstance().getDeviceModel();
        String systemVersion = DeviceInfoModelUtils.getInstance().getSystemVersion();
        UUID deviceId = DeviceInfoModelUtils.getInstance().getDeviceUuid(this);
        DeviceInfoModelUtils.getInstance().getChannel(this);
        String otherInfo = DeviceInfoModelUtils.getInstance().getOtherInfo();
        LoginDeviceInfoBody.DeviceInfo deviceInfo = new LoginDeviceInfoBody.DeviceInfo(
                "2", deviceModel, systemVersion, otherInfo, "V1.0", "" + deviceId);
        // Phone and password are trimmed here just as in the length check, so a password with edge
        // spaces is validated and sent without them.
        HttpClient.Builder.createJava().login(JsonUtils.loginDeviceBody("1", "", etInputPhone.getText().toString().trim(), etInputCode.getText().toString().trim(), deviceInfo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(this, "", true) {
            @Override
            public void onSuccess(Object o, String msg) {
                // Any exception while parsing, saving or navigating is printed and reported with a
                // toast. The user then stays on this screen with the error label hidden.
                try {
                    st_pwd_err.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // Round-trips the untyped response through Gson to map it onto LoginBody; a
                    // null result is treated as failure and nothing is saved.
                    LoginBody loginBody = ParseUtils.parseObject(gson.toJson(o), LoginBody.class);
                    if (loginBody == null) {
                        PushToast.getInstance().show("", "操作失败，请重试");
                        return;
                    }
                    // Login data and shop info are stored before the event is posted and the next
                    // screen opened, so anything those steps trigger runs after saving.
                    LoginUtils.saveLoginBody(loginBody);
                    DataKeeper.save(PasswordLoginActivity.this, "shopInfo", loginBody.shopInfo);
                    EventBus.getDefault().post(new HomeUpdateEvent());
                    // JumpUtil picks the destination from topicSettingStatus.
                    JumpUtil.openMainOrPersonality(PasswordLoginActivity.this, loginBody.topicSettingStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                    PushToast.getInstance().show("", "操作失败，请重试");
                }
            }

            @Override
            public void showToast(int code, String msg) {
                // Keeps the base toast behaviour and also reveals the error label below the
                // password.
                super.showToast(code, msg);
                st_pwd_err.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single dispatcher for the listed ids; the binding class forwards each of their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.iv_closePhone, R.id.iv_closeCode, R.id.st_findPassword, R.id.st_login, R.id.st_useragreement,
            R.id.st_privacyPolicy, R.id.ll_xy, R.id.cb_text, R.id.tv_codelogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_closePhone:
                etInputPhone.setText("");
                break;
            case R.id.iv_closeCode:
                // Swaps the eye icon and the masking together; changing the transformation method
                // moves the cursor, so it is placed back at the end of the trimmed text.
                if (passwordVisible == false) {  //设置EditText的密码为可见的
                    ivCloseCode.setImageResource(R.mipmap.img_eye_o);
                    etInputCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etInputCode.setSelection(etInputCode.getText().toString().trim().length());
                    passwordVisible = true;
                } else {  //设置EditText的密码为隐藏的
                    ivCloseCode.setImageResource(R.mipmap.img_eye);
                    etInputCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputCode.setSelection(etInputCode.getText().toString().trim().length());
                    passwordVisible = false;
                }

                break;
            case R.id.tv_codelogin:
                Intent intent = new Intent(PasswordLoginActivity.this, VerifyLoginActivity.class);
                // Passes the original extra rather than the current field text.
                intent.putExtra("member_phone", memberPhone);
                startActivity(intent);
                break;
            case R.id.st_findPassword:
                JumpUtil.openVerifyLoginRetrieve(this, memberPhone);
                break;
            case R.id.st_login:
                // Checks run in order, empty first, then a length of 6 to 20 inclusive on trimmed
                // text: "12345" (5) is rejected, while "123456" (6) passes and login() runs.
                if (TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
                    PushToast.getInstance().show("", "输入的密码不能为空");
                    return;
                }
                if (etInputCode.getText().toString().trim().length() < 6 || etInputCode.getText().toString().trim().length() > 20) {
                    PushToast.getInstance().show("", "输入的密码长度必须在6-20位");
                    return;
                }
                login();
                break;
            case R.id.st_useragreement:
                JumpUtil.openProtocol(this, 0);
                break;
            case R.id.st_privacyPolicy:
                JumpUtil.openProtocol(this, 1);
                break;
            case R.id.ll_xy:
                // Tapping the agreement row flips the checkbox as a tap on the box itself would; a
                // click on cb_text matches no case here and only gets the checkbox's own toggle.
                boolean yes = !cbText.isChecked();
                cbText.setChecked(yes);
                break;
        }
    }

    /**
     * Starts false, so the first eye tap reveals the password; flipped only in the iv_closeCode
     * branch.
     */
    boolean passwordVisible = false;
}
