/*
 * Shows an AMap map screen with zoom, traffic-layer and recenter buttons and an entry to address
 * search. initView binds the views through ButterKnife. initData then starts the map from any
 * saved state and sizes a top placeholder to fit under a transparent status bar. The lifecycle
 * overrides pass each callback on to the MapView, and onDestroyView destroys the map before
 * unbinding. Clicks on the bound views arrive at onViewClicked, which works on aMap and the
 * fragment's own fields.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFragment;
import com.solbedor.yunzhuang.ui.activities.search.SearchAddressActivity;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;

import me.grantland.widget.AutofitTextView;

public class ChargeFragment extends BaseFragment {
    @BindView(R.id.map)
    MapView mMapView;
    Unbinder unbinder;
    //地图类
    AMap aMap;
    @BindView(R.id.tv_switchCity)
    AutofitTextView tvSwitchCity;
    @BindView(R.id.ll_searchCharge)
    LinearLayout llSearchCharge;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.iv_road_condition)
    ImageView ivRoadCondition;
    @BindView(R.id.iv_parking)
    ImageView ivParking;
    @BindView(R.id.ll_rightFrame)
    LinearLayout llRightFrame;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.iv_zoom_add)
    ImageView ivZoomAdd;
    @BindView(R.id.iv_zoom_shrink)
    ImageView ivZoomShrink;
    @BindView(R.id.ll_leftFrame)
    LinearLayout llLeftFrame;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    //当前定位坐标点
    private LatLng currentLocation;
    //动画时长
    private long animationDuration = 200;
    /**
     * Tracks whether the traffic layer is on so the road-condition button can flip it; it starts
     * false to match the map's initial state.
     */
    private boolean trafficEnabled = false;
    private boolean isFirstLocation = true;

    /**
     * Must run before initData, because mMapView and ivTop are only assigned by this binding and
     * initData dereferences both.
     */
    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed here, with its view, because unbind() below nulls mMapView.
        if (mMapView != null)
            mMapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each forwarder checks for null because unbind in onDestroyView clears mMapView, and the
        // fragment object can receive callbacks after its view is gone.
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state is written into the same Bundle the fragment saves, so initData can hand it
        // back to mMapView.onCreate on recreation.
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }


    /**
     * One handler serves every listed id and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_switchCity, R.id.ll_searchCharge, R.id.iv_screen, R.id.iv_road_condition, R.id.iv_parking, R.id.ll_rightFrame, R.id.iv_navigation, R.id.iv_zoom_add, R.id.iv_zoom_shrink, R.id.ll_leftFrame, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_searchCharge:
                startActivity(new Intent(getActivity(), SearchAddressActivity.class));
                break;
            case R.id.iv_screen:

                break;
            case R.id.iv_road_condition:
                // The flag changes together with the map call, so clicks alternate: false turns
                // traffic on and sets true, and the next click turns it off again.
                if (trafficEnabled) {
                    aMap.setTrafficEnabled(false);
                    trafficEnabled = false;
                } else {
                    aMap.setTrafficEnabled(true);
                    trafficEnabled = true;
                }

                break;
            case R.id.iv_parking:

                break;
            case R.id.iv_navigation:

                break;
            case R.id.iv_zoom_add:
                // Zooms by one level, animated over animationDuration (200 ms); the null callback
                // means no notice is taken when the animation ends or is cancelled.
                aMap.animateCamera(CameraUpdateFactory.zoomIn(), animationDuration, null);
                break;
            case R.id.iv_zoom_shrink:
                aMap.animateCamera(CameraUpdateFactory.zoomOut(), animationDuration, null);
                break;
            case R.id.iv_location:
                // Recentering happens only once a location is known; changeLatLng moves the centre
                // and keeps the current zoom.
                if (null != currentLocation) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentLocation), animationDuration, null);
                }
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The MapView needs onCreate before getMap is used; passing savedInstanceState restores
        // what onSaveInstanceState stored, and null means a fresh map.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // Making the status bar transparent lets the layout draw beneath it, which is why the
        // placeholder below is resized.
        StatusBarUtil.setTransparent(getActivity());
        // 顶部占位视图高度设为状态栏高度
        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getContext());
        ivTop.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charge;
    }
}
