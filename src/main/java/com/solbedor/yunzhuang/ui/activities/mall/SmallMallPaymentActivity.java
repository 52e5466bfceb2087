/*
 * Runs the payment screen for a mall order paid by uploading a transfer voucher. `initData` reads
 * the intent: `payType` "1" parses confirm-order JSON, builds `orderItems` and calls
 * `createOrder`, whose success sets `orderId`; `payType` "2" parses a pending order record and
 * takes its id directly. It then queries the payment types and keeps the `BANK_CARD_PAY` entry for
 * the bank card screen. The voucher image goes through the Matisse picker and then the UCrop
 * cropper, with `onActivityResult` chaining the two steps and storing `imageUri`. Confirm uploads
 * that image against `orderId`. The back button and back key open a give-up dialog, and a
 * `PaySuccessFinishEvent` on EventBus closes the screen.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.yalantis.ucrop.UCrop;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.request.CreateOrderItemList;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.model.response.QueryQRCodeBondListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.mall.clientorder.MyOrderPendingPayActivity;
import com.solbedor.yunzhuang.ui.activities.mall.openshop.PayBondQRCodeActivity;
import com.solbedor.yunzhuang.ui.activities.submitorder.OrderEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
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

/**
 * 支付页面
 */
public class SmallMallPaymentActivity extends BaseNormalTitleActivity {
    /**
     * Request code for the Matisse picker. Its result does not set the image; it starts cropping
     * instead.
     */
    private final int pickImageRequestCode = 2003;
    /**
     * Request code passed to `UCrop.start`. Its result carries the cropped image URI.
     */
    private final int cropRequestCode = 3;
    @BindView(R.id.st_zfb)
    SuperTextView stZfb;
    @BindView(R.id.st_wx)
    SuperTextView stWx;
    @BindView(R.id.st_bankCard)
    SuperTextView stBankCard;
    @BindView(R.id.riv_bondFront)
    RoundedImageView rivBondFront;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Cropped voucher image in the cache dir; null means no voucher has been chosen. Confirm
     * refuses to upload while it is null, and `iv_close` resets it.
     */
    private Uri imageUri = null;

    /**
     * Starts as an empty body and is replaced by the `BANK_CARD_PAY` entry once payment types
     * load. If no entry matches, the bank card screen receives this empty body's values.
     */
    private QueryQRCodeBondListInfoBody bankCardPayInfo = new QueryQRCodeBondListInfoBody();

    @BindView(R.id.cl_bottomMainLayout)
    ConstraintLayout clBottomMainLayout;
    /**
     * -1 means there is no order id yet. For type "1" it is set asynchronously by `createOrder`'s
     * success; for type "2" it is parsed from the record. Confirm checks it before uploading.
     */
    private int orderId = -1;

    /**
     * "1" means arrival from buy-now and "2" from the pending-payment list. `initData` overwrites
     * it with the intent extra.
     */
    private String payType = "1";
    private ImageView backButton2;
    private String shopId;
    @BindView(R.id.st_payCount)
    SuperTextView stPayCount;
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    private String addressId;
    /**
     * 如果是从立即购买传递过来，内容是  ConfirmOrderInfoBody
     * 如果是从待付款中过来，内容是 MyOrderInfoBody.RecordsBean
     *
     */
    private String orderJson;
    private ConfirmOrderInfoBody confirmOrderInfo;           //立即购买的JSON数据
    private List<ConfirmOrderInfoBody.ShopGoodBuysListBean.GoodsBuyListBean> goodsBuyList;   //订单产品的列表
    private List<DeliverOrderItemListEntityModel> orderItemList;    //订单商品列表
    private String orderTotalAmount;            //订单总金额
    private String freight;                     //订单总运费
    private String goodsTotalAmount;            //订单商品总金额
    private MyOrderInfoBody.RecordsBean orderRecord;
    /**
     * Rebuilt in `initData` from whichever source applies. Only `createOrder` sends it, so for
     * type "2" it is filled but never used in a request.
     */
    private List<CreateOrderItemList> orderItems = new ArrayList<>();               //支付的所有物品清单

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before any `@BindView` field is touched, because `stPayCount` and `stSure` are
        // written a few lines below.
        ButterKnife.bind(this);
        // Found by hand because it has no `@BindView`; its click is wired at the end of
        // `initData`.
        backButton2 = findViewById(R.id.iv_back);
        payType = getIntent().getStringExtra("payType");
        orderJson = getIntent().getStringExtra("OrderJson");
        shopId = getIntent().getStringExtra("shopId");
        // Any `payType` other than "1" or "2" parses nothing and leaves the amounts and items
        // empty.
        switch (payType) {
            case "1":  //立即购买过来的支付
                confirmOrderInfo = JSON.parseObject(orderJson, ConfirmOrderInfoBody.class);

                // Uses only the first address and, below, only the first shop's goods. Example: an
                // order total of 99.5 shows as "¥99.5" in both labels.
                addressId = String.valueOf(confirmOrderInfo.getMemberAddressList().get(0).getId());
                orderTotalAmount = String.valueOf(confirmOrderInfo.getOrderTotalAmount());
                goodsTotalAmount = String.valueOf(confirmOrderInfo.getGoodsTotalAmount());
                freight = String.valueOf(confirmOrderInfo.getFreight());
                goodsBuyList = confirmOrderInfo.getShopGoodBuysList().get(0).getGoodsBuyList();

                stPayCount.setText("¥" + confirmOrderInfo.getOrderTotalAmount());
                stSure.setText("立即支付  ¥" + confirmOrderInfo.getOrderTotalAmount());
                for (int i = 0; i < goodsBuyList.size(); i++) {
                    CreateOrderItemList item = new CreateOrderItemList();
                    item.setGoodsId(String.valueOf(goodsBuyList.get(i).getGoodsId()));
                    item.setGoodsPrice(goodsBuyList.get(i).getGoodsPrice());
                    item.setGoodsQuantity(String.valueOf(goodsBuyList.get(i).getGoodsQuantity()));
                    // A sku id of "-1" marks goods without a SKU, and the request item is then
                    // left with no sku id. Any other value is copied across.
                    if (goodsBuyList.get(i).getGoodsSkuId().equals("-1")) {
                        goodsBuyList.get(i).setGoodsSkuId(null);
                    } else {
                        item.setGoodsSkuId(goodsBuyList.get(i).getGoodsSkuId());
                    }
                    item.setGoodsTotalAmount(goodsBuyList.get(i).getGoodsTotalAmount());
                    orderItems.add(item);
                }
                // Called only after `orderItems` is complete, because `createOrder` serializes
                // that list into the request body.
                createOrder();
                break;
            case "2":  //我的订单页面待支付过来的支付
                orderRecord = JSON.parseObject(orderJson, MyOrderInfoBody.RecordsBean.class);
                // A record id that is not numeric throws `NumberFormatException` here.
                orderId = Integer.parseInt(orderRecord.getId());
                addressId = String.valueOf(orderRecord.getUserAddressId());
                orderTotalAmount = String.valueOf(orderRecord.getOrderTotalAmount());
                goodsTotalAmount = String.valueOf(orderRecord.getGoodsTotalAmount());
                freight = String.valueOf(orderRecord.getFreight());
                orderItemList = orderRecord.getOrderItemList();

                stPayCount.setText("¥" + orderRecord.getOrderTotalAmount());
                stSure.setText("立即支付  ¥" + orderRecord.getOrderTotalAmount());
                for (int i = 0; i < orderItemList.size(); i++) {
                    CreateOrderItemList item = new CreateOrderItemList();
                    item.setGoodsId(orderItemList.get(i).getGoodsId() + "");
                    item.setGoodsPrice(orderItemList.get(i).getGoodsPrice());
                    item.setGoodsQuantity(orderItemList.get(i).getGoodsQuantity() + "");
                    // Only positive sku ids are sent; zero or negative leaves the item without
                    // one.
                    if (orderItemList.get(i).getGoodsSkuId() > 0) {
                        item.setGoodsSkuId(orderItemList.get(i).getGoodsSkuId() + "");
                    }
                    item.setGoodsTotalAmount(orderRecord.getGoodsTotalAmount());
                    orderItems.add(item);
                }
                break;
        }

        // The toolbar back button shares the give-up dialog with the hardware back key.
        backButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiveUpDialog();
            }
        });
        // Payment types are loaded on both entry paths, so the bank card option has data either
        // way.
        loadBankCardPayInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_small_mall_payment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or cropper returns here and leaves the current voucher unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case cropRequestCode:
                // `getOutput` yields the cache-file URI chosen in `startCrop`. The image is shown
                // in the voucher slot and the close button is revealed so the user can remove it.
                imageUri = UCrop.getOutput(data);
                ImageUtils.loadImageByType(this, imageUri.toString(), rivBondFront, 1);
                ivClose.setVisibility(View.VISIBLE);
                break;

            case pickImageRequestCode:
                // Only the first selection is used; `pickImage` limits the picker to one image.
                List<Uri> mSelected = Matisse.obtainResult(data);
                Uri uri = mSelected.get(0);
                if (uri != null) {
                    startCrop(uri, "1");
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in `onDestroy` pairs the subscription with the
        // activity's lifetime. That includes events this activity posts itself from the give-up
        // dialog.
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down by returning true, so the activity closes only through the
        // dialog's choices.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showGiveUpDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /********************************** 网络请求 ****************************************/

    /**
     * 网络访问 -- 查询支付方式
     */
    private void loadBankCardPayInfo() {
        //请求体
        RequestBody requestBody = RequestBody.create(JsonUtils.JSON_MEDIA_TYPE, "{" + "}");
        //订阅事件，发出请求
        HttpClient.Builder.createRelease().queryDepositPaymentTypes(SPUtils.getInstance().getString("token"), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<QueryQRCodeBondListInfoBody>>>() {
                    // Nothing is kept from the subscription, so this request cannot be cancelled
                    // from here.
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseInfo<List<QueryQRCodeBondListInfoBody>> payInfoBaseInfo) {
                        // Only code 200 is handled. Other codes leave `bankCardPayInfo` as it was.
                        if (payInfoBaseInfo.getCode() == 200) {
                            List<QueryQRCodeBondListInfoBody> payInfo = payInfoBaseInfo.getData();
                            if (payInfo != null && payInfo.size() > 0) {
                                // If several entries carry `BANK_CARD_PAY`, the last one wins.
                                for (int i = 0; i < payInfo.size(); i++) {
                                    if (payInfo.get(i).getPaymentTypeCode().equals("BANK_CARD_PAY")) {
                                        bankCardPayInfo = payInfo.get(i);
                                    }
                                }

                            }
                            onPayInfoLoaded();
                        }


                    }

                    // A failed query is ignored, leaving the bank card info at its empty default.
                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    private void onPayInfoLoaded() {

    }

    /**
     * 网络访问 -- 创建订单
     * Order data from the confirm screen is no order yet: the unpaid order is created here, so the
     * voucher upload has its id and giving up leaves it in the pending pay list.
     */
    private void createOrder() {
        // The body carries the user id from prefs plus the address, amounts and `orderItems`
        // prepared in `initData`. Until `onSuccess` runs, confirm reports that there is no order
        // id.
        HttpClient.Builder.createRelease().submitOrder(SPUtils.getInstance().getString("token"),
                JsonUtils.createOrderBody(SPUtils.getInstance().getString("user_id"), addressId, orderTotalAmount,
                        goodsTotalAmount, freight, null, shopId, orderItems, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<OrderEntityModel>(this, "", true) {
                    @Override
                    public void onSuccess(OrderEntityModel order, String msg) {
                        orderId = order.orderId;
                    }
                });
    }

    /**
     * 网络访问 -- 上传缴纳凭证
     */
    private void uploadPaymentVoucher(int orderId) {

        // Builds one multipart part from the cropped image file, sent under the form name
        // `paymentVoucherPictureFile` with the file's own name.
        List<MultipartBody.Part> files = new ArrayList<>();
        File file = UriUtils.uri2File(imageUri);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("paymentVoucherPictureFile", FileUtils.getFileName(file), requestBody);
        files.add(part);
        //开始请求
        HttpClient.Builder.createRelease().payOrderWithAttachments(SPUtils.getInstance().getString("token"), orderId + "", "", files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        // Disabling confirm while the upload runs blocks duplicate submissions.
                        // Both `onError` and `onComplete` re-enable it.
                        showLoading("正在提交店铺信息");
                        stSure.setEnabled(false);
                    }

                    @Override
                    public void onNext(@NonNull BaseInfo baseInfo) {
                        // A non-200 code opens nothing. The loading indicator then clears in
                        // `onComplete`.
                        if (baseInfo.getCode() == 200) {
                            //提交成功，跳转到支付成功页面
                            JumpUtil.openPaySuccess(SmallMallPaymentActivity.this, 2, true, orderTotalAmount, orderId);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        hideLoading();
                        stSure.setEnabled(true);
                        ToastUtils.showShort("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        stSure.setEnabled(true);
                    }
                });

    }

    /**
     * 选择图片
     */
    private void pickImage(int imageRequestCode) {
        // Opens the picker for image types with a maximum of one selection; the result returns
        // with `imageRequestCode`.
        ImageUtils.openImagePicker(this, MimeType.ofImage(), imageRequestCode, true, true, 1);
    }

    /**
     * 点击放弃支付对话框
     */
    private void showGiveUpDialog() {
        // The dialog has a cancel button and one "sure" entry in the others array.
        new AlertView(getResources().getString(R.string.give_up_pay),
                null, getResources().getString(R.string.cancel), null, new String[]{getResources().getString(R.string.sure)},
                this, AlertView.Style.Alert, (o, position) -> {
            // Only position 0 acts; any other position does nothing here.
            switch (position) {
                case 0:
                    switch (payType) {
                        case "1":  //立即购买过来的支付
                            // Opens the pending-order list, then posts `PaySuccessFinishEvent`.
                            // This activity's own subscriber receives it and finishes, along with
                            // any other screen subscribed to that event.
                            ActivityUtils.startActivity(MyOrderPendingPayActivity.class);

                            //发布消息
                            PaySuccessFinishEvent paySuccessFinishEvent = new PaySuccessFinishEvent();
                            EventBus.getDefault().post(paySuccessFinishEvent);
                            break;
                        case "2":  //我的订单页面待支付过来的支付
                            // From the pending list, finishing simply returns to it.
                            finish();
                            break;
                    }
                    break;
                default:
            }
        }).setCancelable(true).setMessageTextSize(16).show();
    }

    /**
     * 支付完成后关闭页面的事件通知
     *
     * @param paySuccessFinishEvent 消息体
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(PaySuccessFinishEvent paySuccessFinishEvent) {
        // Runs on the main thread with priority 1, so it is delivered before lower-priority
        // subscribers of the same event.
        finish();

    }

    @OnClick({R.id.st_zfb, R.id.st_wx, R.id.st_bankCard, R.id.riv_bondFront, R.id.iv_close,R.id.st_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_zfb:
                // The QR screens receive only a "zfb" or "wx" flag, with no order id or amount.
                Intent intent1 = new Intent(SmallMallPaymentActivity.this, PayBondQRCodeActivity.class);
                intent1.putExtra("payType", "zfb");
                ActivityUtils.startActivity(intent1);
                break;
            case R.id.st_wx:
                Intent intent2 = new Intent(SmallMallPaymentActivity.this, PayBondQRCodeActivity.class);
                intent2.putExtra("payType", "wx");
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.st_bankCard:
                // The bank card screen receives three strings copied from the loaded payment info.
                if (bankCardPayInfo != null) {
                    Intent intent = new Intent(SmallMallPaymentActivity.this, SmallMallPayBankCardActivity.class);
                    intent.putExtra("bankName", bankCardPayInfo.getBankName());
                    intent.putExtra("bankAccountName", bankCardPayInfo.getBankAccountName());
                    intent.putExtra("bankPayNumber", bankCardPayInfo.getBankAccountNumber());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.riv_bondFront:
                // Tapping the slot picks an image when there is none, and otherwise previews the
                // chosen one.
                if (imageUri == null) {
                    pickImage(pickImageRequestCode);
                } else {
                    ImageUtils.previewSingleImage(this, 0, imageUri.toString(), false);
                }

                break;
            case R.id.iv_close:
                // Clears the voucher and restores the placeholder, so the next tap on the slot
                // picks again.
                ivClose.setVisibility(View.GONE);
                imageUri = null;
                rivBondFront.setImageResource(R.mipmap.mall_upload_bond);
                break;
            case R.id.st_sure:
                // Confirm checks the voucher first and the order id second, and uploads only when
                // both are present.
                if (imageUri == null) {
                    ToastUtils.showLong("请提交缴纳证明");
                    return;
                } else {
                    if (orderId == -1) {
                        ToastUtils.showShort("没有订单Id");
                    } else {
                        uploadPaymentVoucher(orderId);
                    }
                }
                break;
            default:
                break;
        }
    }
    /******************************** 照片剪裁 *********************************/

    /**
     * 启动剪裁
     *
     * @param uri : 待剪裁图片的URI
     * @param payType : 图片的类型
     */
    private void startCrop(@NonNull Uri uri, String payType) {
        // The timestamp gives each crop its own cache file name; the `.png` suffix matches the PNG
        // compression set in `configureCrop`.
        String destinationFileName = "Img" + System.currentTimeMillis() + ".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = configureCrop(uCrop);

        // Only type "1" starts the cropper; any other value builds the UCrop request but never
        // launches it.
        switch (payType) {
            case "1":
                uCrop.start(SmallMallPaymentActivity.this, cropRequestCode);
                break;
        }
    }

    /**
     * 剪裁参数配置
     *
     * @param uCrop : 传入 UCrop 对象
     * @return 配置完的UCrop
     */
    private UCrop configureCrop(@NonNull UCrop uCrop) {
        // Crops to lossless PNG at quality 100 with free-style aspect and visible bottom controls,
        // and tints the status bar with the theme green.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        //设置状态栏颜色
        options.setStatusBarColor(getResources().getColor(R.color.colorTheme_green));
        options.setFreeStyleCropEnabled(true);//自由裁剪
        return uCrop.withOptions(options);
    }

}
