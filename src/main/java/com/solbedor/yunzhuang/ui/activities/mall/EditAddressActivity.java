/*
 * Edits a delivery address in one of two modes chosen by the intent's type extra. "1" edits a
 * saved address identified by addressId, and "2" edits an order's consignee identified by orderId.
 * initData prefills the name, phone, region and detail fields from the extras and turns the region
 * names into ids through PickerUtils; a later picker selection can replace those ids. Saving
 * validates the fields, then submitAddress sends the ids and field text to the endpoint for the
 * current mode.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.PickerUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditAddressActivity extends BaseNormalTitleActivity {


  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_number)
  EditText etNumber;
  @BindView(R.id.st_address)
  SuperTextView stAddress;
  @BindView(R.id.st_save)
  SuperTextView stSave;
  @BindView(R.id.et_inputContent)
  EditText etInputContent;
  @BindView(R.id.nestedScrollView)
  NestedScrollView nestedScrollView;
  @BindView(R.id.cl_bottomMainLayout)
  ConstraintLayout clBottomMainLayout;
  /**
   * Holds the intent's type extra. Both initData and submitAddress branch on it, and a value other
   * than "1" or "2" prefills nothing and sends nothing.
   */
  private String type;
  private String addressId;
  private String name;
  private String mobile;
  private String provinceName;
  private String cityName;
  private String districtName;
  private String detailAddress;
  /**
   * Region ids sent on save. They are set only when a name-to-id lookup returns entries; otherwise
   * they keep their earlier values, which start as null.
   */
  private String province;
  private String city;
  private String district;
  /**
   * Result of the last name-to-id lookup. A non-empty list is read as the province, city and
   * district ids at indexes 0, 1 and 2.
   */
  private List<String> areaList;
  private String orderId;
  private String consigneeName;
  private String consigneeMobile;
  private String consigneeProvince;
  private String consigneeCity;
  private String consigneeDistrict;
  private String consigneeAddress;

  @Override
  @SuppressLint("SetTextI18n")
  protected void initData(Bundle savedInstanceState) {
    // Views are bound before the extras are read because both branches write to them.
    ButterKnife.bind(this);
    type = getIntent().getStringExtra("type");
    switch (type) {
      case "1":
        addressId = getIntent().getStringExtra("addressId");
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        provinceName = getIntent().getStringExtra("provinceName");
        cityName = getIntent().getStringExtra("cityName");
        districtName = getIntent().getStringExtra("districtName");
        detailAddress = getIntent().getStringExtra("address");
        areaList = PickerUtils.getInstance().getIdsByName(provinceName,cityName,districtName);
        // When the names cannot be matched, the province data is cached again and a failure toast
        // is shown, but the form is still prefilled with the names.
        if (areaList.size() == 0) {
          LoginUtils.cacheProvinces(this);
          ToastUtils.showLong(R.string.amend_fail);
        } else {
          province = areaList.get(0);
          city = areaList.get(1);
          district = areaList.get(2);
        }
        etName.setText(name);
        etNumber.setText(mobile);
        // The region row shows the names joined with hyphens, e.g. names A, B and C show as A-B-C,
        // which also replaces the placeholder that the save check looks for.
        stAddress.setText(provinceName+"-"+cityName+"-"+districtName);
        stAddress.setTextColor(ContextCompat.getColor(this,R.color.absolute_black));
        etInputContent.setText(detailAddress);
        break;
      case "2":
        orderId = getIntent().getStringExtra("orderId");
        consigneeName = getIntent().getStringExtra("consigneeName");
        consigneeMobile = getIntent().getStringExtra("consigneeMobile");
        consigneeProvince = getIntent().getStringExtra("consigneeProvince");
        consigneeCity = getIntent().getStringExtra("consigneeCity");
        consigneeDistrict = getIntent().getStringExtra("consigneeDistrict");
        consigneeAddress =  getIntent().getStringExtra("consigneeAddress");
        areaList = PickerUtils.getInstance().getIdsByName(consigneeProvince, consigneeCity, consigneeDistrict);
        if (areaList.size() == 0) {
          LoginUtils.cacheProvinces(this);
          ToastUtils.showLong(R.string.amend_fail);
        } else {
          province = areaList.get(0);
          city = areaList.get(1);
          district = areaList.get(2);
        }
        etName.setText(consigneeName);
        etNumber.setText(consigneeMobile);
        stAddress.setText(consigneeProvince+"-"+consigneeCity+"-"+consigneeDistrict);
        stAddress.setTextColor(ContextCompat.getColor(this,R.color.absolute_black));
        etInputContent.setText(consigneeAddress);
        break;
    }

    setTitleBold("编辑收货地址",true);
    // The selection callback is registered after prefilling; if it fires, its ids replace the ones
    // derived from the extras.
    showAreaPicker();
  }

  /**
   * Only selections tagged 城市选择, the tag the address click passes to showCityPickerAndFillAddress,
   * are handled. The picked names go through the same lookup and failure handling as in initData.
   */
  private void showAreaPicker() {
    PickerUtils pickerUtils = new PickerUtils();
    pickerUtils.setCallBack(new PickerCallBack() {
      @Override
      public void onSelectedFull(String type, String province, String city, String district) {
        switch (type) {
          case "城市选择":
            stAddress.setTextColor(ContextCompat.getColor(EditAddressActivity.this,R.color.black));
            areaList = PickerUtils.getInstance().getIdsByName(province,city,district);
            if (areaList.size() == 0) {
              LoginUtils.cacheProvinces(EditAddressActivity.this);
              ToastUtils.showLong(R.string.amend_fail);
            } else {
              EditAddressActivity.this.province = areaList.get(0);
              EditAddressActivity.this.city = areaList.get(1);
              EditAddressActivity.this.district = areaList.get(2);
            }
            break;
        }
      }

      @Override
      public void onSelected(String type, String text) {

      }

      @Override
      public void onChanged(String type, String text) {

      }
    });
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_edit_address;
  }

  /**
   * Both views share this handler, and the view id picks the branch.
   */
  @OnClick({R.id.st_address, R.id.st_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.st_address:
        // The picker opens only when the provinces flag in shared preferences is true; otherwise
        // this tap starts loading city data instead of opening the picker.
        if (SPUtils.getInstance().getBoolean("provinces")) {
          PickerUtils.getInstance().showCityPickerAndFillAddress(EditAddressActivity.this, stAddress,"城市选择");
        }else{
          PickerUtils.getInstance().loadCityData();
        }
        break;
      case R.id.st_save:
        // Checks run in order and stop at the first failure with a toast.
        if (TextUtils.isEmpty(etName.getText().toString().trim())){
          ToastUtils.showLong("姓名不能为空");
          return;
        }
        // The untrimmed phone must be exactly 11 characters, so an empty field fails here. An
        // entry of 11 spaces passes this check and is rejected by the next one.
        if (etNumber.getText().toString().length() != 11){
          ToastUtils.showLong("电话输入有误");
          return;
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())){
          ToastUtils.showLong("电话不能为空");
          return;
        }
        // The region row still holding its 省-市-区 placeholder means no region was chosen or
        // prefilled.
        if (stAddress.getText().toString().trim().equals("省-市-区")){
          ToastUtils.showLong("地址不能为空");
          return;
        }
        if (TextUtils.isEmpty(etInputContent.getText().toString().trim())){
          ToastUtils.showLong("详细地址不能为空");
          return;
        }
        submitAddress();
        break;
      default:
        break;
    }
  }

  /**
   * Both modes send the trimmed name and phone but the untrimmed detail address. Code 200 closes
   * the screen, and the server message is toasted either way. A request error leaves the screen
   * open and shows a failure message.
   */
  private void submitAddress() {
    // Both requests send the token from shared preferences and the region ids from the last
    // successful lookup.
    switch (type){
      case "1":
        // The saved-address update is keyed by user_id and addressId.
        // A failed request shows a failure toast.
        HttpClient.Builder.createRelease().updateDeliveryAddress(SPUtils.getInstance().getString("token"),JsonUtils.mallAddressTypeBody(SPUtils.getInstance().getString("user_id"),
          etNumber.getText().toString().trim(),province,city,district,etInputContent.getText().toString(),
          etName.getText().toString().trim(),addressId,"","",1,"",""))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<BaseInfo>() {
            @Override
            public void onSubscribe(Disposable d){}

            @Override
            public void onNext(BaseInfo info) {
              if (info.getCode() ==200){
                finish();
              }
              ToastUtils.showShort(info.getMsg());
            }

            @Override
            public void onError(Throwable e){
              ToastUtils.showLong(R.string.amend_fail);
            }

            @Override
            public void onComplete(){}
          });
        break;
      case "2":
        // The consignee update is keyed by orderId and carries the same phone, region, detail and
        // name values as mode 1.
        HttpClient.Builder.createRelease().modifyConsigneeInfo(SPUtils.getInstance().getString("token"),
          JsonUtils.mallConsigneeBody(orderId,etNumber.getText().toString().trim(),province,city,district,etInputContent.getText().toString(),etName.getText().toString().trim()))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<BaseInfo>() {
            @Override
            public void onSubscribe(Disposable d){}

            @Override
            public void onNext(BaseInfo info) {
              if (info.getCode() ==200){
                finish();
              }
              ToastUtils.showShort(info.getMsg());
            }

            @Override
            public void onError(Throwable e){
              ToastUtils.showLong(R.string.amend_fail);
            }

            @Override
            public void onComplete(){}
          });
        break;
    }
  }
}
