/*
 * Shows one location on an AMap map with a custom marker icon. initViews reads latitude and
 * longitude from the intent extras, falling back to fixed defaults. It then hands
 * savedInstanceState to the MapView, sets up the map's controls and layers, and installs
 * MapRenderer. Last, it centers the camera on the point at zoom 18 and adds the marker there. The
 * MapView needs the activity lifecycle forwarded to it, so onResume, onPause, onSaveInstanceState
 * and onDestroy each pass through after the superclass call.
 */
package com.solbedor.yunzhuang.amap;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 在地图上显示传入的位置
 **/

public class LocationAmapActivity extends BaseImmersiveActivity {

    /**
     * Assigned through the generated binding when ButterKnife.bind runs, so it is null until
     * initViews starts.
     */
    @BindView(R.id.mapView)
    MapView mMapView;

    /**
     * Obtained from mMapView in initViews, only after mMapView.onCreate has run.
     */
    private AMap aMap;

    /**
     * Degrees of the point to show, filled from the "lat" and "lon" extras.
     */
    private double latitude ;
    private double longitude ;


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
        // The default coordinates apply only when the key is absent from the extras.
        latitude = bundle.getDouble("lat", 30.506293);
        longitude = bundle.getDouble("lon", 114.16349);


        // Runs before getMap, so the map view exists and can restore what onSaveInstanceState
        // stored in the same bundle.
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

        // The renderer's constructor moves the camera to its own fixed center at zoom 15, but the
        // moveCamera below runs later, so the passed location is the view that stays.
        aMap.setCustomRenderer(new MapRenderer(aMap));

        //个性化地图中的Logo位置
        mUiSettings.setLogoBottomMargin(-((int) (ScreenUtils.getScreenHeight() / 45.54)));


        if (aMap != null) {
            LatLng latLngCenter = new LatLng(latitude, longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCenter, 18));

            // The marker goes on the same point the camera centers on, with the img_d_location
            // drawable decoded into a bitmap.
            MarkerOptions markerOption = new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_d_location)))
                    .draggable(true);
            aMap.addMarker(markerOption);
        }
    }



    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Hooks into the map's OpenGL render callbacks; the three surface callbacks do nothing and
     * only the map reference callback does work, recomputing markerScale.
     */
    class MapRenderer implements CustomRenderer {

        /**
         * Field initializers run before this body, so centerLatLng is already set when the camera
         * is moved here.
         */
        public MapRenderer(AMap omap) {
            this.map = omap;
            omap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 15));
        }

        /**
         * Slots 0 and 1 get the projected center's x and y and slot 2 gets 0; slot 3 is never
         * written.
         */
        private float[] screenPosition = new float[4];
        /**
         * Starts at 0.005 and is overwritten with a projected distance on each map reference
         * change.
         */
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
         * Finds how far apart two points 0.001 degrees apart in both latitude and longitude fall
         * in OpenGL coordinates, so the value grows as the map zooms in; a center at (100, 200)
         * and an offset point at (103, 196) give dx 3, dy 4 and markerScale 5.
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
        // Leaving this screen also releases every GSY video player instance.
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
            // Stores the map view's state in the bundle that later comes back to
            // mMapView.onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }
}
