/*
 * Finds each view of the store mall screen under a root view, stores it in a field of
 * StoreMallActivity, and sends taps on six of those views to the activity's onViewClicked. The
 * constructor casts every view to its field's type. For the six clickable views it also keeps its
 * own reference and attaches a debouncing click listener. unbind undoes all of this: it clears the
 * activity fields, detaches the listeners and drops its references. It must follow the constructor
 * and can succeed only once.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.OriginalBanner;
import com.solbedor.yunzhuang.R;

/**
 * Implements Butter Knife's Unbinder, so the holder of this object calls unbind when the
 * activity's views are torn down.
 */
public class StoreMallActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses its null
   * value to detect a second call.
   */
  private StoreMallActivity activity;

  /**
   * These keep the six clickable views so unbind can remove their listeners after the activity's
   * own fields have been set to null.
   */
  private View stBackView;
  private View shoppingCartView;
  private View videoShopView;
  private View goodsShelfView;
  private View pointsMallView;
  private View openShopView;

  /**
   * Must run on the UI thread, with source being the inflated root that holds every id below. If
   * an id is missing or its view has another type, Utils throws with the quoted field description
   * in the message, and binding stops at that view.
   */
  @UiThread
  public StoreMallActivity_ViewBinding(final StoreMallActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType wherever the
    // raw View is also needed, for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.st_back, "field 'stBack' and method 'onViewClicked'");
    activity.stBack = Utils.castView(view, R.id.st_back, "field 'stBack'", ImageView.class);
    stBackView = view;
    // The tapped view itself is passed on, so onViewClicked tells the six views apart by id. The
    // debouncing listener keeps rapid repeated taps from all reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    activity.stSearchFrame = Utils.findRequiredViewAsType(source, R.id.st_searchFrame, "field 'stSearchFrame'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_shoppingCart, "field 'stShoppingCart' and method 'onViewClicked'");
    activity.stShoppingCart = Utils.castView(view, R.id.st_shoppingCart, "field 'stShoppingCart'", ImageView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.clTopMain = Utils.findRequiredViewAsType(source, R.id.cl_topMain, "field 'clTopMain'", ConstraintLayout.class);
    activity.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    activity.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", OriginalBanner.class);
    activity.ivImgI = Utils.findRequiredViewAsType(source, R.id.iv_imgI, "field 'ivImgI'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_videoShop, "field 'clVideoShop' and method 'onViewClicked'");
    activity.clVideoShop = Utils.castView(view, R.id.cl_videoShop, "field 'clVideoShop'", ConstraintLayout.class);
    videoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.ivImgII = Utils.findRequiredViewAsType(source, R.id.iv_imgII, "field 'ivImgII'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_goodsShelf, "field 'clGoodsShelf' and method 'onViewClicked'");
    activity.clGoodsShelf = Utils.castView(view, R.id.cl_goodsShelf, "field 'clGoodsShelf'", ConstraintLayout.class);
    goodsShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.ivImgIII = Utils.findRequiredViewAsType(source, R.id.iv_imgIII, "field 'ivImgIII'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_pointsMall, "field 'clPointsMall' and method 'onViewClicked'");
    activity.clPointsMall = Utils.castView(view, R.id.cl_pointsMall, "field 'clPointsMall'", ConstraintLayout.class);
    pointsMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.ivImgIV = Utils.findRequiredViewAsType(source, R.id.iv_imgIV, "field 'ivImgIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_openShop, "field 'clOpenShop' and method 'onViewClicked'");
    activity.clOpenShop = Utils.castView(view, R.id.cl_openShop, "field 'clOpenShop'", ConstraintLayout.class);
    openShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.llColumnLayout = Utils.findRequiredViewAsType(source, R.id.ll_columnLayout, "field 'llColumnLayout'", LinearLayout.class);
    activity.llAdvertisingLayout = Utils.findRequiredViewAsType(source, R.id.ll_advertisingLayout, "field 'llAdvertisingLayout'", LinearLayout.class);
    activity.ivSeckillTitle = Utils.findRequiredViewAsType(source, R.id.iv_seckillTitle, "field 'ivSeckillTitle'", ImageView.class);
    activity.ivSeckillTitleII = Utils.findRequiredViewAsType(source, R.id.iv_seckillTitleII, "field 'ivSeckillTitleII'", SuperTextView.class);
    activity.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    activity.clSeckill = Utils.findRequiredViewAsType(source, R.id.cl_seckill, "field 'clSeckill'", ConstraintLayout.class);
    activity.rvSeckillGoods = Utils.findRequiredViewAsType(source, R.id.rv_seckillGoods, "field 'rvSeckillGoods'", RecyclerView.class);
    activity.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    activity.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    activity.clGoodRecommendation = Utils.findRequiredViewAsType(source, R.id.cl_goodRecommendation, "field 'clGoodRecommendation'", ConstraintLayout.class);
    activity.rvGoodRecommendation = Utils.findRequiredViewAsType(source, R.id.rv_goodRecommendation, "field 'rvGoodRecommendation'", RecyclerView.class);
    activity.ivInsertImg = Utils.findRequiredViewAsType(source, R.id.iv_insertImg, "field 'ivInsertImg'", ImageView.class);
    activity.stHotCommodityTitle = Utils.findRequiredViewAsType(source, R.id.st_hotCommodityTitle, "field 'stHotCommodityTitle'", SuperTextView.class);
    activity.rvHotCommodity = Utils.findRequiredViewAsType(source, R.id.rv_hotCommodity, "field 'rvHotCommodity'", RecyclerView.class);
    activity.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMallActivity target = this.activity;
    // A second call finds activity already null and throws, so the bindings are released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference means the binder no longer keeps the activity reachable if the
    // binder outlives it.
    this.activity = null;

    // Once these are null, any later use of the fields inside the activity sees null instead of a
    // detached view.
    target.stBack = null;
    target.stSearchFrame = null;
    target.stShoppingCart = null;
    target.clTopMain = null;
    target.ivBg = null;
    target.banner = null;
    target.ivImgI = null;
    target.clVideoShop = null;
    target.ivImgII = null;
    target.clGoodsShelf = null;
    target.ivImgIII = null;
    target.clPointsMall = null;
    target.ivImgIV = null;
    target.clOpenShop = null;
    target.llColumnLayout = null;
    target.llAdvertisingLayout = null;
    target.ivSeckillTitle = null;
    target.ivSeckillTitleII = null;
    target.countdownView = null;
    target.clSeckill = null;
    target.rvSeckillGoods = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.clGoodRecommendation = null;
    target.rvGoodRecommendation = null;
    target.ivInsertImg = null;
    target.stHotCommodityTitle = null;
    target.rvHotCommodity = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;

    // Listeners are removed through the kept references rather than the activity fields, because
    // those fields were cleared above. Each listener also held the activity.
    stBackView.setOnClickListener(null);
    stBackView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    videoShopView.setOnClickListener(null);
    videoShopView = null;
    goodsShelfView.setOnClickListener(null);
    goodsShelfView = null;
    pointsMallView.setOnClickListener(null);
    pointsMallView = null;
    openShopView.setOnClickListener(null);
    openShopView = null;
  }
}
