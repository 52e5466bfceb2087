/*
 * Screen for writing a review of one order item. initData binds views and rating listeners, loads
 * the item from the Intent, starts a server query asking whether the shop is already rated, and
 * builds the picture grid. picPaths always ends with the "default" placeholder, which the grid
 * shows as the add tile, and remainingCount tracks how many more pictures may be picked. On
 * submit, the ratings and text are validated. With no pictures a plain request is sent. Otherwise
 * each picture is compressed with Luban, and the media request goes out once every compressed file
 * is in. Success posts an EventBus string that also closes the item list screen.
 */
package com.solbedor.yunzhuang.ui.activities.userevaluate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.BaseIntegerInfo;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PushToast;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 用户发表评价
 */
public class UserPublishCommentsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mStvOrderCount)
    SuperTextView mStvOrderCount;
    @BindView(R.id.mImgOrderPic)
    RoundedImageView mImgOrderPic;
    @BindView(R.id.mFiveStarView)
    RatingBar mFiveStarView;
    @BindView(R.id.mFiveStarViewFor)
    RatingBar mFiveStarViewFor;
    @BindView(R.id.mFiveStarViewTwo)
    RatingBar mFiveStarViewTwo;
    @BindView(R.id.mFiveStarViewOnt)
    RatingBar mFiveStarViewOnt;
    @BindView(R.id.mEdtOrderCount)
    EditText mEdtOrderCount;
    @BindView(R.id.rb_yi)
    CheckBox rbYi;
    @BindView(R.id.mImgOrderComplete)
    ImageView mImgOrderComplete;
    @BindView(R.id.mStvOrderSpecifications)
    SuperTextView mStvOrderSpecifications;
    @BindView(R.id.mLinOrderVisible)
    LinearLayout mLinOrderVisible;


    @BindView(R.id.mRecyclerViewOrderPic)
    RecyclerView mRecyclerViewOrderPic;
    /**
     * Item passed in the launching Intent; null if the extra is missing.
     */
    private DeliverOrderItemListEntityModel orderItem;
    private List<String> selectedPics = new ArrayList<>();//准备预览的图片数据
    private UserPublishCommentsPicAdapter picAdapter;
    /**
     * Matched against the request code in onActivityResult, which uses this.requestCode because
     * its parameter has the same name.
     */
    private final int requestCode = 2000;
    /**
     * Starts at 9, drops by the number of pictures picked and rises by one per deletion. At 0 the
     * add tile shows a toast instead of opening the picker.
     */
    private int remainingCount = 9;//图片还可选的数量
    /**
     * This same list is handed to the picture adapter, and edits reach the grid through
     * setNewData.
     */
    private List<String> picPaths;//已选图片路径，末尾的"default"为添加图片的占位
    /**
     * Filled from the server status reply. A nonzero value hides the shop rating block and skips
     * the three shop rating checks in submitComment.
     */
    private int orderCommentStatus = 0;//为0时店铺未评价，需要填写店铺评分

    /**
     * The four ratings are whole-star counts copied from the RatingBars by the listeners in
     * bindRatingListeners. The float is truncated, so 3.5 stars becomes 3, and 0 means not rated.
     */
    private int serviceRating = 0;//服务态度
    private int goodsRating = 0;//商品评论

    private int deliverySpeedRating = 0;//发货速度
    private int descriptionRating = 0;//描述相符

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_publish_comments;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("发表评价", true);
        setRightCommitText("发表");
        bindRatingListeners();
        loadOrderInfo();
        initPicGrid();
        // This runs after the listeners are attached and zeroes the fields. The status reply
        // arrives asynchronously, so orderCommentStatus stays 0 until then.
        resetRatings();
    }

    private void bindRatingListeners() {
        // Bar-to-field mapping: mFiveStarViewOnt is the goods rating, Two is delivery speed, the
        // unsuffixed bar is service attitude and For is description match.
        mFiveStarViewOnt.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                goodsRating = (int) v;
            }
        });

        mFiveStarViewTwo.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                deliverySpeedRating = (int) v;
            }
        });

        mFiveStarView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                serviceRating = (int) v;
            }
        });

        mFiveStarViewFor.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                descriptionRating = (int) v;
            }
        });
    }

    private void loadOrderInfo() {
        try {
            // If the extra is missing, orderItem stays null and the orderId read below throws. The
            // outer catch takes it, so the status query is never sent.
            orderItem = (DeliverOrderItemListEntityModel) getIntent().getSerializableExtra("mDeliverOrderItemListEntityModel");
            if (orderItem != null) {
                mStvOrderCount.setText(orderItem.goodsName);
                try {
                    // Only the first picture is shown. A null or empty parse result throws inside
                    // this inner catch, which leaves the image blank and still goes on to the
                    // status query.
                    List<MallPicturesInfoBody> list = JSON.parseArray(orderItem.goodsPictures, MallPicturesInfoBody.class);
                    ImageUtils.loadImageByType(UserPublishCommentsActivity.this, UrlContants.cdnUrlSecure + list.get(0).getPath(), mImgOrderPic, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String orderId = "" + orderItem.orderId;
            String memberId = SPUtils.getInstance().getString("user_id");
            loadCommentStatus(orderId, memberId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitComment() {
        // Checks run in this order and only the first failure is shown. The three shop checks
        // apply only while orderCommentStatus is 0.
        if (goodsRating < 1) {
            PushToast.getInstance().show("", "请对商品描述");
        } else if (TextUtils.isEmpty(mEdtOrderCount.getText().toString().trim())) {
            PushToast.getInstance().show("", "请填写商品描述");
        } else if (orderCommentStatus == 0 && deliverySpeedRating < 1) {
            PushToast.getInstance().show("", "请对店铺评价发货速度");
        } else if (orderCommentStatus == 0 && serviceRating < 1) {
            PushToast.getInstance().show("", "请对店铺评价服务态度");
        } else if (orderCommentStatus == 0 && descriptionRating < 1) {
            PushToast.getInstance().show("", "请对店铺评价描述相符");
        } else {
            List<MultipartBody.Part> list = new ArrayList<>();
            // picPaths always holds the placeholder, so a size under 2 means no real pictures were
            // picked.
            if (picPaths.size() < 2) {
                MultipartBody.Part files = MultipartBody.Part.createFormData("goodsComment.pictureFileList",
                        "YzwUserProblems.png",
                        RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                list.add(files);

                // Arguments in order: token, user id, order id, goods id, item id, trimmed text,
                // service, delivery and description ratings, order id again, goods rating, and the
                // checkbox as 1 or 0.
                HttpClient.Builder.createRelease().commitOrderGoodsComment(
                        SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("user_id"),
                        "" + orderItem.orderId, "" + orderItem.getGoodsId(), "" + orderItem.id, mEdtOrderCount.getText().toString().trim(), serviceRating, deliverySpeedRating, descriptionRating,
                        "" + orderItem.orderId, goodsRating, rbYi.isChecked() ? 1 : 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxObserver(UserPublishCommentsActivity.this, "", true) {

                            // Posting this string also finishes UserEvaluateListActivity, which
                            // closes on exactly this event.
                            @Override
                            public void onSuccess(Object o, String msg) {
                                try {
                                    EventBus.getDefault().post("商品评价成功");
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                // Each real path is compressed separately and asynchronously, and the placeholder
                // is skipped.
                for (int i = 0; i < picPaths.size(); i++) {
                    if (!picPaths.get(i).equals("default")) {
                        //原SDcard路径
                        File file = FileUtils.getFileByPath(picPaths.get(i));
                        //进行压缩
                        Luban.with(UserPublishCommentsActivity.this)
                                .load(file)
                                .ignoreBy(100)
                                .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File f) {
                                        // Builds one part per compressed file under the same form
                                        // field, with the file's own name.
                                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);//RequestBody描述
                                        MultipartBody.Part files = MultipartBody.Part.createFormData("goodsComment.pictureFileList", FileUtils.getFileName(f), requestFile);
                                        list.add(files);

                                        // Parts are added in the order compression finishes. The
                                        // request fires when their count equals the number of real
                                        // pictures: picking 3 gives picPaths size 4, so the third
                                        // finished file triggers it. A failed compression goes to
                                        // onError instead, so the count never reaches the target
                                        // and nothing is sent.
                                        if (list.size() == picPaths.size() - 1) {
                                            HttpClient.Builder.createRelease().commitOrderGoodsCommentWithMedia(
                                                    SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("user_id"),
                                                    "" + orderItem.orderId, "" + orderItem.getGoodsId(), "" + orderItem.id, mEdtOrderCount.getText().toString().trim(), serviceRating, deliverySpeedRating, descriptionRating,
                                                    "" + orderItem.orderId, goodsRating, rbYi.isChecked() ? 1 : 0, list)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new RxObserver(UserPublishCommentsActivity.this, "", true) {

                                                        @Override
                                                        public void onSuccess(Object o, String msg) {
                                                            try {
                                                                EventBus.getDefault().post("商品评价成功");
                                                                finish();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Only a toast is shown. The parts already built stay in
                                        // the local list.
                                        PushToast.getInstance().show("", "图片压缩失败");
                                    }
                                }).launch();
                    }
                }

            }

        }

    }

    /**
     * 九宫格图片初始化
     */
    private void initPicGrid() {
        // The grid starts with just the add placeholder.
        picPaths = new ArrayList<>();
        picPaths.clear();
        picPaths.add("default");
        mRecyclerViewOrderPic.setLayoutManager(new GridLayoutManager(UserPublishCommentsActivity.this, 3));
        picAdapter = new UserPublishCommentsPicAdapter(R.layout.item_user_publish_comments_pic, picPaths);
        mRecyclerViewOrderPic.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_pic:
                    List<String> listReAdapter = adapter.getData();
                    // The placeholder tile opens the picker, limited to remainingCount selections.
                    if (listReAdapter.get(position).equals("default")) {
                        //无图片，去添加图片
                        if (remainingCount == 0) {
                            PushToast.getInstance().show("", "最多添加9张");
                        } else {
                            ImageUtils.openImagePicker(UserPublishCommentsActivity.this, MimeType.ofImage(), requestCode, true, true, remainingCount);
                        }
                    } else {
                        //有图片  预览
                        if (selectedPics.size() > 0) {
                            selectedPics.clear();
                        }
                        // Every entry except the last (the placeholder) goes into the preview.
                        // Real pictures come first, so the clicked position indexes them directly.
                        for (int i = 0; i < listReAdapter.size() - 1; i++) {
                            selectedPics.add(listReAdapter.get(i));
                        }
                        ImageUtils.previewImages(UserPublishCommentsActivity.this, position, selectedPics, false);
                    }
                    break;

                case R.id.iv_close:
                    //图片删除监听
                    picPaths.remove(position);
                    remainingCount++;
                    adapter.setNewData(picPaths);
                    break;

                default:
                    break;
            }
        });
    }

    //重置评价信息
    private void resetRatings() {
        serviceRating = 0;
        goodsRating = 0;
        deliverySpeedRating = 0;
        descriptionRating = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handles the picker's result for this screen's request code when the user confirmed.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected.size() > 0) {
                //判断图片大小
                for (int i = 0; i < mSelected.size(); i++) {
                    // Sizes are compared in KB (bytes / 1024) against CommonConstants.bufferSize.
                    // Any oversize picture rejects the whole batch before the list or the counter
                    // changes.
                    if ((FileUtils.getFileLength(mSelected.get(i)) / (1024)) > CommonConstants.bufferSize) {
                        PushToast.getInstance().show("", "第" + (i + 1) + "张图片不能大于200M");
                        return;
                    }
                }


                // With 9 slots, picking 4 leaves remainingCount at 5.
                remainingCount -= mSelected.size();
                Log.e("maxSelect", "" + remainingCount);
                // Both branches remove the trailing placeholder: when only the placeholder is
                // present it sits at index 0, otherwise at the last index. The new paths are then
                // appended and the placeholder is re-added at the end.
                if (picPaths.size() > 1) {
                    picPaths.remove(picPaths.size() - 1);
                } else {
                    picPaths.remove(0);
                }
                for (int i = 0; i < mSelected.size(); i++) {
                    picPaths.add(mSelected.get(i));
                }
                picPaths.add("default");
                picAdapter.setNewData(picPaths);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册订阅者
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void wxPaymentNotice(String event) {
    }

    @OnClick({R.id.st_rightCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title bar's right "发表" button starts validation and submission.
            case R.id.st_rightCommit:
                submitComment();
                break;
        }
    }


    /**
     * Shows loading on subscribe and hides it on next, error or complete. On error,
     * orderCommentStatus stays 0, so the shop ratings remain required.
     */
    private void loadCommentStatus(String orderId, String memberId) {
        HttpClient
                .Builder
                .createRelease()
                .checkShopComment(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.userCheckShopCommentBody(orderId, memberId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseIntegerInfo>() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(BaseIntegerInfo baseIntegerInfo) {
                        hideLoading();
                        // Stored before the code check, so even a non-200 reply sets the status
                        // used by submitComment. The visibility toggle below runs only on code
                        // 200.
                        orderCommentStatus = baseIntegerInfo.getData();

                        if (baseIntegerInfo.getCode() == 200) {
                            // A status of 0 means the shop is not yet rated: the shop rating block
                            // is shown and the rated marker is hidden, and any other value does
                            // the reverse.
                            if (baseIntegerInfo.getData() == 0) {
                                //未评价
                                mImgOrderComplete.setVisibility(View.GONE);
                                mLinOrderVisible.setVisibility(View.VISIBLE);
                            } else {
                                //已评价
                                mImgOrderComplete.setVisibility(View.VISIBLE);
                                mLinOrderVisible.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
