/*
 * Fills MyDistributionActivity's list and refresh-layout fields from the given root view; unbind
 * nulls both and drops the activity reference, and a second call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MyDistributionActivity_ViewBinding implements Unbinder {
  private MyDistributionActivity target;

  @UiThread
  public MyDistributionActivity_ViewBinding(MyDistributionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // both views with these classes.
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDistributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
