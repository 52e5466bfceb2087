/*
 * Runs the screen where a user assembles a post and sends it. Picked media paths fill a
 * three-column grid backed by picUrls, whose final entry is the literal "default" marker that
 * draws the add cell. Topic, visibility, location and mentioned friends are picked on other
 * screens and arrive through EventBus subscribers, which write fields such as topicId, latitude
 * and longitude that commitDynamic reads later. commitDynamic chooses its path from the first
 * media entry: images are compressed one by one with Luban and sent once every compression has
 * reported back, while videos are attached unchanged.
 */
package com.solbedor.yunzhuang.ui.activities.community.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ReleaseDynamicAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemTopicOfEntityModel;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.DySelectLocationName;
import com.solbedor.yunzhuang.model.events.DynamicsCommitEvent;
import com.solbedor.yunzhuang.model.events.FinishShareModule;
import com.solbedor.yunzhuang.model.request.HomeUserRequestBody;
import com.solbedor.yunzhuang.model.response.DynamicsCommitInfoBody;
import com.solbedor.yunzhuang.model.response.MineFriendCommonBody;
import com.solbedor.yunzhuang.ui.activities.PreviewVideoActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LocationXUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.MediaFile;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.release.AtEdittext;
import com.solbedor.yunzhuang.util.release.PublishingRightsEntityModel;
import com.solbedor.yunzhuang.util.release.ReleaseEdtUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for composing and publishing a post with up to 9 images or videos, an optional title,
 * topic, location and @-mentions. Selections from other screens arrive as EventBus events, and the
 * post is sent as a multipart upload.
 */
public class ReleaseDynamicActivity extends BaseNormalTitleActivity implements AMapLocationListener {

    /**
     * Title-bar right button found in initRecyclerView; its click starts commitDynamic.
     */
    private SuperTextView rightButton2;
    @BindView(R.id.rv_uploadImg)
    RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    @BindView(R.id.iv_join2)
    ImageView ivJoin2;
    @BindView(R.id.st_tag)
    SuperTextView stTag;
    @BindView(R.id.st_friends)
    SuperTextView stFriends;
    @BindView(R.id.st_location)
    SuperTextView stLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.cl_selectLocation)
    LinearLayout clSelectLocation;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    AtEdittext etContent;
    /**
     * Paths returned by the most recent picker result.
     */
    private List<String> selectedPaths;
    /**
     * Shared with the adapter: media paths followed by the "default" placeholder, so the real
     * media count is size() - 1.
     */
    private List<String> picUrls = new ArrayList<String>();
    /**
     * Reused buffer, cleared and refilled on every image preview tap.
     */
    private List<String> previewPics = new ArrayList<String>();
    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private final int requestCode = 2000;
    /**
     * Remaining free slots: reduced by each pick's count and increased by each removal. For
     * example, picking 4 leaves 5, and removing one then gives 6.
     */
    private int maxSelect = 9;
    private boolean isEdited;
    /**
     * A value of 0 means no place was chosen; commitDynamic then uses the request without
     * coordinates.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Empty until a topic is chosen or passed in; commitDynamic turns empty into null before
     * sending.
     */
    private String topicId = "";
    private AlertView gpsAlert;
    private AMapLocationClient locationClient;
    private boolean initialized = false;
    private AlertView exitAlert;
    /**
     * "1" for images and "2" for videos, empty until first classified; getMediaType also writes
     * it.
     */
    private String mediaType = "";
    private int friendId;
    @BindView(R.id.mStvTag)
    SuperTextView mStvTag;
    @BindView(R.id.mStvJurisdiction)
    SuperTextView mStvJurisdiction;
    @BindView(R.id.mLinWhoCanSeeIt)
    LinearLayout mLinWhoCanSeeIt;
    @BindView(R.id.mLinTopicConversation)
    LinearLayout mLinTopicConversation;

    private AMapLocationClientOption locationOption;

    /**
     * Adds the placeholder, wires the publish button and builds the grid; child clicks either
     * remove an item or open the picker or a preview.
     */
    private void initRecyclerView() {
        isEdited = false;
        // Starting with only the placeholder shows a single add cell before anything is picked.
        picUrls.add("default");
        stFriends.setText("@好友");
        rightButton2 = findViewById(R.id.st_rightBtn);
        rightButton2.setOnClickListener(view -> {
            commitDynamic();
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ReleaseDynamicAdapter(R.layout.release_dynamic_item_layout, picUrls);
        recyclerView.setAdapter(adapter);
        // position indexes picUrls directly, because the adapter holds that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_close:
                    // Removing an item frees one picker slot.
                    picUrls.remove(position);
                    maxSelect++;
                    adapter.setNewData(picUrls);
                    break;
                case R.id.iv_pic:
                    List<String> mPictureList = adapter.getData();
                    if (mPictureList.get(position).equals("default")) {
                        // Zero free slots means nine items are already present.
                        if (maxSelect == 0) {
                            PushToast.getInstance().show("", "最多添加9张");
                            return;
                        }
                        // More than one entry means real media exist, so the picker is limited to
                        // the type of the first item; new picks then match the list.
                        if (picUrls != null && picUrls.size() > 1) {
                            if (getMediaType(picUrls).equals("1")) {
                                mediaType = "1";
                                ImageUtils.openImagePicker(ReleaseDynamicActivity.this, MimeType.ofImage(), requestCode, true, true, maxSelect);
                            } else {
                                mediaType = "2";
                                // The video picker is capped at 2 items whatever maxSelect holds.
                                ImageUtils.openImagePicker(ReleaseDynamicActivity.this, MimeType.ofVideo(), requestCode, true, true, 2);
                            }
                        } else {
                            // Nothing picked yet, so images and videos are both offered.
                            ImageUtils.openImagePicker(ReleaseDynamicActivity.this, MimeType.ofAll(), requestCode, true, true, maxSelect);
                        }
                    } else {
                        // For a real item, a video list opens the player with the tapped path;
                        // otherwise all images open in a gallery at the tapped position.
                        if (getMediaType(picUrls).equals("2")) {
                            Intent intent = new Intent(this, PreviewVideoActivity.class);
                            intent.putExtra("picUrl", picUrls.get(position));
                            startActivity(intent);
                        } else {
                            if (previewPics.size() > 0) {
                                previewPics.clear();
                            }
                            // Stops before the last entry to leave out the placeholder; for [a, b,
                            // default] the gallery gets [a, b].
                            for (int i = 0; i < mPictureList.size() - 1; i++) {
                                previewPics.add(mPictureList.get(i));
                            }
                            ImageUtils.previewImages(this, position, previewPics, false);
                        }

                    }
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Builds a new alert on each call; only position 0, the single "确定" button, finishes the
     * screen.
     */
    private void showExitDialog() {
        exitAlert = new AlertView("要退出编辑吗？", "", "取消", null, new String[]{"确定"}, this, AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                finish();
            }
        });
        if (null != exitAlert && !exitAlert.isShowing()) {
            exitAlert.show();
        }
    }

    /**
     * Receives a chosen place name and its coordinates; the coordinates decide which commit
     * request is used.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(DySelectLocationName name) {
        stLocation.setText(name.getLocationName());
        latitude = name.getLat();
        longitude = name.getLon();
    }

    /**
     * Stores the topic id as a string for the commit request.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectTagName(ItemTopicOfEntityModel entityModel) {
        mStvTag.setText(entityModel.topName);
        topicId = "" + entityModel.topId;
    }

    /**
     * EventBus dispatches by parameter type, so each dySelectLocationName overload receives only
     * its own event class. This one updates the visibility label only; commitDynamic does not send
     * that value.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(PublishingRightsEntityModel entityModel) {
        if (entityModel != null) {
            mStvJurisdiction.setText(entityModel.title);
        }
    }

    //邀请好友
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(MineFriendCommonBody entityModel) {
        friendId = entityModel.getFriendMemberId();
        ReleaseEdtUtils.showAtInput(etContent, entityModel.getFriendMemberNickName(), entityModel.getFriendMemberId(), this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(HomeUserRequestBody.RecordsBeanEntity data) {
        ReleaseEdtUtils.showAtInput(etContent, data.getNickName(), data.getId(), this);
    }

    /**
     * 获取当前文件类型
     *
     * @param filePaths
     */
    private String getMediaType(List<String> filePaths) {
        if (filePaths.size() > 0) {
            if (Objects.requireNonNull(MediaFile.getFileType(filePaths.get(0))).mimeType.contains("image")) {
                mediaType = "1";
            } else {
                mediaType = "2";
            }
        }
        return mediaType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled results and results for other request codes.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            try {
                selectedPaths = Matisse.obtainPathResult(data);
                if (selectedPaths.size() > 0) {
                    // Reduces the free slots by the number just picked. For example, with [a,
                    // default] and 8 slots, picking b and c leaves 6.
                    this.maxSelect -= selectedPaths.size();
                    Log.e("maxSelect", maxSelect + "");
                    // Both branches remove the trailing placeholder: with more than one entry it
                    // is last, and otherwise it is the lone entry at index 0.
                    if (picUrls.size() > 1) {
                        picUrls.remove(picUrls.size() - 1);
                    } else {
                        picUrls.remove(0);
                    }
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        picUrls.add(selectedPaths.get(i));
                    }
                    // "选择照片"后面一个位置
                    picUrls.add("default");
                    adapter.setNewData(picUrls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so selection events posted while the
        // screen exists reach the subscribers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the back key to ask for confirmation; returning true stops the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//获取定位类型，
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while the screen is in the background; the client is kept for
        // onDestroy.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks location and GPS on every resume. The alert is built once and reused, and its
        // position 0 opens the GPS settings.
        if (!LocationXUtils.isLocationEnabled() || !LocationXUtils.isGpsEnabled()) {
            if (gpsAlert == null) {
                gpsAlert = new AlertView(getResources().getString(R.string.tips), getResources().getString(R.string.gps_tips), getResources().getString(R.string.cancel), null, new String[]{getResources().getString(R.string.toSet)}, this, AlertView.Style.Alert, (o, position) -> {
                    switch (position) {
                        case 0:
                            LocationXUtils.openGpsSettings();
                            break;
                        default:
                            break;
                    }
                }).setButtonTextColor(R.color.colorTheme_green);
            }
            if (gpsAlert != null && !gpsAlert.isShowing()) {
                gpsAlert.show();
            }
        }
    }


    /**
     * Clicks on the bound views are dispatched by view id; an id with no case does nothing.
     */
    @OnClick({2131296524, 2131298161, 2131297947, 2131297313, 2131297310})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinTopicConversation://话题讨论
                JumpUtil.openHomeTopic(this, 1);
                break;
            case R.id.st_tag:// 标签
                ActivityUtils.startActivity(DySelectTagActivity.class);
                break;
            case R.id.st_friends://选择朋友
                JumpUtil.openPublishingFriends(this);
                break;
            case R.id.cl_selectLocation://所在位置
                ActivityUtils.startActivity(DySelectLocationActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be bound before initRecyclerView, which uses stFriends and recyclerView.
        ButterKnife.bind(this);
        setTitleBold("发布美瞬", true);
        setRightButtonText("发布");
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            showExitDialog();
        });
        initRecyclerView();
        // Creates the location client and routes its callbacks to onLocationChanged.
        locationOption = MapUtils.createLocationOption(this, false);
        locationClient = MapUtils.createLocationClient(this, locationOption);
        locationClient.setLocationListener(ReleaseDynamicActivity.this::onLocationChanged);
        initialTopicName = this.getIntent().getStringExtra("topicName");
        initialTopicId = this.getIntent().getStringExtra("topicId");
        // A topic passed by the launching screen is preset only when its name is non-empty.
        if (!TextUtils.isEmpty(initialTopicName)) {
            mStvTag.setText(initialTopicName);
            topicId = "" + initialTopicId;
        }
    }

    /**
     * Topic name and id read from the launching Intent's "topicName" and "topicId" extras.
     */
    private String initialTopicName = "";
    private String initialTopicId = "";

    private int pendingCount = 0;

    /**
     * 提交动态
     */

    private void commitDynamic() {
        String content1 = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content1)) {
            PushToast.getInstance().show("", "内容不能为空");
            return;
        }
        // Fewer than 2 entries means the list holds only the placeholder.
        if (picUrls.size() < 2) {
            PushToast.getInstance().show("", "至少选择一张图片");
            return;
        }
        final List<MultipartBody.Part> parts = new ArrayList<>();
        // The post type follows the first entry, so a mixed list is treated as that entry's type.
        boolean isPicture = getMediaType(picUrls).equals("1");
        if (isPicture) {
            showLoading();
            // Starts a separate Luban job for each real image and skips the placeholder.
            for (int i = 0; i < picUrls.size(); i++) {
                Log.e("picUrl", picUrls.get(i));
                if (picUrls.get(i).equals("default")) {
                    continue;
                }
                File file = FileUtils.getFileByPath(picUrls.get(i));
                // Luban's ignoreBy is in kilobytes, so files of 100 KB or less are not compressed;
                // the filter rejects empty paths and GIF files.
                Luban.with(this).load(file).ignoreBy(100).setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR).filter(path -> {
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    return !(path.toLowerCase().endsWith(".gif"));
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File fileImg) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileImg);
                        // Each compressed file becomes a "fileList" part in the shared parts list.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("fileList", FileUtils.getFileName(fileImg), requestFile);
                        parts.add(body);
                        // 所有图片压缩完成后再提交
                        if (parts.size() == picUrls.size() - 1) {
                            submit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loader and shows a compression error; nothing is sent.
                        hideLoading();
                        ToastUtils.showLong(R.string.compress_fail);
                    }

                    private void submit() {
                        if (parts.size() == 0) {
                            PushToast.getInstance().show("", "没有找到该图片路径");
                            return;
                        }
                        // "1" marks an image post for the server.
                        String type = "1";
                        if (TextUtils.isEmpty(topicId)) {
                            topicId = null;
                        }
                        String location;
                        // The label still reading "所在位置" means no place was chosen, so the
                        // location is sent empty.
                        if (stLocation.getText().toString().equals("所在位置")) {
                            location = "";
                        } else {
                            location = stLocation.getText().toString();
                        }
                        String content;
                        // Sends AtEdittext's own content value rather than the trimmed text
                        // checked at the start.
                        if (!TextUtils.isEmpty(etContent.getEtContent())) {
                            content = etContent.getEtContent();
                        } else {
                            content = "";
                        }
                        Log.e("cje>>>", content + "");
                        // A latitude of exactly 0 selects the request without coordinates;
                        // otherwise both coordinates are sent as decimal strings.
                        Observable<BaseInfo<DynamicsCommitInfoBody>> subscribe = latitude == 0D ?
                                HttpClient.Builder.createRelease().commitDynamics(SPUtils.getInstance().getString("token"), content, parts, location, SPUtils.getInstance().getString("user_id"), etTitle.getText().toString(), topicId, type)
                                : HttpClient.Builder.createRelease().commitDynamicsWithCoordinates(SPUtils.getInstance().getString("token"), content, parts, "" + latitude, "" + longitude, location, SPUtils.getInstance().getString("user_id"), etTitle.getText().toString(), topicId, type);

                        // Runs the request on the IO scheduler and handles results on the main
                        // thread.
                        subscribe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<DynamicsCommitInfoBody>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoading();
                            }

                            @Override
                            public void onNext(BaseInfo<DynamicsCommitInfoBody> dynamicsCommitInfoBodyBaseInfo) {
                                hideLoading();
                                // On code 200, posts FinishShareModule and a DynamicsCommitEvent
                                // carrying the first media path, then closes the screen.
                                if (dynamicsCommitInfoBodyBaseInfo.getCode() == 200) {
                                    Log.e("cje>>> pic", picUrls.get(0) + "");
                                    FinishShareModule finishShareModule = new FinishShareModule();
                                    DynamicsCommitEvent dynamicsCommitEvent = new DynamicsCommitEvent(picUrls.get(0));
                                    EventBus.getDefault().post(finishShareModule);
                                    EventBus.getDefault().post(dynamicsCommitEvent);
                                    finish();
                                } else {
                                    // Any other code shows the server's message and keeps the
                                    // draft open.
                                    PushToast.getInstance().show("", dynamicsCommitInfoBodyBaseInfo.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                // A network or parsing failure keeps the screen open so the user
                                // can tap publish again.
                                PushToast.getInstance().show("", "发布失败，请重试");
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }
                        });

                    }
                }).launch();
            }
        } else {
            // Video branch: the trailing placeholder is skipped by the loop bound below.
            if (picUrls == null || picUrls.size() == 0) {
                PushToast.getInstance().show("", "请选择上传一个视频");
                return;
            }
            // A video post uploads every picked video, each sent uncompressed.
            for (int i = 0; i < picUrls.size() - 1; i++) {
                File file = new File(picUrls.get(i));

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("fileList", FileUtils.getFileName(file), requestFile);
                parts.add(body);
                // Stops at the first file over 104,857,600 bytes, so no request is sent for that
                // attempt.
                if (file.length() > 100 * 1024 * 1024) {
                    PushToast.getInstance().show("", "视频过大");
                    return;
                }
            }
            // Stops if no video part was built.
            if (parts.size() == 0) {
                PushToast.getInstance().show("", "没有找到该视频路径");
                return;
            }
            // "2" marks a video post for the server.
            String type = "2";
            if (TextUtils.isEmpty(topicId)) {
                topicId = null;
            }
            String location;
            // The "所在位置" label means no place was chosen, as in the image path.
            if (stLocation.getText().toString().equals("所在位置")) {
                location = "";
            } else {
                location = stLocation.getText().toString();
            }
            String content;
            if (!TextUtils.isEmpty(etContent.getEtContent())) {
                content = etContent.getEtContent();
            } else {
                content = "";
            }
            // Coordinates are included only when latitude is non-zero.
            Observable<BaseInfo<DynamicsCommitInfoBody>> subscribe = latitude == 0D ?
                    HttpClient.Builder.createRelease().commitDynamics(SPUtils.getInstance().getString("token"), content, parts, location, SPUtils.getInstance().getString("user_id"), etTitle.getText().toString(), topicId, type)
                    : HttpClient.Builder.createRelease().commitDynamicsWithCoordinates(SPUtils.getInstance().getString("token"), content, parts, "" + latitude, "" + longitude, location, SPUtils.getInstance().getString("user_id"), etTitle.getText().toString(), topicId, type);

            // Same scheduling as the image path: IO for the request, main thread for callbacks.
            subscribe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<DynamicsCommitInfoBody>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(BaseInfo<DynamicsCommitInfoBody> dynamicsCommitInfoBodyBaseInfo) {
                    hideLoading();
                    // On success, posts the same two events with the first video path, then closes
                    // the screen.
                    if (dynamicsCommitInfoBodyBaseInfo.getCode() == 200) {
                        FinishShareModule finishShareModule = new FinishShareModule();
                        DynamicsCommitEvent dynamicsCommitEvent = new DynamicsCommitEvent(picUrls.get(0));
                        EventBus.getDefault().post(finishShareModule);
                        EventBus.getDefault().post(dynamicsCommitEvent);
                        finish();
                    } else {
                        // Any other code shows the server's message and keeps the draft open.
                        PushToast.getInstance().show("", dynamicsCommitInfoBodyBaseInfo.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    // A failure shows a retry message and leaves the picked videos in place.
                    PushToast.getInstance().show("", "发布失败，请重试");
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });

        }


    }


}
