/*
 * Shows a read-only profile for the member whose id arrives in the launching intent's "memberId"
 * extra. initData binds the views, sets a bold title and then calls loadPersonalDetails. That
 * method fetches the member record on an IO thread, sending the stored "token", and fills the
 * eight labels back on the main thread. The subscription goes to addDisposable so the base
 * activity holds it. A failed request only shows a short toast and leaves the labels as they were.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.util.CodeUtils;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人资料
 */

public class PersonalDetailsActivity extends BaseNormalTitleActivity {

    /**
     * These labels are filled by ButterKnife.bind in initData and stay null until that call, so
     * the response handler in loadPersonalDetails depends on binding having run first.
     */
    @BindView(R.id.st_nickName)
    SuperTextView stNickName;
    @BindView(R.id.st_phone)
    SuperTextView stPhone;
    @BindView(R.id.st_sex)
    SuperTextView stSex;
    @BindView(R.id.st_birth)
    SuperTextView stBirth;
    @BindView(R.id.st_presentAddress)
    SuperTextView stPresentAddress;
    @BindView(R.id.st_carType)
    SuperTextView stCarType;
    @BindView(R.id.st_type)
    SuperTextView stType;
    @BindView(R.id.st_education)
    SuperTextView stEducation;

    /**
     * 加载用户信息
     * @param memberId
     */
    private void loadPersonalDetails(String memberId) {
        // The request body is built from memberId alone; the viewer's own id is not sent here,
        // unlike the homepage screen's request.
        HttpClient.Builder.createJava().getMemberHomepageDetail(SPUtils.getInstance().getString("token"),
                JsonUtils.memberIdBody(memberId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<LoginBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<LoginBody> bodyBaseInfo) {
                        // Only code 200 fills the labels. Any other code is dropped silently,
                        // without a toast.
                        if (bodyBaseInfo.getCode() == 200) {
                            LoginBody data = bodyBaseInfo.getData();
                            stNickName.setText(data.getNickName());
                            stPhone.setText(data.getMobile());
                            // Gender arrives as a string code: "0", "1" and "2" each map to a
                            // fixed label, and any other value leaves stSex with the text it
                            // already had.
                            switch (data.getGender()) {
                                case "0":
                                    stSex.setText("男");
                                    break;
                                case "1":
                                    stSex.setText("女");
                                    break;
                                case "2":
                                    stSex.setText("保密");
                                    break;
                            }
                            stBirth.setText(data.getBirthday());
                            // Province and city names are joined with no separator, so "A" and "B"
                            // show as "AB".
                            stPresentAddress.setText(data.getProvinceName() + data.getCityName());
                            stCarType.setText(data.getVehicleTypeName());
                            // The numeric or coded type and education values are turned into
                            // display names by CodeUtils rather than shown raw.
                            stType.setText(CodeUtils.getOwnerTypeName(data.getType()));
                            stEducation.setText(CodeUtils.getEducationName(data.getEducation()));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_details;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
       // Binding must come before loadPersonalDetails, because the response handler writes
       // straight into the bound fields.
       ButterKnife.bind(this);
        // If the extra is absent this is null, and it is passed unchanged into the request body.
        String memberId = getIntent().getStringExtra("memberId");
        setTitleBold("详细资料",true);
        loadPersonalDetails(memberId);
    }
}
