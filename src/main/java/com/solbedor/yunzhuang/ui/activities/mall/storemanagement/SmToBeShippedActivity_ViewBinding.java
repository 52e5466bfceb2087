/*
 * Binds an SmToBeShippedActivity's recyclerView and refreshLayout to views looked up in the given
 * root view, then releases them in unbind; each binding holds one activity and can be unbound
 * once.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class SmToBeShippedActivity_ViewBinding implements Unbinder {
  private SmToBeShippedActivity target;

  @UiThread
  public SmToBeShippedActivity_ViewBinding(SmToBeShippedActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if source lacks this id or holds a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmToBeShippedActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
