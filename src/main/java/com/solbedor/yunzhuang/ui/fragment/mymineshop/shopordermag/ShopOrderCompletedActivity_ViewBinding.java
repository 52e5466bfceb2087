/*
 * Connects ShopOrderCompletedActivity's recyclerView and refreshLayout fields to views in a layout
 * and releases them on unbind. The constructor looks up both views by id. unbind clears them
 * together with the target, so the activity stops holding them and a repeated unbind throws.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class ShopOrderCompletedActivity_ViewBinding implements Unbinder {
  private ShopOrderCompletedActivity target;

  @UiThread
  public ShopOrderCompletedActivity_ViewBinding(ShopOrderCompletedActivity target, View source) {
    this.target = target;

    // Both lookups check the id and the type, and the helper throws if either view is missing or
    // has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderCompletedActivity target = this.target;
    // The target is nulled first, so calling unbind again hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
