/*
 * Binds each travel-route record into a cell with timeline markers, start and end address and time
 * texts, and an embedded AMap MapView that draws the route. Every MapView the adapter initialises
 * is kept in mapViews. The host must call resumeMaps, pauseMaps and destroyMaps from its own
 * lifecycle so those maps follow it. convert reuses adapter-wide state for each cell (the current
 * map, the marker list and the point lists), clearing and refilling it, so each bind overwrites
 * what the previous one left.
 */
package com.solbedor.yunzhuang.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.github.vipulasri.timelineview.TimelineView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.QueryShopTrackInfoBody;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PathSmoothTool;

import java.util.ArrayList;
import java.util.List;

public class MerchantInfoAdapter extends BaseQuickAdapter<QueryShopTrackInfoBody.RouteListBean, BaseViewHolder> {
    private AMap aMap;
    /**
     * Each MapView passed through convert is appended here once, on its first bind, for the
     * lifecycle helpers.
     */
    private List<MapView> mapViews = new ArrayList<>();
    /**
     * This bundle is handed to each MapView's onCreate the first time that view is bound.
     */
    private final Bundle savedState;
    private MerchantInfoAdapter self;

    public MerchantInfoAdapter(int layoutResId, List<QueryShopTrackInfoBody.RouteListBean> data, Bundle savedInstanceState) {
        super(layoutResId, data);
        this.savedState=savedInstanceState;
    }

    /**
     * Holds the two markers for the cell being bound. It is refilled on every convert and then
     * handed to the map in one addMarkers call.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    List<LatLng> latLngs = new ArrayList<>();
    private List<LatLng> smoothedLatLngs = new ArrayList<>();
    @Override
    protected void convert(BaseViewHolder helper, QueryShopTrackInfoBody.RouteListBean item) {
        self = this;
        LinearLayout ll_mainLayoutX = helper.getView(R.id.ll_mainLayoutX);
        TimelineView tv_timeline = helper.getView(R.id.tv_timeline);
        TimelineView tv_timelineII = helper.getView(R.id.tv_timelineII);
        SuperTextView st_endAddress = helper.getView(R.id.st_endAddress);
        TextView st_startAddress = (SuperTextView) helper.getView(R.id.st_startAddress);
        TextView st_startTime = (SuperTextView) helper.getView(R.id.st_startTime);
        TextView st_endTime = (SuperTextView) helper.getView(R.id.st_endTime);
        MapView mapView = helper.getView(R.id.mapView);
        //起点线
        tv_timeline.setStartLineColor(ContextCompat.getColor(mContext,R.color.white),helper.getItemViewType());;

        tv_timeline.setEndLineColor(ContextCompat.getColor(mContext,R.color.white),helper.getItemViewType());

        tv_timelineII.setStartLineColor(ContextCompat.getColor(mContext,R.color.white),helper.getItemViewType());
        tv_timelineII.setEndLineColor(ContextCompat.getColor(mContext,R.color.white),helper.getItemViewType());

        st_startAddress.setText("起始地点:"+item.getBeignTravelTrack().getLocation());
        // When the end point has no stored location text, its coordinates and the end-address view
        // are passed to MapUtils.showAddress to fill instead.
        if(TextUtils.isEmpty(item.getEndTravelTrack().getLocation())){
            MapUtils.showAddress(mContext,item.getEndTravelTrack().getLatitude(),item.getEndTravelTrack().getLongitude(),st_endAddress);
        }else{
            st_endAddress.setText("结束地点:"+item.getEndTravelTrack().getLocation());
        }
        st_startTime.setText("起始时间:"+item.getBeignTravelTrack().getLocateTime());
        st_endTime.setText("结束时间:"+item.getEndTravelTrack().getLocateTime());
        //创建地图
        if (!mapViews.contains(mapView)) {
            mapView.onCreate(savedState);
            mapViews.add(mapView);
        }
        aMap = mapView.getMap();
        MapUtils.setupMap(mapView,aMap);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        uiSettings.setZoomControlsEnabled(false);//不显示默认的缩放按钮
        uiSettings.setCompassEnabled(false);//不显示指南针
        uiSettings.setScaleControlsEnabled(true);//显示比例尺
        // The logo margin is derived from the screen height. For example, a 1920 px screen gives
        // 1920 / 45.54 ≈ 42.2, which is truncated and negated to a margin of -42.
        double space = ScreenUtils.getScreenHeight()/ 45.54;
        int logo_bottomMargin = - (int) (space);
        uiSettings.setLogoBottomMargin(logo_bottomMargin);

        double start_latitude = item.getBeignTravelTrack().getLatitude();
        double start_longitude = item.getBeignTravelTrack().getLongitude();
        double end_latitude = item.getEndTravelTrack().getLatitude();
        double end_longitude = item.getEndTravelTrack().getLongitude();
        //1添加起始门
        //2添加结束门
        if(aMap != null) {
            //清除地图上添加的标记
            aMap.clear();
            //清除数组中对应标记
            if(markerOptions.size() > 0){
                // A recycled map still holds the previous cell's overlays, so the map is cleared
                // and the marker list emptied before the start (type 1) and end (type 2) markers
                // are rebuilt. addMarkers with true then fits the camera to those two points.
                markerOptions.clear();
            }
            //填充标记点 1
            addMarker(start_latitude,start_longitude,1);
            //填充标记点 2
            addMarker(end_latitude,end_longitude,2);
            //地图上添加标记
            aMap.addMarkers(markerOptions, true);
        }
        // The record's geo points are copied into the shared latLngs list, which is emptied first
        // because it still holds the previous cell's points. They are then smoothed at intensity
        // 4, and the smoothed list is what gets drawn and framed.
        PathSmoothTool mpst = new PathSmoothTool();
        mpst.setIntensity(4);
        List<QueryShopTrackInfoBody.RouteListBean.GeoPointListBean> geoPointList = item.getGeoPointList();
        if(latLngs.size() > 0){
            latLngs.clear();
        }
        for(int i=0;i<geoPointList.size();i++){
            latLngs.add(new LatLng(geoPointList.get(i).getLat(),geoPointList.get(i).getLon()));
        }
        smoothedLatLngs = mpst.smoothPath(latLngs);//获得平滑处理后的线路经纬度点集合

        // A record with no geo points gets no polyline and keeps the camera position set by
        // addMarkers.
        if(latLngs != null && latLngs.size() > 0){
            aMap.addPolyline(new PolylineOptions().addAll(smoothedLatLngs).color(Color.parseColor("#00D8A0")));
            //计算路途中间的对应点 使之在手机居中展示
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(buildBounds(smoothedLatLngs), 200));
        }
    }

    /**
     * 循环流程中销毁地图
     */
    public void destroyMaps(){
        // Forwards the host's destroy to every MapView ever bound through convert. mapViews keeps
        // its entries afterwards.
        for (MapView mapView : mapViews) {
            mapView.onDestroy();
        }
    }

    /**
     * These forward the host's onPause and onResume to every MapView in mapViews, since each
     * MapView has to be told of these lifecycle steps by its host.
     */
    public void pauseMaps(){
        for (MapView mapView : mapViews) {
            mapView.onPause();
        }
    }
    public void resumeMaps(){
        for (MapView mapView : mapViews) {
            mapView.onResume();
        }
    }

    /**
     * Grows the bounds by including each point in turn. A null list returns a builder with no
     * points included.
     */
    private LatLngBounds buildBounds(List<LatLng> latLngs) {
        LatLngBounds.Builder self = LatLngBounds.builder();
        if (latLngs == null) {
            return self.build();
        }
        for (int i = 0; i < latLngs.size(); i++) {
            self.include(latLngs.get(i));
        }
        return self.build();
    }
    /** 设置地图显示各种点 */
    private void addMarker(double latitude,double longitude,int type) {
        // Type 1 gets the start icon, type 2 the end icon, and any other type keeps the default
        // marker icon. Each marker is draggable and is appended to markerOptions rather than added
        // to the map directly.
        LatLng _latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOption = new MarkerOptions().position(_latLng).draggable(true);
        switch (type) {
            case 1:
                BitmapDescriptor bd1 = BitmapDescriptorFactory
                        .fromResource(R.mipmap.map_icon_qidian_default);
                markerOption.icon(bd1);
                break;
            case 2:
                BitmapDescriptor bd2 = BitmapDescriptorFactory
                        .fromResource(R.mipmap.map_icon_zhongdian_default);
                markerOption.icon(bd2);
                break;
            default:
                break;
        }
        markerOptions.add(markerOption);
    }
    
}
