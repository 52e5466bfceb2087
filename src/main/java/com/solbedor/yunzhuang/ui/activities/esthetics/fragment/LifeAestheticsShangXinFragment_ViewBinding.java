/*
 * Binds and releases the two views of LifeAestheticsShangXinFragment. The constructor looks up
 * each id in the inflated layout and assigns the matching field, and unbind() clears both fields.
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

public class LifeAestheticsShangXinFragment_ViewBinding implements Unbinder {
  private LifeAestheticsShangXinFragment target;

  @UiThread
  public LifeAestheticsShangXinFragment_ViewBinding(LifeAestheticsShangXinFragment target,
      View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view has another type; the quoted field name
    // goes into that message.
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeAestheticsShangXinFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
