/*
 * Connects the shopping-mall fragment's fields to views in an inflated layout and sends clicks
 * from nine of those views to the fragment's single onViewClicked method, then undoes both in
 * unbind. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it to the fragment. For clickable views, it also keeps the view in a private field and
 * attaches a debouncing listener. unbind reads those private fields to detach the listeners, so it
 * needs the constructor to have run fully, and it can run only once.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.BannerNew;
import com.solbedor.yunzhuang.R;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null once unbind has run, and unbind uses that to reject a
   * second call.
   */
  private ShoppingMallFragment target;

  /**
   * This and the other eight View fields keep the clickable views so unbind can remove their
   * listeners after the fragment's own fields have been set to null.
   */
  private View searchFrameView;

  private View wholesaleShopView;

  private View retailShopView;

  private View selfSupportView;

  private View openShopView;

  private View sellingVegetablesView;

  private View shoppingCartView;

  private View changeBatchView;

  private View addressView;

  @UiThread
  public ShoppingMallFragment_ViewBinding(final ShoppingMallFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing from source,
    // which is why it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.st_searchFrame, "field 'stSearchFrame' and method 'onViewClicked'");
    // castView checks that the view found is a SuperTextView before it is assigned; any other view
    // type fails here instead of at first use.
    target.stSearchFrame = Utils.castView(view, R.id.st_searchFrame, "field 'stSearchFrame'", SuperTextView.class);
    searchFrameView = view;
    // DebouncingOnClickListener drops a further click while an earlier one is still being handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are bound with findRequiredViewAsType, which does the lookup
    // and the cast in one call and does not keep a reference for unbind.
    target.clTopMain = Utils.findRequiredViewAsType(source, R.id.cl_topMain, "field 'clTopMain'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerNew.class);
    target.stTextI = Utils.findRequiredViewAsType(source, R.id.st_textI, "field 'stTextI'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_wholesaleShop, "field 'clWholesaleShop' and method 'onViewClicked'");
    target.clWholesaleShop = Utils.castView(view, R.id.cl_wholesaleShop, "field 'clWholesaleShop'", ConstraintLayout.class);
    wholesaleShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stTextII = Utils.findRequiredViewAsType(source, R.id.st_textII, "field 'stTextII'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_retailShop, "field 'clRetailShop' and method 'onViewClicked'");
    target.clRetailShop = Utils.castView(view, R.id.cl_retailShop, "field 'clRetailShop'", ConstraintLayout.class);
    retailShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stTextIII = Utils.findRequiredViewAsType(source, R.id.st_textIII, "field 'stTextIII'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_selfSupport, "field 'clSelfSupport' and method 'onViewClicked'");
    target.clSelfSupport = Utils.castView(view, R.id.cl_selfSupport, "field 'clSelfSupport'", ConstraintLayout.class);
    selfSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stTextIV = Utils.findRequiredViewAsType(source, R.id.st_textIV, "field 'stTextIV'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_openShop, "field 'clOpenShop' and method 'onViewClicked'");
    target.clOpenShop = Utils.castView(view, R.id.cl_openShop, "field 'clOpenShop'", ConstraintLayout.class);
    openShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llColumnLayout = Utils.findRequiredViewAsType(source, R.id.ll_columnLayout, "field 'llColumnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sellingVegetables, "field 'ivSellingVegetables' and method 'onViewClicked'");
    target.ivSellingVegetables = Utils.castView(view, R.id.iv_sellingVegetables, "field 'ivSellingVegetables'", ImageView.class);
    sellingVegetablesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoppingCart, "field 'ivShoppingCart' and method 'onViewClicked'");
    target.ivShoppingCart = Utils.castView(view, R.id.iv_shoppingCart, "field 'ivShoppingCart'", ImageView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // st_address holds the address text, and the separate mLinAddress row bound at the end is the
    // clickable part.
    target.st_address = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'st_address'", SuperTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Unlike the other clickable views, this one is cast to a plain TextView.
    view = Utils.findRequiredView(source, R.id.mTvChangeBatch, "field 'mTvChangeBatch' and method 'onViewClicked'");
    target.mTvChangeBatch = Utils.castView(view, R.id.mTvChangeBatch, "field 'mTvChangeBatch'", TextView.class);
    changeBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five RecyclerView and five FrameLayout fields are bound in matching pairs of names, for
    // user, commodity, shop, MeiSoon and Lithography.
    target.mRecyclerViewHomeUser = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeUser, "field 'mRecyclerViewHomeUser'", RecyclerView.class);
    target.mRecyclerViewHomeCommodity = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeCommodity, "field 'mRecyclerViewHomeCommodity'", RecyclerView.class);
    target.mRecyclerViewHomeShop = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeShop, "field 'mRecyclerViewHomeShop'", RecyclerView.class);
    target.mRecyclerViewHomeMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeMeiSoon, "field 'mRecyclerViewHomeMeiSoon'", RecyclerView.class);
    target.mRecyclerViewHomeLithography = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHomeLithography, "field 'mRecyclerViewHomeLithography'", RecyclerView.class);
    target.mFraLayoutAddUser = Utils.findRequiredViewAsType(source, R.id.mFraLayoutAddUser, "field 'mFraLayoutAddUser'", FrameLayout.class);
    target.mFraLayoutAddCommodity = Utils.findRequiredViewAsType(source, R.id.mFraLayoutAddCommodity, "field 'mFraLayoutAddCommodity'", FrameLayout.class);
    target.mFraLayoutAddShop = Utils.findRequiredViewAsType(source, R.id.mFraLayoutAddShop, "field 'mFraLayoutAddShop'", FrameLayout.class);
    target.mFraLayoutAddMeiSoon = Utils.findRequiredViewAsType(source, R.id.mFraLayoutAddMeiSoon, "field 'mFraLayoutAddMeiSoon'", FrameLayout.class);
    target.mFraLayoutAddLithography = Utils.findRequiredViewAsType(source, R.id.mFraLayoutAddLithography, "field 'mFraLayoutAddLithography'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mLinAddress, "field 'mLinAddress' and method 'onViewClicked'");
    target.mLinAddress = Utils.castView(view, R.id.mLinAddress, "field 'mLinAddress'", LinearLayout.class);
    addressView = view;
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
    ShoppingMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null means the fragment no longer refers to views of a layout
    // that is being destroyed.
    target.stSearchFrame = null;
    target.clTopMain = null;
    target.banner = null;
    target.stTextI = null;
    target.clWholesaleShop = null;
    target.stTextII = null;
    target.clRetailShop = null;
    target.stTextIII = null;
    target.clSelfSupport = null;
    target.stTextIV = null;
    target.clOpenShop = null;
    target.llColumnLayout = null;
    target.ivSellingVegetables = null;
    target.ivShoppingCart = null;
    target.st_address = null;
    target.refreshLayout = null;
    target.mTvChangeBatch = null;
    target.mRecyclerViewHomeUser = null;
    target.mRecyclerViewHomeCommodity = null;
    target.mRecyclerViewHomeShop = null;
    target.mRecyclerViewHomeMeiSoon = null;
    target.mRecyclerViewHomeLithography = null;
    target.mFraLayoutAddUser = null;
    target.mFraLayoutAddCommodity = null;
    target.mFraLayoutAddShop = null;
    target.mFraLayoutAddMeiSoon = null;
    target.mFraLayoutAddLithography = null;
    target.mLinAddress = null;

    // Each listener here is an anonymous class that captures the fragment. Removing it breaks the
    // link from view to fragment, and the field is then set to null to drop this object's
    // reference as well.
    searchFrameView.setOnClickListener(null);
    searchFrameView = null;
    wholesaleShopView.setOnClickListener(null);
    wholesaleShopView = null;
    retailShopView.setOnClickListener(null);
    retailShopView = null;
    selfSupportView.setOnClickListener(null);
    selfSupportView = null;
    openShopView.setOnClickListener(null);
    openShopView = null;
    sellingVegetablesView.setOnClickListener(null);
    sellingVegetablesView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    changeBatchView.setOnClickListener(null);
    changeBatchView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
