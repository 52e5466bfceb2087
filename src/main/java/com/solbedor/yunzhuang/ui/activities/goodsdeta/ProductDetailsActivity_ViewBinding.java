/*
 * Binds the product detail screen's views from an inflated layout into fields of a
 * ProductDetailsActivity, and sends ten clickable views to the activity's single
 * onViewClicked(View) handler. The constructor looks up each view by resource id in source, casts
 * it to the field's type and stores it on the target. Clickable views are also kept in fields of
 * this class so their listeners can be removed later. unbind() may be called at most once: it
 * clears every target field, removes each listener and nulls the saved views, after which this
 * object holds no views.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.MallBanner;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the ButterKnife Unbinder contract: the owner keeps this instance and calls unbind()
 * when the views should no longer be held.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind treats a null here as proof that it already
   * ran.
   */
  private ProductDetailsActivity target;

  /**
   * Each clickable view is kept here as a plain View, separate from the typed field on the target,
   * so unbind can still remove its click listener after the target fields are cleared.
   */
  private View textAllPingJiaView;
  private View ivBackView;
  private View ivWhiteFoldView;
  private View stGoShopView;
  private View clShoppingCartView;
  private View stAddToCartView;
  private View stImmediatePurchaseView;
  private View mLinShopAddresView;
  private View llCustomentServiceView;
  private View mLinGoodsDiscountView;

  /**
   * Every lookup is required: Utils.findRequiredView throws an IllegalStateException naming the
   * field when the id is absent from source, and castView throws when the view has another type. A
   * layout missing any of these ids fails here instead of leaving a null field.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    target.layoutPingJia = Utils.findRequiredViewAsType(source, R.id.layoutPingJia, "field 'layoutPingJia'", LinearLayout.class);
    target.textPingJiaSize = Utils.findRequiredViewAsType(source, R.id.textPingJiaSize, "field 'textPingJiaSize'", TextView.class);
    // Reused for each clickable view: the view is found once as a plain View, cast into the typed
    // target field, saved for unbind and given a listener.
    View view;
    // The description names both the field and the handler, so a failure message shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.textAllPingJia, "field 'textAllPingJia' and method 'onViewClicked'");
    target.textAllPingJia = Utils.castView(view, R.id.textAllPingJia, "field 'textAllPingJia'", TextView.class);
    textAllPingJiaView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the clicked view to onViewClicked. Passing the view is how one
    // handler serves all ten clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewPingJia = Utils.findRequiredViewAsType(source, R.id.recycleViewPingJia, "field 'recycleViewPingJia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whiteFold, "field 'ivWhiteFold' and method 'onViewClicked'");
    target.ivWhiteFold = Utils.castView(view, R.id.iv_whiteFold, "field 'ivWhiteFold'", ImageView.class);
    ivWhiteFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MallBanner.class);
    target.stRedPrice = Utils.findRequiredViewAsType(source, R.id.st_redPrice, "field 'stRedPrice'", SuperTextView.class);
    target.stGrayPrice = Utils.findRequiredViewAsType(source, R.id.st_grayPrice, "field 'stGrayPrice'", SuperTextView.class);
    target.stName = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'stName'", SuperTextView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", CircleImageView.class);
    target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_goShop, "field 'stGoShop' and method 'onViewClicked'");
    target.stGoShop = Utils.castView(view, R.id.st_goShop, "field 'stGoShop'", SuperTextView.class);
    stGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
    target.stGoodsName = Utils.findRequiredViewAsType(source, R.id.st_goodsName, "field 'stGoodsName'", SuperTextView.class);
    target.stGoodsModel = Utils.findRequiredViewAsType(source, R.id.st_goodsModel, "field 'stGoodsModel'", SuperTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.stShoppingCart = Utils.findRequiredViewAsType(source, R.id.st_shoppingCart, "field 'stShoppingCart'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_shoppingCart, "field 'clShoppingCart' and method 'onViewClicked'");
    target.clShoppingCart = Utils.castView(view, R.id.cl_shoppingCart, "field 'clShoppingCart'", LinearLayout.class);
    clShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_addToCart, "field 'stAddToCart' and method 'onViewClicked'");
    target.stAddToCart = Utils.castView(view, R.id.st_addToCart, "field 'stAddToCart'", SuperTextView.class);
    stAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_immediatePurchase, "field 'stImmediatePurchase' and method 'onViewClicked'");
    target.stImmediatePurchase = Utils.castView(view, R.id.st_immediatePurchase, "field 'stImmediatePurchase'", SuperTextView.class);
    stImmediatePurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinShopAddres, "field 'mLinShopAddres' and method 'onViewClicked'");
    target.mLinShopAddres = Utils.castView(view, R.id.mLinShopAddres, "field 'mLinShopAddres'", LinearLayout.class);
    mLinShopAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStvLocationOnt = Utils.findRequiredViewAsType(source, R.id.mStvLocationOnt, "field 'mStvLocationOnt'", SuperTextView.class);
    // Found without a cast, so v_line accepts whatever View type the layout declares.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.mStvFreeShipping = Utils.findRequiredViewAsType(source, R.id.mStvFreeShipping, "field 'mStvFreeShipping'", SuperTextView.class);
    target.layout_discount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'layout_discount'", LinearLayout.class);
    target.st_redPriceDiscount = Utils.findRequiredViewAsType(source, R.id.st_redPriceDiscount, "field 'st_redPriceDiscount'", SuperTextView.class);
    target.mStvShopSaleGoodsCount = Utils.findRequiredViewAsType(source, R.id.mStvShopSaleGoodsCount, "field 'mStvShopSaleGoodsCount'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customent_service, "field 'LlCustomentService' and method 'onViewClicked'");
    target.LlCustomentService = Utils.castView(view, R.id.ll_customent_service, "field 'LlCustomentService'", LinearLayout.class);
    llCustomentServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    // Only a listener is bound here, with no target field, so this view is held only by
    // mLinGoodsDiscountView until unbind.
    view = Utils.findRequiredView(source, R.id.mLinGoodsDiscount, "method 'onViewClicked'");
    mLinGoodsDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind fails fast here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call hits the check above.
    this.target = null;

    // Nulling the view fields means the activity no longer references its views; code that reads
    // these fields after unbind gets null.
    target.layoutPingJia = null;
    target.textPingJiaSize = null;
    target.textAllPingJia = null;
    target.recycleViewPingJia = null;
    target.ivBack = null;
    target.ivWhiteFold = null;
    target.rlTitle = null;
    target.mNestedScrollView = null;
    target.banner = null;
    target.stRedPrice = null;
    target.stGrayPrice = null;
    target.stName = null;
    target.rivHeader = null;
    target.stShopName = null;
    target.stGoShop = null;
    target.rvGoodsList = null;
    target.stGoodsName = null;
    target.stGoodsModel = null;
    target.webView = null;
    target.stShoppingCart = null;
    target.clShoppingCart = null;
    target.stAddToCart = null;
    target.stImmediatePurchase = null;
    target.mLinShopAddres = null;
    target.mStvLocationOnt = null;
    target.v_line = null;
    target.mStvFreeShipping = null;
    target.layout_discount = null;
    target.st_redPriceDiscount = null;
    target.mStvShopSaleGoodsCount = null;
    target.LlCustomentService = null;
    target.ll_show = null;

    // Each listener captures the target, so removing it stops a view that is still held from
    // keeping the activity reachable.
    textAllPingJiaView.setOnClickListener(null);
    textAllPingJiaView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivWhiteFoldView.setOnClickListener(null);
    ivWhiteFoldView = null;
    stGoShopView.setOnClickListener(null);
    stGoShopView = null;
    clShoppingCartView.setOnClickListener(null);
    clShoppingCartView = null;
    stAddToCartView.setOnClickListener(null);
    stAddToCartView = null;
    stImmediatePurchaseView.setOnClickListener(null);
    stImmediatePurchaseView = null;
    mLinShopAddresView.setOnClickListener(null);
    mLinShopAddresView = null;
    llCustomentServiceView.setOnClickListener(null);
    llCustomentServiceView = null;
    mLinGoodsDiscountView.setOnClickListener(null);
    mLinGoodsDiscountView = null;
  }
}
