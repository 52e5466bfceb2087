/*
 * Screen that sends an SMS verification code to the phone number passed in the "member_phone"
 * extra, then checks the code the user types. initViews reads the stored "RegisterStatus" to pick
 * the code type, requests a code and starts a 60-second resend countdown. The PhoneCode widget
 * calls verifyCode once entry is complete. After a successful check, statuses 3 and 2 move to
 * RetrievePasswordActivity; any other status goes through loginWithCode, which logs in (status 1)
 * or registers, saves the returned user and shop data and opens the next screen. registerStatus
 * and msgCodeType are set once in initViews and read by every later request.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.google.gson.Gson;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.PhoneCode;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.HomeUpdateEvent;
import com.solbedor.yunzhuang.model.request.LoginDeviceInfoBody;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.type.MsgCodeType;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class VerifyLoginActivity extends BaseImmersiveActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_contentPhone)
    TextView tvContentPhone;
    @BindView(R.id.tv_hint)
    SuperTextView tvHint;
    @BindView(R.id.st_verification)
    SuperTextView stVerification;
    @BindView(R.id.cb_text)
    AppCompatCheckBox cbText;
    @BindView(R.id.st1)
    SuperTextView st1;
    @BindView(R.id.st_useragreement)
    SuperTextView stUseragreement;
    @BindView(R.id.st2)
    SuperTextView st2;
    @BindView(R.id.st_privacyPolicy)
    SuperTextView stPrivacyPolicy;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_inputCode)
    EditText etInputCode;
    @BindView(R.id.v_shadow)
    View vShadow;
    @BindView(R.id.iv_arrows)
    ImageView ivArrows;
    @BindView(R.id.tv_agree)
    SuperTextView tvAgree;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_code_err)
    TextView tv_code_err;
    @BindView(R.id.et_codes)
    PhoneCode et_code;
    @BindView(R.id.ll_xy)
    LinearLayout llXy;


    /**
     * Dialog shown when the verify button is pressed while the agreement checkbox is unticked; it
     * is built once in initViews.
     */
    private UserVerifyPopup userVerifyPopup;
    /**
     * Value of the "RegisterStatus" preference read in initViews. 3, 2 and 1 each select their own
     * code type and post-verification path. Any other value, including whatever getInt returns
     * when the key is missing, is treated as registration.
     */
    private int registerStatus;
    /**
     * Resend countdown, created anew on each successful code request and cancelled in onDestroy so
     * its callbacks do not touch views after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Code-type id sent as a string with both the send and the verify request, so both use the
     * same type; the initial "0" is replaced in initViews before any request is made.
     */
    private String msgCodeType = "0";
    private String phoneNumber;//手机号码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    /**
     * Order matters here: phoneNumber must be read before initViews and the code request, and
     * msgCodeType must be chosen before requestMsgCode sends it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        //获取手机号码
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("member_phone");

        // If the extra is missing, phoneNumber is null and string concatenation shows the literal
        // text "null" in the label.
        tv_mobile.setText("短信验证码已发送至 " + phoneNumber);
        initViews();

        registerStatus = SPUtils.getInstance().getInt("RegisterStatus");
        // 根据注册状态确定验证码类型
        if (3 == registerStatus) {
            msgCodeType = MsgCodeType.MEMBER_RETRIEVE_LOGIN_PASSWORD.getCode() + "";
        } else if (2 == registerStatus) {
            msgCodeType = MsgCodeType.MEMBER_MODIFY_LOGIN_PASSWORD.getCode() + "";
        } else if (1 == registerStatus) {
            msgCodeType = MsgCodeType.MEMBER_LOGIN.getCode() + "";
        } else {
            msgCodeType = MsgCodeType.MEMBER_REGISTER.getCode() + "";
        }

        // A code is requested as soon as the screen opens, so the user does not have to press
        // tvHint first.
        requestMsgCode();
    }

    /**
     * 短信验证码
     */
    private void requestMsgCode() {
        // Sends the phone and code type on an IO thread and handles the reply on the main thread.
        // Only onSuccess is overridden, so failures are left to RxObserver's own handling.
        HttpClient.Builder.createRelease().sendCheckCode(JsonUtils.checkCodeSendBody(phoneNumber, msgCodeType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object model, String message) {
                        try {
                            tvContent.setVisibility(View.VISIBLE);
                            tvContentPhone.setVisibility(View.VISIBLE);
                            // Masks the middle digits of an 11-character number, for example
                            // 12345678901 becomes 123****8901. A number shorter than 11 characters
                            // makes substring throw; the catch below swallows the exception, so
                            // the countdown is never started.
                            if (phoneNumber != null)
                                tvContentPhone.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));

                            // The timer runs 60 000 ms and ticks every 1000 ms. onTick receives
                            // the remaining milliseconds, and rounding l / 1000.0 turns 59 980 ms
                            // into 60 and 1 020 ms into 1, so the label counts down in whole
                            // seconds.
                            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    tvHint.setTextColor(Color.parseColor("#999999"));
                                    // A disabled view does not deliver clicks, so requestMsgCode
                                    // cannot be triggered from tvHint again until onFinish
                                    // re-enables it.
                                    tvHint.setEnabled(false);
                                    tvHint.setText(Math.round(l / 1000.0) + "秒后重新获取验证码");
                                }

                                @Override
                                public void onFinish() {
                                    tvHint.setTextColor(Color.parseColor("#1CB3CA"));
                                    tvHint.setEnabled(true);
                                    tvHint.setText(R.string.txt_getMsgCode_validate);
                                }
                            };
                            countDownTimer.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is still null if no code request has succeeded yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sets up the agreement text, the first-run hint overlay, the agreement popup and the two
     * input listeners. It only wires views and sends no request.
     */
    private void initViews() {
        //初始化
        StringUtils.setAgreementText(this, st1);

        // The overlay keeps appearing until tapping vShadow stores "isfirstcheck" as "1"; any
        // other stored value, or no value at all, shows it again.
        if (!SPUtils.getInstance().getString("isfirstcheck", "0").equals("1")) {
            vShadow.setVisibility(View.VISIBLE);
            ivArrows.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.VISIBLE);
            llXy.setBackground(getResources().getDrawable(R.drawable.bg_radius_xy));
        }

        userVerifyPopup = new UserVerifyPopup(this);
        userVerifyPopup.setBackground(0);
        userVerifyPopup.setPopupGravity(Gravity.CENTER);
        userVerifyPopup.setClipChildren(false);
        userVerifyPopup.setShowAnimator(Utils.createShowAnimator(userVerifyPopup.getDisplayAnimateView(), userVerifyPopup.getHeight()));
        //输入验证码
        et_code.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onInputComplete(String code) {
                //输入完毕
                verifyCode(code);
            }

            @Override
            public void onInput() {
                tv_code_err.setVisibility(View.GONE);
            }
        });
        // Works apart from PhoneCode: stVerification is enabled and coloured only when etInputCode
        // holds exactly 6 characters, so both 5 and 7 characters leave it disabled.
        etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 6) {
                    stVerification.setEnabled(true);
                    stVerification.setShaderEnable(true);
                    stVerification.setShaderStartColor(Color.parseColor("#1CB3CA"));
                    stVerification.setShaderEndColor(Color.parseColor("#48F0E1"));
                    stVerification.setShaderMode(SuperTextView.ShaderMode.TOP_TO_BOTTOM);
                    stVerification.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    stVerification.setEnabled(false);
                    stVerification.setShaderEnable(false);
                    stVerification.setTextColor(Color.parseColor("#9A9A9A"));
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_hint, R.id.st_verification, R.id.v_shadow, R.id.st_useragreement, R.id.st_privacyPolicy, R.id.ll_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hint://获取验证码
                requestMsgCode();
                break;
            case R.id.st_verification:
                if (!cbText.isChecked()) {//如果没有勾选隐私条款，弹框提示
                    userVerifyPopup.showPopupWindow();
                    return;
                }
                break;
            case R.id.v_shadow:
                // Storing "1" stops initViews from showing the overlay on later visits.
                SPUtils.getInstance().put("isfirstcheck", "1");
                vShadow.setVisibility(View.GONE);
                ivArrows.setVisibility(View.GONE);
                tvAgree.setVisibility(View.GONE);
                llXy.setBackground(null);
                break;
            case R.id.st_useragreement:
                JumpUtil.openProtocol(this, 0);
                break;
            case R.id.st_privacyPolicy:
                JumpUtil.openProtocol(this, 1);
                break;
            case R.id.ll_xy:
                // Tapping anywhere on the agreement row toggles the checkbox, so the whole row
                // acts as its label.
                cbText.setChecked(!cbText.isChecked());
                break;
            default:
                break;
        }


    }

    /**
     * Checks the typed code against the same phone number and msgCodeType that were used when the
     * code was sent.
     */
    private void verifyCode(String code) {
        HttpClient.Builder.createRelease().verifyCheckCode(JsonUtils.retrievePasswordTypeBody(phoneNumber, code, msgCodeType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object model, String message) {
                        try {
                            // Statuses 3 and 2 store their MsgCodeType code back under
                            // "RegisterStatus", pass the phone number and the verified code to
                            // RetrievePasswordActivity, and finish this screen. Status 1 and every
                            // other value go to loginWithCode.
                            if (3 == registerStatus) {
                                // 找回登录密码
                                SPUtils.getInstance().put("RegisterStatus", MsgCodeType.MEMBER_RETRIEVE_LOGIN_PASSWORD.getCode().intValue());
                                Intent intent = new Intent(VerifyLoginActivity.this, RetrievePasswordActivity.class);
                                intent.putExtra("member_phone", "" + phoneNumber);
                                intent.putExtra("member_checkCode", code + "");
                                startActivity(intent);
                                finish();
                            } else if (2 == registerStatus) {
                                // 修改登录密码
                                SPUtils.getInstance().put("RegisterStatus", MsgCodeType.MEMBER_MODIFY_LOGIN_PASSWORD.getCode().intValue());
                                Intent intent = new Intent(VerifyLoginActivity.this, RetrievePasswordActivity.class);
                                intent.putExtra("member_phone", "" + phoneNumber);
                                intent.putExtra("member_checkCode", code + "");
                                startActivity(intent);
                                finish();
                            } else if (1 == registerStatus) {
                                // 登录注册
                                loginWithCode(code);
                            } else {
                                // 登录注册
                                loginWithCode(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showToast(int code, String message) {
                        // On failure, the inline error label is shown after RxObserver's own
                        // toast; PhoneCode's onInput hides it again when the user types.
                        super.showToast(code, message);
                        tv_code_err.setVisibility(View.VISIBLE);
                    }
                });
    }


    private void loginWithCode(String checkCode) {
        // Without a phone number there is nothing to send, so the request is skipped without any
        // message.
        if (phoneNumber == null) {
            return;
        }
        //获取设备信息
        String device_id = DeviceInfoModelUtils.getInstance().getDeviceUuid(this).toString();
        String device_name = DeviceInfoModelUtils.getInstance().getDeviceModel();
        String device_mac = DeviceInfoModelUtils.getInstance().getMacAddress(this);
        String device_version = DeviceInfoModelUtils.getInstance().getSystemVersion();
        LoginDeviceInfoBody.DeviceInfo deviceInfo = new LoginDeviceInfoBody.DeviceInfo("2", device_id, device_name, device_version, "V1.0", device_mac);
        //判断是否注册过，注册过走登录流程，没有注册过走注册流程
        Observable observable =1 == registerStatus ? HttpClient.Builder.createRelease().login(JsonUtils.loginDeviceBody("0", checkCode, phoneNumber, "", deviceInfo)) :
                HttpClient.Builder.createRelease().register(JsonUtils.loginCheckDeviceBody(checkCode, phoneNumber, deviceInfo));
        // Status 1 goes to login with the code and every other status goes to register; the same
        // observer below handles both responses.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object model, String message) {
                        try {
                            //将response返回的结果转换成json
                            String json = new Gson().toJson(model);
                            // The response model is serialized with Gson and parsed into
                            // LoginBody. A null parse result shows a retry toast and returns
                            // before anything is saved.
                            LoginBody loginBody = ParseUtils.parseObject(json, LoginBody.class);
                            if (loginBody == null) {
                                PushToast.getInstance().show("", "操作失败，请重试");
                                return;
                            }
                            //保存用户信息
                            LoginUtils.saveLoginBody(loginBody);
                            //保存店铺信息
                            DataKeeper.save(VerifyLoginActivity.this, "shopInfo", loginBody.shopInfo);

                            //通知首页刷新
                            EventBus.getDefault().post(new HomeUpdateEvent());

                            // Status 1 opens MainActivity and finishes only when
                            // topicSettingStatus is 1; otherwise it opens
                            // PersonalityTopicsActivity. Registrations open SetPasswordActivity.
                            // In these last two cases this activity stays on the back stack.
                            if (1 == registerStatus) {
                                if (loginBody.topicSettingStatus == 1) {//已设置完毕跳转首页
                                    startActivity(new Intent(VerifyLoginActivity.this, MainActivity.class));
                                    finish();
                                } else {//未完成个性设置
                                    startActivity(new Intent(VerifyLoginActivity.this, PersonalityTopicsActivity.class));
                                }
                            } else {
                                //跳转设置登录密码
                                startActivity(new Intent(VerifyLoginActivity.this, SetPasswordActivity.class));
                            }

                        } catch (Exception e) {
                            // An exception while parsing, saving or navigating ends here with the
                            // same retry toast as a null parse.
                            e.printStackTrace();
                            PushToast.getInstance().show("", "操作失败，请重试");
                        }
                    }
                });
    }
}
