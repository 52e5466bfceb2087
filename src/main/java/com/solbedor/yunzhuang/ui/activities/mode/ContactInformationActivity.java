/*
 * Collects a contact's name, phone, city and shop location, checks them and posts the result on
 * the default EventBus, then closes. When the launching intent carries a ContactEventModel, the
 * fields start pre-filled from it. The city and location are never typed. Two main-thread
 * subscribers fill them, one for ChargeStationListRefreshEvent and one for PoiItemEventModel.
 * selectedCity and selectedLocation are the state the submit check reads, so each path that
 * changes the shown city or location also updates them.
 */
package com.solbedor.yunzhuang.ui.activities.mode;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.events.ContactEventModel;
import com.solbedor.yunzhuang.model.events.PoiItemEventModel;
import com.solbedor.yunzhuang.util.JumpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactInformationActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mEdtName) EditText mEdtName;
    @BindView(R.id.mEdtPhone) EditText mEdtPhone;
    @BindView(R.id.mTvSelectCity)  TextView mTvSelectCity;
    @BindView(R.id.mTvSpecificLocation)  TextView mTvSpecificLocation;
    @BindView(R.id.st_certification) SuperTextView stCertification;

    /**
     * selectedCity and selectedLocation decide whether the location picker may open and whether
     * submit passes. latitude, longitude and cityName are only handed to the location picker. All
     * stay null until the intent model or an event sets them.
     */
    private String selectedCity, selectedLocation, latitude, longitude, cityName;

    @Override protected int getContentLayoutId() {
        return R.layout.activity_contact_information;
    }

    /**
     * Does nothing unless the intent holds a ContactEventModel under "mContactEventModel".
     * setSelection with the text length puts the caret after the pre-filled text; a five-character
     * name leaves it at index 5. This path sets selectedCity but not latitude, longitude or
     * cityName, so those stay null until a city event arrives.
     */
    private void populateFromIntent() {
        ContactEventModel contactEventModel = (ContactEventModel)getIntent().getSerializableExtra("mContactEventModel");
        if (contactEventModel != null) {

            selectedCity = contactEventModel.contactCity;
            selectedLocation = contactEventModel.contactLocation;

            mEdtName.setText(contactEventModel.contactName);
            mEdtName.setSelection(contactEventModel.contactName.length());
            mEdtPhone.setText(contactEventModel.contactPhone);
            mEdtPhone.setSelection(contactEventModel.contactPhone.length());
            mTvSelectCity.setText(contactEventModel.contactCity);
            mTvSpecificLocation.setText(contactEventModel.contactLocation);
        }

    }

    @Override protected void initData(Bundle bundle) {

        // Views must be bound before populateFromIntent writes into them.
        ButterKnife.bind(this);

        populateFromIntent();

        setTitleBold("联系方式",true);
    }

    /**
     * Handles a city choice. The comparison reads the city still on screen before it is
     * overwritten. Picking the same city again keeps the chosen location, while switching cities
     * clears it, so submit fails until a new location is picked. Both subscribers share a method
     * name; EventBus picks one by the event's parameter type.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent chargeStationListRefreshEvent) {
        // a different city invalidates the previously chosen location
        if (!mTvSelectCity.getText().toString().equals(chargeStationListRefreshEvent.cityName)) {
            selectedLocation = "";
            mTvSpecificLocation.setText(selectedLocation);
        }

        selectedCity = chargeStationListRefreshEvent.cityName;
        mTvSelectCity.setText(selectedCity);
        mTvSelectCity.setTextColor(Color.parseColor("#333333"));

        // The coordinates and cityName are kept for the next launch of the location picker.
        latitude = chargeStationListRefreshEvent.latitude;
        longitude = chargeStationListRefreshEvent.longitude;
        cityName = chargeStationListRefreshEvent.cityName;
    }

    /**
     * One handler serves the three clickable views wired by the binding class, and it branches on
     * the clicked view's id.
     */
    @OnClick({R.id.mTvSelectCity, R.id.mTvSpecificLocation, R.id.st_certification}) public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.mTvSelectCity:
                JumpUtil.openCityAddress(this, 3);
                break;
            case R.id.mTvSpecificLocation:

                // The location picker needs a city first, so a null or empty selectedCity shows a
                // toast instead of navigating.
                if(TextUtils.isEmpty(selectedCity)){
                    ToastUtil.getInstance()._short(ContactInformationActivity.this,"请先选择城市");
                }else{
                    JumpUtil.openSelectAddressWithLocation(this, 3, 1, cityName, latitude, longitude);
                }

                break;
            case R.id.st_certification:

                // Checks run in form order and stop at the first failure, each showing its own
                // toast. Name and phone are trimmed, so input made only of spaces counts as empty.
                if(TextUtils.isEmpty(mEdtName.getText().toString().trim())){
                    ToastUtil.getInstance()._short(ContactInformationActivity.this,"请输入姓名");
                }else if(TextUtils.isEmpty(mEdtPhone.getText().toString().trim())){
                    ToastUtil.getInstance()._short(ContactInformationActivity.this,"请输入手机号");
                }else if(TextUtils.isEmpty(selectedCity)){
                    ToastUtil.getInstance()._short(ContactInformationActivity.this,"请选择所在城市");
                }else if(TextUtils.isEmpty(selectedLocation)){
                    ToastUtil.getInstance()._short(ContactInformationActivity.this,"请选择店铺位置");
                }else{
                    // The trimmed text and the stored selections make up the result. It goes to
                    // whatever subscribers are registered for ContactEventModel, and the screen
                    // closes right away.
                    ContactEventModel contactEventModel = new ContactEventModel();
                    contactEventModel.contactName = mEdtName.getText().toString().trim();
                    contactEventModel.contactPhone = mEdtPhone.getText().toString().trim();
                    contactEventModel.contactCity = selectedCity;
                    contactEventModel.contactLocation = selectedLocation;
                    EventBus.getDefault().post(contactEventModel);
                    finish();
                }

                break;
        }
    }

    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(PoiItemEventModel poiItemEventModel) {
        // Only events whose activityType is 3 or more are applied; lower values leave the form
        // untouched. A blank city in the event keeps the current city, but the location is always
        // replaced with the event's locationName.
        if (poiItemEventModel.activityType >= 3) {
            if (!TextUtils.isEmpty(poiItemEventModel.cityName)) {
                selectedCity = poiItemEventModel.cityName;
                mTvSelectCity.setText(selectedCity);
                mTvSelectCity.setTextColor(Color.parseColor("#333333"));
            }

            selectedLocation = poiItemEventModel.locationName;
            mTvSpecificLocation.setText(selectedLocation);
            mTvSpecificLocation.setTextColor(Color.parseColor("#333333"));

            cityName = poiItemEventModel.cityName;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate and unregistering in onDestroy means the default bus
        // stops holding and calling this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

}
