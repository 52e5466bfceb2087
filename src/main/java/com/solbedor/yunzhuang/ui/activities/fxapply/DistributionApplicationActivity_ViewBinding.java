/*
 * Assigns the three bound views of DistributionApplicationActivity from its content view and
 * clears all three in unbind().
 */
package com.solbedor.yunzhuang.ui.activities.fxapply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class DistributionApplicationActivity_ViewBinding implements Unbinder {
  private DistributionApplicationActivity target;

  @UiThread
  public DistributionApplicationActivity_ViewBinding(DistributionApplicationActivity target,
      View source) {
    this.target = target;

    // mView is declared as a plain View, so this lookup needs no cast; like the typed lookups, it
    // throws when the id is missing.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionApplicationActivity target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
