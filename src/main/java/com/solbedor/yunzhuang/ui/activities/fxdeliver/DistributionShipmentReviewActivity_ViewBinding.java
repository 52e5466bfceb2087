/*
 * Binds the two view fields of DistributionShipmentReviewActivity from its layout and clears them
 * again on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class DistributionShipmentReviewActivity_ViewBinding implements Unbinder {
  private DistributionShipmentReviewActivity target;

  @UiThread
  public DistributionShipmentReviewActivity_ViewBinding(DistributionShipmentReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of a different type, with
    // the field name in the message.
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionShipmentReviewActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
