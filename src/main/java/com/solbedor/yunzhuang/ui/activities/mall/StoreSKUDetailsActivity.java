/*
 * Shows one mall goods item with its picture banner, name, stock and a grid of specs, and lets the
 * user choose a spec and a quantity, then add to the cart or go to payment. initData reads the
 * intent extras, falls back to the stored shop id, and through initSkuList sets up the grid and
 * calls loadDetail. The loadDetail response fills detail, specs and the grid sections. Tapping a
 * spec finds its SKU and sets skuId and the stock text. The confirm button then calls addToCart or
 * payNow, according to mallType. A PaySuccessFinishEvent closes this screen.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.youth.banner.BannerConfig;
import com.youth.banner.MallBanner;
import com.youth.banner.Transformer;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.SkuMainAdapter;
import com.solbedor.yunzhuang.api.GlideMallImageLoader;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.GoodsBuyListInfo;
import com.solbedor.yunzhuang.model.SKUModeSectionBean;
import com.solbedor.yunzhuang.model.events.PaySuccessFinishEvent;
import com.solbedor.yunzhuang.model.response.ConfirmOrderInfoBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.model.response.QueryDetailSKUInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSKUDetailsActivity extends BaseNormalTitleActivity {
  @BindView(R.id.banner)
  MallBanner banner;
  @BindView(R.id.iv_goodsImg)
  ImageView ivGoodsImg;
  @BindView(R.id.st_goodsTitle)
  SuperTextView stGoodsTitle;
  @BindView(R.id.st_selectCount)
  SuperTextView stSelectCount;
  @BindView(R.id.st_addCount)
  SuperTextView stAddCount;
  @BindView(R.id.st_reduceCount)
  SuperTextView stReduceCount;
  @BindView(R.id.st_stockCount)
  SuperTextView stStockCount;
  @BindView(R.id.st_sure)
  SuperTextView stSure;
  @BindView(R.id.rv_skuView)
  RecyclerView rvSkuView;
  @BindView(R.id.cl_bottomMainLayout)
  ConstraintLayout clBottomMainLayout;

  /**
   * Empty until loadDetail succeeds. payNow's single goods entry takes its id from here.
   */
  private String goodsId = "";
  private List<String> bannerUrls = new ArrayList<>();
  /**
   * The quantity to order. It starts at 1, and the reduce button never takes it below 1.
   */
  private int count = 1;
  /**
   * Read from the "mallType" extra. The confirm button acts only for "addToCart" and "pay".
   */
  private String mallType;
  private String shopId;
  /**
   * Starts as an empty body so the handlers can call its getters before loadDetail returns. It is
   * replaced by the parsed response on success.
   */
  private QueryDetailSKUInfoBody detail = new QueryDetailSKUInfoBody();
  private SkuMainAdapter skuAdapter;
  /**
   * The grid click handler indexes this list with adapter positions, so its layout must match the
   * adapter's data.
   */
  private List<SKUModeSectionBean> sections;
  private List<QueryDetailSKUInfoBody.GoodsSpecAttributeMapBean.u578bu53f7Bean> specs =
      new ArrayList<>();
  /**
   * Id of the chosen SKU. An empty value means none was chosen, which blocks confirm only when the
   * goods has a SKU list.
   */
  private String skuId = "";
  private String stock = "";
  private String detailId;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here, paired with unregistering in onDestroy, limits event delivery to this
    // activity's lifetime.
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_store_skudetails;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    mallType = getIntent().getStringExtra("mallType");
    shopId = getIntent().getStringExtra("shopId");
    detailId = getIntent().getStringExtra("id");
    // A missing or empty "shopId" extra falls back to the shop id saved under "user_shop_id".
    if (TextUtils.isEmpty(shopId)) {
      shopId = SPUtils.getInstance().getString("user_shop_id");
    }
    setTitleBold("商品详情", true);
    // Must come after ButterKnife.bind, because it uses rvSkuView. It also starts the detail
    // request.
    initSkuList();
  }

  private void addToCart() {
    // Replacing an empty value with null sends null rather than "" in the cart body when no SKU
    // was chosen. This also changes the field itself.
    if (TextUtils.isEmpty(skuId)) {
      skuId = null;
    }
    HttpClient.Builder.createJava()
        .addCartItem(
            SPUtils.getInstance().getString("token"),
            JsonUtils.addToCartBody(detailId, shopId, SPUtils.getInstance().getString("user_id"), skuId,
                String.valueOf(count)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxObserver(this, "", true) {
          @Override public void onSuccess(Object response, String message) {
            try {
              PushToast.getInstance().show("", message);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Builds the grid rows: one header titled with the first spec's attribute name, followed by one
   * entry per spec. For 3 specs the list has 4 entries, with the header at 0 and the specs at 1 to
   * 3. With null or no specs it is empty. The sections field is replaced as well as returned.
   */
  private List<SKUModeSectionBean> buildSections() {
    sections = new ArrayList<>();
    if (specs == null || specs.size() == 0) {
      return sections;
    } else {
      SKUModeSectionBean sku = new SKUModeSectionBean(true, specs.get(0).getAttributeName());
      sections.add(sku);
      for (int i = 0; i < specs.size(); i++) {
        SKUModeSectionBean bean = new SKUModeSectionBean(specs.get(i));
        sections.add(bean);
      }
      return sections;
    }
  }

  private void initSkuList() {
    rvSkuView.setLayoutManager(new GridLayoutManager(this, 3));
    skuAdapter = new SkuMainAdapter(R.layout.sku_main_item_layout, R.layout.sku_main_item_layout_head, null);
    rvSkuView.setAdapter(skuAdapter);
    skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @SuppressLint("SetTextI18n") @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows are not selectable. For a spec row, its id is compared with each SKU's
        // trimmed goodsSpecIds, so spec id 12 matches "12 ". The loop does not stop at a match, so
        // the last matching SKU sets the stock text, skuId and stock. With no match, the previous
        // skuId stays.
        if (!sections.get(position).isHeader) {
          skuAdapter.setSelectedPosition(position);

          if (detail.getGoodsSkuList() != null && detail.getGoodsSkuList().size() > 0) {
            Log.e("GoodsSkuList", detail.getGoodsSkuList().size() + "");
            // Find the SKU whose spec ids match the selected spec
            for (int i = 0; i < detail.getGoodsSkuList().size(); i++) {
              if (String.valueOf(sections.get(position).t.getId())
                  .trim()
                  .equals(detail.getGoodsSkuList().get(i).getGoodsSpecIds().trim())) {
                stStockCount.setText("库存" + detail.getGoodsSkuList().get(i).getInventory() + "件");
                skuId = String.valueOf(detail.getGoodsSkuList().get(i).getId());
                stock = String.valueOf(detail.getGoodsSkuList().get(i).getInventory());
              }
            }
          }
        }
      }
    });

    loadDetail();
  }

  private void loadDetail() {
    // Sends the token, shopId and detailId. The response is turned back into JSON with Gson and
    // parsed into QueryDetailSKUInfoBody.
    HttpClient.Builder.createJava()
        .queryGoodsSkuDetail(SPUtils.getInstance().getString("token"), JsonUtils.mallShopIdOnlyBody(shopId, detailId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxObserver(this, "", true) {
          @Override public void onSuccess(Object response, String message) {
            // All steps below share one try block, so a failure at any step is only logged, and
            // the views set before it keep their new values.
            try {
              detail = ParseUtils.parseObject(new Gson().toJson(response),
                  QueryDetailSKUInfoBody.class);

              // getPictures holds a JSON array of picture objects. Each path is prefixed with the
              // CDN base, so "a.jpg" becomes cdnUrlSecure + "a.jpg".
              List<MallPicturesInfoBody> bannerImgUrls =
                  JSON.parseArray(detail.getPictures(), MallPicturesInfoBody.class);
              if (bannerImgUrls != null && bannerImgUrls.size() > 0) {
                // Old URLs are cleared only when the new response has pictures. A missing or empty
                // list leaves the previous URLs in the banner.
                if (bannerUrls.size() > 0) {
                  bannerUrls.clear();
                }
                for (int i = 0; i < bannerImgUrls.size(); i++) {
                  bannerUrls.add(UrlContants.cdnUrlSecure + bannerImgUrls.get(i).getPath());
                }
              }

              banner.setImageLoader(new GlideMallImageLoader());
              banner.setBannerAnimation(Transformer.Default);
              banner.isAutoPlay(true);
              banner.setDelayTime(3000);
              banner.setIndicatorGravity(BannerConfig.CENTER);
              banner.setImages(bannerUrls);
              banner.start();

              List<MallPicturesInfoBody> bannerImgUrls2 =
                  JSON.parseArray(detail.getPictures(), MallPicturesInfoBody.class);
              // The top image is the first picture. With no pictures, the top image is left as it
              // is.
              if (bannerImgUrls2 != null && bannerImgUrls2.size() > 0) {
                ImageUtils.loadImageByType(
                    StoreSKUDetailsActivity.this,
                    UrlContants.cdnUrlSecure + bannerImgUrls2.get(0).getPath(), ivGoodsImg, 1);
              }

              stGoodsTitle.setText(detail.getName());
              stStockCount.setText("库存" + detail.getInventory() + "件");
              goodsId = String.valueOf(detail.getId());
              specs = detail.getGoodsSpecAttributeMap()
                  .get型号();
              skuAdapter.setNewData(buildSections());
              Log.e("当前食品的规格数据", buildSections().toString());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  @SuppressLint("SetTextI18n")
  @OnClick({ R.id.st_addCount, R.id.st_reduceCount, R.id.st_sure }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.st_addCount:
        count++;
        stSelectCount.setText("" + count);
        break;
      // The count never goes below 1: from 2 it goes to 1, and at 1 both the count and the text
      // stay unchanged.
      case R.id.st_reduceCount:
        if (count != 1) {
          count--;
          stSelectCount.setText("" + count);
        }
        break;
      case R.id.st_sure:
        // Refused only when the goods has SKUs and none was chosen. Goods without SKUs go ahead
        // with an empty skuId.
        if ((detail.getGoodsSkuList() != null && detail.getGoodsSkuList().size() > 0)
            && TextUtils.isEmpty(skuId)) {
          ToastUtils.showLong("请先选择一个商品规格");
        } else {
          switch (mallType) {
            case "addToCart":
              addToCart();
              break;
            case "pay":
              // The order holds one entry with goodsId and count, plus skuId only when a SKU was
              // chosen.
              List<GoodsBuyListInfo> list = new ArrayList<>();
              GoodsBuyListInfo goods = new GoodsBuyListInfo();

              goods.setGoodsId(goodsId);
              if (!TextUtils.isEmpty(skuId)) {
                goods.setGoodsSkuId(skuId);
              }
              goods.setGoodsQuantity(String.valueOf(count));

              list.add(goods);
              payNow(list, shopId);
              break;
          }
        }
        break;
    }
  }

  /**
   * Runs on the main thread after a payment succeeds and finishes this activity.
   */
  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
  public void paySuccessFinishMessage(PaySuccessFinishEvent cmd) {
    finish();
  }

  /**
   * Confirms the order for the user and shop. On success it passes the response and the goods
   * list, both as fastjson strings, plus shopId to ToPayActivity under "OrderJson",
   * "goodsBuyListInfos" and "shopId".
   */
  private void payNow(List<GoodsBuyListInfo> goodsBuyListInfos, String shopId) {
    HttpClient.Builder.createJava()
        .confirmOrderInfo(SPUtils.getInstance().getString("token"),
            JsonUtils.mallBuyListBody(
                SPUtils.getInstance().getString("user_id"), "" + shopId,
                goodsBuyListInfos))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxObserver(this, "", true) {
          @Override public void onSuccess(Object response, String message) {
            try {
              ConfirmOrderInfoBody mallRespMsg = ParseUtils.parseObject(new Gson().toJson(response),
                  ConfirmOrderInfoBody.class);
              String json = JSON.toJSONString(mallRespMsg);
              String json2 = JSON.toJSONString(goodsBuyListInfos);
              Intent intent = new Intent(StoreSKUDetailsActivity.this, ToPayActivity.class);
              intent.putExtra("OrderJson", json);
              intent.putExtra("shopId", "" + shopId);
              intent.putExtra("goodsBuyListInfos", json2);
              ActivityUtils.startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }
}
