/*
 * Fills SearchMallGoodsTypeFragment's list and refresh views by id from the inflated layout; a
 * view that is missing or of the wrong type fails with an exception. unbind sets both fields to
 * null.
 */
package com.solbedor.yunzhuang.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class SearchMallGoodsTypeFragment_ViewBinding implements Unbinder {
  private SearchMallGoodsTypeFragment target;

  @UiThread
  public SearchMallGoodsTypeFragment_ViewBinding(SearchMallGoodsTypeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMallGoodsTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds it null and throws.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
