/*
 * Publishes a recorded vlog. initData reads the clip path and recorded points from the intent and
 * a preset topic from preferences, then fills in the cover, length, place and map track. Topic,
 * @friend and visibility choices come back from other screens as EventBus events and update the
 * fields and the text box. commitVlog checks the text, the file and the terms box, then sends
 * every field and the clip in one multipart request. ProgressFileBody reports written bytes to
 * showUploadProgress, and the uploading flag blocks a second send until the answer arrives; the
 * MapView gets each lifecycle call forwarded.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemTopicOfEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.VlogLocationInfo;
import com.solbedor.yunzhuang.model.events.VlogCommitEvent;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.model.response.MineFriendCommonBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PathSmoothTool;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.release.AtEdittext;
import com.solbedor.yunzhuang.util.release.PermissionSettingActivity;
import com.solbedor.yunzhuang.util.release.PublishingRightsEntityModel;
import com.solbedor.yunzhuang.util.release.ReleaseEdtUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布微影: the last step after recording. The "vlogPath" extra is the recorded clip and
 * "locationJson" the VlogLocationInfo points taken while recording (may be empty). Shows the clip's
 * cover and length, the place it was shot and the track on a map, takes the text (with @friends),
 * a topic (or the one picked before shooting) and who may see it, then uploads clip and fields in
 * one multipart commit with the upload progress shown. Success posts VlogCommitEvent with the
 * clip path and closes.
 */
public class VlogReleseActivity extends BaseNormalTitleActivity {

    @BindView(R.id.iv_videoCover)
    ImageView ivVideoCover;
    @BindView(R.id.st_presentLocation)
    SuperTextView stPresentLocation;
    @BindView(R.id.ll_addressLayout)
    LinearLayout llAddressLayout;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.progress)
    ProgressBar mUploadProgress;
    @BindView(R.id.cl_progress)
    ConstraintLayout clProgress;
    @BindView(R.id.st_progress)
    SuperTextView mUploadProgressText;
    @BindView(R.id.st_tag)
    SuperTextView stTag;
    @BindView(R.id.et_aGoodTitleTwo)
    AtEdittext et_aGoodTitleTwo;
    @BindView(R.id.cv_map)
    CardView cvMap;
    @BindView(R.id.ctv_ali)
    CheckedTextView ctv_ali;
    @BindView(R.id.sw_service)
    Switch swService;
    @BindView(R.id.mStvVideoTime)
    SuperTextView mStvVideoTime;
    @BindView(R.id.st_friends)
    SuperTextView st_friends;
    @BindView(R.id.mStvJurisdiction)
    SuperTextView mStvJurisdiction;

    /**
     * Path of the clip from the intent; checked again as a real file before sending.
     */
    private String vlogPath;
    /**
     * Kept as received so the commit can send the points unchanged.
     */
    private String locationJson;
    /**
     * Starts empty so showLocation and the size checks work when no points were passed.
     */
    private List<VlogLocationInfo> locations = new ArrayList<>();
    private AMap aMap;
    /**
     * Empty means no topic, and commitVlog then leaves out topicIdList.
     */
    private String topicId = "";
    /**
     * Milliseconds from the file metadata; stays 0 when it can't be read.
     */
    private int videoDuration;
    /**
     * Pixels from the metadata, 0 when unknown; sent as they are.
     */
    private int videoWidth;
    private int videoHeight;
    // True from the start of an upload until its answer, so a second tap does not send it twice.
    private boolean uploading;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vlog_relese;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Topic, friend and visibility choices arrive as events while this screen is in the back
        // stack.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("发布微影", true);
        setRightButtonText("发布");
        // The title bar's right button starts the send.
        rightButton.setOnClickListener(v -> commitVlog());
        vlogPath = getIntent().getStringExtra("vlogPath");
        locationJson = getIntent().getStringExtra("locationJson");
        // A topic picked before shooting (JumpUtil.openVlogShootWithTopic) waits in preferences.
        String presetTopicName = SPUtils.getInstance().getString("topicname");
        if (!TextUtils.isEmpty(presetTopicName)) {
            stTag.setText(presetTopicName);
            // Name and id are read under separate keys, so a stored name without an id leaves
            // topicId empty.
            topicId = SPUtils.getInstance().getString("topicid");
        }
        if (!TextUtils.isEmpty(locationJson)) {
            // Parsed once here; locations then drives the place row, the map and whether points
            // are sent.
            locations = JSON.parseArray(locationJson, VlogLocationInfo.class);
        }
        // Hidden until an upload's onSubscribe shows it; the bar counts whole percent up to 100.
        clProgress.setVisibility(View.GONE);
        mUploadProgress.setMax(100);
        // The AMap MapView needs onCreate with the saved state before getMap is used; the other
        // lifecycle calls are forwarded below.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        showVideo();
        showLocation();
        // The map follows the switch only when there are points; with none it stays hidden
        // whatever the switch says.
        swService.setOnCheckedChangeListener((buttonView, isChecked) ->
                cvMap.setVisibility(isChecked && locations.size() > 0 ? View.VISIBLE : View.GONE));
    }

    /**
     * Cover from the clip's first frame, and its length, width and height from the file's
     * metadata (the length is shown as mm:ss and all three are sent with the commit).
     */
    private void showVideo() {
        if (TextUtils.isEmpty(vlogPath)) {
            return;
        }
        ImageUtils.loadImageByType(this, vlogPath, ivVideoCover, ImageUtils.TYPE_PICTURE);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException for a path it can't open, which the
            // RuntimeException catch takes.
            retriever.setDataSource(vlogPath);
            // Metadata comes back as text; parseInt maps null or empty to 0, and a non-number
            // throws into the same catch.
            videoDuration = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // Not a readable video file: it is still uploaded, without these values.
            Log.e("VlogReleseActivity", "no metadata for " + vlogPath, e);
        } finally {
            try {
                // release is in finally so the retriever's native resources are freed whether or
                // not the reads worked.
                retriever.release();
            } catch (IOException e) {
                Log.e("VlogReleseActivity", "release", e);
            }
        }
        // Runs after the catch too, so an unreadable file shows the time for 0 ms.
        mStvVideoTime.setText(StringUtils.formatTime(videoDuration));
    }

    /**
     * Null and empty both give 0 through TextUtils.isEmpty; anything else must be a decimal
     * integer.
     */
    private static int parseInt(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * The last recorded point names the place; the points are drawn as a smoothed track with
     * start and end markers. Without points both the place and the map are hidden.
     */
    private void showLocation() {
        if (locations.isEmpty()) {
            llAddressLayout.setVisibility(View.GONE);
            cvMap.setVisibility(View.GONE);
            return;
        }
        // The place text is the one recorded last, where shooting ended.
        stPresentLocation.setText(locations.get(locations.size() - 1).getLocation());
        // The map is only for viewing, so its location button, zoom controls and compass are
        // turned off.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        List<LatLng> points = new ArrayList<>();
        for (VlogLocationInfo info : locations) {
            // Latitude and longitude arrive as strings and are parsed point by point in recording
            // order.
            points.add(new LatLng(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude())));
        }
        // Clears earlier markers and lines before drawing.
        aMap.clear();
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        // With one point, start and end are the same, and both markers land on it.
        LatLng start = points.get(0);
        LatLng end = points.get(points.size() - 1);
        MapUtils.addMarker(start.latitude, start.longitude, 1, markers);
        MapUtils.addMarker(end.latitude, end.longitude, 2, markers);
        aMap.addMarkers(markers, true);
        PathSmoothTool smoothTool = new PathSmoothTool();
        smoothTool.setIntensity(4);
        // Markers use the raw first and last points; the line and the camera use the smoothed
        // track.
        List<LatLng> track = smoothTool.smoothPath(points);
        aMap.addPolyline(new PolylineOptions().addAll(track).color(ContextCompat.getColor(this, R.color.track_line_vlog)));
        // The camera fits the smoothed track's bounds, with 200 pixels of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.getLatLngBounds(track), 200));
    }

    @OnClick({R.id.ctv_ali, R.id.st_friends, R.id.mLinTopicConversation, R.id.mLinWhoCanSeeIt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_ali:
                // The publishing terms; a vlog is sent only while this is checked.
                ctv_ali.toggle();
                break;
            case R.id.st_friends:
                // The chosen friend comes back as an event to one of the onFriendSelected methods.
                JumpUtil.openPublishingFriends(this);
                break;
            case R.id.mLinTopicConversation:
                // The picked topic comes back as ItemTopicOfEntityModel to onTopicSelected.
                JumpUtil.openHomeTopic(this, 1);
                break;
            case R.id.mLinWhoCanSeeIt:
                // The choice comes back as PublishingRightsEntityModel to onRightsSelected.
                ActivityUtils.startActivity(PermissionSettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onTopicSelected(ItemTopicOfEntityModel entityModel) {
        stTag.setText(entityModel.topName);
        // Replaces any preset topic; only one id is ever sent.
        topicId = "" + entityModel.topId;
    }

    /**
     * Shows the choice only, as the dynamic screen does: the commit has no visibility field.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRightsSelected(PublishingRightsEntityModel entityModel) {
        mStvJurisdiction.setText(entityModel.title);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onFriendSelected(MineFriendCommonBody entityModel) {
        // showAtInput puts the mention into the text box; getEtContent later sends it as content.
        ReleaseEdtUtils.showAtInput(et_aGoodTitleTwo, entityModel.getFriendMemberNickName(), entityModel.getFriendMemberId(), this);
    }

    /**
     * A second source of friends; EventBus picks the handler by the event's type, so both
     * overloads can coexist.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onFriendSelected(HomeUserRequestBody.RecordsBeanEntity data) {
        ReleaseEdtUtils.showAtInput(et_aGoodTitleTwo, data.getNickName(), data.getId(), this);
    }

    /**
     * Text parts: memberId, title (the text as shown), content (the text with its @mentions),
     * topicIdList, videoDuration/videoWidth/videoHeight and, with the track switch on,
     * videoBlogLocationList (the recorded points as JSON); file part: the clip.
     */
    private void commitVlog() {
        // Set in onSubscribe and cleared in onNext or onError.
        if (uploading) {
            return;
        }
        // Trimmed first, so text of only spaces counts as empty.
        String title = et_aGoodTitleTwo.getText() == null ? "" : et_aGoodTitleTwo.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            PushToast.getInstance().show("", "内容不能为空");
            return;
        }
        // A path that no longer names a file stops here, before any request.
        File video = TextUtils.isEmpty(vlogPath) ? null : new File(vlogPath);
        if (video == null || !video.isFile()) {
            PushToast.getInstance().show("", "没有找到该视频路径");
            return;
        }
        if (!ctv_ali.isChecked()) {
            PushToast.getInstance().show("", "请先阅读并同意微影发布规范");
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        // Every text part is made with no media type, as a plain form value.
        params.put("memberId", RequestBody.create(null, SPUtils.getInstance().getString("user_id")));
        params.put("title", RequestBody.create(null, title));
        params.put("content", RequestBody.create(null, et_aGoodTitleTwo.getEtContent()));
        if (!TextUtils.isEmpty(topicId)) {
            params.put("topicIdList", RequestBody.create(null, topicId));
        }
        // Sent in whole seconds: 15432 ms becomes "15" by integer division.
        params.put("videoDuration", RequestBody.create(null, String.valueOf(videoDuration / 1000)));
        params.put("videoWidth", RequestBody.create(null, String.valueOf(videoWidth)));
        params.put("videoHeight", RequestBody.create(null, String.valueOf(videoHeight)));
        // Points are sent only when the track switch is on, and then as the original JSON.
        if (swService.isChecked() && !locations.isEmpty()) {
            params.put("videoBlogLocationList", RequestBody.create(null, locationJson));
        }
        // showUploadProgress receives whole percents as the clip body is written.
        RequestBody fileBody = new ProgressFileBody(MediaType.parse("video/mp4"), video, this::showUploadProgress);
        // The part is named file and carries the clip's own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", video.getName(), fileBody);

        HttpClient.Builder.createRelease()
                .commitVideoBlog(SPUtils.getInstance().getString("token"), params, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on this thread during subscribe, so the flag is set
                        // before the next tap can arrive.
                        uploading = true;
                        showUploadProgress(0);
                        clProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(BaseInfo info) {
                        uploading = false;
                        clProgress.setVisibility(View.GONE);
                        // On success the event carries the clip path and the screen closes; any
                        // other code shows the server message and keeps the screen open for
                        // another try.
                        if (info.getCode() == 200) {
                            EventBus.getDefault().post(new VlogCommitEvent(vlogPath));
                            finish();
                        } else {
                            PushToast.getInstance().show("", info.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures clear the flag too, so the user can send
                        // again.
                        uploading = false;
                        clProgress.setVisibility(View.GONE);
                        PushToast.getInstance().show("", "微影上传失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Called from the upload thread as the clip is written; moves bar and percentage on the main
     * thread.
     */
    private void showUploadProgress(int percent) {
        // The body is written off the main thread, so the views are only touched through
        // runOnUiThread.
        runOnUiThread(() -> {
            mUploadProgress.setProgress(percent);
            mUploadProgressText.setText(percent + "%");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
    }

    /**
     * Implemented by a method reference to showUploadProgress in commitVlog.
     */
    interface UploadListener {
        void onProgress(int percent);
    }

    /**
     * A file body that reports, in whole percent, how much of the file has been written to the
     * request.
     */
    static class ProgressFileBody extends RequestBody {
        private final MediaType contentType;
        private final File file;
        private final UploadListener listener;

        ProgressFileBody(MediaType contentType, File file, UploadListener listener) {
            this.contentType = contentType;
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            // The file size, which OkHttp sends as the part's length and writeTo uses as the 100%
            // mark.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long written = 0;
            // -1 can never equal a computed percent, so the first chunk always reports.
            int lastPercent = -1;
            // The file source is closed when the loop ends or throws.
            try (Source source = Okio.source(file)) {
                Buffer buffer = new Buffer();
                long read;
                // Reads at most 8192 bytes per pass and hands them straight to the request sink.
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    written += read;
                    // Percent of bytes written so far, rounded down: 24576 of 100000 bytes gives
                    // 24. An empty file ends the loop at once and reports nothing.
                    int percent = total == 0 ? 100 : (int) (written * 100 / total);
                    // Only changes are reported, so a large file causes about one callback per
                    // percent rather than one per chunk.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            }
        }
    }
}
