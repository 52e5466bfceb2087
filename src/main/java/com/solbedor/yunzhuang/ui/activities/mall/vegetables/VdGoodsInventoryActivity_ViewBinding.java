/*
 * Finds the RecyclerView and SmartRefreshLayout of VdGoodsInventoryActivity by id and stores them
 * on the activity; unbind clears both fields and the target reference.
 */
package com.solbedor.yunzhuang.ui.activities.mall.vegetables;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class VdGoodsInventoryActivity_ViewBinding implements Unbinder {
  private VdGoodsInventoryActivity target;

  @UiThread
  public VdGoodsInventoryActivity_ViewBinding(VdGoodsInventoryActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has the wrong view class, and the error
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VdGoodsInventoryActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
