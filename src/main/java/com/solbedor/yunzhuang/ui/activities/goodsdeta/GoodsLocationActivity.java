/*
 * Dialog-style activity that shows a goods location as text above a centred map. initData binds
 * the views first; initMap then reads the location, latitude and longitude extras from the
 * launching intent, configures the map's controls and moves the camera to that point. The MapView
 * is created in initMap, and its pause, resume, save-state and destroy callbacks are forwarded
 * from the matching activity methods so the map follows the activity lifecycle. Clicking the close
 * image finishes the activity.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ScreenUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseDialogImmersiveActivity;
import com.solbedor.yunzhuang.util.MapUtils;

import org.greenrobot.eventbus.EventBus;

public class GoodsLocationActivity extends BaseDialogImmersiveActivity {

    @BindView(R.id.mStvPicTitle)
    SuperTextView mStvPicTitle;
    @BindView(R.id.tv_location)
    SuperTextView tv_location;
    @BindView(R.id.mImgClose)
    ImageView mImgClose;
    @BindView(R.id.mapView)
    MapView mMapView;
    private AMap aMap;

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_location;
    }

    private void initMap(Bundle savedInstanceState) {
        // Appending an empty string turns a missing location extra into the text "null".
        // getExtras() is assumed to be non-null here.
        tv_location.setText(getIntent().getExtras().getString("location") + "");
        // The MapView must receive onCreate, with the saved state, before getMap is used below.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MapUtils.setupMap(mMapView, aMap);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        // Negative margin pushes the map logo below the visible area
        uiSettings.setLogoBottomMargin(-(int) (ScreenUtils.getScreenHeight() / 45.54));

        Log.e("longitude\u4e0d\u4e3a\u7a7a111", getIntent().getStringExtra("longitude") + "-----------" + getIntent().getStringExtra("latitude"));
        // Both extras must be present and hold decimal strings, because parseDouble throws on a
        // missing or malformed value. LatLng takes latitude first, then longitude.
        LatLng centerLatLng = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")), Double.parseDouble(getIntent().getStringExtra("longitude")));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 13f));

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Binding has to come first because initMap reads tv_location and mMapView.
        initMap(savedInstanceState);
    }


    @OnClick({  R.id.mImgClose})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mImgClose) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These null checks guard each lifecycle call that is forwarded to the map, in case the
        // view field is unset.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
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
            mMapView.onSaveInstanceState(outState);
        }
    }
    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

}
