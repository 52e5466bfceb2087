/*
 * Finds the recycler view and refresh layout in an inflated layout, assigns them to the fragment's
 * fields, and sets those fields back to null on unbind.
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

public class MyMeiSoonFragment_ViewBinding implements Unbinder {
  private MyMeiSoonFragment target;

  /**
   * Each lookup throws when the id is missing or the view has another type, so both fields are set
   * to views of the declared types.
   */
  @UiThread
  public MyMeiSoonFragment_ViewBinding(MyMeiSoonFragment target, View source) {
    this.target = target;

    target.mRecyclerViewMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'mRecyclerViewMeiSoon'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Allowed once: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyMeiSoonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMeiSoon = null;
    target.refreshLayout = null;
  }
}
