/*
 * Lets the user write a help-request question, attach up to three images and post it. picPaths is
 * the list the grid adapter shows, and it is kept ending in a "default" placeholder cell that
 * opens the image picker. onActivityResult inserts picked paths before that placeholder, and
 * remainingPicSlots tracks how many more images can be picked. The right title button runs
 * submitQuestion, which posts text only when no image is attached; otherwise it compresses each
 * real image with Luban and posts once all compressed parts are collected. On a 200 response it
 * broadcasts events, one of which makes ShareModuleActivity finish, and then closes itself.
 */
package com.solbedor.yunzhuang.ui.activities.community.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ForProblemAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.CircleMutualHelpRefresh;
import com.solbedor.yunzhuang.model.events.DynamicsCommitEvent;
import com.solbedor.yunzhuang.model.events.FinishShareModule;
import com.solbedor.yunzhuang.model.response.QuestionCommitInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description: 求助问题
 */
public class ReleaseMutualAidProblemActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_uploadImg)
    RecyclerView recyclerView;

    /**
     * Shows picPaths in a three-column grid; it holds the same list object, so changing picPaths
     * and then calling setNewData refreshes the cells.
     */
    private ForProblemAdapter adapter;

    /**
     * Created on the first exit request and reused afterwards.
     */
    private AlertView alertView;

    /**
     * Image paths in display order followed by the "default" placeholder; its size minus one is
     * the number of real images.
     */
    private List<String> picPaths=new ArrayList<>();

    /**
     * Scratch list rebuilt on each preview tap with only the real images, so the preview never
     * includes the placeholder.
     */
    private List<String> selectedPicPaths=new ArrayList<>();

    /**
     * Matched in onActivityResult to recognise the image picker's result.
     */
    private final int requestCode=2000;

    /**
     * Starts at 3, is lowered by the number of images picked and raised by one per removed image;
     * it is passed to the picker as its maximum selection.
     */
    private int remainingPicSlots=3;

    /**
     * Title-bar button that triggers submitQuestion; it is disabled while a request or a
     * compression is in flight to stop duplicate posts.
     */
    private SuperTextView rightBtn;

    /**
     * Entry point for publishing. It rejects blank content (checked after trimming) with a toast,
     * then picks between a text-only request and the compressed-image request based on picPaths.
     */
    private void submitQuestion() {
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            PushToast.getInstance().show("","内容不能为空");
            return;
        }
        List<MultipartBody.Part> lists=new ArrayList<>();

        // A size below 2 means only the placeholder is present, so no image has been attached.
        if (picPaths.size()<2){
            MultipartBody.Part part = MultipartBody.Part.createFormData("fileList",
                    "YzwUserProblems.png", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
            lists.add(part);
            // Token and user id are read from SPUtils on each submit; the network call runs on the
            // io scheduler and the callbacks on the main thread so they can touch views.
            HttpClient.Builder.createJava().submitQuestion(SPUtils.getInstance().getString("token"),etContent.getText().toString(),SPUtils.getInstance().getString("user_id"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<BaseInfo<QuestionCommitInfoBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Disabled on subscribe and re-enabled in onError or onComplete, so
                            // the button stays locked for the whole request.
                            rightBtn.setEnabled(false);
                            onRequestStart();
                        }

                        @Override
                        public void onNext(BaseInfo<QuestionCommitInfoBody> normalInfoBodyBaseInfo) {
                            // Only code 200 counts as success; any other code ends the request
                            // with the button re-enabled and the screen left open.
                            if (normalInfoBodyBaseInfo.getCode()==200){
                                onCommitSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            rightBtn.setEnabled(true);
                            onRequestError();
                        }

                        @Override
                        public void onComplete() {
                            rightBtn.setEnabled(true);
                            onRequestComplete();
                        }
                    });
        }else {
            rightBtn.setEnabled(false);
            // Each image is compressed on its own and asynchronously, so parts land in lists in
            // completion order, not in picPaths order.
            for (int i = 0; i < picPaths.size(); i++) {

                Log.e("picUrl",picPaths.get(i));

                // Skips the placeholder, which is not a file.
                if (!picPaths.get(i).equals("default")) {
                    File file = FileUtils.getFileByPath(picPaths.get(i));
                    // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter keeps
                    // GIFs and empty paths from being compressed.
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(100)
                            .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                            .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    ToastUtils.showLong(R.string.compress_start);
                                }
                                @Override
                                public void onSuccess(File file) {
                                    RequestBody requestBody =RequestBody.create(MediaType.parse("multipart/form-data"), file);

                                    MultipartBody.Part part2 = MultipartBody.Part.createFormData("fileList",FileUtils.getFileName(file)
                                            , requestBody);

                                    // Example: with picPaths [a, b, default] the upload waits for
                                    // two parts, so it fires from the onSuccess of whichever image
                                    // finishes second.
                                    lists.add(part2);

                                    // all images except the "default" placeholder are compressed
                                    if (lists.size()==(picPaths.size()-1)){

                                        // Same request as the text-only path, but it carries the
                                        // collected image parts.
                                        HttpClient.Builder.createJava().submitQuestionWithImages(SPUtils.getInstance().getString("token"),etContent.getText().toString(),lists,SPUtils.getInstance().getString("user_id"))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new io.reactivex.Observer<BaseInfo<QuestionCommitInfoBody>>() {

                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        rightBtn.setEnabled(false);
                                                        onRequestStart();
                                                    }

                                                    @Override
                                                    public void onNext(BaseInfo<QuestionCommitInfoBody> normalInfoBodyBaseInfo) {
                                                        if (normalInfoBodyBaseInfo.getCode()==200){
                                                            onCommitSuccess();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        rightBtn.setEnabled(true);
                                                        onRequestError();
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        rightBtn.setEnabled(true);
                                                        onRequestComplete();
                                                    }
                                                });

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed compression re-enables the button and shows a
                                    // toast; no request is sent for this attempt because the part
                                    // count can no longer reach the target.
                                    rightBtn.setEnabled(true);
                                    ToastUtils.showLong(R.string.compress_fail);
                                }
                            }).launch();
                }

            }
        }
    }

    /**
     * Posts three events before closing. FinishShareModule makes a registered ShareModuleActivity
     * finish too, so the user returns past the module chooser; the other two let subscribers react
     * to the new post.
     */
    private void onCommitSuccess() {
        FinishShareModule finishShareModule = new FinishShareModule();
        EventBus.getDefault().post(finishShareModule);
        DynamicsCommitEvent dynamicsCommitEvent = new DynamicsCommitEvent();
        EventBus.getDefault().post(dynamicsCommitEvent);
        CircleMutualHelpRefresh circleMutualHelpRefresh1 = new CircleMutualHelpRefresh();
        EventBus.getDefault().post(circleMutualHelpRefresh1);
        finish();
    }

    private void initViews() {

        // Seeds the placeholder cell so the grid first shows only the add-image button.
        picPaths.add("default");

        rightBtn= findViewById(R.id.st_rightBtn);

        rightBtn.setOnClickListener(v -> {
            submitQuestion();
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this,3));

        adapter=new ForProblemAdapter(R.layout.release_dynamic_item_layout,picPaths);

        recyclerView.setAdapter(adapter);

        // A tap on a cell's image either opens the picker (on the placeholder) or previews the
        // real images starting at the tapped one; a tap on the close icon deletes that image.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()){

                case R.id.iv_pic:

                    List<String> datas=adapter1.getData();
                    if (datas.get(position).equals("default")){
                        // At zero slots the picker is not opened; after three images the
                        // placeholder still shows but only shows a toast.
                        if (remainingPicSlots==0){
                            PushToast.getInstance().show("","最多添加3张");
                            return;
                        }
                        ImageUtils.openImagePicker(ReleaseMutualAidProblemActivity.this,MimeType.ofImage(),requestCode,true,true,remainingPicSlots);
                    }else {

                        if (selectedPicPaths.size()>0){
                            selectedPicPaths.clear();
                        }

                        // Stops one short of the end to leave out the trailing placeholder, so
                        // position still points to the same image in the preview.
                        for (int i = 0; i < (datas.size() - 1); i++) {
                            selectedPicPaths.add(datas.get(i));
                        }

                        ImageUtils.previewImages(ReleaseMutualAidProblemActivity.this,position,selectedPicPaths,false);

                    }
                    break;
                case R.id.iv_close:
                    // Removing an image frees a slot; the same list is handed back to the adapter
                    // to redraw.
                    picPaths.remove(position);
                    remainingPicSlots++;
                    adapter1.setNewData(picPaths);
                    break;
            }
        });
    }

    private void showExitDialog(){
        if (alertView == null) {
            // The cancel button is the give-up choice and finishes the activity; the
            // continue-editing choice only dismisses the dialog.
            alertView = new AlertView(getResources().getString(R.string.cancel_publication_or_not),
                    getResources().getString(R.string.release_notes),
                    getResources().getString(R.string.give_up),
                    null, new String[]{getResources().getString(R.string.continue_editing)},this, AlertView.Style.Alert, (o, position) -> {
                //取消（退出）
                if (position == AlertView.CANCEL_POSITION) {
                    finish();
                }
            });
        }
        if (alertView != null && !alertView.isShowing()) {
            alertView.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Ignores cancelled picks and results meant for other request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                List<String> picPath2 = Matisse.obtainPathResult(data);
                if (picPath2.size() > 0) {
                    for (int i = 0; i < picPath2.size(); i++) {
                        // File length in bytes divided by 1024 gives KB, compared against
                        // CommonConstants.bufferSize; one oversized image rejects the whole
                        // selection and leaves picPaths and the slot count untouched.
                        if (FileUtils.getFileLength(picPath2.get(i)) / 1024 > CommonConstants.bufferSize) {
                            PushToast.getInstance().show("", "第"+(i+1)+"张图片不能大于200M");
                            return;
                        }
                    }
                    // Example: picking 2 images on a fresh screen leaves 3 - 2 = 1 slot.
                    remainingPicSlots=(remainingPicSlots-picPath2.size());
                    Log.e("maxSelect",""+remainingPicSlots);
                    // Both branches remove the trailing placeholder; for example [a, default] plus
                    // the picked [b, c] becomes [a, b, c, default] after the re-append below.
                    if (picPaths.size()>1){
                        picPaths.remove(picPaths.size()-1);
                    }else {
                        picPaths.remove(0);
                    }
                    for (int i = 0; i < picPath2.size(); i++) {
                        picPaths.add(picPath2.get(i));
                    }
                    picPaths.add("default");
                    adapter.setNewData(picPaths);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

        // Only the key-down half of Back is intercepted; returning true skips the default finish
        // so the confirmation dialog decides.
        if(keyCode== KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_for_problems;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before initViews, which uses etContent and recyclerView.
        ButterKnife.bind(this);

        // The toolbar back icon goes through the same confirmation as the hardware Back key.
        findViewById(R.id.iv_back).setOnClickListener((View v) -> {
            showExitDialog();
        });

        setTitleBold("求助问题",true);

        setRightButtonText("发布");

        initViews();
    }
}
