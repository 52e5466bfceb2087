/*
 * Looks up the fragment's list and refresh layout by id in the inflated view and stores them in
 * its fields; unbind sets both fields back to null. findRequiredViewAsType throws if either id is
 * missing or has another type, so the layout must contain both views.
 */
package com.solbedor.yunzhuang.ui.fragment.find.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MyMSFragment_ViewBinding implements Unbinder {
  private MyMSFragment target;

  @UiThread
  public MyMSFragment_ViewBinding(MyMSFragment target, View source) {
    this.target = target;

    target.mRecyclerViewMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'mRecyclerViewMeiSoon'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMSFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMeiSoon = null;
    target.refreshLayout = null;
  }
}
