/*
 * Shows one conversation between the signed-in user (user_id in SPUtils) and the member passed as
 * the memberId extra, and sends text, image or video messages into it. On start, initData binds
 * the views, registers with EventBus, builds the list and calls refreshChat, which marks the chat
 * read and loads the whole history into ChatAdapter. A send tap goes straight to sendMessage,
 * while the picker button opens Matisse, whose result flows through handleMatisseResult and
 * prepareMedia into sendMessage. Images go through Luban, large videos are re-encoded by EpEditor,
 * and every send ends in uploadMessage, which reloads the history on a 200 reply. messageType,
 * requestBody and filePart are fields shared by these steps, so messageType must be set before
 * sendMessage runs.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.solbedor.im.common.protobuf.MessageProto;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ChatAdapter;
import com.solbedor.yunzhuang.api.GlideV4ImageEngine;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.QueryChatMsgInfoBody;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.MediaFile;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChatActivity extends BaseNormalTitleActivity {

    @BindView(R.id.cutline)
    View cutline;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.ll_bottomMain)
    LinearLayout llBottomMain;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.st_send)
    SuperTextView stSend;
    @BindView(R.id.progress_circular)
    ProgressBar progressBar;
    @BindView(R.id.cl_mainLayout)
    ConstraintLayout clMainLayout;
    /**
     * Request code that tags the Matisse picker so onActivityResult handles only its result; the
     * parameter of the same name there shadows it, hence this.requestCode.
     */
    private final int requestCode = 2001;
    private LinearLayoutManager layoutManager;
    private ChatAdapter chatAdapter;
    /**
     * Id of the other chat member, read from the memberId intent extra in initData; used as
     * receiver and in the history and mark-read queries.
     */
    private String memberId;
    /**
     * Set by onViewClicked or prepareMedia right before sendMessage, which reads it both for the
     * contentType form field and to choose the upload branch.
     */
    private int messageType = -1; // 文字：1   图片：2  视频：3
    /**
     * Last history list returned by the server; each load replaces it wholesale and never appends
     * to it.
     */
    private List<QueryChatMsgInfoBody> chatMessages = new ArrayList<>();
    /**
     * Shared by compressAndUpload and the small-video branch of sendMessage; each send overwrites
     * both before uploadMessage reads filePart.
     */
    private RequestBody requestBody = null;
    private MultipartBody.Part filePart = null;
    /**
     * Found with findViewById in initData because it is not among the ButterKnife-bound fields.
     */
    private ImageView blackFoldView;


    /**
     * Fetches the full conversation with memberId using the stored token and user_id on the io
     * scheduler, and applies it on the main thread. A null data field leaves the adapter as it
     * was; otherwise the list is replaced, and then the view jumps to the last (newest) item.
     * Errors are dropped silently, so the list just stays unchanged.
     */
    private void loadChatMessages() {
        HttpClient.Builder.createRelease().queryChatMessages(SPUtils.getInstance().getString("token"),
                JsonUtils.friendsMemberFriendBody(SPUtils.getInstance().getString("user_id"), memberId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<QueryChatMsgInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<List<QueryChatMsgInfoBody>> info) {
                        chatMessages = info.getData();
                        if (chatMessages != null) chatAdapter.replaceData(chatMessages);
                        layoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Must run after ButterKnife.bind and before the first load, because loadChatMessages and the
     * listeners below use layoutManager and chatAdapter. The adapter starts with no data.
     */
    private void initViews() {

        layoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(null);
        rvChat.setAdapter(chatAdapter);

        // When the soft keyboard opens (height above zero) the list jumps to the last message; a
        // close reports 0 and is ignored.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height != 0) {
                layoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        });

        // Pull-to-refresh reloads nothing; it only closes the header after 500 ms.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.finishRefresh(500));

        // Stops inline video playback once the playing row leaves the visible range.
        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisiblePosition;
            private int lastVisiblePosition;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // getPlayPosition is negative when nothing plays, and the tag check limits this to
                // videos started from ChatAdapter. Example: with rows 4..9 visible, a video
                // playing in row 2 is released, while one in row 6 keeps playing. Full-screen
                // playback is left alone; after a release all rows are rebound.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("ChatAdapter")) {
                        if ((position < firstVisiblePosition || position > lastVisiblePosition)) {
                            if (GSYVideoManager.isFullState(ChatActivity.this)) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            chatAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Tells the server the conversation with memberId has been read; the reply and any error are
     * ignored, so a failure is silent.
     */
    private void markChatRead() {
        HttpClient.Builder.createRelease().markMessageRead(SPUtils.getInstance().getString("token"),
                JsonUtils.messageTypeReceiverBody("4", SPUtils.getInstance().getString("user_id"), memberId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo info) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both requests run on io threads independently; the history load does not wait for the read
     * mark to finish.
     */
    private void refreshChat() {
        markChatRead();
        loadChatMessages();
    }

    /**
     * Receives pushed chat messages from EventBus on the main thread but only logs their content;
     * the list is not updated from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageProto.DeliveryChatMsgRequest chatMsg) {
        String string = chatMsg.getChatMsg().getContent();
        Log.e("chat>>>", "" + string);
    }


    /**
     * Acts only on a successful result that carries data and whose request code matches the
     * picker's; cancelled picks and other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == this.requestCode) {
                handleMatisseResult(data);
            }
        }
    }

    /**
     * Releases any video, removes the keyboard listener and unregisters from EventBus; the
     * isRegistered check keeps unregister from failing if registration never happened.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Back first leaves full-screen video if it is showing, and only otherwise closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(ChatActivity.this)) {
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the shared GSYVideoManager player with the screen; onResume below resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_chat;
    }
    @Override
    protected boolean hasTitleBar() {
        return false;
    }
    /**
     * Both buttons are routed here by the ButterKnife binding.
     */
    @OnClick({R.id.iv_choice, R.id.st_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_send:
                // Blank or whitespace-only text is rejected, but the untrimmed text is what gets
                // sent, so leading and trailing spaces survive.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showLong(R.string.empty_message);
                    return;
                }
                messageType = 1;
                sendMessage(null, etContent.getText().toString(), null);
                break;
            case R.id.iv_choice:
                // Camera and storage must both be granted already; otherwise the user is sent to
                // the app settings page rather than asked in place.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openMatisse(requestCode);
                } else {
                    ToastUtils.showLong(R.string.please_open_camera_storage);
                    Utils.openAppSettings(ChatActivity.this);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Opens the picker for a single item of any media type, with an in-picker camera whose
     * captures use the given FileProvider authority; the pick comes back through onActivityResult
     * under code.
     */
    private void openMatisse(int code) {
        FileUtils.initDirectories();
        Matisse.from(ChatActivity.this)
                .choose(MimeType.ofAll())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.solbedor.yunzhuang.MatisseProvider"))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideV4ImageEngine())
                .forResult(code);
    }

    /**
     * Order matters: views are bound before any field use, EventBus registration pairs with the
     * unregister in onDestroy, and memberId is read before initViews and refreshChat need it.
     */
    @Override
    protected void initData(Bundle saveInstanceState)
    {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        memberId = getIntent().getStringExtra("memberId");
        String title = getIntent().getStringExtra("nickName");
        blackFoldView = findViewById(R.id.iv_blackFold);
        // Tapping the fold icon shows a cancelable action sheet whose title row opens the member's
        // homepage.
        blackFoldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertView alertView = new AlertView(getResources().getString(R.string.open_person_homepage),
                        null, getResources().getString(R.string.cancel), null, null,
                        ChatActivity.this, AlertView.Style.ActionSheet, (o, position) -> {

                    // Only a tap on the title is acted on; it opens memberId's homepage.
                    if (position == AlertView.TITLE_POSITION) {
                        JumpUtil.openAboutHomepage(ChatActivity.this,""+memberId);
                    }
                });
                alertView.setOthersTextColor(R.color.textColor_alert_button_others)
                        .setCancelable(true)
                        .show();
            }
        });
        showBlackFoldIcon();
        setTitleBold(title, true);

        initViews();
        refreshChat();

    }

    /**
     * Only the first URI is read; maxSelectable(1) allows just one. The URI is turned into both a
     * File and a path, and the path decides the media type next.
     */
    private void handleMatisseResult(Intent data) {
        Uri uri = Matisse.obtainResult(data).get(0);
        String path = FileUtils.getPath(this, uri);
        prepareMedia(UriUtils.uri2File(uri), path);
    }

    /**
     * The MIME type of the path picks image (2) or video (3); if it is neither, messageType keeps
     * its earlier value. When uri2File gives null, the file is rebuilt from the path.
     */
    private void prepareMedia(File file, String path) {
        if (MediaFile.getFileType(path).mimeType.contains("image")) {
            messageType = 2;
        }
        if (MediaFile.getFileType(path).mimeType.contains("video")) {
            messageType = 3;
        }

        if (file != null) {
            sendMessage(file, null, path);
        } else {
            sendMessage(com.blankj.utilcode.util.FileUtils.getFileByPath(path), null, path);
        }
    }

    /**
     * Builds the shared form fields, then sends text directly. Images always go through Luban.
     * Videos are sent as they are unless they exceed CommonConstants.bufferSize.
     */
    private void sendMessage(@NonNull File file, @NonNull String content, @NonNull String path) {
        // Form fields sent with every message type; reciverId is the form name as the request uses
        // it.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("contentType", RequestBody.create(null, String.valueOf(messageType)));
        params.put("senderId", RequestBody.create(null, SPUtils.getInstance().getString("user_id")));
        params.put("reciverId", RequestBody.create(null, memberId));

        // Text goes up with no file part, so filePart is cleared of any earlier media send.
        if (messageType == 1) {
            filePart = null;
            params.put("content", RequestBody.create(null, content));
            uploadMessage(filePart, params);
        } else {
            // Size is taken in KB by integer division: 3,500,000 bytes gives 3417, which is
            // compared with CommonConstants.bufferSize. Images take the same compressAndUpload
            // path on both sides of this test.
            if (((com.blankj.utilcode.util.FileUtils.getFileLength(path) / 1024) > CommonConstants.bufferSize)) {
                switch (messageType) {
                    case 2:
                        compressAndUpload(file, params);
                        break;
                    case 3:
                        // Large video: shows the progress bar and re-encodes to 320x240 at 30 fps
                        // into a timestamped mp4 in the cache dir.
                        progressBar.setVisibility(View.VISIBLE);
                        ToastUtils.showLong("正在压缩视频");
                        EpVideo epVideo = new EpVideo(file.getAbsolutePath());
                        final String ouPutPath = FileUtils.CACHE_DIR + System.currentTimeMillis() + ".mp4";
                        Log.e("chat>>>", com.blankj.utilcode.util.FileUtils.getFileByPath(ouPutPath).length()+" - ");
                        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(ouPutPath);
                        outputOption.setWidth(320);
                        outputOption.setHeight(240);
                        outputOption.frameRate = 30;
                        outputOption.bitRate = 10;

                        // UI changes in these callbacks are posted with runOnUiThread so they
                        // happen on the main thread.
                        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
                            @Override
                            public void onSuccess() {
                                File fileByPath = com.blankj.utilcode.util.FileUtils.getFileByPath(ouPutPath);
                                Log.e("chat>>>", fileByPath.length()+" - ");
                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileByPath);
                                // The part keeps the original file's name while its body is the
                                // re-encoded file; that file is passed as tempFile so it is
                                // deleted once the upload ends.
                                MultipartBody.Part videoPart = MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(file), requestBody);
                                runOnUiThread(() -> {
                                    progressBar.setVisibility(View.GONE);
                                    ToastUtils.showLong(R.string.upload_video);
                                    uploadMessage(videoPart, params, fileByPath);
                                });
                            }

                            @Override
                            public void onFailure() {
                                runOnUiThread(() -> {
                                    ToastUtils.showLong(R.string.compress_fail);
                                    progressBar.setVisibility(View.GONE);
                                });
                            }

                            @Override
                            public void onProgress(float progress) {
                                // The float progress is truncated, so 42.7 shows as 42.
                                progressBar.setProgress((int) progress);
                            }
                        });
                        break;
                }
            } else {
                switch (messageType) {
                    case 2:
                        compressAndUpload(file, params);
                        break;
                    case 3:
                        // Small video is uploaded as picked, with no re-encoding and no temp file.
                        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        filePart = MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(file), requestBody);
                        uploadMessage(filePart, params);
                        break;
                }
            }
        }
    }

    /**
     * Luban leaves files under 100 KB uncompressed, and the filter also skips GIFs and empty
     * paths, handing those back unchanged; other images are compressed into the cache dir. The
     * result is uploaded as the uploadFile part, and on failure only a toast shows.
     */
    private void compressAndUpload(File file, Map<String, RequestBody> params) {
        Luban.with(ChatActivity.this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtils.CACHE_DIR)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        ToastUtils.showLong(R.string.compress_start);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Overwrites the shared requestBody and filePart fields with the
                        // compressed file.
                        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        filePart = MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(file), requestBody);
                        uploadMessage(filePart, params);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(R.string.compress_fail);
                    }
                }).launch();
    }

    /**
     * Upload that leaves no temp file to delete.
     */
    private void uploadMessage(@NonNull MultipartBody.Part file, Map<String, RequestBody> params) {
        uploadMessage(file, params, null);
    }

    // tempFile, when given, is the re-encoded video; it is deleted once the upload ends.
    private void uploadMessage(@NonNull MultipartBody.Part file, Map<String, RequestBody> params, File tempFile) {
        // Posts the form fields and the file part through the sign service with the stored token.
        // doFinally runs after success, error or disposal, so the temp video is removed in every
        // case.
        HttpClient.Builder.createSignService().sendChatMessage(SPUtils.getInstance().getString("token"),
                params, file)
                .doFinally(() -> {
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the loading state and hands the subscription to the base
                        // activity's addDisposable.
                        ChatActivity.this.showLoading();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo info) {
                        // Only a 200 code clears the input and reloads the history; any other code
                        // keeps the text, and onComplete still ends the loading state.
                        if (info.getCode() == 200) {
                            etContent.setText("");
                            loadChatMessages();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure ends the loading state through
                        // onRequestError and shows a toast; nothing is retried.
                        onRequestError();
                        ToastUtils.showLong(R.string.service_error);
                    }

                    @Override
                    public void onComplete() {
                        onRequestComplete();
                    }
                });
    }

}
