/*
 * Looks up the fragment's refresh layout and recycler view in an inflated layout and assigns them
 * to its fields, then clears those fields again on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class AttentionMeiSoonFragment_ViewBinding implements Unbinder {
  private AttentionMeiSoonFragment target;

  /**
   * Each lookup throws if the id is absent or the view has another type, so the fragment never
   * receives a null or wrongly typed view from here.
   */
  @UiThread
  public AttentionMeiSoonFragment_ViewBinding(AttentionMeiSoonFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'mRecyclerViewMeiSoon'", CustomRecyclerView.class);
  }

  /**
   * Works once per binding: target is set to null first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttentionMeiSoonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerViewMeiSoon = null;
  }
}
