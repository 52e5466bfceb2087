/*
 * Connects MyOrderHaveEvaluateFragment to its inflated views. The constructor looks up the
 * recycler and refresh views by id, checks their types and stores them in the fragment's fields.
 * unbind clears those fields again, which the fragment does in onDestroyView through the Unbinder
 * returned by ButterKnife.bind.
 */
package com.solbedor.yunzhuang.ui.fragment.mall.clientorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MyOrderHaveEvaluateFragment_ViewBinding implements Unbinder {
  private MyOrderHaveEvaluateFragment target;

  @UiThread
  public MyOrderHaveEvaluateFragment_ViewBinding(MyOrderHaveEvaluateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderHaveEvaluateFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails at once instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
