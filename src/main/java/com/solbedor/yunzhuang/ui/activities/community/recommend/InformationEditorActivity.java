/*
 * Hosts a rich-text news editor inside a WebView and feeds it images picked on the device. The
 * page and the activity talk both ways: the activity runs page functions through
 * evaluateJavascript (richTextCommit to publish, insetNetImg to insert an uploaded image), and the
 * page calls back through the WebJavascriptInterface bridge registered as YzwAndroidJsFunction. An
 * image goes from the Matisse picker to onActivityResult, is rotation-corrected, compressed with
 * Luban, uploaded as multipart, and its returned URL is handed to the page. maxImageCount is the
 * shared remaining-image allowance: the bridge resets it from the page's count, and each
 * successful upload lowers it.
 */
package com.solbedor.yunzhuang.ui.activities.community.recommend;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.GlideV4ImageEngine;
import com.solbedor.yunzhuang.api.JavaScriptBuild;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.RefreshInformationList;
import com.solbedor.yunzhuang.model.response.UploadFileInfoBody;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.util.WebUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布资讯
 */

public class InformationEditorActivity extends BaseNormalTitleActivity {


    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    AutofitTextView tvTitle;
    @BindView(R.id.st_rightBtn)
    SuperTextView stSave;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_closeSoftKeyboard)
    ImageView ivCloseSoftKeyboard;
    @BindView(R.id.webView)
    WebView webView;

    private AlertView alertView;

    /**
     * Remaining number of images the picker may select; starts at 9, is reset to 9 minus the
     * page's image count by getEditorImgCount, and drops by one per successful upload.
     */
    private int maxImageCount = 9;


    /**
     * Declared final with a constant value so it can serve as a case label in onActivityResult.
     */
    private final int imageRequestCode = 2001;



    private WebViewClientBase webViewClient = new WebViewClientBase();
    private WebChromeClientBase webChromeClient = new WebChromeClientBase();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_information_editor;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }


    private void initWebView() {
        WebUtils.initWebView(webView);
        // Page scripts reach the bridge methods through the global name YzwAndroidJsFunction.
        webView.addJavascriptInterface(new WebJavascriptInterface(this), "YzwAndroidJsFunction");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        //监听软键盘打开关闭
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            // A reported height of 0 means the soft keyboard closed; the hide-keyboard button is
            // shown only while it is open.
            if (height == 0) {
                // 键盘关闭
                ivCloseSoftKeyboard.setVisibility(View.GONE);
            } else {
                // 键盘打开
                ivCloseSoftKeyboard.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Back key, back arrow and the dialog all lead here; the dialog is built on first use and
     * reused, and show is skipped if it is already visible so repeated presses don't stack it.
     */
    private void showExitDialog() {

        if (alertView == null) {
            alertView = new AlertView(
                    getResources().getString(R.string.cancel_publication_or_not),
                    getResources().getString(R.string.release_notes),
                    getResources().getString(R.string.give_up),
                    null,
                    new String[]{getResources().getString(R.string.continue_editing)},
                    this,
                    AlertView.Style.Alert,
                    (o, position) -> {
                        switch (position) {
                            // -1 is the cancel button, labelled give_up, which discards the draft
                            // by finishing; the continue_editing button at index 0 has no case, so
                            // the activity stays open.
                            case -1://取消（放弃）
                                finish();
                                break;
                        }
                    });
        }

        if (alertView != null && !alertView.isShowing()) {
            alertView.show();
        }
    }

    /**
     * Builds a fresh action sheet on each press; only index 0 (immediately_release) does anything.
     */
    private void showSaveDraftDialog() {

        AlertView alertView = new AlertView(
                getResources().getString(R.string.save_drafts), null,
                getResources().getString(R.string.cancel), null,
                new String[]{getResources().getString(R.string.immediately_release)},
                this,
                AlertView.Style.ActionSheet,
                (o, position) -> {
                    switch (position) {
                        case 0:
                            //提交保存
                            if (webView != null) {
                                // Passes the stored user_id and token to the page's
                                // richTextCommit; the script result is ignored, and commitResponse
                                // is the bridge method that handles publish status codes.
                                webView.evaluateJavascript(
                                        JavaScriptBuild.buildJsCallWithTwoArgs(
                                                "richTextCommit",
                                                SPUtils.getInstance().getString("user_id"),
                                                SPUtils.getInstance().getString("token")),
                                        result -> {
                                        });

                            }
                            break;
                    }
                });
        alertView.setOthersTextColor(R.color.textColor_alert_button_others).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册返回
        if (resultCode == RESULT_OK && data != null) {
            // Only successful picks with data are handled, so a cancelled picker changes nothing.
            switch (requestCode) {
                case imageRequestCode://相册图片回调函数
                    handleImagePickResult(data);
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the listener registered in initWebView.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so leaving always goes through the exit confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @OnClick({R.id.iv_back, R.id.iv_closeSoftKeyboard, R.id.iv_img, R.id.iv_at, R.id.st_rightBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.iv_closeSoftKeyboard:
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.iv_img:
                //检查权限
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openImagePicker(maxImageCount, imageRequestCode);
                } else {
                    ToastUtils.showLong(R.string.please_open_camera_storage);
                    Utils.openAppSettings(this);
                }
                break;
            case R.id.st_rightBtn:
                showSaveDraftDialog();
                break;
            case R.id.iv_at:
                break;
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must happen before initWebView, which uses the injected webView and
        // ivCloseSoftKeyboard fields.
        ButterKnife.bind(this);
        setTitleBold("发布资讯", true);
        setRightButtonText(getResources().getString(R.string.save));
        initWebView();
    }


    /**
     * 调起相册
     */
    private void openImagePicker(int maxCount, int requestCode) {
        // An allowance of 0 or less shows the limit toast instead of opening the picker, e.g.
        // after getEditorImgCount(9) sets it to 9 - 9 = 0.
        if (maxCount <= 0) {
            ToastUtils.showLong(R.string.max_selcet_img);
            return;
        }
        FileUtils.initDirectories();
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)//开启照相（依赖于Matisse库）
                .captureStrategy(new CaptureStrategy(true, "com.solbedor.yunzhuang.MatisseProvider"))//设置照相文件存储路径
                .countable(true)
                .maxSelectable(maxCount)//图片最大选择数量
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)//缩略图比例
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideV4ImageEngine())
                .forResult(requestCode);
    }


    /**
     * Each selected Uri is handled independently, so picking three images starts three
     * compress-and-upload runs, and the images may reach the page in the order the uploads finish
     * rather than the order picked.
     */
    private void handleImagePickResult(Intent data) {
        List<Uri> selectedPicture = Matisse.obtainResult(data);
        File file;
        for (int i = 0; i < selectedPicture.size(); i++) {
            // Falls back to a File built from the resolved path when UriUtils cannot map the Uri.
            file = UriUtils.uri2File(selectedPicture.get(i));
            if (file == null) {
                file = new File(FileUtils.getPath(this, selectedPicture.get(i)));
            }

            String filePath = FileUtils.getPath(this, selectedPicture.get(i));
            // Reads the orientation angle from the file at that path so photos taken sideways are
            // rotated upright before compression; an angle of 0 keeps the original file.
            int angle = ImageUtils.getRotationAngle(filePath);
            if (angle != 0) {
                file = FileUtils.rotateImage(file, angle);
            }
            compressAndUpload(file);
        }
    }

    private void compressAndUpload(File file) {

        Luban.with(this)
                .load(file)                                   //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小(100KB)
                .setTargetDir(FileUtils.CACHE_DIR)                        //设置压缩后文件存储位置
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))  //忽略gif图片
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        ToastUtils.showLong(R.string.compress_start);
                    }

                    @Override
                    public void onSuccess(File newFile) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        //上传到服务器
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("uploadFile", com.blankj.utilcode.util.FileUtils.getFileName(newFile), requestFile);

                        // The request runs on the io scheduler and delivers on the main thread,
                        // which is required because onNext touches the WebView and shows toasts.
                        HttpClient.Builder.createRelease()
                                .uploadNewsFile(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseInfo<UploadFileInfoBody>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // The loading indicator stays up until onComplete. A
                                        // failed upload never reaches onComplete; onRequestError
                                        // hides it instead.
                                        showLoading();
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(BaseInfo<UploadFileInfoBody> responseInfo) {
                                        // Only code 200 counts as success; any other code shows
                                        // the server's message and inserts nothing.
                                        if (responseInfo.getCode() == 200) {
                                            //插入图片成功
                                            if (maxImageCount >= 0) {
                                                maxImageCount--;
                                            }
                                            webView.evaluateJavascript(JavaScriptBuild.buildJsCall("insetNetImg", responseInfo.getData().getFileUrl()), result -> {
                                            });

                                        } else {
                                            ToastUtils.showLong(responseInfo.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        onRequestError();
                                        ToastUtils.showLong(R.string.service_error);
                                    }

                                    @Override
                                    public void onComplete() {
                                        hideLoading();
                                    }
                                });


                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtils.showLong(R.string.compress_fail);
                    }
                }).launch();

    }

    /**
     * Every override except onReceivedSslError and shouldOverrideUrlLoading just defers to
     * WebViewClient's default behaviour.
     */
    private class WebViewClientBase extends WebViewClient {

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书校验失败时不继续加载
            sslErrorHandler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只有 http/https 链接交给 WebView 加载，其他链接被拦截
            return !(url.startsWith("http:") || url.startsWith("https:"));
        }
    }

    /**
     * Every override defers to WebChromeClient; the default onShowFileChooser returns false, so
     * page file inputs get no chooser, and images come in through addMatisseForAndroid instead.
     */
    private class WebChromeClientBase extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);

        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

    }

    public class WebJavascriptInterface {


        private final Context context;

        public WebJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void addMatisseForAndroid() {
            //检查权限
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Same permission gate and picker launch as the iv_img button, triggered from the
                // page instead.
                openImagePicker(maxImageCount, imageRequestCode);
            } else {
                ToastUtils.showLong(R.string.please_open_camera_storage);
                Utils.openAppSettings(context);
            }

        }

        @JavascriptInterface
        public void noEditTitle() {
            ToastUtils.showLong("请填写文章标题");
        }


        @JavascriptInterface
        public void getEditorImgCount(int count) {
            // Converts the page's current image count into the remaining allowance, e.g. count 3
            // gives 9 - 3 = 6 more selectable images.
            maxImageCount = 9 - count;

        }

        @JavascriptInterface
        public void noEditImg(int type) {

            // Type 1 means too few images, type 2 too many; any other value shows nothing.
            switch (type) {
                case 1:
                    ToastUtils.showLong("至少选择一张图片");

                    break;
                case 2:
                    ToastUtils.showLong("最多添加9张图片");

                    break;
            }
        }

        @JavascriptInterface
        public void commitResponse(String str) {
            //响应时的逻辑处理

            if (str.equals("200")) {
                ToastUtils.showLong("发布成功,待审核通过");
                RefreshInformationList messageEvent = new RefreshInformationList();
                EventBus.getDefault().post(messageEvent);
                finish();
            } else if (str.equals("400")) {
                ToastUtils.showLong("发布失败,内容不能为空");
            } else {
                ToastUtils.showLong("发布失败");
            }

        }
    }
}
