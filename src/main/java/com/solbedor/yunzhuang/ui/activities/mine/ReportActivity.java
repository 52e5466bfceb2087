/*
 * Shows a report form where the user picks a reason from a popup list, types a description and
 * attaches images, then sends it all as one multipart request. The intent extras supply the source
 * id, the target member id and the source type. The reason popup fills selectedReason and the
 * image grid fills imageUris, while a timer polls isFormValid to swap the two submit buttons. On
 * submit each image is compressed with Luban, and the request goes out once the number of
 * compressed parts equals the number of images. The uploading flag blocks a second submit until
 * the request ends or a compression fails.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.yalantis.ucrop.UCrop;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ReportImageAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.Reason;
import com.solbedor.yunzhuang.util.ChooseOrPhotographUtils;
import com.solbedor.yunzhuang.util.PopUpUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.SpaceItemDecoration;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * initData reads the extras and calls initView, which wires the grid, the timer and both click
 * listeners; getContentLayoutId supplies the layout.
 */
public class ReportActivity extends BaseNormalTitleActivity {
    /**
     * Read from the "id" extra and sent as reportSourceId; when reportSourceType is "6" it is also
     * sent as targetMemberId.
     */
    private String sourceId;
    /**
     * Read from the "targetMemberid" extra and sent as targetMemberId unless reportSourceType is
     * "6".
     */
    private String targetMemberId;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;//举报原因
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.st_commit)
    SuperTextView stCommit;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    /**
     * Shown instead of stCommit while isFormValid is false; no click listener is set on it here,
     * so only stCommit submits.
     */
    @BindView(R.id.st_commit_no)
    SuperTextView stCommitNo;
    @BindView(R.id.tv_reason)
    SuperTextView tv_reason;
    ReportImageAdapter imageAdapter;
    /**
     * Images to attach, in grid order; it is passed to the adapter and changed in place, and each
     * change is followed by notifyDataSetChanged.
     */
    List<Uri> imageUris = new ArrayList<>();
    /**
     * True from the start of a submit until a compression fails or the request errors or
     * completes; stCommit's listener ignores taps while it is set.
     */
    boolean uploading = false;
    /**
     * Request code handed to the picker dialog and matched in onActivityResult; being a
     * compile-time constant lets it serve as a switch case label.
     */
    private final int pickRequestCode = 2000;
    /**
     * Grid position reported by the adapter's add callback; the picked or cropped image is
     * inserted there.
     */
    private int pendingImageIndex = 0;
    private List<String> reasonTexts = new ArrayList<>();
    private List<String> reasonCodes = new ArrayList<>();
    /**
     * Reason id as a decimal string, empty until a reason is chosen; isFormValid and submitReport
     * both treat empty as no reason.
     */
    private String selectedReason = "";
    /**
     * Default before initData, which replaces it with the extra and falls back to an empty string
     * rather than to this value.
     */
    String reportSourceType = "3";//举报来源类型

    /**
     * A cancelled Timer cannot be scheduled again, so startTimer only works before stopTimer.
     */
    Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, so it only posts an empty message and leaves the
     * view changes to handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            handler.sendMessage(message);
        }
    };
    // Periodically toggles the submit buttons according to the form state
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that builds the activity,
            // the main thread, so these visibility changes run there; exactly one of the two
            // buttons is visible after each tick.
            boolean valid = isFormValid();
            stCommitNo.setVisibility(valid ? View.GONE : View.VISIBLE);
            stCommit.setVisibility(valid ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Lays the images out three per row with 8dp spacing converted to pixels. The callbacks edit
     * imageUris directly: delete removes an entry, and add records the position and opens the
     * picker.
     */
    private void initImageAdapter() {
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        rvImg.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(this, 8)));
        imageAdapter = new ReportImageAdapter(this, imageUris, new ReportImageAdapter.ImageCallback() {
            @Override
            public void delete(int position) {
                imageUris.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void add(int position) {
                pendingImageIndex = position;
                // The result comes back through onActivityResult, matched on pickRequestCode or
                // UCrop.REQUEST_CROP.
                ChooseOrPhotographUtils.showPickerDialog(ReportActivity.this, 2001, pickRequestCode, 1);

            }
        });
        imageAdapter.setHasStableIds(true);
        rvImg.setAdapter(imageAdapter);
    }

    /**
     * Starts the form-state timer here, so the buttons first update about one second after the
     * screen opens.
     */
    private void initView() {
        initImageAdapter();
        startTimer();
        stCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a submit is in progress, so a double tap does not send two
                // reports.
                if (uploading) return;
                submitReport();
            }
        });
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonPicker();
            }
        });

    }

    private void showReasonPicker() {
        // Re-parses reason.json every time the popup opens, then marks the entry whose id, turned
        // into a string, equals selectedReason.
        List<Reason> list = JSON.parseArray(Utils.getJson("reason.json", this), Reason.class);

        for (int i=0;i<list.size();i++){
            if(selectedReason.equals(""+list.get(i).id)){
                list.get(i).setSelect(true);
            }
        }

        PopUpUtils.showReasonPopup(this, etContent, list, new PopUpUtils.SelCallBack() {
            @Override
            public void onSelect(int opt, String content) {
                tv_reason.setText(content);

                // Stores the chosen option as a string; for example opt 4 gives "4", which is sent
                // as reasonType and matched against the Reason ids the next time the popup opens.
                selectedReason = opt+"";
            }
        });
    }

    /**
     * True only with a reason, a non-empty description and at least one image; the timer calls it
     * every 500 ms to pick which submit button to show.
     */
    public boolean isFormValid() {
        return !TextUtils.isEmpty(selectedReason) &&
                !TextUtils.isEmpty(etContent.getText().toString()) && (imageUris != null && imageUris.size() > 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop returns here and leaves the list unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                final Uri resultUri = UCrop.getOutput(data);
                // Inserts at the remembered position and shifts later images right; with three
                // images and pendingImageIndex 1, the new image becomes the second.
                imageUris.add(pendingImageIndex, resultUri);
                imageAdapter.notifyDataSetChanged();
                Log.e("MatisseShow", "show: 回调完成 ");
                break;
            case pickRequestCode:
                final List<Uri> uriList = Matisse.obtainResult(data);
                final List<String> pathList = Matisse.obtainPathResult(data);
                // Only the first selected item is used; a null uri is still inserted and only
                // logged.
                Uri uri = uriList.get(0);
                imageUris.add(pendingImageIndex, uri);
                imageAdapter.notifyDataSetChanged();
                if (uri == null) {
                    Log.e("MatisseShow", "show: 图片有误");
                }

                break;
        }
    }


    //提交
    private void submitReport() {
        // Checks the reason and then the description, with a toast for each; images are not
        // required here, and an empty list goes to the branch that sends no file parts.
        if (TextUtils.isEmpty(selectedReason)) {
            ToastUtil.getInstance()._short(this, "请选择举报原因");
        } else if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtil.getInstance()._short(this, "请描述您举报的原因");
        } else {
            // Set before compression starts, so taps made during compression are ignored too.
            uploading = true;
            // Shared by every compression listener below; it is effectively final so the anonymous
            // classes can capture it.
            List<MultipartBody.Part> fileList = new ArrayList<>();
            if (imageUris.size() > 0) {
                for (int i = 0; i < imageUris.size(); i++) {
                    //压缩图片
                    File file = UriUtils.uri2File(imageUris.get(i));
                    Log.e("picUrl", "" + file.getPath());
                    // Starts one asynchronous Luban job per image, each with its own listener, so
                    // parts are added in completion order rather than in imageUris order. Files
                    // under 100 KB are left uncompressed, and the output goes to the app's cache
                    // directory.
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(100)
                            .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Keeps empty paths and GIFs out of compression.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // Runs once per image, so several images show several toasts.
                                    ToastUtils.showLong(R.string.compress_start);
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Wraps the compressed file as a form part; every image uses
                                    // the same part name, fileList.
                                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part body = MultipartBody.Part.createFormData("fileList", FileUtils.getFileName(file), requestFile);
                                    fileList.add(body);
                                    // Submit once every selected image has been compressed
                                    if (fileList.size() == imageUris.size()) {
                                        // With three images, the third success brings fileList to
                                        // 3 and triggers the single submit; if one image fails,
                                        // the count stays at 2 and nothing is sent.
                                        ToastUtils.showShort(R.string.upload_ing);
                                        submitWithParts();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Shows a toast and allows submitting again. fileList then stays short of
                                    // imageUris.size(), so the report is not sent.
                                    ToastUtils.showLong(R.string.compress_fail);
                                    uploading = false;
                                }

                                // Builds the text fields and sends them with the collected parts;
                                // the request and its handling match the no-image branch below.
                                private void submitWithParts() {
                                    if (fileList.size() == 0) {
                                        ToastUtils.showLong("没有找到该图片路径");
                                        return;
                                    }
                                    Map<String, RequestBody> params = new HashMap<>();
                                    // Each field is a plain string body with no media type; the
                                    // member id and the token come from SPUtils under user_id and
                                    // token.
                                    params.put("memberId", RequestBody.create(null, SPUtils.getInstance().getString("user_id")));
                                    // For source type "6", sourceId fills both the target and the
                                    // source field; otherwise the target comes from the
                                    // targetMemberid extra.
                                    if("6".equals(reportSourceType)){
                                        params.put("targetMemberId", RequestBody.create(null, sourceId)); //被举报的用户id
                                        params.put("reportSourceId", RequestBody.create(null, sourceId)); //被举报来源id
                                    }else {
                                        params.put("targetMemberId", RequestBody.create(null, targetMemberId)); //被举报的用户id
                                        params.put("reportSourceId", RequestBody.create(null, sourceId)); //被举报来源id
                                    }

                                    params.put("reportSourceType", RequestBody.create(null, reportSourceType)); //被举报来源类型id
                                    params.put("reasonType", RequestBody.create(null, selectedReason)); //举报原因类型id
                                    params.put("content", RequestBody.create(null, etContent.getText().toString())); //举报原因描述

                                    // Runs the call on the io scheduler and delivers results on
                                    // the main thread, where the toast, finish and view calls must
                                    // run.
                                    HttpClient.Builder.createJava().report(SPUtils.getInstance().getString("token"), params, fileList)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            // Be notified on the main thread
                                            .subscribe(new Observer<BaseNodataInfo>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(BaseNodataInfo response) {
                                                    // Code 200 shows a centred custom toast and closes
                                                    // the screen; 400 shows the server message as a
                                                    // plain toast, and any other code goes to PushToast.
                                                    // uploading stays set until onComplete or onError.
                                                    if (response.getCode() == 200) {
                                                        Toast toast = new Toast(getApplicationContext());
                                                        //设置布局
                                                        //获取view
                                                        View toast2View = LayoutInflater.from(ReportActivity.this).inflate(R.layout.popup_share_success, null);
                                                        //设置view
                                                        toast.setView(toast2View);
                                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                                        toast.setDuration(Toast.LENGTH_LONG);
                                                        toast.show();


                                                        finish();
                                                    } else if (response.getCode() == 400) {
                                                        ToastUtils.showLong(response.getMsg());
                                                    } else {
                                                        PushToast.getInstance().show("", "" + response.getMsg());
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // Resets the flag so the user can retry after a
                                                    // network or parsing failure.
                                                    uploading = false;
                                                    hideLoading();
                                                    ToastUtils.showLong(R.string.service_error);
                                                }

                                                @Override
                                                public void onComplete() {
                                                    // Clears the flag once the stream ends, so a report
                                                    // the server rejected can be resubmitted.
                                                    hideLoading();
                                                    uploading = false;
                                                }
                                            });
                                }
                            }).launch();
                }
            } else {
                // No images: sends the same fields as submitWithParts straight away, with an empty
                // part list.
                Map<String, RequestBody> params = new HashMap<>();
                params.put("memberId", RequestBody.create(null, SPUtils.getInstance().getString("user_id")));
                if("6".equals(reportSourceType)){
                    params.put("targetMemberId", RequestBody.create(null, sourceId)); //被举报的用户id
                    params.put("reportSourceId", RequestBody.create(null, sourceId)); //被举报来源id
                }else {
                    params.put("targetMemberId", RequestBody.create(null, targetMemberId)); //被举报的用户id
                    params.put("reportSourceId", RequestBody.create(null, sourceId)); //被举报来源id
                }
                params.put("reportSourceType", RequestBody.create(null, reportSourceType)); //被举报来源类型id
                params.put("reasonType", RequestBody.create(null, selectedReason)); //举报原因类型id
                params.put("content", RequestBody.create(null, etContent.getText().toString())); //举报原因描述

                // Handled like the image branch: 200 closes the screen, other codes show a toast,
                // and the flag resets on error or completion.
                HttpClient.Builder.createJava().report(SPUtils.getInstance().getString("token"), params, fileList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        // Be notified on the main thread
                        .subscribe(new Observer<BaseNodataInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseNodataInfo response) {
                                if (response.getCode() == 200) {
                                    Toast toast = new Toast(getApplicationContext());
                                    //设置布局
                                    //获取view
                                    View toast2View = LayoutInflater.from(ReportActivity.this).inflate(R.layout.popup_share_success, null);
                                    //设置view
                                    toast.setView(toast2View);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.show();
                                    finish();
                                } else if (response.getCode() == 400) {
                                    ToastUtils.showLong(response.getMsg());
                                } else {
                                    PushToast.getInstance().show("", "" + response.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                uploading = false;
                                hideLoading();
                                ToastUtils.showLong(R.string.service_error);
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                                uploading = false;
                            }
                        });
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData also calls ButterKnife.bind, so the views are bound in both places.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further timer ticks, so no new messages are posted to handler once the activity is
        // destroyed.
        stopTimer();
    }

    public void startTimer() {
        // First tick after 1000 ms, then every 500 ms; a TimerTask cannot be scheduled twice, so
        // this runs only once per activity.
        timer.schedule(timerTask, 1000, 500);
    }


    public void stopTimer() {
        timer.cancel();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // getExtras must be non-null, so the activity has to be started with extras; missing keys
        // fall back to an empty string.
        sourceId = getIntent().getExtras().getString("id", "");
        targetMemberId = getIntent().getExtras().getString("targetMemberid","");

        // Without this extra the type becomes empty, which is not "6", so the submit uses the
        // targetMemberid extra as the target.
        reportSourceType = getIntent().getExtras().getString("reportSourceType","");

        Log.e("cje>>> id",""+sourceId);

        Log.e("cje>>> reportSourceType",""+reportSourceType);

        setTitleText("举报    ");
        initView();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.report_activity;
    }
}
