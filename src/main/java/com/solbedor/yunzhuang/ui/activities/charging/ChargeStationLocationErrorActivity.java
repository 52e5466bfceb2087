/*
 * Lets a user report a charging station's correct location: it loads the station's coordinates
 * from the server, centres the map on them and keeps the station marker pinned to the map centre
 * while the user pans. Each time the camera stops moving, the centre is reverse-geocoded and the
 * resulting address is shown in the present-location text. The commit button is enabled only while
 * the description field holds non-blank text. Submitting posts that text with the current map
 * centre and closes the screen on a 200 response. The map view needs the activity's lifecycle
 * callbacks, so onResume, onPause, onSaveInstanceState and onDestroy forward to it.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.response.ChargingStationDetailInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 充电站位置纠错
 */
public class ChargeStationLocationErrorActivity extends BaseNormalTitleActivity {
    /**
     * The views below are injected by ButterKnife.bind in initData, so none of them can be used
     * before that call.
     */
    @BindView(R.id.iv_closeTopLayout)
    ImageView ivCloseTopLayout;
    @BindView(R.id.iv_zoom_add)
    ImageView ivZoomAdd;
    @BindView(R.id.iv_zoom_shrink)
    ImageView ivZoomShrink;
    @BindView(R.id.ll_leftFrame)
    LinearLayout llLeftFrame;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.st_presentLocation)
    SuperTextView stPresentLocation;
    @BindView(R.id.et_inputText)
    EditText etInputText;
    @BindView(R.id.st_commit)
    SuperTextView stCommit;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.cl_topMain)
    ConstraintLayout clTopMain;
    /**
     * Map controller taken from mMapView once in initMap; every camera, marker and listener call
     * goes through it.
     */
    private AMap aMap;
    /**
     * Length in milliseconds of the zoom and recentre camera animations.
     */
    private long animDuration = 200;

    /**
     * True until the first location fix arrives, so only that fix is written to SPUtils.
     */
    private boolean firstLocation = true;

    /**
     * Station id from the launching Intent's "id" extra; it is sent with both the detail request
     * and the correction.
     */
    private String stationId;

    /**
     * Station marker created once the detail loads; it is moved to the camera centre on every
     * camera change, so its position is the spot being reported.
     */
    private Marker locationMarker;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_charge_station_location_error;
    }

    /**
     * Options list handed to aMap.addMarkers; addStationMarker appends to it, and the first marker
     * returned becomes locationMarker.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    /**
     * Coordinates the server returned for the station; null until the detail loads, which is why
     * the locate button checks it.
     */
    private LatLng stationLatLng;
    @Override
    protected void initData(Bundle savedInstanceState) {
        //绑定黄油刀
        ButterKnife.bind(this);
        stationId = getIntent().getStringExtra("id");
        setTitleBold("位置错误", true);
        // initMap runs before loadStationDetail so that the camera listener already exists when
        // the loaded station moves the camera, letting the marker and address follow.
        initMap(savedInstanceState);
        loadStationDetail();
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MapUtils.initMap(aMap, false, false);
        // One geocoder serves every reverse lookup started in onCameraChangeFinish; its results
        // arrive asynchronously in the listener below.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A non-success code or a missing address leaves the previous address text
                // unchanged.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String address = regeocodeAddress.getFormatAddress();

                stPresentLocation.setText(address);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        //地图我的位置
        aMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Only the first fix is saved, so later fixes do not overwrite the stored
                // coordinates while this screen is open.
                if (firstLocation) {
                    //首次定位需要添加
                    if (!MainApplication.getInstance().enabled) {
                        // The *_switch keys are written only while the application's enabled flag
                        // is false; coordinates are stored as strings, e.g. 31.23 becomes "31.23".
                        SPUtils.getInstance().put("latitude_switch", location.getLatitude() + "");
                        SPUtils.getInstance().put("longitude_switch", location.getLongitude() + "");
                    }
                    SPUtils.getInstance().put("latitude", location.getLatitude() + "");
                    SPUtils.getInstance().put("longitude", location.getLongitude() + "");
                    firstLocation = false;
                }
                // 可在其中 作定位信息
                Bundle bundle = location.getExtras();
                // The extras bundle only feeds the log here; a missing bundle is logged and
                // otherwise ignored.
                if (bundle != null) {
                    int errorCode = bundle.getInt("errorCode");
                    String errorInfo = bundle.getString("errorInfo");
                    // 定位类型，可能为GPS WIFI等
                    int locationType = bundle.getInt("locationType");
                    Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
                } else {
                    Log.e("amap", "定位信息， bundle is null ");
                }

            } else {
                Log.e("amap", "定位失败");
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // the station marker exists only once the station detail has loaded
                if (locationMarker != null) {
                    locationMarker.setPosition(cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // When panning or zooming stops, the new centre is reverse-geocoded with a 200
                // metre radius in AMap coordinates, and onRegeocodeSearched puts the address into
                // stPresentLocation.
                LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);

                geocodeSearch.getFromLocationAsyn(query);
            }
        });

        etInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank input such as three spaces trims to empty, so the button is disabled and
                // greyed; any visible character enables it with the theme colour and white text.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    stCommit.setEnabled(false);
                    stCommit.setSolid(ContextCompat.getColor(ChargeStationLocationErrorActivity.this, R.color.commit_gray));
                    stCommit.setTextColor(Color.parseColor("#8E8E93"));
                } else {
                    stCommit.setEnabled(true);
                    stCommit.setSolid(ContextCompat.getColor(ChargeStationLocationErrorActivity.this, R.color.colorTheme));
                    stCommit.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });

    }

    /**
     * 详情
     */
    private void loadStationDetail() {
        // The body uses the latitude and longitude that SPUtils holds at call time, so a location
        // fix that arrives later does not change this request.
        HttpClient.Builder.createBaseService().getChargingStationDetail(SPUtils.getInstance().getString("token"),
                JsonUtils.chargeStationLocationBody(SPUtils.getInstance().getString("user_id"), stationId,
                        SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ChargingStationDetailInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<ChargingStationDetailInfoBody> listBaseInfo) {
                        // Non-200 codes are ignored without a message, leaving the map at its
                        // initial view with no station marker.
                        if (listBaseInfo.getCode() == 200) {
                            ChargingStationDetailInfoBody body = listBaseInfo.getData();

                            stationLatLng = new LatLng(body.getLatitude(), body.getLongitude());
                            // Centres the map on the station at zoom level 13, which puts the
                            // station at the spot the marker follows.
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stationLatLng, 13f));

                            addStationMarker(stationLatLng);
                            // Index 0 is the station marker because markerOptions holds the single
                            // entry appended just above when this is the first load.
                            ArrayList<Marker> markers = aMap.addMarkers(markerOptions, true);
                            locationMarker = markers.get(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only shows a toast, and no station marker
                        // is added.
                        ToastUtils.showShort("加载充电站详情失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 显示充电站marker
    private void addStationMarker(LatLng latLng) {
        // The marker uses the charging-station icon and is draggable, though the camera listener
        // resets its position to the centre on each camera change.
        MarkerOptions markerOption = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_chongdianzhan_default)).
                position(latLng).
                draggable(true);
        markerOptions.add(markerOption);
    }

    /**
     * Each lifecycle callback is forwarded to mMapView after the superclass call; the null checks
     * cover the view field being cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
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


    @OnClick({R.id.iv_closeTopLayout, R.id.iv_zoom_add, R.id.iv_zoom_shrink, R.id.iv_location, R.id.st_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_closeTopLayout:
                // Hides the top layout for the rest of this screen's life; nothing here makes it
                // visible again.
                clTopMain.setVisibility(View.GONE);
                break;
            case R.id.iv_zoom_add:
                // Zooms one level in over animDuration milliseconds; iv_zoom_shrink mirrors this
                // outward.
                aMap.animateCamera(CameraUpdateFactory.zoomIn(), animDuration, null);
                break;
            case R.id.iv_zoom_shrink:
                aMap.animateCamera(CameraUpdateFactory.zoomOut(), animDuration, null);
                break;
            case R.id.iv_location:
                // Recentres on the station without changing zoom; before the detail loads, this
                // click does nothing.
                if (stationLatLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(stationLatLng), animDuration, null);
                }
                break;
            case R.id.st_commit:
                submitCorrection();
                break;
            default:
                break;
        }
    }

    /**
     * 提交纠错
     */
    private void submitCorrection() {
        // The corrected spot is the map centre, where the station marker is pinned.
        LatLng spot = aMap.getCameraPosition().target;
        // Sends the description text, station id, user id and centre coordinates as strings, e.g.
        // latitude 31.2 becomes "31.2".
        HttpClient.Builder.createRelease().submitLocationErrorFeedback(SPUtils.getInstance().getString("token"),
                JsonUtils.chargeStationContentBody(etInputText.getText().toString(), stationId, SPUtils.getInstance().getString("user_id"),
                        spot.latitude + "", spot.longitude + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNodataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNodataInfo listBaseInfo) {
                        // On code 200 the screen closes and a long toast confirms; other codes
                        // leave the screen open with no message.
                        if (listBaseInfo.getCode() == 200) {
                            finish();
                            ToastUtils.showLong("纠错成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast, leaving the text and map in place for
                        // another try.
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
