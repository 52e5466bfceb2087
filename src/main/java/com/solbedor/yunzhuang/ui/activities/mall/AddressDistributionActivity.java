/*
 * Lets the user create or edit a direct-delivery address chosen by city and location rather than
 * with the area picker. Choosing a city or a location opens other screens through JumpUtil. The
 * activity listens on EventBus for city and location events, which fill those fields and the
 * search coordinates. Latitude, longitude and district code live in SPUtils keys: initData seeds
 * them from the edited address or clears them for a new one, and the save requests read them back.
 * Saving validates the form, then creates or updates the address and posts an AddressRefreshEvent.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.AddressRefreshEvent;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.events.PoiItemEventModel;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 新增配送地址
 */
public class AddressDistributionActivity extends BaseNormalTitleActivity {
    @BindView(R.id.mTvCity)
    TextView mTvCity;
    @BindView(R.id.mTvLoaAddress)
    TextView mTvLoaAddress;
    @BindView(R.id.mEdtHouseNumber)
    EditText mEdtHouseNumber;
    @BindView(R.id.mEdtConsignee)
    EditText mEdtConsignee;
    @BindView(R.id.mEdtConsigneePhone)
    EditText mEdtConsigneePhone;
    @BindView(R.id.st_save)
    SuperTextView stSave;
    private boolean isEditType;
    private MemberAddressListInfoBody addressInfo;
    /**
     * Coordinates from the last city event, passed to the location search only; the coordinates
     * saved with the address come from SPUtils instead.
     */
    private String latitude;
    private String longitude;
    /**
     * City handed to the location search. It is set from the edited address, a city event or a
     * location event.
     */
    private String cityName;
    /**
     * Location text shown in mTvLoaAddress; a city change clears it.
     */
    private String locationName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The extra defaults to true when absent. Edit mode uses the same rule as
        // AddAddressActivity: the flag or a passed address.
        isEditType = getIntent().getBooleanExtra("isEditType", true);
        addressInfo = (MemberAddressListInfoBody) getIntent().getSerializableExtra("mMemberAddressListInfoBody");
        if (isEditType || addressInfo != null) {
            stSave.setText("更新");
            setTitleBold("编辑直接配送地址", true);
            fillAddressFields();
            // Seeds the SPUtils keys with the stored coordinates and district code, so an update
            // sends these values unless something rewrites the keys.
            SPUtils.getInstance().put("add_address_latitude", addressInfo.latitude);
            SPUtils.getInstance().put("add_address_longitude", addressInfo.longitude);
            SPUtils.getInstance().put("add_address_code", addressInfo.districtCode);
        } else {
            stSave.setText("保存");
            setTitleBold("填写直接配送地址", true);
            // Clears the keys, including address_details, so values left from an earlier address
            // are not sent with a new one.
            SPUtils.getInstance().put("add_address_latitude", "");
            SPUtils.getInstance().put("add_address_longitude", "");
            SPUtils.getInstance().put("add_address_code", "");
            SPUtils.getInstance().put("address_details", "");
        }
    }

    /**
     * Handles a chosen city. The previous location is dropped when the city changes, since it
     * belonged to the old city.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent event) {

        // Compared before mTvCity is overwritten. Picking a different city empties the location,
        // while picking the same city keeps it.
        if (!mTvCity.getText().toString().equals(event.cityName)) {
            locationName = "";
            mTvLoaAddress.setText(locationName);
        }
        mTvCity.setText(event.cityName);
        latitude = event.latitude;
        longitude = event.longitude;
        cityName = event.cityName;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_distribution;
    }

    @OnClick({R.id.mTvCity, R.id.mTvLoaAddress, R.id.st_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCity:
                // 4 is the caller type; the location handler accepts only events whose
                // activityType is 4 or more.
                JumpUtil.openCityAddress(this, 4);
                break;
            case R.id.mTvLoaAddress:
                // The location search needs a city, so it is blocked while the city field is
                // empty.
                if (TextUtils.isEmpty(mTvCity.getText().toString().trim())) {
                    ToastUtils.showLong("请先选择城市");
                    return;
                }
                JumpUtil.openSelectAddressWithLocation(this, 4, 1, cityName, latitude, longitude);
                break;
            case R.id.st_save:
                if (TextUtils.isEmpty(mTvCity.getText().toString().trim())) {
                    ToastUtils.showLong("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(mTvLoaAddress.getText().toString().trim())) {
                    ToastUtils.showLong("请选择收货地址");
                    return;
                }

                if (TextUtils.isEmpty(mEdtHouseNumber.getText().toString().trim())) {
                    ToastUtils.showLong("请填写楼栋门牌号");
                    return;
                }

                if (TextUtils.isEmpty(mEdtConsignee.getText().toString().trim())) {
                    ToastUtils.showLong("请填写收货人");
                    return;
                }
                if (TextUtils.isEmpty(mEdtConsigneePhone.getText().toString().trim())) {
                    ToastUtils.showLong("请填写联系电话");
                    return;
                }
                // Runs after the empty check, on untrimmed text, so exactly 11 characters
                // including any spaces are required.
                if (mEdtConsigneePhone.getText().toString().length() != 11) {
                    ToastUtils.showLong("电话输入有误");
                    return;
                }

                // Update when in edit mode, otherwise create, by the same rule as initData.
                if (isEditType || addressInfo != null) {
                    submitEditedAddress();
                } else {
                    submitNewAddress();
                }
                break;

        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(PoiItemEventModel event) {
        // Ignores location events below type 4, matching the type passed when opening the location
        // screen.
        if (event.activityType >= 4) {

            // An empty city name leaves the displayed city unchanged, but cityName is still
            // overwritten with it below.
            if (!TextUtils.isEmpty(event.cityName)) {
                mTvCity.setText(event.cityName);
            }

            locationName = event.locationName;
            mTvLoaAddress.setText(locationName);
            cityName = event.cityName;
        }
    }

    /**
     * 新增直接配送收货地址
     */
    private void submitNewAddress() {
        // The location text goes in as the address and the house number separately, with empty
        // province, city and district slots and 2 where AddAddressActivity passes 1. Coordinates
        // and code are read from SPUtils at the moment of saving.
        HttpClient.Builder.createRelease().createDeliveryAddress(SPUtils.getInstance().getString("token"),
                JsonUtils.mallAddressCoordinatesBody(SPUtils.getInstance().getString("user_id"),
                        mEdtConsigneePhone.getText().toString().trim(), "",
                        "", "", mTvLoaAddress.getText().toString().trim(),
                        mEdtConsignee.getText().toString().trim(), 2,
                        SPUtils.getInstance().getString("add_address_latitude"),
                        SPUtils.getInstance().getString("add_address_longitude"),
                        SPUtils.getInstance().getString("add_address_code"), mEdtHouseNumber.getText().toString().trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo mBaseInfo) {
                        // The refresh event is posted whatever the code. The screen closes only on
                        // 200, and the server message is toasted in both cases, so a rejected save
                        // keeps the form open with that message.
                        EventBus.getDefault().post(new AddressRefreshEvent(true, 2));
                        if (mBaseInfo.getCode() == 200) {
                            finish();
                        }
                        ToastUtils.showShort(mBaseInfo.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only toasts and leaves the form open for another try.
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交更新收货地址信息
     */
    private void submitEditedAddress() {
        // Latitude, longitude and code always come from SPUtils, seeded in initData.
        HttpClient.Builder.createRelease().updateDeliveryAddress(SPUtils.getInstance().getString("token"),
                JsonUtils.mallAddressTypeBody(SPUtils.getInstance().getString("user_id"),
                        mEdtConsigneePhone.getText().toString().trim(), "",
                        "", "", mTvLoaAddress.getText().toString().trim(),
                        mEdtConsignee.getText().toString().trim(),
                        addressInfo.id, SPUtils.getInstance().getString("add_address_latitude"),
                        SPUtils.getInstance().getString("add_address_longitude"), 2,
                        SPUtils.getInstance().getString("add_address_code"), mEdtHouseNumber.getText().toString().trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo mBaseInfo) {
                        // Same handling as for a new address: refresh always, finish only on 200,
                        // then toast the message.
                        EventBus.getDefault().post(new AddressRefreshEvent(true, 2));
                        if (mBaseInfo.getCode() == 200) {
                            finish();
                        }
                        ToastUtils.showShort(mBaseInfo.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("更新失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pre-fills the form and sets cityName so a location search can start without picking the city
     * again. latitude and longitude stay unset until a city event arrives.
     */
    private void fillAddressFields() {
        mTvCity.setText(addressInfo.cityName);
        mTvLoaAddress.setText(addressInfo.address);
        mEdtHouseNumber.setText(addressInfo.houseNumber);
        mEdtConsignee.setText(addressInfo.name);
        mEdtConsigneePhone.setText(addressInfo.mobile);
        cityName = addressInfo.cityName;
    }
}
