/*
 * Screen for creating a community topic: it fetches topic categories at start, lets the user pick
 * a category, enter a name and description and choose one cover image, then checks the form,
 * compresses the cover and posts everything as a multipart request. initData binds the views and
 * starts the category fetch, whose result fills categoryNames, which the selector needs before it
 * opens. Clicks go through onViewClicked, and picked or cropped images arrive in onActivityResult
 * and set coverUri. The create button runs compressAndUpload, whose success callback hands the
 * file part to submitTopic.
 */
package com.solbedor.yunzhuang.ui.activities.community.topic;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.yalantis.ucrop.UCrop;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.PickSingleBean;
import com.solbedor.yunzhuang.model.response.TopicCategoryListInfoBody;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.widgets.pop.PopSelectTopic;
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

/**
 * 话题创建
 */

public class CreateTopicsActivity extends BaseNormalTitleActivity {
    /**
     * Request code checked in onActivityResult for a crop result; its output URI replaces
     * coverUri.
     */
    private final int REQUEST_CROP = 2001;

    @BindView(R.id.st_selectTopic)
    SuperTextView stSelectTopic;
    @BindView(R.id.et_topicName)
    EditText etTopicName;
    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.st_create)
    SuperTextView stCreate;
    @BindView(R.id.et_topicContent)
    EditText etTopicContent;
    /**
     * Picker options built from the fetched categories; null until a 200 response arrives, and
     * while null a tap on the selector row does nothing.
     */
    private String[] categoryNames;
    /**
     * Id sent with the topic, resolved in submitTopic by matching the selector's displayed text
     * against category names.
     */
    private String selectedCategoryId;
    private final int REQUEST_PICK_IMAGE = 2000;
    /**
     * Only ever appended to, so its names keep the server order of categories and categoryNames
     * indexes the same way.
     */
    private List<String> categoryNameList = new ArrayList<>();
    private ArrayList<PickSingleBean> pickSingleBeans = new ArrayList<>();
    /**
     * Chosen cover image; null means no cover, which blocks creation in the st_create checks.
     */
    private Uri coverUri = null;
    /**
     * Replaced on a successful category fetch and searched by name when submitting.
     */
    private List<TopicCategoryListInfoBody> categories = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be bound before any click handler or callback reaches the annotated fields.
        ButterKnife.bind(this);
        setTitleBold(getResources().getString(R.string.tv_circle_create), true);
        styleTitleHint();
        loadTopicCategories();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create_topics;
    }

    /**
     * Converts coverUri to a File, so coverUri must be set here, which the st_create checks
     * ensure. Luban leaves images at or under 100 KB uncompressed, and the filter keeps empty
     * paths and GIFs out of compression; results go to the app cache directory. On success the
     * file becomes the "fileList" form part passed to submitTopic, while a failure only shows a
     * toast and nothing is sent.
     */
    private void compressAndUpload() {
        File file = UriUtils.uri2File(coverUri);
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        ToastUtils.showShort(R.string.compress_start);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The part is sent with content type multipart/form-data, under the
                        // compressed file's own name.
                        RequestBody avatar = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("fileList", FileUtils.getFileName(file), avatar);
                        submitTopic(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(R.string.compress_fail);
                    }
                }).launch();
    }

    /**
     * Checks every category and keeps the id of the last one whose name equals the selector text,
     * so duplicate names resolve to the later entry. If selectedCategoryId is empty afterwards, a
     * toast is shown and nothing is sent. The request carries the stored token and user id, the
     * category id, the name and description untrimmed as typed, and the cover part.
     */
    private void submitTopic(MultipartBody.Part body) {
        for (int i = 0; i < categories.size(); i++) {
            if (stSelectTopic.getText().toString().equals(categories.get(i).getCategoryName())) {
                selectedCategoryId = String.valueOf(categories.get(i).getId());
            }
        }
        if (TextUtils.isEmpty(selectedCategoryId)) {
            ToastUtils.showLong("未获取到分类id");
            return;
        }
        HttpClient.Builder.createJava()
                .createTopic(SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("user_id"), selectedCategoryId, etTopicName.getText().toString(), etTopicContent.getText().toString(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNodataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opened here is closed in onError or onComplete,
                        // whichever ends the stream.
                        showLoading("正在验证");
                        // Registered with the base activity's disposable tracking.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseNodataInfo responseInfo) {
                        // Code 200 announces the topic name and closes the screen; 400 opens a
                        // PopSelectTopic popup quoting the name followed by the tv_circle_exist
                        // text; any other code shows the server message and leaves the form
                        // filled.
                        if (responseInfo.getCode() == 200) {
                            PushToast.getInstance().show("", etTopicName.getText().toString() + "创建成功");
                            finish();
                        } else if (responseInfo.getCode() == 400) {
                            ShowPopUpUtils.showSelectTopicPopup(new PopSelectTopic(CreateTopicsActivity.this, "“" + etTopicName.getText().toString() + "”" + getResources().getString(R.string.tv_circle_exist)));
                        } else {
                            PushToast.getInstance().show("", responseInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure gives the same generic service error
                        // toast, and the form stays filled for another try.
                        hideLoading();
                        ToastUtils.showLong(R.string.service_error);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void styleTitleHint() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.tv_circle_ud));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E80C0C"));
        spannableString.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Fetches the categories with an empty JSON object as the body. On failure a toast is shown,
     * categoryNames stays null and the picker stays closed.
     */
    private void loadTopicCategories() {
        HttpClient.Builder.createJava().
                queryTopicCategories(SPUtils.getInstance().getString("token"), RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<TopicCategoryListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<TopicCategoryListInfoBody>> responseInfo) {
                        // Only a 200 response fills the lists; other codes are ignored without
                        // feedback, leaving categoryNames null so the selector stays inert.
                        if (responseInfo.getCode() == 200) {
                            categories = responseInfo.getData();
                            for (int i = 0; i < categories.size(); i++) {
                                categoryNameList.add(categories.get(i).getCategoryName());
                            }
                            // For example categories named A, B and C give categoryNames {A, B,
                            // C}, in the same order as categories.
                            categoryNames = categoryNameList.toArray(new String[categoryNameList.size()]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(R.string.service_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Handles the cover image, the cover reset button, the create button and the category selector
     * row; the selector row has no bound field, only this click.
     */
    @OnClick({R.id.iv_topic, R.id.iv_close, R.id.st_create, R.id.rl_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topic:
                // Opens an image-only picker; the result comes back in onActivityResult under
                // REQUEST_PICK_IMAGE.
                ImageUtils.openImagePicker(this, MimeType.ofImage(), REQUEST_PICK_IMAGE, true, false, 1);
                break;
            case R.id.iv_close:
                // Clearing the cover hides the close button, drops coverUri so creation is blocked
                // again, and restores the placeholder image.
                ivClose.setVisibility(View.GONE);
                coverUri = null;
                ivTopic.setImageResource(R.mipmap.topic_cover);
                break;
            case R.id.st_create:
                // Checks run in a fixed order and stop at the first failure with a toast: a
                // category chosen (the selector text still containing 请选择 means none), name
                // non-blank after trimming, cover present, description non-blank. Only when all
                // pass does compression and upload start.
                if (stSelectTopic.getText().toString().contains("请选择")) {
                    ToastUtils.showLong(getResources().getString(R.string.tv_circle_sel_type));
                    return;
                }
                if (TextUtils.isEmpty(etTopicName.getText().toString().trim())) {
                    ToastUtils.showLong(getResources().getString(R.string.tv_circle_input_name));
                    return;
                }
                if (coverUri == null) {
                    ToastUtils.showLong(getResources().getString(R.string.tv_circle_sel_photo));
                    return;
                }
                if (TextUtils.isEmpty(etTopicContent.getText().toString().trim())) {
                    ToastUtils.showLong(getResources().getString(R.string.tv_circle_input_desc));
                    return;
                }
                compressAndUpload();
                break;
            case R.id.rl_select:
                // Before categories load the tap is ignored without feedback; stSelectTopic is
                // passed to the picker, and submitTopic reads its text back to find the category
                // id.
                if (categoryNames != null) {
                    PickerUtils.getInstance().showSingleOptionPickerWithIcon(CreateTopicsActivity.this, "请选择话题分类", stSelectTopic, CreateTopicsActivity.this, pickSingleBeans, categoryNames);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the previous cover stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CROP:
                    // The cropped image replaces the cover; the close button's visibility is left
                    // as it was on this path.
                    coverUri = UCrop.getOutput(data);
                    ImageUtils.loadImageByType(this, coverUri.toString(), ivTopic, 1);
                    break;
                case REQUEST_PICK_IMAGE:
                    List<Uri> uris = Matisse.obtainResult(data);
                    // Only the first returned URI becomes the cover, and the close button appears
                    // only when that URI is non-null.
                    coverUri = uris.get(0);
                    if (coverUri != null) {
                        ImageUtils.loadImageByType(this, coverUri.toString(), ivTopic, 1);
                        ivClose.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }
}
