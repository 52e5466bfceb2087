/*
 * Shows recorded trips as rows, each with a live map that draws the trip's start and end markers
 * and its track line, plus its distance and duration. convert creates a row's MapView only once;
 * on every bind it clears the map and redraws from the item, reusing the shared marker and point
 * lists, so binds are expected to run one at a time. Tapping a row opens the trip details, and a
 * long press offers to delete the trip on the server, removing the row once the server answers.
 * The host forwards its lifecycle through pauseMaps, resumeMaps and destroyMaps, which reach every
 * MapView this adapter has created.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.response.RouteAggrInfoBody;
import com.solbedor.yunzhuang.ui.activities.home.TravelDetailsActivity;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PathSmoothTool;
import com.solbedor.yunzhuang.util.TimeUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TravelLogListAdapter extends BaseQuickAdapter<RouteAggrInfoBody.RouteVOListBean, BaseViewHolder> {
    /**
     * Self-reference, set on each bind, that the delete callback uses to find the item in this
     * adapter's data and remove it.
     */
    TravelLogListAdapter adapter;
    /**
     * Map of the row bound most recently; it is replaced on every bind and used only within that
     * bind.
     */
    private AMap aMap;
    /**
     * Every MapView that has had onCreate called. The list only grows, and the three lifecycle
     * methods walk it.
     */
    private List<MapView> mapViews = new ArrayList<>();
    /**
     * Scratch list for the two markers of the row being bound; it is cleared before addMarker
     * refills it on each bind.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    /**
     * Scratch list of the current row's track points, cleared and refilled on each bind.
     */
    List<LatLng> points = new ArrayList<>();
    /**
     * Smoothed copy of the most recently bound track.
     */
    private List<LatLng> smoothPoints = new ArrayList<>();
    /**
     * Bundle handed to each MapView's onCreate the first time that view is bound.
     */
    private final Bundle savedState;

    public TravelLogListAdapter(int layout, List datas, Bundle outState) {
        super(layout, datas);
        this.savedState = outState;
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteAggrInfoBody.RouteVOListBean item) {
        try {
            this.adapter = this;

            LinearLayout mainLayout = helper.getView(R.id.ll_mainLayoutX);
            SuperTextView st_endAddress = helper.getView(R.id.st_endAddress);
            SuperTextView st_endTime = helper.getView(R.id.st_endTime);
            MapView mapViewX = helper.getView(R.id.mapView);
            // The distance goes into the address view with a km suffix, so a distance of 12.5
            // reads 行程12.5 km.
            st_endAddress.setText("行程" + item.getTravelDistance() + " km");
            // The duration is cast to long, dropping any fraction, before TimeUtils.formatDuration
            // formats it.
            st_endTime.setText("" + TimeUtils.formatDuration(Long.valueOf((long) item.getTravelDuration())));
            // Each MapView is created once with the state bundle handed to the adapter and added
            // to mapViews, so the host can forward pause, resume and destroy.
            if (!mapViews.contains(mapViewX)) {
                mapViewX.onCreate(savedState);
                mapViews.add(mapViewX);
            }
            // Traffic, the navigation map type and the controls below are applied again on every
            // bind of the row.
            aMap = mapViewX.getMap();
            aMap.setTrafficEnabled(true);
            aMap.setMapType(AMap.MAP_TYPE_NAVI);
            MapUtils.setupMap(mapViewX, aMap);
            UiSettings mUiSettings = aMap.getUiSettings();
            mUiSettings.setMyLocationButtonEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setScaleControlsEnabled(true);
            // On a 1920px-high screen, 1920 / 45.54 = 42.16, which is truncated to 42, giving the
            // logo a bottom margin of −42px.
            int markHeight = (int) (ScreenUtils.getScreenHeight() / 45.54);
            mUiSettings.setLogoBottomMargin(-markHeight);
            // A missing begin or end track throws here and the catch below clears this row's map
            // and listeners.
            double beignTravelTerminalLat = item.getBeignTravelTrack().getLatitude();
            double beignTravelTerminalLng = item.getBeignTravelTrack().getLongitude();
            double endTravelTerminalLat = item.getEndTravelTrack().getLatitude();
            double endTravelTerminalLng = item.getEndTravelTrack().getLongitude();
            if (aMap != null) {
                // Clearing removes the previous item's markers and line, so a reused map shows
                // only this trip.
                aMap.clear();
                if (markerOptions.size() > 0) {
                    markerOptions.clear();
                }
                // The start uses flag 1 and the end uses flag 2, which pick their icons in
                // addMarker. Both are then added to the map in one call.
                addMarker(beignTravelTerminalLat, beignTravelTerminalLng, 1);
                addMarker(endTravelTerminalLat, endTravelTerminalLng, 2);
                aMap.addMarkers(markerOptions, true);

            }
            // The track is smoothed with intensity 4, and the result is kept in smoothPoints.
            PathSmoothTool mpathSmoothTool = new PathSmoothTool();
            mpathSmoothTool.setIntensity(4);
            List<RouteAggrInfoBody.RouteVOListBean.GeoPointListBean> geoPointList = item.getGeoPointList();
            if (points.size() > 0) {
                points.clear();
            }
            // A null point list throws here and reaches the catch, which clears the row.
            for (int i = 0; i < geoPointList.size(); i++) {
                points.add(new LatLng(geoPointList.get(i).getLat(), geoPointList.get(i).getLon()));
            }
            smoothPoints = mpathSmoothTool.smoothPath(points);
            if (points != null && points.size() > 0) {
                // The line is drawn from the raw points. The camera is then fitted to the bounds
                // of every point with 200 of padding, and that view replaces any view the marker
                // call set.
                aMap.addPolyline(new PolylineOptions().addAll(points).color(Color.parseColor("#00D8A0")));
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(computeBounds(points), 200));

            }
            // The intent carries the route number and the text of st_endAddress, which at this
            // point holds the distance line set above.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TravelDetailsActivity.class);
                    intent.putExtra("routeNum", item.getRouteNum());
                    intent.putExtra("endLocationAddress", st_endAddress.getText().toString());
                    ActivityUtils.startActivity(intent);
                }
            });
            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The action sheet shows the delete text as its title and a cancel button; the
                    // lambda receives the tapped position.
                    new AlertView(mContext.getResources().getString(R.string.travel_delete), null, mContext.getResources().getString(R.string.cancel), null,
                            null,
                            mContext, AlertView.Style.ActionSheet, (o, position) -> {
                        // Deletion runs only when the sheet's title is tapped. The route id is
                        // sent as text with the stored token.
                        if (position == AlertView.TITLE_POSITION) {
                            // The request runs on the io scheduler, and its result is handled on
                            // the main thread, where the row can be removed.
                            HttpClient.Builder.createRelease().deleteRoute(SPUtils.getInstance().getString("token"), item.getId() + "").subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseNodataInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(BaseNodataInfo v) {
                                            ToastUtils.showLong("删除成功");
                                            // The position is looked up from the item when the
                                            // response arrives, so rows that moved since the long
                                            // press are still matched.
                                            int pos = adapter.getData().indexOf(item);
                                            // A −1 from indexOf means the item is no longer in the
                                            // data, so nothing is removed.
                                            if (pos >= 0) {
                                                adapter.remove(pos);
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


                    }).
                            setButtonTextColor(R.color.textColor_alert_button_destructive).
                            setCancelable(true).show();
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Removes this row's listeners and drawings, so a reused row keeps no handlers or
            // lines from an earlier item.
            View row = helper.getView(R.id.ll_mainLayoutX);
            row.setOnClickListener(null);
            row.setOnLongClickListener(null);
            MapView rowMap = helper.getView(R.id.mapView);
            rowMap.getMap().clear();
        }

    }

    /**
     * Calls onDestroy on every MapView created. The list is kept, so a second call reaches the
     * same views again.
     */
    public void destroyMaps() {
        for (MapView mapView : mapViews) {
            mapView.onDestroy();
        }
    }

    /**
     * Forwards the host's pause to each MapView in the order the views were created.
     */
    public void pauseMaps() {
        for (MapView mapView : mapViews) {
            mapView.onPause();
        }
    }

    /**
     * Forwards the host's resume to each MapView in the order the views were created.
     */
    public void resumeMaps() {
        for (MapView mapView : mapViews) {
            mapView.onResume();
        }
    }

    /**
     * 计算范围
     */
    private LatLngBounds computeBounds(List<LatLng> points) {
        // The bounds grow to include each point; convert passes only non-empty lists.
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (points == null) {
            return b.build();
        }
        for (int i = 0; i < points.size(); i++) {
            b.include(points.get(i));
        }
        return b.build();
    }

    /**
     * 自定义地图上的标记点
     */
    private void addMarker(double latitude, double longitude, int flag) {
        // Each marker is draggable. Flag 1 sets the start icon, flag 2 the end icon, and any other
        // flag sets no icon. The option is appended to the shared markerOptions list.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latitude, longitude));
        markerOption.draggable(true);//设置Marker可拖动
        switch (flag) {
            case 1:
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_qidian_default));
                break;
            case 2:
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhongdian));
                break;
        }
        markerOptions.add(markerOption);
    }
}
