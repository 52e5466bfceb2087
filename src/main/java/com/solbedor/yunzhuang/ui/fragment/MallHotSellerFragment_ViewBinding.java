/*
 * ButterKnife view binding for MallHotSellerFragment: the constructor assigns refreshLayout and
 * rv_seller from the given view, and unbind nulls them again.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class MallHotSellerFragment_ViewBinding implements Unbinder {
  private MallHotSellerFragment target;

  @UiThread
  public MallHotSellerFragment_ViewBinding(MallHotSellerFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The RecyclerView is found under the id mRecyclerViewMeiSoon; a missing view or a wrong type
    // fails at bind time.
    target.rv_seller = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'rv_seller'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHotSellerFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_seller = null;
  }
}
