/*
 * Shows and edits the signed-in member's profile: nickname, gender, birth date, address, vehicle,
 * owner type and education. onResume fetches the member detail and fills each row, or sends the
 * user to the login screen when the stored login flag is false. Taps in onViewClicked open pickers
 * or other screens. Picker results come back through the callback set in setupPicker, keyed by the
 * type string given when the picker was shown. Each result calls updateMemberInfo, which posts the
 * change and then patches the cached "user_member" JSON. The three region id fields are shared
 * between the address callback and every update request.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.SelectorConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.PickSingleBean;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.ModifyMemberInfoBody;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.CodeUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.PickerUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 个人资料
 */

public class BasicInformationActivity extends BaseNormalTitleActivity {


    @BindView(R.id.tv_nickNameVal)
    AutofitTextView tvNickNameVal;
    @BindView(R.id.cl_nickName)
    ConstraintLayout clNickName;
    @BindView(R.id.tv_SexVal)
    AutofitTextView tvSexVal;
    @BindView(R.id.cl_Sex)
    ConstraintLayout clSex;
    @BindView(R.id.tv_BirthVal)
    AutofitTextView tvBirthVal;
    @BindView(R.id.cl_Birth)
    ConstraintLayout clBirth;
    @BindView(R.id.tv_presentAddressVal)
    AutofitTextView tvPresentAddressVal;
    @BindView(R.id.cl_presentAddress)
    ConstraintLayout clPresentAddress;
    @BindView(R.id.tv_vehicleTypeVal)
    AutofitTextView tvVehicleTypeVal;
    @BindView(R.id.cl_vehicleType)
    ConstraintLayout clVehicleType;
    @BindView(R.id.tv_typesOfIdentityVal)
    AutofitTextView tvTypesOfIdentityVal;
    @BindView(R.id.cl_typesOfIdentity)
    ConstraintLayout clTypesOfIdentity;
    @BindView(R.id.tv_educationVal)
    AutofitTextView tvEducationVal;
    @BindView(R.id.cl_education)
    ConstraintLayout clEducation;
    /**
     * The one list handed to every single-option picker; which options it holds at any moment is
     * decided inside PickerUtils.
     */
    private ArrayList<PickSingleBean> pickItems = new ArrayList<>();
    /**
     * Region ids of the chosen address, empty until a city selection yields ids. They are sent
     * with every update, so after one address choice, later gender or education updates resend the
     * same region too.
     */
    private String provinceId="",cityId="",districtId="";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_basic_information;
    }


    /**
     * Each row's click reaches this method through the binding class. The type strings given to
     * the pickers ("time_selector" and the picker titles) are the keys setupPicker's callbacks
     * switch on, so changing one side without the other means the result is never handled.
     */
    @OnClick({R.id.cl_Birth, R.id.cl_Sex, R.id.cl_education, R.id.cl_nickName, R.id.cl_presentAddress, R.id.cl_typesOfIdentity, R.id.cl_vehicleType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_Birth:
                PickerUtils.getInstance().showDatePickerFrom1970(this, tvBirthVal, "time_selector");
                break;
            case R.id.cl_Sex:
                PickerUtils.getInstance().showSingleOptionPicker("性别选择", tvSexVal, BasicInformationActivity.this, pickItems, SelectorConstants.genderOptions);
                break;
            case R.id.cl_education:
                PickerUtils.getInstance().showSingleOptionPicker("填写后,对所有人保密", tvEducationVal, BasicInformationActivity.this, pickItems, SelectorConstants.educationLevels);
                break;

            // Nickname and vehicle are edited on their own screens, which receive the current row
            // text. Because onResume refetches the detail, the row shows the new value when the
            // user comes back.
            case R.id.cl_nickName:
                Intent intent = new Intent(BasicInformationActivity.this, NickNameActivity.class);
                intent.putExtra("nickName",tvNickNameVal.getText().toString());
                ActivityUtils.startActivity(intent);
                break;

            // The city picker is shown only once the "provinces" flag is stored as true; otherwise
            // this tap only starts loading the city data, and the user must tap again to pick.
            case R.id.cl_presentAddress:
                if (SPUtils.getInstance().getBoolean("provinces")){
                    PickerUtils.getInstance().showCityPickerAndFillAddress(this, tvPresentAddressVal, "城市选择");
                }else {
                    PickerUtils.getInstance().loadCityData();
                }
                break;
            case R.id.cl_typesOfIdentity:
                PickerUtils.getInstance().showSingleOptionPicker("身份类型", tvTypesOfIdentityVal, BasicInformationActivity.this, pickItems, SelectorConstants.carOwnerTypes);
                break;
            case R.id.cl_vehicleType:
                Intent intent1 = new Intent(BasicInformationActivity.this, MineCarActivity.class);
                intent1.putExtra("myCar",tvVehicleTypeVal.getText().toString());
                ActivityUtils.startActivity(intent1);
                break;
        }
    }




    /**
     * ButterKnife.bind must run first so the view fields and click listeners exist before the
     * title is set or any picker can report back.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("个人资料",true);
        setupPicker();
    }

    /**
     * 设置Picker的各种回调
     */
    private void setupPicker() {
        // Maps each picker's type string to the profile field it changes, and sends that one field
        // to updateMemberInfo.
        new PickerUtils().setCallBack(new PickerCallBack() {
            @Override
            public void onSelectedFull(String type, String province, String city, String district) {
                switch (type) {
                    case "城市选择":
                        // getIdsByName turns the chosen names into ids read in province, city,
                        // district order at indexes 0 to 2, so a non-empty list must hold at least
                        // three entries. After storing them, updateMemberInfo is called with every
                        // other field null, so only the region is changed.
                        List<String> list = PickerUtils.getInstance().getIdsByName(province, city, district);
                        if (list!=null&&list.size()!=0){
                            provinceId = list.get(0);
                            cityId = list.get(1);
                            districtId = list.get(2);
                            updateMemberInfo(null,null,null,null);
                        }else {
                            com.solbedor.yunzhuang.util.JumpUtil.openLogin();
                            ToastUtils.showLong(R.string.amend_fail);
                        }

                        break;
                }
            }

            @Override
            public void onChanged(String type, String value) {
                switch (type) {
                    // The birth date arrives through onChanged rather than onSelected, under the
                    // "time_selector" type given to showDatePickerFrom1970. The picker's value is
                    // sent as is.
                    case "time_selector":
                        updateMemberInfo(null,value,null,null);
                        break;
                }
            }

            @Override
            public void onSelected(String type, String value) {
                // Single-option pickers report the display text, and CodeUtils turns it into the
                // code the server keeps. For example, a chosen gender label becomes a gender code
                // passed as the first argument, with the others null.
                switch (type) {
                    case "性别选择":
                        updateMemberInfo(CodeUtils.getGenderCode(value),null,null,null);
                        break;
                    case "填写后,对所有人保密":
                        updateMemberInfo(null,null,null, CodeUtils.getEducationCode(value));
                        break;
                    case "身份类型":
                        updateMemberInfo(null,null,CodeUtils.getOwnerTypeCode(value),null);
                        break;
                }
            }
        });
    }
    /**
     * 上传修改的会员资料，成功后同步到本地缓存
     * @param gender
     * @param birthday
     * @param type
     * @param education
     */
    private void updateMemberInfo(String gender,String birthday,String type,String education) {
        // A null argument marks a field this call does not change, while the region ids always
        // come from the activity fields. Token and mobile are read from SPUtils on each request.
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onNext may touch views.
        HttpClient.Builder
                .createRelease()
                .modifyMemberInfo(
                        SPUtils.getInstance().getString("token"),
                        SPUtils.getInstance().getString("user_mobile"),null,
                        gender,
                        birthday,
                        null,
                        type,
                        education,
                        provinceId,
                        cityId,
                        districtId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ModifyMemberInfoBody>>() {
                    // The subscription is handed to the base activity through addDisposable, and
                    // onRequestStart, onRequestError and onRequestComplete bracket the request the
                    // same way as in onResume.
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRequestStart();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<ModifyMemberInfoBody> Binfo) {
                        switch (Binfo.getCode()) {
                            case 200:
                                // On code 200 the cached member JSON is parsed, only non-empty
                                // arguments and region ids are copied onto it, and it is saved
                                // back. For example, a gender change while provinceId is still ""
                                // calls only setGender, so the cached region is left as it was.
                                LoginBody memberBody = JSON.parseObject(SPUtils.getInstance().getString("user_member"), LoginBody.class);
                                if (!TextUtils.isEmpty(gender)){
                                    memberBody.setGender(gender);
                                }
                                if (!TextUtils.isEmpty(birthday)){
                                    memberBody.setBirthday(birthday);
                                }
                                if (!TextUtils.isEmpty(type)){
                                    memberBody.setType(type);
                                }
                                if (!TextUtils.isEmpty(education)){
                                    memberBody.setEducation(education);
                                }
                                if (!TextUtils.isEmpty(provinceId))
                                memberBody.setProvinceId(provinceId);
                                if (!TextUtils.isEmpty(cityId))
                                memberBody.setCityId(cityId);
                                if (!TextUtils.isEmpty(districtId))
                                memberBody.setDistrictId(districtId);
                                SPUtils.getInstance().put("user_member",JSON.toJSONString(memberBody));
                                break;
                            // Any other code shows the server's message, and the cached member is
                            // not touched.
                            default:
                                ToastUtils.showLong(Binfo.getMsg());
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        onRequestError();
                    }

                    @Override
                    public void onComplete() {
                        onRequestComplete();
                    }
                });
    }
    /**
     * Runs each time the screen comes to the front, so edits made on the nickname and vehicle
     * screens show on return. When the "user_login_status" flag is false, the login screen is
     * started and this activity finishes instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.getInstance().getBoolean("user_login_status")) {
            HttpClient.Builder
                    .createRelease()
                    .getMemberDetail(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.memberMobileBody(SPUtils.getInstance().getString("user_mobile"))
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<LoginBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            onRequestStart();
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseInfo<LoginBody> layBody) {

                            // On code 200 each row is overwritten only when the server value is
                            // non-empty, and its text switches to the filled colour. An empty
                            // value leaves whatever the row already showed.
                            switch (layBody.getCode()) {
                                case 200:
                                    LoginBody loginBody = layBody.getData();
                                    if (!TextUtils.isEmpty(loginBody.getNickName())) {
                                        tvNickNameVal.setText(loginBody.getNickName());
                                        tvNickNameVal.setTextColor(getResources().getColor(R.color.font_black));
                                    }

                                    if (!TextUtils.isEmpty(loginBody.getGender())) {
                                        tvSexVal.setText(CodeUtils.getGenderName(loginBody.getGender()));
                                        tvSexVal.setTextColor(getResources().getColor(R.color.font_black));
                                    }
                                    if (!TextUtils.isEmpty(loginBody.getBirthday())) {
                                        tvBirthVal.setText(loginBody.getBirthday());
                                        tvBirthVal.setTextColor(getResources().getColor(R.color.font_black));
                                    }

                                    // The province is tested against "-1" instead of for
                                    // emptiness. Any other value, including "", is looked up
                                    // together with the city and district ids through
                                    // getAddressNameById.
                                    if (!loginBody.getProvinceId().equals("-1")){
                                        tvPresentAddressVal.setText(PickerUtils.getInstance().getAddressNameById(loginBody.getProvinceId(),loginBody.getCityId(),loginBody.getDistrictId()));
                                        tvPresentAddressVal.setTextColor(getResources().getColor(R.color.font_black));
                                    }
                                    if (!TextUtils.isEmpty(loginBody.getVehicleTypeName())) {
                                        tvVehicleTypeVal.setText(loginBody.getVehicleTypeName());
                                        tvVehicleTypeVal.setTextColor(getResources().getColor(R.color.font_black));
                                    }
                                    // Gender, owner type and education are held as codes and
                                    // turned back into display names with CodeUtils, the reverse
                                    // of the conversion in setupPicker.
                                    if (!TextUtils.isEmpty(loginBody.getType())) {
                                        tvTypesOfIdentityVal.setText(CodeUtils.getOwnerTypeName(loginBody.getType()));
                                        tvTypesOfIdentityVal.setTextColor(getResources().getColor(R.color.font_black));
                                    }
                                    if (!TextUtils.isEmpty(loginBody.getEducation())) {
                                        tvEducationVal.setText(CodeUtils.getEducationName(loginBody.getEducation()));
                                        tvEducationVal.setTextColor(getResources().getColor(R.color.font_black));
                                    }
                                    break;
                                // Any code other than 200 resets all seven rows to the unfilled
                                // text and colour through showUnfilled, dropping values already
                                // shown.
                                default:
                                    showUnfilled();
                            }
                        }

                        // A failed request only calls onRequestError, so the rows keep their
                        // previous text.
                        @Override
                        public void onError(Throwable e) {
                            onRequestError();

                        }

                        @Override
                        public void onComplete() {
                            onRequestComplete();
                        }
                    });

        } else {
            ActivityUtils.startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
    /**
     * 获取资料失败时，全部展示为未填写
     */
    private void showUnfilled() {
        // All seven rows get the same placeholder text and the no_write colour, the reverse of the
        // font_black colour set when a value is shown.
        tvNickNameVal.setText("未填写");
        tvNickNameVal.setTextColor(getResources().getColor(R.color.no_write));

        tvSexVal.setText("未填写");
        tvSexVal.setTextColor(getResources().getColor(R.color.no_write));

        tvBirthVal.setText("未填写");
        tvBirthVal.setTextColor(getResources().getColor(R.color.no_write));

        tvPresentAddressVal.setText("未填写");
        tvPresentAddressVal.setTextColor(getResources().getColor(R.color.no_write));

        tvVehicleTypeVal.setText("未填写");
        tvVehicleTypeVal.setTextColor(getResources().getColor(R.color.no_write));

        tvTypesOfIdentityVal.setText("未填写");
        tvTypesOfIdentityVal.setTextColor(getResources().getColor(R.color.no_write));

        tvEducationVal.setText("未填写");
        tvEducationVal.setTextColor(getResources().getColor(R.color.no_write));
    }

}
