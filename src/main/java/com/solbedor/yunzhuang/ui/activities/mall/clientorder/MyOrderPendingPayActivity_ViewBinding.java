/*
 * Connects MyOrderPendingPayActivity's list and refresh layout fields to views under a source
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

public class MyOrderPendingPayActivity_ViewBinding implements Unbinder {
  private MyOrderPendingPayActivity target;

  @UiThread
  public MyOrderPendingPayActivity_ViewBinding(MyOrderPendingPayActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderPendingPayActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
