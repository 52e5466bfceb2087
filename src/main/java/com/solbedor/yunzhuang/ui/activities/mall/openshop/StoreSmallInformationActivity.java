/*
 * Collects a store's details (name, logo, contact, and at least one payment method: an Alipay QR
 * image, a WeChat QR image or a bank card) and submits them as one multipart request. Images come
 * from either the camera or a Matisse gallery picker. They return through onActivityResult and
 * land in logoUri, alipayQrUri or wxQrUri, while contact data arrives as EventBus events. The next
 * button runs the validation in onViewClicked, which sets bankCardState. submitShopInfo then
 * derives the channel fields from the stored URIs and that state and posts them together with
 * location and user values kept in SPUtils. The screen registers with EventBus in onCreate and
 * closes itself when a FinishActivityEvent arrives.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.SelectorConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.PickSingleBean;
import com.solbedor.yunzhuang.model.events.ContactEventModel;
import com.solbedor.yunzhuang.model.events.FinishActivityEvent;
import com.solbedor.yunzhuang.model.events.StoreContactWayEvents;
import com.solbedor.yunzhuang.model.request.PersonalEntryRequestBody;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.mode.ContactInformationActivity;
import com.solbedor.yunzhuang.util.FileProvider7;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 店铺信息
 */
public class StoreSmallInformationActivity extends BaseNormalTitleActivity {
    //logo uri
    private Uri logoUri = null;
    //阿里pay uri
    private Uri alipayQrUri = null;
    //微信pay uri
    private Uri wxQrUri = null;
    //logoRequestCode
    private final int logoRequestCode = 2000;
    //aliRequestCode
    private final int alipayRequestCode = 2001;
    //wxRequestCode
    private final int wxRequestCode = 2002;
    //logoPickType
    private final int logoPickType = 1;
    //aliPickType
    private final int alipayPickType = 0;
    //wxPickType
    private final int wxPickType = 2;
    //拍照保存路径
    private String capturePath;
    //拍照保存uri
    private Uri captureUri;
    //alipayChannel
    private String alipayChannel;
    //alipayQrCodeType
    private String alipayQrCodeType;
    //alipayExtrainfo
    private String alipayExtInfo;
    //weixinChannel
    private String weixinChannel;
    //wxQrCodeType
    private String wxQrCodeType;
    //wxExtInfo
    private String wxExtInfo;
    //bankChannel
    private String bankChannel;
    //bankPayType
    private String bankPayType;
    //银行卡信息json
    private String bankInfoJson;
    //银行卡信息
    private int bankCardState = -1;
    //shopType
    private String shopType;
    //银行卡数据
    private ArrayList<PickSingleBean> bankList = new ArrayList<>();
    //联系内容实体类
    private ContactEventModel contactEventModel;

    /**
     * These views are injected when ButterKnife.bind runs in initData, and they are null until
     * that call has happened.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;//滚动
    @BindView(R.id.st_userName)
    SuperTextView stUserName;//用户名
    @BindView(R.id.st_userNumber)
    SuperTextView stUserNumber;//身份证信息
    @BindView(R.id.et_shopName)
    EditText etShopName;//店铺名
    @BindView(R.id.iv_uploadLogo)
    RoundedImageView ivUploadLogo;//店铺logo
    @BindView(R.id.mLinContactInformation)
    LinearLayout mLinContactInformation;//点击联系方式
    /**
     * Shows the spanned contact summary that chargeStationMapRefreshEvent builds from the received
     * ContactEventModel.
     */
    @BindView(R.id.mSTvContent)
    SuperTextView mSTvContent;//联系方式
    /**
     * Holds the bank-account rows; the picker callback in onResume hides this group when 暂不选择 is
     * chosen and shows it for any other choice.
     */
    @BindView(R.id.mLinZanWuHead)
    LinearLayout mLinZanWuHead;//选中银行帐号就显示
    @BindView(R.id.riv_zfbFront)
    RoundedImageView rivZfbFront;//支付宝二维码
    @BindView(R.id.iv_closeZfb)
    ImageView ivCloseZfb;//移除支付宝二维码
    @BindView(R.id.riv_wxFront)
    RoundedImageView rivWxFront;//微信二维码
    @BindView(R.id.iv_closeWx)
    ImageView ivCloseWx;//移除微信二维码
    /**
     * Its text also serves as state: the next-button check compares it with 暂不选择 and 请选择开户行 to
     * decide whether bank data is being entered, and submitShopInfo sends the same text as the
     * bank name.
     */
    @BindView(R.id.st_bankInformation)
    SuperTextView stBankInformation;//开户行
    @BindView(R.id.et_bankAccountName)
    EditText etBankAccountName;//户名
    @BindView(R.id.et_bankAccountNumber)
    EditText etBankAccountNumber;//银行账号
    @BindView(R.id.et_alipay_name)
    EditText etAliPayName;//支付宝名称
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;//支付宝账户
    /**
     * Disabled while the create-shop request is in flight, then enabled again on error or on
     * completion.
     */
    @BindView(R.id.st_next)
    SuperTextView stNext;
    @BindView(R.id.cl_contactWay)
    ConstraintLayout clContactWay;//点击联系方式
    @BindView(R.id.st_contactWayName)
    SuperTextView stContactWayName;//联系人姓名
    @BindView(R.id.st_contactWayPhone)
    SuperTextView stContactWayPhone;//联系人电话
    @BindView(R.id.st_contactWayAddress)
    SuperTextView stContactWayAddress;//联系人地址
    @BindView(R.id.st_contactWayExplain)
    SuperTextView stContactWayExplain;//联系方式说明

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the three @Subscribe handlers receive contact updates and the
        // finish signal; the unregister in onDestroy stops a destroyed instance from receiving
        // further events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new PickerUtils is built on each resume, and its callback acts only in onSelected;
        // onChanged and onSelectedFull do nothing.
        final PickerUtils mPickerUtils = new PickerUtils();
        mPickerUtils.setCallBack(new PickerCallBack() {
            @Override
            public void onChanged(String value1, String value2) {

            }

            @Override
            public void onSelectedFull(String name, String value1, String value2, String value3) {
            }

            @Override
            public void onSelected(String item, String value1) {
                // Choosing 暂不选择 hides the bank rows and writes that same text into
                // stBankInformation, which the next-button check then reads as "no bank card".
                if (value1.equals("暂不选择")) {
                    mLinZanWuHead.setVisibility(View.GONE);//选择了不显示银行帐号
                    runOnUiThread(() -> stBankInformation.setText("暂不选择"));
                } else {
                    mLinZanWuHead.setVisibility(View.VISIBLE);//选择了显示银行帐号
                }
            }
        });
    }

    /**
     * 提交店铺信息
     */
    private void submitShopInfo() {
        // Precondition: logoUri is non-null, which the next-button validation ensures before
        // confirmSubmit is reached. The logo part is always added first, and the Alipay and WeChat
        // QR parts follow only when their URIs are set.
        List<MultipartBody.Part> mParts = new ArrayList<>();
        // The URI is re-parsed from its string, turned into a File by UriUtils, and sent as
        // multipart/form-data under the field shopLogoFile with the file's own name.
        File logoFile = UriUtils.uri2File(Uri.parse(logoUri.toString()));
        RequestBody logoRequestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), logoFile);
        mParts.add(MultipartBody.Part.createFormData("shopLogoFile", FileUtils.getFileName(logoFile), logoRequestFile));
        // Channel fields are recomputed on every submit. A set URI yields the fixed ALIPAY,
        // ALIPAY_QR_CODE and "{}" values plus a file part at payChannelList[0]. A cleared URI
        // resets all three to null, so a QR removed after an earlier attempt is not sent again.
        if (alipayQrUri != null && !TextUtils.isEmpty(alipayQrUri.toString())) {
            alipayChannel = "ALIPAY";
            alipayQrCodeType = "ALIPAY_QR_CODE";
            alipayExtInfo = "{}";
            File aliPayFile = UriUtils.uri2File(Uri.parse(alipayQrUri.toString()));
            RequestBody aliPayRequestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), aliPayFile);
            mParts.add(MultipartBody.Part.createFormData("payChannelList[0].qrCodeFile", FileUtils.getFileName(aliPayFile), aliPayRequestFile));
        } else {
            alipayChannel = null;
            alipayQrCodeType = null;
            alipayExtInfo = null;
        }
        // WeChat follows the Alipay pattern but uses index 1 of payChannelList, so each QR file
        // keeps a fixed slot whether or not the other one is present.
        if (wxQrUri != null && !TextUtils.isEmpty(wxQrUri.toString())) {
            weixinChannel = "WEIXIN";
            wxQrCodeType = "WX_QR_CODE";
            wxExtInfo = "{}";
            File wxFile = UriUtils.uri2File(Uri.parse(wxQrUri.toString()));
            RequestBody wxRequestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), wxFile);
            mParts.add(MultipartBody.Part.createFormData("payChannelList[1].qrCodeFile", FileUtils.getFileName(wxFile), wxRequestFile));
        } else {
            weixinChannel = null;
            wxQrCodeType = null;
            wxExtInfo = null;
        }

        // bankCardState comes from the next-button validation: -1 means no complete bank card, and
        // 1 means bank, account name and account number are all filled. Example: bank chosen with
        // name and number filled gives state 1, so the BANK_CARD channel is sent together with the
        // bank JSON.
        if (bankCardState == -1) {
            //未填写银行卡信息
            bankChannel = null;
            bankPayType = null;
            bankInfoJson = null;
        } else {
            //填写银行卡信息
            bankChannel = "BANK_CARD";
            bankPayType = "BANK_CARD_PAY";
            PersonalEntryRequestBody mPersonalEntryRequestBody = new PersonalEntryRequestBody();
            mPersonalEntryRequestBody.setBankName(stBankInformation.getText().toString().trim());//开户行
            mPersonalEntryRequestBody.setBankAccountName(etBankAccountName.getText().toString().trim());//开户户名
            mPersonalEntryRequestBody.setBankAccountNumber(etBankAccountNumber.getText().toString().trim());//银行账号
            // bankInfoJson is fastjson's serialization of a request body that holds only the
            // trimmed bank name, account name and account number. The contact address sent below
            // is contactCity joined directly with contactLocation.
            bankInfoJson = JSON.toJSONString(mPersonalEntryRequestBody);
        }
        //提交到服务器
        HttpClient.Builder.createJava().createShop(SPUtils.getInstance().getString("token"),
                SPUtils.getInstance().getString("user_id"),//用户id
                etShopName.getText().toString().trim(),//店铺名称
                contactEventModel.contactName,//联系人姓名
                contactEventModel.contactCity + contactEventModel.contactLocation,//联系人地址
                contactEventModel.contactPhone,//联系人电话
                alipayChannel,
                alipayQrCodeType,
                alipayExtInfo,
                weixinChannel,//微信渠道
                wxQrCodeType, //微信类型
                wxExtInfo,
                bankChannel,
                bankPayType,
                bankInfoJson,
                shopType,//店铺类型
                mParts,
                SPUtils.getInstance().getString("open_shop_longitude"),//经纬度
                SPUtils.getInstance().getString("open_shop_latitude"),//经纬度
                SPUtils.getInstance().getString("open_shop_address"),//地址
                SPUtils.getInstance().getString("open_shop_districtcode"),
                etAliPayName.getText().toString().trim(),//支付宝名称
                etAlipayAccount.getText().toString().trim()//支付宝账户
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before the request starts, so the loading indicator and
                        // the disabled button cover the whole request.
                        showLoading();
                        stNext.setEnabled(false);
                    }

                    @Override
                    public void onNext(BaseInfo<String> mShopInfoBaseInfo) {
                        try {
                            hideLoading();
                            // Code 200 means success: the returned data is stored as
                            // user_new_shop_id, a FinishActivityEvent is posted so that subscribed
                            // screens close (this one included), and the deposit payment screen
                            // opens. Any other code shows the server message only.
                            if (mShopInfoBaseInfo.getCode() == 200) {
                                SPUtils.getInstance().put("user_new_shop_id", mShopInfoBaseInfo.getData());
                                EventBus.getDefault().post(new FinishActivityEvent());
                                finish();
                                ActivityUtils.startActivity(PaymentSecurityDepositActivity.class);
                            } else {
                                PushToast.getInstance().show("", mShopInfoBaseInfo.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the button is enabled again after the generic toast, so the
                        // user can resubmit.
                        hideLoading();
                        stNext.setEnabled(true);
                        PushToast.getInstance().show("", "提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        stNext.setEnabled(true);
                    }
                });
    }

    /**
     * 确定提交
     */
    private void confirmSubmit() {
        // Only forwards to submitShopInfo; all checks run beforehand in the next-button branch of
        // onViewClicked.
        submitShopInfo();
    }

    /**
     * Storing the received model in contactEventModel satisfies the next-button contact check and
     * supplies the name, phone and address that submitShopInfo sends.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(ContactEventModel mContactEventModel) {
        contactEventModel = mContactEventModel;
        String contactName = mContactEventModel.contactName;
        String contactPhone = mContactEventModel.contactPhone;
        String contactCity = mContactEventModel.contactCity;
        String contactLocation = mContactEventModel.contactLocation;
        // The text is laid out as "name   phone" on the first line and city plus location on the
        // second. Example: a 3-character name gets spans over indices 0 to 3 only, so just the
        // name is grey #666666 at 14dp, with the true flag meaning dip units.
        SpannableString mSpannableString = new SpannableString(contactName + "   " + contactPhone + "\n" + contactCity + contactLocation);
        //设置文本颜色
        ForegroundColorSpan mForegroundColor = new ForegroundColorSpan(Color.parseColor("#666666"));
        mSpannableString.setSpan(mForegroundColor, 0, contactName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文本大小
        mSpannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, contactName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSTvContent.setText(mSpannableString);
    }

    //EventBus关闭页面
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(FinishActivityEvent mFinishActivityEvent) {
        finish();
    }


    /**
     * Results are told apart by request code. Codes 0, 1 and 2 are camera captures launched with
     * the pick type (Alipay, logo, WeChat), and 2000 to 2002 are gallery picks. Any result other
     * than RESULT_OK is ignored, so a cancelled capture or pick keeps the previous image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    try {
                        // For a camera result the image is the file that captureUri points to. The
                        // try block means that if both URIs are null, the exception is only
                        // logged.
                        if (captureUri != null)
                            alipayQrUri = captureUri;
                        ImageUtils.loadImageByType(StoreSmallInformationActivity.this, alipayQrUri.toString(), rivZfbFront, 1);
                        ivCloseZfb.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (captureUri != null)
                            logoUri = captureUri;
                        ImageUtils.loadImageByType(StoreSmallInformationActivity.this, logoUri.toString(), ivUploadLogo, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (captureUri != null)
                            wxQrUri = captureUri;
                        ImageUtils.loadImageByType(StoreSmallInformationActivity.this, wxQrUri.toString(), rivWxFront, 1);
                        ivCloseWx.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case logoRequestCode:
                    //logo照片
                    List<Uri> logoUriList = Matisse.obtainResult(data);
                    String mLogoPath = ImageUtils.getRealPathFromUri(this, logoUriList.get(0));
                    // Both the camera and the gallery paths produce their URIs through
                    // FileProvider7.getUriForFile, so logoUri has the same form whichever source
                    // filled it.
                    logoUri = FileProvider7.getUriForFile(StoreSmallInformationActivity.this, new File(mLogoPath));
                    if (logoUri != null) {
                        ImageUtils.loadImageByType(this, logoUri.toString(), ivUploadLogo, 1);
                    }
                    break;
                case alipayRequestCode:
                    //支付宝照片
                    List<Uri> uriList = Matisse.obtainResult(data);
                    String path = ImageUtils.getRealPathFromUri(this, uriList.get(0));
                    alipayQrUri = FileProvider7.getUriForFile(StoreSmallInformationActivity.this, new File(path));
                    if (alipayQrUri != null) {
                        ImageUtils.loadImageByType(this, alipayQrUri.toString(), rivZfbFront, 1);
                        ivCloseZfb.setVisibility(View.VISIBLE);
                    }
                    break;
                case wxRequestCode:
                    //微信照片
                    List<Uri> wxUrlist = Matisse.obtainResult(data);
                    String finalWxPath = ImageUtils.getRealPathFromUri(this, wxUrlist.get(0));
                    wxQrUri = FileProvider7.getUriForFile(StoreSmallInformationActivity.this, new File(finalWxPath));
                    if (wxQrUri != null) {
                        ImageUtils.loadImageByType(this, wxQrUri.toString(), rivWxFront, 1);
                        ivCloseWx.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to happen before any view field is used. The two SuperTextViews then show
        // the real name and ID card number cached in SPUtils.
        ButterKnife.bind(this);
        setTitleText("店铺信息");
        // shopType comes from the launching intent and is passed unchanged as the store type on
        // submit; it is null if the extra is absent.
        shopType = getIntent().getStringExtra("shopType");
        stUserName.setText(SPUtils.getInstance().getString("user_real_name"));
        stUserNumber.setText(SPUtils.getInstance().getString("user_id_card"));
    }

    @OnClick({R.id.iv_uploadLogo, R.id.iv_closeZfb, R.id.iv_closeWx,
                    R.id.riv_zfbFront, R.id.riv_wxFront, R.id.st_bankInformation, R.id.st_next,
                    R.id.cl_contactWay, R.id.mLinContactInformation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_uploadLogo:
                //店铺logo
                showImageSourceDialog(logoRequestCode, logoPickType);
                break;
            case R.id.riv_zfbFront:
                //支付宝
                showImageSourceDialog(alipayRequestCode, alipayPickType);
                break;
            case R.id.riv_wxFront:
                //微信
                showImageSourceDialog(wxRequestCode, wxPickType);
                break;
            // Clearing alipayQrUri drops the Alipay channel from the next submit; the placeholder
            // image is restored and the close button hidden.
            case R.id.iv_closeZfb:
                //支付宝不用
                ivCloseZfb.setVisibility(View.GONE);
                alipayQrUri = null;
                rivZfbFront.setImageResource(R.mipmap.mall_zfb_front);
                break;
            // Clearing wxQrUri drops the WeChat channel from the next submit, in the same way as
            // for Alipay.
            case R.id.iv_closeWx:
                //微信不要
                ivCloseWx.setVisibility(View.GONE);
                wxQrUri = null;
                rivWxFront.setImageResource(R.mipmap.mall_wx_front);
                break;
            // Checks run in a fixed order and stop at the first failure with a toast: shop name,
            // logo, contact, bank-card consistency, at least one payment method, then the Alipay
            // name and account.
            case R.id.st_next:
                //跳转支付押金页面
                if (TextUtils.isEmpty(etShopName.getText().toString().trim())) {
                    PushToast.getInstance().show("", "店铺名称不能为空");
                    break;
                } else if (logoUri == null) {
                    PushToast.getInstance().show("", "店铺LOGO不能为空");
                    break;
                } else if (contactEventModel == null) {
                    PushToast.getInstance().show("", "请选择联系方式");
                    break;
                } else if (!stBankInformation.getText().toString().trim().equals("暂不选择")) {
                    //选择银行信息
                    if (!stBankInformation.getText().toString().equals("请选择开户行")
                            && (TextUtils.isEmpty(etBankAccountName.getText().toString().trim())
                            || TextUtils.isEmpty(etBankAccountNumber.getText().toString().trim()))) {
                        // The three bank branches reject any partial entry. If any one of the bank
                        // (text other than 请选择开户行), account name or account number is filled while
                        // another is missing, the toast shows. Example: bank chosen, name filled
                        // and number empty makes the first branch fire.
                        PushToast.getInstance().show("", "请完善银行卡信息");
                        break;
                    } else if (!TextUtils.isEmpty(etBankAccountName.getText().toString().trim())
                            && (stBankInformation.getText().toString().equals("请选择开户行")
                            || TextUtils.isEmpty(etBankAccountNumber.getText().toString().trim()))) {
                        PushToast.getInstance().show("", "请完善银行卡信息");
                        break;
                    } else if (!TextUtils.isEmpty(etBankAccountNumber.getText().toString().trim())
                            && (stBankInformation.getText().toString().equals("请选择开户行")
                            || TextUtils.isEmpty(etBankAccountName.getText().toString().trim()))) {
                        PushToast.getInstance().show("", "请完善银行卡信息");
                        break;
                    } else if (!stBankInformation.getText().toString().equals("请选择开户行")
                            && !TextUtils.isEmpty(etBankAccountName.getText().toString().trim())
                            && !TextUtils.isEmpty(etBankAccountNumber.getText().toString().trim())) {
                        // State 1 is set only when all three bank fields are filled; all three
                        // empty falls through to the else branch and leaves -1, meaning no bank
                        // card.
                        bankCardState = 1;//选择银行卡信息正确
                    } else {
                        bankCardState = -1;//不选银行卡信息
                    }
                } else {
                    bankCardState = -1;//不选银行卡信息
                }
                // At least one of the Alipay QR, the WeChat QR or a complete bank card must be
                // present; for example, a WeChat QR alone passes. After that, the Alipay name and
                // account text fields are required in every case.
                if (alipayQrUri == null && wxQrUri == null && bankCardState == -1) {
                    PushToast.getInstance().show("", "请至少选择一种完整的支付方式");
                    break;
                } else if (TextUtils.isEmpty(etAliPayName.getText().toString().trim())) {
                    PushToast.getInstance().show("", "请填写支付宝名称");
                    break;
                } else if (TextUtils.isEmpty(etAlipayAccount.getText().toString().trim())) {
                    PushToast.getInstance().show("", "请填写支付宝账号");
                    break;
                }
                confirmSubmit();
                break;
            case R.id.mLinContactInformation:
                //联系方式
                Intent intent = new Intent(this, ContactInformationActivity.class);
                // The current contact model is sent as the mContactEventModel extra; it is null
                // until a ContactEventModel has been received.
                intent.putExtra("mContactEventModel", contactEventModel);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.st_bankInformation:
                //银行卡
                PickerUtils.getInstance().showSingleOptionPicker("请选择银行", stBankInformation, StoreSmallInformationActivity.this, bankList, SelectorConstants.bankNames);
                break;
            // The StoreContactWayEvents handler below fills these rows. It only updates the
            // displayed text and never sets contactEventModel, which the submit check requires.
            case R.id.cl_contactWay:
                //点击联系方式
                ActivityUtils.startActivity(StoreContactWayActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Dashes are removed from the address before the typed detail is appended; for example,
     * "A-B-C" plus "No.5" shows "ABCNo.5". The explanation line becomes INVISIBLE and keeps its
     * space, while the three detail lines become visible.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void storeContactWayEvents(StoreContactWayEvents mStoreContactWayEvents) {
        stContactWayExplain.setVisibility(View.INVISIBLE);
        stContactWayName.setText(mStoreContactWayEvents.getName());
        stContactWayPhone.setText(mStoreContactWayEvents.getNumber());
        stContactWayAddress.setText(mStoreContactWayEvents.getAddress().replaceAll("-","") + mStoreContactWayEvents.getInputContent());
        stContactWayName.setVisibility(View.VISIBLE);
        stContactWayPhone.setVisibility(View.VISIBLE);
        stContactWayAddress.setVisibility(View.VISIBLE);
    }

    /**
     * 选择图片来源
     */
    private void showImageSourceDialog(int requestCode, int type) {
        // Option 0 starts the camera with the pick type (0, 1 or 2) as the request code, so the
        // small cases in onActivityResult handle the result. Option 1 opens the gallery with the
        // 2000-range code, but only when user_login_status is true; otherwise the login screen
        // opens.
        new android.support.v7.app.AlertDialog.Builder(StoreSmallInformationActivity.this)
                .setItems(new String[]{"拍摄", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                //相机
                                try {
                                    // The photo target is a timestamp-named .jpg in the external
                                    // cache dir. If getExternalCacheDir returns null, the
                                    // resulting exception is caught and the failure toast is
                                    // shown.
                                    String targetDir = getExternalCacheDir().getPath();
                                    DateFormat dateFormat = new DateFormat();
                                    String name = dateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                    capturePath = (targetDir + "/" + name);
                                    File targetFile = new File(capturePath);
                                    // captureUri is kept in a field because the camera writes to
                                    // it through EXTRA_OUTPUT and returns no image data;
                                    // onActivityResult reads it back.
                                    captureUri = FileProvider7.getUriForFile(StoreSmallInformationActivity.this, targetFile);
                                    Intent openCameraIntent = new Intent();
                                    openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                                    startActivityForResult(openCameraIntent, type);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PushToast.getInstance().show("", "操作失败，请重试");
                                }
                                break;
                            case 1:
                                if (SPUtils.getInstance().getBoolean("user_login_status")) {
                                    //相册
                                    ImageUtils.openImagePicker(StoreSmallInformationActivity.this, MimeType.ofImage(), requestCode, false, true, 1);
                                } else {
                                    ActivityUtils.startActivity(new Intent(StoreSmallInformationActivity.this, LoginActivity.class));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();
    }

    /**
     * Supplies the content layout resource for this screen.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_small_information;
    }
}
