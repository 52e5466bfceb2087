/*
 * Fills the fragment's seven view fields by id from its inflated root and clears them again on
 * unbind. The constructor must run on the UI thread with a root view that contains every id, and
 * each binding can be unbound only once.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.MallBanner;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.CustomDiscreteScrollView;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class LifeAestheticsHomeFragment_ViewBinding implements Unbinder {
  private LifeAestheticsHomeFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the field in the
   * message, so a layout change fails at bind time rather than on first use.
   */
  @UiThread
  public LifeAestheticsHomeFragment_ViewBinding(LifeAestheticsHomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MallBanner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomDiscreteScrollView.class);
    target.recycleViewInner = Utils.findRequiredViewAsType(source, R.id.recycleViewInner, "field 'recycleViewInner'", RecyclerView.class);
    target.viewParent = Utils.findRequiredViewAsType(source, R.id.viewParent, "field 'viewParent'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mCustomRecyclerViewGoodsClass = Utils.findRequiredViewAsType(source, R.id.mCustomRecyclerViewGoodsClass, "field 'mCustomRecyclerViewGoodsClass'", CustomRecyclerView.class);
    target.mCustomRecyclerViewTjGoods = Utils.findRequiredViewAsType(source, R.id.mCustomRecyclerViewTjGoods, "field 'mCustomRecyclerViewTjGoods'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeAestheticsHomeFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binding no longer holds the
    // fragment once unbind returns.
    this.target = null;

    target.banner = null;
    target.scrollView = null;
    target.recycleViewInner = null;
    target.viewParent = null;
    target.refreshLayout = null;
    target.mCustomRecyclerViewGoodsClass = null;
    target.mCustomRecyclerViewTjGoods = null;
  }
}
