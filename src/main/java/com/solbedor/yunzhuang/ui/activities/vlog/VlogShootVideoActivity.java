/*
 * Records a vlog video while the shoot button is held, samples the device's location once a second
 * during the take, and passes the saved file path and the collected locations to the next step.
 * Pressing the shoot button starts CameraKit capture and an RxTimer. Each tick advances the
 * circular progress, stops recording at the cap and starts an asynchronous reverse geocode, whose
 * results collect in locationInfos. Releasing the button cancels the timer and stops the video.
 * The capture callback then moves the file, turns locationInfos into JSON and either opens
 * VlogReleseActivity or posts an EventBus event, depending on the RecordVideoType extra. Lifecycle
 * methods stop and restart the camera on pause, resume and configuration change.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.wonderkiln.camerakit.CameraKit;
import com.wonderkiln.camerakit.CameraView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseFullScreenActivity;
import com.solbedor.yunzhuang.model.VlogLocationInfo;
import com.solbedor.yunzhuang.model.events.ShootVideoEvent;
import com.solbedor.yunzhuang.model.events.ToDeliverGoodsEvent;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.LocationUtils;
import com.solbedor.yunzhuang.util.RxTimer;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.CircularProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VlogShootVideoActivity extends BaseFullScreenActivity {

    private static final String TAG = VlogShootVideoActivity.class.getSimpleName();

    @BindView(R.id.camera)
    CameraView cameraKitView;

    @BindView(R.id.iv_flashlight)
    ImageView ivFlashlight;
    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.iv_next)
    SuperTextView ivNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shoot)
    ImageView ivShoot;
    @BindView(R.id.progressView)
    CircularProgressView progressView;
    @BindView(R.id.cl_bottomMainLayout)
    ConstraintLayout clBottomMainLayout;

    /**
     * Drives both the progress ring and location sampling; it is cancelled on release, at the time
     * cap and in onDestroy.
     */
    private RxTimer recordTimer = new RxTimer();

    /**
     * Tracks whether the torch is on, because the flash button toggles from this flag rather than
     * reading the camera.
     */
    private boolean flashOn = false;


    private int touchStartY;
    /**
     * Recording progress in one-second steps: reset to 1 on each press and raised once per tick,
     * so the tick that finds it at 100 (about 100 seconds in) stops the recording.
     */
    private int progress = 1;

    /**
     * Empty until a recording has been moved into place; the next button refuses to proceed while
     * it is empty.
     */
    private String vlogPath = "";


    /**
     * Cleared at the start of each take and appended to from reverse-geocode callbacks, so it
     * holds only samples whose lookup succeeded.
     */
    private List<VlogLocationInfo> locationInfos = new ArrayList<>();
    /**
     * JSON array of locationInfos taken when the capture finishes, "[]" if no lookup had returned
     * by then.
     */
    private String locationJson = "";

    /**
     * Null when the intent carries no such extra; read once in initData.
     */
    private String recordVideoType = "";//记录从其他页面过来的类型

    /**
     * Reads the last known device location, converts it from GPS to AMap coordinates and starts an
     * asynchronous reverse geocode. The filled VlogLocationInfo is added to locationInfos only
     * when that lookup succeeds. Returns without recording anything when location services are off
     * or no last location exists.
     */
    private void requestLocation() {
        Log.e("当前录制完成获取定位信息", "开始定位");
        VlogLocationInfo locationInfo = new VlogLocationInfo();
        if (!LocationUtils.isLocationEnabled(VlogShootVideoActivity.this)) {
            Log.d(TAG, "gps关");
            return;
        } else {
            Log.d(TAG, "gps开");
        }

        Location location = LocationUtils.getInstance(VlogShootVideoActivity.this).getLastLocation();
        if (location == null) {
            Log.d(TAG, "location为空");
            return;
        }
        //记录拍摄位置信息
        LatLng gpsPoint = new LatLng(location.getLatitude(), location.getLongitude());
        CoordinateConverter converter = new CoordinateConverter(VlogShootVideoActivity.this);
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // 设置需要转换的坐标
        converter.coord(gpsPoint);
        // desLatLng is in AMap's coordinate system, which the GeocodeSearch.AMAP query below
        // expects.
        LatLng desLatLng = converter.convert();
        GeocodeSearch geocodeSearch = new GeocodeSearch(VlogShootVideoActivity.this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A failed or empty result drops this sample entirely, along with the latitude and
                // longitude already set on locationInfo.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                Log.d("formatAddress", formatAddress);
                locationInfo.setLocation(formatAddress);
                // The time stored is when the lookup answered, not when the position was read.
                locationInfo.setLocateTime(TimeUtils.getNowString());//获取当前定位时间
                Log.e("当前录制完成获取定位信息", locationInfo.toString());
                locationInfos.add(locationInfo);
                Log.e("当前录制完成获取定位信息1", locationInfos.toString());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Coordinates are stored as strings before the query starts; the address and time are
        // filled in later by the callback.
        locationInfo.setLatitude(desLatLng.latitude + "");
        locationInfo.setLongitude(desLatLng.longitude + "");
        LatLonPoint latLonPoint = new LatLonPoint(desLatLng.latitude, desLatLng.longitude);
        //200表示查询范围，AMAP表示高德坐标系
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // Returns at once; the listener above runs when the result arrives, possibly after later
        // ticks have issued more queries.
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * Stops and restarts the preview with focus mode 1, skipped whenever Utils.isFastClick()
     * returns true.
     */
    private void restartCamera() {
        if (!Utils.isFastClick()) {
            cameraKitView.stop();
            cameraKitView.start();
            cameraKitView.setFocus(1);
        }
    }

    /**
     * 配置拍摄按钮的触摸录制
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initShootTouch() {
        // Returning true consumes every event, so the button keeps receiving the up and cancel
        // events of the same gesture.
        ivShoot.setOnTouchListener((View.OnTouchListener) (view, motionEvent) -> {
            int touchY = (int) motionEvent.getRawY(); // 滑动的Y坐标
            int action = motionEvent.getAction();
            switch (action) {
                // Flash, camera flip and next stay locked from the press until the finger lifts,
                // so camera settings and the output cannot change mid-take.
                case MotionEvent.ACTION_DOWN:
                    //点击开始拍摄的时候禁用旋转和切换下一步以及闪光灯
                    ivFlashlight.setEnabled(false);
                    ivRotate.setEnabled(false);
                    ivNext.setEnabled(false);
                    clBottomMainLayout.setBackgroundColor(ContextCompat.getColor(VlogShootVideoActivity.this, R.color.colorTransparent));
                    progressView.setVisibility(View.VISIBLE);
                    ivShoot.setVisibility(View.INVISIBLE);
                    // 将当前的位置记录，（刚开始触摸时y的坐标记录为起始点）
                    touchStartY = touchY;

                    ToastUtils.showLong("开始录制视频...");
                    if (locationInfos.size() > 0) {
                        locationInfos.clear();
                    }
                    //开始的时候清除
                    if (progress > 0) {
                        progress = 1;
                        progressView.setProgress(progress);
                    }
                    // The callback runs once the recording ends, whether on release or at the time
                    // cap. It moves CameraKit's file into FileUtils.SAVE_DIR under a name built
                    // from the current millisecond time.
                    cameraKitView.captureVideo(video -> {
                        String videoPath = FileUtils.SAVE_DIR + "Vlog" + System.currentTimeMillis() + ".mp4";
                        File saveFile = new File(videoPath);
                        // On a false result vlogPath keeps its previous value and only a failure
                        // toast is shown.
                        boolean isOk = com.blankj.utilcode.util.FileUtils.moveFile(video.getVideoFile(), saveFile, null);
                        if (isOk) {
                            ToastUtils.showLong("录制完成\n文件地址:" + videoPath);
                            Log.e("当前录制完成获取定位信息", "开始定位");
                            vlogPath = videoPath;
                            //将录制过程中记录的定位信息转为JSON传给发布页面
                            JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(locationInfos));
                            locationJson = jsonArray.toJSONString();
                            // isEmpty also covers a null type, so the string switch below never
                            // sees null; with no type the result goes to the release screen.
                            if (TextUtils.isEmpty(recordVideoType)) {
                                Intent intent = new Intent(VlogShootVideoActivity.this, VlogReleseActivity.class);
                                intent.putExtra("locationJson", locationJson);
                                intent.putExtra("vlogPath", vlogPath);
                                ActivityUtils.startActivity(intent);
                            } else {
                                // Other pages get the result through EventBus instead of an
                                // intent; an unrecognised type posts nothing, but the activity
                                // still finishes below.
                                switch (recordVideoType) {
                                    case "AddGoods":
                                        ShootVideoEvent event = new ShootVideoEvent();
                                        event.setLocationJson(locationJson);
                                        event.setVlogPath(vlogPath);
                                        EventBus.getDefault().post(event);
                                        finish();
                                        break;
                                    case "ToDeliverGoods":
                                        ToDeliverGoodsEvent event1 = new ToDeliverGoodsEvent();
                                        event1.setLocationJson(locationJson);
                                        event1.setVlogPath(vlogPath);
                                        EventBus.getDefault().post(event1);
                                        finish();
                                        break;
                                }
                            }
                            // Reached on every successful save, so the shoot screen closes after
                            // each completed take.
                            finish();
                            Log.d(TAG, jsonArray.toJSONString());
                        } else {
                            ToastUtils.showLong("录制失败");
                        }
                    });

                    // Ticks every 1000 ms. For example, progress goes from 1 to 2 on the first
                    // tick and reaches 100 on the 99th, so the 100th tick cancels the timer and
                    // stops the video, which runs the capture callback above. Each earlier tick
                    // requests one location sample.
                    recordTimer.interval(1000, aLong -> {
                        if (progress >= 100) {
                            if (recordTimer != null) {
                                recordTimer.cancel();
                            }
                            ToastUtils.showLong("已到最大时长");
                            cameraKitView.stopVideo();
                            return;
                        }
                        requestLocation();
                        progress = progress + 1;
                        progressView.setProgress(progress);
                    });

                    break;
                // Cancel is handled like release, so a gesture taken over by the system still ends
                // the take.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    //打开
                    ivFlashlight.setEnabled(true);
                    ivRotate.setEnabled(true);
                    ivNext.setEnabled(true);
                    clBottomMainLayout.setBackgroundColor(Color.parseColor("#B3000000"));
                    progressView.setVisibility(View.INVISIBLE);
                    ivShoot.setVisibility(View.VISIBLE);
                    if (recordTimer != null) {
                        recordTimer.cancel();
                    }
                    // Stopping the video completes captureVideo and runs its callback.
                    cameraKitView.stopVideo();
                    break;
            }
            return true;
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vlog_shoot_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be bound before initShootTouch attaches its listener to ivShoot.
        ButterKnife.bind(this);
        recordVideoType = getIntent().getStringExtra("RecordVideoType");
        initShootTouch();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        cameraKitView.stop();
        cameraKitView.stopVideo();
        cameraKitView.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds true while the base class's onCreate
        // runs.
        fullScreen = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from touching the camera and views;
        // cameraKitView is null-checked before any recording is stopped.
        recordTimer.cancel();
        if (cameraKitView != null) {
            cameraKitView.stopVideo();
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera before the activity pauses; onResume starts it again.
        cameraKitView.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera restarts only when both camera and storage permissions are granted. Otherwise
        // the user is sent to the app settings, and the check repeats on the next resume.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (cameraKitView != null) {
                cameraKitView.stop();
                cameraKitView.start();
                cameraKitView.setFocus(1);
                cameraKitView.setZoom(1);
            }
        } else {
            ToastUtils.showLong(R.string.please_open_camera_storage);
            Utils.openAppSettings(VlogShootVideoActivity.this);
        }
    }

    @OnClick({R.id.iv_flashlight, R.id.iv_next, R.id.iv_back, R.id.iv_rotate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_flashlight:
                // 闪光灯开关
                if (flashOn) {
                    cameraKitView.setFlash(CameraKit.Constants.FLASH_OFF);
                    ivFlashlight.setImageResource(R.mipmap.vlog_flash_off);
                    flashOn = false;
                } else {
                    // FLASH_TORCH keeps the light on continuously, which video recording needs,
                    // unlike a single flash.
                    cameraKitView.setFlash(CameraKit.Constants.FLASH_TORCH);
                    ivFlashlight.setImageResource(R.mipmap.vlog_flash_on);
                    flashOn = true;
                }
                break;
            case R.id.iv_rotate:
                // The preview is restarted before switching which camera is used.
                restartCamera();
                // 旋转摄像头
                if (cameraKitView.isFacingBack()) {
                    cameraKitView.setFacing(CameraKit.Constants.FACING_FRONT);
                } else {
                    cameraKitView.setFacing(CameraKit.Constants.FACING_BACK);
                }
                break;
            case R.id.iv_next:
                // Next works only after a successful take has set vlogPath.
                if (TextUtils.isEmpty(vlogPath)) {
                    ToastUtils.showLong("请先拍摄视频");
                    return;
                }
                // Same hand-off as the capture callback uses when there is no RecordVideoType.
                Intent intent = new Intent(VlogShootVideoActivity.this, VlogReleseActivity.class);
                intent.putExtra("locationJson", locationJson);
                intent.putExtra("vlogPath", vlogPath);
                ActivityUtils.startActivity(intent);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
