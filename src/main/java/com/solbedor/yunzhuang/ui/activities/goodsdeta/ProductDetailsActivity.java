/*
 * Shows one shop product: it reads a goods id from the launching intent, fetches the product
 * detail and fills the banner, prices, shop info, HTML description and reviews from it. The shop's
 * recommended goods are then loaded with a second request keyed by the detail's shop id. The
 * description runs in a WebView whose page scripts collect every image source into imageUrls
 * through a JavaScript bridge, so tapping an image opens a preview gallery at that image. Most
 * click handlers read the shared goodsDetail field and do nothing until that first request has
 * succeeded. Scrolling fades the title bar from transparent to white.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.youth.banner.BannerConfig;
import com.youth.banner.MallBanner;
import com.youth.banner.Transformer;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.DetailsGoodsListAdapter;
import com.solbedor.yunzhuang.adapter.ProductDetailPingJiaAdapter;
import com.solbedor.yunzhuang.api.GlideMallImageLoader;
import com.solbedor.yunzhuang.base.BaseDialogImmersiveActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.CsUser;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryGoodsDetailInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopGoodsRecommendListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.ShowPopUpUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.solbedor.yunzhuang.widgets.pop.DetailsSharePopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ProductDetailsActivity extends BaseDialogImmersiveActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_whiteFold)
    ImageView ivWhiteFold;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.mStvShopSaleGoodsCount)
    SuperTextView mStvShopSaleGoodsCount;
    @BindView(R.id.banner)
    MallBanner banner;
    @BindView(R.id.st_name)
    SuperTextView stName;
    @BindView(R.id.st_redPrice)
    SuperTextView stRedPrice;
    @BindView(R.id.st_grayPrice)
    SuperTextView stGrayPrice;
    @BindView(R.id.mStvFreeShipping)
    SuperTextView mStvFreeShipping;
    @BindView(R.id.mStvLocationOnt)
    SuperTextView mStvLocationOnt;
    @BindView(R.id.riv_header)
    CircleImageView rivHeader;
    @BindView(R.id.st_goodsName)
    SuperTextView stGoodsName;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.textPingJiaSize)
    TextView textPingJiaSize;
    @BindView(R.id.st_goodsModel)
    SuperTextView stGoodsModel;
    @BindView(R.id.st_shopName)
    SuperTextView stShopName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.textAllPingJia)
    TextView textAllPingJia;
    @BindView(R.id.recycleViewPingJia)
    RecyclerView recycleViewPingJia;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.st_addToCart)
    SuperTextView stAddToCart;
    @BindView(R.id.st_immediatePurchase)
    SuperTextView stImmediatePurchase;
    @BindView(R.id.cl_shoppingCart)
    LinearLayout clShoppingCart;
    @BindView(R.id.ll_customent_service)
    LinearLayout LlCustomentService;
    @BindView(R.id.layoutPingJia)
    LinearLayout layoutPingJia;
    @BindView(R.id.st_goShop)
    SuperTextView stGoShop;

    @BindView(R.id.mLinShopAddres)
    LinearLayout mLinShopAddres;
    @BindView(R.id.layout_discount)
    LinearLayout layout_discount;
    @BindView(R.id.st_redPriceDiscount)
    SuperTextView st_redPriceDiscount;
    @BindView(R.id.st_shoppingCart)
    SuperTextView stShoppingCart;

    @BindView(R.id.rv_goodsList)
    RecyclerView rvGoodsList;

    /**
     * Image addresses for the top banner, each built from the CDN prefix plus a picture path;
     * replaced on each successful detail load that has pictures.
     */
    private List<String> bannerUrls = new ArrayList();
    private ProductDetailPingJiaAdapter pingJiaAdapter = new ProductDetailPingJiaAdapter();
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque; set in setupViews
     * from 235 dp.
     */
    int scrollThreshold = 0;

    /**
     * Last share popup built by the share button; replaced on each tap.
     */
    public DetailsSharePopup sharePopup;

    /**
     * Detail from the last successful request; stays null until then, which is why the click
     * handlers check it before use.
     */
    private QueryGoodsDetailInfoBody goodsDetail;
    /**
     * Goods id as a string, taken from the deep-link query or the intent extra, and sent with the
     * detail, review and cart requests.
     */
    private String goodsId;

    private DetailsGoodsListAdapter goodsListAdapter;

    /**
     * Sets up the description WebView to fit pages to its width, with JavaScript and DOM storage
     * on, because the injected scripts and the image bridge both need scripts to run.
     */
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Twice the default text scale, so description text renders larger than the page asks for.
        settings.setTextZoom(200);//default:100

        webView.setWebViewClient(new MyWebViewClient());

        // Pages reach this bridge as window.imagelistner; the name must match the scripts in
        // injectImageClickListener.
        webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    /**
     * Bridge object exposed to page scripts: readImageUrl gathers image sources while a page is
     * scanned, and openImage opens the gallery over that same list.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {

            ArrayList positionUrls = getImageUrls();
            int size = 0;

            for (String positionUrl : (ArrayList<String>) positionUrls) {
                if (positionUrl.equals(img)) {
                    size = positionUrls.indexOf(img);
                }
            }
            ImageUtils.previewImages(context, size, positionUrls);
        }

        @android.webkit.JavascriptInterface
        public void readImageUrl(String url) {
            imageUrls.add(url);
        }
    }

    /**
     * Image sources of the current description page, filled by the bridge and cleared when a page
     * finishes loading.
     */
    private ArrayList<String> imageUrls = new ArrayList();

    private ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Runs the layout and click scripts after every page load, and keeps link navigation inside
     * this WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imageUrls.clear();
            adjustImages();
            adjustVideos();
            injectImageClickListener();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same WebView and returns true, so no outside browser is
            // opened.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Caps every image at the page width with auto height so wide pictures do not force horizontal
     * scrolling.
     */
    private void adjustImages() {
        webView.loadUrl(
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        " {" +
                        "var img = objs[i]; " +
                        "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()"
        );
    }

    /**
     * Same width limit as adjustImages, applied to video elements.
     */
    private void adjustVideos() {
        webView.loadUrl(
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('video'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        " {" +
                        "var video = objs[i]; " +
                        "      video.style.maxWidth = '100%'; video.style.height = 'auto';" +
                        "}" +
                        "})()"
        );
    }

    /**
     * For each img on the page, first reports its src to the bridge, then attaches a click handler
     * that sends the tapped src back to openImage.
     */
    private void injectImageClickListener() {

        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "window.imagelistner.readImageUrl(objs[i].src);  " +
                " objs[i].onclick=function() " +
                "  { " +
                "  window.imagelistner.openImage(this.src); " +
                "   } " +
                " }" +
                "})()");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupViews();
        setupWebView();
        readGoodsId();
        loadGoodsDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return false;
    }

    /**
     * Sets up both lists, the struck-through original price and the fading title bar; the share
     * icon stays hidden until the detail has loaded.
     */
    private void setupViews() {

        recycleViewPingJia.setHasFixedSize(true);
        recycleViewPingJia.setLayoutManager(new LinearLayoutManager(this));
        recycleViewPingJia.setAdapter(pingJiaAdapter);

        // On a screen with a density of 2, this gives 470 pixels.
        scrollThreshold = UIUtil.dip2px(this, 235);
        // Struck-through style marks the gray value as the former market price.
        stGrayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        stGrayPrice.getPaint().setAntiAlias(true);//抗锯齿
        ivWhiteFold.setVisibility(View.GONE);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoodsList.addItemDecoration(MainApplication.getHorizontalDivider(R.drawable.inset_recyclerview_div_white));
        // Starts with no data; recommendGoodsLoad fills it once the shop id is known.
        goodsListAdapter = new DetailsGoodsListAdapter(R.layout.mall_goods_list_item_layout, null);
        rvGoodsList.setAdapter(goodsListAdapter);

        mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {    //设置标题的背景颜色
                    rlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= scrollThreshold) { //滑动距离不超过阈值时，背景颜色透明度渐变
                    float scale = (float) scrollY / scrollThreshold;
                    float alpha = (255 * scale);
                    rlTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
    }

    /**
     * A deep-link URI takes precedence: for a URI whose query has id=42, goodsId becomes "42".
     * Without URI data, the "id" string extra is used, and goodsId is null if neither is present.
     */
    private void readGoodsId() {
        Uri intentData = getIntent().getData();
        if (intentData != null) {
            goodsId = intentData.getQueryParameter("id");
            Log.e("cje>>>", "" + goodsId);
        } else {
            goodsId = getIntent().getStringExtra("id");
        }
    }

    //查询商品详情
    private void loadGoodsDetail() {
        // Sends the saved token together with the goods id and the saved longitude and latitude,
        // so the server can return a distance.
        HttpClient.Builder.createJava()
                .queryGoodsDetail(SPUtils.getInstance().getString("token"),
                        JsonUtils.goodsDetailsLocationBody(goodsId,
                                SPUtils.getInstance().getString("longitude_switch"),
                                SPUtils.getInstance().getString("latitude_switch")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        try {
                            // Sharing becomes possible only now, because the share handler needs
                            // goodsDetail.
                            ivWhiteFold.setVisibility(View.VISIBLE);
                            goodsDetail = ParseUtils.parseObject(new Gson()
                                    .toJson(object), QueryGoodsDetailInfoBody.class);

                            // The free-shipping badge is shown only for this one shop id.
                            if (goodsDetail.getShopId() == 129) {
                                mStvFreeShipping.setVisibility(View.VISIBLE);
                            } else {
                                mStvFreeShipping.setVisibility(View.GONE);
                            }

                            // When the saved user shop id matches this product's shop id, for
                            // example "57" against 57, buying, cart and chat are disabled and the
                            // buttons turn gray. With no saved shop id, the buttons keep their
                            // layout state.
                            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_shop_id"))) {
                                if (SPUtils.getInstance().getString("user_shop_id").equals(goodsDetail.getShopId() + "")) {
                                    stAddToCart.setEnabled(false);
                                    clShoppingCart.setEnabled(false);
                                    LlCustomentService.setEnabled(false);
                                    stImmediatePurchase.setEnabled(false);

                                    stAddToCart.setSolid(Color.parseColor("#CCCCCC"));
                                    stImmediatePurchase.setSolid(Color.parseColor("#CCCCCC"));
                                } else {
                                    // Enabling does not reset the gray fill set in the branch
                                    // above.
                                    stAddToCart.setEnabled(true);
                                    clShoppingCart.setEnabled(true);
                                    LlCustomentService.setEnabled(true);
                                    stImmediatePurchase.setEnabled(true);
                                }

                            }

                            List<MallPicturesInfoBody> mallPicturesInfoBodyList =
                                    ParseUtils.parseList(goodsDetail.getPictures(),
                                            MallPicturesInfoBody.class);

                            // An empty picture list leaves the previous banner URLs untouched, and
                            // on first load that list is empty.
                            if (mallPicturesInfoBodyList.size() > 0) {
                                if (bannerUrls.size() > 0) {
                                    bannerUrls.clear();
                                }
                                for (int i = 0; i < mallPicturesInfoBodyList.size(); i++) {
                                    bannerUrls.add(UrlContants.cdnUrlSecure +
                                            mallPicturesInfoBodyList.get(i).getPath());
                                }
                            }

                            // Each banner setter is called before start, which applies them all
                            // and begins autoplay with a 3000 ms interval.
                            banner.setImageLoader(new GlideMallImageLoader());//设置图片加载器
                            //设置banner动画效果
                            banner.setBannerAnimation(Transformer.Default);
                            //设置自动轮播
                            banner.isAutoPlay(true);
                            //设置轮播时间
                            banner.setDelayTime(3000);
                            //设置指示器位置（当banner模式中有指示器时）
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            //设置图片集合
                            banner.setImages(bannerUrls);
                            //banner设置方法全部调用完毕时最后调用
                            banner.start();

                            // The address row and its divider are shown or hidden together,
                            // depending on whether a location text exists.
                            if (TextUtils.isEmpty(goodsDetail.getLocation())) {
                                mLinShopAddres.setVisibility(View.GONE);
                                v_line.setVisibility(View.GONE);
                            } else {
                                mLinShopAddres.setVisibility(View.VISIBLE);
                                v_line.setVisibility(View.VISIBLE);
                            }
                            // A distance of "-1" is shown as "0km"; any other value gets "km"
                            // appended as is.
                            mStvLocationOnt.setText(goodsDetail.distance.equals("-1") ? "0km" : goodsDetail.distance + "km");
                            stRedPrice.setText("￥" + goodsDetail.getSalePrice());
                            // The old price is shown only when it is positive and above the sale
                            // price; for sale 80 and market 100 it shows, while for market 0 or 80
                            // it stays invisible but keeps its space.
                            if (goodsDetail.getMarketPrice() <= 0.0 ||
                                    goodsDetail.getMarketPrice() <= goodsDetail.getSalePrice()) {
                                stGrayPrice.setVisibility(View.INVISIBLE);
                            } else {
                                stGrayPrice.setVisibility(View.VISIBLE);
                                stGrayPrice.setText("￥" + goodsDetail.getMarketPrice());
                            }
                            StringUtils.setShopTypeIcons(ProductDetailsActivity.this,
                                    stName, goodsDetail.getName(),
                                    goodsDetail.getDiscountRate(), goodsDetail.getShopType());


                            // The member-price row needs all three: a positive discount rate, a
                            // positive VIP price, and a VIP price below the sale price. For
                            // example, VIP 90 against a sale price of 100 shows it.
                            if (goodsDetail.getDiscountRate() > 0.00 &&
                                    goodsDetail.getVipPrice() > 0.00 &&
                                    goodsDetail.getVipPrice() < goodsDetail.getSalePrice()) {
                                layout_discount.setVisibility(View.VISIBLE);
                                st_redPriceDiscount.setText("￥" + goodsDetail.getVipPrice());
                            } else {
                                layout_discount.setVisibility(View.GONE);
                            }

                            mStvShopSaleGoodsCount.setText("在售商品" + goodsDetail.shopSaleGoodsCount + "件");

                            // The recommendations need the shop id, so they can be requested only
                            // after the detail has arrived.
                            recommendGoodsLoad(goodsDetail.getShopId() + "");

                            // The shop logo is a JSON string of its own. Its parse failure is
                            // caught here, so the shop name, description and reviews below still
                            // get filled.
                            try {
                                MallPicturesInfoBody mallPicturesInfoBody =
                                        new Gson().fromJson(
                                                goodsDetail.getShopLogo(),
                                                MallPicturesInfoBody.class);
                                ImageUtils.loadImageByType(ProductDetailsActivity.this, UrlContants.cdnUrlSecure +
                                        mallPicturesInfoBody.getPath(), rivHeader,
                                        2);

                                // The logo path is also saved as the "avatar" preference.
                                SPUtils.getInstance().put("avatar", mallPicturesInfoBody.getPath() + "");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            stShopName.setText(goodsDetail.getShopName());
                            stGoodsName.setText("商品名称    " + goodsDetail.getName());
                            String pictureUrlStr = goodsDetail.getGoodsDesc();
                            // A script that widens every image to 100% on window.onload is placed
                            // in front of the description HTML. The page client's scripts then run
                            // again after the load finishes.
                            String url = "<script type='text/javascript'> \n" +
                                    "window.onload = function()\n" +
                                    "{var $img = document.getElementsByTagName('img');" +
                                    "for(var p in  $img){" +
                                    "$img[p].style.width = '100%'; " +
                                    "$img[p].style.height ='auto'}}</script>" + pictureUrlStr;

                            // With a null base URL, relative links in the description have no base
                            // to resolve against, so images work only with absolute sources.
                            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);

                            // The review section appears only when both the count is above zero
                            // and the list is non-empty.
                            if (goodsDetail.getCommentCount() > 0 && goodsDetail.getGoodsCommentList().size() > 0) {
                                textPingJiaSize.setText("商品评价（" + goodsDetail.getCommentCount() + "）");
                                layoutPingJia.setVisibility(View.VISIBLE);
                                pingJiaAdapter.setNewData(goodsDetail.getGoodsCommentList());
                            } else {
                                layoutPingJia.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void showToast(int code, String msg) {
                        if (code != 400) {
                            PushToast.getInstance().show("", msg);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailsActivity.this);
                            builder.setTitle("提示");

                            builder.setMessage("该商品已下架或删除，请选择其他商品购买！");
                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setCancelable(false).create().show();
                        }
                    }
                });
    }

    //查询店铺推荐商品
    private void recommendGoodsLoad(String shopId) {
        HttpClient.Builder.createJava()
                .queryShopGoodsRecommendList(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.mallShopIdPageBody(shopId, "1", "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopGoodsRecommendListInfoBody>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(BaseInfo<QueryShopGoodsRecommendListInfoBody> queryShopGoodsRecommendListInfoBodyBaseInfo) {
                        if (queryShopGoodsRecommendListInfoBodyBaseInfo.getCode() == 200) {
                            List<QueryShopGoodsRecommendListInfoBody.RecordsBean> queryShopInfoBodies = queryShopGoodsRecommendListInfoBodyBaseInfo.getData().getRecords();
                            goodsListAdapter.setNewData(queryShopInfoBodies);

                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One handler serves all these views, and mLinGoodsDiscount is bound here by id alone.
     */
    @OnClick({R.id.iv_back,
            R.id.ll_customent_service, R.id.mLinShopAddres,
            R.id.mLinGoodsDiscount, R.id.iv_whiteFold,
            R.id.textAllPingJia, R.id.st_addToCart,
            R.id.st_immediatePurchase, R.id.st_goShop, R.id.cl_shoppingCart})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_shoppingCart:
                //购物车
                JumpUtil.openShoppingCart(this);
                break;
            case R.id.st_goShop:
                //去店铺
                if (goodsDetail != null && goodsDetail.getId() > 0) {
                    JumpUtil.openStoreWholesale(this, goodsDetail.getShopId());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_whiteFold:
                //分享
                if (goodsDetail != null) {
                    List<MallPicturesInfoBody> mallPicturesInfoBodyList =
                            ParseUtils.parseList(goodsDetail.getPictures(),
                                    MallPicturesInfoBody.class);
                    String url = "";
                    if (mallPicturesInfoBodyList.size() > 0) {
                        url = mallPicturesInfoBodyList.get(0).getPath();
                    }
                    DetailsSharePopup.shareType = 22;
                    sharePopup = new DetailsSharePopup(this,
                            "" + goodsDetail.getId(),
                            "", "" + goodsDetail.getName(), "",
                            url, false,
                            22);
                    ShowPopUpUtils.showDetailsSharePopup(sharePopup);

                }
                break;
            case R.id.ll_customent_service:
                //联系客服
                contactCustomerService();
                break;
            case R.id.mLinShopAddres:
                //商品地址
                if (goodsDetail != null && goodsDetail.getId() > 0) {
                    // Converts the stored coordinates to doubles and opens the map view of the
                    // product's location.
                    JumpUtil.openGoodsLocation(this,
                            Double.valueOf(goodsDetail.getLongitude()),
                            Double.valueOf(goodsDetail.getLatitude()),
                            goodsDetail.getLocation());
                }
                break;
            case R.id.mLinGoodsDiscount:
                //商品优惠
                ActivityUtils.startActivity(GoodsDiscountActivity.class);
                break;
            case R.id.textAllPingJia:
                //全部评价
                ActivityUtils.startActivity(new Intent(ProductDetailsActivity.this, ProductDetailPingJiaActivity.class)
                        .putExtra("mGoodsId", goodsId));
                break;
            case R.id.st_addToCart:
                //加入购物车
                if (goodsDetail != null && goodsDetail.getId() > 0) {
                    // Goods of type 3 cannot go into the cart, and a toast says so; other types
                    // open the spec picker in mode 1, while the buy button uses mode 2.
                    if (goodsDetail.goodsType == 3) {
                        PushToast.getInstance().show("","分销商品不能加入购物车哦！");
                    } else {
                        JumpUtil.openGoodsSpecifications(this, 1, goodsDetail.getShopId() + "", goodsId);
                    }
                }
                break;
            case R.id.st_immediatePurchase:
                //立即购买
                if (goodsDetail != null && goodsDetail.getId() > 0) {
                    JumpUtil.openGoodsSpecifications(this, 2, goodsDetail.getShopId() + "", goodsId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends logged-out users to login. Otherwise it asks the server for a chat partner for this
     * product's shop, using the saved device id and IM user id, then opens the chat.
     */
    private void contactCustomerService() {
        if (!SPUtils.getInstance().getBoolean("user_login_status")) {
            //去登录
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            // 商品详情尚未加载时无法确定店铺
            if (goodsDetail == null) {
                return;
            }
            //连接聊天
            HttpClient.Builder.createJava()
                    .selectCsUserDialog(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.buildCsUserJson(
                                    SPUtils.getInstance().getString("USER_DEVICEID"),
                                    goodsDetail.getShopId() + "",
                                    SPUtils.getInstance().getString("imuser_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver(this, "", false) {
                        @Override
                        public void onSuccess(Object object, String msg) {
                            try {
                                // The result is cast to CsUser, and a wrong type is caught below.
                                // The agent's nickname is saved as "csname" before the chat opens.
                                CsUser csUser = (CsUser) object;
                                if (csUser != null && goodsDetail != null) {

                                    SPUtils.getInstance().put("csname", "" + csUser.nickName);
                                    JumpUtil.openCustomerServiceChat(
                                            ProductDetailsActivity.this,
                                            csUser.userId,
                                            goodsDetail.getShopName(),
                                            goodsDetail.getShopId());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
