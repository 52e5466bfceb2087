/*
 * Loads one existing mall goods listing, fills an edit form with it, and posts the edited listing
 * back as a single multipart update, optionally followed by taking the goods off the shelves.
 * Control runs initData, then setUpViews, then loadGoodsDetail, whose success fills the form and
 * only then loads the shop configuration, because that step reads the loaded discount rate. Other
 * screens report back over EventBus and change shared fields such as the category, the SKU lists,
 * goodsDesc, videoPath and commissionRatio. On submit the form is validated, new local pictures
 * are compressed, submitGoods picks single-row or multi-SKU data, and requestUpdateGoods sends it.
 * Store shops (shop type "2") get a discount field in place of the category and specification
 * sections.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.content.Context;
import android.content.Intent;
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
import com.blankj.utilcode.util.GsonUtils;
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
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryGoodsDetailInfoBody;
import com.solbedor.yunzhuang.model.response.ShopConfigInfoInfoBody;
import com.solbedor.yunzhuang.model.response.SmAddGoodsDetailsEvent;
import com.solbedor.yunzhuang.model.response.SpProportionEntityModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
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
 * @Description: 多规格实现
 */
public class SmEditGoodsActivity extends BaseNormalTitleActivity implements AMapLocationListener {

    /**
     * Set by SpecAttributeObserver from a specification-attribute response whose code is 200; the
     * id is stored as a string.
     */
    String specAttributeId;
    String specAttributeName;


    @BindView(R.id.et_shopTitle)
    EditText etShopTitle;
    @BindView(R.id.st_shopCategory)
    SuperTextView stShopCategory;
    @BindView(R.id.iv_goodsDetails)
    ImageView ivGoodsDetails;
    @BindView(R.id.st_goodsDetails)
    SuperTextView stGoodsDetails;
    @BindView(R.id.rv_uploadImg)
    RecyclerView recyclerView;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.rv_commodityModel)
    RecyclerView rvCommodityModel;
    @BindView(R.id.st_addCommodityModel)
    SuperTextView stAddCommodityModel;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.ll_bottomMain)
    LinearLayout llBottomMain;
    @BindView(R.id.st_inTheWarehouse)
    SuperTextView stInTheWarehouse;
    @BindView(R.id.st_shelves)
    SuperTextView stShelves;
    @BindView(R.id.iv_shippingFreight)
    ImageView ivShippingFreight;
    /**
     * Its checked-change listener in setUpViews keeps locationEnabled and the map card in step
     * with the switch.
     */
    @BindView(R.id.sw_service)
    Switch swService;
    /**
     * Its trimmed text is sent as the location name, but only while location is enabled and
     * shopLatLng is set.
     */
    @BindView(R.id.st_locationAddress)
    SuperTextView stLocationAddress;
    /**
     * When true and shopLatLng is set, requestUpdateGoods sends the location read from
     * shopLatLng.
     */
    private boolean locationEnabled;
    /**
     * Discount passed to the model-row adapter and to the specification editor for non-store
     * shops; it is the loaded rate when that is positive, and 0 otherwise.
     */
    private double discountRate = 0;

    @BindView(R.id.mcp_player)
    MallCustomPlayerView videoPlayer;
    @BindView(R.id.iv_recordVideo)
    ImageView ivRecordVideo;
    @BindView(R.id.cl_recordLayout)
    ConstraintLayout clRecordLayout;
    @BindView(R.id.cl_recordComplete)
    ConstraintLayout clRecordComplete;
    @BindView(R.id.layoutDelete)
    LinearLayout layoutDelete;
    /**
     * Typed custom commission ratio; both submit handlers copy its trimmed text into
     * commissionRatio only when customRatioEnabled is true and the text is not empty.
     */
    @BindView(R.id.mEdtShow)
    EditText mEdtShow;
    /**
     * Shows the chosen commission ratio; tapping it opens the ratio popup anchored below it.
     */
    @BindView(R.id.et_rate)
    SuperTextView etRate;
    @BindView(R.id.mEdtConstraintLayout)
    LinearLayout mEdtConstraintLayout;

    /**
     * Created in showProportionPopup; the commission event handlers dismiss it, so they expect the
     * popup to have been shown first.
     */
    private PopupWindow popupWindow;
    /**
     * Entries are local file paths, URLs of pictures already on the server, and a trailing
     * "default" entry that the picture adapter shows as the add tile; every code path that merges
     * pictures in removes and re-adds that entry so it stays last.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * Rebuilt on each preview from every entry except the last one, so the trailing placeholder is
     * left out.
     */
    private List<String> selectedPics = new ArrayList<>();  //选择的图片
    private MallAddGoodsMasterPicAdapter picAdapter;
    private ProportionPopAdapter proportionAdapter;

    /**
     * Starts at 6, drops by the number of loaded or picked pictures and rises by one per removal;
     * the picker is opened with it as its limit and is refused when it reaches 0.
     */
    private int remainingPicCount = 6;// 记录剩余可添加的图片数量
    /**
     * Matched in onActivityResult to recognise results coming back from the image picker.
     */
    private final int picRequestCode = 2000;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private AMap aMap;
    /**
     * shopLatLng is the goods location that gets sent; currentLatLng is the latest fix from
     * onLocationChanged and is only used to seed shopLatLng.
     */
    private LatLng shopLatLng, currentLatLng;
    /**
     * videoPath holds a newly recorded local file and is empty when there is none; videoJson and
     * videoCoverJson hold the server's original video and cover JSON, which are resent when no new
     * file is uploaded.
     */
    private String currentAddress, categoryId, videoPath = "", videoJson, videoCoverJson;
    private SVProgressHUD progressHud;
    private AddCommodityModelAdapter commodityModelAdapter;
    /**
     * Price and stock rows for single-row mode; submitGoods treats an empty list as multi-SKU
     * mode.
     */
    private List<AddCommodityModelInfo> commodityModels = new ArrayList<>();
    /**
     * Both are rebuilt by submitGoods on every submit; skuList is sent as goodsSkuJsonList.
     */
    private List<GoodsSkuJsonListJsonBody> skuList = new ArrayList<>();
    private List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> specAttributeList = new ArrayList<>();
    /**
     * Null until loadGoodsDetail succeeds; uploadPictures, the specification click and
     * requestUpdateGoods all read it.
     */
    private QueryGoodsDetailInfoBody goodsDetail;
    private ShopConfigInfoInfoBody shopConfig;
    /**
     * goodsDesc is the rich-text description from the details editor and must be non-empty to
     * submit; commissionRatio stays "" unless the loaded goods or a user choice sets it.
     */
    private String goodsId, goodsDesc = "", commissionRatio = "";
    /**
     * useGoodsSkuList is set by submitGoods and read by requestUpdateGoods to choose between the
     * SKU lists and the four single-row fields.
     */
    private boolean customRatioEnabled = false, useGoodsSkuList = false;

    @BindView(R.id.imageWitch)
    ImageView imageWitch;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.textDiscountPrice)
    TextView textDiscountPrice;
    @BindView(R.id.textDiscountClose)
    TextView textDiscountClose;
    @BindView(R.id.layoutDiscountOpen)
    LinearLayout layoutDiscountOpen;
    @BindView(R.id.editDiscount)
    EditText editDiscount;
    @BindView(R.id.layoutDiacount)
    LinearLayout layoutDiacount;
    @BindView(R.id.mLinSpecifications)
    LinearLayout mLinSpecifications;
    @BindView(R.id.mLinClass)
    LinearLayout mLinClass;

    /**
     * One entry per SKU, filled from the loaded goods or replaced by the specification editor's
     * event; submitGoods turns each entry into a GoodsSkuJsonListJsonBody.
     */
    List<GoodsPriceInventory> priceInventoryList = new ArrayList<>();
    /**
     * Listing-wide attribute list, sent as goodsSpecAttributeJsonList in multi-SKU mode.
     */
    List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> specAttributeBeans = new ArrayList<>();
    @BindView(R.id.st_shopSpecifications)
    SuperTextView st_shopSpecifications;

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void goodsCategoryEvent(GoodsCategoryEvent goodsCategoryEvent) {
        // A different category id drops the SKU data and leaves one blank model row in view, so
        // specifications chosen for the old category are not kept; the same id only refreshes the
        // label.
        if (!goodsCategoryEvent.getId().equals(categoryId)) {
            priceInventoryList = new ArrayList<>();
            specAttributeBeans = new ArrayList<>();

            st_shopSpecifications.setText("");
            commodityModels.clear();
            commodityModels.add(new AddCommodityModelInfo("", "", "", "").setBarCode(""));
            commodityModelAdapter.setNewData(commodityModels);
            rvCommodityModel.setVisibility(View.VISIBLE);

        }
        stShopCategory.setText(goodsCategoryEvent.getCategoryName());
        categoryId = goodsCategoryEvent.getId();
        stShopCategory.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    // 商品规格事件绑定
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void goodsGGSelectEvent(GoodsGGSelectEvent goodsGGSelectEvent) {
        Log.e("cje>>> select", goodsGGSelectEvent.toString());
        priceInventoryList = new ArrayList<>();
        specAttributeBeans = new ArrayList<>();
        // A fresh empty commodityModels makes submitGoods take the multi-SKU branch, and it also
        // makes the submit handlers skip their row-0 price and stock check.
        commodityModels = new ArrayList<>();

        commodityModels.clear();

        // The editor's lists replace the current ones outright; the model rows are hidden and the
        // label marks the specifications as edited.
        priceInventoryList = goodsGGSelectEvent.getGpiList();
        specAttributeBeans = goodsGGSelectEvent.getSelectGoodsSpecAttributeList();

        Log.e("cje>>> spec", specAttributeBeans.toString());
        rvCommodityModel.setVisibility(View.GONE);
        st_shopSpecifications.setText("已编辑");
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_business_add_goods_haved_video;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // Error code 0 is a successful fix; any other code leaves every stored value and
            // currentLatLng unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String address = aMapLocation.getAddress();
                // The _switch keys are written only while the application's enabled flag is false;
                // the plain latitude, longitude and address keys are written on every successful
                // fix.
                if (!MainApplication.getInstance().enabled) {
                    SPUtils.getInstance().put("latitude_switch", String.valueOf(latitude));
                    SPUtils.getInstance().put("longitude_switch", String.valueOf(longitude));
                }
                SPUtils.getInstance().put("latitude", String.valueOf(latitude));
                SPUtils.getInstance().put("longitude", String.valueOf(longitude));
                SPUtils.getInstance().put("location_address", address);

                // 当前位置，更新店铺选择器地址用
                currentLatLng = new LatLng(latitude, longitude);
                this.currentAddress = address;

                Log.d("BaseAndroid", "获取地址==" + address);
            }
        }
    }

    /**
     * Shows the commission-ratio list in a focusable popup 280 pixels high below stView. Below API
     * 24 it uses showAsDropDown; from 24 on it places the popup by hand at stView's screen
     * position plus its height. The content view is replaced with the inflated list layout right
     * after construction.
     */
    public void showProportionPopup(View view, SuperTextView stView) {
        final View contentView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_all_products, null);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, 280);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { //低于24
            popupWindow.showAsDropDown(stView);
            popupWindow.update();
        } else {
            int[] location = new int[2];
            stView.getLocationOnScreen(location);
            int popHeight = popupWindow.getHeight();
            // With the fixed 280-pixel height this branch runs only when the screen is 280 pixels
            // high or less; the height then becomes the screen height minus the anchor's top minus
            // view's height.
            if (popHeight == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getScreenHeight() <= popHeight) {
                int surplusHeight = ScreenUtils.getScreenHeight() - location[1] - view.getHeight();
                popupWindow.setHeight(surplusHeight);
            }
            popupWindow.showAtLocation(stView, Gravity.NO_GRAVITY, location[0], location[1] + stView.getHeight());
            popupWindow.update();
        }

        ImageView mImgPopDimBelow = contentView.findViewById(R.id.mImgPopDim);
        // The dim overlay is hidden, though its click handler below would still dismiss the popup.
        mImgPopDimBelow.setVisibility(View.GONE);
        RecyclerView recyclerView = contentView.findViewById(R.id.mRecyclerViewPop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(MainApplication.getVerticalDivider(R.drawable.inset_recyclerview_div));
        // Shares proportionAdapter with loadProportions, which fills it from the server.
        recyclerView.setAdapter(proportionAdapter);

        mImgPopDimBelow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.isShowing();//判断PopupWindow是否已经显示出来
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK picker results are handled, so a cancelled picker changes nothing.
        if (resultCode == RESULT_OK && requestCode == picRequestCode) {
            List<String> mPaths = Matisse.obtainPathResult(data);
            if (mPaths.size() > 0) {
                // 图片大小判断
                for (int i = 0; i < mPaths.size(); i++) {
                    String url = mPaths.get(i);
                    long size = FileUtils.getFileLength(url);
                    // The length is turned into KB by integer division before it is compared with
                    // CommonConstants.bufferSize.
                    if ((size / 1024) > CommonConstants.bufferSize) {
                        PushToast.getInstance().show("", "第" + (i + 1) + "张图片不能大于200M");
                        return;
                    }
                }
                // Example: picPaths [a, default] with picks [b, c] becomes [a, b, c, default], and
                // remainingPicCount drops by 2.
                remainingPicCount -= mPaths.size();
                // Both branches drop the trailing placeholder; when it is the only entry, index 0
                // is that same entry.
                if (picPaths.size() > 1) {
                    picPaths.remove(picPaths.size() - 1);
                } else {
                    picPaths.remove(0);
                }
                for (int i = 0; i < mPaths.size(); i++) {
                    picPaths.add(mPaths.get(i));
                }
                picPaths.add("default");
                picAdapter.setNewData(picPaths);
            }
        }
    }

    /**
     * Builds the spec and SKU JSON and hands everything to requestUpdateGoods; what is 1 for the
     * warehouse button and 2 for the shelves button, pictures are the new files, and imgPartsJson
     * lists the kept remote pictures.
     */
    private void submitGoods(int what, List<File> pictures, String imgPartsJson) {

        // Clearing first keeps repeated submits from sending the same SKUs twice.
        if (skuList.size() > 0) {
            skuList.clear();
        }
        if (specAttributeList.size() > 0) {
            specAttributeList.clear();
        }


        String spec;
        // Single-row mode: a non-empty commodityModels means row 0 holds the price, stock and bar
        // code, and spec is the JSON of the just-cleared specAttributeList, which is "[]".
        if (null != commodityModels && commodityModels.size() > 0
                && !"[]".equals(commodityModels)) {
            useGoodsSkuList = false;

            marketPrice = commodityModels.get(0).getPriceMarket();
            salePrice = commodityModels.get(0).getPrice();
            inventory = commodityModels.get(0).getInventory();
            barCode = commodityModels.get(0).getBarCode();

            spec = JSON.toJSONString(specAttributeList);

        } else {
            // Multi-SKU mode: each priceInventoryList entry becomes one SKU body with status "1"
            // and its own attribute list, while the listing-wide attributes come from
            // specAttributeBeans.
            useGoodsSkuList = true;

            for (int i = 0; i < priceInventoryList.size(); i++) {

                GoodsSkuJsonListJsonBody bd = new GoodsSkuJsonListJsonBody();
                List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> gssa = new ArrayList<>();

                bd.setGoodsId(priceInventoryList.get(i).getGoodsId());
                bd.setGoodsSn(priceInventoryList.get(i).getGoodsSn());
                bd.setId(priceInventoryList.get(i).getId());
                bd.setMarketPrice(priceInventoryList.get(i).getMarketPrice());
                bd.setSalePrice(priceInventoryList.get(i).getPrice());
                bd.setStatus("1");
                bd.setInventory(priceInventoryList.get(i).getInventory());
                bd.setBarCode(priceInventoryList.get(i).getBarCode());


                bd.setGoodsSpecAttributeList(priceInventoryList.get(i).getGoodsSpecAttributeList());

                skuList.add(bd);
            }
            spec = JSON.toJSONString(specAttributeBeans);
        }

        // In single-row mode skuList is empty, so sku is "[]", but requestUpdateGoods sends
        // neither list in that mode.
        String sku = JSON.toJSONString(skuList);

        Log.e("cje>>> spe", spec);
        Log.e("cje>>> sku", sku);

        File file = null;
        // A null file tells requestUpdateGoods to resend the original video JSON, if both parts of
        // it are present.
        if (!TextUtils.isEmpty(videoPath)) {
            file = FileUtils.getFileByPath(videoPath);
        }
        // The longitude and latitude read here are not what gets sent; requestUpdateGoods sends
        // shopLatLng instead.
        requestUpdateGoods(imgPartsJson, pictures, file, SPUtils.getInstance().getString("user_shop_id"),
                SPUtils.getInstance().getString("user_shop_type"), etShopTitle.getText().toString(), categoryId,
                goodsDesc, stLocationAddress.getText().toString().trim(),
                SPUtils.getInstance().getString("longitude"), SPUtils.getInstance().getString("latitude"),
                sku, spec, salePrice, inventory, barCode, commissionRatio, what, marketPrice);
    }

    /**
     * Filled from row 0 only in single-row mode, and only sent in that mode.
     */
    private String marketPrice, salePrice, inventory, barCode;

    /**
     * Splits picPaths into pictures already on the server and new local files, then calls
     * submitGoods once all new files are ready. A remote URL is kept when it contains a stored
     * relative path from goodsDetail, the same path fillGoodsDetail prefixed to build that URL.
     */
    private void uploadPictures(int what) {
        List<MultipartBody.Part> pictures = new ArrayList<>();
        List<File> picturesFiles = new ArrayList<>();
        List<MallPicturesInfoBody> imgList = new ArrayList<>();
        /**
         * 判断是否有网络地址的图
         */
        List<MallPicturesInfoBody> picInfoBodies = ParseUtils.parseList(goodsDetail.getPictures(), MallPicturesInfoBody.class);


        for (int i = 0; i < picPaths.size(); i++) {
            if (picPaths.get(i).startsWith("http")) {
                for (int j = 0; j < picInfoBodies.size(); j++) {

                    if (picPaths.get(i).contains(picInfoBodies.get(j).getPath())) {
                        imgList.add(picInfoBodies.get(j));
                    }
                }
            }
        }

        // Nothing new to upload when every entry but the placeholder matched a stored picture;
        // e.g. [url1, url2, default] with two matches gives 2 + 1 == 3, so submitGoods runs at
        // once with no files.
        if ((imgList.size() + 1) == picPaths.size()) {
            submitGoods(what, picturesFiles, GsonUtils.toJson(imgList));

        } else {

            for (int i = 0; i < picPaths.size(); i++) {
                // Skips the placeholder and remote URLs; each remaining local path is compressed
                // on its own and reports back through the listener.
                if (!picPaths.get(i).equals("default") && !picPaths.get(i).startsWith("http")) {

                    File file = FileUtils.getFileByPath(picPaths.get(i));
                    // Files under the 100 KB threshold are left as they are, output goes to the
                    // app cache directory, and the filter keeps empty paths and GIFs out of
                    // compression.
                    Luban.with(this)
                            .load(file)//待压缩的图片
                            .ignoreBy(100)    //图片压缩阈值
                            .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)    //定义输出压缩后文件夹
                            .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File mFile) {
                                    // pictures only serves as the counter; the File objects in
                                    // picturesFiles are what requestUpdateGoods uploads.
                                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
                                    MultipartBody.Part picture = MultipartBody.Part.createFormData("pictureFileList", FileUtils.getFileName(mFile), photoRequestBody);
                                    pictures.add(picture);
                                    picturesFiles.add(mFile);
                                    // Submits once results for all local entries are in: the
                                    // picPaths size minus the placeholder minus the kept remote
                                    // pictures; e.g. [url, /b.jpg, /c.jpg, default] with one match
                                    // needs 4 − 1 − 1 = 2 results.
                                    if (pictures.size() == (picPaths.size() - 1 - imgList.size())) {
                                        // 没有可上传的图片
                                        if (pictures.size() == 0) {
                                            PushToast.getInstance().show("", "没有找到该图片路径");
                                        } else {
                                            submitGoods(what, picturesFiles, GsonUtils.toJson(imgList));
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression failure falls back to the uncompressed file,
                                    // so it still counts toward the total.
                                    onSuccess(file);
                                }
                            }).launch();

                }
            }
        }


    }

    /**
     * Fetches the commission ratio options into the popup adapter, followed by a custom entry with
     * an empty ratio; a parse failure is only printed and leaves the adapter as it was.
     */
    private void loadProportions() {
        HttpClient.Builder.createRelease().queryCommissionRatioOptions(SPUtils.getInstance().getString("token"),
                JsonUtils.labelBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object response, String code) {
                        try {
                            List<SpProportionEntityModel> list = ParseUtils.parseList(new Gson().toJson(response), SpProportionEntityModel.class);

                            proportionAdapter.setNewData(list);
                            SpProportionEntityModel spCustom = new SpProportionEntityModel("自定义", "", 0);
                            proportionAdapter.addData(spCustom);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Applies the shop's discount setting, and only for store shops (type "2"); other shop types
     * ignore the response. Network errors are ignored, and an exception while applying, for
     * example from a null field, is only logged.
     */
    private void loadShopConfig() {
        HttpClient.Builder.createRelease().queryShopConfigInfo(SPUtils.getInstance().getString("token"),
                JsonUtils.goodsUpdateDetailsBody(SPUtils.getInstance().getString("user_shop_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<ShopConfigInfoInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfo<ShopConfigInfoInfoBody> t) {
                        try {

                            shopConfig = t.getData();

                            if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {
                                //门店
                                if (shopConfig.getDiscountSettingStatus().equals("1")) {
                                    layoutDiscountOpen.setVisibility(View.VISIBLE);
                                    textDiscountClose.setVisibility(View.GONE);
                                    // The stored rate is a fraction and the editor shows tenths,
                                    // e.g. 0.85 becomes "8.5"; a rate of 0 leaves the field empty.
                                    if (goodsDetail.getDiscountRate() > 0) {
                                        editDiscount.setText(goodsDetail.getDiscountRate() * 10 + "");
                                    }
                                } else {
                                    editDiscount.setEnabled(false);
                                    layoutDiscountOpen.setVisibility(View.GONE);
                                    textDiscountClose.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            Log.d("BaseAndroid", "===" + e.getMessage() + "==\n" + e.toString());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadGoodsDetail() {
        // The same id is sent by requestUpdateGoods as the goods to update and by putInWarehouse
        // as the goods to take off the shelves.
        goodsId = getIntent().getStringExtra("id");
        HttpClient.Builder.createRelease().queryPendingUpdateGoodsDetail(SPUtils.getInstance().getString("token"),
                JsonUtils.goodsUpdateShopBody(goodsId, SPUtils.getInstance().getString("user_shop_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object response, String code) {
                        try {
                            goodsDetail = ParseUtils.parseObject(new Gson().toJson(response), QueryGoodsDetailInfoBody.class);
                            // fillGoodsDetail must come before loadShopConfig, whose handler reads
                            // goodsDetail's discount rate; an exception in either is only logged.
                            fillGoodsDetail();
                            loadShopConfig();
                        } catch (Exception e) {
                            Log.d("BaseAndroid", "===" + e.getMessage() + "==\n" + e.toString());
                        }
                    }
                });
    }

    /**
     * Copies the loaded goods into the form. setUpViews must have run first: this relies on the
     * placeholder in picPaths, on aMap and the adapters, and, for store shops, on row 0 of
     * commodityModels.
     */
    private void fillGoodsDetail() {

        // Stored pictures replace the placeholder, which is then re-added; e.g. three stored
        // pictures leave remainingPicCount at 3.
        List<MallPicturesInfoBody> pictureList = ParseUtils.parseList(goodsDetail.getPictures(), MallPicturesInfoBody.class);
        if (pictureList.size() > 0) {
            //图片
            remainingPicCount -= pictureList.size();
            if (picPaths.size() > 1) {
                picPaths.remove(picPaths.size() - 1);
            } else {
                picPaths.remove(0);
            }
            for (int i = 0; i < pictureList.size(); i++) {
                // uploadPictures later matches these URLs back to the stored entries by substring,
                // so the stored relative path must stay inside the URL.
                picPaths.add(UrlContants.cdnUrlSecure + pictureList.get(i).getPath());
            }
            picPaths.add("default");
            picAdapter.setNewData(picPaths);

        }
        etShopTitle.setText(goodsDetail.getName());

        goodsDetail.getShopType();

        //视频加载内容
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(goodsDetail.getVideo())) {
            clRecordLayout.setVisibility(View.GONE);
            clRecordComplete.setVisibility(View.VISIBLE);
            //视频加载
            MallPicturesInfoBody videoPic = GsonUtils.fromJson(goodsDetail.getVideo(), MallPicturesInfoBody.class);
            MallPicturesInfoBody coverPic = GsonUtils.fromJson(goodsDetail.getVideoCover(), MallPicturesInfoBody.class);

            String temp = UrlContants.cdnUrlSecure + coverPic.getPath();
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtils.loadCenterCropImage(imageView, temp, this);
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.setUp(UrlContants.cdnUrlSecondary + videoPic.getPath(), true, "");

            // Kept so that requestUpdateGoods resends the original video unless it is deleted or
            // replaced by a recording.
            videoJson = goodsDetail.getVideo();
            videoCoverJson = goodsDetail.getVideoCover();
        }
        //定位加载内容
        if (goodsDetail.getLatitude() > 0 && goodsDetail.getLongitude() > 0) {
            locationEnabled = true;
            imageWitch.setImageResource(R.mipmap.switch_button_on);
            cardView.setVisibility(View.VISIBLE);
            swService.setChecked(true);
            shopLatLng = new LatLng(goodsDetail.getLatitude(), goodsDetail.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, 13));
            stLocationAddress.setText(goodsDetail.getLocation());
        }
        goodsDesc = goodsDetail.getGoodsDesc();

        //多规格判断，单规格还是多规格
        if (!SPUtils.getInstance().getString("user_shop_type").equals("2")) {
            mLinClass.setVisibility(View.VISIBLE);
            mLinSpecifications.setVisibility(View.VISIBLE);
            mEdtConstraintLayout.setVisibility(View.VISIBLE);
            layoutDiacount.setVisibility(View.GONE);
            //多规格
            if (goodsDetail.getDiscountRate() > 0) {
                discountRate = goodsDetail.getDiscountRate();
            } else {
                discountRate = 0f;
            }
            commodityModelAdapter.setDiscountRate(discountRate);

            // The category id becomes a string; it must be non-empty before the specification
            // editor can open.
            categoryId = "" + goodsDetail.getGoodsCategoryId();
            stShopCategory.setText(goodsDetail.getGoodsCategoryName());
            stShopCategory.setTextColor(ContextCompat.getColor(this, R.color.black));

            specAttributeBeans.clear();
            priceInventoryList.clear();

            // Stored attributes mean multi-SKU mode: they go to specAttributeBeans, and each
            // stored SKU becomes a GoodsPriceInventory row with its own attribute copy.
            if (goodsDetail.getGoodsSpecAttributeList().size() > 0) {

                for (int i = 0; i < goodsDetail.getGoodsSpecAttributeList().size(); i++) {
                    QueryGoodsDetailInfoBody.GoodsSpecAttributeMapBean.ModelBean md = goodsDetail.getGoodsSpecAttributeList().get(i);
                    GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean listBean = new GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean(
                            md.getId() + "", md.getSpecAttributeId() + "", md.getAttributeName(), md.getAttributeValue());
                    specAttributeBeans.add(listBean);
                }


                if (goodsDetail.getGoodsSkuList().size() > 0) {
                    for (int i = 0; i < goodsDetail.getGoodsSkuList().size(); i++) {
                        QueryGoodsDetailInfoBody.GoodsSkuListBean md = goodsDetail.getGoodsSkuList().get(i);

                        // Row label: one attribute gives “v1”, two give “v1” + “v2”, and any other
                        // count leaves the label empty.
                        String goodsSpecName = "";
                        if (md.getGoodsSpecAttributeList().size() == 1) {
                            goodsSpecName = "“" + md.getGoodsSpecAttributeList().get(0).getAttributeValue() + "”";

                        } else if (md.getGoodsSpecAttributeList().size() == 2) {
                            goodsSpecName = "“" + md.getGoodsSpecAttributeList().get(0).getAttributeValue() + "”"
                                    + " + “" + md.getGoodsSpecAttributeList().get(1).getAttributeValue() + "”";
                        }

                        List<GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean> listBeanList = new ArrayList<>();
                        for (int j = 0; j < md.getGoodsSpecAttributeList().size(); j++) {

                            GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean listBean = new GoodsSkuJsonListJsonBody.GoodsSpecAttributeListBean();
                            listBean.setId(md.getGoodsSpecAttributeList().get(j).getId() + "");
                            listBean.setSpecAttributeId(md.getGoodsSpecAttributeList().get(j).getSpecAttributeId() + "");
                            listBean.setAttributeName(md.getGoodsSpecAttributeList().get(j).getAttributeName());
                            listBean.setAttributeValue(md.getGoodsSpecAttributeList().get(j).getAttributeValue());
                            listBeanList.add(listBean);
                        }

                        GoodsPriceInventory skuListBean = new GoodsPriceInventory(md.getGoodsId() + "", md.getGoodsSn(), md.getId() + "",
                                goodsSpecName, md.getMarketPrice() + "", md.getSalePrice() + "", md.getInventory() + "", md.getBarCode(), listBeanList);
                        priceInventoryList.add(skuListBean);
                    }
                }

                st_shopSpecifications.setText("已编辑");

                // An empty commodityModels makes submitGoods use the SKU lists.
                commodityModels.clear();

                commodityModelAdapter.setNewData(commodityModels);

                rvCommodityModel.setVisibility(View.GONE);

            } else {
                st_shopSpecifications.setText("");
                commodityModels.clear();
                // Without attributes there is one editable row from the stored sale price, stock,
                // market price and bar code.
                commodityModels.add(new AddCommodityModelInfo("", goodsDetail.getSalePrice() + "", goodsDetail.getInventory() + "", goodsDetail.getMarketPrice() + "").setBarCode(goodsDetail.getBarCode()));
                commodityModelAdapter.setNewData(commodityModels);
                rvCommodityModel.setVisibility(View.VISIBLE);
            }

            // A ratio of 0 or less leaves commissionRatio as "" and the label unchanged.
            if (goodsDetail.getCommissionRatio() > 0) {
                //分佣设置
                etRate.setText(goodsDetail.getCommissionRatio() + "");
                commissionRatio = goodsDetail.getCommissionRatio() + "";
            }

        } else {
            // Store shops keep the single row added by setUpViews and only overwrite its values.
            mLinClass.setVisibility(View.GONE);
            mLinSpecifications.setVisibility(View.GONE);
            mEdtConstraintLayout.setVisibility(View.GONE);
            layoutDiacount.setVisibility(View.VISIBLE);

            commodityModels.get(0).setPriceMarket(goodsDetail.getMarketPrice() + "");
            commodityModels.get(0).setPrice(goodsDetail.getSalePrice() + "");
            commodityModels.get(0).setInventory(goodsDetail.getInventory() + "");
            commodityModels.get(0).setBarCode(goodsDetail.getBarCode());

            // Only row 0 is redrawn, since only its values changed.
            commodityModelAdapter.notifyItemChanged(0);

        }
    }

    /**
     * setUpViews must run before loadGoodsDetail, because the detail callback fills the views and
     * adapters that setUpViews creates. The location client is created here and started in
     * onResume.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Views must be bound before any step below touches them.
        ButterKnife.bind(this);

        //获取一次定位
        locationOption = MapUtils.createLocationOption(this, false);
        locationClient = MapUtils.createLocationClient(this, locationOption);
        // The client delivers fixes only after onResume starts it.
        locationClient.setLocationListener(this::onLocationChanged);

        setTitleBold("编辑商品", true);

        // Same visibility split that fillGoodsDetail applies, set here before the data arrives.
        if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {
            mLinClass.setVisibility(View.GONE);
            mLinSpecifications.setVisibility(View.GONE);
            mEdtConstraintLayout.setVisibility(View.GONE);
            layoutDiacount.setVisibility(View.VISIBLE);
        } else {
            mLinClass.setVisibility(View.VISIBLE);
            mLinSpecifications.setVisibility(View.VISIBLE);
            mEdtConstraintLayout.setVisibility(View.VISIBLE);
            layoutDiacount.setVisibility(View.GONE);
        }

        setUpViews(savedInstanceState);

        loadGoodsDetail();
    }


    /**
     * Shows the store discount price from row 0's price and the rate in editDiscount, given in
     * tenths. The rate must be strictly between 0 and 10 and the price above 0; e.g. rate 8 and
     * price 50 give ¥40.00, while rate 10, rate 0 or price 0 show the grey ¥00.00 placeholder.
     */
    private void updateDiscountPrice() {
        double cp = StringUtils.toDoubleSafe(commodityModels.get(0).getPrice());
        double rate = StringUtils.toDoubleSafe(editDiscount.getText().toString().trim());

        if (!(rate > 0 && rate < 10)) {
            textDiscountPrice.setTextColor(getResources().getColor(R.color.cutline));
            textDiscountPrice.setText("¥00.00");
            return;
        } else {
            if (cp > 0) {
                textDiscountPrice.setTextColor(getResources().getColor(R.color.absolute_black));
                textDiscountPrice.setText("¥" + String.format("%.2f",
                        StringUtils.toDoubleSafe(((rate / 10d) * cp) + "")));
            } else {
                textDiscountPrice.setTextColor(getResources().getColor(R.color.cutline));
                textDiscountPrice.setText("¥00.00");
            }
        }
    }

    /**
     * Creates the placeholder, map, listeners and adapters that fillGoodsDetail relies on;
     * mMapView.onCreate must run before getMap.
     */
    private void setUpViews(Bundle bundle) {

        progressHud = new SVProgressHUD(this);

        // The placeholder must exist before the picture adapter is built and before any loaded or
        // picked pictures are merged in.
        picPaths.add("default");

        mMapView.onCreate(bundle);
        if (null == aMap) {
            aMap = mMapView.getMap();
        }
        MapUtils.setupMap(mMapView, aMap);

        // Recomputes the discount price after every edit of the rate.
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


        // Calling setChecked with the state the switch already has does not fire this listener
        // again, so these calls do not loop.
        swService.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                locationEnabled = true;
                swService.setChecked(true);
                cardView.setVisibility(View.VISIBLE);
            } else {
                locationEnabled = false;
                swService.setChecked(false);
                cardView.setVisibility(View.GONE);
            }
        });
        // Starts with no data until loadProportions fills it.
        proportionAdapter = new ProportionPopAdapter(R.layout.item_proportion_pop, null);
        // The picture list is shown as a three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // 初始化图片
        picAdapter = new MallAddGoodsMasterPicAdapter(R.layout.release_dynamic_item_layout_new, picPaths);
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_close:
                    // Removing a picture frees one picker slot.
                    picPaths.remove(position);
                    remainingPicCount++;
                    adapter.setNewData(picPaths);
                    break;
                case R.id.layoutAdd:
                case R.id.iv_pic:
                    List<String> mPositionPaths = adapter.getData();
                    // The placeholder tile opens the picker limited to the free slots; with 0 free
                    // slots it shows the 6-picture limit message instead.
                    if (mPositionPaths.get(position).equals("default")) {
                        if (remainingPicCount == 0) {
                            PushToast.getInstance().show("", "最多添加6张");
                            return;
                        }
                        // 选择本地图片
                        ImageUtils.openImagePicker(SmEditGoodsActivity.this, MimeType.ofImage(), picRequestCode, true, true, remainingPicCount);
                    } else {
                        if (selectedPics.size() > 0) {
                            selectedPics.clear();
                        }
                        // Every entry but the trailing placeholder is previewed, starting at the
                        // tapped position.
                        for (int i = 0; i < mPositionPaths.size() - 1; i++) {
                            selectedPics.add(mPositionPaths.get(i));
                        }
                        ImageUtils.previewImages(SmEditGoodsActivity.this, position, selectedPics, false);
                    }
                    break;
            }
        });


        // One blank model row; for store shops fillGoodsDetail overwrites its values.
        commodityModels.add(new AddCommodityModelInfo("", "", "", ""));
        rvCommodityModel.setLayoutManager(new LinearLayoutManager(this));
        commodityModelAdapter = new AddCommodityModelAdapter(R.layout.add_commodity_model_item_layout, commodityModels);
        rvCommodityModel.setAdapter(commodityModelAdapter);

        loadProportions();

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);
        // Sets a negative logo bottom margin from the screen height, e.g. a 1920-pixel screen
        // gives −(int)42.16 = −42.
        mUiSettings.setLogoBottomMargin(-(int) (ScreenUtils.getScreenHeight() / 45.54));
        mUiSettings.setZoomControlsEnabled(false);/*缩放按钮*/
        mUiSettings.setScaleControlsEnabled(true);/*比例尺*/
        mUiSettings.setCompassEnabled(false);/*指南针*/

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(true);
        //全屏按钮
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(SmEditGoodsActivity.this, false, true));
        //关闭全屏动画
        videoPlayer.setShowFullAnimation(false);

    }

    /**
     * A recorded video also turns location on and moves the pin to the current fix, when
     * onLocationChanged has already set currentLatLng. videoPath becomes non-empty,
     * so submitGoods uploads it as a new file.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void shootVideoEvent(ShootVideoEvent shootVideoEvent) {
        // Without a fix yet, the pin and address keep their previous values.
        if (null != currentLatLng) {
            shopLatLng = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
            stLocationAddress.setText(currentAddress);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, 13));
        }

        clRecordLayout.setVisibility(View.GONE);
        clRecordComplete.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        swService.setChecked(true);
        // The local path is used as the thumbnail source, the play source and, through
        // submitGoods, the uploaded video file.
        videoPath = shootVideoEvent.getVlogPath();

        locationEnabled = true;
        imageWitch.setImageResource(R.mipmap.switch_button_on);
        cardView.setVisibility(View.VISIBLE);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.loadCenterCropImage(imageView, videoPath, this);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setUp(videoPath, true, "");
    }

    /**
     * Category taps are refused, the two submit buttons validate and upload, and the other taps
     * open editors whose results come back as EventBus events.
     */
    @OnClick({R.id.iv_goodsDetails, R.id.st_goodsDetails, R.id.iv_recordVideo, R.id.st_addCommodityModel, R.id.st_shelves, R.id.st_inTheWarehouse,
            R.id.imageWitch, R.id.et_rate, R.id.layoutDelete, R.id.layoutTipDiscount, R.id.mLinSpecifications, R.id.st_shopCategory})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_shopCategory:
                PushToast.getInstance().show("", "类目不能修改");
                break;
            case R.id.et_rate:
                //分佣比例
                showProportionPopup(mEdtConstraintLayout, etRate);
                break;
            // Clearing all three means requestUpdateGoods sends neither a new file nor the
            // original video JSON.
            case R.id.layoutDelete:
                //删除视频判断
                clRecordLayout.setVisibility(View.VISIBLE);
                clRecordComplete.setVisibility(View.GONE);

                videoJson = "";
                videoCoverJson = "";
                videoPath = "";

                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.loadCenterCropImage(imageView, videoPath, this);
                videoPlayer.setThumbImageView(imageView);
                break;
            // Toggles locationEnabled and the map card without changing swService.
            case R.id.imageWitch:
                //打开关闭定位
                if (locationEnabled) {
                    locationEnabled = false;
                    imageWitch.setImageResource(R.mipmap.switch_button_off);
                    cardView.setVisibility(View.GONE);
                } else {
                    locationEnabled = true;
                    imageWitch.setImageResource(R.mipmap.switch_button_on);
                    cardView.setVisibility(View.VISIBLE);
                    // The first switch-on without a saved location uses the current fix, when
                    // one has been received.
                    if (null == shopLatLng && null != currentLatLng) {
                        shopLatLng = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
                        stLocationAddress.setText(currentAddress);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, 13));
                    }
                }
                break;
            // The details editor gets the current description; the edited text returns through
            // SmAddGoodsDetailsEvent.
            case R.id.iv_goodsDetails:
            case R.id.st_goodsDetails:
                // 富文本编辑商品详情
                Intent intent = new Intent(this, SmAddGoodsDetailsActivity.class);
                intent.putExtra("goodsDetails", goodsDesc);
                ActivityUtils.startActivity(intent);
                break;
            // The recorded file returns through ShootVideoEvent.
            case R.id.iv_recordVideo:
                // 启动拍Vlog界面
                Intent startIntent = new Intent(this, VlogShootVideoActivity.class);
                startIntent.putExtra("RecordVideoType", "AddGoods");
                ActivityUtils.startActivity(startIntent);
                break;
            // Appends a blank row to the adapter's data.
            case R.id.st_addCommodityModel:
                // 添加多规格型号
                commodityModelAdapter.addData(new AddCommodityModelInfo("", "", "", ""));
                break;
            case R.id.st_shelves:
                // 立即上架的时候判断所有数据是否填写完整
                if (picPaths.size() < 2) {
                    PushToast.getInstance().show("", "至少选择一张图片");
                    return;
                }
                //分佣方式
                if (customRatioEnabled) {
                    if (!TextUtils.isEmpty(mEdtShow.getText().toString().trim())) {
                        commissionRatio = mEdtShow.getText().toString().trim();
                    }
                }

                if (TextUtils.isEmpty(etShopTitle.getText().toString().trim())) {
                    PushToast.getInstance().show("", "请填写商品标题");
                    return;
                }

                // Non-store shops must have a category; the check compares the label with the
                // unselected text.
                if (!SPUtils.getInstance().getString("user_shop_type").equals("2")) {
                    // 新多规格校验
                    if (stShopCategory.getText().toString().equals("未选择")) {
                        PushToast.getInstance().show("", "请选择商品类目");
                        return;
                    }
                }

                // Only checked when rows exist; in multi-SKU mode the list is empty and the check
                // is skipped.
                if (commodityModels.size() > 0) {
                    if (TextUtils.isEmpty(commodityModels.get(0).getPrice())
                            || TextUtils.isEmpty(commodityModels.get(0).getInventory())) {
                        PushToast.getInstance().show("", "请填写完整的商品型号");
                        return;
                    }
                }

                if (TextUtils.isEmpty(goodsDesc)) {
                    PushToast.getInstance().show("", "请先去编辑商品详情");
                    return;
                }
                // Quick repeated taps are ignored so that one tap submits once; 2 marks shelving.
                if (!Utils.isFastClick()) {
                    uploadPictures(Integer.valueOf(2));
                }
                break;
            case R.id.st_inTheWarehouse:
                // 放入仓库的时候判断所有数据是否填写完整
                if (picPaths.size() < 2) {
                    PushToast.getInstance().show("", "至少选择一张图片");
                    return;
                }
                //分佣方式
                if (customRatioEnabled) {
                    if (!TextUtils.isEmpty(mEdtShow.getText().toString().trim())) {
                        commissionRatio = mEdtShow.getText().toString().trim();
                    }
                }

                if (TextUtils.isEmpty(etShopTitle.getText().toString().trim())) {
                    PushToast.getInstance().show("", "请填写商品标题");
                    return;
                }
                if (!SPUtils.getInstance().getString("user_shop_type").equals("2")) {
                    // 新多规格校验
                    if (stShopCategory.getText().toString().equals("未选择")) {
                        PushToast.getInstance().show("", "请选择商品类目");
                        return;
                    }
                }

                if (commodityModels.size() > 0) {
                    if (TextUtils.isEmpty(commodityModels.get(0).getPrice())
                            || TextUtils.isEmpty(commodityModels.get(0).getInventory())) {
                        PushToast.getInstance().show("", "请填写完整的商品型号");
                        return;
                    }
                }

                if (TextUtils.isEmpty(goodsDesc)) {
                    PushToast.getInstance().show("", "请先去编辑商品详情");
                    return;
                }
                if (!Utils.isFastClick()) {
                    uploadPictures(Integer.valueOf(1));
                }
                break;
            case R.id.mLinSpecifications:
                //进入二级级列表编辑
                if (goodsDetail.getImportStatus() == 1) {
                    PushToast.getInstance().show("", "规格不能修改");
                } else {

                    if (!TextUtils.isEmpty(categoryId)) {
                        // The editor gets the current SKU rows, attributes and discount, and
                        // answers with GoodsGGSelectEvent.
                        JumpUtil.openEditGoodsSpecifications(SmEditGoodsActivity.this, categoryId, priceInventoryList, specAttributeBeans, discountRate);
                    } else {
                        PushToast.getInstance().show("", "请先选择类目");
                    }

                }

                break;
            case R.id.layoutTipDiscount:
                //折扣说明
                new TipOneButtonTitleFragment().setContent(getResources().getString(R.string.diacount_content)).showDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it first leaves full-screen video and finishes the activity
        // only when not in full screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 全屏时先退出全屏，否则关闭页面
            if (!GSYVideoManager.backFromWindowFull(this)) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Drops player callbacks before leaving.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Map, location and video pause with the activity and onResume restarts all three, so a
        // new fix is requested on each resume.
        if (null != mMapView) {
            mMapView.onPause();
        }
        if (null != locationClient) {
            locationClient.stopLocation();//停止定位
        }
        videoPlayer.onVideoPause();
    }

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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        if (null != locationClient) {
            locationClient.onDestroy();
            // Nulling the client keeps the lifecycle methods from touching a destroyed client.
            locationClient = null;
        }
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    //保存编辑好的商品详情
    public void smAddGoodsDetailsEvent(SmAddGoodsDetailsEvent smAddGoodsDetailsEvent) {
        // Stored for requestUpdateGoods and passed back to the editor on the next open.
        goodsDesc = smAddGoodsDetailsEvent.getText();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void smallPriceEvent(SmallPriceEvent smallPriceEvent) {
        // A price change in a model row refreshes the discount preview.
        updateDiscountPrice();
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    //选中分佣比例
    public void smAddGoodsDetailsEvent(SpProportionEntityModel proportionEntityModel) {
        popupWindow.dismiss();
        // Choosing a listed ratio closes the popup and sets both the label and commissionRatio.
        customRatioEnabled = false;
        etRate.setText(proportionEntityModel.commissionRatio);
        commissionRatio = proportionEntityModel.commissionRatio;

    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    //自定义分佣比例
    public void smAddGoodsDetailsEvent(String str) {
        // Only this exact string opens the custom ratio input; any other String event is ignored.
        // The submitted value becomes both the label and commissionRatio.
        if (str.equals("自定义比例成功")) {
            popupWindow.dismiss();
            PopGoodsAddSize sizePop = new PopGoodsAddSize(this, "", 5, 0);
            sizePop.setDeleteCallback(new PopGoodsAddSize.deleteCallback() {
                @Override
                public void onValueSubmitted(String value) {
                    customRatioEnabled = false;
                    etRate.setText(value);
                    commissionRatio = value;
                }

                @Override
                public void onPriceStockSubmitted(String value, String value1, String value2) {
                }

                @Override
                public void onIndexSelected(int index) {

                }
            });
            ShowPopUpUtils.showGoodsAddSizePopup(sizePop);
        }
    }

    /**
     * Posts the update as a multipart form. The location is sent from shopLatLng, and only while
     * the switch is on and shopLatLng is set.
     */
    private void requestUpdateGoods(String imgPartsJson, List<File> pictures, File video,
                                    String shopId, String shopType, String name, String goodsCategoryId, String goodsDesc,
                                    String location, String longitude, String latitude, String goodsSkuJsonList,
                                    String goodsSpecAttributeJsonList, String price, String inventory, String barCode, String commissionRatio, int isPutAway, String marketPrice) {
// 加载数据的过程指示内容
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                progressHud.showWithStatus(getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
            }
        });
        String submitUrl = UrlContants.apiBaseUrl + "api/store/shop/goods/updateGoods";
        RequestParams params = new RequestParams(submitUrl);
        params.setMultipart(true);
        params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        params.addBodyParameter("id", goodsId);
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("shopType", shopType);
        params.addBodyParameter("name", name);
        params.addBodyParameter("goodsCategoryId", goodsCategoryId);
        params.addBodyParameter("goodsDesc", goodsDesc);

        if (locationEnabled && null != shopLatLng) {
            params.addBodyParameter("location", location);//位置名称
            params.addBodyParameter("longitude", shopLatLng.longitude + "");//经度
            params.addBodyParameter("latitude", shopLatLng.latitude + "");//纬度
        }

        if (SPUtils.getInstance().getString("user_shop_type").equals("2")) {
            double discountRate = StringUtils.toDoubleSafe(editDiscount.getText().toString());
            if (discountRate > 0) {
                params.addBodyParameter("discountType", "3");
                params.addBodyParameter("discountRate", discountRate / 10d + "");
            }
        }

        params.addBodyParameter("commissionRatio", commissionRatio);

        // Multi-SKU mode sends both JSON lists except for imported goods; single-row mode sends
        // the four row-0 fields instead.
        if (useGoodsSkuList) {
            if (goodsDetail.getImportStatus() != 1) {
                params.addBodyParameter("goodsSkuJsonList", goodsSkuJsonList);
                params.addBodyParameter("goodsSpecAttributeJsonList", goodsSpecAttributeJsonList);
            }
        } else {
            params.addBodyParameter("marketPrice", marketPrice);
            params.addBodyParameter("salePrice", price);
            params.addBodyParameter("inventory", inventory);
            params.addBodyParameter("barCode", barCode);
        }


        // Even an empty kept list serializes as "[]", which is not empty, so pictures is sent on
        // every submit that passes Gson output.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(imgPartsJson)) {
            params.addBodyParameter("pictures", imgPartsJson);
        }

        // Each new file becomes its own pictureFileList part.
        for (File file : pictures) {
            params.addBodyParameter("pictureFileList", file, "multipart/form-data", FileUtils.getFileName(file));
        }
        // 有录制的视频文件就上传新视频，否则保留原视频
        if (null != video) {
            params.addBodyParameter("videoFile", video, "multipart/form-data", FileUtils.getFileName(video));
        } else {
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(videoJson) && !com.blankj.utilcode.util.StringUtils.isEmpty(videoCoverJson)) {
                //保留原来的
                params.addBodyParameter("video", videoJson);
                params.addBodyParameter("videoCover", videoCoverJson);
            }
        }
        // Cache age and both timeouts are 60 seconds.
        params.setCacheMaxAge(60000L);
        params.setConnectTimeout(60000);
        params.setReadTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseAndroid", "==" + result);
                dismissLoading();
                BaseInfo baseInfo = new Gson().fromJson(result, BaseInfo.class);

                // For the warehouse button the off-shelf request follows any parsed response,
                // whatever its code.
                if (isPutAway == 1) {
                    //下架商品
                    putInWarehouse(goodsId);
                }

                // A 200 code finishes the activity; other codes show the code with the message.
                if (Integer.valueOf(200).equals(baseInfo.getCode())) {
                    PushToast.getInstance().show("", baseInfo.getMsg());
                    finish();
                } else {
                    PushToast.getInstance().show(baseInfo.getCode() + "", baseInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseAndroid", "==" + ex.getMessage() + "==" + ex.toString());
                dismissLoading();
                PushToast.getInstance().show("", "保存失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissLoading();
            }

            @Override
            public void onFinished() {
                // onFinished also dismisses; dismissLoading checks isShowing, so repeated calls do
                // nothing extra.
                dismissLoading();
            }
        });
    }

    private void dismissLoading() {
        //隐藏加载任务动画
        if (null != progressHud && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /**
     * Takes the goods off the shelves. It finishes the activity on a 200 response and otherwise
     * only shows the message; an error shows a failure notice.
     */
    private void putInWarehouse(String goodsId) {
        // The body carries the shop id from SPUtils and the goods id.
        HttpClient.Builder.createRelease().offShelveGoods(SPUtils.getInstance().getString("token"),
                JsonUtils.mallShopIdOnlyBody(SPUtils.getInstance().getString("user_shop_id"), goodsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNodataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseNodataInfo t) {
                        if (Integer.valueOf(200).equals(t.getCode())) {
                            PushToast.getInstance().show("", t.getMsg());
                            finish();
                        } else {
                            PushToast.getInstance().show("", t.getMsg());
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
}
