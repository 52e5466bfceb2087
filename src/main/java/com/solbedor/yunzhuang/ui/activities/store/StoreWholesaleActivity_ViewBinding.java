/*
 * Connects StoreWholesaleActivity's annotated fields to the views found under a source view. It
 * also sends clicks on three of those views to the activity's onViewClicked. The constructor does
 * every lookup and listener setup. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.solbedor.yunzhuang.ui.activities.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreWholesaleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StoreWholesaleActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View viewApplyDistribution;

  private View viewStoreInfo;

  private View viewShopLayout;

  @UiThread
  public StoreWholesaleActivity_ViewBinding(final StoreWholesaleActivity target,
                                            View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails with an error naming the field text given here when the
    // id is missing or the view has another type.
    target.civShopImg = Utils.findRequiredViewAsType(source, R.id.civ_shopImg, "field 'civShopImg'", CircleImageView.class);
    target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
    target.stTotalSale = Utils.findRequiredViewAsType(source, R.id.st_totalSale, "field 'stTotalSale'", SuperTextView.class);
    target.stGoodsQuality = Utils.findRequiredViewAsType(source, R.id.st_goodsQuality, "field 'stGoodsQuality'", SuperTextView.class);
    target.stServiceAttitude = Utils.findRequiredViewAsType(source, R.id.st_serviceAttitude, "field 'stServiceAttitude'", SuperTextView.class);
    target.stLogisticsService = Utils.findRequiredViewAsType(source, R.id.st_logisticsService, "field 'stLogisticsService'", SuperTextView.class);
    // One lookup serves both the field and the click listener, so the cast and the listener use
    // the same view instance.
    view = Utils.findRequiredView(source, R.id.ll_storeInfo, "field 'llStoreInfo' and method 'onViewClicked'");
    target.llStoreInfo = Utils.castView(view, R.id.ll_storeInfo, "field 'llStoreInfo'", LinearLayout.class);
    viewStoreInfo = view;
    // DebouncingOnClickListener drops clicks that repeat too quickly. All three listeners go to
    // the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mStvShopTypeName = Utils.findRequiredViewAsType(source, R.id.mStvShopTypeName, "field 'mStvShopTypeName'", SuperTextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.mStvApplyDistribution, "field 'mStvApplyDistribution' and method 'onViewClicked'");
    target.mStvApplyDistribution = Utils.castView(view, R.id.mStvApplyDistribution, "field 'mStvApplyDistribution'", SuperTextView.class);
    viewApplyDistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConstraintLayoutShop, "field 'mConstraintLayoutShop' and method 'onViewClicked'");
    target.mConstraintLayoutShop = Utils.castView(view, R.id.mConstraintLayoutShop, "field 'mConstraintLayoutShop'", LinearLayout.class);
    viewShopLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_details is bound last; initData uses it as the skeleton's host view.
    target.cl_details = Utils.findRequiredViewAsType(source, R.id.cl_details, "field 'cl_details'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreWholesaleActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.civShopImg = null;
    target.stShopName = null;
    target.stTotalSale = null;
    target.stGoodsQuality = null;
    target.stServiceAttitude = null;
    target.stLogisticsService = null;
    target.llStoreInfo = null;
    target.llMain = null;
    target.collapsingToolbar = null;
    target.slidingTabLayout = null;
    target.clCeiling = null;
    target.appbar = null;
    target.viewPager = null;
    target.mStvShopTypeName = null;
    target.mainContent = null;
    target.mStvApplyDistribution = null;
    target.mConstraintLayoutShop = null;
    target.cl_details = null;

    // Each listener holds the target, so it is removed before the stored view references are
    // cleared.
    viewStoreInfo.setOnClickListener(null);
    viewStoreInfo = null;
    viewApplyDistribution.setOnClickListener(null);
    viewApplyDistribution = null;
    viewShopLayout.setOnClickListener(null);
    viewShopLayout = null;
  }
}
