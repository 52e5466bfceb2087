/*
 * Fills the two view fields of LastShopActivity from the given root view by id, and clears them
 * again on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.lastshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class LastShopActivity_ViewBinding implements Unbinder {
  private LastShopActivity target;

  @UiThread
  public LastShopActivity_ViewBinding(LastShopActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, rather than
    // leaving a null field.
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastShopActivity target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
