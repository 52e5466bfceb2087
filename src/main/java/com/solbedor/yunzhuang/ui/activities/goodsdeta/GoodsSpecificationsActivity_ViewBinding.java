/*
 * Connects GoodsSpecificationsActivity's annotated fields to the views of a given root view. The
 * constructor looks up each id in source, checks its type and stores it in the target field. For
 * the five clickable ids it also installs a debouncing listener that forwards to
 * target.onViewClicked, and keeps its own reference so unbind can detach it. unbind nulls every
 * target field, removes those listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.goodsdeta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.gpodsview.ShoppingSelectView;

public class GoodsSpecificationsActivity_ViewBinding implements Unbinder {
  private GoodsSpecificationsActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners after the target's
   * fields are nulled.
   */
  private View mImgQuXiaoView;
  private View stReduceCountView;
  private View stAddCountView;
  private View stSureView;
  private View view_bg;

  @UiThread
  public GoodsSpecificationsActivity_ViewBinding(final GoodsSpecificationsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the id is missing
    // from source; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.mImgQuXiao, "field 'mImgQuXiao' and method 'onViewClicked'");
    target.mImgQuXiao = Utils.castView(view, R.id.mImgQuXiao, "field 'mImgQuXiao'", ImageView.class);
    mImgQuXiaoView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // confirm does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are not clicked are looked up and cast in one call, and get no listener.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.stGoodsTitle = Utils.findRequiredViewAsType(source, R.id.st_goodsTitle, "field 'stGoodsTitle'", SuperTextView.class);
    target.stStockCount = Utils.findRequiredViewAsType(source, R.id.st_stockCount, "field 'stStockCount'", SuperTextView.class);
    target.rvNewSkuView = Utils.findRequiredViewAsType(source, R.id.rv_newskuView, "field 'rvNewSkuView'", ShoppingSelectView.class);
    view = Utils.findRequiredView(source, R.id.st_reduceCount, "field 'stReduceCount' and method 'onViewClicked'");
    target.stReduceCount = Utils.castView(view, R.id.st_reduceCount, "field 'stReduceCount'", ImageView.class);
    stReduceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stSelectCount = Utils.findRequiredViewAsType(source, R.id.st_selectCount, "field 'stSelectCount'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_addCount, "field 'stAddCount' and method 'onViewClicked'");
    target.stAddCount = Utils.castView(view, R.id.st_addCount, "field 'stAddCount'", ImageView.class);
    stAddCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    stSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mStvPicTitle = Utils.findRequiredViewAsType(source, R.id.mStvPicTitle, "field 'mStvPicTitle'", SuperTextView.class);
    target.st_redPriceDiscount = Utils.findRequiredViewAsType(source, R.id.st_redPriceDiscount, "field 'st_redPriceDiscount'", SuperTextView.class);
    target.layout_discount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'layout_discount'", LinearLayout.class);
    target.mStvSpecificationsData = Utils.findRequiredViewAsType(source, R.id.mStvSpecificationsData, "field 'mStvSpecificationsData'", SuperTextView.class);
    target.st_grayPrice = Utils.findRequiredViewAsType(source, R.id.st_grayPrice, "field 'st_grayPrice'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'onViewClicked'");
    // view_bg is a plain View, so it needs no cast; it is stored in the target and in this class's
    // own field of the same name.
    target.view_bg = view;
    view_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared next, and the guard makes a repeated
    // unbind fail instead of silently doing nothing.
    GoodsSpecificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later access through the activity throws NullPointerException,
    // not working with detached views.
    target.mImgQuXiao = null;
    target.ivGoodsImg = null;
    target.stGoodsTitle = null;
    target.stStockCount = null;
    target.rvNewSkuView = null;
    target.stReduceCount = null;
    target.stSelectCount = null;
    target.stAddCount = null;
    target.stSure = null;
    target.mStvPicTitle = null;
    target.st_redPriceDiscount = null;
    target.layout_discount = null;
    target.mStvSpecificationsData = null;
    target.st_grayPrice = null;
    target.view_bg = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that reference target.
    mImgQuXiaoView.setOnClickListener(null);
    mImgQuXiaoView = null;
    stReduceCountView.setOnClickListener(null);
    stReduceCountView = null;
    stAddCountView.setOnClickListener(null);
    stAddCountView = null;
    stSureView.setOnClickListener(null);
    stSureView = null;
    view_bg.setOnClickListener(null);
    view_bg = null;
  }
}
