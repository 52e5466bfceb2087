/*
 * Fills VlogFragment's grid and refresh views by id from the inflated layout; a view that is
 * missing or of the wrong type fails with an exception. unbind sets both fields to null.
 */
package com.solbedor.yunzhuang.ui.fragment.vlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class VlogFragment_ViewBinding implements Unbinder {
  private VlogFragment target;

  @UiThread
  public VlogFragment_ViewBinding(VlogFragment target, View source) {
    this.target = target;

    target.rvWaterfall = Utils.findRequiredViewAsType(source, R.id.rv_waterfall, "field 'rvWaterfall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so calling unbind again finds it null and throws.
    this.target = null;

    target.rvWaterfall = null;
    target.refreshLayout = null;
  }
}
