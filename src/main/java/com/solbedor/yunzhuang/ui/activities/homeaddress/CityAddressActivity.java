/*
 * Lets the user choose a city for the charging-station list. It shows a searchable list of cities
 * from the server, sorted and indexed by pinyin initial, under a header of up to eight recently
 * chosen cities, plus a button with the city found by AMap location. Every choice is posted on
 * EventBus as a ChargeStationListRefreshEvent. The activity subscribes to that same event, stores
 * the city through RecordsDao and finishes. initViews must run its steps in order, because
 * refreshCityList needs the adapter and decoration that setupViews creates. Location is started on
 * resume and on demand, stopped on pause and destroyed with the activity.
 */
package com.solbedor.yunzhuang.ui.activities.homeaddress;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.solbedor.yunzhuang.Helper.RecordsDao;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.SwitchCityAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.request.SearchCityListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryHistoryCityInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityAddressActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.mSuperTextViewCode)
    SuperTextView mSuperTextViewCode;
    @BindView(R.id.mSTViewCity)
    SuperTextView mSTViewCity;
    @BindView(R.id.mSTViewLocation)
    SuperTextView mSTViewLocation;

    @BindView(R.id.mRecyclerViewHistory)
    RecyclerView mRecyclerViewHistory;
    @BindView(R.id.indexBar)
    IndexBar indexBar;

    private SwitchCityAdapter switchCityAdapter;
    private CityHeadAdapter headAdapter;
    /**
     * Replaced by each successful server response, then sorted in place by the index bar before it
     * reaches the adapter.
     */
    private List<SearchCityListInfoBody> cityList= new ArrayList();
    private List<QueryHistoryCityInfoBody> historyCityList= new ArrayList();
    private RecyclerView headRecyclerView;
    private TagFlowLayout flowLayout;
    /**
     * Holds the same entries as cityList and is shared by the IndexBar and the
     * SuspensionDecoration, so both read one list; it is cleared before each refill.
     */
    private List<BaseIndexPinyinBean> indexBeans = new ArrayList();
    private SuspensionDecoration suspensionDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_address;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    /**
     * Zero means no location fix yet; the city button ignores clicks until both coordinates are
     * non-zero.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String cityName = "";
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private RecordsDao recordsDao;
    /**
     * Newest-first slice of allHistoryCities, shared by the header grid adapter and the
     * flow-layout tag adapter, so it must be rebuilt in place, not reassigned.
     */
    private List<ChargeStationListRefreshEvent> recentCities;
    private List<ChargeStationListRefreshEvent> allHistoryCities;

    /**
     * Copied from the "mActivityType" intent extra, default 0.
     */
    private int activityType;

    /**
     * Must run before setupViews, because both header adapters are built over recentCities.
     */
    private void initData() {
        recordsDao = new RecordsDao(CityAddressActivity.this);
        recentCities = new ArrayList<>();
        allHistoryCities = new ArrayList<>();
        allHistoryCities.addAll(recordsDao.getRecords());
        buildRecentCities();
    }

    private void bindListeners() {
        // Closes the screen without choosing a city or posting any event.
        mSuperTextViewCode.setOnClickListener(view -> {
            finish();
        });
        /**
         * 点击定位当前城市
         */
        mSTViewLocation.setOnClickListener(view -> {
            // locationClient stays null until initViews creates it; the loading shown here is
            // hidden in onLocationChanged.
            if (locationClient != null) {
                showLoading();
                locationClient.startLocation();
            }
        });

        /**
         * 查询当前的地图
         */
        mSTViewCity.setOnClickListener(view -> {
            // For example, latitude 0 with any longitude counts as no fix, so nothing is posted.
            if ((latitude != 0) && (longitude != 0)) {
                ChargeStationListRefreshEvent chargeStationListRefreshEvent = new ChargeStationListRefreshEvent();
                chargeStationListRefreshEvent.setLatitude(latitude + "");
                chargeStationListRefreshEvent.setLongitude(longitude + "");
                chargeStationListRefreshEvent.cityName = cityName;
                chargeStationListRefreshEvent.mActivityType = getIntent().getIntExtra("mActivityType", 0);
                // Delivered to this activity's own subscriber, which records the city and
                // finishes.
                EventBus.getDefault().post(chargeStationListRefreshEvent);
            }
        });
    }
    /**
     * Takes the last eight records in reverse order, or all of them reversed if there are fewer.
     * With 10 records (indices 0 to 9) the result is 9, 8, …, 2. With 3 records it is 2, 1, 0, and
     * with none it stays empty.
     */
    private void buildRecentCities() {
        recentCities.clear();
        if (allHistoryCities.size() >= 8) {
            recentCities.add(allHistoryCities.get(allHistoryCities.size() - 1));
            recentCities.add(allHistoryCities.get(allHistoryCities.size() - 2));
            recentCities.add(allHistoryCities.get(allHistoryCities.size() - 3));
            recentCities.add(allHistoryCities.get(allHistoryCities.size() - 4));
            recentCities.add(allHistoryCities.get(allHistoryCities.size() - 5));
            recentCities.add(allHistoryCities.get(allHistoryCities.size() - 6));
            recentCities.add(allHistoryCities.get(allHistoryCities.size() - 7));
            recentCities.add(allHistoryCities.get(allHistoryCities.size() - 8));
        } else {
            for (int i = allHistoryCities.size() - 1; i >= 0; i--) {
                recentCities.add(allHistoryCities.get(i));
            }
        }
    }


    private void setupViews() {
        //布置适配器
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRecyclerViewHistory.setLayoutManager(lm);
        switchCityAdapter = new SwitchCityAdapter(CityAddressActivity.this, R.layout.item_city_top_view, cityList, Filter.SWITCH_CITY_CHARGESTATION_LIST,getIntent().getIntExtra("mActivityType",0));
        // Inflated with the list's parent for layout params but not attached. addHeaderView puts
        // it at adapter position 0, which is why the decoration and the index bar are told there
        // is one header.
        View headView = getLayoutInflater().inflate(R.layout.city_head_top_view,
                (ViewGroup) mRecyclerViewHistory.getParent(), false);
        headRecyclerView = headView.findViewById(R.id.mRecyclerViewHead);
        flowLayout = headView.findViewById(R.id.flowLayout);
        switchCityAdapter.addHeaderView(headView);

        // Four columns, so a full set of eight recent cities fills two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(CityAddressActivity.this, 4);
        headRecyclerView.setLayoutManager(layoutManager);

        headAdapter = new CityHeadAdapter(CityAddressActivity.this, R.layout.item_city_head_view, recentCities,getIntent().getIntExtra("mActivityType",0));
        headRecyclerView.setAdapter(headAdapter);
        mRecyclerViewHistory.setAdapter(switchCityAdapter);

        final LayoutInflater mInflater = LayoutInflater.from(CityAddressActivity.this);
        flowLayout.setAdapter(new TagAdapter<ChargeStationListRefreshEvent>(recentCities) {
            @Override
            public View getView(FlowLayout parent, int position, ChargeStationListRefreshEvent o) {
                // The item layout root must be a SuperTextView, or this cast throws
                // ClassCastException.
                TextView superTextView = (SuperTextView) mInflater.inflate(R.layout.item_city_head_view,
                        flowLayout, false);
                superTextView.setText(o.cityName);
                return superTextView;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Builds a fresh event from the tapped record's name and coordinates, taking the
                // activity type from the current intent.
                ChargeStationListRefreshEvent event = new ChargeStationListRefreshEvent();
                event.cityName = recentCities.get(position).cityName;
                event.latitude = recentCities.get(position).latitude;
                event.longitude = recentCities.get(position).longitude;
                event.mActivityType = getIntent().getIntExtra("mActivityType",0);
                EventBus.getDefault().post(event);
                // Returning true marks the tap as handled.
                return true;
            }
        });

        // The group title size is 15sp converted to pixels for this display.
        mRecyclerViewHistory.addItemDecoration(suspensionDecoration =
                new SuspensionDecoration(this, indexBeans)
                        .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                15, getResources().getDisplayMetrics()))
                        .setColorTitleBg(ColorUtils.getColor(R.color.color_F7F7F7))
                        .setColorTitleFont(getResources().getColor(R.color.color_99))
                        .setHeaderViewCount(1));
        // Uses the same LayoutManager as the list so that tapping a letter scrolls the list. The
        // header count keeps list positions aligned with the data.
        indexBar.setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(lm)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(1);//设置HeaderView数量
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit issues a new request. Clearing the text loads the full list again.
                loadCities(editable.toString());
            }
        });
    }

    /**
     * Callers must clear indexBeans first, or every refresh would append a second copy of the
     * cities.
     */
    private void refreshCityList() {
        //根据拼音首字母进行排序
        indexBar.getDataHelper().sortSourceDatas(cityList);
        switchCityAdapter.setNewData(cityList);

        // Compiles only because SearchCityListInfoBody is a BaseIndexPinyinBean.
        indexBeans.addAll(cityList);
        //调用这两句就能使索引显示出来
        indexBar.setmSourceDatas(indexBeans).invalidate();
        suspensionDecoration.setmDatas(indexBeans);
    }

    /**
     * 切换城市后
     */
    @Subscribe(priority = 100,
            threadMode = ThreadMode.POSTING)
    public void chargeStationMapRefreshEvent(ChargeStationListRefreshEvent event) {
        recordsDao.saveRecord(event.cityName, event.latitude, event.longitude);

        if (activityType==3){
            finish();
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so this activity receives city events only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulled so that the null checks in the click, pause and resume code skip the
            // destroyed client.
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means the fix succeeded. On any other code the stored coordinates
            // and the label stay as they were.
            if (aMapLocation.getErrorCode() == 0) {
                // 定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // While the application's enabled flag is false, the fix is also written under the
                // "_switch" keys.
                if (!MainApplication.getInstance().enabled){
                    SPUtils.getInstance().put("latitude_switch", latitude + "");
                    SPUtils.getInstance().put("longitude_switch", longitude + "");
                }
                // The latest fix is always saved as strings under "latitude" and "longitude".
                SPUtils.getInstance().put("latitude", latitude + "");
                SPUtils.getInstance().put("longitude", longitude + "");
                // Guards against the bound view having been cleared.
                if (mSTViewCity != null) {
                    if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        cityName = aMapLocation.getCity();
                        // Once a city name arrives, the client is switched to high-accuracy mode
                        // for later requests.
                        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        locationClient.setLocationOption(locationOption);
                        mSTViewCity.setText(aMapLocation.getCity());
                    }
                }
            }
        }
        // Runs for every callback, including a null or failed fix, so each showLoading is matched.
        hideLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != locationClient) {
            // Stops location updates while the screen is not visible.
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts location with the loading indicator each time the screen returns, if the client
        // has been created.
        if (locationClient != null) {
            showLoading();
            locationClient.startLocation();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views are bound first because the listeners and adapters use them. initData fills
        // recentCities before setupViews uses it, and setupViews creates the adapter and
        // decoration that loadCities' response handler needs.
        ButterKnife.bind(this);
        bindListeners();
        initData();
        setupViews();
        loadCities(etContent.getText().toString().trim());
        // The location client exists only after this, so any earlier call into the location code
        // skips it through the null checks.
        locationOption = MapUtils.createLocationOption(this, false);
        locationClient = MapUtils.createLocationClient(this, locationOption);
        locationClient.setLocationListener(this);
        activityType = getIntent().getIntExtra("mActivityType",0);
    }

    /**
     * Empty text requests every city for the saved user id and caches the result as JSON under
     * "city_list_all". Any other text sends it as a keyword. A response code other than 200 leaves
     * the shown list unchanged.
     */
    private void loadCities(String s) {
        if (TextUtils.isEmpty(s)) {
            HttpClient.Builder.createRelease().searchCityList(SPUtils.getInstance().getString("token"), JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<List<SearchCityListInfoBody>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            replaceDisposable(d);

                        }

                        @Override
                        public void onNext(BaseInfo<List<SearchCityListInfoBody>> responseDTOBaseInfo) {
                            if (200 == responseDTOBaseInfo.getCode()) {
                                if (indexBeans.size()>0){
                                    indexBeans.clear();
                                }
                                // The new list reference reaches the adapter through setNewData in
                                // refreshCityList.
                                cityList = responseDTOBaseInfo.getData();
                                refreshCityList();
                                SPUtils.getInstance().put("city_list_all", GsonUtils.toJson(cityList));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            HttpClient.Builder.createRelease().searchCityList(SPUtils.getInstance().getString("token"), JsonUtils.friendsKeywordBody(s))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<List<SearchCityListInfoBody>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            replaceDisposable(d);

                        }

                        @Override
                        public void onNext(BaseInfo<List<SearchCityListInfoBody>> responseDTOBaseInfo) {
                            if (200 == responseDTOBaseInfo.getCode()) {
                                if (indexBeans.size()>0){
                                    indexBeans.clear();
                                }
                                // Search results are not cached, so "city_list_all" always holds
                                // the last full list.
                                cityList = responseDTOBaseInfo.getData();
                                refreshCityList();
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
    }
}
