/*
 * Lets a seller view and edit their shop profile: shop name, city, location, contacts and logo.
 * fetchShopInfo loads the current record through HttpClient, and setShopInfo copies it into both
 * the form and the fields that submitShopInfo later resends. City and location choices arrive as
 * EventBus events. A new logo goes through the image picker, then a crop, then onActivityResult
 * into logoUri. On commit, submitShopInfo builds a multipart request from the form, the
 * coordinates and district, and the cropped logo file if there is one; non-empty preference values
 * for district and coordinates win at submit time and are blanked in onDestroy.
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
import com.yalantis.ucrop.UCrop;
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
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.ui.activities.homeaddress.CityAddressActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogShootVideoActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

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

/**
 * The screen's layout comes from getContentLayoutId, and the base activity's initData(Bundle) hook
 * starts the load.
 */
public class ShopEditActivity extends BaseFluctuateTitleActivity {
   @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.rl_shop_cover)
    RelativeLayout rlShopCover;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.et_shop)
    EditText etShop;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.st_commit)
    SuperTextView stCommit;
    /**
     * Request code passed to the image picker; onActivityResult matches it to tell a picked image
     * from a finished crop, which returns under UCrop.REQUEST_CROP.
     */
    private final int pickImageRequestCode = 2000;
    private ArrayList<PickSingleBean> pickSingleBeans = new ArrayList<>();
    /**
     * Coordinates are kept as strings. setShopInfo fills them from the server, submitShopInfo
     * replaces them with non-empty preference values, and an empty longitude blocks commit.
     */
    private String longitude = "";//经度
    private String latitude = "";//纬度
    private int mode = 0;
    /**
     * Filled by setShopInfo or by ChargeStationListRefreshEvent; while it is empty, tapping the
     * location row only shows a toast.
     */
    private String cityName = "";
    private String address = "";
    /**
     * Sent as "districtCode"; starts as the server value and is overridden at submit by a
     * non-empty "user_center_district_code" preference.
     */
    private String districtCode = "";
    private SellerInfo sellerInfo;
    /**
     * Uri of the cropped logo. It stays null until a crop finishes, and while null no logo file is
     * sent.
     */
    private Uri logoUri;

    private void initData() {
        fetchShopInfo();
    }

    /**
     * Shows a cancelable action sheet. Position 0 opens the image picker with
     * pickImageRequestCode, so its result comes back through onActivityResult; position 1 starts
     * VlogShootVideoActivity without expecting a result.
     */
    private void showImageSourceDialog() {
        new AlertView(null, null, getResources().getString(R.string.cancel), null,
                new String[]{getResources().getString(R.string.select_from_album), getResources().getString(R.string.shoot_a_video)},
                ShopEditActivity.this, AlertView.Style.ActionSheet, (o, position) -> {
            switch (position) {
                case 0:
                    ImageUtils.openImagePicker(ShopEditActivity.this, MimeType.ofImage(), pickImageRequestCode, true, true, 1);
                    break;
                case 1:
                    ActivityUtils.startActivity(this, VlogShootVideoActivity.class);
                    break;
                default:
                    break;
            }
        }).setCancelable(true).show();
    }

    /**
     * Loads the seller record for the shop id stored under "user_shop_id" and authenticates with
     * the stored "token". The request runs on the io scheduler and the callbacks run on the main
     * thread, so setShopInfo can write to views; the Disposable is handed to the base activity
     * through addDisposable.
     */
    private void fetchShopInfo() {
        HttpClient.Builder.createRelease().
                querySellerInfo(SPUtils.getInstance().getString("token"), JsonUtils.memberInfoBody(SPUtils.getInstance().getString("user_shop_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SellerInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ShopEditActivity.this.showLoading();
                        ShopEditActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SellerInfo> value) {
                        // Only code 200 counts as success; any other code shows the server message
                        // and leaves the form unchanged.
                        if (value.getCode() == 200) {
                                sellerInfo = value.getData();
                                setShopInfo(sellerInfo);
                        } else {
                            ToastUtils.showLong(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShopEditActivity.this.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                        ShopEditActivity.this.hideLoading();
                    }
                });
    }


    /**
     * Builds and sends the update. Text fields go into a map of RequestBody values, and the logo,
     * when present, becomes a multipart file part.
     */
    private void submitShopInfo() {
        MultipartBody.Part part = null;
        Uri uri = null;
        if (logoUri != null){
            uri = logoUri;
        }
        // Example: with no crop this session, uri stays null, part stays null, and the request
        // carries only the text fields.
        if (uri != null) {
            File file = UriUtils.uri2File(uri);
            // The file is wrapped as a multipart/form-data body and sent under the form name
            // "shopLogoFile" with the file's own name.
            RequestBody advRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            part = MultipartBody.Part.createFormData("shopLogoFile", FileUtils.getFileName(file), advRequestBody);
        }
        // A non-empty preference replaces the loaded district; an empty one keeps the server
        // value, so an untouched district round-trips.
        String temCode = SPUtils.getInstance().getString("user_center_district_code");
        if (!TextUtils.isEmpty(temCode)) {
            districtCode = temCode;
        }
        String lon = SPUtils.getInstance().getString("seller_longitude");
        String lat = SPUtils.getInstance().getString("seller_latitude");
        // Longitude and latitude follow the same rule: a new selection wins, and otherwise the
        // loaded value is resent.
        if (!TextUtils.isEmpty(lon)) {
            longitude = lon;
        }
        if (!TextUtils.isEmpty(lat)) {
            latitude = lat;
        }
        Map<String, RequestBody> map = new HashMap<>();

        // Each text value becomes a RequestBody with no media type. The shop id comes from
        // preferences, not from the loaded sellerInfo.
        map.put("id", RequestBody.create(null, SPUtils.getInstance().getString("user_shop_id")));
        map.put("shopName", RequestBody.create(null,etShop.getText().toString().trim()));
        map.put("longitude", RequestBody.create(null, longitude));
        map.put("latitude", RequestBody.create(null, latitude));
        map.put("districtCode", RequestBody.create(null, districtCode));
        // The address is read from the visible location text, which both setShopInfo and the
        // DySelectLocationName handler write.
        map.put("address", RequestBody.create(null, ""+tvLocation.getText().toString()));
        map.put("contactsName", RequestBody.create(null, etName.getText().toString().trim()));
        map.put("contactsPhone", RequestBody.create(null, etMobile.getText().toString().trim()));

        HttpClient.Builder.createRelease().
                updateShopInfo(SPUtils.getInstance().getString("token"), map, part,part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ShopEditActivity.this.showLoading();
                        ShopEditActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo info) {
                        // Both branches only show the server message; the screen stays open and
                        // the form is not reloaded.
                        if (info.getCode() == 200) {
                                ToastUtils.showLong(info.getMsg());
                        } else {
                            ToastUtils.showLong(info.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShopEditActivity.this.onRequestError();
                    }

                    @Override
                    public void onComplete() {
                        ShopEditActivity.this.hideLoading();
                    }
                });
    }



    /**
     * Receives the chosen city on the main thread, so tvCity can be updated directly. Setting
     * cityName is what lets the location row open the address picker.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent event) {
        cityName = event.cityName;
        tvCity.setText(cityName);
    }

    /**
     * Handles a two-step chain: a picked image is sent on to cropping, and the crop result becomes
     * the logo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pick or crop results are ignored, so an earlier logoUri stays.
        if (resultCode == RESULT_OK) {
            Uri result;
            switch (requestCode) {
                case pickImageRequestCode:
                    // Only the first picked Uri is used; any others are ignored.
                    result = Matisse.obtainResult(data).get(0);
                    if (result != null) {
                        Log.e("MatisseShow", "show: " + result);
                        ImageUtils.cropImage(this, result,UCrop.REQUEST_CROP);
                    } else {
                        Log.e("MatisseShow", "show: 图片有误");
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput reads the cropped file's Uri from the result intent. It is
                    // shown at once but uploaded only when the user commits.
                    logoUri = UCrop.getOutput(data);
                    Log.e("MatisseShow", "show: 回调完成");
                    ivHeader.setImageURI(logoUri);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy; without it, neither
        // @Subscribe handler receives events.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shopinfo_edit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Blanking these keys means a later visit resends the server values unless new choices are
        // stored first, because submitShopInfo ignores empty preferences.
        SPUtils.getInstance().put("user_center_district_code", "");
        SPUtils.getInstance().put("seller_longitude", "");
        SPUtils.getInstance().put("seller_latitude", "");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Sets the title, binds the views and starts fetchShopInfo.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("店铺资料");
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.rl_city, R.id.iv_header,R.id.tv_location,R.id.rl_shop_cover,R.id.st_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
                ActivityUtils.startActivity(this, CityAddressActivity.class);
                break;
            case R.id.rl_shop_cover:
            case R.id.iv_header:
                showImageSourceDialog();
                break;
            case R.id.st_commit:
                // Commit is refused with a toast while the longitude field is empty. The check
                // reads the field as set by setShopInfo, before submitShopInfo merges in the
                // preference value.
                if (TextUtils.isEmpty(longitude)){
                    ToastUtil.getInstance()._short(this,"请选择店铺位置");
                    return;
                }

                submitShopInfo();
                break;
            case R.id.tv_location:

                // A city must be known before the location picker opens; cityName is set by
                // setShopInfo or by the city event.
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.getInstance()._short(this, "请选择所在城市");
                    return;
                } else {
                    JumpUtil.openSelectAddress(this, 1);
                }
                break;
            default:

                break;
        }
    }
    /**
     * Copies the server values into the fields that submit resends, so unchanged values
     * round-trip. A null value is shown as empty text.
     */
    private void setShopInfo(SellerInfo data){
        districtCode = data.getDistrictCode();
        address = data.getAddress();
        cityName = data.getCityName();
        longitude = data.getLongitude();
        latitude = data.getLatitude();
        etShop.setText(data.getShopName());

            tvCity.setText(data.getCityName());
            tvLocation.setText(data.getAddress());
            etName.setText(data.getContactsName());
            etMobile.setText(data.getContactsPhone());
            // The logo field holds JSON that is parsed into MallPicturesInfoBody, and its path is
            // appended to UrlContants.cdnUrlSecure for loading. Gson returns null for a null or
            // empty string, so the header then keeps its current image.
            MallPicturesInfoBody  shoplogobody = new Gson().fromJson(data.getShopLogo(), MallPicturesInfoBody.class);
        if (shoplogobody != null) {
            ImageUtils.loadImageByType(this, UrlContants.cdnUrlSecure+shoplogobody.getPath(), ivHeader,1 );
        }
    }

    /**
     * Stores the picked location name in address and shows it in tvLocation, which submitShopInfo
     * sends as "address".
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(DySelectLocationName event) {
        address = event.getLocationName();
        tvLocation.setText(event.getLocationName());
    }
}
