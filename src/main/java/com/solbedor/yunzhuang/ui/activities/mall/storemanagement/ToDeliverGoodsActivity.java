/*
 * Shows a shop order that is waiting to be shipped and submits the merchant's shipping record for
 * it, optionally with a recorded video. initData binds the views, builds a location client and
 * sets up the map, item list, player and picker callback. It then starts two requests at once: the
 * order detail fills the consignee fields and the list, and the courier list fills the names the
 * courier picker offers. Picker choices set deliveryType and the courier fields, location fixes
 * are saved through SPUtils, and a recording event sets videoPath. submitDelivery then checks
 * these fields and sends either a plain or a multipart request; the lifecycle methods forward to
 * the map view, video player and location client.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.coorchice.library.SuperTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ToDeliverGoodsAdapter;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.SelectorConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.PickSingleBean;
import com.solbedor.yunzhuang.model.events.ToDeliverGoodsEvent;
import com.solbedor.yunzhuang.model.response.QueryExpressListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryOrderDetailInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogShootVideoActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.player.MallCustomPlayerView;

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
 * Registers itself as the AMap location listener in initData, so onLocationChanged receives the
 * fixes that the client started in onResume produces.
 */
public class ToDeliverGoodsActivity extends BaseNormalTitleActivity implements AMapLocationListener {

    @BindView(R.id.rv_toDeliverGoods)
    RecyclerView rvToDeliverGoods;
    @BindView(R.id.st_consignee)
    SuperTextView stConsignee;
    @BindView(R.id.st_contacts)
    SuperTextView stContacts;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.st_orderNo)
    SuperTextView stOrderNo;
    @BindView(R.id.st_selectDelivery)
    SuperTextView stSelectDelivery;
    @BindView(R.id.st_selectExpress)
    SuperTextView stSelectExpress;
    @BindView(R.id.st_courierNumber)
    EditText stCourierNumber;
    @BindView(R.id.st_copy)
    SuperTextView stCopy;
    @BindView(R.id.st_locationAddress)
    SuperTextView stLocationAddress;
    @BindView(R.id.st_sure)
    SuperTextView stSure;
    //定位控件
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.cl_recordComplete)
    ConstraintLayout clRecordComplete;
    @BindView(R.id.ll_selectDelivery)
    LinearLayout llSelectDelivery;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_orderNo)
    LinearLayout llOrderNo;
    @BindView(R.id.cl_recordLayout)
    ConstraintLayout clRecordLayout;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.mcp_player)
    MallCustomPlayerView videoPlayer;
    @BindView(R.id.iv_recordVideo)
    ImageView ivRecordVideo;
    @BindView(R.id.cl_bottomMainLayout)
    ConstraintLayout clBottomMainLayout;
    @BindView(R.id.ll_selectExpress)
    LinearLayout llSelectExpress;

    /**
     * Obtained from mMapView only after MapView.onCreate in setUpViews; it is used for camera
     * moves and UI settings.
     */
    private AMap aMap;
    private AMapLocationClient locationClient;
    /**
     * Stays null until the first successful fix; toDeliverGoodsEvent moves the camera only when it
     * is set.
     */
    private LatLng currentLatLng;
    private AMapLocationClientOption locationClientOption;

    private ToDeliverGoodsAdapter deliverGoodsAdapter;
    private ArrayList<PickSingleBean> deliveryTypeList = new ArrayList<>();
    private String orderId;
    /**
     * Replaced by the server data on a successful detail query; until then it is an empty body.
     */
    private QueryOrderDetailInfoBody orderDetail = new QueryOrderDetailInfoBody();
    /**
     * Kept in the server's order so that a picked name can be matched back to its code and id in
     * the picker callback.
     */
    private List<QueryExpressListInfoBody> expressList = new ArrayList<>();
    private List<String> expressNameList = new ArrayList<>();
    /**
     * Null until the courier list query succeeds; it is the option array handed to the courier
     * picker.
     */
    private String[] expressNames;
    private String expressName;
    private String expressCode;
    private String expressId;
    /**
     * "-1" means nothing chosen yet, "1" means a courier with a tracking number and "2" means no
     * logistics; submitDelivery branches on these three strings.
     */
    private String deliveryType = "-1";
    private String courierNumber;


    @OnClick({R.id.iv_recordVideo, R.id.st_copy, R.id.st_selectDelivery, R.id.st_selectExpress, R.id.st_sure, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳转录制视频
            case R.id.iv_recordVideo:
                Intent intent = new Intent(ToDeliverGoodsActivity.this, VlogShootVideoActivity.class);
                // This screen picks up a recording only through toDeliverGoodsEvent, which sets
                // videoPath; the extra names this delivery flow to the recording screen.
                intent.putExtra("RecordVideoType", "ToDeliverGoods");
                ActivityUtils.startActivity(intent);
                break;
            //复制
            case R.id.st_copy:
                String consignee = stConsignee.getText().toString();
                String contacts = stContacts.getText().toString();
                String address = stAddress.getText().toString();
                String orderNo = stOrderNo.getText().toString();
                // The four text views already hold their label prefixes from the detail query, so
                // the clipboard gets four lines such as the consignee label with name, then phone,
                // address and order number, each ending in a newline.
                Utils.copyToClipboard(ToDeliverGoodsActivity.this, consignee + "\n" + contacts + "\n" + address + "\n" + orderNo + "\n");
                PushToast.getInstance().show("", "复制成功");
                break;
            //选择配送
            case R.id.st_selectDelivery:
                try {
                    // The title "选择配送" must match the case in the picker callback in setUpViews,
                    // which is how the choice reaches deliveryType; the options come from
                    // SelectorConstants.logisticsTypes.
                    PickerUtils
                            .getInstance()
                            .showSingleOptionPicker("选择配送",
                                    stSelectDelivery, ToDeliverGoodsActivity.this,
                                    deliveryTypeList, SelectorConstants.logisticsTypes
                            );
                } catch (Exception e) {
                    // A picker failure is only printed, so the screen stays open and deliveryType
                    // keeps its previous value.
                    e.printStackTrace();
                }
                break;
            //选择快递
            case R.id.st_selectExpress:
                try {
                    // expressNames is still null if the courier list has not returned or failed;
                    // the chosen name is resolved to code and id by the "选择快递" case in setUpViews.
                    PickerUtils
                            .getInstance()
                            .showSingleOptionPicker("选择快递",
                                    stSelectExpress, ToDeliverGoodsActivity.this,
                                    deliveryTypeList, expressNames
                            );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //确定
            case R.id.st_sure:
                submitDelivery();
                break;
            default:
                break;
        }
    }

    //自定义事件  录制完视频之后更新界面
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void toDeliverGoodsEvent(ToDeliverGoodsEvent event) {
        //移动摄像头 更新定位显示
        if (currentLatLng != null) {
            // Zoom level 13 centred on the last fix; with no fix yet the camera is left where it
            // was.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 13f));
        }
        //显示出录制完的界面
        clRecordLayout.setVisibility(View.GONE);
        // Swaps the record prompt for the finished-recording panel and shows the card holding the
        // player.
        clRecordComplete.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        //显示视频
        videoPath = event.getVlogPath();
        // The thumbnail is loaded from the video path itself. Setting videoPath just above is what
        // makes submitDelivery choose the upload-with-file request.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayImage(this, videoPath, imageView);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setUp(videoPath, true,"");

    }

    /**
     * Null until a recording event arrives; each new event overwrites it, so only the latest
     * recording is uploaded.
     */
    private String videoPath;

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before the activity is torn down by the normal back
        // handling.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens on every creation and is paired with the unregister in onDestroy;
        // EventBus rejects a second registration of the same subscriber.
        super.onCreate(savedInstanceState);
        //注册 监听自定事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // The map view must receive onDestroy to free its resources, matching the onCreate
            // call made in setUpViews.
            mMapView.onDestroy();
        }
        // Releases every player managed by GSYVideoManager, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
        //移除该监听
        EventBus.getDefault().unregister(this);
        if (null != locationClient) {
            // The client is nulled after destruction so the null checks in onPause and onResume
            // skip it from then on.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // If the player was in window fullscreen, this call leaves fullscreen and back
                // does nothing more; otherwise the activity finishes. In both cases true is
                // returned so the back key is consumed here.
                if (GSYVideoManager.backFromWindowFull(this)) {
                    // 已退出全屏播放
                } else {
                    finish();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    //定位的回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 is a successful fix; failed or null results are ignored and the
        // previously saved coordinates stay in place.
        if (null != amapLocation && amapLocation.getErrorCode() == 0) {

            amapLocation.getLocationType();
            double latitude = amapLocation.getLatitude();
            double longitude = amapLocation.getLongitude();
            String address = amapLocation.getAddress();
            // When the application's enabled flag is off, the fix is also stored under the
            // "_switch" keys, in addition to the normal keys below.
            if (!MainApplication.getInstance().enabled) {
                SPUtils.getInstance().put("latitude_switch", latitude + "");
                SPUtils.getInstance().put("longitude_switch", longitude + "");
            }
            // Coordinates are stored as strings. submitDelivery reads these stored values rather
            // than currentLatLng, so it sends whatever was saved last.
            SPUtils.getInstance().put("latitude", latitude + "");
            SPUtils.getInstance().put("longitude", longitude + "");
            SPUtils.getInstance().put("location_address", address);
            //定位成功
            currentLatLng = new LatLng(latitude, longitude);
            stLocationAddress.setText(SPUtils.getInstance().getString("location_address"));
            stLocationAddress.setText(address);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        // Pauses playback so the video does not keep running while the screen is hidden.
        videoPlayer.onVideoPause();
        //暂停定位
        if (null != locationClient) {
            // Stops location updates while paused; onResume starts them again.
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }

        // Resumes the player paused in onPause.
        videoPlayer.onVideoResume();
        if (null != locationClient) {
            // initData only creates the client; location updates are started here and stopped
            // again in onPause.
            locationClient.startLocation();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // The saved map state comes back as the bundle that setUpViews passes to
            // mMapView.onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }

    //发货  需要判断不同的类型 传递参数不同
    private void submitDelivery() {
        // Requires both a chosen type and non-blank picker text; deliveryType stays "-1" until the
        // delivery picker reports a choice.
        if (deliveryType.equals("-1") || TextUtils.isEmpty(stSelectDelivery.getText().toString().trim())) {
            PushToast.getInstance().show("", "请选择配送方式");
            return;
        }
        // The courier case checks the picked courier by its text only. expressCode, expressId and
        // expressName were already set when the picker callback matched the name.
        if (deliveryType.equals("1")) {
            if (TextUtils.isEmpty(stSelectExpress.getText().toString().trim())) {
                PushToast.getInstance().show("", "请选择快递方式");
                return;
            }
            if (TextUtils.isEmpty(stCourierNumber.getText().toString().trim())) {
                PushToast.getInstance().show("", "请填写快递单号");
                return;
            }
            // Trimmed, so a number entered with surrounding spaces is sent without them.
            courierNumber = stCourierNumber.getText().toString().trim();

        }
        if (deliveryType.equals("2")) {
            // For no logistics, every courier field is cleared. If the merchant first picked a
            // courier and then switched to "无需物流", nulls are sent instead of the earlier choice.
            expressCode = null;
            expressId = null;
            expressName = null;
            courierNumber = null;
        }

        //存在视频发货需要执行的步骤
        if (videoPath != null) {
            // A video exists only after a recording event, so this branch attaches the file;
            // otherwise the same fields are sent without a file part.
            File file = FileUtils.getFileByPath(videoPath);//要上传的视频文件
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file goes in the multipart field "videoFile" under its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("videoFile", FileUtils.getFileName(file), requestFile);
            // The argument order (token, courier code, id, name, latitude, longitude, order id,
            // type, shop id, tracking number, file) must match the HttpClient method signature.
            HttpClient.Builder.createRelease()
                    .createShopShippingWithFile(
                            SPUtils.getInstance().getString("token"),
                            expressCode, expressId, expressName,
                            SPUtils.getInstance().getString("latitude"),
                            SPUtils.getInstance().getString("longitude"),
                            orderId, deliveryType,
                            SPUtils.getInstance().getString("user_shop_id"),
                            courierNumber,
                            part
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                            // The confirm button is disabled for the duration of the request to
                            // block repeat submissions; onError and onComplete enable it again.
                            stSure.setEnabled(false);
                        }

                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onNext(BaseInfo baseInfo) {
                            hideLoading();
                            // A code of 200 is success: the server message is shown, a plain
                            // String event announces the shipment, and the screen closes. Any
                            // other code only shows the server message.
                            if (baseInfo.getCode() == 200) {
                                PushToast.getInstance().show("", baseInfo.getMsg());
                                // Posted as a String, so it reaches subscribers that accept String
                                // events.
                                EventBus.getDefault().post("商户发货商品成功");
                                finish();
                            } else {
                                PushToast.getInstance().show("", baseInfo.getMsg());

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            stSure.setEnabled(true);
                            PushToast.getInstance().show("", "提交失败，请稍后重试");
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                            stSure.setEnabled(true);
                        }
                    });
        } else {
            // The no-video branch sends the same parameters in the same order as the upload
            // branch, just without the file part.
            HttpClient.Builder.createRelease()
                    .createShopShipping(
                            SPUtils.getInstance().getString("token"),
                            expressCode, expressId, expressName,
                            SPUtils.getInstance().getString("latitude"),
                            SPUtils.getInstance().getString("longitude"),
                            orderId, deliveryType,
                            SPUtils.getInstance().getString("user_shop_id"),
                            courierNumber
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                            // Same guard as the upload branch: disabled here, and re-enabled on
                            // error or completion.
                            stSure.setEnabled(false);
                        }

                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onNext(BaseInfo baseInfo) {
                            hideLoading();
                            // Success handling matches the upload branch: a toast, the String
                            // event and finish; other codes only show the message.
                            if (baseInfo.getCode() == 200) {
                                PushToast.getInstance().show("", baseInfo.getMsg());
                                EventBus.getDefault().post("商户发货商品成功");
                                finish();
                            } else {
                                PushToast.getInstance().show("", baseInfo.getMsg());

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            stSure.setEnabled(true);
                            PushToast.getInstance().show("", "提交失败，请稍后重试");
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                            stSure.setEnabled(true);
                        }
                    });
        }


    }

    //获取订单信息和快递列表
    private void loadOrderAndExpressList() {
        //获取订单信息
        HttpClient.Builder.createRelease().queryShopOrderDetail(
                SPUtils.getInstance().getString("token"),
                JsonUtils.mallShopIdOnlyBody(SPUtils.getInstance().getString("user_shop_id"), orderId)
        ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseInfo<QueryOrderDetailInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to the base activity, unlike those of the
                        // shipping requests.
                        addDisposable(d);
                        // Only the detail query shows the loading indicator; the courier list
                        // query runs at the same time without one.
                        showLoading();
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(BaseInfo<QueryOrderDetailInfoBody> baseInfo) {
                        hideLoading();
                        if (baseInfo.getCode() == 200) {
                            // The detail request and the courier list request run at the same
                            // time, and either may finish first.
                            orderDetail = baseInfo.getData();
                            List<DeliverOrderItemListEntityModel> orderItemList = baseInfo.getData().getOrderItemList();
                            // The adapter was created with no data in setUpViews; this is where
                            // the order's items appear.
                            deliverGoodsAdapter.setNewData(orderItemList);
                            stConsignee.setText("收货人:" + orderDetail.getConsigneeName());
                            stContacts.setText(orderDetail.getConsigneeMobile());
                            // The province, city, district and street are joined with no
                            // separators after the label, giving for example the label followed by
                            // province+city+district+street as one string.
                            stAddress.setText("收货地址:" + orderDetail.getConsigneeProvinceName() + orderDetail.getConsigneeCityName()
                                    + orderDetail.getConsigneeDistrictName() + orderDetail.getConsigneeAddress());
                            // When the code is not 200, none of the consignee fields or list items
                            // are changed.
                            stOrderNo.setText("订单编号：" + orderDetail.getOrderNo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                });

//根据状态查找快递信息列表
        HttpClient.Builder.createRelease().queryExpressList(
                SPUtils.getInstance().getString("token"),
                JsonUtils.mallStatusBody("1")
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseInfo<List<QueryExpressListInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(BaseInfo<List<QueryExpressListInfoBody>> baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            // This replaces the list the picker callback searches, so matching
                            // always uses the latest response.
                            expressList = baseInfo.getData();
                            if (expressNameList.size()>0){
                                // The names are cleared before rebuilding so that a repeated load
                                // does not append duplicates.
                                expressNameList.clear();
                            }
                            for(int i=0 ;i<expressList.size();i++){
                                expressNameList.add(expressList.get(i).getExpressName());
                            }
                            // The array keeps the same order as expressList; for example, three
                            // couriers give a three-element array at indexes 0 to 2.
                            expressNames = expressNameList.toArray(new String[expressNameList.size()]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures and completion of this query are left to the base activity's
                        // shared handlers.
                        onRequestError();
                    }

                    @Override
                    public void onComplete() {
                        onRequestComplete();

                    }
                });
    }

    //初始化视图
    private void setUpViews(Bundle savedInstanceState) {
        //显示定位
        mMapView.onCreate(savedInstanceState);
        // The map is fetched only after MapView.onCreate has run on the line above with the saved
        // state, and it is fetched only once.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MapUtils.setupMap(mMapView, aMap);

        //自定义recycle
        rvToDeliverGoods.setLayoutManager(new LinearLayoutManager(ToDeliverGoodsActivity.this));
        // Created with no data; the order detail response fills it later through setNewData.
        deliverGoodsAdapter = new ToDeliverGoodsAdapter(R.layout.mall_to_deliver_goods_item_layout, null);
        rvToDeliverGoods.setAdapter(deliverGoodsAdapter);
        //相关地图设置
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        // Only the scale control stays visible; the location, zoom and compass controls are turned
        // off.
        uiSettings.setScaleControlsEnabled(true);
        //隐藏logo
        int screenHeight = ScreenUtils.getScreenHeight();
        // The margin scales with the screen height; for example, a 1920 px screen gives 1920 /
        // 45.54 ≈ 42.16, truncated to 42, and the margin is set to -42.
        int logoMarginBottomValue = (int) (screenHeight / 45.54);
        uiSettings.setLogoBottomMargin(-logoMarginBottomValue);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The title and back button are hidden while the fullscreen button is shown.
        videoPlayer.setIsTouchWiget(true);
        //全屏展示
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(this, false, true));
        // The callback routes each choice by the picker title given in onViewClicked, so those
        // title strings and these case labels must stay identical.
        new PickerUtils().setCallBack(new PickerCallBack() {
            @Override
            public void onSelected(String title, String msg) {
                switch (title) {
                    case "选择配送":
                        // Only the exact option "无需物流" selects type "2" and hides the courier and
                        // tracking-number rows; any other option selects "1" and shows them.
                        if (msg.equals("无需物流")){
                            llSelectExpress.setVisibility(View.GONE);
                            llOrderNo.setVisibility(View.GONE);
                            deliveryType="2";
                        }else {
                            llSelectExpress.setVisibility(View.VISIBLE);
                            llOrderNo.setVisibility(View.VISIBLE);
                            deliveryType="1";
                        }
                        break;
                    case "选择快递":
                        // Looks the picked name up in expressList. If two entries share a name,
                        // the last one wins; if none matches, the previous courier fields are
                        // kept.
                        for (int i = 0; i < expressList.size(); i++) {
                            if (msg.equals(expressList.get(i).getExpressName())){
                                expressName = expressList.get(i).getExpressName();
                                expressCode = expressList.get(i).getExpressCode();
                                expressId = String.valueOf(expressList.get(i).getId());
                            }
                        }
                        break;
                    default:break;
                }
            }

            @Override
            public void onChanged(String type, String msg) {

            }

            @Override
            public void onSelectedFull(String type, String provinceName, String cityName, String districtName) {

            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are bound first because setUpViews and the callbacks use them.
        ButterKnife.bind(this);
        // The order id from the "id" extra is used by both the detail query and the shipping
        // request; a missing extra leaves it null.
        orderId = getIntent().getStringExtra("id");
        // 初始化定位参数
        locationClientOption = MapUtils.createLocationOption(this, false);
        // 初始化定位
        locationClient = MapUtils.createLocationClient(this, locationClientOption);
        // 设置定位回调监听
        locationClient.setLocationListener(this);
        // The title is set before setUpViews and before the requests begin.
        setTitleBold("待发货", true);
        //显示定位
        setUpViews(savedInstanceState);
        //订单信息和快递列表
        loadOrderAndExpressList();

    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain every view id bound above, or ButterKnife fails to bind in
        // initData.
        return R.layout.activity_to_deliver_goods;
    }

}
