/*
 * Connects a LifeAestheticsGoodsFragment to its views: the constructor finds the goods list and
 * refresh layout under the given root by id and assigns them to the fragment's fields, failing if
 * either is missing or of the wrong type, and unbind sets both back to null.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class LifeAestheticsGoodsFragment_ViewBinding implements Unbinder {
  private LifeAestheticsGoodsFragment target;

  @UiThread
  public LifeAestheticsGoodsFragment_ViewBinding(LifeAestheticsGoodsFragment target,
      View source) {
    this.target = target;

    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeAestheticsGoodsFragment target = this.target;
    // The stored target serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
