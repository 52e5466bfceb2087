/*
 * Lets a user set a new password for a phone number and verification code that arrive in the
 * launching intent, then logs in with that password. initViews binds the views, reads the phone,
 * the code and a stored RegisterStatus, and adds text watchers that keep the submit button's
 * enabled state in step with both password fields. A tap on st_login checks length and equality,
 * then submitNewPassword sends the change to one of two endpoints chosen by RegisterStatus. When
 * that succeeds, loginAfterReset logs in with the same phone and password, saves the login and
 * shop data, posts a HomeUpdateEvent and navigates onward.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.model.request.LoginDeviceInfoBody;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.ModifyLoginPasswordBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.DataKeeper;
import com.solbedor.yunzhuang.util.DeviceInfoModelUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class RetrievePasswordActivity extends BaseImmersiveActivity {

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
    @BindView(R.id.tv_hint)
    SuperTextView tvHint;
    @BindView(R.id.cutline2)
    View cutline2;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_inputPassword)
    EditText etInputPassword;
    @BindView(R.id.iv_showPassword)
    ImageView ivShowPassword;

    @BindView(R.id.et_inputPassword_qr)
    EditText etInputPasswordQr;
    @BindView(R.id.iv_showPassword_qr)
    ImageView ivShowPassword_qr;
    @BindView(R.id.cutline3)
    View cutline3;
    @BindView(R.id.st_login)
    SuperTextView stLogin;

    @BindView(R.id.st_complete)
    SuperTextView stComplete;


    @BindView(R.id.tv_login)
    TextView tv_login;


    /**
     * Both values are taken from the intent extras and sent unchanged with the reset and with the
     * login; if an extra is absent, the field stays null.
     */
    private String phone;
    private String checkCode;
    private CountDownTimer countDownTimer;
    /**
     * Each flag records whether its field currently shows plain text; both start hidden and change
     * only through the eye-icon clicks.
     */
    private boolean passwordVisible = false;

    private boolean passwordQrVisible = false;
    /**
     * Read from SPUtils under RegisterStatus in initViews; 2 selects the modify endpoint and the
     * changed title, and any other value keeps the retrieve endpoint.
     */
    private int registerStatus;

    /**
     * Enables st_login with its gradient when the two trimmed passwords have equal length, and
     * otherwise disables it and turns the gradient off. Only lengths are compared, so abc123 and
     * xyz789 enable the button, and two empty fields do too; whether the contents match is checked
     * later in the click handler.
     */
    private void updateLoginButton() {
        String password = etInputPassword.getText().toString().trim();
        String psd = etInputPasswordQr.getText().toString().trim();

        if (password.length()==psd.length()){
            //可以点击的状态
            stLogin.setEnabled(true);
            stLogin.setShaderEnable(true);
            stLogin.setShaderStartColor(Color.parseColor("#48F0E1"));
            stLogin.setShaderEndColor(Color.parseColor("#1CB3CA"));
            stLogin.setTextColor(Color.parseColor("#FFFFFF"));
            stLogin.setShaderMode(SuperTextView.ShaderMode.TOP_TO_BOTTOM);
        } else {
            // The text color is white in both branches, so the disabled look comes only from
            // turning the shader off.
            stLogin.setEnabled(false);
            stLogin.setShaderEnable(false);
            stLogin.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Starts with the retrieve endpoint and replaces it with the modify endpoint when
     * registerStatus is 2; status 3 rebuilds the same retrieve call. Both send the stored token
     * and a body built from phone, checkCode and the trimmed new password.
     */
    private void submitNewPassword() {
        Observable<BaseInfo<ModifyLoginPasswordBody>> observable =
                HttpClient.Builder.createRelease().retrieveLoginPassword(SPUtils.getInstance().getString("token"), JsonUtils.retrievePasswordBody(phone, checkCode, etInputPassword.getText().toString().trim()));
        if (2 == registerStatus) {
            observable = HttpClient.Builder.createRelease().modifyLoginPassword(SPUtils.getInstance().getString("token"), JsonUtils.retrievePasswordBody(phone, checkCode, etInputPassword.getText().toString().trim()));
        } else if (3 == registerStatus) {
            observable = HttpClient.Builder.createRelease().retrieveLoginPassword(SPUtils.getInstance().getString("token"), JsonUtils.retrievePasswordBody(phone, checkCode, etInputPassword.getText().toString().trim()));
        }
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where onSuccess shows a toast and starts the login.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ModifyLoginPasswordBody>( this, "", true) {
                    @Override
                    public void onSuccess(ModifyLoginPasswordBody data, String msg) {
                        try {
                            PushToast.getInstance().show("", msg);
                            // The login starts only after the server accepts the change, so it
                            // uses the password that was just set.
                            loginAfterReset();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Both watchers re-run the button check after each edit to either field, because the enabled
     * state depends on comparing the two lengths.
     */
    private void addPasswordWatchers() {
        etInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() >= 6 || s.toString().trim().length() <= 15) {
                    updateLoginButton();
                }
            }
        });

        etInputPasswordQr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() >= 6 || s.toString().trim().length() <= 15) {
                    updateLoginButton();
                }
            }
        });
    }


    /**
     * Collects the device model, OS version, UUID and device type for the login body;
     * initDeviceInfo is called before getDeviceType is read.
     */
    private void loginAfterReset() {

        String phoneModels = DeviceInfoModelUtils.getInstance().getDeviceModel();
        String phoneVersion = DeviceInfoModelUtils.getInstance().getSystemVersion();
        UUID deviceUuid = DeviceInfoModelUtils.getInstance().getDeviceUuid(this);
        DeviceInfoModelUtils.getInstance().initDeviceInfo(this);
        DeviceInfoModelUtils.getInstance();
        String deviceType = DeviceInfoModelUtils.getDeviceType();

        // The leading 2 and the version string are fixed values sent as given; concatenating the
        // UUID with an empty string turns it into its string form.
        LoginDeviceInfoBody.DeviceInfo deviceInfo = new LoginDeviceInfoBody.DeviceInfo(
                "2",
                phoneModels,phoneVersion,
                deviceType,
                "V1.0",
                deviceUuid + ""
        );


        // Logs in with the phone from the intent and the trimmed password still in the field,
        // passing 1 and an empty string as the first two body values.
        HttpClient.Builder.createRelease().login(JsonUtils.loginDeviceBody("1","",phone,etInputPassword.getText().toString().trim(),deviceInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<LoginBody>(this, "", false) {
                    @Override
                    public void onSuccess(LoginBody data, String msg) {
                        try {
                            // The response is serialised to JSON with Gson and parsed back into a
                            // LoginBody. Login data and shop info are saved before the event is
                            // posted and before navigation, so anything that reacts to either sees
                            // the new values.
                            LoginBody apiBean = ParseUtils.parseObject(new Gson().toJson(data), LoginBody.class);
                            LoginUtils.saveLoginBody(apiBean);

                            // 保存门店相关信息：
                            DataKeeper.save(RetrievePasswordActivity.this, "shopInfo", apiBean.shopInfo);
                            //相关内容通知，刷新
                            EventBus.getDefault().post(new HomeUpdateEvent());
                            //跳转
                            JumpUtil.openMainOrPersonality(RetrievePasswordActivity.this, apiBean.topicSettingStatus);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Only delegates to RxObserver's own showToast.
                    @Override
                    public void showToast(int status, String msg) {
                        super.showToast(status, msg);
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
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * One handler serves all listed ids. The show-password icon for the first field is toggled
     * under the iv_showPassword case.
     */
    @OnClick({R.id.iv_back, R.id.iv_closePhone, R.id.tv_hint, R.id.iv_showPassword, R.id.st_login, R.id.iv_showPassword_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The trimmed password must be 6 to 20 characters long, so 5 or 21 characters show a
            // toast and return; after that the two trimmed values must be equal. Because of the
            // trimming, leading and trailing spaces are not counted and are not sent.
            case R.id.st_login:
                if (etInputPassword.getText().toString().trim().length() < 6
                        || etInputPassword.getText().toString().trim().length() > 20) {
                    PushToast.getInstance().show("", "输入的密码长度必须在6-20位之间");
                    return;
                }
                //判断两个密码是否一致
                if (!etInputPassword.getText().toString().trim().equals(etInputPasswordQr.getText().toString().trim())){
                    PushToast.getInstance().show("", "输入的密码不一致");
                    return;
                }
                submitNewPassword();
                break;
            case R.id.iv_showPassword:
                // After the transformation method is changed, setSelection puts the cursor at the
                // end of the trimmed length, so text that ends in spaces leaves the cursor just
                // before them.
                if (!passwordVisible) {
                    //密码可见（切换为明文）
                    ivShowPassword.setImageResource(R.mipmap.img_eye_o);
                    etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etInputPassword.setSelection(etInputPassword.getText().toString().trim().length());
                    passwordVisible = true;
                } else {
                    //密码隐藏（切换为密码）
                    ivShowPassword.setImageResource(R.mipmap.img_eye);
                    etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputPassword.setSelection(etInputPassword.getText().toString().trim().length());
                    passwordVisible = false;
                }
                break;
            case R.id.iv_showPassword_qr:
                // The same toggle for the confirmation field, with its own flag so each field's
                // visibility changes on its own.
                if (!passwordQrVisible) {
                    //密码可见（切换为明文）
                    ivShowPassword_qr.setImageResource(R.mipmap.img_eye_o);
                    etInputPasswordQr.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etInputPasswordQr.setSelection(etInputPasswordQr.getText().toString().trim().length());
                    passwordQrVisible = true;
                } else {
                    //密码隐藏（切换为密码）
                    ivShowPassword_qr.setImageResource(R.mipmap.img_eye);
                    etInputPasswordQr.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInputPasswordQr.setSelection(etInputPasswordQr.getText().toString().trim().length());
                    passwordQrVisible = false;
                }
                break;
            // This only empties the phone field; the phone that is submitted comes from the
            // intent, not from this field.
            case R.id.iv_closePhone:
                etInputPhone.setText("");
                break;
            // tv_hint is in the click list but has no case of its own, so it reaches this branch
            // and nothing happens.
            default:
                break;
        }
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding has to come first because every later step in this method reads bound views.
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra("member_phone");
        checkCode = getIntent().getStringExtra("member_checkCode");
        // RegisterStatus is read only here, so a later change to the stored value does not affect
        // which endpoint submitNewPassword uses while this screen is open.
        registerStatus = SPUtils.getInstance().getInt("RegisterStatus");



        if (2 == registerStatus){
            //修改密码
            tv_login.setText("修改密码");

        }

        // The first updateLoginButton call sets the button before any typing; both fields are
        // empty, their lengths match, and the button starts enabled.
        addPasswordWatchers();
        updateLoginButton();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, including st_complete and tv_login, or
        // ButterKnife.bind throws in initViews.
        return R.layout.activity_retrieve_password;
    }
}
