/*
 * Lets the user fill in a contact address (name, mobile, region and detail) and then either create
 * a new address or update an existing one, depending on the "isEdit" intent extra. initData binds
 * the views. In edit mode it also fetches the member's addresses and fills the form from the first
 * one. Text watchers, the region picker callback and the loader each re-run validateForm, which
 * dims or restores the submit button. Region names from the picker or the server are mapped to ids
 * kept in province, city and district, and those ids are sent with the create or update request.
 * On success the screen posts UpdateAddressEvent on EventBus, shows the server message and
 * finishes.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.UpdateAddressEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMemberAddAddressActivity extends BaseNormalTitleActivity {
  /**
   * Set only in initData from the intent. On submit it chooses between updating and creating.
   */
  private boolean isEdit = false;
  /**
   * First address returned by the server. Its id is needed for an update. It stays null if the
   * load fails or returns no entries.
   */
  private MemberAddressListInfoBody memberAddress;
  @BindView(R.id.textPerson) EditText textPerson;
  @BindView(R.id.textMobile) EditText textMobile;
  @BindView(R.id.textAddress) EditText textAddress;
  @BindView(R.id.textDistrict) TextView textDistrict;
  @BindView(R.id.btnSubmit) TextView btnSubmit;
  /**
   * Region ids resolved for the loaded address, in province, city, district order.
   */
  private List<String> pickerValues;

  /**
   * These hold region ids, not names. They are set by the picker callback or by loadMemberAddress
   * and stay null until one of them resolves ids.
   */
  private String province, city, district;
  @Override protected int getContentLayoutId() {
    return R.layout.activity_select_member_address;
  }

  @OnClick({ R.id.textDistrict, R.id.btnSubmit }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.textDistrict:
        // The picker opens only when the "provinces" preference flag is true. Otherwise this tap
        // just calls loadCityData and no picker appears.
        if (SPUtils.getInstance().getBoolean("provinces")) {
          // The title passed here must equal the type string the picker callback's switch matches
          // below, or the chosen region is never turned into ids.
          PickerUtils.getInstance().showCityPickerAndFillText(this, textDistrict, "城市选择");
        } else {
          PickerUtils.getInstance().loadCityData();
        }
        break;
      case R.id.btnSubmit:
        // Returns without a toast when any field is blank; validateForm has already dimmed the
        // button in that case.
        if ( !validateForm() ) return;
        String name = textPerson.getText().toString().trim();
        String mobile = textMobile.getText().toString().trim();
        String area = textDistrict.getText().toString().trim();
        String address = textAddress.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
          PushToast.getInstance().show("", "姓名不能为空");
          return;
        }
        if (StringUtils.isEmpty(mobile)) {
          PushToast.getInstance().show("", "电话不能为空");
          return;
        }
        // Only the length is checked, after trimming the ends: "13800000000" (11 characters)
        // passes, "1380000000" (10) fails. Inner spaces count as characters.
        if (mobile.length() != 11) {
          PushToast.getInstance().show("", "电话输入有误");
          return;
        }
        if (StringUtils.isEmpty(area)) {
          PushToast.getInstance().show("", "地址不能为空");
          return;
        }
        if (StringUtils.isEmpty(address)) {
          PushToast.getInstance().show("", "详细地址不能为空");
          return;
        }

        if (isEdit) {
          // In edit mode the address id comes from the loaded address. If nothing was loaded, a
          // failure toast is shown and no request is made.
          if (memberAddress == null) {
            ToastUtils.showLong(R.string.amend_fail);
            return;
          }
          updateAddress(name, address, mobile, memberAddress.id);
        } else {
          saveNewAddress(name, address, mobile);
        }
        break;
    }
  }

  @Override protected void initData(Bundle savedInstanceState) {
    // Binding must come first: setTitleText, the watchers and validateForm all use the bound views.
    ButterKnife.bind(this);
    // The extra defaults to false, so a plain launch opens the create form.
    isEdit = getIntent().getBooleanExtra("isEdit", false);
    if (isEdit) {
      setTitleText("编辑地址");
      loadMemberAddress();
    } else {
      setTitleText("填写地址");
    }
    bindTextWatchers();
    setupPicker();
  }

  /**
   * All four fields must be non-empty after trimming for the button to be at full opacity and the
   * method to return true. Otherwise the button drops to 0.5 alpha and the method returns false.
   */
  private boolean validateForm() {
    if (textPerson.getText().toString().trim().length() > 0
        && textMobile.getText().toString().trim().length() > 0
        && textDistrict.getText().toString().trim().length() > 0
        && textAddress.getText().toString().trim().length() > 0) {
      btnSubmit.setAlpha(1f);
      return true;
    } else {
      btnSubmit.setAlpha(0.5f);
      return false;
    }
  }

  /**
   * textDistrict gets no watcher. The picker callback and the address loader call validateForm
   * themselves after the region may have changed.
   */
  private void bindTextWatchers() {
    textPerson.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        validateForm();
      }
    });
    textMobile.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        validateForm();
      }
    });
    textAddress.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        validateForm();
      }
    });
  }

  private void setupPicker() {
    // Only onSelectedFull does any work; the other two callbacks are left empty.
    new PickerUtils().setCallBack(new PickerCallBack() {
      @Override public void onSelected(String type, String pvalue) {

      }

      @Override public void onSelectedFull(String type, String provinceName, String cityName,
          String districtName) {
        switch (type) {
          case "城市选择":
            // Map the picked region names to their ids
            List<String> thisCityId =
                PickerUtils.getInstance().getIdsByName(provinceName, cityName, districtName);
            // An empty list means the names could not be matched to ids. The province cache is
            // refreshed, a failure toast is shown, and the previous ids are kept.
            if (thisCityId.size() == 0) {
              LoginUtils.cacheProvinces(SelectMemberAddAddressActivity.this);
              ToastUtils.showLong(R.string.amend_fail);
            } else {
              // The id list is ordered province, city, district.
              province = thisCityId.get(0);
              city = thisCityId.get(1);
              district = thisCityId.get(2);
            }
            validateForm();
            break;
        }
      }

      @Override public void onChanged(String type, String changed) {

      }
    });
  }

  private void loadMemberAddress() {
    // The token and user_id come from SharedPreferences. The request runs on the io scheduler and
    // is observed on the main thread, so the view updates in onNext run on the UI thread.
    HttpClient.Builder.createRelease()
        .listVipAddresses(SPUtils.getInstance().getString("token"),
            JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseInfo<List<MemberAddressListInfoBody>>>() {
          @Override public void onSubscribe(Disposable d) {
            // The subscription is handed to addDisposable.
            addDisposable(d);
          }

          @Override public void onNext(BaseInfo<List<MemberAddressListInfoBody>> data) {
            try {
              // Anything other than code 200 with a non-empty list leaves the form blank and
              // memberAddress null.
              if (data.getCode() == 200) {
                if (data.getData() != null && data.getData().size() > 0) {
                  memberAddress = data.getData().get(0);
                  pickerValues = PickerUtils.getInstance()
                      .getIdsByName(memberAddress.provinceName, memberAddress.cityName,
                          memberAddress.districtName);
                  if (pickerValues.size() == 0) {
                    LoginUtils.cacheProvinces(SelectMemberAddAddressActivity.this);
                    ToastUtils.showLong(R.string.amend_fail);
                  } else {
                    province = pickerValues.get(0);
                    city = pickerValues.get(1);
                    district = pickerValues.get(2);
                  }
                  textPerson.setText(memberAddress.name);
                  textMobile.setText(memberAddress.mobile);
                  textAddress.setText(memberAddress.address);
                  // Shown as province-city-district joined with '-', for example "A-B-C" for
                  // provinceName "A", cityName "B" and districtName "C".
                  textDistrict.setText(memberAddress.provinceName
                      + '-'
                      + memberAddress.cityName
                      + '-'
                      + memberAddress.districtName);
                  validateForm();
                }
              }
            } catch (Exception e) {
              // Exceptions thrown while filling the form are printed and swallowed, so the screen
              // stays open with whatever was already set.
              e.printStackTrace();
            }
          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onComplete() {

          }
        });
  }

  private void saveNewAddress(String name, String address, String mobile) {
    // The request sends user_id with the resolved region ids. Only onSuccess is overridden here.
    HttpClient.Builder.createRelease()
        .createVipAddress(SPUtils.getInstance().getString("token"),
            JsonUtils.createAddressBody(SPUtils.getInstance().getString("user_id"), name,
                province, city, district, address, mobile))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxObserver(this, "", true) {
          @Override public void onSuccess(Object data, String msg) {
            EventBus.getDefault().post(new UpdateAddressEvent());
            PushToast.getInstance().show("", msg);
            SelectMemberAddAddressActivity.this.finish();
          }
        });
  }

  private void updateAddress(String name, String address, String mobile, String adderssId) {

    // Same as saveNewAddress, except the request is keyed by the address id instead of the user
    // id.
    HttpClient.Builder.createRelease()
        .updateVipAddress(SPUtils.getInstance().getString("token"),
            JsonUtils.updateAddressBody(adderssId, name, province, city, district, address, mobile))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxObserver(this, "", true) {
          @Override public void onSuccess(Object data, String msg) {
            EventBus.getDefault().post(new UpdateAddressEvent());
            PushToast.getInstance().show("", msg);
            SelectMemberAddAddressActivity.this.finish();
          }
        });
  }
}
