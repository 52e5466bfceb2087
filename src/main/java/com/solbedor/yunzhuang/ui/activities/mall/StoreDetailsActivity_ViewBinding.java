/*
 * Binds StoreDetailsActivity's sixteen view fields to their layout views. Four of them (go shop,
 * add to cart, buy now and the cart layout) get click listeners that forward to onViewClicked. The
 * binder keeps its own references to those four views so that unbind can remove their listeners
 * after it has cleared every field of the activity.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.MallBanner;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That is how a second unbind is detected.
   */
  private StoreDetailsActivity target;

  /**
   * Kept apart from the activity field so the listener can still be removed after target.stGoShop
   * has been cleared.
   */
  private View viewGoShop;

  private View viewAddToCart;

  private View viewImmediatePurchase;

  private View viewShoppingCart;

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, between finding it and attaching its listener.
    View view;
    // Each required lookup throws, naming the field, when the view is missing or has the wrong
    // type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MallBanner.class);
    target.stShoppingCart = Utils.findRequiredViewAsType(source, R.id.st_shoppingCart, "field 'stShoppingCart'", SuperTextView.class);
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
    target.stRedPrice = Utils.findRequiredViewAsType(source, R.id.st_redPrice, "field 'stRedPrice'", SuperTextView.class);
    target.stGrayPrice = Utils.findRequiredViewAsType(source, R.id.st_grayPrice, "field 'stGrayPrice'", SuperTextView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
    // Lookup and cast are separate steps here, so an error message can name both the field and the
    // onViewClicked method.
    view = Utils.findRequiredView(source, R.id.st_goShop, "field 'stGoShop' and method 'onViewClicked'");
    target.stGoShop = Utils.castView(view, R.id.st_goShop, "field 'stGoShop'", SuperTextView.class);
    viewGoShop = view;
    // DebouncingOnClickListener drops clicks that come in before the previous click has been
    // handled, so a quick double tap starts the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the view itself, because onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
    target.stGoodsName = Utils.findRequiredViewAsType(source, R.id.st_goodsName, "field 'stGoodsName'", SuperTextView.class);
    target.stGoodsModel = Utils.findRequiredViewAsType(source, R.id.st_goodsModel, "field 'stGoodsModel'", SuperTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.st_addToCart, "field 'stAddToCart' and method 'onViewClicked'");
    target.stAddToCart = Utils.castView(view, R.id.st_addToCart, "field 'stAddToCart'", SuperTextView.class);
    viewAddToCart = view;
    // Listener for add to cart, set up the same way as go shop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_immediatePurchase, "field 'stImmediatePurchase' and method 'onViewClicked'");
    target.stImmediatePurchase = Utils.castView(view, R.id.st_immediatePurchase, "field 'stImmediatePurchase'", SuperTextView.class);
    viewImmediatePurchase = view;
    // Listener for immediate purchase, set up the same way as go shop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stName = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'stName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_shoppingCart, "field 'clShoppingCart' and method 'onViewClicked'");
    target.clShoppingCart = Utils.castView(view, R.id.cl_shoppingCart, "field 'clShoppingCart'", ConstraintLayout.class);
    viewShoppingCart = view;
    // The cart is a ConstraintLayout rather than a text view, but its clicks go to the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no views after unbind.
    target.banner = null;
    target.stShoppingCart = null;
    target.clBottomMainLayout = null;
    target.stRedPrice = null;
    target.stGrayPrice = null;
    target.rivHeader = null;
    target.stShopName = null;
    target.stGoShop = null;
    target.rvGoodsList = null;
    target.stGoodsName = null;
    target.stGoodsModel = null;
    target.webView = null;
    target.stAddToCart = null;
    target.stImmediatePurchase = null;
    target.stName = null;
    target.clShoppingCart = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    // The saved views are then released too.
    viewGoShop.setOnClickListener(null);
    viewGoShop = null;
    viewAddToCart.setOnClickListener(null);
    viewAddToCart = null;
    viewImmediatePurchase.setOnClickListener(null);
    viewImmediatePurchase = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
  }
}
