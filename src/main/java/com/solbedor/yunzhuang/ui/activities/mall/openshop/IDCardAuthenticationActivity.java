/*
 * Collects photos of both sides of an ID card, uploads them and moves on to
 * CertificationSuccessActivity. Tapping an image offers the camera (request code 0 for the emblem
 * side, 1 for the portrait side) or the Matisse picker (requestSide, requestFront).
 * onActivityResult turns each outcome into sideUri or frontUri and shows a preview with a delete
 * button. Submitting needs both Uris, sends them as one multipart list and, on success, stores the
 * returned name and ID number for the next screen. A ContactEventModel received over EventBus
 * fills the contact summary.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.ContactEventModel;
import com.solbedor.yunzhuang.model.response.IdCardAuthInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.mode.ContactInformationActivity;
import com.solbedor.yunzhuang.util.FileProvider7;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * 入驻商户-身份认证
 */

public class IDCardAuthenticationActivity extends BaseNormalTitleActivity {
    @BindView(R.id.layoutDelete1)
    LinearLayout layoutDelete1;
    @BindView(R.id.layoutDelete2)
    LinearLayout layoutDelete2;
    @BindView(R.id.riv_idCardSide)
    RoundedImageView riv_idCardSide;
    @BindView(R.id.riv_idCardFront)
    RoundedImageView rivIdCardFront;
    @BindView(R.id.st_certification)
    SuperTextView stCertification;
    @BindView(R.id.mSTvContent)
    SuperTextView mSTvContent;
    @BindView(R.id.mLinContactInformation)
    LinearLayout mLinContactInformation;
    /**
     * Latest contact delivered to chargeStationMapRefreshEvent; null until the first event, and
     * handed to ContactInformationActivity when the contact row is tapped.
     */
    private ContactEventModel contactModel;


    private String sidePath;                                        //反面本地地址
    private String frontPath;                                       //正面本地地址
    /**
     * Assigned before the camera starts because the camera writes to this Uri and the returned
     * intent is not read; case 0 of onActivityResult copies it into sideUri.
     */
    private Uri cameraSideUri;                                      //上传照片照相后返回的Uri
    private Uri cameraFrontUri;                                     //上传照片照相后返回的Uri
    /**
     * Picker request codes; they differ from the camera codes 0 and 1, so onActivityResult can
     * tell all four launches apart.
     */
    private final int requestFront = 2000;
    private final int requestSide = 3000;

    /**
     * The Uris used for preview and upload; null means that side has no photo yet, which blocks
     * choosing the emblem side and submitting.
     */
    private Uri frontUri = null;
    private Uri sideUri = null;
    /**
     * Set to "2" in initData when the extra is missing or empty, and forwarded to
     * CertificationSuccessActivity after a successful upload.
     */
    private String shopType = "";

    /**
     * 接收联系人信息并显示在页面上
     *
     * @param logEventModel 联系人信息
     */
    @SuppressWarnings("Duplicates")
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)

    public void chargeStationMapRefreshEvent(ContactEventModel logEventModel) {
        // Runs on the main thread (ThreadMode.MAIN), so the view can be updated directly.
        contactModel = logEventModel;
        //分别对每个span进行设置
        SpannableString builder = new SpannableString(logEventModel.contactName + "   " + logEventModel.contactPhone + "\n" + logEventModel.contactCity + logEventModel.contactLocation);
        // The colour #666666 and the 14dp size below cover only indices 0 to contactName.length();
        // for a 3-character name that is 0..3, so the phone and address keep the view's default
        // style.
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        builder.setSpan(redColorSpan, 0, logEventModel.contactName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        builder.setSpan(absoluteSizeSpan, 0, logEventModel.contactName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSTvContent.setText(builder);
        // City plus location is also kept under open_shop_address so it remains available after
        // this screen closes.
        SPUtils.getInstance().put("open_shop_address", logEventModel.contactCity + logEventModel.contactLocation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed launches are ignored, so any earlier photo for that side stays
        // selected.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Camera result for the emblem side: the photo was written to cameraSideUri, which
                // becomes sideUri; data is not used.
                case 0:
                    try {
                        if (cameraSideUri != null) {
                            sideUri = cameraSideUri;
                        }
                        if (sideUri != null) {
                            layoutDelete2.setVisibility(View.VISIBLE);
                            ImageUtils.loadImageByType(this, sideUri.toString(), riv_idCardSide, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Camera result for the portrait side, handled like case 0.
                case 1:
                    try {
                        if (cameraFrontUri != null) {
                            frontUri = cameraFrontUri;
                        }
                        if (frontUri != null) {
                            layoutDelete1.setVisibility(View.VISIBLE);
                            ImageUtils.loadImageByType(this, frontUri.toString(), rivIdCardFront, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Picker result: the first selected Uri is resolved to a file path, wrapped in a
                // File and turned into a Uri by FileProvider7, the same call the camera path uses
                // for its output Uri.
                case requestFront:
                    try {
                        // If the conversion returns null, frontUri keeps its previous value; any
                        // exception in the chain is caught below and also leaves it unchanged.
                        if (FileProvider7.getUriForFile(this, new File(ImageUtils.getRealPathFromUri(this, Matisse.obtainResult(data).get(0)))) != null) {
                            frontUri = FileProvider7.getUriForFile(this, new File(ImageUtils.getRealPathFromUri(this, Matisse.obtainResult(data).get(0))));
                        }
                        if (frontUri != null) {
                            layoutDelete1.setVisibility(View.VISIBLE);
                            ImageUtils.loadImageByType(this, frontUri.toString(), rivIdCardFront, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Picker result for the emblem side, handled the same way as requestFront.
                case requestSide:
                    try {
                        if (FileProvider7.getUriForFile(this, new File(ImageUtils.getRealPathFromUri(this, Matisse.obtainResult(data).get(0)))) != null) {
                            sideUri = FileProvider7.getUriForFile(this, new File(ImageUtils.getRealPathFromUri(this, Matisse.obtainResult(data).get(0))));
                        }
                        if (sideUri != null) {
                            layoutDelete2.setVisibility(View.VISIBLE);
                            ImageUtils.loadImageByType(this, sideUri.toString(), riv_idCardSide, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so contact events arrive only while this
        // screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_idcard_authentication;
    }

    @SuppressWarnings("Duplicates")
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("身份认证", true);
        // getStringExtra gives null for a missing extra, and TextUtils.isEmpty treats null and ""
        // alike, so both fall back to "2".
        shopType = getIntent().getStringExtra("shopType");
        if (TextUtils.isEmpty(shopType)) {
            shopType = "2";
        }
        setTitleBold("身份认证", true);

    }


    /**
     * One handler for six views, dispatched on view ID; IDCardAuthenticationActivity_ViewBinding
     * attaches the click listeners that call it.
     */
    @OnClick({R.id.layoutDelete1, R.id.layoutDelete2, R.id.riv_idCardSide, R.id.riv_idCardFront, R.id.st_certification, R.id.mLinContactInformation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Deleting a side clears both its camera Uri and its chosen Uri, restores the
            // placeholder image and hides the delete button, so submission again reports that side
            // as missing.
            case R.id.layoutDelete1:
                cameraFrontUri = null;
                frontUri = null;
                rivIdCardFront.setImageResource(R.mipmap.shengfenzhengzhengmian);
                layoutDelete1.setVisibility(View.GONE);
                break;
            case R.id.layoutDelete2:
                cameraSideUri = null;
                sideUri = null;
                riv_idCardSide.setImageResource(R.mipmap.shengfenzhengfanmian);
                layoutDelete2.setVisibility(View.GONE);
                break;
            // The emblem side can be chosen only after the portrait side has a photo; otherwise a
            // toast asks for the portrait side first.
            case R.id.riv_idCardSide:
                if (frontUri == null) {
                    PushToast.getInstance().show("", "请先上传身份证人像面");
                } else {
                    new AlertDialog.Builder(this).setItems(new String[]{"拍摄", "从相册选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                // The camera output file goes in the external cache dir, named
                                // from the current time; because hh is the 12-hour field, 14:05:09
                                // ends the name in 020509.jpg.
                                case 0:
                                    try {
                                        // getExternalCacheDir() can return null when shared
                                        // storage is unavailable; the resulting exception is
                                        // caught below and shown as a retry toast.
                                        String storePath = getExternalCacheDir().getPath();
                                        DateFormat formatter = new DateFormat();
                                        String format = "yyyyMMddhhmmss";
                                        String fileName = formatter.format(format, Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                        sidePath = storePath + "/" + fileName;
                                        File pictureFile = new File(sidePath);
                                        cameraSideUri = FileProvider7.getUriForFile(IDCardAuthenticationActivity.this, pictureFile);
                                        Intent takePhoneIntent = new Intent();
                                        takePhoneIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // With EXTRA_OUTPUT the full photo is written to
                                        // cameraSideUri, and request code 0 routes the result to
                                        // the emblem slot.
                                        takePhoneIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraSideUri);
                                        startActivityForResult(takePhoneIntent, 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        PushToast.getInstance().show("", "操作失败，请重试");
                                    }
                                    break;
                                // Picking from the album is allowed only when user_login_status is
                                // true; otherwise the login screen opens and nothing is picked.
                                case 1:
                                    if (SPUtils.getInstance().getBoolean("user_login_status")) {
                                        // requestSide makes onActivityResult put the picked image
                                        // in the emblem slot.
                                        ImageUtils.openImagePicker(IDCardAuthenticationActivity.this, MimeType.ofImage(), requestSide, false, true, 1);
                                    } else {
                                        ActivityUtils.startActivity(new Intent(IDCardAuthenticationActivity.this, LoginActivity.class));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).create().show();
                }
                break;
            // The portrait side has no precondition; its camera and album paths mirror the emblem
            // side, using request codes 1 and requestFront.
            case R.id.riv_idCardFront:
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                try {
                                    String storePath = getExternalCacheDir().getPath();
                                    DateFormat formatter = new DateFormat();
                                    String format = "yyyyMMddhhmmss";
                                    String fileName = formatter.format(format, Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                    frontPath = storePath + "/" + fileName;
                                    File pictureFile = new File(frontPath);
                                    cameraFrontUri = FileProvider7.getUriForFile(IDCardAuthenticationActivity.this, pictureFile);
                                    Intent takePhoneIntent = new Intent();
                                    takePhoneIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                    takePhoneIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFrontUri);
                                    startActivityForResult(takePhoneIntent, 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PushToast.getInstance().show("", "操作失败，请重试");
                                }
                                break;
                            case 1:
                                if (SPUtils.getInstance().getBoolean("user_login_status")) {
                                    ImageUtils.openImagePicker(IDCardAuthenticationActivity.this, MimeType.ofImage(), requestFront, false, true, 1);
                                } else {
                                    ActivityUtils.startActivity(new Intent(IDCardAuthenticationActivity.this, LoginActivity.class));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();
                break;
            // The portrait side is checked first, so with neither photo present only the portrait
            // prompt appears.
            case R.id.st_certification:
                if (frontUri == null) {
                    PushToast.getInstance().show("", "请上传一张身份证人像面");
                } else if (sideUri == null) {
                    PushToast.getInstance().show("", "请上传一张身份证国徽面");
                } else {
                    uploadIdCards(frontUri, sideUri);
                }
                break;
            case R.id.mLinContactInformation:
                Intent intent2 = new Intent(this, ContactInformationActivity.class);
                intent2.putExtra("mContactEventModel", contactModel);
                ActivityUtils.startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Each Uri is mapped back to a File with UriUtils.uri2File and sent under the file's own name.
     * Both parts share the form name idCardPictureFileList, so they form one list-valued field
     * with the portrait side first.
     */
    private void uploadIdCards(Uri frontUri, Uri sideUri) {
        List<MultipartBody.Part> listIdCardFiles = new ArrayList<>();
        listIdCardFiles.clear();
        File file = UriUtils.uri2File(frontUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("idCardPictureFileList", FileUtils.getFileName(file), requestFile);
        File file2 = UriUtils.uri2File(sideUri);
        RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        MultipartBody.Part body2 = MultipartBody.Part.createFormData("idCardPictureFileList", FileUtils.getFileName(file2), requestFile2);
        listIdCardFiles.add(body);
        listIdCardFiles.add(body2);
        // The request runs on the io scheduler and results arrive on the main thread; token and
        // user_id are read from SPUtils at call time.
        HttpClient.Builder.createJava().uploadIdCardPictures(SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("user_id"), listIdCardFiles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver(this, "", true) {
            @Override
            public void onSuccess(Object res, String message) {
                try {
                    // The response arrives as a plain Object, so it is serialised back to JSON and
                    // parsed into IdCardAuthInfoBody; any exception while parsing or storing shows
                    // the retry toast instead of navigating.
                    String s = new Gson().toJson(res);
                    IdCardAuthInfoBody idCardAuthInfoBody = ParseUtils.parseObject(s, IdCardAuthInfoBody.class);
                    // CertificationSuccessActivity reads these two keys to show the name and ID
                    // number, so they must be written before it starts.
                    SPUtils.getInstance().put("user_real_name", idCardAuthInfoBody.getName());
                    SPUtils.getInstance().put("user_id_card", idCardAuthInfoBody.getIdCardNo());
                    SPUtils.getInstance().put("user_real_name_authentication", "1");
                    Intent intent = new Intent(IDCardAuthenticationActivity.this, CertificationSuccessActivity.class);
                    intent.putExtra("shopType", IDCardAuthenticationActivity.this.shopType);
                    ActivityUtils.startActivity(intent);
                    // Finishing removes the upload form, so Back from the success screen does not
                    // return to it.
                    IDCardAuthenticationActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    PushToast.getInstance().show("", "提交失败，请稍后重试");
                }
            }
        });
    }
}
