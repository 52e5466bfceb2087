/*
 * Lets the user confirm an offline payment for a shop order by choosing one of three payment
 * channels and attaching one to three voucher images, which are then uploaded as multipart parts.
 * initData fills the screen from the Intent extras, and imagePaths ends with a "default"
 * placeholder tile that opens the image picker. onActivityResult inserts picked paths before that
 * placeholder, while maxSelectCount tracks how many more images may be picked. The confirm click
 * checks that a channel is ticked and that a real image exists, then submitPayment compresses each
 * image and sends the parts with the token, order id and channel. After a successful upload the
 * pay-success screen is opened, and this activity finishes when a PaySuccessFinishEvent arrives
 * over EventBus.
 */
package com.solbedor.yunzhuang.ui.activities.smallshoporder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.android.schedulers.AndroidSchedulers;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShopSubmitPaidActivity extends BaseNormalTitleActivity {
    @BindView(R.id.mStvOrderTotalAmount)
    SuperTextView mStvOrderTotalAmount;
    @BindView(R.id.st_zfb)
    LinearLayout stZfb;
    @BindView(R.id.st_wx)
    LinearLayout stWx;
    @BindView(R.id.st_bankCard)
    LinearLayout stBankCard;
    @BindView(R.id.rv_uploadImg)
    RecyclerView rvUploadImg;
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    private ShopSubmitPaidAdapter adapter;
    /**
     * Channel code sent with the payment; set from the "payType" extra and replaced whenever one
     * of the checkboxes is tapped.
     */
    private String payChannel;
    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private final int imageRequestCode = 2000;
    /**
     * How many more images may still be picked out of three: lowered by each accepted pick, raised
     * by each removal, and the picker is not opened at zero.
     */
    private int maxSelectCount = 3;
    /**
     * Tile list shared with the adapter: real image paths followed by a trailing "default" entry,
     * so its size is the real count plus one.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Scratch list rebuilt on each preview with only the real paths, without the trailing
     * placeholder.
     */
    private List<String> selectedImages = new ArrayList<>();
    @BindView(R.id.mCheckBoxZfb)
    CheckBox mCheckBoxZfb;
    @BindView(R.id.mCheckBoxWx)
    CheckBox mCheckBoxWx;
    @BindView(R.id.mCheckBoxYh)
    CheckBox mCheckBoxYh;

    /**
     * 上传图片，支付
     * @param orderId
     */
    private void submitPayment(int orderId) {
        // One part per uploaded image; in the multi-image branch it is filled from compression
        // callbacks and its size decides when the upload starts.
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A size under 2 means only the placeholder is present; onViewClicked calls this method
        // only when a real image exists, so from there the else branch runs.
        if (imagePaths.size() < 2) {
            File file = FileUtils.getFileByPath(imagePaths.get(0));
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("paymentVoucherPictureFileList", FileUtils.getFileName(file), requestBody1);
            parts.add(part);
            // Sends the token from SPUtils, the order id as a string, the channel and the parts on
            // the io scheduler, and handles the result on the main thread.
            HttpClient.Builder.createRelease().payOrderWithAttachments(SPUtils.getInstance().getString("token"),
                    String.valueOf(orderId),
                    payChannel,
                    parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(ShopSubmitPaidActivity.this, "", true) {
                @Override
                public void onSuccess(Object o, String msg) {
                    try {
                        // The order id for the success screen is read again from the Intent, with
                        // 0 if it is absent, rather than taken from the parameter.
                        JumpUtil.openPaySuccess(ShopSubmitPaidActivity.this, 2, true, "", getIntent().getIntExtra("orderId", 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Each real path is compressed on its own; the placeholder entry is skipped.
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!imagePaths.get(i).equals("default")) {
                    final File file = FileUtils.getFileByPath(imagePaths.get(i));
                    // Luban writes results into the app cache dir, leaves files at or under 100 KB
                    // as they are, and through the filter below does not compress GIFs or empty
                    // paths.
                    Luban.with(this).load(file)
                            .ignoreBy(100)
                            .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    MultipartBody.Part part = MultipartBody.Part.createFormData("paymentVoucherPictureFileList", FileUtils.getFileName(file), requestBody1);
                                    parts.add(part);
                                    // Uploads once parts holds one entry per real image. Example:
                                    // with imagePaths [a, b, default], the upload starts when the
                                    // second compressed file arrives, whichever image finishes
                                    // last.
                                    if (parts.size() == imagePaths.size() - 1) {
                                        uploadParts();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed compression adds no part, so the count above is not
                                    // reached and no upload is sent for this submit.
                                    PushToast.getInstance().show("", "图片压缩失败");
                                }

                                private void uploadParts() {
                                    HttpClient.Builder.createRelease().payOrderWithAttachments(SPUtils.getInstance().getString("token"),
                                            String.valueOf(orderId),
                                            payChannel,
                                            parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(ShopSubmitPaidActivity.this, "", true) {
                                        @Override
                                        public void onSuccess(Object o, String msg) {
                                            try {
                                                JumpUtil.openPaySuccess(ShopSubmitPaidActivity.this, 2, true, "", getIntent().getIntExtra("orderId", 0));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }).launch();
                }
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to run before initUploadList and initPayType, which use the bound views.
        ButterKnife.bind(this);
        setTitleBold("已支付", true);
        initUploadList();
        initPayType();
    }

    /**
     * 根据上一页购置商品时选择支付类型，来设置这个页面的选择按钮
     */
    private void initPayType() {
        // payType 1, 2 and 3 map to ALIPAY_QR_CODE, WX_QR_CODE and BANK_CARD_PAY. Any other value
        // still sets ALIPAY_QR_CODE but ticks no box, so confirming first asks the user to pick a
        // channel.
        switch (getIntent().getIntExtra("payType", 0)) {
            case 1:
                payChannel = "ALIPAY_QR_CODE";
                mCheckBoxZfb.setChecked(true);
                mCheckBoxWx.setChecked(false);
                mCheckBoxYh.setChecked(false);
                break;
            case 2:
                payChannel = "WX_QR_CODE";
                mCheckBoxWx.setChecked(true);
                mCheckBoxZfb.setChecked(false);
                mCheckBoxYh.setChecked(false);
                break;
            case 3:
                payChannel = "BANK_CARD_PAY";
                mCheckBoxYh.setChecked(true);
                mCheckBoxZfb.setChecked(false);
                mCheckBoxWx.setChecked(false);
                break;
            default:
                payChannel = "ALIPAY_QR_CODE";
                break;
        }
    }

    /**
     * 初始化上传图片的RecycleView列表
     */
    private void initUploadList() {
        // Starts the tile list with only the placeholder, so the grid shows a single add tile.
        selectedImages = new ArrayList<>();
        imagePaths = new ArrayList<>();
        imagePaths.clear();
        imagePaths.add("default");
        // The amount text from the previous screen is shown as given; an empty or missing extra
        // leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mGoodsTotalAmount"))) {
            mStvOrderTotalAmount.setText(getIntent().getStringExtra("mGoodsTotalAmount"));
        }
        // Three columns, so three images fill one row once the placeholder is hidden by the
        // adapter.
        rvUploadImg.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ShopSubmitPaidAdapter(R.layout.release_dynamic_item_layout, imagePaths);
        rvUploadImg.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_close:
                    // The close button shows only on real image tiles, so removing one frees one
                    // pick slot; setNewData with the same list refreshes the grid.
                    imagePaths.remove(position);
                    maxSelectCount++;
                    adapter.setNewData(imagePaths);
                    break;
                case R.id.iv_pic:
                    List<String> paths = adapter.getData();
                    // The placeholder tile opens the picker, limited to the remaining slots; a
                    // real tile opens a preview instead.
                    if (paths.get(position).equals("default")) {
                        if (maxSelectCount == 0) {
                            PushToast.getInstance().show("", "最多添加3张");
                        } else {
                            ImageUtils.openImagePicker(ShopSubmitPaidActivity.this, MimeType.ofImage(), imageRequestCode, true, true, maxSelectCount);
                        }
                    } else {
                        if (selectedImages.size() > 0) {
                            selectedImages.clear();
                        }
                        // Copies all entries but the last, dropping the placeholder; position
                        // still lines up because the real tiles come first.
                        for (int i = 0; i < paths.size() - 1; i++) {
                            selectedImages.add(paths.get(i));
                        }
                        ImageUtils.previewImages(ShopSubmitPaidActivity.this, position, selectedImages, false);
                    }
                    break;
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shop_submit_paid;
    }

    @OnClick({R.id.st_sure, R.id.mCheckBoxZfb, R.id.mCheckBoxWx, R.id.mCheckBoxYh})
    public void onViewClicked(View view) {
        // The three checkboxes act as a single choice: each tap sets the channel and forces only
        // that box to be checked, even if it was already checked.
        switch (view.getId()) {
            case R.id.mCheckBoxZfb:
                payChannel = "ALIPAY_QR_CODE";
                mCheckBoxZfb.setChecked(true);
                mCheckBoxWx.setChecked(false);
                mCheckBoxYh.setChecked(false);
                break;
            case R.id.mCheckBoxWx:
                payChannel = "WX_QR_CODE";
                mCheckBoxWx.setChecked(true);
                mCheckBoxZfb.setChecked(false);
                mCheckBoxYh.setChecked(false);
                break;
            case R.id.mCheckBoxYh:
                payChannel = "BANK_CARD_PAY";
                mCheckBoxYh.setChecked(true);
                mCheckBoxZfb.setChecked(false);
                mCheckBoxWx.setChecked(false);
                break;
            case R.id.st_sure:
                // Confirm requires a ticked box and more than the placeholder in imagePaths before
                // submitting with the Intent's orderId, which is 0 if absent.
                if (!mCheckBoxZfb.isChecked() && !mCheckBoxWx.isChecked() && !mCheckBoxYh.isChecked()) {
                    PushToast.getInstance().show("", "请勾选一种支付方式");
                } else if (imagePaths.size() < 2) {
                    PushToast.getInstance().show("", "请至少上传一张支付凭证");
                } else {
                    submitPayment(getIntent().getIntExtra("orderId", 0));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == imageRequestCode) {
                // Paths returned by the Matisse picker for this request.
                List<String> temPaths = Matisse.obtainPathResult(data);
                if (temPaths.size() > 0) {
                    boolean isTooMax = false;
                    for (int i = 0; i < temPaths.size(); i++) {
                        // Each file's length in kilobytes is compared with
                        // CommonConstants.bufferSize. The first file over it is reported by its
                        // 1-based number, and the whole batch is rejected, leaving both the count
                        // and the list unchanged.
                        if (FileUtils.getFileLength(temPaths.get(i)) / 1024 > CommonConstants.bufferSize) {
                            isTooMax = true;
                            PushToast.getInstance().show("", "第" + (i + 1) + "张图片不能大于200M");
                            break;
                        }
                    }
                    if (!isTooMax) {
                        // Example: with 3 slots left and 2 images picked, 1 slot remains.
                        maxSelectCount = maxSelectCount - temPaths.size();
                        Log.e("maxSelect", "" + maxSelectCount);

                        // Drops the trailing placeholder (remove(0) when it is the only entry),
                        // appends the picks, then adds the placeholder back so it stays last: [a,
                        // default] plus [b] gives [a, b, default].
                        if (imagePaths.size() > 1) {
                            imagePaths.remove(imagePaths.size() - 1);
                        } else {
                            imagePaths.remove(0);
                        }
                        for (int i = 0; i < temPaths.size(); i++) {
                            imagePaths.add(temPaths.get(i));
                        }
                        imagePaths.add("default");
                        adapter.setNewData(imagePaths);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole lifetime, so the finish event can arrive while
        // another screen is in front; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes this screen when payment success is posted; priority 1 puts it ahead of
     * default-priority subscribers of the same event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void paySuccessFinishMessage(PaySuccessFinishEvent event) {
        finish();
    }
}
