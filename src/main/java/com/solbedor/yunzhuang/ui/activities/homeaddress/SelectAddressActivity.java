/*
 * Lets the user pick a location and hands it back through EventBus. The pick is either the
 * device's own position or a point of interest found by keyword. The entry extras set the title,
 * and decide whether searches start from a location fix or from coordinates or a city name passed
 * in. A missing center is looked up in a city list that is cached in preferences and fetched from
 * the server when needed. Location fixes and text edits each start a search whose results fill the
 * adapter. A chosen entry is posted as a PoiItemEventModel, which this class also receives; it
 * writes the choice to preferences under keys picked by activityType and then closes.
 */
package com.solbedor.yunzhuang.ui.activities.homeaddress;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.events.PoiItemEventModel;
import com.solbedor.yunzhuang.model.request.SearchCityListInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.MapUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择地址
 */
public class SelectAddressActivity extends BaseActivity implements
        AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mTvTypeTitle)
    TextView mTvTypeTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.mSuperTextViewCode)
    SuperTextView mSuperTextViewCode;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.mTvAddressHead)
    TextView mTvAddressHead;
    @BindView(R.id.mLinMyAddress)
    LinearLayout mLinMyAddress;
    @BindView(R.id.mLinAddressHead)
    LinearLayout mLinAddressHead;
    @BindView(R.id.mTvAddressHeadContent)
    TextView mTvAddressHeadContent;
    @BindView(R.id.mRecyclerViewAddress)
    RecyclerView mRecyclerViewAddress;

    /**
     * Created in initRecyclerView with no data. Each finished search replaces its whole list.
     */
    private SelectAddressAdapter adapter;
    /**
     * adCode, locationName, locationCityName and the two selected coordinates are set only from a
     * location fix with a non-empty ad code. Until then the strings are null and the coordinates
     * 0.0.
     */
    private String adCode;
    private String locationName; //地址描述
    /**
     * Created at the end of initViews. onDestroy destroys it and sets the field to null, which is
     * why each later use checks for null.
     */
    private AMapLocationClient locationClient;
    /**
     * Switched to high-accuracy mode on every usable fix, then given back to the client.
     */
    private AMapLocationClientOption locationOption;
    /**
     * 当前纬度
     */
    private double selectedLatitude;
    /**
     * 当前经度
     */
    private double selectedLongitude;
    /**
     * 地址类型 0：定位进入  非0：携带已选经纬度进入
     */
    private int addressType;
    /**
     * 来源页面类型，随事件回传
     */
    private int activityType;
    /**
     * Center of the bounded search, held as strings. An empty value means there is no center. A
     * non-empty value must parse as a double, for example "31.2" from a fix at latitude 31.2.
     */
    private String searchLatitude;
    private String searchLongitude;
    /**
     * City sent with every search query. It is shown on the city button when addressType is 1, and
     * it comes from the intent, a refresh event or the located city on a header tap.
     */
    private String selectedCityName;
    /**
     * City of the last location fix that had an ad code.
     */
    private String locationCityName;
    private ChargeStationListRefreshEvent chargeStationEvent;
    /**
     * Lets a missed city match start only one extra fetch of the city list; see
     * matchCityFromCache.
     */
    boolean cityFetchPending = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Both extras default to 0: location-driven entry and the default title.
        addressType = getIntent().getIntExtra("addRessType", 0);
        activityType = getIntent().getIntExtra("mActivityType", 0);

        // Must run before any view field is touched, including the title switch below.
        ButterKnife.bind(this);
        // An activityType outside 1 to 4 gets the default title. A header tap then writes and
        // posts nothing, but still closes the screen.
        switch (activityType) {
            case 1:
                mTvTypeTitle.setText("选择地址");
                break;
            case 2:
                mTvTypeTitle.setText("店铺位置");
                break;
            case 3:
                mTvTypeTitle.setText("店铺位置");
                break;
            default:
                mTvTypeTitle.setText("选择地址");
                break;
        }


        // With addressType 0 the center stays empty until onLocationChanged fills it from the fix.
        // Otherwise the passed values are used, and loadCityCoordinates acts only if both are
        // empty.
        if (addressType == 0) { //定位进入
            searchLatitude = "";
            searchLongitude = "";
        } else {  //携带已选经纬度进入
            searchLatitude = getIntent().getStringExtra("latitudeSelect");
            searchLongitude = getIntent().getStringExtra("longitudeSelect");
            selectedCityName = getIntent().getStringExtra("cityNameSelect");
            loadCityCoordinates();
        }
        initListeners();
        initRecyclerView();
        locationOption = MapUtils.createLocationOption(this, false);
        locationClient = MapUtils.createLocationClient(this, locationOption);
        // Location is started from onResume and from the refresh event handler, not here.
        locationClient.setLocationListener(this::onLocationChanged);
    }

    /**
     * 没有经纬度时，根据城市名查找城市坐标
     */
    private void loadCityCoordinates() {
        // Acts only when both strings are empty, so a passed latitude alone or a passed longitude
        // alone skips the lookup. With nothing cached under city_list_all, it goes straight to the
        // server.
        if (StringUtils.isEmpty(searchLatitude) && StringUtils.isEmpty(searchLongitude)) {
            if (StringUtils.isEmpty(SPUtils.getInstance().getString("city_list_all"))) {
                fetchCityList();
            } else {
                matchCityFromCache();
            }
        }
    }

    /**
     * Finds the first cached city whose district name equals selectedCityName exactly. It copies
     * that city's coordinates into the search center and runs a search without a bound, so the new
     * center does not limit this particular search.
     */
    private void matchCityFromCache() {
        String data = SPUtils.getInstance().getString("city_list_all");
        List<SearchCityListInfoBody> cityInfoBodyList = GsonUtils.fromJson(data, new TypeToken<List<SearchCityListInfoBody>>() {
        }.getType());
        for (int i = 0; i < cityInfoBodyList.size(); i++) {
            if (cityInfoBodyList.get(i).getDistrictName().equals(selectedCityName)) {
                searchLatitude = "" + cityInfoBodyList.get(i).getLatitude();
                searchLongitude = "" + cityInfoBodyList.get(i).getLongitude();
                searchPoi(false);
                return;
            }
        }
        // 缓存中未找到，仅重新请求一次城市列表
        if (cityFetchPending) {
            // Cleared before fetching, so the match run from the fetch callback cannot fetch
            // again. If the first fetch came from loadCityCoordinates the flag is still set, so a
            // city missing from the fresh list causes exactly one more fetch, two in all.
            cityFetchPending = false;
            fetchCityList();
        }
    }

    /**
     * Sends the stored token and user id on an IO thread and handles the reply on the main thread.
     * The subscription is handed to addDisposable.
     */
    private void fetchCityList() {
        HttpClient.Builder.createJava()
                .searchCityList(SPUtils.getInstance().getString("token"), JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<SearchCityListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<SearchCityListInfoBody>> listBaseInfo) {

                        // Only code 200 caches the list and runs the match again. Any other code,
                        // or an error, leaves both the cache and the search center as they were.
                        if (listBaseInfo.getCode() == 200) {
                            SPUtils.getInstance().put("city_list_all", GsonUtils.toJson(listBaseInfo.getData()));
                            matchCityFromCache();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 初始化地址列表
     */
    private void initRecyclerView() {
        mRecyclerViewAddress.setNestedScrollingEnabled(false);
        mRecyclerViewAddress.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAddress.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        // The adapter gets activityType so that each event posted from a tapped row carries it.
        adapter = new SelectAddressAdapter(R.layout.item_select_address, null, activityType);
        mRecyclerViewAddress.setAdapter(adapter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so this activity also receives the events it posts
        // itself.
        EventBus.getDefault().register(this);
    }

    private void initListeners() {
        /**
         * 返回
         */
        ivBack.setOnClickListener(v -> finish());
        /**
         * 选择现在城市
         */
        mSuperTextViewCode.setOnClickListener(v -> JumpUtil.openCityAddress(this, activityType));

        /**
         * 点击自定位
         */
        mLinAddressHead.setOnClickListener(v -> {
            try {

                // Every case except default posts a PoiItemEventModel. The click runs on the main
                // thread, so this activity's MAIN-mode subscriber for that event runs before post
                // returns and writes the preferences a second time.
                switch (activityType) {
                    case 1:
                        //保存 选择的经纬度
                        SPUtils.getInstance().put("latitude", "" + selectedLatitude);
                        SPUtils.getInstance().put("longitude", "" + selectedLongitude);
                        // Set before posting, because the subscriber copies searchLatitude,
                        // searchLongitude and selectedCityName into the refresh event it posts for
                        // type 1.
                        searchLatitude = "" + selectedLatitude;
                        searchLongitude = "" + selectedLongitude;
                        selectedCityName = locationCityName;
                        PoiItemEventModel userInfoModels = new PoiItemEventModel();
                        userInfoModels.activityType = activityType;
                        userInfoModels.latitude = "" + selectedLatitude;
                        userInfoModels.longitude = "" + selectedLongitude;
                        userInfoModels.locationName = locationName;
                        userInfoModels.cityName = locationCityName;

                        EventBus.getDefault().post(userInfoModels);
                        break;
                    case 2: //店铺位置

                        SPUtils.getInstance().put("user_center_district_code", adCode);

                        SPUtils.getInstance().put("seller_latitude", "" + selectedLatitude);
                        SPUtils.getInstance().put("seller_longitude", "" + selectedLongitude);
                        PoiItemEventModel userInfoModel = new PoiItemEventModel();
                        userInfoModel.adCode = adCode;
                        userInfoModel.activityType = activityType;
                        userInfoModel.latitude = "" + selectedLatitude;
                        userInfoModel.longitude = "" + selectedLongitude;
                        userInfoModel.locationName = locationName;
                        userInfoModel.cityName = locationCityName;

                        EventBus.getDefault().post(userInfoModel);
                        break;
                    case 3: //开店位置
                        SPUtils.getInstance().put("open_shop_latitude", "");
                        SPUtils.getInstance().put("open_shop_longitude", "");
                        SPUtils.getInstance().put("open_shop_districtcode", "");
                        SPUtils.getInstance().put("open_shop_address", "");
                        SPUtils.getInstance().put("open_shop_latitude", "" + selectedLatitude);
                        SPUtils.getInstance().put("open_shop_longitude", "" + selectedLongitude);
                        SPUtils.getInstance().put("open_shop_districtcode", "" + adCode);
                        SPUtils.getInstance().put("open_shop_address", locationName);
                        PoiItemEventModel userInfoModel1 = new PoiItemEventModel();
                        userInfoModel1.adCode = adCode;
                        userInfoModel1.activityType = activityType;
                        userInfoModel1.latitude = "" + selectedLatitude;
                        userInfoModel1.longitude = "" + selectedLongitude;
                        userInfoModel1.locationName = locationName;
                        userInfoModel1.cityName = locationCityName;

                        EventBus.getDefault().post(userInfoModel1);
                        break;
                    case 4: //添加地址

                        SPUtils.getInstance().put("add_address_latitude", "" + selectedLatitude);
                        SPUtils.getInstance().put("add_address_longitude", "" + selectedLongitude);
                        SPUtils.getInstance().put("add_address_code", "" + adCode);
                        SPUtils.getInstance().put("address_details", locationName);
                        PoiItemEventModel userInfoModel2 = new PoiItemEventModel();
                        userInfoModel2.adCode = adCode;
                        userInfoModel2.activityType = activityType;
                        userInfoModel2.latitude = "" + selectedLatitude;
                        userInfoModel2.longitude = "" + selectedLongitude;
                        userInfoModel2.locationName = locationName;
                        userInfoModel2.cityName = locationCityName;
                        EventBus.getDefault().post(userInfoModel2);
                        break;
                    default:
                        break;
                }

                // This call is inside the try. If anything above throws, the trace is printed and
                // the activity stays open.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        /**
         *输入监听
         * */
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The own-address row is shown only while the trimmed text is empty.
                if (etContent.getText().toString().trim().length() == 0) {
                    mLinMyAddress.setVisibility(View.VISIBLE);
                } else {
                    mLinMyAddress.setVisibility(View.GONE);
                }
                // Every edit starts a new unbounded search in selectedCityName. Results of earlier
                // keywords that arrive later are dropped in onPoiSearched.
                searchPoi(false);
            }
        });

    }

    /*
     * 进行高德关键字搜索
     * */
    private void searchPoi(boolean needLatLng) {
        // An empty key is sent as it is. The category string is passed as the query's type filter.
        String key = etContent.getText().toString().trim();
        String type = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务" +
                "|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文" +
                "化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        PoiSearch.Query query = new PoiSearch.Query(key, type, selectedCityName);
        // Only the first page of up to 30 items is requested.
        query.setPageSize(30);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // With needLatLng true and both search strings set, they must parse as doubles. Without a
        // center the search runs unbounded. The bound is a 10000 m circle around that point.
        if (needLatLng && !StringUtils.isEmpty(searchLatitude) && !StringUtils.isEmpty(searchLongitude)) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(searchLatitude), Double.parseDouble(searchLongitude)), 10000));
        }
        // Results arrive in onPoiSearched, which hides the indicator shown below.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        showLoading();
    }

    /**
     * Receives every PoiItemEventModel while registered, whether from a list row or the header
     * tap. It stores the choice under the keys for activityType, then closes. Priority 1 only sets
     * its order among subscribers to this event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(PoiItemEventModel poiItemEventModel) {
        switch (activityType) {
            // For type 1 it stores the event's coordinates, but builds the refresh event from the
            // activity's own center and city, with flag set. That refresh event reaches this
            // activity's other subscriber during the post.
            case 1:
                SPUtils.getInstance().put("latitude", poiItemEventModel.latitude);
                SPUtils.getInstance().put("longitude", poiItemEventModel.longitude);
                ChargeStationListRefreshEvent chargeStationListRefreshEvent = new ChargeStationListRefreshEvent();
                chargeStationListRefreshEvent.cityName = selectedCityName;
                chargeStationListRefreshEvent.latitude = searchLatitude;
                chargeStationListRefreshEvent.longitude = searchLongitude;
                chargeStationListRefreshEvent.mActivityType = activityType;
                chargeStationListRefreshEvent.flag = true;
                EventBus.getDefault().post(chargeStationListRefreshEvent);
                break;
            case 2: //店铺位置
                SPUtils.getInstance().put("user_center_district_code", poiItemEventModel.adCode);
                SPUtils.getInstance().put("seller_latitude", poiItemEventModel.latitude);
                SPUtils.getInstance().put("seller_longitude", poiItemEventModel.longitude);
                break;
            case 3: //开店位置
                SPUtils.getInstance().put("open_shop_latitude", "");
                SPUtils.getInstance().put("open_shop_longitude", "");
                SPUtils.getInstance().put("open_shop_districtcode", "");
                SPUtils.getInstance().put("open_shop_address", "");
                SPUtils.getInstance().put("open_shop_latitude", "" + poiItemEventModel.latitude);
                SPUtils.getInstance().put("open_shop_longitude", "" + poiItemEventModel.longitude);
                SPUtils.getInstance().put("open_shop_districtcode", "" + poiItemEventModel.adCode);
                SPUtils.getInstance().put("open_shop_address", poiItemEventModel.locationName);
                break;
            case 4: //添加地址
                SPUtils.getInstance().put("add_address_latitude", "" + poiItemEventModel.latitude);
                SPUtils.getInstance().put("add_address_longitude", "" + poiItemEventModel.longitude);
                SPUtils.getInstance().put("add_address_code", "" + poiItemEventModel.adCode);
                SPUtils.getInstance().put("address_details", poiItemEventModel.locationName);
                break;
            default:
                break;
        }
        // Runs for any activityType, so any PoiItemEventModel posted while this activity is
        // registered closes it.
        finish();

    }

    /**
     * 监听充电站刷新
     *
     * @param chargeStationListRefreshEvent 传过来的实体类
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent chargeStationListRefreshEvent) {
        // A type-1 event switches to addressType 1, so later fixes keep this center and city on
        // the button instead of the located ones.
        if (chargeStationListRefreshEvent.mActivityType == 1) {
            addressType = 1;
        }

        searchLatitude = chargeStationListRefreshEvent.latitude;
        searchLongitude = chargeStationListRefreshEvent.longitude;
        selectedCityName = chargeStationListRefreshEvent.cityName;

        chargeStationEvent = chargeStationListRefreshEvent;

        mSuperTextViewCode.setText(selectedCityName);
        if (locationClient != null) {
            locationClient.startLocation();
        }

        // 非类型1的事件在此截断，不再继续分发
        if (chargeStationListRefreshEvent.mActivityType != 1) {
            // EventBus accepts cancelEventDelivery only from a POSTING-mode subscriber, which this
            // one is.
            EventBus.getDefault().cancelEventDelivery(chargeStationListRefreshEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is destroyed and set to null so that the null checks in onPause, onResume and
        // the refresh handler skip it.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location or a non-zero error code only hides the indicator; no search starts.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Only a fix with an ad code updates the stored position and switches the option to
            // high accuracy. A fix without one still updates the labels and starts a search.
            if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
                selectedLatitude = aMapLocation.getLatitude();
                selectedLongitude = aMapLocation.getLongitude();
                adCode = aMapLocation.getAdCode();
                locationName = aMapLocation.getAoiName();
                locationCityName = aMapLocation.getCity();

                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClient.setLocationOption(locationOption);
            }
            if (mTvAddressHead != null) {
                if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
                    mTvAddressHead.setText(aMapLocation.getAoiName());
                }
            }
            if (mTvAddressHeadContent != null) {
                if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                    mTvAddressHeadContent.setText(aMapLocation.getAddress());

                }
            }
            // Only location entry fills the center, and only while it is empty: the first fix sets
            // it and later fixes leave it. Example: a fix at 30.5, 114.3 with an empty center sets
            // "30.5" and "114.3".
            if (addressType == 0) { //定位进入
                if (TextUtils.isEmpty(searchLatitude)) { //尚无搜索坐标时使用定位坐标
                    searchLatitude = "" + aMapLocation.getLatitude();
                    searchLongitude = "" + aMapLocation.getLongitude();
                }
            }
            // A bounded search runs for every successful fix, including one without an ad code.
            searchPoi(true);
        } else {
            hideLoading();
        }

        // Only addressType 1 keeps the chosen city on the button. Any other value, 0 included,
        // shows the located city once there is one.
        if (addressType == 1) {
            if (!TextUtils.isEmpty(selectedCityName)) {
                mSuperTextViewCode.setText(selectedCityName);
            }
        } else {
            if (mSuperTextViewCode != null) {
                if (!TextUtils.isEmpty(locationCityName)) {
                    mSuperTextViewCode.setText(locationCityName);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationClient != null) {
            // Stopping here and restarting in onResume limits fixes, and the searches they start,
            // to the time the screen is visible.
            locationClient.stopLocation();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 地址列表信息
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed search empties the list. A search for an older keyword than the box holds
        // leaves the list as it is.
        hideLoading();
        // Staleness is judged by comparing the query's own string with the trimmed text. Example:
        // the box holds "abc" and a late result for "ab" arrives; the two differ, so the method
        // returns. A null result skips this check.
        if (poiResult != null && !etContent.getText().toString().trim().equals(poiResult.getQuery().getQueryString())) {
            return;
        }
        ArrayList<PoiItem> poiItemList = (i == AMapException.CODE_AMAP_SUCCESS && poiResult != null) ? poiResult.getPois() : null;
        // setNewData replaces the whole list, so no rows from an earlier search remain.
        adapter.setNewData(poiItemList); //加入适配器中
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationClient != null) {
            // The indicator is hidden when a POI search returns or location fails.
            showLoading();
            locationClient.startLocation();
        }
    }
}
