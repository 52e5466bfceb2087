/*
 * Shows charging stations around the user two ways: as markers on an AMap map and as a paged,
 * pull-to-refresh list, with a flip animation switching between them. Three tab popups (region,
 * distance, more filters) set the request fields that loadStationPage sends, and changing them
 * restarts the list at page 1. The first location fix saves the coordinates to SPUtils and starts
 * both the first list page and the marker load. EventBus events from other screens supply a new
 * centre for the list or the map. Marker index i lines up with stationList index i, which is how a
 * tapped marker fills the info card and drives navigation or the detail screen.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ChargeDistanceSelectAdapter;
import com.solbedor.yunzhuang.adapter.ChargeStationListAdapter;
import com.solbedor.yunzhuang.adapter.ScreenOutsideAdapter;
import com.solbedor.yunzhuang.adapter.SwitchCityAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.data.DataServers;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.MySection;
import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;
import com.solbedor.yunzhuang.model.events.ParkRefreshEvent;
import com.solbedor.yunzhuang.model.request.SearchCityListInfoBody;
import com.solbedor.yunzhuang.model.response.SearchChargeStationInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.search.SearchParkActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.ResourcesUtils;
import com.solbedor.yunzhuang.util.RxTimer;
import com.solbedor.yunzhuang.widgets.animation.Rotate3dAnimation;
import com.solbedor.yunzhuang.widgets.pop.ChargeAddressSelectPopup;
import com.solbedor.yunzhuang.widgets.pop.ChargeDistanceSelectPopup;
import com.solbedor.yunzhuang.widgets.pop.ChargeScreenPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.util.SimpleAnimationUtils;

/**
 * The map view gets its lifecycle calls forwarded from this activity's own lifecycle methods. The
 * EventBus registration in onCreate is paired with the unregister in onDestroy.
 */
public class ChargeStationActivity extends BaseActivity {
    @BindView(R.id.ll_leftFrame)
    LinearLayout llLeftFrame;
    @BindView(R.id.civ_navigationIcon)
    CircleImageView civNavigationIcon;
    @BindView(R.id.st_title)
    SuperTextView stTitle;
    @BindView(R.id.line_vertical)
    View lineVertical;
    @BindView(R.id.st_distance)
    SuperTextView stDistance;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.st_remark)
    SuperTextView stRemark;
    @BindView(R.id.cv_window)
    CardView cvWindow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_road_condition)
    ImageView ivRoadCondition;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_zoom_add)
    ImageView ivZoomAdd;
    @BindView(R.id.iv_zoom_shrink)
    ImageView ivZoomShrink;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.ll_searchPark)
    LinearLayout llSearchPark;
    @BindView(R.id.cl_searchPark)
    ConstraintLayout clSearchPark;
    @BindView(R.id.cl_mainLayout)
    ConstraintLayout clMainLayout;

    //高德地图类
    private AMap aMap;
    /**
     * Time in milliseconds of the last accepted menu tap, used to ignore taps less than 500 ms
     * apart.
     */
    private long lastMenuClickTime = 0;
    /**
     * True while rlMap is the visible view; playMapListAnimation flips it once the first half of
     * the flip ends.
     */
    boolean isListMode = true;
    /**
     * Lets only the first non-null location fix save coordinates and trigger the initial loads;
     * later fixes just update currentLatLng.
     */
    private boolean isFirstLocation = true;
    /**
     * Mirrors the traffic layer state so the road-condition button can toggle it.
     */
    private boolean isTrafficOn = false;
    /**
     * Null until the first location fix, and the location button does nothing while it is null.
     */
    private LatLng currentLatLng;
    /**
     * 缩放地图动画时间
     */
    private long zoomDuration = 200;
    /**
     * 全部的充电站列表数据
     */
    private List<SearchChargeStationInfoBody> stationList = new ArrayList<>();
    /**
     * Holds the most recent page returned by loadStationPage, whether it replaced the list or was
     * appended.
     */
    private List<SearchChargeStationInfoBody> pageStations = new ArrayList<>();
    /**
     * Filled by addStationMarker in stationList order and handed to aMap.addMarkers, so the
     * markers come back in the same order as the stations.
     */
    private ArrayList<MarkerOptions> markerOptionList = new ArrayList<>();
    /**
     * The marker click handler finds a marker's position here and uses that same position in
     * stationList.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * -1 until a marker is tapped; the navigation and detail handlers check it against -1 and
     * against stationList.size() before using it.
     */
    private int selectedStationIndex = -1;

    /**
     * 地址选择器
     */
    private ChargeAddressSelectPopup addressPopup;
    /**
     * 筛选里程距离
     */
    private ChargeDistanceSelectPopup distancePopup;
    /**
     * The click handler maps positions 0–4 to "5", "10", "20", "30" and "50" in distanceParam;
     * position 5 and any other position set it to null.
     */
    private final String[] distanceOptions = new String[]{"5km", "10km", "20km", "30km", "50km", "全城"};
    private List<String> distanceLabels = new ArrayList<>();
    /**
     * 筛选更多
     */
    private ChargeScreenPopup screenPopup;
    /**
     * Built by DataServers.buildFilterSections; the reset button and updateScreenParams read the
     * option views at fixed adapter positions 1, 2, 4, 6, 7 and 9.
     */
    private List<MySection> screenSections;
    /**
     * 列表适配器
     */
    private ChargeStationListAdapter stationAdapter;
    /**
     * 二级索引列表展示及相关属性
     */
    private RecyclerView cityRecycler;
    private SwitchCityAdapter cityAdapter;
    /**
     * The same list instance is given to the index bar and the suspension decoration.
     * refreshCityIndex appends to it, so loadCityList clears it before each refill.
     */
    private List<BaseIndexPinyinBean> citySourceList = new ArrayList<>();
    private List<SearchCityListInfoBody> cityInfoList = new ArrayList<>();
    private IndexBar indexBar;
    private SuspensionDecoration suspensionDecoration;

    /**
     * 网络请求参数
     */
    private String distanceParam = null;
    /**
     * Set by updateScreenParams to "1" or "0" when exactly one of the AC/DC options is checked,
     * and null otherwise.
     */
    private String screenTypeParam = null;
    /**
     * These are read from preferences when the activity is created, take the first location fix,
     * and are sent with every list page.
     */
    private String userLatitude = SPUtils.getInstance().getString("latitude");
    private String userLongitude = SPUtils.getInstance().getString("longitude");

    /**
     * Start from the stored urban centre and are replaced by the coordinates in a
     * ChargeStationListRefreshEvent; loadStationPage sends them.
     */
    private String centerLatitude = SPUtils.getInstance().getString("urban_center_latitude");
    private String centerLongitude = SPUtils.getInstance().getString("urban_center_longitude");
    /**
     * initCityCenterFlag sets this before any request goes out, and the list refresh event forces
     * it to "1".
     */
    private String requestType = "1";
    /**
     * True when initCityCenterFlag finds both urban centre coordinates stored.
     */
    private boolean hasUrbanCenter = false;
    /**
     * 列表当前页码
     */
    private int pageIndex = 1;
    /**
     * Set by updateScreenParams to "2" or "1" when exactly one of the two sort options is checked,
     * and null otherwise; reset clears it.
     */
    private String sortParam = null;


    /**
     * 初始化事件监听
     */
    private void initListeners() {
        //设置定位信息事件
        aMap.setOnMyLocationChangeListener(location -> {
            // A null location only logs a failure. No state changes and no request is sent.
            if (location != null) {
                //可在其中解析location获取定位信息
                Log.e("amap", "onMyLocationChange " + "定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (isFirstLocation) {
                    // The "_switch" copies are written only when MainApplication's enabled flag is
                    // false, and only on the first fix.
                    if (!MainApplication.getInstance().enabled) {
                        SPUtils.getInstance().put("latitude_switch", location.getLatitude() + "");
                        SPUtils.getInstance().put("longitude_switch", location.getLongitude() + "");
                    }
                    //保存最新的经纬度坐标
                    SPUtils.getInstance().put("latitude", location.getLatitude() + "");
                    SPUtils.getInstance().put("longitude", location.getLongitude() + "");
                    // These fields must be updated before refreshStationList below, because
                    // loadStationPage reads them, not the preference values.
                    userLatitude = location.getLatitude() + "";
                    userLongitude = location.getLongitude() + "";

                    //执行网络请求,刷新第一页数据
                    refreshStationList();
                    // Both branches send the coordinates that were just saved plus the stored
                    // urban centre; only the type differs, "1" when initCityCenterFlag found a
                    // centre and "2" when it did not.
                    if (hasUrbanCenter) {
                        loadStations(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"),
                                SPUtils.getInstance().getString("urban_center_longitude"), "1");
                    } else {
                        loadStations(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"),
                                SPUtils.getInstance().getString("urban_center_longitude"), "2");
                    }
                    // Cleared last so any later fix skips this whole block.
                    isFirstLocation = false;
                }
                // The extras bundle is only logged; nothing in this activity depends on it.
                Bundle bundle = location.getExtras();
                if (bundle != null) {
                    //定位类型，可能为GPS WIFI等
                    int errorCode = bundle.getInt("errorCode");
                    String errorInfo = bundle.getString("errorInfo");
                    int locationType = bundle.getInt("locationType");
                    Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                } else {
                    Log.e("amap", "定位信息， bundle is null ");
                }
            } else {
                Log.e("amap", "定位失败");
            }
        });
        // A new selection updates the icons and opens that tab's popup. Tapping the already
        // selected tab goes to onTabReselected, where showTabPopup closes the popup if it is open
        // and opens it if it is not.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
                showTabPopup(tab.getPosition(), tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                showTabPopup(tab.getPosition(), tab);
            }
        });
    }

    /**
     * 加载城市列表
     */
    private void loadCityList() {
        // Fetches the city list for the stored token and user id. Only a code of 200 changes
        // anything, and errors are ignored, so the popup keeps its previous contents.
        HttpClient.Builder.createJava()
                .searchCityList(SPUtils.getInstance().getString("token"), JsonUtils.memberIdBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<SearchCityListInfoBody>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseInfo<List<SearchCityListInfoBody>> infoBodyBaseInfo) {
                        //网络请求接口返回成功
                        if (infoBodyBaseInfo.getCode() == 200) {
                            // refreshCityIndex appends to citySourceList, so it must be emptied
                            // first or a second load would list every city twice.
                            if (citySourceList.size() > 0) {
                                citySourceList.clear();
                            }
                            cityInfoList = infoBodyBaseInfo.getData();
                            refreshCityIndex();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 地图和列表动画切换
     */
    private void playMapListAnimation() {
        //根据列表/地图模式调整层级位置及切换模式状态切换
        View v = isListMode ? rlMap : clSearchPark;
        // The work runs after a post so the view has been measured and its width and height give a
        // real pivot. For example, a 1080 px wide view rotates about x = 540.
        v.post(() -> {

            float centerX = v.getWidth() / 2.0f;
            float centerY = v.getHeight() / 2.0f;
            // The first half turns the outgoing view from 0 to 90 degrees, edge-on. When that
            // ends, the visibility swap happens and the incoming view turns from 270 to 360, so
            // the swap is never seen face-on.
            Animation rotation = new Rotate3dAnimation(ChargeStationActivity.this, 0, 90, centerX, centerY, 0.0f, true);
            // Each half lasts 150 ms, so a full flip takes 300 ms, which fits inside the 500 ms
            // menu debounce.
            rotation.setDuration(150);
            rotation.setFillAfter(false);
            rotation.setInterpolator(new AccelerateInterpolator());
            v.startAnimation(rotation);
            rotation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation rotation = new Rotate3dAnimation(ChargeStationActivity.this, 270, 360, centerX, centerY, 0.0f, true);
                    rotation.setDuration(150);
                    rotation.setFillAfter(true);
                    // Going to list mode hides rlMap and flips clSearchPark in. Going back shows
                    // rlMap and flips it in. The menu icon changes to the mode you would switch to
                    // next.
                    if (isListMode) {
                        rlMap.setVisibility(View.GONE);
                        clSearchPark.startAnimation(rotation);
                        ivMenu.setImageResource(R.mipmap.map_icon_map_default);
                        isListMode = false;
                    } else {
                        rlMap.setVisibility(View.VISIBLE);
                        rlMap.startAnimation(rotation);
                        ivMenu.setImageResource(R.mipmap.map_icon_list_default);
                        isListMode = true;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });
    }

    /**
     * 更新城市索引
     */
    private void refreshCityIndex() {
        // The list is sorted before it reaches the adapter and the index bar, so their letters and
        // rows use the same order.
        indexBar.getDataHelper().sortSourceDatas(cityInfoList);
        cityAdapter.setNewData(cityInfoList);
        citySourceList.addAll(cityInfoList);
        indexBar.setmSourceDatas(citySourceList).invalidate();
        suspensionDecoration.setmDatas(citySourceList);
    }

    /**
     * 加载充电站列表下一页数据
     */
    private void loadNextPage() {
        // The page number goes up before the request. onError in loadStationPage lowers it again,
        // so a failed page is requested again on the next load-more.
        pageIndex++;
        loadStationPage(pageIndex, 2001);
    }

    /**
     * 刷新充电站列表数据
     */
    private void refreshStationList() {
        //设置当前加载的页码为第一页
        pageIndex = 1;
        // Tag 2000 makes the response replace the adapter data instead of being appended.
        loadStationPage(pageIndex, 2000);
        // Ends the refresh indicator after a 500 ms delay, whether or not the response has
        // arrived.
        refreshLayout.finishRefresh(500);
    }

    /**
     * Both urban centre preferences must be non-empty to count. For example, if only the latitude
     * is stored, hasUrbanCenter is false and requestType is "2".
     */
    private void initCityCenterFlag() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("urban_center_latitude")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("urban_center_longitude"))) {
            hasUrbanCenter = true;
            requestType = "1";
        } else {
            hasUrbanCenter = false;
            requestType = "2";
        }
    }

    /**
     * mMapView.onCreate must get the saved state before getMap is called. The map is fetched only
     * if aMap is still unset. The rest builds the tabs, the three popups with their adapters, the
     * refresh callbacks and the station list adapter.
     */
    private void setupViews(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MapUtils.initMap(aMap, false, true);

        // The region tab is added already selected, with the same icon updateTabState gives a
        // selected region tab. The selection listener is attached only later in initListeners, so
        // this first selection opens no popup.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(ResourcesUtils.getString(this, R.string.region), R.mipmap.map_icon_zizhankai_default, true)), true);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(ResourcesUtils.getString(this, R.string.distance), R.mipmap.map_icon_heizhankai_default, true)), false);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(ResourcesUtils.getString(this, R.string.screen), R.mipmap.list_btn_shaixuan_default_information, true)), false);

        addressPopup = new ChargeAddressSelectPopup(this);
        addressPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0f, 500))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1f, 500))
                .setBackground(0)
                .setOutSideTouchable(true);
        // The city list and its index bar live inside the address popup's content view, not in the
        // activity layout.
        cityRecycler = addressPopup.getContentView().findViewById(R.id.rvCity);
        indexBar = addressPopup.getContentView().findViewById(R.id.indexBar);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        cityRecycler.setLayoutManager(manager);
        // The adapter starts with the cityInfoList instance held at this point. refreshCityIndex
        // later passes it the server's list through setNewData.
        cityAdapter = new SwitchCityAdapter(this, R.layout.switch_city_item_layout, cityInfoList, Filter.SWITCH_CITY_CHARGESTATION_LIST, 2);
        cityRecycler.setAdapter(cityAdapter);
        suspensionDecoration = new SuspensionDecoration(this, citySourceList);
        // The title height and font size are converted from dp and sp to pixels. At a density of
        // 3.0, the 30 dp title becomes 90 px.
        cityRecycler.addItemDecoration(suspensionDecoration
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()))
                .setColorTitleBg(ColorUtils.getColor(R.color.white))
                .setColorTitleFont(getResources().getColor(android.R.color.black))
                .setHeaderViewCount(0));
        // The index bar shares the city list's layout manager so tapping a letter can scroll the
        // list. A header count of 0 matches the decoration above.
        indexBar.setNeedRealIndex(true).setmLayoutManager(manager).setHeaderViewCount(0);
        // Starts the asynchronous city load; the popup's list stays empty until a successful
        // response arrives.
        loadCityList();

        // The displayed labels are a copy of distanceOptions, so the click positions below line up
        // with that array's order.
        distanceLabels.addAll(Arrays.asList(distanceOptions));
        distancePopup = new ChargeDistanceSelectPopup(this);
        distancePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0f, 500))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1f, 500))
                .setBackground(0)
                .setOutSideTouchable(true);

        RecyclerView distanceRecycler = distancePopup.getContentView().findViewById(R.id.rvDistance);
        distanceRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        BaseQuickAdapter mAdapter = new ChargeDistanceSelectAdapter(R.layout.charge_select_distance_item, distanceLabels);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.isFirstOnly(false);
        // The chosen label becomes the distance tab's text. For example, position 2 shows "20km"
        // and sets distanceParam to "20". The popup then closes and the list reloads from page 1.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object data = adapter.getData().get(position);
            TextView textView = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tabtext);
            textView.setText("" + data);
            switch (position) {
                case 0:
                    distanceParam = "5";
                    break;
                case 1:
                    distanceParam = "10";
                    break;
                case 2:
                    distanceParam = "20";
                    break;
                case 3:
                    distanceParam = "30";
                    break;
                case 4:
                    distanceParam = "50";
                    break;
                case 5:
                    distanceParam = null;
                    break;
                default:
                    distanceParam = null;
                    break;
            }
            distancePopup.dismiss();
            refreshStationList();
            refreshLayout.finishRefresh(500);
        });
        distanceRecycler.setAdapter(mAdapter);

        screenPopup = new ChargeScreenPopup(this);
        screenPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0f, 500))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1f, 500))
                .setBackground(0)
                .setOutSideTouchable(true);
        RecyclerView screenRecycler = screenPopup.getContentView().findViewById(R.id.rvScreenOutside);
        TextView atv_reset = screenPopup.getContentView().findViewById(R.id.atv_reset);
        TextView atv_complete = screenPopup.getContentView().findViewById(R.id.atv_complete);

        GridLayoutManager screenManager = new GridLayoutManager(this, 4);
        screenRecycler.setLayoutManager(screenManager);
        // The section list given to the adapter is the same one the click handler reads by
        // position, so header rows can be told apart from options.
        screenSections = DataServers.buildFilterSections();
        ScreenOutsideAdapter screenAdapter = new ScreenOutsideAdapter(R.layout.screen_outside_item, R.layout.screen_outside_head_item, screenSections);

        // Tapping an option flips its checked state and its colour between black and the theme
        // colour. Header taps change nothing, but the parameters are still recalculated.
        screenAdapter.setOnItemClickListener((adapter, view, position) -> {
            MySection section = screenSections.get(position);
            CheckedTextView content = (CheckedTextView) adapter.getViewByPosition(screenRecycler, position, R.id.content);
            if (!section.isHeader) {
                if (content.isChecked()) {
                    content.setChecked(false);
                    content.setTextColor(ContextCompat.getColor(this, R.color.black));
                } else {
                    content.setChecked(true);
                    content.setTextColor(ContextCompat.getColor(this, R.color.colorTheme));
                }
            }
            // Parameters are recalculated on every tap, but no request is sent until the complete
            // button is pressed.
            updateScreenParams(screenAdapter, screenRecycler);
        });
        screenRecycler.setAdapter(screenAdapter);

        atv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the six option positions and both parameters. This only changes local
                // state; the list reloads when the complete button calls refreshStationList.
                CheckedTextView ctv_distanceSort = (CheckedTextView) screenAdapter.getViewByPosition(screenRecycler, 1, R.id.content);
                CheckedTextView ctv_price = (CheckedTextView) screenAdapter.getViewByPosition(screenRecycler, 2, R.id.content);
                CheckedTextView ctv_freeParkingSpot = (CheckedTextView) screenAdapter.getViewByPosition(screenRecycler, 4, R.id.content);

                CheckedTextView ctv_ACCharge = (CheckedTextView) screenAdapter.getViewByPosition(screenRecycler, 6, R.id.content);
                CheckedTextView ctv_DCCharge = (CheckedTextView) screenAdapter.getViewByPosition(screenRecycler, 7, R.id.content);

                CheckedTextView ctv_store = (CheckedTextView) screenAdapter.getViewByPosition(screenRecycler, 9, R.id.content);
                ctv_distanceSort.setChecked(false);
                ctv_price.setChecked(false);
                ctv_freeParkingSpot.setChecked(false);
                ctv_ACCharge.setChecked(false);
                ctv_DCCharge.setChecked(false);
                ctv_store.setChecked(false);
                ctv_distanceSort.setTextColor(ContextCompat.getColor(ChargeStationActivity.this, R.color.black));
                ctv_price.setTextColor(ContextCompat.getColor(ChargeStationActivity.this, R.color.black));
                ctv_freeParkingSpot.setTextColor(ContextCompat.getColor(ChargeStationActivity.this, R.color.black));
                ctv_ACCharge.setTextColor(ContextCompat.getColor(ChargeStationActivity.this, R.color.black));
                ctv_DCCharge.setTextColor(ContextCompat.getColor(ChargeStationActivity.this, R.color.black));
                ctv_store.setTextColor(ContextCompat.getColor(ChargeStationActivity.this, R.color.black));

                screenTypeParam = null;
                sortParam = null;

            }
        });
        atv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes first, then page 1 is requested with whatever sortParam and
                // screenTypeParam now hold.
                screenPopup.dismiss();
                refreshStationList();
            }
        });

        // Pull-down restarts at page 1 and pull-up asks for the next page; both go through
        // loadStationPage.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshStationList());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage());

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The list adapter starts with no data; the first page arrives after the first location
        // fix calls refreshStationList.
        stationAdapter = new ChargeStationListAdapter(R.layout.charge_station_list_item_layout, null, Filter.SEARCH_CHARGE_LIST);
        recyclerview.setAdapter(stationAdapter);

    }

    /**
     * 根据筛选项的勾选状态更新排序参数和充电类型参数
     *
     * @param adapter  筛选适配器
     * @param recycler 筛选列表
     */
    private void updateScreenParams(ScreenOutsideAdapter adapter, RecyclerView recycler) {
        // Only positions 1 and 2 (sort) and 6 and 7 (charge type) are read. For example, only
        // position 1 checked gives sortParam "2", only position 2 gives "1", and both or neither
        // give null. Likewise, 6 alone gives "1", 7 alone gives "0", and both or neither give
        // null.
        CheckedTextView ctv_distanceSort = (CheckedTextView) adapter.getViewByPosition(recycler, 1, R.id.content);
        CheckedTextView ctv_price = (CheckedTextView) adapter.getViewByPosition(recycler, 2, R.id.content);

        CheckedTextView ctv_ACCharge = (CheckedTextView) adapter.getViewByPosition(recycler, 6, R.id.content);
        CheckedTextView ctv_DCCharge = (CheckedTextView) adapter.getViewByPosition(recycler, 7, R.id.content);

        if (ctv_distanceSort.isChecked()) {
            sortParam = "2";
        }
        if (ctv_price.isChecked()) {
            sortParam = "1";
        }
        if (ctv_ACCharge.isChecked()) {
            screenTypeParam = "1";
        }
        if (ctv_DCCharge.isChecked()) {
            screenTypeParam = "0";
        }
        //都未选或都选中时不限制
        if ((!ctv_distanceSort.isChecked() && !ctv_price.isChecked()) || (ctv_distanceSort.isChecked() && ctv_price.isChecked())) {
            sortParam = null;
        }
        if ((!ctv_ACCharge.isChecked() && !ctv_DCCharge.isChecked()) || (ctv_ACCharge.isChecked() && ctv_DCCharge.isChecked())) {
            screenTypeParam = null;
        }
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // Views must be bound before setupViews uses them. initCityCenterFlag runs before anything
        // that sends requestType, and initListeners runs last because it needs aMap from
        // setupViews.
        ButterKnife.bind(this);
        initCityCenterFlag();
        setupViews(savedInstanceState);
        initListeners();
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
     * The layout that ButterKnife binds in initViews.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_station;
    }

    /**
     * Closes the city popup, moves the list centre to the event's coordinates with requestType
     * "1", and reloads page 1. The map markers are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)//处理刷新数据列表的方法
    public void chargeStationListRefreshEvent(ChargeStationListRefreshEvent event) {
        if (addressPopup != null && addressPopup.isShowing()) {
            addressPopup.dismiss();
        }
        centerLatitude = event.getLatitude();
        centerLongitude = event.getLongitude();
        requestType = "1";

        refreshStationList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)//处理刷新地图marker的方法
    public void chargeStationMapRefreshEvent(ParkRefreshEvent event) {
        // Reloads only the markers, around the event's coordinates with type "1", while still
        // sending the user's stored position.
        loadStations(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), event.getLatitude(), event.getLongitude(), "1");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both subscribers only receive events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Each lifecycle method passes its call on to the map view, which the AMap MapView
            // requires. The null checks cover calls made before views are bound.
            mMapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);//解绑EventBus
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 当调用activity的onSaveInstanceState时 ，该方法调用
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @OnClick({R.id.iv_menu, R.id.ll_searchPark, R.id.iv_location, R.id.iv_back, R.id.iv_zoom_add, R.id.iv_zoom_shrink, R.id.iv_road_condition, R.id.civ_navigationIcon,
            R.id.cv_window})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu://地图，列表切换
                // Taps less than 500 ms after the last accepted one are ignored. For example, a
                // tap at 1000 ms followed by one at 1300 ms: the difference of 300 is not above
                // 500, so the second tap is dropped.
                if ((System.currentTimeMillis() - lastMenuClickTime) > 500) {
                    playMapListAnimation();
                    lastMenuClickTime = System.currentTimeMillis();
                }
                break;
            case R.id.iv_location://定位
                // Reloads the markers around the stored position and urban centre with type "2".
                // It does nothing until a location fix has set currentLatLng.
                if (currentLatLng != null) {
                    loadStations(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"),
                            SPUtils.getInstance().getString("urban_center_longitude"), "2");
                }
                break;
            case R.id.iv_back://返回按钮
                finish();
                break;
            case R.id.iv_zoom_add://地图缩放放大
                aMap.animateCamera(CameraUpdateFactory.zoomIn(), zoomDuration, null);
                break;
            case R.id.iv_zoom_shrink://地图缩放缩小
                aMap.animateCamera(CameraUpdateFactory.zoomOut(), zoomDuration, null);
                break;
            case R.id.iv_road_condition://路况实景显示
                // Flips the traffic layer and keeps isTrafficOn in step with it.
                if (isTrafficOn) {
                    aMap.setTrafficEnabled(false);
                    isTrafficOn = false;
                } else {
                    aMap.setTrafficEnabled(true);
                    isTrafficOn = true;
                }
                break;
            case R.id.civ_navigationIcon://导航按钮
                // The destination POI uses the selected station's name and coordinates, and the
                // route is planned for driving with the built-in voice.
                if (selectedStationIndex != -1 && selectedStationIndex < stationList.size()) {
                    AmapNaviParams params = new AmapNaviParams(null, null, new Poi(stationList.get(selectedStationIndex).getName(),
                            new LatLng(stationList.get(selectedStationIndex).getLatitude(), stationList.get(selectedStationIndex).getLongitude()), ""), AmapNaviType.DRIVER);
                    params.setUseInnerVoice(true);
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);
                }
                break;
            case R.id.cv_window://跳转详情界面
                if (selectedStationIndex != -1 && selectedStationIndex < stationList.size()) {
                    Intent intent2 = new Intent(this, ChargeStationDetailsActivity.class);
                    // The station id is passed to the detail screen as a string extra named "id".
                    intent2.putExtra("id", "" + stationList.get(selectedStationIndex).getId());
                    ActivityUtils.startActivity(intent2);
                }
                break;
            case R.id.ll_searchPark://跳转搜索界面
                Intent intent1 = new Intent(this, SearchParkActivity.class);
                // The search screen receives its title through the "title" extra.
                intent1.putExtra("title", "搜索充电站");
                ActivityUtils.startActivity(intent1);
                break;
        }
    }

    /**
     * 加载充电站数据
     */
    private void loadStations(String userCurrentLatitude, String userCurrentlongitude, String centerLatitude, String centerLongitude, String type) {
        // Clears stationList, then requests every station for the given positions with no paging
        // or filters. On a 200 response it replaces stationList, redraws all markers, and zooms to
        // level 16 after 200 ms. It also attaches the marker click handler each time it runs.
        if (stationList.size() > 0) {
            stationList.clear();
        }
        HttpClient.Builder.createBaseService()
                .searchChargingStation(SPUtils.getInstance().getString("token"), JsonUtils.nearbyFullBody(null, null, userCurrentLatitude, userCurrentlongitude, null,
                        centerLatitude, centerLongitude, type, null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<SearchChargeStationInfoBody>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseInfo<List<SearchChargeStationInfoBody>> infoBodyBaseInfo) {
                        //网络请求接口返回成功
                        if (infoBodyBaseInfo.getCode() == 200) {
                            // The response list replaces stationList outright; the marker click
                            // handler and the navigation and detail buttons all read from it.
                            stationList = infoBodyBaseInfo.getData();
                            if (aMap != null) {
                                // aMap.clear removes every overlay, so old markers are gone before
                                // the new list is added.
                                aMap.clear();
                                if (markerOptionList.size() > 0) {
                                    markerOptionList.clear();
                                }
                                for (int i = 0; i < stationList.size(); i++) {
                                    addStationMarker(stationList.get(i).getLatitude(), stationList.get(i).getLongitude());
                                }
                                // Markers are added in one batch and the returned list replaces
                                // markerList, which keeps index i tied to stationList index i.
                                markerList = aMap.addMarkers(markerOptionList, true);
                                // The fixed zoom of 16 runs 200 ms later, after the batch add has
                                // moved the camera.
                                new RxTimer().timer(200, aLong -> {
                                    CameraUpdate update = CameraUpdateFactory.zoomTo(16);
                                    // 调整地图缩放大小
                                    aMap.animateCamera(update);
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Shows the info card and fills it from the station at the tapped marker's index.
        // Returning true consumes the click.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                cvWindow.setVisibility(View.VISIBLE);
                for (int i = 0; i < markerList.size(); i++) {
                    // The index bound keeps a marker from an older batch from reading past the
                    // current stationList.
                    if (markerList.get(i).equals(marker) && i < stationList.size()) {
                        selectedStationIndex = i;
                        stTitle.setText(stationList.get(i).getName());
                        stDistance.setText(stationList.get(i).getInterval() + "km");
                        stAddress.setText(stationList.get(i).getAddress());
                    }
                }
                return true;
            }
        });
    }

    /**
     * 在地图指定的经纬度上添加充电站图标
     *
     * @param latitude
     * @param longitude
     */
    private void addStationMarker(double latitude, double longitude) {
        // Only adds options to markerOptionList; nothing appears on the map until loadStations
        // passes the list to addMarkers.
        MarkerOptions locationOption = new MarkerOptions();
        locationOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_chongdianzhan_default))
                .position(new LatLng(latitude, longitude))
                .draggable(true);
        markerOptionList.add(locationOption);
    }

    /**
     * 加载充电站列表数据
     *
     * @param pageIndex 加载的页码
     * @param tag       2000 刷新第一页, 2001 加载下一页
     */
    private void loadStationPage(@NonNull int pageIndex, @NonNull int tag) {
        // Requests pages of "10" stations. The page number is sent as text, so page 3 becomes "3",
        // along with the user position, the centre, the type and the three filter fields as they
        // are now.
        HttpClient.Builder.createBaseService()
                .searchChargingStation(SPUtils.getInstance().getString("token"), JsonUtils.nearbyFullBody("10", String.valueOf(pageIndex), userLatitude + "", userLongitude + "", distanceParam, centerLatitude, centerLongitude, requestType, screenTypeParam, sortParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<SearchChargeStationInfoBody>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseInfo<List<SearchChargeStationInfoBody>> infoBodyBaseInfo) {
                        //网络请求接口返回成功
                        if (infoBodyBaseInfo.getCode() == 200) {
                            pageStations = infoBodyBaseInfo.getData();
                            switch (tag) {
                                //加载下一页, 追加数据
                                case 2001:
                                    // An empty or null next page marks the list as fully loaded,
                                    // so the footer stops asking for more.
                                    if (pageStations != null && pageStations.size() > 0) {
                                        stationAdapter.addData(pageStations);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                                //刷新第一页, 替换数据
                                case 2000:
                                    // A first page replaces all rows, including rows appended by
                                    // earlier load-more calls.
                                    stationAdapter.setNewData(pageStations);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a failed load-more undoes its page increment and ends the footer as
                        // failed; a failed first-page load changes nothing.
                        if (tag == 2001) {
                            ChargeStationActivity.this.pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * tab内容切换及事件
     *
     * @param position 下标
     * @param tab      tab对象
     */
    private void showTabPopup(int position, TabLayout.Tab tab) {
        // Each case opens or closes its own popup and closes the other two, so at most one filter
        // popup is open at a time.
        switch (position) {
            case 0:
//Region
                if (addressPopup.isShowing()) {
                    addressPopup.dismiss();
                } else {
                    addressPopup.showPopupWindow(tabLayout);
                }
                if (distancePopup.isShowing()) {
                    distancePopup.dismiss();
                }
                if (screenPopup.isShowing()) {
                    screenPopup.dismiss();
                }
                break;
            case 1:
//测距
                if (distancePopup.isShowing()) {
                    distancePopup.dismiss();
                } else {
                    distancePopup.showPopupWindow(tabLayout);
                }
                if (addressPopup.isShowing()) {
                    addressPopup.dismiss();
                }
                if (screenPopup.isShowing()) {
                    screenPopup.dismiss();
                }
                break;
            case 2:
//筛选
                if (screenPopup.isShowing()) {
                    screenPopup.dismiss();
                } else {
                    screenPopup.showPopupWindow(tabLayout);
                }
                if (addressPopup.isShowing()) {
                    addressPopup.dismiss();
                }
                if (distancePopup.isShowing()) {
                    distancePopup.dismiss();
                }
                break;
        }
    }

    /**
     * 指定Tab切换的图标及状态颜色
     *
     * @param tab      tab
     * @param enabled  激活状态
     */
    private void updateTabState(TabLayout.Tab tab, boolean enabled) {
        // Positions 0 and 1 share the arrow icons and position 2 uses the filter icons. The text's
        // selected state follows the enabled flag.
        int position = tab.getPosition();
        TextView tabText = tab.getCustomView().findViewById(R.id.tabtext);
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.tabicon);
        if (enabled) {
            tabText.setSelected(true);
            switch (position) {
                //Region
                case 0:
                    //测距
                case 1:
                    tabIcon.setImageResource(R.mipmap.map_icon_zizhankai_default);
                    break;
                //筛选
                case 2:
                    tabIcon.setImageResource(R.mipmap.map_icon_shaixuan_defaultll);
                    break;
            }
        } else {
            tabText.setSelected(false);
            switch (position) {
                //Region
                case 0:
                    //测距
                case 1:
                    tabIcon.setImageResource(R.mipmap.map_icon_heizhankai_default);
                    break;
                //筛选
                case 2:
                    tabIcon.setImageResource(R.mipmap.list_btn_shaixuan_default_information);
                    break;
            }
        }
    }

    /**
     * 自定义TabLayout视图
     *
     * @param tabText  文本内容
     * @param iconId   图标icon
     * @param iconShow icon是否显示
     * @return
     */
    private View createTabView(String tabText, @NonNull int iconId, boolean iconShow) {
        // Inflated with no parent, so the tab layout sizes the view when setCustomView attaches
        // it. When iconShow is false the icon is hidden and iconId is not applied.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_icon_item, null);
        TextView text = tabView.findViewById(R.id.tabtext);
        text.setText(tabText);
        ImageView icon = tabView.findViewById(R.id.tabicon);
        if (iconShow) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconId);
        } else {
            icon.setVisibility(View.GONE);
        }
        return tabView;
    }
}
