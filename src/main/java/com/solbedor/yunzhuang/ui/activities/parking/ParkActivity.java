/*
 * Shows nearby car parks in two ways: as markers on an AMap map and as a paged, pull-to-refresh
 * list, with a 3D flip between the two views. The first location fix stores the coordinates in
 * SPUtils, then loads list page 1 through refreshCarparks and the marker set through loadCarparks.
 * Later requests read those stored coordinates back. loadCarparks fills listData, options and
 * markerlist in the same order, and marker clicks, the info card and the navigation icon all
 * depend on that shared index, held in positions. initViews must run checkUrbanCenter and
 * setupViews before setupListeners, because setupListeners uses the aMap that setupViews obtains.
 */
package com.solbedor.yunzhuang.ui.activities.parking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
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
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ChargeDistanceSelectAdapter;
import com.solbedor.yunzhuang.adapter.ParkListAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.ParkRefreshEvent;
import com.solbedor.yunzhuang.model.response.SearchCarparkInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.search.SearchParkActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.ResourcesUtils;
import com.solbedor.yunzhuang.util.RxTimer;
import com.solbedor.yunzhuang.widgets.animation.Rotate3dAnimation;
import com.solbedor.yunzhuang.widgets.pop.ChargeDistanceSelectPopup;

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
 * 附近停车场
 */
public class ParkActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.line_vertical)
    View lineVertical;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_road_condition)
    ImageView ivRoadCondition;
    @BindView(R.id.iv_zoom_add)
    ImageView ivZoomAdd;
    @BindView(R.id.iv_zoom_shrink)
    ImageView ivZoomShrink;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.st_title)
    SuperTextView stTitle;
    @BindView(R.id.st_distance)
    SuperTextView stDistance;
    /**
     * Info card for the marker tapped last. It stays hidden until a marker click makes it visible,
     * and tapping it opens the details of listData at positions.
     */
    @BindView(R.id.cv_window)
    CardView cvWindow;
    /**
     * rlMap and clSearchPark are the two faces that toggleMapList flips between; only rlMap's
     * visibility is switched by that flip.
     */
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.cl_searchPark)
    ConstraintLayout clSearchPark;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_searchPark)
    LinearLayout llSearchPark;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.cl_mainLayout)
    ConstraintLayout clMainLayout;
    @BindView(R.id.civ_navigationIcon)
    CircleImageView civNavigationIcon;
    @BindView(R.id.st_remark)
    SuperTextView stRemark;
    @BindView(R.id.ll_leftFrame)
    LinearLayout llLeftFrame;

    /**
     * 地图
     */
    private AMap aMap;
    /**
     * 当前位置
     */
    private LatLng currentLatLng;
    /**
     * 默认显示地图，false的时候显示列表
     */
    boolean isMapShown = true;
    /**
     * True until the first non-null location fix. Only that fix writes the coordinates to SPUtils
     * and triggers the initial loads.
     */
    private boolean isFirstLocation = true;
    /**
     * 地图路况,默认关闭
     */
    private boolean isTrafficEnabled = false;
    /**
     * Duration in milliseconds of the zoom-in and zoom-out camera animations.
     */
    private long duration = 200;
    /**
     * Search radius in km sent with each list page request. It stays null until a distance is
     * picked in the popup; for example, picking "1km" sets "1". Marker loads never send it.
     */
    private String distance = null;
    /**
     * Labels for the distance popup. Their order must match the switch in the popup click handler,
     * which maps index 0 to "0.5" through index 3 to "3".
     */
    private final String[] distanceSource = new String[]{"500m",
            "1km", "2km", "3km"};
    /**
     * 距离筛选列表
     */
    private List<String> distanceList = new ArrayList<>();
    /**
     * 停车场列表数据
     */
    private List<SearchCarparkInfoBody.RecordsBean> listData = new ArrayList<>();

    /**
     * 停车场ListAdapter
     */
    private ParkListAdapter parkListAdapter;
    /**
     * 距离筛选Popup
     */
    private ChargeDistanceSelectPopup distancePopup;
    /**
     * 类型: 有城市中心点为1, 否则为2
     */
    private String type = "1";
    /**
     * 是否有城市中心点, 由 checkUrbanCenter 设置
     */
    private boolean isUrbanCenter = false;
    /**
     * 列表当前页码
     */
    private int pageNum = 1;
    /**
     * Records of the last list page received. They replace or extend the adapter data depending on
     * the request status.
     */
    private List<SearchCarparkInfoBody.RecordsBean> listpageData = new ArrayList<>();

    /**
     * Marker options built from listData in record order and passed to the map in one addMarkers
     * call.
     */
    private ArrayList<MarkerOptions> options = new ArrayList<>();
    /**
     * Markers returned by addMarkers. On a marker click, index i here is matched against index i
     * of listData.
     */
    private ArrayList<Marker> markerlist = new ArrayList<>();
    /**
     * Index into listData of the tapped marker, or -1 before any match. Card and navigation clicks
     * check it against listData's size before using it.
     */
    private int positions = -1;
    /**
     * Time of the last accepted menu click, used to drop menu taps that come within 500 ms of it.
     */
    private long lastClickTime = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_park;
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy, so parkRefreshEvent receives
        // events for the activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView needs each host lifecycle step forwarded to it; every forward is guarded
        // against an unbound view.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Card and navigation actions read listData at positions, so they do nothing until a marker
     * click has set an index still inside the current list.
     */
    @OnClick({R.id.cv_window, R.id.iv_location, R.id.iv_menu, R.id.iv_road_condition,
            R.id.iv_zoom_add, R.id.iv_zoom_shrink, R.id.ll_searchPark, R.id.civ_navigationIcon,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                // currentLatLng is non-null only after a location fix, so this marker reload waits
                // for the first fix. It sends type "2" whatever checkUrbanCenter decided.
                if (currentLatLng != null) {
                    loadCarparks(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"),
                            SPUtils.getInstance().getString("urban_center_longitude"), "2");
                }
                break;
            case R.id.iv_menu:
                // Example: a tap at 1000 ms is accepted, a tap at 1300 ms is dropped, and one at
                // 1600 ms passes. The 500 ms guard is longer than the two 150 ms flip halves, so a
                // new flip starts only after isMapShown has been updated.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    toggleMapList();
                    lastClickTime = System.currentTimeMillis();
                }

                break;
            case R.id.iv_road_condition:
                // Flips the traffic layer and keeps isTrafficEnabled in step with it, starting
                // from off.
                if (isTrafficEnabled) {
                    aMap.setTrafficEnabled(false);
                    isTrafficEnabled = false;
                } else {
                    aMap.setTrafficEnabled(true);
                    isTrafficEnabled = true;
                }
                break;
            case R.id.iv_zoom_add:
                aMap.animateCamera(CameraUpdateFactory.zoomIn(), duration, null);
                break;
            case R.id.iv_zoom_shrink:
                aMap.animateCamera(CameraUpdateFactory.zoomOut(), duration, null);
                break;
            case R.id.ll_searchPark:
                // Opens the search screen, passing its title as the "title" extra.
                Intent intent = new Intent(this, SearchParkActivity.class);
                intent.putExtra("title", "搜索停车场");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.cv_window:
                // The size check keeps a stale index from reading past listData, which
                // loadCarparks clears and replaces on each load.
                if (positions != -1 && positions < listData.size()) {
                    Intent i = new Intent(this, ParkDetailsActivity.class);
                    i.putExtra("id", "" + listData.get(positions).getId());
                    ActivityUtils.startActivity(i);
                }

                break;
            case R.id.civ_navigationIcon:
                if (positions != -1 && positions < listData.size()) {
                    // Starts AMap driving navigation. Only the destination Poi is given, built
                    // from the selected record's name and coordinates.
                    AmapNaviParams param = new AmapNaviParams(null,
                            null,
                            new Poi(listData.get(positions).getName(),
                                    new LatLng(listData.get(positions).getLatitude(),listData.get(positions).getLongitude()),
                                    ""), AmapNaviType.DRIVER);
                    param.setUseInnerVoice(true);
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), param, null);
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }



    /**
     * 刷新附近停车场列表
     *
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void parkRefreshEvent(ParkRefreshEvent event) {
        // Reloads the markers using the stored device location plus the event's coordinates in the
        // urban-centre slots, with type "1". The list is not reloaded.
        loadCarparks(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), event.getLatitude(), event.getLongitude(), "1");
    }


    /**
     * Sets type to "1" only when both stored urban-centre coordinates are non-empty, and to "2"
     * otherwise. isUrbanCenter mirrors the same test and later decides the type of the first
     * marker load.
     */
    private void checkUrbanCenter() {
        //判断城市中心点是否为空
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("urban_center_latitude")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("urban_center_longitude"))) {
            isUrbanCenter = true;
            type = "1";
        } else {
            isUrbanCenter = false;
            type = "2";
        }
    }

    private void setupViews(Bundle savedInstanceState) {
        // MapView.onCreate must receive the saved state before getMap is used. The null check
        // keeps an already obtained map instance.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //初始化地图设置
        MapUtils.initMap(aMap, false, true);
        //初始化 tabLayout
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(ResourcesUtils.getString(this, R.string.select_distance), R.mipmap.map_icon_zizhankai_default, true)), true);
        // Tab 0, added just above, is selected and carries the distance label and icon; tabs 1 and
        // 2 get no icon. That selection happens before setupListeners registers the tab listener,
        // so it does not open the popup.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(ResourcesUtils.getString(this, R.string.distance_first), 0, false)), false);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(ResourcesUtils.getString(this, R.string.price_first), 0, false)), false);
        // distanceList backs the popup adapter, so it is filled before the adapter is built.
        distanceList.addAll(Arrays.asList(distanceSource));
        //距离筛选列表
        distancePopup = new ChargeDistanceSelectPopup(this);
        // The popup opens at the bottom, centred, and slides vertically in and out over 500 ms
        // each.
        distancePopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0f, 500))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1f, 500))
                .setBackground(0)
                .setOutSideTouchable(true);
        RecyclerView rvDistance = distancePopup.getContentView().findViewById(R.id.rvDistance);
        rvDistance.setLayoutManager(new GridLayoutManager(this, 1));
        BaseQuickAdapter adapter = new ChargeDistanceSelectAdapter(R.layout.charge_select_distance_item, distanceList);
        adapter.openLoadAnimation(2);
        adapter.isFirstOnly(false);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //修改 tabLayout 文字
            TextView tv = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabtext);
            tv.setText("" + adapter1.getData().get(position));
            //开始根据距离筛选停车场
            //根据当前位置，展示不同距离范围内的停车场
            //根据position选取不同的筛选距离 distance
            switch (position) {
                // The position maps to a radius in km in distanceSource order; for example,
                // position 0 ("500m") gives "0.5". Any other position clears the filter.
                case 0:
                    distance = "0.5";
                    break;
                case 1:
                    distance = "1";
                    break;
                case 2:
                    distance = "2";
                    break;
                case 3:
                    distance = "3";
                    break;
                default:
                    distance = null;
                    break;
            }
            //根据latitude,longitude,distance加载分页(第1页)数据
            distancePopup.dismiss();
            // A new radius restarts paging: page 1 with status 2000 replaces the list. The refresh
            // indicator is closed 500 ms later without waiting for the response.
            pageNum = 1;
            loadParkPage(pageNum, 2000, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"), SPUtils.getInstance().getString("urban_center_longitude"), type);
            refreshLayout.finishRefresh(500);
        });
        rvDistance.setAdapter(adapter);
        // Pulling down reloads page 1; pulling up asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshCarparks());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        /*
         *适配器
         */
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; loadParkPage fills it.
        parkListAdapter = new ParkListAdapter(R.layout.park_list_item_layout, null, Filter.SEARCH_PARK_LIST);
        recyclerview.setAdapter(parkListAdapter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding comes first because every later step touches bound views. checkUrbanCenter runs
        // before setupViews so that type is set before any request is sent.
        ButterKnife.bind(this);
        checkUrbanCenter();
        setupViews(savedInstanceState);
        setupListeners();
    }

    /**
     * 添加监听
     */
    private void setupListeners() {
        //设置sdk自带定位蓝点的定位监听,通过返回的回调得到当前位置
        aMap.setOnMyLocationChangeListener(location -> {
            // Fires on each update of the built-in location dot. After the first fix it only
            // refreshes currentLatLng and logs the extras.
            if (location != null) {
                Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (isFirstLocation) {
                    //第一次定位成功，加载停车场
                    if (!MainApplication.getInstance().enabled) {
                        SPUtils.getInstance().put("latitude_switch", "" + location.getLatitude());
                        SPUtils.getInstance().put("longitude_switch", "" + location.getLongitude());
                    }
                    // The coordinates are stored as strings before the loads, because the loads
                    // read them back from SPUtils rather than from location.
                    SPUtils.getInstance().put("latitude", "" + location.getLatitude());
                    SPUtils.getInstance().put("longitude", "" + location.getLongitude());

                    refreshCarparks();

                    // Both branches pass the same coordinates; only the type differs, "1" with an
                    // urban centre and "2" without.
                    if (isUrbanCenter) {
                        loadCarparks(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"),
                                SPUtils.getInstance().getString("urban_center_longitude"), "1");
                    } else {
                        loadCarparks(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"),
                                SPUtils.getInstance().getString("urban_center_longitude"), "2");
                    }
                    // Cleared only after both loads are sent, so a later fix never repeats them.
                    isFirstLocation = false;
                }
                // The extras carry the SDK's error code, message and location type, which are only
                // logged.
                Bundle bundle = location.getExtras();
                if (bundle != null) {
                    int errorCode = bundle.getInt("errorCode");
                    String errorInfo = bundle.getString("errorInfo");
                    // 定位类型
                    int locationType = bundle.getInt("locationType");
                    Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                } else {
                    Log.e("amap", "定位信息， bundle is null ");
                }

            } else {
                Log.e("amap", "定位失败");
            }
        });


        //TabLayout添加监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tabs 1 and 2 only change style here, since toggleDistancePopup acts on position 0
            // alone.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置tab字体属性
                updateTabStyle(tab, true);
                //如果是第一个tab,展开筛选距离列表
                toggleDistancePopup(tab.getPosition(), tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //还原tab字体属性
                updateTabStyle(tab, false);
            }

            // Tapping the already selected tab 0 opens the popup when it is hidden and closes it
            // when it is shown.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //如果是第一个tab,收起筛选距离列表
                toggleDistancePopup(tab.getPosition(), tab);
            }
        });
    }


    /**
     * 切换显示地图，列表
     */
    private void toggleMapList() {
        // target is the face now showing. post defers reading its size to a later UI-thread pass,
        // so the width and height used for the pivot come from a laid-out view.
        View target = isMapShown ? rlMap : clSearchPark;
        target.post(() -> {
            final float centerX = target.getWidth() / 2.0f;
            final float centerY = target.getHeight() / 2.0f;
            // The first half turns the showing face from 0 to 90 over 150 ms. Fill-after is off,
            // so the view is not left in the turned state.
            Rotate3dAnimation rotation =
                    new Rotate3dAnimation(ParkActivity.this, 0, 90, centerX, centerY, 0.0f, true);
            rotation.setDuration(150);
            rotation.setFillAfter(false);
            rotation.setInterpolator(new AccelerateInterpolator());
            target.startAnimation(rotation);

            rotation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The second half runs from 270 to 360 on the face being brought in and keeps
                    // its end state.
                    Rotate3dAnimation rotation =
                            new Rotate3dAnimation(ParkActivity.this, 270, 360, centerX, centerY, 0.0f, true);
                    rotation.setDuration(150);
                    rotation.setFillAfter(true);
                    // isMapShown is read here, after the first half has ended, and is then
                    // flipped. The menu icon switches to the map icon while the list is showing
                    // and back to the list icon while the map is showing.
                    if (isMapShown) {
                        rlMap.setVisibility(View.GONE);
                        clSearchPark.startAnimation(rotation);
                        ivMenu.setImageResource(R.mipmap.map_icon_map_default);
                        isMapShown = false;

                    } else {
                        rlMap.setVisibility(View.VISIBLE);
                        rlMap.startAnimation(rotation);
                        ivMenu.setImageResource(R.mipmap.map_icon_list_default);
                        isMapShown = true;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The page counter advances before the request is sent; loadParkPage steps it back if the
        // request fails.
        pageNum++;
        // Example: with page 2 already shown, pageNum becomes 3 and page 3 is requested with
        // status 2001. It uses the same distance and type as the page-1 request.
        loadParkPage(pageNum, 2001, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"),
                SPUtils.getInstance().getString("urban_center_longitude"), type);
    }

    /**
     * 刷新停车场列表&页面
     */
    private void refreshCarparks() {
        //下拉刷新,加载第一页数据
        pageNum = 1;
        // Resetting to page 1 makes the next load-more ask for page 2. Status 2000 replaces the
        // list rather than appending to it.
        loadParkPage(pageNum, 2000, SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("urban_center_latitude"),
                SPUtils.getInstance().getString("urban_center_longitude"), type);
        // The refresh header closes 500 ms later, whatever the outcome of the request.
        refreshLayout.finishRefresh(500);
    }

    /**
     * 加载停车场,同时加载列表数据
     *
     * @param _lat  纬度
     * @param _lgt  经度
     * @param _clt  城市中心纬度
     * @param _clgt 城市中心经度
     * @param _type 类型: "1" 或 "2"
     */
    private void loadCarparks(String _lat, String _lgt, String _clt, String _clgt, String _type) {
        // listData is emptied at once. Until the response arrives, marker clicks find no record
        // and leave positions unchanged, and card clicks fail their size check.
        if (listData.size() > 0) {
            listData.clear();
        }
        // Unlike loadParkPage, nulls go in the page-size, page-number and distance slots, so this
        // request carries no paging or radius.
        HttpClient.Builder.createBaseService().searchCarpark(SPUtils.getInstance().getString("token"), JsonUtils.nearbyFullBody(null, null, _lat, _lgt, null, _clt, _clgt, _type, null, null)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchCarparkInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SearchCarparkInfoBody> value) {
                        // A non-200 code or an error leaves the old markers on the map while
                        // listData stays empty.
                        if (value.getCode() == 200) {
                            //如果请求成功
                            listData = value.getData().getRecords();
                            if (aMap != null) {
                                //清空地图上所有已经标注的Marker
                                aMap.clear();
                                if (options.size() > 0) {
                                    options.clear();
                                }
                                for (int i = 0; i < listData.size(); i++) {
                                    addMarker(listData.get(i).getLatitude(),
                                            listData.get(i).getLongitude());
                                }
                                //将MarkerOptions对象添加到地图
                                markerlist = aMap.addMarkers(options, true);
                                //延迟200ms再缩放
                                RxTimer timer = new RxTimer();
                                // After 200 ms the camera zooms to level 16.
                                timer.timer(200, (number) -> {
                                    float zoom = 16;
                                    CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(zoom);
                                    aMap.animateCamera(cameraUpdate);
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The listener is set again on every load, replacing the previous one. It reads markerlist
        // and listData at click time, so it uses the latest load.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                cvWindow.setVisibility(View.VISIBLE);

                // The loop checks each pair up to the shorter list and keeps the last match. A
                // marker with no match still shows the card, with its previous text.
                for (int i = 0; i < markerlist.size() && i < listData.size(); i++) {
                    if (markerlist.get(i).equals(marker)) {
                        positions = i;
                        stTitle.setText(listData.get(i).getName());
                        // The interval is shown with "km" appended; for example, 1.2 becomes
                        // "1.2km".
                        stDistance.setText(listData.get(i).getInterval() + "km");
                        stAddress.setText(listData.get(i).getAddress());

                    }
                }


                // Returning true consumes the click, so the map's default marker handling does not
                // run.
                return true;

            }
        });
    }

    private void addMarker(double lat, double lng) {
        // Builds a draggable marker with the car-park icon. It is appended to options in call
        // order, so index i follows listData.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_tingchechang_default))
                .position(new LatLng(lat, lng))
                .draggable(true);
        options.add(markerOption);

    }

    /**
     * pageNum here is the parameter, so the field is stepped back through ParkActivity.this.
     * Status 2000 replaces the adapter data with the page, and 2001 appends it.
     */
    private void loadParkPage(int pageNum, @NonNull int status, String _lat, String _lgt, String _clt, String _clgt, String _type) {
        // Pages hold 10 records. The current distance filter is sent, and null means no radius has
        // been chosen.
        HttpClient.Builder.createBaseService().searchCarpark(SPUtils.getInstance().getString("token"), JsonUtils.nearbyFullBody("10", String.valueOf(pageNum), "" + _lat,
                "" + _lgt, distance, _clt, _clgt, _type, null, null)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<SearchCarparkInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<SearchCarparkInfoBody> value) {
                        //如果请求成功
                        if (value.getCode() == 200) {
                            listpageData = value.getData().getRecords();

                            // A response with a code other than 200 leaves the list untouched; on
                            // load-more it steps the page back and fails the footer.
                            switch (status) {
                                case 2000:
                                    //刷新第一页列表数据
                                    parkListAdapter.setNewData(listpageData);
                                    break;
                                case 2001:
                                    //加载成功
                                    if (listpageData != null && listpageData.size() > 0) {
                                        //追加数据
                                        parkListAdapter.addData(listpageData);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else if (status == 2001) {
                            ParkActivity.this.pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stepping the page back lets the next pull-up ask for the same page
                        // again; for example, a failed page 4 leaves pageNum at 3.
                        if (status == 2001) {
                            ParkActivity.this.pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示/隐藏 距离筛选列表
     */
    private void toggleDistancePopup(int position, TabLayout.Tab tab) {
        //判断是否是第一个tab，如果是，则开启距离筛选选择window
        if (position == 0) {
            // Only tab 0 has a popup, and showPopupWindow anchors it to the tab strip.
            if (distancePopup.isShowing()) {
                distancePopup.dismiss();
            } else {
                distancePopup.showPopupWindow(tabLayout);
            }
        }
    }

    /**
     * 修改 tab 字体属性
     *
     * @param tab
     * @param selected true:选择,false:取消选择
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Expects the custom view built by createTabView. Tabs 1 and 2 also get the icon image
        // set, but their icon view stays GONE.
        TextView tv = tab.getCustomView().findViewById(R.id.tabtext);
        ImageView iv = tab.getCustomView().findViewById(R.id.tabicon);

        if (selected) {
            tv.setSelected(true);
            iv.setImageResource(R.mipmap.map_icon_zizhankai_default);
        } else {
            tv.setSelected(false);
            iv.setImageResource(R.mipmap.map_icon_heizhankai_default);
        }

    }


    /**
     * 创建 TabLayout Item 布局
     *
     * @param name 文本
     * @param icon 图标资源
     * @param type 是否显示图标
     * @return View
     */
    private View createTabView(String name, @NonNull int icon, boolean type) {
        // 创建Tab视图
        View view = LayoutInflater.from(this).inflate(R.layout.tab_icon_item, null);
        // The view is inflated without a parent; TabLayout attaches it when it is set as a tab's
        // custom view.
        TextView tv = view.findViewById(R.id.tabtext);
        tv.setText(name);
        ImageView iv = view.findViewById(R.id.tabicon);
        // Only the distance tab passes true, so only that tab shows the icon.
        if (type) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(icon);
        } else {
            iv.setVisibility(View.GONE);
        }
        return view;
    }

}
