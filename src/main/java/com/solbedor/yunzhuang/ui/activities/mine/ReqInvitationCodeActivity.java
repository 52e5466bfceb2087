/*
 * Collects a request form (name, phone, email, sex, age, school, region) and posts it to the
 * server to ask for an invitation code. After the views are bound, initData starts a timer that
 * every 500 ms messages a main-thread handler, and the handler enables and colours the submit
 * button only while isFormFilled holds. Picker callbacks store the chosen region ids in fields
 * that submitRequest later reads along with the text boxes. A successful request finishes the
 * screen, and onDestroy cancels the timer.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.SelectorConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.PickSingleBean;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

public class ReqInvitationCodeActivity extends BaseNormalTitleActivity {

    @BindView(R.id.tv_nickNameKey)
    AutofitTextView tvNickNameKey;
    @BindView(R.id.tv_nickNameVal)
    EditText tvNickNameVal;
    @BindView(R.id.cl_nickName)
    RelativeLayout clNickName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cl_phone)
    RelativeLayout clPhone;
    @BindView(R.id.tv_typesOfIdentityKey)
    AutofitTextView tvTypesOfIdentityKey;
    @BindView(R.id.tv_email)
    EditText tv_email;
    @BindView(R.id.cl_typesOfIdentity)
    RelativeLayout clTypesOfIdentity;
    @BindView(R.id.tv_SexKey)
    AutofitTextView tvSexKey;
    @BindView(R.id.tv_SexVal)
    AutofitTextView tvSexVal;
    @BindView(R.id.cl_Sex)
    RelativeLayout clSex;
    @BindView(R.id.tv_BirthKey)
    AutofitTextView tvBirthKey;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.cl_Birth)
    RelativeLayout clBirth;
    @BindView(R.id.tv_vehicleTypeKey)
    AutofitTextView tvVehicleTypeKey;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.cl_vehicleType)
    RelativeLayout clVehicleType;
    @BindView(R.id.tv_presentAddressKey)
    AutofitTextView tvPresentAddressKey;
    @BindView(R.id.tv_presentAddressVal)
    AutofitTextView tvPresentAddressVal;
    @BindView(R.id.cl_presentAddress)
    ConstraintLayout clPresentAddress;
    @BindView(R.id.st_getCode)
    SuperTextView stGetCode;
    @BindView(R.id.rl_req_icode)
    RelativeLayout rlReqIcode;

    /**
     * Passed to the single-option picker together with SelectorConstants.genderOptions when the
     * sex row is tapped; nothing in this class adds to it.
     */
    private ArrayList<PickSingleBean> sexOptions = new ArrayList<>();
    /**
     * Starts as "0" so submitRequest can still parse a province number when no region has been
     * picked; the three ids are overwritten together only by a successful city pick.
     */
    private String provinceId = "0";
    private String cityId = "";
    private String distrcitId = "";

    /**
     * A cancelled Timer cannot be scheduled again and a TimerTask can be scheduled only once, so
     * startTimer must run at most once per instance or it throws IllegalStateException.
     */
    Timer timer = new Timer();

    /**
     * Runs on the timer's own thread, where views must not be touched, so it only posts an empty
     * Message for the handler to act on.
     */
    TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {

            Message message = new Message();

            handler.sendMessage(message);

        }
    };

    public void startTimer() {

        // First tick after 1000 ms, then every 500 ms, so the button state can lag an edit by up
        // to half a second.
        timer.schedule(timerTask, 1000, 500);

    }

    public void stopTimer() {

        timer.cancel();

    }

    /**
     * Created during field initialisation on the main thread, so the no-argument constructor ties
     * it to the main looper and handleMessage may update views. For example, with all five checked
     * boxes filled the button gets a top-to-bottom gradient, and clearing the phone box disables
     * it on the next tick.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if ((isFormFilled())) {
                stGetCode.setEnabled(true);
                stGetCode.setShaderEnable(true);
                stGetCode.setShaderStartColor(Color.parseColor("#48F0E1"));
                stGetCode.setShaderEndColor(Color.parseColor("#1CB3CA"));
                stGetCode.setShaderMode(SuperTextView.ShaderMode.TOP_TO_BOTTOM);
                stGetCode.setTextColor(Color.parseColor("#FFFFFF"));
                // The resource colour set here replaces the parsed colour from the line above.
                stGetCode.setTextColor(getResources().getColor(R.color.white));
            } else {
                stGetCode.setEnabled(false);
                stGetCode.setShaderEnable(false);
                stGetCode.setTextColor(Color.parseColor("#EEEEEE"));
                stGetCode.setTextColor(getResources().getColor(R.color.cutline));
            }
        }
    };

    private void initPickers() {
        // The handler reads stGetCode, so the timer must start after ButterKnife.bind in initData.
        startTimer();
        PickerUtils pickerUtils = new PickerUtils();
        pickerUtils.setCallBack(new PickerCallBack() {
            @Override
            public void onSelected(String type, String value) {
                // Single-option picks need no handling here; none of these labels changes any
                // state.
                switch (type) {
                    case "身份类型":
                    case "性别选择":
                    case "填写后,对所有人保密":

                        break;
                }
            }

            @Override
            public void onSelectedFull(String type, String province, String city, String district) {
                switch (type) {
                    case "城市选择": {
                        // The lookup is expected to return province, city and district ids in that
                        // order. When it returns null or an empty list, the province cache is
                        // rebuilt, a failure toast is shown and the stored ids stay as they were.
                        List<String> ids = PickerUtils.getInstance().getIdsByName(province, city, district);
                        if (ids != null && ids.size() != 0) {
                            provinceId = ids.get(0);
                            cityId = ids.get(1);
                            distrcitId = ids.get(2);
                        } else {
                            LoginUtils.cacheProvinces(ReqInvitationCodeActivity.this);
                            ToastUtils.showLong(R.string.amend_fail);
                        }
                    }
                    break;
                }
            }

            @Override
            public void onChanged(String tag, String content) {
                switch (tag) {
                    case "time_selector":
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_req_invitationcode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("申请信息");
        ButterKnife.bind(this);
        initPickers();
    }

    /**
     * School and address are not checked, so the button enables while they are empty.
     * TextUtils.isEmpty treats a single space as filled.
     */
    private boolean isFormFilled() {
        return (!TextUtils.isEmpty(tvNickNameVal.getText().toString()) &&
                !TextUtils.isEmpty(etPhone.getText().toString()) &&
                !TextUtils.isEmpty(tv_email.getText().toString()) &&
                !TextUtils.isEmpty(tvSexVal.getText().toString()) &&
                !TextUtils.isEmpty(etAge.getText().toString()));
    }

    /**
     * The age text must parse as an int and provinceId as a number, or nothing is sent and a
     * prompt is shown. Any sex text other than "男" is sent as 2.
     */
    private void submitRequest() {
        int provinceValue;
        int ageValue;
        try {
            // provinceId is parsed in the same try block, so a non-numeric id also shows the age
            // prompt and sends nothing.
            provinceValue = Integer.valueOf(provinceId);
            ageValue = Integer.valueOf(etAge.getText().toString());
        } catch (NumberFormatException e) {
            PushToast.getInstance().show("", "请输入正确的年龄");
            return;
        }
        // The token is read from SPUtils under "token". The call runs on the io scheduler and
        // delivers its result on the main thread, where the observer may show toasts and finish
        // the activity.
        HttpClient.Builder.createRelease()
                .requestInvitationCode(SPUtils.getInstance().getString("token"),
                        JsonUtils.invitationCodeBody(
                                tvNickNameVal.getText().toString(),
                                etPhone.getText().toString(),
                                tv_email.getText().toString(),
                                tvSexVal.getText().toString().equals("男") ? 1 : 2,
                                etSchool.getText().toString(),
                                provinceValue,
                                ageValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object obj, String msg) {
                        // Finishing leads to onDestroy, which stops the timer.
                        PushToast.getInstance().show("", "" + msg);
                        ReqInvitationCodeActivity.this.finish();
                    }

                    @Override
                    public void showToast(int code, String msg) {
                        // Keeps the base observer's handling and also shows the message through
                        // PushToast.
                        super.showToast(code, msg);
                        PushToast.getInstance().show("", msg);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the handler no longer updates views of a destroyed activity.
        stopTimer();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @OnClick({R.id.cl_Sex, R.id.cl_presentAddress, R.id.st_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_Sex:
                PickerUtils.getInstance().showSingleOptionPicker("性别选择", tvSexVal, ReqInvitationCodeActivity.this, sexOptions,
                        SelectorConstants.genderOptions);
                break;
            case R.id.cl_presentAddress:
                // The "provinces" flag in SPUtils marks whether region data is cached; this tap
                // shows the city picker only when it is set and otherwise just calls loadCityData.
                Boolean hasCache = SPUtils.getInstance().getBoolean("provinces");
                if (hasCache) {
                    PickerUtils.getInstance().showCityPicker(this, tvPresentAddressVal, "城市选择");
                } else {
                    //加载缓存
                    PickerUtils.getInstance().loadCityData();
                }
                break;
            case R.id.st_getCode:
                submitRequest();
                break;
        }
    }
}
