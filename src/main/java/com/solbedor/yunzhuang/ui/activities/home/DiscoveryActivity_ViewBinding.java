/*
 * Connects DiscoveryActivity's grid and refresh layout fields to views in its layout and clears
 * them on unbind. The constructor looks up each view by id, and unbind releases the activity and
 * both views.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class DiscoveryActivity_ViewBinding implements Unbinder {
  private DiscoveryActivity target;

  @UiThread
  public DiscoveryActivity_ViewBinding(DiscoveryActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds another view type, so a broken layout fails as
    // soon as views are bound.
    target.rvWaterfall = Utils.findRequiredViewAsType(source, R.id.rv_waterfall, "field 'rvWaterfall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding stops referring to the activity.
    this.target = null;

    target.rvWaterfall = null;
    target.refreshLayout = null;
  }
}
