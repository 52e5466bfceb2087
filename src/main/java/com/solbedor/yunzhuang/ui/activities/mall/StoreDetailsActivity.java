/*
 * Shows one product's details and lets the user open the cart, visit the shop, or pick a
 * specification to add to cart or buy. The goods id comes from the "id" extra, or from the "id"
 * query parameter when the screen is opened with a data Uri. After the detail request succeeds,
 * the success handler fills the banner, prices, shop logo and name, and the HTML description. It
 * then requests the shop's recommended goods, which needs the shopId that was just set. The click
 * handlers read ids from the stored goodsDetail. A PaySuccessFinishEvent closes the screen.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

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
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.DetailsGoodsListAdapter;
import com.solbedor.yunzhuang.api.GlideMallImageLoader;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryGoodsDetailInfoBody;
import com.solbedor.yunzhuang.model.response.QueryShopGoodsRecommendListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.WebUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：商品详情
 */
public class StoreDetailsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.banner)
    MallBanner banner;
    @BindView(R.id.st_shoppingCart)
    SuperTextView stShoppingCart;
    @BindView(R.id.cl_bottomMainLayout)
    ConstraintLayout clBottomMainLayout;
    @BindView(R.id.st_redPrice)
    SuperTextView stRedPrice;
    @BindView(R.id.st_grayPrice)
    SuperTextView stGrayPrice;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.st_shopName)
    SuperTextView stShopName;
    @BindView(R.id.st_goShop)
    SuperTextView stGoShop;
    @BindView(R.id.rv_goodsList)
    RecyclerView rvGoodsList;
    @BindView(R.id.st_goodsName)
    SuperTextView stGoodsName;
    @BindView(R.id.st_goodsModel)
    SuperTextView stGoodsModel;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.st_addToCart)
    SuperTextView stAddToCart;
    @BindView(R.id.st_immediatePurchase)
    SuperTextView stImmediatePurchase;
    @BindView(R.id.st_name)
    SuperTextView stName;
    @BindView(R.id.cl_shoppingCart)
    ConstraintLayout clShoppingCart;

    /**
     * Set from the intent extra, then overridden whenever a data Uri is present.
     */
    private String goodsId;
    /**
     * Starts as an empty object and is replaced by the parsed response. Before loading finishes,
     * the click handlers read shop and goods ids from this empty object.
     */
    private QueryGoodsDetailInfoBody goodsDetail = new QueryGoodsDetailInfoBody();
    /**
     * CDN image URLs for the banner. They are cleared and rebuilt only when the response has at
     * least one picture; an empty or missing picture list leaves the earlier URLs in place.
     */
    private List<String> imageUrls = new ArrayList<>();
    private DetailsGoodsListAdapter goodsListAdapter;
    /**
     * String form of the response's shop id. It is set just before loadRecommendGoods reads it.
     */
    private String shopId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // A Uri launch takes priority. If its Uri has no "id" parameter, getQueryParameter returns
        // null and goodsId becomes null even when the extra was set.
        goodsId = getIntent().getStringExtra("id");
        Uri uri = getIntent().getData();
        if (null != uri) {
            goodsId = uri.getQueryParameter("id");
            Log.e("dev>>>", goodsId + "");
        }
        setTitleBold("商品详情", true);

        // Views are prepared before the request, because the success handler writes into webView,
        // banner and goodsListAdapter.
        setupViews();

        loadGoodsDetail();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupViews() {
        WebUtils.initWebView(webView);
        // setFlags replaces every paint flag with strike-through plus anti-aliasing, so the market
        // price is drawn crossed out.
        stGrayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        stGrayPrice.getPaint().setAntiAlias(true);

        // Recommended goods scroll horizontally, from left to right.
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Starts with no data. It is filled by loadRecommendGoods.
        goodsListAdapter = new DetailsGoodsListAdapter(R.layout.mall_goods_list_item_layout, null);
        rvGoodsList.setAdapter(goodsListAdapter);
    }

    private void loadGoodsDetail() {
        // Sends the token and goodsId. The success callback receives an untyped Object, so it is
        // turned back into JSON and parsed into the detail type.
        HttpClient.Builder.createJava()
                .queryGoodsDetail(SPUtils.getInstance().getString("token"), JsonUtils.goodsUpdateDetailsBody(goodsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {

                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            // Serialising data with Gson and parsing it again converts whatever
                            // object the observer received into QueryGoodsDetailInfoBody.
                            QueryGoodsDetailInfoBody res = ParseUtils.parseObject(new Gson().toJson(data), QueryGoodsDetailInfoBody.class);
                            goodsDetail = res;

                            // The pictures field is parsed as a list. Each path is prefixed with
                            // cdnUrlSecure; for example, the path "g/1.jpg" becomes cdnUrlSecure +
                            // "g/1.jpg".
                            List<MallPicturesInfoBody> bodies = ParseUtils.parseList(res.getPictures(), MallPicturesInfoBody.class);
                            if (bodies != null && bodies.size() > 0) {
                                if (imageUrls.size() > 0) {
                                    imageUrls.clear();
                                }
                                for (int i = 0; i < bodies.size(); i++) {
                                    String url = UrlContants.cdnUrlSecure + bodies.get(i).getPath();
                                    imageUrls.add(url);
                                }
                            }

                            shopId = String.valueOf(res.getShopId());

                            //set data
                            banner.setImageLoader(new GlideMallImageLoader());
                            // The banner auto-plays every 3000 ms with a centred indicator. start
                            // is called last, after the images are set.
                            banner.setBannerAnimation(Transformer.Default);
                            banner.isAutoPlay(true);
                            banner.setDelayTime(3000);
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            banner.setImages(imageUrls);
                            banner.start();

                            // Sale and market prices get a "￥" prefix by string concatenation. The
                            // market price shows in the struck-through view.
                            stRedPrice.setText("￥" + goodsDetail.getSalePrice());
                            stGrayPrice.setText("￥" + goodsDetail.getMarketPrice());
                            stName.setText(goodsDetail.getName());

                            // Has its own try block, so a bad or missing logo is only logged and
                            // the rest of the page still fills in. The logo is a JSON string
                            // carrying a path, like the pictures.
                            try {
                                MallPicturesInfoBody picturesInfoBody = new Gson().fromJson(goodsDetail.getShopLogo(), MallPicturesInfoBody.class);

                                ImageUtils.loadImageByType(StoreDetailsActivity.this,
                                        UrlContants.cdnUrlSecure+picturesInfoBody.getPath(),
                                        rivHeader,2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            stShopName.setText(goodsDetail.getShopName());
                            // Labels the name with a fixed prefix and four spaces.
                            stGoodsName.setText("商品名称    " + goodsDetail.getName());
                            String goodsDesc = goodsDetail.getGoodsDesc();
                            // The prepended script runs on page load and sets every img to 100%
                            // width and automatic height, so description images are scaled to the
                            // WebView's width.
                            webView.loadData("<script type='text/javascript'> \n" +
                                            "window.onload = function()\n" +
                                            "{var $img = document.getElementsByTagName('img');" +
                                            "for(var p in  $img){" +
                                            "$img[p].style.width = '100%'; " +
                                            "$img[p].style.height ='auto'" +
                                            "}}" +
                                            "</script>"
                                            +goodsDesc,
                                    "text/html",
                                    "UTF-8"
                            );

                            // Chained here so that shopId is already set from this response when
                            // the recommendation request is built.
                            loadRecommendGoods();
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    }
                });
    }

    /**
     * Asks for the shop's recommended goods with the fixed paging arguments "1" and "10". It is
     * called once, so a single page is loaded.
     */
    private void loadRecommendGoods() {
        HttpClient.Builder.createJava()
                .queryShopGoodsRecommendList(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdPageBody(shopId, "1", "10"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<QueryShopGoodsRecommendListInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base activity's addDisposable.
                        addDisposable(d);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(BaseInfo<QueryShopGoodsRecommendListInfoBody> info) {
                        // On code 200, the records replace the adapter's data. Other codes leave
                        // the row empty.
                        if (info.getCode() == 200) {
                            List<QueryShopGoodsRecommendListInfoBody.RecordsBean> items = info.getData().getRecords();
                            goodsListAdapter.setNewData(items);
                        }
                    }

                    // Errors are ignored, so the recommendation row simply stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.cl_shoppingCart, R.id.st_goShop, R.id.st_addToCart, R.id.st_immediatePurchase})
    public void onViewClicked(View view) {
        // The switch uses the clicked view's id. All four ids are wired to this method by the
        // binding class.
        switch (view.getId()) {
            case R.id.cl_shoppingCart:
                //购物车
                ActivityUtils.startActivity(ShoppingCartActivity.class);
                break;
            case R.id.st_goShop:
                //进店逛逛
                JumpUtil.openStoreWholesale(this, goodsDetail.getShopId());
                break;
            case R.id.st_addToCart:
                //加入购物车
                JumpUtil.openGoodsSpecifications(this, 1,
                        goodsDetail.getShopId()+"",
                        goodsDetail.getId()+"");
                break;
            case R.id.st_immediatePurchase:
                //支付购买
                JumpUtil.openGoodsSpecifications(this, 2,
                        goodsDetail.getShopId()+"",
                        goodsDetail.getId()+"");
                break;
        }
    }

    /**
     * Runs on the main thread with priority 1, so that after a successful payment the details
     * screen closes.
     */
    @Subscribe(
            priority = 1,
            threadMode = ThreadMode.MAIN
    )
    public void paySuccessFinishMessage(PaySuccessFinishEvent event) {
        // Closes the screen whatever the event contains.
        finish();
    }
}
