/*
 * Finds the notification fragment's refreshLayout and recyclerview by id in the inflated view and
 * stores them in its fields; findRequiredViewAsType throws if a view is absent or has another
 * type. unbind sets both fields back to null.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MineNotificationFragment_ViewBinding implements Unbinder {
  private MineNotificationFragment target;

  @UiThread
  public MineNotificationFragment_ViewBinding(MineNotificationFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNotificationFragment target = this.target;
    // A binding can be unbound only once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
