/*
 * Implements the phone-number login entry screen. As the user types, a TextWatcher shows the clear
 * icon for non-empty input. It also enables the gradient "get code" button only while
 * Utils.isMobileNumber accepts the text. Tapping that button checks the trimmed number again, then
 * asks the server through checkMemberRegister whether the number is registered. It stores the
 * status with SPUtils and opens PasswordLoginActivity for status 1, or VerifyLoginActivity
 * otherwise, passing the phone as "member_phone". The activity is registered with EventBus from
 * onCreate to onDestroy, so a HomeUpdateEvent closes it.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.CheckMemberRegister;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseImmersiveActivity {

    @BindView(R.id.atv_register)
    AutofitTextView atvRegister;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st_getVerificationCode)
    SuperTextView stGetVerificationCode;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.st_passwordLogin)
    AutofitTextView stPasswordLogin;
    @BindView(R.id.atv_extra_login)
    AutofitTextView atvExtraLogin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.et_inputPhone)
    EditText etInputPhone;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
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
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initPhoneInput();
    }

    /**
     * Any HomeUpdateEvent posted while this activity is registered closes it on the main thread.
     * Priority 1 delivers it before lower-priority subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void dyUpdateHomeData(HomeUpdateEvent event) {

        finish();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; without that pairing the
        // default bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.atv_register, R.id.iv_back, R.id.st_privacyPolicy, R.id.st_useragreement, R.id.st_getVerificationCode, R.id.iv_close, R.id.iv_qq, R.id.st_passwordLogin, R.id.iv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_register:
                Intent intent11 = new Intent(LoginActivity.this, RegisterActivity.class);
                ActivityUtils.startActivity(intent11);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.st_getVerificationCode:

                // The click path tests the trimmed text, while the watcher tests the raw text, so
                // both checks must pass before a request is sent. An invalid number shows a toast
                // and returns without calling the server.
                if(!Utils.isMobileNumber(etInputPhone.getText().toString().trim())){
                    PushToast.getInstance().show("","手机号输入有误");
                    return;
                }

                requestRegisterStatus();

                break;

            case R.id.iv_close:
                etInputPhone.setText("");
                break;
            case R.id.st_useragreement:
                JumpUtil.openProtocol(this,0);
                break;
            case R.id.st_privacyPolicy:
                JumpUtil.openProtocol(this,1);
                break;
        }
    }

    private long lastClickTime=0;

    private void requestRegisterStatus() {
        // The request runs on the io scheduler. Results are delivered on the main thread so that
        // onSuccess can start activities and onFailure can show toasts.
        HttpClient.Builder.createRelease()
                .checkMemberRegister(JsonUtils.mobileCheckCodeBody(etInputPhone.getText().toString().trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Object>(this, "", true) {
                    @Override
                    public void onSuccess(Object  res, String msg) {
                        try {
                            // If the payload is not a CheckMemberRegister, the cast throws and the
                            // catch below prints it, so no screen is opened.
                            CheckMemberRegister data = (CheckMemberRegister)res;

                            SPUtils.getInstance().put("RegisterStatus",data.getRegisterStatus());

                            // Registered members log in with a password, others with a verification code
                            if(1==data.getRegisterStatus()){
                                Intent intent = new Intent(LoginActivity.this, PasswordLoginActivity.class);
                                // The phone is read from the field again when the response
                                // arrives, so an edit made during the request changes what is
                                // passed.
                                intent.putExtra("member_phone", etInputPhone.getText().toString().trim());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(LoginActivity.this, VerifyLoginActivity.class);
                                intent.putExtra("member_phone", etInputPhone.getText().toString().trim());
                                startActivity(intent);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 服务器报错提示
                        super.onFailure(code,msg);
                        // After the base handling, the server's failure message is shown as a
                        // toast.
                        PushToast.getInstance().show("",msg);
                    }
                });
    }



    private void initPhoneInput() {
        // Welcome text depends on the build channel
        String channel = Utils.getMetaDataValue(LoginActivity.this,"UMENG_CHANNEL");
        // The channel comes from the "UMENG_CHANNEL" manifest meta-data. "test" gets one welcome
        // string, "demo" and "qczx" share another, and any other channel keeps the text set by the
        // layout.
        switch(channel){
            case "test":
                tv_login.setText(getResources().getString(R.string.tv_welcome_bl));
                break;
            case "demo":
            case "qczx":
                tv_login.setText(getResources().getString(R.string.tv_welcome));
                break;
        }

        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is hidden only for empty text; a single space still shows it.
                if(TextUtils.isEmpty(editable.toString())){
                    iv_close.setVisibility(View.GONE);
                }else {
                    iv_close.setVisibility(View.VISIBLE);
                }
                // A valid number enables the button and gives it a top-to-bottom gradient. Invalid
                // text disables it and turns the gradient off. The text stays white in both cases.
                if(Utils.isMobileNumber(editable.toString())){
                    stGetVerificationCode.setEnabled(true);
                    stGetVerificationCode.setShaderEnable(true);
                    stGetVerificationCode.setShaderStartColor(Color.parseColor("#48F0E1"));
                    stGetVerificationCode.setShaderEndColor(Color.parseColor("#1CB3CA"));
                    stGetVerificationCode.setShaderMode(SuperTextView.ShaderMode.TOP_TO_BOTTOM);
                    stGetVerificationCode.setTextColor(Color.parseColor("#FFFFFF"));
                }else {
                    stGetVerificationCode.setEnabled(false);
                    stGetVerificationCode.setShaderEnable(false);
                    stGetVerificationCode.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }
}
