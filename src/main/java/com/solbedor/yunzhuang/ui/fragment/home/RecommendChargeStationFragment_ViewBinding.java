/*
 * Binds RecommendChargeStationFragment's recyclerview and refreshLayout fields to views looked up
 * by id in the given root, and clears both on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class RecommendChargeStationFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the binding as cleared.
   */
  private RecommendChargeStationFragment target;

  @UiThread
  public RecommendChargeStationFragment_ViewBinding(RecommendChargeStationFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view cannot be cast to the requested class; the quoted
    // text names the field in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendChargeStationFragment target = this.target;
    // A repeated unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment stop holding views that belong to a destroyed view
    // hierarchy.
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
