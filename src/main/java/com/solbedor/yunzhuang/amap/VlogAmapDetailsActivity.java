/*
 * Draws a vlog's recorded track on an AMap map. initViews reads the vlog item and a point list
 * from the intent extras and sets up the MapView the same way as the single-location screen. It
 * marks the first and last recorded locations, then refills the point list from the item's
 * locations and smooths it with PathSmoothTool. The smoothed path is drawn as a polyline, and the
 * camera is fitted to it. Lifecycle callbacks are passed on to the MapView, which needs them to
 * draw and to keep its state.
 */
package com.solbedor.yunzhuang.amap;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.model.response.VLogDetailsInfoBody;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PathSmoothTool;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Vlog轨迹
 **/

public class VlogAmapDetailsActivity extends BaseImmersiveActivity {

    /**
     * Injected through the generated binding when ButterKnife.bind runs, so it is null before
     * initViews.
     */
    @BindView(R.id.mapView)
    MapView mMapView;

    private AMap aMap;

    /**
     * Replaced by the deserialized "list" extra, whose contents are then cleared and rebuilt from
     * the item's own locations before smoothing.
     */
    private List<LatLng> locationPoints = new ArrayList<>();
    /**
     * Smoothed form of locationPoints; both the polyline and the camera bounds are taken from it.
     */
    private List<LatLng> pathPoints;
    /**
     * Reused holder for the start and end markers, emptied before each fill so markers do not pile
     * up.
     */
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();

    /**
     * Replaced by the "item" extra; its location list drives the markers and the track.
     */
    private VLogDetailsInfoBody videoBlogDetails = new VLogDetailsInfoBody();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loacation_amap;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return false;
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The incoming list object is kept as a buffer, but its points are overwritten further
        // down.
        locationPoints = (List<LatLng>) bundle.getSerializable("list");
        videoBlogDetails = (VLogDetailsInfoBody) bundle.getSerializable("item");

        mMapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        UiSettings mUiSettings = aMap.getUiSettings();
        //隐藏定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        //隐藏缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏指南针
        mUiSettings.setCompassEnabled(false);
        //设置显示比例尺
        mUiSettings.setScaleControlsEnabled(true);
        //地图类型样式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //显示地图上的文字，包含路名、房屋名
        aMap.showMapText(true);
        //显示建筑物
        aMap.showBuildings(true);

        // The renderer moves the camera to a fixed center at zoom 15; when the vlog has locations,
        // the bounds move at the end of this method replaces that view.
        aMap.setCustomRenderer(new MapRenderer(aMap));

        //个性化地图中的Logo位置
        mUiSettings.setLogoBottomMargin(-((int) (ScreenUtils.getScreenHeight() / 45.54)));

        if (aMap != null) {
            // Removes any markers and lines already on the map before new ones are added.
            aMap.clear();

            if (markerOptionsList.size() > 0) {
                markerOptionsList.clear();
            }

            // With no recorded locations the method stops here, so no markers, polyline or bounds
            // fit are drawn and the camera stays where the renderer put it.
            if (videoBlogDetails.getVideoBlogLocationList().size() == 0) {
                return;
            }

            //起点经纬度
            double startLatitude = videoBlogDetails.getVideoBlogLocationList().get(0).getLatitude();
            double startLongitude = videoBlogDetails.getVideoBlogLocationList().get(0).getLongitude();

            //最后一个点经纬度
            double endLatitude = videoBlogDetails.getVideoBlogLocationList().get(videoBlogDetails.getVideoBlogLocationList().size() - 1).getLatitude();
            double endLongitude = videoBlogDetails.getVideoBlogLocationList().get(videoBlogDetails.getVideoBlogLocationList().size() - 1).getLongitude();


            //给起点和终点设置地图上的点
            MapUtils.addMarker(startLatitude, startLongitude, 1, markerOptionsList);
            MapUtils.addMarker(endLatitude, endLongitude, 2, markerOptionsList);

            // Adds both markers in one call; the camera is moved again once the polyline has been
            // added.
            aMap.addMarkers(markerOptionsList, true);
        }
        // 实例化PathSmoothTool
        PathSmoothTool mPathSmoothTool = new PathSmoothTool();
        // 设置平滑处理的等级
        mPathSmoothTool.setIntensity(4);

        List<VLogDetailsInfoBody.VideoBlogLocationListBean> videoBlogLocationList = videoBlogDetails.getVideoBlogLocationList();


        if (locationPoints.size() > 0) {
            locationPoints.clear();
        }

        // Copies each location in recorded order, so the path runs from the start marker's point
        // toward the end marker's point.
        for (int i = 0; i < videoBlogLocationList.size(); i++) {
            locationPoints.add(new LatLng(videoBlogLocationList.get(i).getLatitude(), videoBlogLocationList.get(i).getLongitude()));
        }

        // 对轨迹点插值并平滑
        pathPoints = mPathSmoothTool.smoothPath(locationPoints);
        // 对轨迹点集合，赋值显示
        if (locationPoints != null && locationPoints.size() > 0) {
            //绘制平滑后的轨迹线
            aMap.addPolyline((new PolylineOptions())
                    .addAll(pathPoints)
                    .color(ContextCompat.getColor(this, R.color.track_line_vlog)));

            //移动视角使整条轨迹可见，四周留出200像素
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.getLatLngBounds(pathPoints), 200));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Same renderer as the single-location screen: its surface callbacks are empty, and each map
     * reference change recomputes markerScale.
     */
    class MapRenderer implements CustomRenderer {

        public MapRenderer(AMap omap) {
            this.map = omap;
            // Field initializers have already set centerLatLng by the time this camera move runs.
            omap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 15));
        }

        private float[] screenPosition = new float[4];
        public float markerScale = 0.005f;
        private LatLng centerLatLng = new LatLng(30.506293, 114.163490);
        private AMap map;

        public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        }

        public void onSurfaceChanged(GL10 gl, int width, int height) {

        }

        public void onDrawFrame(GL10 gl) {


        }

        /**
         * CustomRenderer callback for a change in the map's projection reference.
         */
        public void OnMapReferencechanged() {
            updateMarkerScale();

        }

        /**
         * Projects the fixed center and a point 0.001 degrees north and east of it, and sets
         * markerScale to the straight-line distance between them; dx 6 and dy 8 give 10.
         */
        private void updateMarkerScale() {
            // 简单实现缩放效果
            PointF center = map.getProjection().toOpenGLLocation(
                    centerLatLng);
            screenPosition[0] = center.x;
            screenPosition[1] = center.y;
            screenPosition[2] = 0;

            LatLng diffLatLng = new LatLng(centerLatLng.latitude + 0.001,
                    centerLatLng.longitude + 0.001);
            PointF diff = map.getProjection().toOpenGLLocation(diffLatLng);
            double dx = Math.abs(center.x - diff.x);
            double dy = Math.abs(center.y - diff.y);
            double distance = Math.sqrt(dx * dx + dy * dy);
            markerScale = (float) distance;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Closing the track view also releases every GSY video player instance.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // Stores the map view's state in the bundle that later reaches mMapView.onCreate in
            // initViews.
            mMapView.onSaveInstanceState(outState);
        }
    }
}
