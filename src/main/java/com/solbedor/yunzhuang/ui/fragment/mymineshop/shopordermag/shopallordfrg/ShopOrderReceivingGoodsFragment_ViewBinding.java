/*
 * Binds and releases the two views of ShopOrderReceivingGoodsFragment. The constructor finds
 * recyclerView and refreshLayout in the inflated layout and assigns them to the fragment's
 * package-private fields; findRequiredViewAsType throws if an id is missing or the view has the
 * wrong type. unbind sets both fields back to null.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class ShopOrderReceivingGoodsFragment_ViewBinding implements Unbinder {
  private ShopOrderReceivingGoodsFragment target;

  @UiThread
  public ShopOrderReceivingGoodsFragment_ViewBinding(ShopOrderReceivingGoodsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderReceivingGoodsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
