/*
 * Looks up the fragment's list and refresh-layout views by ID in the inflated layout and writes
 * them into its fields, failing with a message that names the field if either view is missing or
 * has the wrong type. unbind clears both fields and drops the fragment, and calling it a second
 * time throws.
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

public class GoodsOnSaleFragment_ViewBinding implements Unbinder {
  private GoodsOnSaleFragment target;

  @UiThread
  public GoodsOnSaleFragment_ViewBinding(GoodsOnSaleFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOnSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
