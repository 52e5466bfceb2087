/*
 * Performs the ButterKnife view lookups for GoodsOnSaleTwoFragment. The constructor finds
 * recyclerview and refreshLayout by id in the inflated view and fails if either is missing or has
 * the wrong type. unbind nulls both fields again.
 */
package com.solbedor.yunzhuang.ui.activities.store.storefrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class GoodsOnSaleTwoFragment_ViewBinding implements Unbinder {
  private GoodsOnSaleTwoFragment target;

  @UiThread
  public GoodsOnSaleTwoFragment_ViewBinding(GoodsOnSaleTwoFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOnSaleTwoFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
