/*
 * Connects StoreInfoActivity's fourteen view fields to the views in a layout and routes clicks on
 * the store-info row to onViewClicked. The constructor finds each view by id and checks its type.
 * It also keeps a separate reference to the clickable row, so unbind can still remove the listener
 * after the activity's field is nulled. unbind clears every field, detaches that listener, and
 * throws if called a second time.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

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

public class StoreInfoActivity_ViewBinding implements Unbinder {
  private StoreInfoActivity target;

  /**
   * Held here because unbind nulls the activity's llStoreInfo field before it removes the
   * listener, so the row must still be reachable through this reference.
   */
  private View llStoreInfoView;

  @UiThread
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.civShopImg = Utils.findRequiredViewAsType(source, R.id.civ_shopImg, "field 'civShopImg'", CircleImageView.class);
    target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
    target.stTotalSale = Utils.findRequiredViewAsType(source, R.id.st_totalSale, "field 'stTotalSale'", SuperTextView.class);
    target.stGoodsQuality = Utils.findRequiredViewAsType(source, R.id.st_goodsQuality, "field 'stGoodsQuality'", SuperTextView.class);
    target.stServiceAttitude = Utils.findRequiredViewAsType(source, R.id.st_serviceAttitude, "field 'stServiceAttitude'", SuperTextView.class);
    target.stLogisticsService = Utils.findRequiredViewAsType(source, R.id.st_logisticsService, "field 'stLogisticsService'", SuperTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The row is first fetched untyped so that one view serves both purposes. After castView
    // confirms it is a LinearLayout it becomes the field, and it is also the click source. The
    // error text names both uses in case the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_storeInfo, "field 'llStoreInfo' and method 'onViewClicked'");
    target.llStoreInfo = Utils.castView(view, R.id.ll_storeInfo, "field 'llStoreInfo'", LinearLayout.class);
    llStoreInfoView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a fast
    // double tap launches the evaluation screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail with the exception above instead of clearing
    // again.
    this.target = null;

    target.civShopImg = null;
    target.stShopName = null;
    target.stTotalSale = null;
    target.stGoodsQuality = null;
    target.stServiceAttitude = null;
    target.stLogisticsService = null;
    target.llMain = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.clCeiling = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainContent = null;
    target.llStoreInfo = null;

    // Detaching the listener drops the anonymous object that refers to the activity; after that
    // the stored view reference is released.
    llStoreInfoView.setOnClickListener(null);
    llStoreInfoView = null;
  }
}
