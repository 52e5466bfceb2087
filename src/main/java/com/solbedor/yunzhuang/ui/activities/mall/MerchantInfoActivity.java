/*
 * Shows a merchant's contact details and route list for one day, and saves the device's location
 * to shared preferences while the screen is visible. initData binds the views, builds the location
 * client, reads orderId and shopId from the launching intent, sets today's date and makes the
 * first loadTrackInfo request. A date-change callback tagged travel_time_selector stores the new
 * date and reloads. Each successful response replaces trackInfo, fills the text views and passes
 * the route list to MerchantInfoAdapter. The activity pauses, resumes and destroys the adapter's
 * maps together with its own lifecycle, and starts the location client in onResume and stops it in
 * onPause.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MerchantInfoAdapter;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.QueryShopTrackInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PickerUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MerchantInfoActivity extends BaseNormalTitleActivity implements AMapLocationListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.st_title)
    SuperTextView stTitle;
    @BindView(R.id.st_dateTime)
    SuperTextView stDateTime;
    @BindView(R.id.st_shopName)
    SuperTextView stShopName;
    @BindView(R.id.st_name)
    SuperTextView stName;
    @BindView(R.id.st_phone)
    SuperTextView stPhone;
    @BindView(R.id.st_address)
    SuperTextView stAddress;


    /**
     * Both ids come from the launching intent's extras in initData, so they are null if those
     * extras are absent. They are sent unchanged with every track request.
     */
    private String orderId;
    private String shopId;
    /**
     * Starts as today's date in yyyy-MM-dd form and is replaced by the picker value when the
     * travel_time_selector date changes.
     */
    private String selectedDate;
    /**
     * Starts as an empty body and is replaced by the data of each successful response.
     */
    private QueryShopTrackInfoBody trackInfo = new QueryShopTrackInfoBody();

    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;

    /**
     * Created in initRecyclerView. onPause, onResume and onDestroy all call into it, so they rely
     * on initRecyclerView having already run.
     */
    private MerchantInfoAdapter adapter;

    /**
     * Sends the token and user id from shared preferences together with the given date, shopId and
     * orderId. The request runs on the io scheduler and the result is handled on the main thread,
     * where the views can be updated.
     */
    private void loadTrackInfo(String queryDate) {
        HttpClient.Builder.createRelease()
                .queryShopTrackInfo(SPUtils.getInstance().getString("token"), JsonUtils.routeAggregateBody(SPUtils.getInstance().getString("user_id"), queryDate, shopId, orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopTrackInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<QueryShopTrackInfoBody> baseInfo) {
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the current views and list as they were.
                        if (baseInfo.getCode() == 200) {
                            trackInfo = baseInfo.getData();
                            stShopName.setText(trackInfo.getShopName());
                            stName.setText(trackInfo.getSellerRealName());
                            stPhone.setText(trackInfo.getContactsPhone());
                            stAddress.setText(trackInfo.getContactsAddress());
                            // The route list from the same response becomes the adapter's new
                            // data.
                            List<QueryShopTrackInfoBody.RouteListBean> routeList = baseInfo.getData().getRouteList();
                            adapter.setNewData(routeList);
                        } else {
                            ToastUtils.showLong(baseInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or parsing failure only shows a toast, and the text views
                        // keep their earlier values.
                        ToastUtils.showLong("网络请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so that both values are in place when the base class's
        // onCreate runs.
        useDefaultStatusBar = false;
        statusBarColor = ContextCompat.getColor(MerchantInfoActivity.this, R.color.merchant_info_bg);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.destroyMaps();
        // Setting the client to null afterwards makes the null checks in onPause and onResume skip
        // it.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is stored only when it is non-null and has error code 0. Failed fixes are ignored
        // and leave the saved coordinates as they were.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                String city = aMapLocation.getCity().replaceAll("市", "");//城市信息
                String address = aMapLocation.getAddress();
                String adCode = aMapLocation.getAdCode();

                // When the application's enabled flag is false, the fix is also saved under the
                // _switch keys. The plain latitude and longitude keys below are written on every
                // successful fix either way, as the decimal text of each double.
                if (!MainApplication.getInstance().enabled) {
                    SPUtils.getInstance().put("latitude_switch", latitude + "");
                    SPUtils.getInstance().put("longitude_switch", longitude + "");
                }

                SPUtils.getInstance().put("latitude", latitude + "");
                SPUtils.getInstance().put("longitude", longitude + "");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter's map views and the location updates pause with the activity and restart in
        // onResume.
        adapter.pauseMaps();
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.resumeMaps();
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Opens the date picker with the tag travel_time_selector, which is the tag that onChanged in
     * initRecyclerView matches before it reloads.
     */
    @OnClick(R.id.st_dateTime)
    public void onViewClicked() {

        PickerUtils.getInstance().showDatePicker(MerchantInfoActivity.this, "travel_time_selector");

    }

    private void initRecyclerView(Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and savedInstanceState is passed through to it.
        // loadTrackInfo fills it later.
        adapter = new MerchantInfoAdapter(R.layout.merchant_info_list_item_layout, null, savedInstanceState);
        recyclerview.setAdapter(adapter);

        PickerUtils pickerUtils = new PickerUtils();
        pickerUtils.setCallBack(new PickerCallBack() {
            @Override
            public void onSelected(String selectorTag, String value) {

            }

            @Override
            public void onChanged(String selectorTag, String value) {
                // The tag is first mapped to an operation code, where -1 means unrecognised. Any
                // tag other than travel_time_selector therefore falls through both switches and
                // does nothing.
                int operateType = -1;
                switch (selectorTag) {
                    case "travel_time_selector":
                        operateType = 0;
                        break;
                }

                switch (operateType) {
                    case 0:
                        // Changing the date updates the label and reloads the track info for that
                        // date. onSelected and onSelectedFull do nothing.
                        selectedDate = value;
                        stDateTime.setText(selectedDate);
                        loadTrackInfo(selectedDate);
                        break;
                }
            }

            @Override
            public void onSelectedFull(String selectorTag, String year, String month, String day) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run first, because every later step here, and the response handler in
        // loadTrackInfo, writes to the bound views.
        ButterKnife.bind(this);

        // 初始化定位参数
        locationOption = MapUtils.createLocationOption(this, false);
        // 初始化定位
        locationClient = MapUtils.createLocationClient(this, locationOption);
        // 设置定位回调监听
        locationClient.setLocationListener(this::onLocationChanged);

        AutofitTextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.mipmap.nav_icon_baiback_default);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        setRootBackground(R.color.merchant_info_bg);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        shopId = intent.getStringExtra("shopId");
        setTitleBold("商家信息", true);
        // Uses the current date, formatted yyyy-MM-dd, which is shown in the label and sent with
        // the first request.
        selectedDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        stDateTime.setText(selectedDate);
        // Has to come before loadTrackInfo, because the response handler calls setNewData on the
        // adapter created here.
        initRecyclerView(savedInstanceState);
        loadTrackInfo(selectedDate);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_merchant_info;
    }
}
