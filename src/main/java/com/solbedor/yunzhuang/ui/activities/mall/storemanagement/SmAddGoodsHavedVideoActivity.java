/*
 * Runs a goods-creation form: up to six pictures, an optional recorded video, a category, either
 * one price row or edited specs, a commission ratio or a discount, and an optional service
 * location. EventBus messages from the screens it opens update its fields on the main thread, so
 * it registers in onCreate and unregisters in onDestroy. On submit, every picture is first
 * compressed with Luban. Only after the last one finishes does createGoods build one multipart
 * xUtils request. Goods saved to the warehouse are then taken off the shelf by a second call. Shop
 * type "2" from SPUtils swaps the category, spec and commission sections for a discount field.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.AddCommodityModelAdapter;
import com.solbedor.yunzhuang.adapter.MallAddGoodsMasterPicAdapter;
import com.solbedor.yunzhuang.adapter.ProportionPopAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.loading.SVProgressHUD;
import com.solbedor.yunzhuang.model.AddCommodityModelInfo;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.GoodsPriceInventory;
import com.solbedor.yunzhuang.model.events.GoodsCategoryEvent;
import com.solbedor.yunzhuang.model.events.GoodsGGSelectEvent;
import com.solbedor.yunzhuang.model.events.ShootVideoEvent;
import com.solbedor.yunzhuang.model.events.SmallPriceEvent;
import com.solbedor.yunzhuang.model.request.GoodsSkuJsonListJsonBody;
import com.solbedor.yunzhuang.model.response.BaseIntegerInfo;
import com.solbedor.yunzhuang.model.response.ShopConfigInfoInfoBody;
import com.solbedor.yunzhuang.model.response.SmAddGoodsDetailsEvent;
import com.solbedor.yunzhuang.model.response.SpProportionEntityModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.mall.StoreCategorySelectActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogShootVideoActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.util.Utils;
import com.solbedor.yunzhuang.widgets.dialogfragments.TipOneButtonTitleFragment;
import com.solbedor.yunzhuang.widgets.player.MallCustomPlayerView;
import com.solbedor.yunzhuang.widgets.pop.PopGoodsAddSize;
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
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements AMapLocationListener, so fixes from locationClient arrive in onLocationChanged while
 * the client runs between onResume and onPause.
 */
public class SmAddGoodsHavedVideoActivity extends BaseNormalTitleActivity implements AMapLocationListener {

    //店铺位置与当前定位位置
    private LatLng shopLatLng,currentLatLng;

    //定位Client
    private AMapLocationClient locationClient;
    //定位设置
    private AMapLocationClientOption locationOption;
    private AMap aMap;

    /**
     * Follows both the service switch and the imageWitch toggle. createGoods sends coordinates
     * only while it is true, and sends an empty location otherwise.
     */
    private boolean serviceEnabled;

    /**
     * categoryId stays null until the first GoodsCategoryEvent. While it is empty, the
     * specifications row shows a toast instead of opening the spec editor.
     */
    private String currentAddress,categoryId;

    private ProportionPopAdapter proportionPopAdapter;

    private PopupWindow popupWindow;

    /**
     * 本地上传图片路径
     */
    private List<String> picturePaths = new ArrayList<>();
    private List<String> selectedPicturePaths = new ArrayList<>();//手机添加时预览图片
    /**
     * Free picture slots out of six. Picking n pictures subtracts n and closing one adds 1. At 0
     * the add tile shows a limit toast, and the picker is opened with this value as its maximum.
     */
    private int remainingPicCount = 6;
    private MallAddGoodsMasterPicAdapter masterPicAdapter ;
    /**
     * Matched in onActivityResult to tell picker results apart from other results.
     */
    private final int pickRequestCode = 2000;
    private SVProgressHUD progressHud;
    /**
     * An empty string means no video. uplodPic attaches a video file only when this is non-empty,
     * and deleting the video resets it to "".
     */
    private String videoPath = "";
    private ShopConfigInfoInfoBody shopConfigInfo;

    private AddCommodityModelAdapter commodityModelAdapter;
    private List<AddCommodityModelInfo> commodityModels = new ArrayList<>();//商品型号数据
    /**
     * Rebuilt from priceInventoryList on every submission, after being cleared, so entries from an
     * earlier attempt are not sent twice.
     */
    private List<GoodsSkuJsonListJsonBody> skuJsonList=new ArrayList<>();
    private List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> specAttributeList=new ArrayList<>();

    /**
     * Package-private, so AddGoodsSpecAttributeObserver in the same package can write them on a
     * 200 response.
     */
    String specAttributeId,specAttributeName;
    private String goodsDetailsText = "";
    /**
     * barCode, inventory and salePrice start as null and only commissionRatio starts as "". The
     * first three are filled from the first model row in uplodPic.
     */
    private String barCode,inventory,salePrice,commissionRatio = "";
    private boolean customRatioEnabled = false;//是否使用自定义比例，默认否
    private boolean useSpecSkus = false;//是否使用规格品
    /**
     * Stays 0 unless the shop config enables a discount for a shop whose type is not "2". The
     * value goes to the model row adapter and to the spec editor.
     */
    private double discountRate=0.00;

    /**
     * Replaced wholesale by the spec editor's event. Each entry becomes one SKU with status "1"
     * when uplodPic builds skuJsonList.
     */
    List<GoodsPriceInventory> priceInventoryList = new ArrayList<>();
    List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> selectedSpecAttributes = new ArrayList<>();

    /**
     * Resets specs only when the category really changes. On the first event categoryId is still
     * null, equals returns false, and the reset runs then too. The one blank row it adds puts the
     * form back on the single-model path.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void goodsCategoryEvent(GoodsCategoryEvent event) {
        if (!event.id.equals(categoryId)) {
            //初始化清空已选规格、价格库存和属性
            priceInventoryList = new ArrayList<>();
            selectedSpecAttributes = new ArrayList<>();
            st_shopSpecifications.setText("");
            commodityModels.clear();
            //更新count为1的价格库存列表
            commodityModels.add(new AddCommodityModelInfo("","","","").setBarCode(""));
            commodityModelAdapter.setNewData(commodityModels);
            rvCommodityModel.setVisibility(View.VISIBLE);
        }
        stShopCategory.setText(event.getCategoryName());
        categoryId = event.getId();
        stShopCategory.setTextColor(ContextCompat.getColor(SmAddGoodsHavedVideoActivity.this,R.color.black));
    }

    /**
     * Takes the spec editor's result. commodityModels now points at a fresh empty list, so
     * onViewClicked skips its first-row checks and uplodPic chooses the spec branch. The model row
     * list is hidden and the spec label reads as edited.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void goodsGGSelectEvent(GoodsGGSelectEvent event) {
        Log.e("dev>>> select",event.toString());
        priceInventoryList = new ArrayList<>();
        selectedSpecAttributes = new ArrayList<>();
        commodityModels = new ArrayList<>();
        commodityModels.clear();

        priceInventoryList = event.getGpiList();
        selectedSpecAttributes = event.getSelectGoodsSpecAttributeList();
        Log.e("dev>>> spec",selectedSpecAttributes.toString());
        rvCommodityModel.setVisibility(View.GONE);
        st_shopSpecifications.setText("已编辑");
    }

    /**
     * A preset ratio was picked from the popup. It is shown and stored, and customRatioEnabled is
     * set false so submit does not replace it with mEdtShow's text.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void smAddGoodsDetailsEvent(SpProportionEntityModel event) {
        popupWindow.dismiss();
        customRatioEnabled = false;
        etRate.setText(event.commissionRatio);
        commissionRatio = event.commissionRatio;
    }

    /**
     * Only this exact String event reacts; any other String posted on the bus is ignored. It
     * closes the ratio list and opens an input popup whose submitted value becomes
     * commissionRatio.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void smAddGoodsDetailsEvent(String text) {
        if(text.equals("自定义比例成功")){
            popupWindow.dismiss();
            PopGoodsAddSize popGoodsAddSize = new PopGoodsAddSize(SmAddGoodsHavedVideoActivity.this, "", 5,0);
            popGoodsAddSize.setDeleteCallback(new PopGoodsAddSize.deleteCallback() {
                @Override
                public void onValueSubmitted(String value) {
                    customRatioEnabled = false;
                    etRate.setText(value);
                    commissionRatio = value;
                }

                @Override
                public void onIndexSelected(int index) {

                }

                @Override
                public void onPriceStockSubmitted(String price, String stock, String barCode) {

                }
            });
            ShowPopUpUtils.showGoodsAddSizePopup(popGoodsAddSize);
        }
    }

    /**
     * The details text from the details editor. Both submit buttons refuse to continue while it is
     * empty.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void smAddGoodsDetailsEvent(SmAddGoodsDetailsEvent event) {
        goodsDetailsText = event.getText();
    }

    /**
     * Called after a recording finishes. It switches the card to the recorded state, turns the
     * service on, and loads the video path both as the player source and as the thumbnail image.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void shootVideoEvent(ShootVideoEvent event) {
        // Uses a location fix when one exists. currentLatLng is only set by a successful
        // onLocationChanged, and it seeds the shop position and address.
        if (currentLatLng != null) {
            shopLatLng = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
            stLocationAddress.setText(currentAddress);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, 13));
        }
        clRecordLayout.setVisibility(View.GONE);
        clRecordComplete.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        // setChecked fires the switch listener only when the state actually changes. Either way
        // serviceEnabled ends up true.
        swService.setChecked(true);
        videoPath = event.getVlogPath();
        serviceEnabled = true;
        imageWitch.setImageResource(R.mipmap.switch_button_on);
        cardView.setVisibility(View.VISIBLE);
        ImageView imageView = new ImageView(SmAddGoodsHavedVideoActivity.this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.loadCenterCropImage(imageView,videoPath, SmAddGoodsHavedVideoActivity.this);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setUp(videoPath, true,"");
    }

    /**
     * Recomputes the discounted price shown for type "2" shops when another screen reports a price
     * change.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void smallPriceEvent(SmallPriceEvent event) {
        updateDiscountPrice();
    }

    /**
     * ButterKnife binds these fields in initData, so they are null until then. The EventBus
     * handlers and click handlers depend on that binding.
     */
    @BindView(R.id.st_shopCategory)
    SuperTextView stShopCategory;
    @BindView(R.id.st_shelves)
    SuperTextView stShelves;
    @BindView(R.id.st_inTheWarehouse)
    SuperTextView stInTheWarehouse;
    @BindView(R.id.st_goodsDetails)
    SuperTextView stGoodsDetails;
    @BindView(R.id.iv_goodsDetails)
    ImageView ivGoodsDetails;
    @BindView(R.id.st_locationAddress)
    SuperTextView stLocationAddress;
    @BindView(R.id.sw_service)
    Switch swService;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.cl_recordComplete)
    ConstraintLayout clRecordComplete;
    @BindView(R.id.cl_recordLayout)
    ConstraintLayout clRecordLayout;
    @BindView(R.id.et_shopTitle)
    EditText etShopTitle;
    @BindView(R.id.iv_recordVideo)
    ImageView ivRecordVideo;
    @BindView(R.id.iv_shippingFreight)
    ImageView ivShippingFreight;
    @BindView(R.id.st_addCommodityModel)
    SuperTextView stAddCommodityModel;
    @BindView(R.id.st_shopSpecifications)
    SuperTextView st_shopSpecifications;
    @BindView(R.id.rv_commodityModel)
    RecyclerView rvCommodityModel;
    @BindView(R.id.et_rate)
    SuperTextView etRate;
    @BindView(R.id.imageWitch)
    ImageView imageWitch;
    @BindView(R.id.layoutDelete)
    LinearLayout layoutDelete;
    @BindView(R.id.mcp_player)
    MallCustomPlayerView videoPlayer;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_bottomMain)
    LinearLayout  llBottomMain;
    @BindView(R.id.rv_uploadImg)
    RecyclerView recyclerView;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.mLinClass)
    LinearLayout mLinClass;
    @BindView(R.id.mLinSpecifications)
    LinearLayout mLinSpecifications;
    @BindView(R.id.mEdtShow)
    EditText mEdtShow;
    @BindView(R.id.mEdtConstraintLayout)
    LinearLayout mEdtConstraintLayout;
    @BindView(R.id.layoutDiacount)
    LinearLayout layoutDiacount;

    /*优惠折扣*/
    @BindView(R.id.editDiscount)
    EditText editDiscount;
    @BindView(R.id.layoutDiscountOpen)
    LinearLayout layoutDiscountOpen;
    @BindView(R.id.textDiscountClose)
    TextView textDiscountClose;
    @BindView(R.id.textDiscountPrice)
    TextView textDiscountPrice;

    @OnClick({R.id.st_shopCategory, R.id.st_shelves, R.id.st_inTheWarehouse, R.id.st_goodsDetails, R.id.iv_goodsDetails,
            R.id.iv_recordVideo,R.id.et_rate,R.id.imageWitch,R.id.layoutDelete,R.id.st_addCommodityModel,R.id.mLinSpecifications,R.id.layoutTipDiscount})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.st_shopCategory:
                ActivityUtils.startActivity(StoreCategorySelectActivity.class);
                break;
            case R.id.st_goodsDetails:
            case R.id.iv_goodsDetails:
                intent = new Intent(SmAddGoodsHavedVideoActivity.this, SmAddGoodsDetailsActivity.class);
                intent.putExtra("goodsDetails",goodsDetailsText);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.iv_recordVideo:
                intent = new Intent(SmAddGoodsHavedVideoActivity.this, VlogShootVideoActivity.class);
                intent.putExtra("RecordVideoType","AddGoods");
                ActivityUtils.startActivity(intent);
                break;
            // The warehouse button submits with state 1, and createGoods later takes such goods
            // off the shelf. The checks stop at the first failure with a toast.
            case R.id.st_inTheWarehouse:
                // picturePaths always ends with the "default" add tile. A size below 2 therefore
                // means no real picture has been chosen.
                if(picturePaths.size() < 2){
                    PushToast.getInstance().show("", "至少选择一张图片");
                    return;
                }
                // Applies only while a custom ratio is active and mEdtShow has text. Otherwise
                // commissionRatio keeps the popup value, or "" if none was chosen.
                if(customRatioEnabled && !TextUtils.isEmpty(mEdtShow.getText().toString().trim())){
                    commissionRatio = mEdtShow.getText().toString().trim();
                }
                if(TextUtils.isEmpty(etShopTitle.getText().toString().trim())){
                    PushToast.getInstance().show("", "请填写商品标题");
                    return;
                }
                // Type "2" shops have no category row, so only other shops must replace the "未选择"
                // placeholder text.
                if(!SPUtils.getInstance().getString("user_shop_type").equals("2") && stShopCategory.getText().toString().equals("未选择")){
                    PushToast.getInstance().show("", "请选择商品类目");
                    return;
                }
                if(commodityModels.size() > 0){
                    for(int i=0;i<commodityModels.size();i++){
                    }
                    // Only the first model row's price and inventory are checked. After a spec
                    // edit the list is empty and this check is skipped.
                    if(TextUtils.isEmpty(commodityModels.get(0).getPrice()) || TextUtils.isEmpty(commodityModels.get(0).getInventory())){
                        PushToast.getInstance().show("", "请填写完整的商品型号");
                        return;
                    }
                }

                if(TextUtils.isEmpty(goodsDetailsText)){
                    PushToast.getInstance().show("", "请先去编辑商品详情");
                    return;
                }
                // Utils.isFastClick drops rapid repeat taps, so one tap starts one compression and
                // upload run.
                if(!Utils.isFastClick()){
                    uploadGoods(1);
                }
                break;
            // The shelf button runs the same checks but submits state 2, which leaves the goods on
            // the shelf after creation.
            case R.id.st_shelves:
                if(picturePaths.size() < 2){
                    PushToast.getInstance().show("", "至少选择一张图片");
                    return;
                }
                if(customRatioEnabled && !TextUtils.isEmpty(mEdtShow.getText().toString().trim())){
                    commissionRatio = mEdtShow.getText().toString().trim();
                }
                if(TextUtils.isEmpty(etShopTitle.getText().toString().trim())){
                    PushToast.getInstance().show("", "请填写商品标题");
                    return;
                }
                if(!SPUtils.getInstance().getString("user_shop_type").equals("2") && stShopCategory.getText().toString().equals("未选择")){
                    PushToast.getInstance().show("", "请选择商品类目");
                    return;
                }
                if(commodityModels.size() > 0 && (TextUtils.isEmpty(commodityModels.get(0).getPrice()) || TextUtils.isEmpty(commodityModels.get(0).getInventory()))){
                    PushToast.getInstance().show("", "请填写完整的商品型号");
                    return;
                }

                if(TextUtils.isEmpty(goodsDetailsText)){
                    PushToast.getInstance().show("", "请先去编辑商品详情");
                    return;
                }
                if(!Utils.isFastClick()){
                    uploadGoods(2);
                }
                break;
            // Anchors the ratio list popup under the rate field.
            case R.id.et_rate:
                showPopup(mEdtConstraintLayout,etRate);
                break;
            // Flips the service state by hand, in parallel with the switch listener, and shows or
            // hides the location card.
            case R.id.imageWitch:
                if(serviceEnabled){
                    serviceEnabled = false;
                    imageWitch.setImageResource(R.mipmap.switch_button_off);
                    cardView.setVisibility(View.GONE);
                }else{
                    serviceEnabled = true;
                    imageWitch.setImageResource(R.mipmap.switch_button_on);
                    cardView.setVisibility(View.VISIBLE);

                    // Sets the shop position from the current fix only once. A position set
                    // earlier by a recording or an earlier toggle is kept.
                    if(shopLatLng == null && currentLatLng != null){
                        shopLatLng = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
                        stLocationAddress.setText(currentAddress);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, 13));
                    }
                }
                break;
            // Returns the video card to its record prompt. Clearing videoPath keeps the video out
            // of the next upload, and the thumbnail is reloaded from the empty path.
            case R.id.layoutDelete:
                clRecordLayout.setVisibility(View.VISIBLE);
                clRecordComplete.setVisibility(View.GONE);
                videoPath = "";
                //重置video
                ImageView imageView = new ImageView(SmAddGoodsHavedVideoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.loadCenterCropImage(imageView,videoPath, SmAddGoodsHavedVideoActivity.this);
                videoPlayer.setThumbImageView(imageView);
                break;
            // Adds an empty model row through the adapter. Only the first row's values are sent in
            // single-model mode.
            case R.id.st_addCommodityModel:
                commodityModelAdapter.addData(new AddCommodityModelInfo("","","",""));
                break;
            // The spec editor needs a category and receives the current specs and discount rate,
            // so it can restore earlier edits.
            case R.id.mLinSpecifications:
                if(TextUtils.isEmpty(categoryId)){
                    PushToast.getInstance().show("", "请先选择类目");
                }else{
                    JumpUtil.openEditGoodsSpecifications(SmAddGoodsHavedVideoActivity.this,categoryId,priceInventoryList,selectedSpecAttributes,discountRate);;
                }
                break;
            // Shows a one-button tip dialog with the discount explanation string.
            case R.id.layoutTipDiscount:
                Resources res = getResources();
                String content = res.getString(R.string.diacount_content);
                new TipOneButtonTitleFragment()
                      .setContent(content)
                      .showDialog(this);

                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Releases the map, the location client and all GSY players. Nulling locationClient keeps the
     * onResume and onPause guards from touching a destroyed client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        if (locationClient != null) {
            //销毁定位客户端。
            locationClient.onDestroy();
            locationClient = null;
        }
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Location runs only while the screen is in front: it starts here and stops in onPause. The
     * map view and the player follow the same lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
        //启动定位
        if (null != locationClient) {
            locationClient.startLocation();
        }
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
        //停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
        videoPlayer.onVideoPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * An error code of 0 marks a successful AMap fix. A null result or any other code leaves the
     * last stored fix and currentLatLng unchanged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                String address = amapLocation.getAddress();
                // The "_switch" copies are written only while MainApplication's enabled flag is
                // false. The plain keys are written on every fix.
                if (!MainApplication.getInstance().enabled) {
                    SPUtils.getInstance().put("latitude_switch", latitude + "");
                    SPUtils.getInstance().put("longitude_switch", longitude + "");
                }
                //经度纬度保存SPUtils
                SPUtils.getInstance().put("latitude", latitude + "");
                SPUtils.getInstance().put("longitude", longitude + "");
                SPUtils.getInstance().put("location_address",address);
                // currentLatLng and currentAddress seed shopLatLng when a video is recorded or the
                // service is switched on. createGoods falls back to the stored "longitude" and
                // "latitude" values when shopLatLng is null.
                currentLatLng = new LatLng(latitude, longitude);
                currentAddress = address;
            }
        }

    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. backFromWindowFull returns true when it left
        // full-screen playback; in that case the key only exits full screen, and otherwise the
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if (!GSYVideoManager.backFromWindowFull(this)) {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the player's callbacks before the normal back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    /**
     * Example: with two pictures the list is [a, b, default]. Picking two more removes "default",
     * appends c and d, re-adds "default" to give [a, b, c, d, default], and drops
     * remainingPicCount from 4 to 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode) {
                List<String> paths = Matisse.obtainPathResult(data);
                if(paths.size() > 0){
                    for(int i =0;i<paths.size();i++){
                        // Length in KB, compared with CommonConstants.bufferSize. The first file
                        // over the limit aborts the whole pick, leaving the list and the count
                        // unchanged.
                        long fileSize = FileUtils.getFileLength(paths.get(i)) / 1024;//获取文件大小KB
                        if(fileSize > CommonConstants.bufferSize){
                            PushToast.getInstance().show("", "第"+(i+1)+"张图片不能大于200M");
                            return;
                        }
                    }
                    remainingPicCount = remainingPicCount - paths.size();
                    // Both branches remove the trailing "default" tile: the last item when real
                    // pictures exist, otherwise the only item. The new paths are then appended
                    // before the tile.
                    if(picturePaths.size() > 1){
                        picturePaths.remove(picturePaths.size()-1);
                    }else{
                        picturePaths.remove(0);
                    }
                    for(int i = 0 ; i < paths.size();i++){
                        picturePaths.add(paths.get(i));
                    }
                    picturePaths.add("default");
                    masterPicAdapter.setNewData(picturePaths);
                }
            }
        }
    }

    /**
     * Views are bound first because everything after touches them. The location client is created
     * here and only started in onResume. The shop type decides which sections are shown before
     * setUpViews and loadShopConfig run.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        locationOption = MapUtils.createLocationOption(this,false);
        locationClient = MapUtils.createLocationClient(this,locationOption);
        locationClient.setLocationListener(this::onLocationChanged);

        setTitleBold("新增商品",true);
        // Type "2" shops hide category, specs and commission ratio and show the discount field.
        // All other shop types see the reverse.
        if(SPUtils.getInstance().getString("user_shop_type").equals("2")){
            mLinClass.setVisibility(View.GONE);
            mLinSpecifications.setVisibility(View.GONE);
            mEdtConstraintLayout.setVisibility(View.GONE);
            layoutDiacount.setVisibility(View.VISIBLE);
        }else{
            mLinClass.setVisibility(View.VISIBLE);
            mLinSpecifications.setVisibility(View.VISIBLE);
            mEdtConstraintLayout.setVisibility(View.VISIBLE);
            layoutDiacount.setVisibility(View.GONE);
        }
        setUpViews(savedInstanceState);
        loadShopConfig();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_business_add_goods_haved_video;
    }

    /**
     * Prepares the map, the discount watcher, the service switch, the picture grid, the model row
     * list and the video player, and starts loading the ratio options.
     */
    private void setUpViews(Bundle savedInstanceState) {
        progressHud = new SVProgressHUD(this);
        // Seeds the "default" add tile. picturePaths keeps it as its last item from here on, and
        // the upload and preview code both skip it.
        picturePaths.add("default");
         //保存地图当前的状态
        mMapView.onCreate(savedInstanceState);
        // mMapView.onCreate has run above, so getMap can return the map that the later UiSettings
        // calls configure.
        if (aMap == null) {
           aMap = mMapView.getMap();
        }
        MapUtils.setupMap(mMapView,aMap);


        // Each edit to the discount field recomputes the discounted price preview.
        editDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDiscountPrice();
            }
        });

        //服务开关控制位置卡片的显示
        swService.setOnCheckedChangeListener((compoundButton, ischecked) -> {
            // Calling setChecked with the state it already has does not fire the listener again,
            // so this does not loop.
            if (ischecked) {
                serviceEnabled = true;
                swService.setChecked(true);
                cardView.setVisibility(View.VISIBLE);
            } else {
                serviceEnabled = false;
                swService.setChecked(false);
                cardView.setVisibility(View.GONE);
            }
        });
        // Starts with no data. loadProportions fills it asynchronously, and showPopup reuses this
        // same adapter on every open.
        proportionPopAdapter = new ProportionPopAdapter(R.layout.item_proportion_pop, null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        masterPicAdapter = new MallAddGoodsMasterPicAdapter(R.layout.release_dynamic_item_layout_new, picturePaths);
        recyclerView.setAdapter(masterPicAdapter);
        masterPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layoutAdd:
                case R.id.iv_pic:
                    List<String> currentData = adapter.getData();
                    // The add tile opens the picker for up to remainingPicCount images. A real
                    // picture opens the preview at its position.
                    if(currentData.get(position).equals("default")){
                        if(remainingPicCount == 0){
                            PushToast.getInstance().show("", "最多添加6张");
                            return;
                        }
                        ImageUtils.openImagePicker(this, MimeType.ofImage(), pickRequestCode, true, true,remainingPicCount);
                    }else{
                        if (selectedPicturePaths.size() > 0) {
                            selectedPicturePaths.clear();
                        }
                        // Copies every entry but the last, which is the "default" tile, so preview
                        // positions match grid positions.
                        for (int i = 0; i < currentData.size() - 1; i++) {
                            selectedPicturePaths.add(currentData.get(i));
                        }
                        ImageUtils.previewImages(SmAddGoodsHavedVideoActivity.this, position, selectedPicturePaths,false);
                    }
                break;
                // Removes the picture at its grid position and frees one slot. The trailing
                // "default" tile stays in place.
                case R.id.iv_close:
                    picturePaths.remove(position);
                    remainingPicCount++;
                    adapter.setNewData(picturePaths);
                    break;
            }
        });

        //商品型号数据
        commodityModels.add(new AddCommodityModelInfo("","","",""));
        rvCommodityModel.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the single blank row, so single-model mode is the default until
        // specs are edited.
        commodityModelAdapter = new AddCommodityModelAdapter(R.layout.add_commodity_model_item_layout, commodityModels);
        rvCommodityModel.setAdapter(commodityModelAdapter);

        loadProportions();

        //获取UiSettings实例
        //地图拖动缩放等Ui设置
        UiSettings mUiSettings = aMap.getUiSettings();
        //隐藏定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        //隐藏掉高德默认的放大缩小按钮
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏指南针
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        // Example: a 1920-pixel-high screen gives 1920 / 45.54 ≈ 42.16, cast to 42, so the logo
        // margin is set to -42.
        mUiSettings.setLogoBottomMargin(-(int) (ScreenUtils.getScreenHeight() / 45.54));

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(true);
        // The full-screen button opens the player's window full screen, and onKeyDown lets the
        // back key leave that state first.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(SmAddGoodsHavedVideoActivity.this, false, true));
        videoPlayer.setShowFullAnimation(false);
    }
    /**
     * 上传商品
     */
    private void uploadGoods(int shelfState) {

        // Every compression callback shares these lists. Their sizes tell the callbacks when all
        // pictures are done.
        List<MultipartBody.Part> parts = new ArrayList<>();//压缩后图片的表单集合
        List<File> files = new ArrayList<>();

        //1,循环出path的list,使用鲁班压缩处理
        for (int i = 0; i < picturePaths.size(); i++) {
            // Skips the add tile so that only real picture paths are compressed.
            if(picturePaths.get(i).equals("default")){
                continue;
            }
            File file = FileUtils.getFileByPath(picturePaths.get(i));
            // Each picture starts its own asynchronous Luban job. Files under 100 KB are left
            // uncompressed, empty paths and GIFs are excluded from compression by the filter, and
            // output goes to the app's cache directory.
            Luban.with(this)
                    .load(file)
                    .ignoreBy(100)
                    //设置压缩后文件存储位置
                    .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                    //compressionPredicate 设置是否需要压缩的条件
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    //设置回调
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File fileImg) {
                            //执行上传操作
                            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileImg);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("pictureFileList", FileUtils.getFileName(fileImg), imageBody);
                            parts.add(body);
                            files.add(fileImg);
                            // Fires once the compressed count reaches the real picture count.
                            // Example: [a, b, c, default] has size 4, so the third success calls
                            // uplodPic. If any picture fails to compress, this count is never
                            // reached and nothing is submitted.
                            if (parts.size() == picturePaths.size() - 1) {
                                uplodPic();
                            }
                        }

                        // A failure only shows a toast. The shared lists stay short, so no upload
                        // starts.
                        @Override
                        public void onError(Throwable e) {
                            PushToast.getInstance().show("", "图片压缩失败");
                        }

                        // Builds either the single-model fields or the SKU list, attaches the
                        // video if there is one, and hands everything to createGoods.
                        private void uplodPic() {
                            if (parts.size() == 0) {
                                PushToast.getInstance().show("", "没有找到该图片路径");
                                return;
                            }
                            // Clears leftovers from an earlier submission before the lists are
                            // rebuilt.
                            if(skuJsonList.size()>0){
                                skuJsonList.clear();
                            }
                            if(specAttributeList.size()>0){
                                specAttributeList.clear();
                            }
                            String goodsSpecAttributeJsonListJson;
                            //无规格品
                            if(commodityModels!=null&&(commodityModels.size()>0)&&(!"[]".equals(commodityModels))){
                                useSpecSkus=false;
                                marketPrice=commodityModels.get(0).getPriceMarket();
                                salePrice=commodityModels.get(0).getPrice();
                                inventory=commodityModels.get(0).getInventory();
                                barCode=commodityModels.get(0).getBarCode();
                                goodsSpecAttributeJsonListJson = JSON.toJSONString(specAttributeList);
                            }else{//有规格品
                                // Reached when commodityModels is empty after a spec edit. Every
                                // price and inventory entry becomes one SKU carrying its own spec
                                // attribute list.
                                useSpecSkus=true;
                                for (int i=0; i<priceInventoryList.size(); i++){
                                    GoodsSkuJsonListJsonBody info = new GoodsSkuJsonListJsonBody();
                                    List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> list = new ArrayList<>();
                                    info.setMarketPrice(priceInventoryList.get(i).getMarketPrice());
                                    info.setSalePrice(priceInventoryList.get(i).getPrice());
                                    info.setStatus("1");
                                    info.setInventory(priceInventoryList.get(i).getInventory());
                                    info.setBarCode(priceInventoryList.get(i).getBarCode());
                                    info.setGoodsSpecAttributeList(priceInventoryList.get(i).getGoodsSpecAttributeList());
                                    skuJsonList.add(info);
                                }
                                goodsSpecAttributeJsonListJson = JSON.toJSONString(selectedSpecAttributes);
                            }

                            String skuJsonListJson = JSON.toJSONString(skuJsonList);
                            Log.e("dev>>> spe",goodsSpecAttributeJsonListJson);
                            Log.e("dev>>> sku",skuJsonListJson);
                            // videoFile stays null without a video, and createGoods attaches a
                            // video part only when it is non-null.
                            File videoFile = null;
                            if(!TextUtils.isEmpty(videoPath)){
                                videoFile = FileUtils.getFileByPath(videoPath);//如果添加了视频，上传处理
                                RequestBody videoBody = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("videoFile", FileUtils.getFileName(videoFile), videoBody);
                                parts.add(body);
                            }
                            //图片压缩完成，提交商品
                            createGoods(files,videoFile,SPUtils.getInstance().getString("user_shop_id"),
                                    SPUtils.getInstance().getString("user_shop_type"),
                                    etShopTitle.getText().toString(),
                                    categoryId, goodsDetailsText,
                                    stLocationAddress.getText().toString().trim(),
                                    SPUtils.getInstance().getString ("longitude"),
                                    SPUtils.getInstance().getString("latitude"),
                                    skuJsonListJson,
                                    goodsSpecAttributeJsonListJson,
                                    salePrice,inventory,
                                    barCode,
                                    commissionRatio,
                                    shelfState,
                                    marketPrice);
                        }
                    }).launch();//启动压缩

        }
    }

    /**
     * 创建商品接口数据
     */
    private void createGoods(List<File> files,File videoFile, String shopId, String shopType, String name, String categoryId, String desc,String location,String longitude,String latitude
            ,String skuJsonList,String goodsSpecAttributeJsonList,String salePrice,String inventory,String barCode,String commissionRatio,int shelfState,String marketPrice){
        // Posts showing the loading HUD to the calling thread's looper. dismissProgress closes it
        // from the request callbacks.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                progressHud.showWithStatus(getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
            }
        });
        // One multipart POST carries the form fields, every compressed picture and the optional
        // video. The token is read from SPUtils as the Authorization header.
        String url = UrlContants.apiBaseUrl + "api/store/shop/goods/createGoods";
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("shopType", shopType);
        params.addBodyParameter("name", name);
        params.addBodyParameter("goodsCategoryId", categoryId);
        params.addBodyParameter("goodsDesc", desc);
        // Location fields are sent only while the service switch is on. The coordinates come from
        // shopLatLng when set by shootVideoEvent or the switch toggle, otherwise from the stored fix.
        if(serviceEnabled){
            params.addBodyParameter("location", location);
            params.addBodyParameter("longitude", shopLatLng != null ? ""+shopLatLng.longitude : longitude);
            params.addBodyParameter("latitude", shopLatLng != null ? ""+shopLatLng.latitude : latitude);
        }else{
            params.addBodyParameter("location", "");
        }
        // Only type "2" shops with a positive discount send one. Example: an entry of 8.5 sends
        // discountRate "0.85" together with discountType "3".
        if(SPUtils.getInstance().getString("user_shop_type").equals("2")){
            double rate = StringUtils.toDoubleSafe(editDiscount.getText().toString());
            if(rate>0){
                params.addBodyParameter("discountType","3");
                params.addBodyParameter("discountRate",""+(rate/10));
            }
        }
        // Sent in both modes. It may be "" when no ratio was chosen.
        params.addBodyParameter("commissionRatio", commissionRatio);
        // Spec mode sends the SKU and attribute JSON. Single-model mode sends the first row's
        // price, inventory, bar code and market price instead.
        if(useSpecSkus){//有规格品传以下
            params.addBodyParameter("goodsSkuJsonList", skuJsonList);
            params.addBodyParameter("goodsSpecAttributeJsonList", goodsSpecAttributeJsonList);
        }else{
            params.addBodyParameter("salePrice", salePrice);
            params.addBodyParameter("inventory", inventory);
            params.addBodyParameter("barCode", barCode);
            params.addBodyParameter("marketPrice",marketPrice);
        }
        // Each compressed file is added under the same field name, pictureFileList.
        for (File file : files) {
            params.addBodyParameter("pictureFileList",file,"multipart/form-data",FileUtils.getFileName(file));
        }
        if(videoFile != null){
            params.addBodyParameter("videoFile",videoFile,"multipart/form-data",FileUtils.getFileName(videoFile));
        }
        // The cache age, the connect timeout and the read timeout are all 60 seconds.
        params.setCacheMaxAge(60000L);
        params.setConnectTimeout(60000);
        params.setReadTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                Gson gson = new Gson();
                BaseIntegerInfo baseInfo = gson.fromJson(result, BaseIntegerInfo.class);
                if (200 == baseInfo.getCode()) {
                    // Goods saved with state 1 (the "in the warehouse" button) are taken off the
                    // shelf right after creation, using the id returned in data.
                    if(shelfState == 1){
                        updateGoodsState(baseInfo.getData()+"");
                    }
                    PushToast.getInstance().show("", baseInfo.getMsg());
                    finish();
                } else {
                    // A non-200 code shows the server message with its code, and the activity
                    // stays open for another try.
                    PushToast.getInstance().show("" + baseInfo.getCode(), baseInfo.getMsg());
                }
                Log.d("BaseAndroid", "==" + result);
            }

            // Network or parse failures show a generic save-failed toast. dismissProgress is safe
            // to call again in onFinished because it checks isShowing.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseAndroid", "==" + ex.getMessage() + "==" + ex.toString());
                dismissProgress();
                PushToast.getInstance().show("", "保存失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissProgress();
            }

            // Runs after success, error or cancel, so the HUD is closed on every path.
            @Override
            public void onFinished() {
                dismissProgress();
            }
        });
    }
    /*已下架商品*/
    private void updateGoodsState(String id ) {
        // Takes the new goods off the shelf using the shop id from SPUtils and the id returned by
        // createGoods. It runs on the io scheduler and reports on the main thread.
        HttpClient.Builder.createRelease().offShelveGoods(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdOnlyBody(SPUtils.getInstance().getString("user_shop_id"),id)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNodataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseNodataInfo baseInfo) {
                        // On 200 it shows the server message and finishes. Any other code only
                        // shows the message.
                        if (baseInfo.getCode() == 200) {
                            PushToast.getInstance().show("", baseInfo.getMsg());
                            finish();
                        } else {
                            PushToast.getInstance().show("", baseInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PushToast.getInstance().show("", "下架失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the commission ratio options into proportionPopAdapter, which the popup shows the
     * next time it opens.
     */
    private void loadProportions() {
        String userToken = SPUtils.getInstance().getString("token");
        HttpClient.Builder.createRelease().queryCommissionRatioOptions(userToken, JsonUtils.labelBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(SmAddGoodsHavedVideoActivity.this, "", false) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            Gson gson = new Gson();
                            // The response data is turned back into JSON with Gson and then parsed
                            // into SpProportionEntityModel objects.
                            String respData = gson.toJson(data);

                            List<SpProportionEntityModel> proportionListInfo = ParseUtils.parseList(respData,
                                    SpProportionEntityModel.class);
                            proportionPopAdapter.setNewData(proportionListInfo);
                            // A "自定义" entry is always appended last, after the server options.
                            proportionPopAdapter.addData(new SpProportionEntityModel("自定义", "", 0));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reads the shop's discount settings. For type "2" shops it enables or disables the discount
     * field; for other shops it sets discountRate for the model rows and the spec editor.
     */
    private void loadShopConfig() {
        HttpClient.Builder.createRelease().queryShopConfigInfo(SPUtils.getInstance().getString("token"), JsonUtils.goodsUpdateDetailsBody(SPUtils.getInstance().getString("user_shop_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ShopConfigInfoInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<ShopConfigInfoInfoBody> baseInfo) {
                        try {
                            shopConfigInfo = baseInfo.getData();
                            // Setting status "1" means the discount is on. Any other value
                            // disables the field and shows the closed text.
                            if(SPUtils.getInstance().getString("user_shop_type").equals("2")){
                                if(shopConfigInfo.getDiscountSettingStatus().equals("1")){//开启
                                    layoutDiscountOpen.setVisibility(View.VISIBLE);
                                    textDiscountClose.setVisibility(View.GONE);
                                }else{//关闭了
                                    editDiscount.setEnabled(false);
                                    layoutDiscountOpen.setVisibility(View.GONE);
                                    textDiscountClose.setVisibility(View.VISIBLE);
                                }
                            }else{
                                //把折扣率交给商品型号列表并刷新
                                if(shopConfigInfo.getDiscountSettingStatus().equals("1")) {//开启折扣
                                    // Other shop types take the config's discount rate when it is
                                    // enabled and 0 otherwise, then redraw the model rows with
                                    // that rate.
                                    discountRate = shopConfigInfo.getDiscountRate();
                                }else{
                                    discountRate = 0;
                                }
                                commodityModelAdapter.setDiscountRate(discountRate);
                                commodityModelAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Log.d("BaseAndroid","==" + e.getMessage()+"=="+e.toString());
                        }
                    }

                    // Failures are ignored here, leaving the discount UI in its layout defaults
                    // and discountRate at 0.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Filled from the first model row in uplodPic, and sent only in single-model mode.
     */
    private String marketPrice;

    /**
     * Checks isShowing first, so repeated calls from several callbacks do nothing after the first.
     */
    private void dismissProgress() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /**
     * Creates a new popup on every call and stores it in popupWindow. The ratio events later
     * dismiss that field, so they close the most recently opened popup.
     */
    public void showPopup(View view, SuperTextView textView) {
        // 使用自定义布局
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_all_products, null);

        // 创建PopupWindow，设置宽高
        popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,280);
         //设置内容视图

        popupWindow.setContentView(popupView);

        // 设置可聚焦和透明背景
        popupWindow.setFocusable(true);
        // Focusable with a transparent background, so a touch outside the popup closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 如果API级别在24及以上，使用特殊方法显示窗口
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//在anchor下面
            popupWindow.showAsDropDown(textView);
            popupWindow.update();
        } else {
             // 获取anchor的位置
            int[] location = new int[2];
            // Reads the rate field's screen position so the popup can be placed right under it.
            textView.getLocationOnScreen(location);
            int popupWindowHeight = popupWindow.getHeight();
            // The height is fixed at 280 pixels, so the height is recomputed only on a screen 280
            // pixels high or less. It then fills the space below the anchor.
            if (popupWindowHeight == WindowManager.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight() <= popupWindowHeight) {
                // 需要PopupWindow全屏显示时,

                popupWindow.setHeight(ScreenUtils.getScreenHeight() - location[1] - view.getHeight());
            }
            // Example: an anchor at y = 600 and 50 pixels high puts the popup's top at y = 650.
            popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, location[0], location[1] + textView.getHeight());
            popupWindow.update();
        }

        ImageView mImgDim = popupView.findViewById(R.id.mImgPopDim);
        mImgDim.setVisibility(View.GONE);
        RecyclerView mRecyclerViewPop = popupView.findViewById(R.id.mRecyclerViewPop);
        mRecyclerViewPop.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPop.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        // The shared adapter already holds the loaded ratios plus the "自定义" entry.
        mRecyclerViewPop.setAdapter(proportionPopAdapter);

        mImgDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        if(popupWindow.isShowing()){
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    /**
     * Shows the first model row's price times the discount over 10. A discount outside the open
     * range 0 to 10, or a price of 0 or less, shows the grey placeholder "¥00.00" instead.
     */
    @SuppressLint("DefaultLocale")
    private void updateDiscountPrice(){
        double amount= StringUtils.toDoubleSafe(commodityModels.get(0).getPrice());
        double editDiscountPrice=StringUtils.toDoubleSafe(editDiscount.getText().toString().trim());

        if(editDiscountPrice<=0||editDiscountPrice>=10){

            textDiscountPrice.setTextColor(getResources().getColor(R.color.cutline));
            textDiscountPrice.setText("¥00.00");
        }else{
            if(amount>0){
                textDiscountPrice.setTextColor(getResources().getColor(R.color.absolute_black));
                // Example: a discount of 8 and a price of 50 give 8 / 10 × 50 = 40, shown as
                // "¥40.00".
                textDiscountPrice.setText("¥"+String.format("%.2f", StringUtils.toDoubleSafe(""+editDiscountPrice/10 * amount)));

            }else {
                textDiscountPrice.setTextColor(getResources().getColor(R.color.cutline));
                textDiscountPrice.setText("¥00.00");
            }
        }
    }
}
