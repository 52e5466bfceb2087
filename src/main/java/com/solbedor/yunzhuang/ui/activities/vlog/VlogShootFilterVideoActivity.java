/*
 * Runs a full-screen camera screen for shooting short vlog clips with live filters. initData binds
 * the views, and initCameraView builds the filter list, the square preview and the touch handling.
 * onViewClicked then drives panel visibility, flash, camera switching, aspect ratio, and the start
 * or stop of recording. While recording, a chronometer and a repeating timer advance the progress
 * bar and stop at three minutes; each tick also samples the location, which is reverse-geocoded
 * into locationInfos. stopRecording turns those samples into JSON and opens
 * VlogRecordCompleteActivity with them and the video path, as picking an existing video from the
 * album also does.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.VlogFilterAdapter;
import com.solbedor.yunzhuang.base.BaseFullScreenActivity;
import com.solbedor.yunzhuang.constants.FilterContants;
import com.solbedor.yunzhuang.model.FilterConfigInfo;
import com.solbedor.yunzhuang.model.VlogLocationInfo;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.LocationUtils;
import com.solbedor.yunzhuang.util.RxTimer;
import com.solbedor.yunzhuang.util.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wysaid.camera.CameraInstance;
import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * @Description 微影拍摄
 */
public class VlogShootFilterVideoActivity extends BaseFullScreenActivity {

    private static final String TAG = "VlogShootFilterVideoActivity";
    @BindView(R.id.myGLSurfaceView)
    CameraRecordGLSurfaceView mCameraView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_flashLamp)
    ImageView ivFlashLamp;
    @BindView(R.id.iv_cutShot)
    ImageView ivCutShot;
    @BindView(R.id.cl_titleLayout)
    ConstraintLayout clTitleLayout;
    @BindView(R.id.cl_recordPrepareLayout)
    ConstraintLayout clRecordPrepareLayout;
    @BindView(R.id.iv_outerRing)
    ImageView ivOuterRing;
    @BindView(R.id.cl_filter)
    ConstraintLayout clFilter;
    @BindView(R.id.cl_album)
    ConstraintLayout clAlbum;
    @BindView(R.id.cl_recordingrLayout)
    ConstraintLayout clRecordingrLayout;
    @BindView(R.id.iv_innerRecordingRing)
    ImageView ivInnerRecordingRing;
    @BindView(R.id.cl_recordingFilter)
    ConstraintLayout clRecordingFilter;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.bottom_progressbar)
    ProgressBar bottomProgressbar;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.cl_filterLayout)
    ConstraintLayout clFilterLayout;
    @BindView(R.id.iv_outerRingFilterPrepare)
    ImageView ivOuterRingFilterPrepare;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.ll_filterLayout)
    LinearLayout llFilterLayout;
    @BindView(R.id.iv_closeFilter)
    ImageView ivCloseFilter;
    @BindView(R.id.st_filterTitle)
    SuperTextView stFilterTitle;
    @BindView(R.id.iv_size)
    ImageView ivSize;
    @BindView(R.id.cl_size)
    ConstraintLayout clSize;
    @BindView(R.id.ll_pictureSizeLayout)
    LinearLayout llPictureSizeLayout;
    @BindView(R.id.st_proportion169)
    SuperTextView stProportion169;
    @BindView(R.id.st_proportion34)
    SuperTextView stProportion34;
    @BindView(R.id.st_proportion1016)
    SuperTextView stProportion1016;
    @BindView(R.id.st_proportion11)
    SuperTextView stProportion11;
    @BindView(R.id.iv_recordingFilter)
    ImageView ivRecordingFilter;


    /**
     * Mirrors the flash state: the flash button switches between "torch" and "off" and flips this
     * flag, so it starts out assuming the flash is off.
     */
    private boolean flashOn = false;
    /**
     * Repeating timer started by startRecording. Each tick updates the progress bar and samples
     * the location; it cancels itself at 180 and is also cancelled in onDestroy.
     */
    private RxTimer progressTimer = new RxTimer();
    /**
     * Path of the clip being recorded, rebuilt at each start as SAVE_DIR followed by the current
     * millisecond count and ".mp4".
     */
    private String videoPath;
    /**
     * Location samples for the current take; cleared at each start and filled asynchronously as
     * reverse-geocode results arrive.
     */
    private List<VlogLocationInfo> locationInfos = new ArrayList<>();
    /**
     * JSON array text of locationInfos, built in stopRecording and passed to the completion
     * screen.
     */
    private String locationJson = "";
    private VlogFilterAdapter filterAdapter;
    //保存所有滤镜配置数据
    private List<FilterConfigInfo> filterConfigs = new ArrayList<>();
    //设置预览尺寸布局的视图句柄
    private ViewGroup.LayoutParams previewLayoutParams;
    //按下位置
    private float touchDownX, touchDownY;
    /**
     * Finger movement between down and up, used to tell a vertical swipe, which changes the
     * filter, from a horizontal one.
     */
    private float touchDeltaX, touchDeltaY;
    /**
     * Tracks whether the aspect-ratio panel is shown; the size button and hidePictureSizeLayout
     * keep it in step with the panel's visibility.
     */
    private boolean pictureSizeLayoutShown = false;
    /**
     * Flag (1 to 4) of the ratio last applied. -1 means none yet, so the first ratio button is
     * always applied; it is set only inside the delayed block of setPreviewProportion.
     */
    private int selectedProportion = -1;
    /**
     * Shared index into FILTER_CONFIGS, filterConfigs and FILTER_NAMES for the selected filter;
     * swipes wrap it around both ends.
     */
    private int filterIndex = 0;
    /**
     * One-shot timer that hides the filter title after a filter change; applyFilter cancels it
     * before scheduling it again.
     */
    private RxTimer filterTimer = new RxTimer();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 300 matches the one the album button passes to openImagePicker. Only the
        // first picked path is used, and it goes to the completion screen with an empty location
        // JSON, because no samples were recorded for it.
        if (resultCode == RESULT_OK && requestCode == 300) {
            List<String> resultList = Matisse.obtainPathResult(data);
            String path = resultList.get(0);
            if (path != null) {
                Intent intent = new Intent(this, VlogRecordCompleteActivity.class);
                intent.putExtra("locationJson", "");
                intent.putExtra("vlogPath", path);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vlog_shoot_filter_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be bound before initCameraView uses mCameraView and the other bound fields.
        ButterKnife.bind(this);
        initCameraView();

    }

    /**
     * Receives plain String events on the main thread and closes the shooting screen when the
     * string matches the publish-success message.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(String eventFLag) {
        if (eventFLag.equals("发布微影成功")) {
            finish();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        fullScreen = true;
        // Registration is paired with the unregister call in onDestroy and happens before
        // super.onCreate runs.
        EventBus.getDefault().register(this); //注册
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the progress timer stops ticks that would otherwise keep updating views and
        // requesting locations after the activity is gone.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.cl_size, R.id.iv_flashLamp, R.id.iv_cutShot, R.id.cl_filter, R.id.st_proportion1016,
            R.id.iv_innerRecordingRing, R.id.iv_outerRing, R.id.cl_album, R.id.iv_closeFilter,
            R.id.cl_recordingFilter, R.id.st_proportion169, R.id.st_proportion34, R.id.st_proportion11,
            R.id.iv_outerRingFilterPrepare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_size: {
                if (pictureSizeLayoutShown) {
                    llPictureSizeLayout.setVisibility(View.GONE);
                    pictureSizeLayoutShown = false;
                } else {
                    llPictureSizeLayout.setVisibility(View.VISIBLE);
                    pictureSizeLayoutShown = true;
                }
                break;
            }
            case R.id.iv_flashLamp: {
                if (flashOn) {
                    mCameraView.setFlashLightMode("off");
                    flashOn = false;
                } else {
                    mCameraView.setFlashLightMode("torch");
                    flashOn = true;
                }
                break;
            }
            case R.id.iv_cutShot:
                mCameraView.switchCamera();
                break;
            // The inner ring acts as the stop button: it ends an active recording, which launches
            // the completion screen, and then closes this screen.
            case R.id.iv_innerRecordingRing: {
                hidePictureSizeLayout();
                stopRecording(1);
                finish();
                break;
            }
            case R.id.iv_outerRing: {
                ivOuterRingFilterPrepare.setVisibility(View.VISIBLE);
                startRecording(1);
                break;
            }
            case R.id.cl_album: {
                hidePictureSizeLayout();
                //相册选择录制好的视频
                ImageUtils.openImagePicker(this, MimeType.ofVideo(), 300, false, true, 1);
                break;
            }
            // Swaps the record controls for the filter panel; the filter-prepare ring shown here
            // starts recording with the panel closed, using flag 2.
            case R.id.cl_filter: {
                hidePictureSizeLayout();
                clRecordPrepareLayout.setVisibility(View.GONE);
                ivOuterRingFilterPrepare.setVisibility(View.VISIBLE);
                clFilterLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.iv_closeFilter:
                // The record controls come back only when not recording, because startRecording
                // hid them.
                if (!mCameraView.isRecording()) {
                    clRecordPrepareLayout.setVisibility(View.VISIBLE);
                }
                clFilterLayout.setVisibility(View.GONE);
                break;
            // The filter button used during recording opens the panel without the prepare ring,
            // since recording has already begun.
            case R.id.cl_recordingFilter: {
                clRecordPrepareLayout.setVisibility(View.GONE);
                ivOuterRingFilterPrepare.setVisibility(View.GONE);
                clFilterLayout.setVisibility(View.VISIBLE);
                break;
            }
            // The arguments are height units, width units, ratio and flag. On a 1080-pixel-wide
            // screen, 9 and 16 give a 1080 x 607 preview, because 1080*9/16 is 607 after integer
            // division.
            case R.id.st_proportion169:
                setPreviewProportion(9, 16, 1.78, 1);
                break;
            case R.id.st_proportion34:
                setPreviewProportion(4, 3, 0.75, 2);
                break;
            // Flag 3 ignores the 16 and 10, uses the full screen height and makes the panel
            // background transparent.
            case R.id.st_proportion1016:
                setPreviewProportion(16, 10, 0.625, 3);
                break;
            // Square preview, screen width by screen width.
            case R.id.st_proportion11:
                setPreviewProportion(1, 1, 1, 4);
                break;
            case R.id.iv_outerRingFilterPrepare: {
                clFilterLayout.setVisibility(View.GONE);
                startRecording(2);
                break;
            }
        }
    }

    /**
     * 开始录制微影
     */
    @SuppressLint("SimpleDateFormat")
    private void startRecording(int sureFilterFlag) {
        // The layout switches happen even if a recording is already running; only the camera start
        // below is guarded.
        hidePictureSizeLayout();
        chronometer.setVisibility(View.VISIBLE);
        ivCutShot.setVisibility(View.GONE);
        clRecordingrLayout.setVisibility(View.VISIBLE);
        clRecordPrepareLayout.setVisibility(View.GONE);
        // Samples from a previous take are dropped, so the JSON holds only this take.
        if (locationInfos.size() > 0) {
            locationInfos.clear();
        }
        if (!mCameraView.isRecording()) {
            Log.i(TAG, "Start recording...");
            videoPath = FileUtils.SAVE_DIR + System.currentTimeMillis() + ".mp4";
            // The callback only logs whether the start succeeded.
            mCameraView.startRecording(videoPath, recordingStarted -> {
                if (recordingStarted) {
                    Log.d("isRecording", "Start recording OK");
                } else {
                    Log.d("isRecording", "Start recording failed");
                }
            });
            // The base is reset so that elapsed time counts from this start; both the tick check
            // and the progress value read it.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            // The lambda's parameter shadows the field, which is why the field is reached through
            // VlogShootFilterVideoActivity.this. Once more than 3 * 60 * 1000 = 180,000 ms have
            // elapsed, it stops the chronometer and ends the recording through stopRecording(1).
            chronometer.setOnChronometerTickListener(chronometer -> {
                if (SystemClock.elapsedRealtime() - chronometer.getBase() > 3 * 60 * 1000) {
                    chronometer.stop();
                    VlogShootFilterVideoActivity.this.chronometer.setEnabled(true);
                    stopRecording(1);
                }
            });
            progressTimer.interval(1, aLong -> {
                // Elapsed milliseconds are cast to int and divided by 1000, giving whole seconds;
                // for example, 65,400 ms gives 65.
                int recordTime = (int) (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                bottomProgressbar.setProgress(recordTime);
                // Each tick requests one location sample, which is added later only if location is
                // on and reverse geocoding succeeds.
                recordLocation();
                // At a progress of 180 the timer stops itself, matching the 180,000 ms limit in
                // the chronometer listener.
                if (bottomProgressbar.getProgress() >= 180) {
                    progressTimer.cancel();
                }
            });
            ToastUtils.showLong("开始录制");
        }
    }

    /**
     * 记录定位信息
     */
    private void recordLocation() {
        // Created up front so that the asynchronous listener fills in and adds this same object.
        VlogLocationInfo locationInfo = new VlogLocationInfo();
        // If location services are off or there is no last known fix, the method returns and the
        // tick adds no sample.
        boolean isOpen = LocationUtils.isLocationEnabled(this);
        if (!isOpen) {
            Log.d(TAG, "gps关");
            return;
        } else {
            Log.d(TAG, "gps开");
        }
        Location location = LocationUtils.getInstance(this).getLastLocation();
        if (location == null) { //防止赋null，出现程序挂掉的问题
            Log.d("获取当前录制视频经纬度", "location为空");
            return;
        }
        // The raw GPS fix is converted to the map SDK's coordinate system before it is stored and
        // geocoded, so the stored coordinates and the address refer to the converted point.
        LatLng sourceLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        CoordinateConverter converter = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng latLng = converter.convert();

        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // Each tick has its own search and listener. An entry is added only when the reverse
        // geocode returns, so results arriving after stopRecording has built the JSON are left
        // out of it.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A failure code, a null result or a missing address drops the sample without
                // notice.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                Log.d("formatAddress", formatAddress);
                locationInfo.setLocation(formatAddress);
                locationInfo.setLocateTime(TimeUtils.getNowString());
                locationInfos.add(locationInfo);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // Coordinates are stored as strings and are set before the query is sent, so they are
        // already in place when the listener adds the object.
        locationInfo.setLatitude(latLng.latitude + "");
        locationInfo.setLongitude(latLng.longitude + "");
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse-geocodes the converted point within a radius of 200, using the coordinate type
        // GeocodeSearch.AMAP to match the conversion above.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 停止录制微影
     */
    private void stopRecording(int sureFilterRecordFlag) {
        // Only an active recording is ended and handed on; otherwise the branch below just
        // restores the idle controls.
        if (mCameraView.isRecording()) {
            // The toast appears when the camera view reports the end, while the JSON and intent
            // below are built right away.
            mCameraView.endRecording(() -> ToastUtils.showLong("录制完成"));
            chronometer.stop();
            // locationInfos is serialised and parsed back into a JSONArray to produce its JSON
            // text; an empty list gives "[]".
            JSONArray objects = JSON.parseArray(JSON.toJSONString(locationInfos));
            locationJson = objects.toJSONString();
            Log.e("录制完成定位信息", locationJson.toString());
            // isRecording is read again after endRecording. The completion screen opens only if
            // the view no longer reports recording; otherwise a toast asks the user to stop first.
            boolean isRecording = mCameraView.isRecording();
            if (!isRecording) {
                if (TextUtils.isEmpty(videoPath)) {
                    ToastUtils.showLong("请先拍摄视频");
                    return;
                }
                Intent intent = new Intent(this, VlogRecordCompleteActivity.class);
                intent.putExtra("locationJson", locationJson);
                intent.putExtra("vlogPath", videoPath);
                ActivityUtils.startActivity(intent);
            } else {
                ToastUtils.showLong("请先停止录制");
            }
        } else {
            // Flag 1 restores the idle controls; flag 2 does the same and also shows the
            // filter-prepare ring.
            switch (sureFilterRecordFlag) {
                case 1:
                    clRecordPrepareLayout.setVisibility(View.VISIBLE);
                    clRecordingrLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    clRecordPrepareLayout.setVisibility(View.VISIBLE);
                    clRecordingrLayout.setVisibility(View.GONE);
                    ivOuterRingFilterPrepare.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }

    /**
     * 隐藏尺寸面板
     */
    private void hidePictureSizeLayout() {
        // Checks the panel's real visibility rather than pictureSizeLayoutShown, and resets the
        // flag so the next size click opens the panel.
        if (llPictureSizeLayout.getVisibility() == View.VISIBLE) {
            llPictureSizeLayout.setVisibility(View.GONE);
            pictureSizeLayoutShown = false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initCameraView() {

        // Wraps each filter config string in a FilterConfigInfo with only the first one selected,
        // matching filterIndex's starting value of 0.
        for (int i = 0; i < FilterContants.FILTER_CONFIGS.length; i++) {
            FilterConfigInfo filterConfigInfo = new FilterConfigInfo();
            filterConfigInfo.setFilterConfig(FilterContants.FILTER_CONFIGS[i]);
            if (i == 0) {
                filterConfigInfo.setSelected(true);
            } else {
                filterConfigInfo.setSelected(false);
            }
            filterConfigs.add(filterConfigInfo);
        }

        mCameraView.presetCameraForward(true);
        //设置预览尺寸布局的视图句柄,便于之后进行调整
        previewLayoutParams = mCameraView.getLayoutParams();
        //初始界面为正方形
        previewLayoutParams.width = ScreenUtils.getScreenWidth();
        // The preview starts square at screen width, and the recording size is set to match, for
        // example 1080 x 1080.
        previewLayoutParams.height = ScreenUtils.getScreenWidth();
        mCameraView.setLayoutParams(previewLayoutParams);
        mCameraView.presetRecordingSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
        //预览显示置顶
        mCameraView.setZOrderOnTop(true);
        //预览和底层重合
        mCameraView.setZOrderMediaOverlay(true);
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VlogFilterAdapter(R.layout.vlog_filter_item_layout, filterConfigs);
        rvFilter.setAdapter(filterAdapter);
        // Tapping an item selects it by list position and goes through the same applyFilter path
        // as swiping, which updates the camera, the highlight and the title.
        filterAdapter.setOnItemClickListener((FilterBeauty, view, position) -> {
            filterIndex = position;
            applyFilter();
        });
        mCameraView.setOnCreateCallback(() -> {
            Log.d(TAG, "view onCreate");
        });
        // The listener returns true to consume the events, which is what lets ACTION_UP arrive
        // after ACTION_DOWN.
        mCameraView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i(TAG, String.format("Tap to focus: %g, %g", event.getX(), event.getY()));
                    // Focus uses coordinates scaled to 0..1 of the view; a tap at x = 540 on a
                    // 1080-wide view gives 0.5.
                    float focusX = event.getX() / mCameraView.getWidth();
                    float focusY = event.getY() / mCameraView.getHeight();
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    mCameraView.focusAtPoint(focusX, focusY, (success, camera) -> {
                        if (success) {
                            Log.e(TAG, String.format("Focus OK, pos: %g, %g", focusX, focusY));
                        } else {
                            Log.e(TAG, String.format("Focus failed, pos: %g, %g", focusX, focusY));
                            // A failed tap-to-focus falls back to continuous video focus.
                            mCameraView.cameraInstance().setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                        }
                    });
                    break;
                case MotionEvent.ACTION_UP:
                    touchDeltaX = event.getX() - touchDownX;
                    touchDeltaY = event.getY() - touchDownY;

                    // Horizontal swipes change nothing, and the Y movement decides. When the X
                    // delta is not larger, including a tap with zero movement, the else branch
                    // still calls applyFilter with the same index, which shows the current title
                    // again.
                    if (Math.abs(touchDeltaX) > Math.abs(touchDeltaY)) {
                        // 水平滑动不切换滤镜
                        if (touchDeltaX < -5.0F) {
                        } else if (touchDeltaX > 5.0F) {
                        }
                    } else {
                        // Moving up more than 5 pixels steps back and wraps from 0 to the last
                        // index; moving down steps forward and wraps from the last index to 0.
                        // With 10 filters, an upward swipe at index 0 gives 9.
                        if (touchDeltaY < -5.0F) { //上
                            --filterIndex;
                            if (filterIndex < 0) {
                                filterIndex = FilterContants.FILTER_CONFIGS.length - 1;
                            }
                        } else if (touchDeltaY > 5.0F) { //下
                            ++filterIndex;
                            if (filterIndex > FilterContants.FILTER_CONFIGS.length - 1) {
                                filterIndex = 0;
                            }
                        }
                        applyFilter();
                    }
                    break;

            }
            return true;
        });
    }

    private void applyFilter() {
        // Cancelling the pending hide lets repeated changes keep the title visible for a full
        // delay after the last one.
        if (filterTimer != null) {
            filterTimer.cancel();
        }

        // Only the entry at filterIndex stays selected before the adapter redraws the list.
        for (int i = 0; i < filterConfigs.size(); i++) {
            if (i == filterIndex) {
                filterConfigs.get(i).setSelected(true);
            } else {
                filterConfigs.get(i).setSelected(false);
            }
        }
        filterAdapter.setNewData(filterConfigs);
        mCameraView.setFilterWithConfig(filterConfigs.get(filterIndex).getFilterConfig());
        // FILTER_NAMES must have an entry at every index of FILTER_CONFIGS, since the same index
        // reads both.
        stFilterTitle.setText(FilterContants.FILTER_NAMES[filterIndex]);
        llFilterLayout.setVisibility(View.VISIBLE);
        // After the timer's delay of 2, the title panel plays the alpha animation and is set to
        // GONE.
        filterTimer.timer(2, aLong -> {
            llFilterLayout.startAnimation(AnimationUtils.loadAnimation(llFilterLayout.getContext(), R.anim.alpha_filter_view));
            llFilterLayout.setVisibility(View.GONE);
        });

    }

    /**
     * 设置预览尺寸
     */
    private void setPreviewProportion(int height, int width, double prop, int proportionFlag) {
        // Rapid repeat clicks, as judged by Utils.isFastClick(500), are ignored.
        if (Utils.isFastClick(500)) {
            return;
        }

        //如果和当前一致，就不操作
        if (selectedProportion == proportionFlag) {
            return;
        }
        if (proportionFlag == 3) {
            clRecordPrepareLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent));
        } else {
            clRecordPrepareLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.vlog_black));
        }
        // The GL view is paused before its size changes and resumed in the block posted 50 ms
        // later. That block then reads the view's width and height as the recording size.
        mCameraView.onPause();
        previewLayoutParams.width = ScreenUtils.getScreenWidth();
        if (proportionFlag == 3) {
            previewLayoutParams.height = ScreenUtils.getScreenHeight();
        } else {
            // Integer arithmetic on screen width times height units over width units; for example,
            // 1080 * 4 / 3 gives 1440.
            previewLayoutParams.height = previewLayoutParams.width * height / width;
        }
        mCameraView.setLayoutParams(previewLayoutParams);
        mCameraView.postDelayed(() -> {
            mCameraView.onResume();
            mCameraView.presetRecordingSize(mCameraView.getWidth(), mCameraView.getHeight());
            // The default filter is applied again after the resume, and only then is the chosen
            // flag recorded.
            mCameraView.setFilterWithConfig(FilterContants.DEFAULT_FILTER_CONFIG);
            selectedProportion = proportionFlag;
        }, 50);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared camera instance is stopped and the view is released and paused while the
        // screen is in the background; onResume resumes the view.
        CameraInstance.getInstance().stopCamera();
        Log.i(TAG, "activity onPause...");
        mCameraView.release(null);
        mCameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.onResume();
        // The default filter is set again through a one-shot timer with a delay of 1 after the
        // view resumes, rather than immediately.
        RxTimer rxTimer = new RxTimer();
        rxTimer.timer(1, aLong ->
                mCameraView.setFilterWithConfig(FilterContants.DEFAULT_FILTER_CONFIG));
    }

}
