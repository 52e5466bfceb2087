/*
 * Connects CircleNearbyFragment's two view fields to the views with the matching ids in its
 * inflated layout, and clears them again. The constructor fails if a view is missing or has
 * another type. unbind nulls both fields.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class CircleNearbyFragment_ViewBinding implements Unbinder {
  private CircleNearbyFragment target;

  @UiThread
  public CircleNearbyFragment_ViewBinding(CircleNearbyFragment target, View source) {
    this.target = target;

    target.rvWaterfall = Utils.findRequiredViewAsType(source, R.id.rv_waterfall, "field 'rvWaterfall'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above instead of
    // touching the fragment again.
    this.target = null;

    target.rvWaterfall = null;
    target.refreshLayout = null;
  }
}
