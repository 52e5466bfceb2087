/*
 * Shows one trip: the driver's avatar, nickname, distance, duration and speed, a map with start
 * and end markers and the route line, and a two-row list of start and end times and places.
 * initData reads routeNum and endLocationAddress from the intent, initMap sets up the map and the
 * list adapter, and loadTravelDetail then fetches the trip and fills every view on code 200. The
 * activity passes its onResume, onPause, onSaveInstanceState and onDestroy on to the MapView.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.TravelDetailsAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.TravelTrackDetailInfoBody;
import com.solbedor.yunzhuang.model.response.TravelTrackInfo;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PathSmoothTool;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：行驶日志类
 */
public class TravelDetailsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.st_nickName)
    SuperTextView stNickName;
    @BindView(R.id.st_distance)
    SuperTextView stDistance;
    @BindView(R.id.st_time)
    SuperTextView stTime;
    @BindView(R.id.st_speed)
    SuperTextView stSpeed;
    @BindView(R.id.iv_speed)
    ImageView ivSpeed;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.iv_distance)
    ImageView ivDistance;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;

    @BindView(R.id.bottomRecyclerView)
    RecyclerView recyclerview;

    private TravelDetailsAdapter travelAdapter;
    private AMap aMap;

    /**
     * Fallback end address from the intent. It is used when the server's end point has no location
     * text.
     */
    private String endLocationAddress;
    /**
     * Trip key from the intent, sent together with the user id to request the detail.
     */
    private String routeNum;

    /**
     * Rebuilt on each response, with the start marker first and then the end marker.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    /**
     * Reused between responses. It is cleared, then filled in server order from the geo points.
     */
    List<LatLng> routePoints = new ArrayList<>();
    private List<LatLng> pathPoints = new ArrayList<>();
    private List<TravelTrackInfo> trackInfos = new ArrayList<>();

    /**
     * 轨迹详情
     */
    private void loadTravelDetail() {
        HttpClient.Builder.createRelease()
                .queryTravelTrackDetail(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.routeNumBody(SPUtils.getInstance().getString("user_id"), routeNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<TravelTrackDetailInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<TravelTrackDetailInfoBody> travelTrackDetailInfoBody) {
                        // Any other code, and any error, leaves the screen as it is.
                        if (travelTrackDetailInfoBody.getCode() == 200) {
                            final TravelTrackDetailInfoBody body = travelTrackDetailInfoBody.getData();
                            // The avatar URL is the CDN prefix joined to the path the server
                            // returns.
                            final String headImg = UrlContants.cdnUrlSecure + body.getMemberHeadImg();
                            ImageUtils.loadImageByType(TravelDetailsActivity.this, headImg, ivHeader, 2);

                            stNickName.setText(body.getMemberNickName());
                            // Units are added as plain text, so a distance of 12.5 shows as
                            // "12.5km" and a speed of 40 shows as "40km/h".
                            stDistance.setText(body.getTravelDistance() + "km");
                            stTime.setText(body.getTravelDurationDesc());
                            stSpeed.setText(body.getTravelSpeed() + "km/h");

                            //地图上添加起点终点覆盖物
                            if (aMap != null) {
                                // clear() removes the earlier markers and lines before redrawing.
                                // The options list is emptied too, so addMarkers does not receive
                                // old markers again.
                                aMap.clear();
                                if (markerOptions.size() > 0) {
                                    markerOptions.clear();
                                }

                                final double startLat = body.getBeignTravelTrack().getLatitude();
                                final double startLng = body.getBeignTravelTrack().getLongitude();
                                final double endLat = body.getEndTravelTrack().getLatitude();
                                final double endLng = body.getEndTravelTrack().getLongitude();

                                MapUtils.addMarker(startLat, startLng, 1, markerOptions);
                                MapUtils.addMarker(endLat, endLng, 2, markerOptions);

                                // Passing true also moves the camera to the markers. When route
                                // points exist, the route fit below then sets the final view.
                                aMap.addMarkers(markerOptions, true);
                            }

                            final PathSmoothTool smoothTool = new PathSmoothTool();
                            smoothTool.setIntensity(4);

                            final List<TravelTrackDetailInfoBody.GeoPointListBean> geoPointListBeans = body.getGeoPointList();
                            if (routePoints.size() > 0) {
                                routePoints.clear();
                            }
                            // Converts each geo point's lat and lon into a LatLng, in the order
                            // the server sends them.
                            for (int i = 0; i < geoPointListBeans.size(); i++) {
                                routePoints.add(new LatLng(geoPointListBeans.get(i).getLat(), geoPointListBeans.get(i).getLon()));
                            }

                            //绘制路线，缩放比例
                            // The line and the camera fit happen only with at least one point. The
                            // camera keeps a 200px padding around the route's bounds.
                            if (routePoints != null && routePoints.size() > 0) {
                                aMap.addPolyline(new PolylineOptions().addAll(routePoints).color(Color.parseColor("#00D8A0")));

                                final LatLngBounds bounds = MapUtils.getLatLngBounds(routePoints);
                                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                            }

                            //设置轨迹详情
                            if (trackInfos.size() > 0) {
                                trackInfos.clear();
                            }
                            // Builds exactly two rows: row 0 from the start track and row 1 from
                            // the end track.
                            for (int i = 0; i < 2; i++) {
                                final TravelTrackInfo travelTrackInfo = new TravelTrackInfo();
                                if (i == 0) {
                                    travelTrackInfo.setLocateTime(body.getBeignTravelTrack().getLocateTime());
                                    travelTrackInfo.setLocation(body.getBeignTravelTrack().getLocation());
                                } else {
                                    travelTrackInfo.setLocateTime(body.getEndTravelTrack().getLocateTime());
                                    // If the end track has no location text, the address passed in
                                    // the intent is shown instead.
                                    if (TextUtils.isEmpty(body.getEndTravelTrack().getLocation())) {
                                        travelTrackInfo.setLocation(endLocationAddress);
                                    } else {
                                        travelTrackInfo.setLocation(body.getEndTravelTrack().getLocation());
                                    }
                                }
                                trackInfos.add(travelTrackInfo);
                            }

                            // Replaces the adapter's data, which was null at creation, with the
                            // two rows.
                            travelAdapter.setNewData(trackInfos);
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

    //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mMapView != null) {
            // The map is torn down together with the activity, so its resources are not kept after
            // the screen closes.
            mMapView.onDestroy();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mMapView != null) {
            // Pausing and resuming the map follow the activity, so the map only renders while the
            // screen is in front.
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

    //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mMapView != null) {
            // Saves the map's own state in the same bundle that initMap later gives to
            // mMapView.onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_travel_details;
    }

    private void initMap(Bundle savedInstanceState) {
        // The saved state goes to the MapView before getMap is called, so the map is created first
        // and can restore itself.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        final UiSettings mUiSettings = aMap.getUiSettings();
        //隐藏地图原生定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        //隐藏地图自带的缩放控件
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏地图左上角指南针
        mUiSettings.setCompassEnabled(false);
        //显示比例尺控件
        mUiSettings.setScaleControlsEnabled(true);
        //设置地图logo距离屏幕底部的距离
        mUiSettings.setLogoBottomMargin(-(int) (ScreenUtils.getScreenHeight() / 45.54));

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data. loadTravelDetail fills it later with setNewData.
        travelAdapter = new TravelDetailsAdapter(R.layout.travel_details_item_layout, null);
        recyclerview.setAdapter(travelAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // Both extras are null when the intent does not carry them.
        routeNum = getIntent().getStringExtra("routeNum");
        endLocationAddress = getIntent().getStringExtra("endLocationAddress");
        setTitleBold("行驶日志", true);

        initMap(savedInstanceState);
        // Runs after initMap, because the response handler uses aMap and travelAdapter.
        loadTravelDetail();
    }
}
