/*
 * Sends chat messages as multipart HTTP requests, picking by content type between a text field, a
 * compressed image, a re-encoded video or the video file unchanged. sendCustServiceMessage and
 * sendChatMessage build the same form fields and differ only in how chatType and receiverType are
 * chosen. Each then hands off to compressAndUpload, to the EpEditor video encoder, or straight to
 * uploadFile. Every path that sends ends in uploadFile, which posts through HttpClient and drives
 * the loading layout and the input box. The context, input box and loading layout are static
 * fields that each send call overwrites, so the asynchronous steps act on the views from the most
 * recent call.
 */
package com.solbedor.yunzhuang.util;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belletor.im.chattype.ChatMsgType;
import com.belletor.im.chattype.MsgType;
import com.belletor.im.chattype.ReceiverType;
import com.belletor.im.chattype.SenderType;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IMSendUtil {

    /**
     * Set by each send method before anything uses it; Luban in compressAndUpload needs it, so
     * compressAndUpload depends on a send call having run first.
     */
    public static Context context;
    /**
     * Shared by the image and direct-video paths, which overwrite filePart and fileBody on each
     * send; the re-encoded video path builds its own local pair instead.
     */
    public static MultipartBody.Part filePart;
    public static RequestBody fileBody;
    /**
     * uploadFile clears this box when the server answers code 200; a null value just skips the
     * clearing.
     */
    public static EditText inputText;
    /**
     * Shown when an upload subscribes and hidden on error or completion; null is allowed and skips
     * both.
     */
    public static RelativeLayout loadingLayout;
    /**
     * Created on the first subscription in uploadFile; it collects the Disposable of every upload
     * started after that.
     */
    public static CompositeDisposable disposables;

    //客服聊天
    public static void sendCustServiceMessage(Context context, @NonNull File file, @NonNull String content, @NonNull String title, int contentType, String senderId, String receiverId, ProgressBar uploadProgressBar, EditText inputText, RelativeLayout loadingLayout) {
        // Stored statically so the callbacks in compressAndUpload and uploadFile can still reach
        // these after this method has returned.
        IMSendUtil.context = context;
        IMSendUtil.inputText = inputText;
        IMSendUtil.loadingLayout = loadingLayout;
        // Every field is a text part with a null media type; the map becomes the form fields sent
        // next to the optional file part.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("senderId", RequestBody.create(null, senderId));//发送人id
        params.put("contentType", RequestBody.create(null, String.valueOf(contentType)));//消息类型
        params.put("type", RequestBody.create(null, String.valueOf(MsgType.CHAT.getCode())));
        params.put("chatType", RequestBody.create(null, String.valueOf(ChatMsgType.CUST_SERVICE_CHAT.getCode())));//聊天类型
        params.put("senderDeviceId", RequestBody.create(null, SPUtils.getInstance().getString("USER_DEVICEID")));//发送人设备id

        params.put("receiverId", RequestBody.create(null, receiverId));//接收人id
        params.put("reciverId", RequestBody.create(null, receiverId));//接收人id
        params.put("receiverType", RequestBody.create(null, String.valueOf(ReceiverType.CUST_SERVICE_USER.getCode())));
        params.put("senderType", RequestBody.create(null, String.valueOf(SenderType.IM_USER.getCode())));

        // contentType 1 sends content as text with a null file part, 2 and 3 send a file, 4 skips
        // everything, and any other value falls through both switches and sends nothing.
        if (contentType == 1) {
            filePart = null;
            params.put("content", RequestBody.create(null, content));
            uploadFile(filePart, params);
        } else {
            if (contentType != 4) {
                // The size is read from the path in title, not from file, and is in bytes;
                // dividing by 1024 truncates to whole KB, e.g. 1,500,000 bytes gives 1464, which
                // is then compared with CommonConstants.bufferSize.
                long length = com.blankj.utilcode.util.FileUtils.getFileLength(title);
                // Images go to compressAndUpload on both sides of this check; only videos differ,
                // being re-encoded above the limit and sent unchanged at or below it.
                if (length / 1024 > CommonConstants.bufferSize) {
                    //压缩文件
                    switch (contentType) {
                        case 2:
                            //压缩图片
                            compressAndUpload(file, params);
                            break;
                        case 3:
                            // 压缩视频
                            if (uploadProgressBar != null) {
                                uploadProgressBar.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.showLong("正在压缩视频");
                            EpVideo epVideo = new EpVideo(file.getAbsolutePath());
                            // A millisecond timestamp names the output in FileUtils.SAVE_DIR; this
                            // file is passed as tempFile so uploadFile deletes it once the request
                            // ends.
                            String outPutPath = FileUtils.SAVE_DIR+System.currentTimeMillis()+".mp4";
                            EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPutPath);
                            // Re-encode settings: a 320 by 240 frame, 30 frames per second, and
                            // bitRate 10 as EpEditor takes it.
                            outputOption.setWidth(320);
                            outputOption.setHeight(240);
                            outputOption.frameRate = 30;
                            outputOption.bitRate = 10;
                            EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
                                @Override
                                public void onSuccess() {
                                    // The re-encoded file is uploaded, but the form file name
                                    // comes from the original file.
                                    File zipVideo = com.blankj.utilcode.util.FileUtils.getFileByPath(outPutPath);
                                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), zipVideo);
                                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(file), fileBody);
                                    // View changes and the start of the upload are posted to the
                                    // UI thread, because this callback comes from the encoder
                                    // rather than from the caller's thread.
                                    ThreadUtils.runOnUiThread(() -> {
                                        if (uploadProgressBar != null) {
                                            uploadProgressBar.setVisibility(View.GONE);
                                        }
                                        ToastUtils.showLong(R.string.upload_video);
                                        // The three-argument overload deletes zipVideo when the
                                        // request terminates.
                                        uploadFile(filePart, params, zipVideo);
                                    });
                                }

                                // On failure the bar is hidden and a message is shown; nothing
                                // is uploaded.
                                @Override
                                public void onFailure() {
                                    ThreadUtils.runOnUiThread(() -> {
                                        ToastUtils.showLong(R.string.compress_fail);
                                        if (uploadProgressBar != null) {
                                            uploadProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(float progress) {
                                    if (uploadProgressBar != null) {
                                        // The cast truncates, e.g. 42.9 becomes 42.
                                        uploadProgressBar.setProgress((int) progress);
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (contentType) {
                        case 2:
                            //压缩图片
                            compressAndUpload(file, params);
                            break;
                        case 3:
                            // 直接上传视频
                            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            filePart = MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(file), fileBody);
                            uploadFile(filePart, params);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    //聊天消息发送
    public static void sendChatMessage(Context context, @NonNull File file, @NonNull String content, @NonNull String title, int contentType, String senderId, String receiverId, ProgressBar uploadProgressBar, EditText inputText, RelativeLayout loadingLayout) {
        // Same flow as sendCustServiceMessage; here chatType and receiverType depend on whether
        // receiverId matches the stored customer service id.
        IMSendUtil.context = context;
        IMSendUtil.inputText = inputText;
        IMSendUtil.loadingLayout = loadingLayout;
        Map<String, RequestBody> params = new HashMap<>();
        params.put("senderId", RequestBody.create(null, senderId));//发送人id
        params.put("contentType", RequestBody.create(null, String.valueOf(contentType)));//消息类型
        params.put("type", RequestBody.create(null, String.valueOf(MsgType.CHAT.getCode())));
        // The branches below put chatType again, and HashMap.put replaces this value, so the final
        // chatType always comes from the branch taken.
        params.put("chatType", RequestBody.create(null, String.valueOf(ChatMsgType.PRIVATE_CHAT.getCode())));//聊天类型
        params.put("senderDeviceId", RequestBody.create(null, SPUtils.getInstance().getString("USER_DEVICEID")));//发送人设备id(app)

        params.put("receiverId", RequestBody.create(null, receiverId));//接收人id
        params.put("reciverId", RequestBody.create(null, receiverId));//接收人id
        // A receiverId equal to the value stored under csname is treated as customer service, and
        // any other id as a friend; SPUtils returns an empty string for a missing key, so only an
        // empty receiverId would match then.
        if (SPUtils.getInstance().getString("csname").equals(receiverId)) {//客服id
            params.put("chatType", RequestBody.create(null, String.valueOf(ChatMsgType.CUST_SERVICE_CHAT.getCode())));//聊天类型
            params.put("receiverType", RequestBody.create(null, String.valueOf(ReceiverType.CUST_SERVICE_USER.getCode())));
        } else {
            params.put("chatType", RequestBody.create(null, String.valueOf(ChatMsgType.PRIVATE_CHAT.getCode())));//聊天类型
            //用户
            params.put("receiverType", RequestBody.create(null, String.valueOf(ReceiverType.USER_FRIEND.getCode())));
        }

        params.put("senderType", RequestBody.create(null, String.valueOf(SenderType.IM_USER.getCode())));
        if (contentType == 1) {//文本
            filePart = null;
            params.put("content", RequestBody.create(null, content));
            uploadFile(filePart, params);
        } else {
            if (contentType != 4) {
                long length = com.blankj.utilcode.util.FileUtils.getFileLength(title);
                if (length / 1024 > CommonConstants.bufferSize) {
                    //压缩文件
                    switch (contentType) {
                        case 2:
                            //压缩图片
                            compressAndUpload(file, params);
                            break;
                        case 3:
                            // 压缩视频
                            if (uploadProgressBar != null) {
                                uploadProgressBar.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.showLong("正在压缩视频");
                            EpVideo epVideo = new EpVideo(file.getAbsolutePath());
                            String outPutPath = FileUtils.SAVE_DIR+System.currentTimeMillis()+".mp4";
                            EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPutPath);
                            outputOption.setWidth(320);
                            outputOption.setHeight(240);
                            outputOption.frameRate = 30;
                            outputOption.bitRate = 10;
                            // Same encode-then-upload steps and settings as in
                            // sendCustServiceMessage, with this method's params.
                            EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
                                @Override
                                public void onSuccess() {
                                    File zipVideo = com.blankj.utilcode.util.FileUtils.getFileByPath(outPutPath);
                                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), zipVideo);
                                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(file), fileBody);
                                    ThreadUtils.runOnUiThread(() -> {
                                        if (uploadProgressBar != null) {
                                            uploadProgressBar.setVisibility(View.GONE);
                                        }
                                        ToastUtils.showLong(R.string.upload_video);
                                        uploadFile(filePart, params, zipVideo);
                                    });
                                }

                                @Override
                                public void onFailure() {
                                    ThreadUtils.runOnUiThread(() -> {
                                        ToastUtils.showLong(R.string.compress_fail);
                                        if (uploadProgressBar != null) {
                                            uploadProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(float progress) {
                                    if (uploadProgressBar != null) {
                                        uploadProgressBar.setProgress((int) progress);
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (contentType) {
                        case 2:
                            //压缩图片
                            compressAndUpload(file, params);
                            break;
                        case 3:
                            // 直接上传视频
                            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            filePart = MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(file), fileBody);
                            uploadFile(filePart, params);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    //压缩上传图片
    public static void compressAndUpload(File sourceFile, Map<String, RequestBody> params) {
        // Luban compresses in the background and reports through the listener below. ignoreBy(100)
        // leaves files under 100 KB uncompressed, and the filter keeps GIFs and empty paths out of
        // compression.
        Luban.with(context)
                .load(sourceFile)
                .ignoreBy(100)
                .setTargetDir(FileUtils.SAVE_DIR)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        ToastUtils.showLong(R.string.compress_start);
                    }

                    @Override
                    public void onSuccess(File zipFile) {
                        // Overwrites the shared static filePart and fileBody. Unlike the video
                        // path, the compressed file keeps its own name and is not deleted after
                        // the upload.
                        fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), zipFile);
                        filePart = MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(zipFile), fileBody);
                        uploadFile(filePart, params);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is uploaded, so the loading layout is never shown.
                        ToastUtils.showLong(R.string.compress_fail);
                    }
                }).launch();
    }

    //网络上传文件
    public static void uploadFile(@NonNull MultipartBody.Part filePart, Map<String, RequestBody> params) {
        // Used by the text, image and direct-video sends; passing null means no file is deleted
        // afterwards.
        uploadFile(filePart, params, null);
    }

    // tempFile, when given, is the re-encoded video; it is deleted once the upload ends.
    public static void uploadFile(@NonNull MultipartBody.Part filePart, Map<String, RequestBody> params, File tempFile) {
        // The request carries the token stored under token, the params map and the file part.
        // subscribeOn runs the network call on the io scheduler, and observeOn returns the
        // callbacks to the main thread so they can touch views.
        HttpClient.Builder
                .createSignService()
                .sendChatMessage(SPUtils.getInstance().getString("token"), params, filePart)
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
                        // Stays visible from subscription until onError or onComplete hides it.
                        if (loadingLayout != null) {
                            if (loadingLayout.getVisibility() != View.VISIBLE) {
                                loadingLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (disposables == null) {
                            disposables = new CompositeDisposable();
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseInfo baseInfo) {
                        // Only code 200 clears the input box; any other code shows the server's
                        // msg and, when login is enabled, reconnects to the IM server.
                        if (baseInfo.getCode() == 200) {
                            if (inputText != null) {
                                inputText.setText("");
                            }
                        } else {
                            PushToast.getInstance().show("", baseInfo.getMsg());
                            if (LoginUtils.isLoginEnabled()) {
                                LoginUtils.connectImServer();
                            }
                        }
                    }

                    // RxJava calls either onError or onComplete, never both. Both hide the
                    // loading layout; this path also shows a toast.
                    @Override
                    public void onError(Throwable e) {
                        if (loadingLayout != null && loadingLayout.getVisibility() != View.GONE) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        ToastUtils.showLong(R.string.service_error);
                    }

                    @Override
                    public void onComplete() {
                        if (loadingLayout != null) {
                            if (loadingLayout != null && loadingLayout.getVisibility() != View.GONE) {
                                loadingLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
