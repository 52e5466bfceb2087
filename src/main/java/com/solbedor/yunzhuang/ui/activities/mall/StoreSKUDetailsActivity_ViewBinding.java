/*
 * Binds StoreSKUDetailsActivity's view fields to views found by id under a source view and sends
 * clicks on the add, reduce and sure views to the activity's onViewClicked. The constructor looks
 * up and casts each required view, then keeps the three clickable views in its own fields. That
 * lets unbind remove their listeners after it has cleared the activity's fields. unbind may run
 * only once: a second call finds target null and throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.MallBanner;
import com.solbedor.yunzhuang.R;

public class StoreSKUDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private StoreSKUDetailsActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views to detach their
   * listeners after nulling the activity's references.
   */
  private View addCountView;
  private View reduceCountView;
  private View sureView;

  @UiThread
  public StoreSKUDetailsActivity_ViewBinding(final StoreSKUDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the activity's field,
    // and then given its listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MallBanner.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.stStockCount = Utils.findRequiredViewAsType(source, R.id.st_stockCount, "field 'stStockCount'", SuperTextView.class);
    target.stGoodsTitle = Utils.findRequiredViewAsType(source, R.id.st_goodsTitle, "field 'stGoodsTitle'", SuperTextView.class);
    target.rvSkuView = Utils.findRequiredViewAsType(source, R.id.rv_skuView, "field 'rvSkuView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.st_addCount, "field 'stAddCount' and method 'onViewClicked'");
    target.stAddCount = Utils.castView(view, R.id.st_addCount, "field 'stAddCount'", SuperTextView.class);
    addCountView = view;
    // All three clickable views share one onViewClicked handler, which tells them apart by the
    // view passed in; the debouncing listener filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stSelectCount = Utils.findRequiredViewAsType(source, R.id.st_selectCount, "field 'stSelectCount'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_reduceCount, "field 'stReduceCount' and method 'onViewClicked'");
    target.stReduceCount = Utils.castView(view, R.id.st_reduceCount, "field 'stReduceCount'", SuperTextView.class);
    reduceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSKUDetailsActivity target = this.target;
    // A second call throws here before touching the listener views, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivGoodsImg = null;
    target.stStockCount = null;
    target.stGoodsTitle = null;
    target.rvSkuView = null;
    target.stAddCount = null;
    target.stSelectCount = null;
    target.stReduceCount = null;
    target.stSure = null;
    target.clBottomMainLayout = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    addCountView.setOnClickListener(null);
    addCountView = null;
    reduceCountView.setOnClickListener(null);
    reduceCountView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
