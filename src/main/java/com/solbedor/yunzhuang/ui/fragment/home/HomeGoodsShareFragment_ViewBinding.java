/*
 * Assigns HomeGoodsShareFragment's recyclerview and refreshLayout from the inflated layout by id;
 * unbind nulls both fields again.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class HomeGoodsShareFragment_ViewBinding implements Unbinder {
  private HomeGoodsShareFragment target;

  @UiThread
  public HomeGoodsShareFragment_ViewBinding(HomeGoodsShareFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type, naming the field in the
    // message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'recyclerview'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so calling unbind a second time throws IllegalStateException.
    HomeGoodsShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
