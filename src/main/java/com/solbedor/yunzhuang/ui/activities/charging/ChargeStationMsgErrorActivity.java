/*
 * Lets the user report wrong charging-station information as text plus up to three gallery
 * pictures, and posts the report to the server. initData reads the "id" extra, builds the picture
 * grid and wires the commit button to submitComment. Grid clicks either open the picker or remove
 * a picture, and onActivityResult appends the picked paths in front of the "default" placeholder.
 * submitComment sends either a text-only request or, after Luban compresses every picture, one
 * multipart request. picPaths, remainingSlots and the commit button's enabled state are shared by
 * all these callbacks, so changing one path means checking the others.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.solbedor.yunzhuang.util.ImageUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChargeStationMsgErrorActivity extends BaseNormalTitleActivity {
    @BindView(R.id.et_inputComment)
    EditText etInputComment;
    @BindView(R.id.rv_uploadImg)
    RecyclerView recyclerView;

    /**
     * Built over the picPaths list itself, so setNewData(picPaths) is enough to refresh the grid
     * after any change.
     */
    private ForProblemAdapter picAdapter;
    /**
     * Picked file paths with the "default" placeholder last; submitComment uses its size minus one
     * as the number of pictures to wait for.
     */
    private List<String> picPaths = new ArrayList<>();

    /**
     * Read from the "id" extra; a missing extra yields null, which is passed to both requests as
     * is.
     */
    private String problemId;

    /**
     * Disabled while compression or a request runs, and re-enabled on error or completion.
     */
    private SuperTextView commitButton;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_charge_station_msg_error;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        problemId = getIntent().getStringExtra("id");
        commitButton = findViewById(R.id.st_rightCommit);
        setTitleBold("信息错误", true);
        setRightCommitText("提交");
        setupPicGrid();
        commitButton.setOnClickListener(v -> submitComment());
    }

    /**
     * Matches the picker's result in onActivityResult to the request opened from the grid.
     */
    private final int PICK_REQUEST_CODE = 2000;
    /**
     * Pictures that may still be added: passed to the picker as its selection limit, lowered by
     * each picked batch and raised by each removal, e.g. 3, pick 2, becomes 1, so the picker then
     * allows one.
     */
    private int remainingSlots = 3;

    private void setupPicGrid() {
        // the trailing "default" entry is the add-picture placeholder
        picPaths.add("default");
        // Three columns fit the three pictures plus the placeholder on at most two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new ForProblemAdapter(R.layout.release_dynamic_item_layout, picPaths);
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_pic:
                    // With no slots left, only a toast is shown and the picker is not opened.
                    if (remainingSlots == 0) {
                        ToastUtils.showLong("最多添加3张");
                        return;
                    }
                    ImageUtils.openImagePicker(this, MimeType.ofImage(), PICK_REQUEST_CODE, true, true, remainingSlots);
                    break;
                case R.id.iv_close:
                    // Removes the clicked entry and gives its slot back for a later pick.
                    picPaths.remove(position);
                    remainingSlots++;
                    adapter.setNewData(picPaths);
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results for other request codes leave the list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_REQUEST_CODE) {
                List<String> images = Matisse.obtainPathResult(data);

                // An empty result changes neither the list nor remainingSlots.
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        // Byte length divided by 1024 gives kilobytes, compared with
                        // CommonConstants.bufferSize; e.g. 2,048,000 bytes gives 2000. The first
                        // oversized file aborts the whole batch before any slot or path changes.
                        if (FileUtils.getFileLength(images.get(i)) / 1024 > CommonConstants.bufferSize) {
                            ToastUtils.showShort("第" + (i + 1) + "张图片不能大于200M");
                            return;
                        }
                    }

                    // Slots are deducted only after every picked file has passed the size check.
                    remainingSlots = remainingSlots - images.size();
                    Log.e("maxSelect", remainingSlots + "");
                    // Both branches drop the placeholder: with several entries it is last, with
                    // one it is the only entry. E.g. ["a","default"] becomes ["a"], then gets the
                    // new paths and a fresh "default".
                    if (picPaths.size() > 1) {
                        picPaths.remove(picPaths.size() - 1);
                    } else {
                        picPaths.remove(0);
                    }
                    for (int i = 0; i < images.size(); i++) {
                        picPaths.add(images.get(i));
                    }
                    // Re-adding the placeholder keeps it last, which both the removal above and
                    // the picture count in submitComment rely on.
                    picPaths.add("default");
                    picAdapter.setNewData(picPaths);
                }
            }
        }
    }

    /**
     * Validates the text, then picks the request by whether any picture was added; both requests
     * carry the saved token and user_id and the problemId.
     */
    private void submitComment() {
        // The trimmed text is only checked for emptiness; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(etInputComment.getText().toString().trim())) {
            ToastUtils.showLong("内容不能为空");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();

        // Fewer than two entries means only the placeholder is left, so the text-only request is
        // used.
        if (picPaths.size() < 2) {
            RequestBody rfile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            MultipartBody.Part part = MultipartBody.Part.createFormData("fileList", "ExampleUserProblems.png", rfile);
            parts.add(part);

            // Runs the call on the io scheduler and delivers results on the main thread, where the
            // button and toasts are touched.
            HttpClient.Builder.createRelease().submitChargingStationFeedback(SPUtils.getInstance().getString("token"), etInputComment.getText().toString(), problemId, SPUtils.getInstance().getString("user_id")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The button stays disabled until onError or onComplete, so a second tap
                    // cannot send the report twice.
                    commitButton.setEnabled(false);
                    onRequestStart();
                }

                @Override
                public void onNext(BaseInfo baseInfo) {
                    // Only code 200 closes the screen; any other code leaves it open and
                    // onComplete re-enables the button.
                    if (baseInfo.getCode() == 200) {
                        finish();
                        ToastUtils.showLong(baseInfo.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    commitButton.setEnabled(true);
                    onRequestError();
                }

                @Override
                public void onComplete() {
                    commitButton.setEnabled(true);
                    onRequestComplete();
                }
            });
        } else {
            // Disabled before compression starts, because compression and upload finish
            // asynchronously.
            commitButton.setEnabled(false);
            // Each non-placeholder path gets its own Luban job, and all jobs add to the same parts
            // list.
            for (int i = 0; i < picPaths.size(); i++) {
                Log.e("picUrl", picPaths.get(i));
                if (!picPaths.get(i).equals("default")) {
                    File picFile = FileUtils.getFileByPath(picPaths.get(i));

                    // Files under 100 KB are not compressed, and the filter keeps empty paths and
                    // GIFs out of compression; results are written to CACHE_DIR.
                    Luban.with(this)
                            .load(picFile)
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

                                    // The part's body is the compressed file, not the one the user
                                    // picked.
                                    RequestBody rfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                                    MultipartBody.Part part = MultipartBody.Part.createFormData("fileList", FileUtils.getFileName(file), rfile);
                                    parts.add(part);

                                    // upload once every picture (all entries but the placeholder) is compressed
                                    if (parts.size() == picPaths.size() - 1) {
                                        // E.g. picPaths ["a","b","default"] has size 3, so the
                                        // upload starts once the second compressed part arrives.
                                        submitPics();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed compression only re-enables the button; no request
                                    // is sent for this submission.
                                    ToastUtils.showLong(R.string.compress_fail);
                                    commitButton.setEnabled(true);
                                }

                                // Sends the text and every collected part in one multipart
                                // request, with the same button handling and success check as the
                                // text-only path.
                                private void submitPics() {
                                    HttpClient.Builder.createRelease().submitChargingStationFeedbackWithMedia(SPUtils.getInstance().getString("token"), etInputComment.getText().toString(), problemId, SPUtils.getInstance().getString("user_id"), parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            commitButton.setEnabled(false);
                                            onRequestStart();
                                        }

                                        @Override
                                        public void onNext(BaseInfo baseInfo) {
                                            if (baseInfo.getCode() == 200) {
                                                finish();
                                                ToastUtils.showLong(baseInfo.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            commitButton.setEnabled(true);
                                            onRequestError();
                                        }

                                        @Override
                                        public void onComplete() {
                                            commitButton.setEnabled(true);
                                            onRequestComplete();
                                        }
                                    });
                                }
                            }).launch();
                }
            }
        }
    }
}
