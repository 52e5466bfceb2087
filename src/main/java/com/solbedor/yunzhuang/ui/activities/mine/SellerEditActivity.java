/*
 * Lets a logged-in seller view and edit their shop profile. On creation, initData asks the server
 * for the shop record, using the token and shop id stored in SPUtils, and fillSellerInfo copies it
 * into the form and into the location fields. The user can then change the logo or background
 * image through a picker dialog, and change the city or address through EventBus events handled on
 * the main thread. onActivityResult stores the picked image Uris and the event handlers update the
 * location fields. submitSellerInfo later reads all of this back into one multipart update.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFluctuateTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.PickSingleBean;
import com.solbedor.yunzhuang.model.SellerInfo;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.events.DySelectLocationName;
import com.solbedor.yunzhuang.model.events.PoiItemEventModel;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.homeaddress.CityAddressActivity;
import com.solbedor.yunzhuang.util.ChooseOrPhotographUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerEditActivity extends BaseFluctuateTitleActivity {
  /**
   * Set only when the server answers with code 200, just before the form is filled from it.
   */
  private SellerInfo           sellerInfo;
  private ArrayList<PickSingleBean> pickItems = new ArrayList<>();
  private String  cityCode     = "";
  private String  regionName   = "";
  private int     pendingRequest;
  @BindView(R.id.et_mobile) EditText          etMobile;
  @BindView(R.id.et_name) EditText          etName;
  @BindView(R.id.et_shop) EditText          etShop;
  @BindView(R.id.iv_header) RoundedImageView ivHeader;
  @BindView(R.id.rl_city) RelativeLayout    rlCity;
  @BindView(R.id.rl_shop_cover) RelativeLayout    rlShopCover;
  @BindView(R.id.st_commit) SuperTextView     stCommit;
  @BindView(R.id.tv_city) TextView          tvCity;
  @BindView(R.id.tv_location) TextView          tvLocation;
  @BindView(R.id.tv_shopname) TextView          tvShopname;

  private String sellerCityName = "";
  private String address        = "";
  private String districtCode   = "";
  /**
   * Coordinates are kept as strings from the server or from location events; an empty longitude
   * blocks submission in onViewClicked.
   */
  private String latitude       = "";
  private String longitude      = "";

  private void loadSellerInfo() {
    requestSellerInfo();
  }

  private void requestSellerInfo() {

    // The request runs on the io scheduler and its callbacks arrive on the main thread, so onNext
    // can write to the views directly.
    HttpClient.Builder.createRelease()
        .querySellerInfo(com.blankj.utilcode.util.SPUtils.getInstance().getString("token"), JsonUtils.memberInfoBody(com.blankj.utilcode.util.SPUtils.getInstance().getString("user_shop_id")))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseInfo<SellerInfo>>() {
          @Override
          public void onSubscribe(Disposable d) {
            onRequestStart();
            // The subscription goes to the inherited addDisposable; onError and onComplete call
            // the matching inherited onRequestError and onRequestComplete.
            addDisposable(d);
          }

          @Override
          public void onNext(BaseInfo<SellerInfo> baseInfo) {
            // Only code 200 fills the form; any other code leaves the fields as they are and shows
            // the server message.
            if (baseInfo.getCode() == 200) {
              sellerInfo = baseInfo.getData();
              fillSellerInfo(sellerInfo);
            } else {
              ToastUtils.showLong(baseInfo.getMsg());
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
   * Gates the location picker and is passed to it; set from the server record and from city and
   * place events.
   */
  private String selectedCityName = "";



  /**
   * Image parts are built only for images picked on this screen; otherwise null is passed for that
   * part.
   */
  private void submitSellerInfo() {
    MultipartBody.Part header = null;
    if (headerUri != null) {
      // The picked content Uri becomes a File, and that file's name is used as the part's file
      // name.
      File headerFile = UriUtils.uri2File(headerUri);
      RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), headerFile);
      header = MultipartBody.Part.createFormData("shopLogoFile", FileUtils.getFileName(headerFile), requestFile);
    }
    MultipartBody.Part background = null;
    if (backgroundUri != null) {
      File backgroundFile = UriUtils.uri2File(backgroundUri);
      RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), backgroundFile);
      background = MultipartBody.Part.createFormData("backgroundPictureFile", FileUtils.getFileName(backgroundFile), requestFile);
    }
    // A non-empty district code stored under user_center_district_code replaces the one loaded
    // from the server; onDestroy resets that key to empty.
    String tempCode = com.blankj.utilcode.util.SPUtils.getInstance().getString("user_center_district_code");
    if (!TextUtils.isEmpty(tempCode)) {
      districtCode = tempCode;
    }
    Map<String, RequestBody> params = new HashMap<>();
    // Each text value is a RequestBody with a null media type; the map keys are the form field
    // names the update expects.
    params.put("id", RequestBody.create(null, com.blankj.utilcode.util.SPUtils.getInstance().getString("user_shop_id")));
    params.put("shopName", RequestBody.create(null, etShop.getText().toString().trim()));
    params.put("longitude", RequestBody.create(null, longitude));
    params.put("latitude", RequestBody.create(null, latitude));
    params.put("districtCode", RequestBody.create(null, districtCode));
    // The address comes from tvLocation's text, which the fill method and the event handlers keep
    // current; after a city change it is empty.
    params.put("address", RequestBody.create(null, "" + tvLocation.getText().toString()));
    params.put("contactsName", RequestBody.create(null, etName.getText().toString().trim()));
    params.put("contactsPhone", RequestBody.create(null, etMobile.getText().toString().trim()));

    HttpClient.Builder.createRelease()
        .updateShopInfo(com.blankj.utilcode.util.SPUtils.getInstance().getString("token"), params, header, background)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseInfo>() {
          @Override
          public void onSubscribe(Disposable d) {
            onRequestStart();
            addDisposable(d);
          }

          @Override
          public void onNext(BaseInfo baseInfo) {
            // Both branches show the server message; a successful update neither closes the screen
            // nor reloads the record.
            if (baseInfo.getCode() == 200) {
              ToastUtils.showLong(baseInfo.getMsg());
            } else {
              ToastUtils.showLong(baseInfo.getMsg());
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
   * Handles a city choice. With tvCity showing A, an event for B clears the address and
   * tvLocation, while an event for A keeps them; coordinates and selectedCityName always take the
   * event's values.
   */
  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
  public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent event) {
    if (!tvCity.getText().toString().equals(event.cityName)) {
      address = "";
      tvLocation.setText(address);
    }
    tvCity.setText(event.cityName);
    latitude = event.latitude;
    longitude = event.longitude;
    Log.e("cje>>>", "lat " + latitude + " lon " + longitude);
    selectedCityName = event.cityName;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // 2000/2001: shop logo from album/camera, 2003/2002: background from album/camera
      switch (requestCode) {
        case 2000:
          // Album picks arrive through Matisse; only the first selected Uri is kept.
          headerUri = Matisse.obtainResult(data).get(0);
          ivHeader.setImageURI(headerUri);
          break;
        case 2001:
          try {
            Log.e("cje>>> path", "" + ChooseOrPhotographUtils.imagePath);
            // A camera result is not read from the Intent; the Uri comes from the picker utility's
            // static imageUri.
            ivHeader.setImageURI(ChooseOrPhotographUtils.imageUri);
            headerUri = ChooseOrPhotographUtils.imageUri;
          } catch (Exception e) {
            e.printStackTrace();
          }

          break;
        case 2003:
          // Background picks only store the Uri, which submitSellerInfo uploads.
          backgroundUri = Matisse.obtainResult(data).get(0);
          break;
        case 2002:
          ;
          try {
            Log.e("cje>>> path", "" + ChooseOrPhotographUtils.imagePath);
            backgroundUri = ChooseOrPhotographUtils.imageUri;
          } catch (Exception e) {
            e.printStackTrace();
          }

          break;
      }
    }

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here pairs with unregister in onDestroy; every handler runs on the main thread.
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Clearing the stored district code stops a later editing session from sending this session's
    // pick in place of the server value.
    SPUtils.getInstance().put("user_center_district_code", "");
    SPUtils.getInstance().put("seller_longitude", "");
    SPUtils.getInstance().put("seller_latitude", "");
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * The logo and background pickers pass different request codes so onActivityResult can tell
   * their results apart; the cover row and the logo image share the logo codes.
   */
  @OnClick({R.id.iv_header, R.id.rl_city, R.id.rl_seller_bg, R.id.rl_shop_cover, R.id.st_commit, R.id.tv_location})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_shop_cover:
      case R.id.iv_header:
        ChooseOrPhotographUtils.showPickerDialog(this, 2001, 2000, 1);
        break;
      case R.id.rl_city:
        ActivityUtils.startActivity(this, CityAddressActivity.class);
        break;
      case R.id.rl_seller_bg:
        ChooseOrPhotographUtils.showPickerDialog(this, 2002, 2003, 1);
        break;
      case R.id.st_commit:
        // Submission needs a longitude from the server record or from a location event; without
        // one a short toast asks for the shop location.
        if (TextUtils.isEmpty(longitude)) {
          ToastUtil.getInstance()._short(this, "请选择店铺位置");
          return;
        }
        submitSellerInfo();
        break;
      case R.id.tv_location:
        if (TextUtils.isEmpty(selectedCityName)) {
          ToastUtil.getInstance()._short(this, "请选择所在城市");
          return;
        }

        // Latitude and longitude are passed along, possibly empty.
        JumpUtil.openSelectAddressWithLocation(this, 2, 1, selectedCityName, latitude, longitude);
        break;
    }
  }




  private Uri headerUri;
  private Uri backgroundUri;


  /**
   * Copies the server record into the fields that submission reads and into the views. The shop
   * logo arrives as a JSON string that is parsed into MallPicturesInfoBody, and its path is
   * appended to the CDN base URL; a null parse result skips the image load.
   */
  private void fillSellerInfo(SellerInfo sellerInfo) {
    districtCode = sellerInfo.getDistrictCode();
    address = sellerInfo.getAddress();
    sellerCityName = sellerInfo.getCityName();
    selectedCityName = sellerInfo.getCityName();
    longitude = sellerInfo.getLongitude();
    latitude = sellerInfo.getLatitude();
    etShop.setText(sellerInfo.getShopName());
    // setText shows a null value as empty text.
    tvCity.setText(sellerInfo.getCityName());
    tvLocation.setText(sellerInfo.getAddress());
    etName.setText(sellerInfo.getContactsName());
    etMobile.setText(sellerInfo.getContactsPhone());
    MallPicturesInfoBody mallPicturesInfoBody = new Gson().fromJson(sellerInfo.getShopLogo(), MallPicturesInfoBody.class);
    if (mallPicturesInfoBody != null) {
      ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure + mallPicturesInfoBody.getPath(), ivHeader, 1);
    }

    selectedCityName = sellerInfo.getCityName();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setTitleText("店铺资料");
    ButterKnife.bind(this);
    loadSellerInfo();
  }

  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
  public void chargeStationMapRefreshEvent(DySelectLocationName event) {
    address = event.getLocationName();
    tvLocation.setText(event.getLocationName());
  }

  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
  public void chargeStationMapRefreshEvent(PoiItemEventModel event) {
    latitude = event.latitude;
    longitude = event.longitude;
    Log.e("cje>>>", "poi lat " + latitude + " lon " + longitude);
    if (!TextUtils.isEmpty(event.cityName)) {
      tvCity.setText(event.cityName);
    }
    address = event.locationName;
    tvLocation.setText(address);
    selectedCityName = event.cityName;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_shopinfo_edit;
  }
}
