/*
 * Connects MyOrderPendingEvaluateActivity's list and refresh layout fields to views under a source
 * view, and nulls them in unbind.
 */
package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class MyOrderPendingEvaluateActivity_ViewBinding implements Unbinder {
  private MyOrderPendingEvaluateActivity target;

  @UiThread
  public MyOrderPendingEvaluateActivity_ViewBinding(MyOrderPendingEvaluateActivity target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the field, if its id is missing from source or belongs to another
    // view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderPendingEvaluateActivity target = this.target;
    // Unbind works once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
