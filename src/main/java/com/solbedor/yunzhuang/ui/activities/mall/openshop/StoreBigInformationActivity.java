/*
 * Collects the details needed to open a shop and submits them: main category, shop name, a logo
 * and a business licence image taken by camera or picked from the gallery, and a contact entry.
 * Contact data arrives through EventBus handlers. Image results arrive in onActivityResult, which
 * fills logoUri and businessLicenseUri. The next button checks that every required value is
 * present before calling submitStoreInfo, which uploads everything as one multipart request. On a
 * 200 response it stores the new shop id, closes the open-shop screens with a FinishActivityEvent
 * and opens the collection account screen.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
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
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.StoreParam;
import com.solbedor.yunzhuang.model.events.ContactEventModel;
import com.solbedor.yunzhuang.model.events.FinishActivityEvent;
import com.solbedor.yunzhuang.model.events.StoreContactWayEvents;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.mode.ContactInformationActivity;
import com.solbedor.yunzhuang.ui.collection.AllpayCollectionAccountActivity;
import com.solbedor.yunzhuang.util.FileProvider7;
import com.solbedor.yunzhuang.util.ImageUtils;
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
 * 开店大信息
 */
public class StoreBigInformationActivity extends BaseNormalTitleActivity {

    /**
     * 相机和相册调用后返回requestCode
     */
    private final int logoPickRequestCode = 2000;
    /**
     * Each request code selects one branch in onActivityResult, so all four values must stay
     * distinct: 2000 and 2001 are the gallery picks, 1 and 2 are the camera shots.
     */
    private final int licensePickRequestCode = 2001;
    private final int cameraLicenseRequestCode = 1;
    private final int cameraLogoRequestCode = 2;

    /**
     * Set by either the gallery branch or the camera branch of onActivityResult; a later pick or
     * shot replaces the earlier one, and a null value blocks submission.
     */
    private Uri logoUri = null;//logoUri（相机或相册）
    /**
     * Shared by both camera flows: it is set just before the camera is launched, and the request
     * code that comes back decides whether it becomes the logo Uri or the licence Uri.
     */
    private Uri cameraUri;//相机
    private Uri businessLicenseUri = null;//营业执照Uri（相机或相册）

    @BindView(R.id.st_userName)
    SuperTextView stUserName;
    @BindView(R.id.st_userNumber)
    SuperTextView stUserNumber;
    @BindView(R.id.et_mainCategories)
    EditText etMainCategories;
    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.st_contactWayName)
    SuperTextView stContactWayName;
    @BindView(R.id.st_contactWayPhone)
    SuperTextView stContactWayPhone;
    @BindView(R.id.st_contactWayExplain)
    SuperTextView stContactWayExplain;
    @BindView(R.id.st_contactWayAddress)
    SuperTextView stContactWayAddress;
    @BindView(R.id.cl_contactWay)
    ConstraintLayout clContactWay;
    @BindView(R.id.mSTvContent)
    SuperTextView mSTvContent;//联系信息客户姓名地址
    @BindView(R.id.et_whrchat)
    EditText etWhrchat;
    @BindView(R.id.st_next)
    SuperTextView stNext;
    @BindView(R.id.iv_uploadBusinessLicense)
    RoundedImageView ivUploadBusinessLicense;
    @BindView(R.id.iv_uploadLogo)
    RoundedImageView ivUploadLogo;
    @BindView(R.id.mLinContactInformation)
    LinearLayout mLinContactInformation;//联系信息
    @BindView(R.id.et_alipay_no)
    EditText etAlipayNo;
    @BindView(R.id.et_mchId)
    EditText etMchId;
    @BindView(R.id.et_mchkey)
    EditText etMchkey;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.et_privatekey)
    EditText etPrivatekey;
    @BindView(R.id.et_publickey)
    EditText etPublickey;

    /**
     * Filled only by chargeStationMapRefreshEvent and still null until a contact has been chosen;
     * submitStoreInfo reads its name, phone, city and location.
     */
    private ContactEventModel contactModel;

    /**
     * Full path of the file the camera writes to: the external cache directory plus a name built
     * from the current time.
     */
    private String imagePath;//拍照存储的路径
    private List<StoreParam> wechatStoreParamList=null;
    private StoreParam wechatStoreParam;
    private StoreParam.payParams wechatPayParams;
    private StoreParam alipayStoreParam;
    private StoreParam.payParams alipayPayParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so the Subscribe handlers below receive events while the activity lives;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this);
        initPayParams();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reads logoUri, businessLicenseUri and contactModel without null checks, so it relies on the
     * checks in the st_next branch of onViewClicked having passed first.
     */
    private void submitStoreInfo() {

        List<MultipartBody.Part> filePart = new ArrayList<>();
        // Both images are held as Uris from FileProvider7, whether they came from the gallery or
        // the camera, and are turned back into Files here so OkHttp can stream their content.
        File file = UriUtils.uri2File(logoUri);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part shopLogoFile = MultipartBody.Part.createFormData("shopLogoFile", FileUtils.getFileName(file), fileBody);

        File file1 = UriUtils.uri2File(businessLicenseUri);
        RequestBody fileBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        MultipartBody.Part businessLicenceFile = MultipartBody.Part.createFormData(" businessLicenceFile", FileUtils.getFileName(file1), fileBody1);

        filePart.add(shopLogoFile);
        filePart.add(businessLicenceFile);

        if (filePart.size() == 0) {
            PushToast.getInstance().show("", "没有找到该图片路径");
            return;
        }

        // The token and user id come from SPUtils, as do the coordinates and district code. The
        // address string, city plus location, is passed twice: once as the contact address and
        // once as the shop address.
        HttpClient.Builder.createJava().openShop(SPUtils.getInstance().getString("token"),
                etShopName.getText().toString(),
                filePart,
                contactModel.contactName,
                contactModel.contactCity + contactModel.contactLocation,
                contactModel.contactPhone,
                SPUtils.getInstance().getString("user_id"),
                etMainCategories.getText().toString(),
                SPUtils.getInstance().getString("open_shop_longitude"),
                SPUtils.getInstance().getString("open_shop_latitude"),
                contactModel.contactCity + contactModel .contactLocation,
                SPUtils.getInstance().getString("open_shop_districtcode"))

                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseInfo<String>>() {
                            @Override
                            public void onSubscribe(Disposable s) {
                                // Disabling the next button for the duration of the request keeps
                                // repeated taps from sending the shop a second time.
                                showLoading();
                                stNext.setEnabled(false);
                            }

                            @Override
                            public void onNext(BaseInfo<String> model) {
                                try {
                                    hideLoading();
                                    // Only code 200 counts as success; for any other code the
                                    // server's message is shown and the user stays on this screen.
                                    if (model.getCode() == 200) {
                                        // 设置新开店铺
                                        SPUtils.getInstance().put("user_new_shop_id", model.getData());
                                        // The event reaches every registered subscriber, this
                                        // activity included, so the other open-shop screens close
                                        // along with this one.
                                        EventBus.getDefault().post(new FinishActivityEvent());
                                        finish();
                                        ActivityUtils.startActivity(new Intent(StoreBigInformationActivity.this, AllpayCollectionAccountActivity.class));

                                    } else {
                                        PushToast.getInstance().show("", model.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The button is enabled again so the user can retry after a
                                // network or parsing failure.
                                hideLoading();
                                stNext.setEnabled(true);
                                PushToast.getInstance().show("", "提交失败，请稍后重试");
                            }

                            @Override
                            public void onComplete() {
                                // The button is enabled again here because onNext handles the
                                // response body but does not restore the button.
                                hideLoading();
                                stNext.setEnabled(true);
                            }
                        });
    }

    /**
     * Builds one StoreParam for each payment channel. Each holds a channel code, a pay type code
     * and its credentials serialized to a JSON string by fastjson and stored through setParams.
     */
    private void initPayParams(){
        wechatStoreParamList = new ArrayList<>();

        alipayStoreParam = new StoreParam();
        alipayStoreParam.setPayChannelCode("ALIPAY");//ALIPAY,WEIXIN
        alipayStoreParam.setPayTypeCode("ALIPAY_MOBILE");//ALIPAY_MOBILE,WX_APP
        alipayPayParams = new StoreParam.payParams();
        alipayPayParams.appid="YOUR_ALIPAY_APP_ID";

        alipayPayParams.setAlipay_public_key("YOUR_ALIPAY_PUBLIC_KEY");
        alipayPayParams.setPrivate_key("YOUR_ALIPAY_PRIVATE_KEY");
        alipayStoreParam.setParams(JSON.toJSONString(alipayPayParams));

        wechatStoreParam = new StoreParam();
        wechatStoreParam.setPayChannelCode("WEIXIN");//ALIPAY,WEIXIN
        wechatStoreParam.setPayTypeCode("WX_APP");//ALIPAY_MOBILE,WX_APP
        wechatPayParams = new StoreParam.payParams();

        wechatPayParams.setAppId("YOUR_WECHAT_APP_ID");
        wechatPayParams.setMchId("YOUR_WECHAT_MCH_ID");
        wechatPayParams.setMchKey("YOUR_WECHAT_MCH_KEY");
        wechatStoreParam.setParams(JSON.toJSONString(wechatPayParams));

    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void chargeStationMapRefreshEvent(ContactEventModel contactEventModel) {
        contactModel = contactEventModel;
        SpannableString spannableString = new SpannableString(contactEventModel.contactName + "   " + contactEventModel.contactPhone + "\n" + contactEventModel.contactCity + contactEventModel.contactLocation);

        // Only the first contactName.length() characters, the name itself, get the grey colour and
        // the 14dp size. For a two-character name the span covers indexes 0 to 2, and the phone
        // and address keep the view's default style.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, contactEventModel.contactName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        // The second argument true makes the size count in density-independent pixels, not raw
        // pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, contactEventModel.contactName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小

        mSTvContent.setText(spannableString);
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(FinishActivityEvent finishActivityEvent) {
        // Posted by submitStoreInfo after a successful submission, so this screen and any other
        // subscriber close together.
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled camera or picker results are ignored, which leaves the previously chosen image
        // in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case logoPickRequestCode:
                    // The picker is opened with a limit of one image, so only the first result is
                    // read.
                    List<Uri> uriLogoList = Matisse.obtainResult(data);
                    String filePathLogo = ImageUtils.getRealPathFromUri(this, uriLogoList.get(0));
                    // The picker's content Uri is resolved to a real path and wrapped again
                    // through FileProvider7, so both gallery branches end up with the same kind of
                    // Uri as the camera branches.
                    logoUri = FileProvider7.getUriForFile(StoreBigInformationActivity.this, new File(filePathLogo));
                    if (logoUri != null)
                        ImageUtils.loadImageByType(this, logoUri.toString(), ivUploadLogo, 1);
                    break;
                case licensePickRequestCode:
                    List<Uri> uriPositiveList = Matisse.obtainResult(data);
                    String filePathPositive = ImageUtils.getRealPathFromUri(this, uriPositiveList.get(0));
                    businessLicenseUri = FileProvider7.getUriForFile(StoreBigInformationActivity.this, new File(filePathPositive));
                    if (businessLicenseUri != null) {
                        ImageUtils.loadImageByType(this, businessLicenseUri.toString(), ivUploadBusinessLicense, 1);
                    }
                    break;
                case cameraLicenseRequestCode:
                    try {
                        // cameraUri was assigned before the camera launched; here only the Uri is
                        // copied into the licence field.
                        if (null != cameraUri) {
                            businessLicenseUri = cameraUri;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case cameraLogoRequestCode:
                    try {
                        if (null != cameraUri) {
                            logoUri = cameraUri;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One handler covers all five clickable views, and the view id decides the branch.
     */
    @OnClick({R.id.cl_contactWay, R.id.iv_uploadBusinessLicense, R.id.mLinContactInformation, R.id.st_next, R.id.iv_uploadLogo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_contactWay:
                ActivityUtils.startActivity(StoreContactWayActivity.class);
                break;
            case R.id.iv_uploadBusinessLicense:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 is the camera and item 1 is the gallery, matching the
                                // order of the two labels in the array.
                                if (which == 0) {
                                    try {
                                        String dir = StoreBigInformationActivity.this.getExternalCacheDir().getPath();
                                        DateFormat df = new DateFormat();
                                        // The file name is the current time down to the second
                                        // followed by ".jpg", so two shots taken within the same
                                        // second share a file name.
                                        String tem = df.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                        imagePath = dir + "/" + tem;

                                        File cameraFile = new File(imagePath);
                                        cameraUri = FileProvider7.getUriForFile(StoreBigInformationActivity.this, cameraFile);
                                        Intent intent = new Intent();
                                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // EXTRA_OUTPUT makes the camera write the full image to
                                        // cameraFile. The result Intent is therefore not read in
                                        // the camera branches of onActivityResult.
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                                        startActivityForResult(intent, cameraLicenseRequestCode);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        PushToast.getInstance().show("", "操作失败，请重试");
                                    }
                                } else if (which == 1) {
                                    // Only the gallery option checks the stored login flag;
                                    // without it the user is sent to LoginActivity and nothing is
                                    // picked.
                                    if (SPUtils.getInstance().getBoolean("user_login_status")) {
                                        ImageUtils.openImagePicker(StoreBigInformationActivity.this, MimeType.ofImage(), licensePickRequestCode, false, true, 1);
                                    } else {
                                        ActivityUtils.startActivity(new Intent(StoreBigInformationActivity.this, LoginActivity.class));
                                    }
                                }
                            }
                        })
                        .create().show();
                break;
            case R.id.iv_uploadLogo:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍摄", "从相册选择"}, (dialog, which) -> {
                            if (which == 0) {
                                try {
                                    String dir = StoreBigInformationActivity.this.getExternalCacheDir().getPath();
                                    DateFormat df = new DateFormat();
                                    String tem = df.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                    imagePath = dir + "/" + tem;

                                    File cameraFile = new File(imagePath);
                                    cameraUri = FileProvider7.getUriForFile(StoreBigInformationActivity.this, cameraFile);
                                    Intent intent = new Intent();
                                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                                    startActivityForResult(intent, cameraLogoRequestCode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PushToast.getInstance().show("", "操作失败，请重试");
                                }

                            } else if (which == 1) {
                                if (SPUtils.getInstance().getBoolean("user_login_status")) {
                                    ImageUtils.openImagePicker(StoreBigInformationActivity.this, MimeType.ofImage(), logoPickRequestCode, false, true, 1);
                                } else {
                                    ActivityUtils.startActivity(new Intent(StoreBigInformationActivity.this, LoginActivity.class));
                                }
                            }
                        }).create().show();
                break;
            case R.id.mLinContactInformation:
                Intent intent = new Intent(this, ContactInformationActivity.class);
                // contactModel may still be null here if no contact has been chosen yet.
                intent.putExtra("mContactEventModel", contactModel);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.st_next:
                // The checks run in order, and the first failure shows a toast and stops. Text is
                // trimmed first, so a value made only of spaces counts as empty.
                if (TextUtils.isEmpty(etMainCategories.getText().toString().trim())) {
                    PushToast.getInstance().show("", "主营类目不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etShopName.getText().toString().trim())) {
                    PushToast.getInstance().show("", "店铺名称不能为空");
                    return;
                }
                if (null == logoUri) {
                    PushToast.getInstance().show("", "店铺LOGO不能为空");
                    return;
                }

                if (null == businessLicenseUri) {
                    PushToast.getInstance().show("", "营业执照不能为空");
                    return;
                }
                // This check guarantees submitStoreInfo never reads fields of a missing contact.
                if (null == contactModel) {
                    PushToast.getInstance().show("", "请选择联系方式");
                    return;
                }
                // 提交后台，创建店铺
                submitStoreInfo();
                break;
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void storeContactWayEvents(StoreContactWayEvents storeContactWayEvents) {
        stContactWayExplain.setVisibility(View.INVISIBLE);
        stContactWayName.setText(storeContactWayEvents.getName());
        stContactWayPhone.setText(storeContactWayEvents.getNumber());
        stContactWayAddress.setText(storeContactWayEvents.getAddress().replaceAll("-","") + storeContactWayEvents.getInputContent());
        stContactWayName.setVisibility(View.VISIBLE);
        stContactWayPhone.setVisibility(View.VISIBLE);
        stContactWayAddress.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Views are bound here, so the bound fields may only be used after this call.
        ButterKnife.bind(this);
        setTitleBold("店铺信息", true);
        // Name and id-card number are read from SPUtils under fixed keys; a key that was never
        // stored yields the SPUtils default string.
        stUserName.setText(SPUtils.getInstance().getString("user_real_name"));
        stUserNumber.setText(SPUtils.getInstance().getString("user_id_card"));

    }

    @Override
    protected int getContentLayoutId() {
        // The layout supplied to the base class; it must contain every view id used by the
        // BindView fields and the OnClick list.
        return R.layout.activity_store_big_information;
    }

}
