/*
 * Looks up the grid and refresh views by id and stores them in the fragment's fields, then clears
 * them on unbind. The constructor throws if a view is absent or has another type. unbind nulls its
 * fragment reference before clearing the fields, so a repeated unbind throws.
 */
package com.solbedor.yunzhuang.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class SearchMainDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SearchMainDynamicFragment target;

  @UiThread
  public SearchMainDynamicFragment_ViewBinding(SearchMainDynamicFragment target, View source) {
    this.target = target;

    target.rvWaterfall = Utils.findRequiredViewAsType(source, R.id.rv_waterfall, "field 'rvWaterfall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaterfall = null;
    target.refreshLayout = null;
  }
}
