/*
 * Finds the list and refresh views by id in the inflated layout and stores them in the fragment's
 * fields; ButterKnife's findRequiredViewAsType fails if either view is missing or has another
 * type. unbind clears those fields and its own target.
 */
package com.solbedor.yunzhuang.ui.activities.labeldet.labelfrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class LabelDynamicFragment_ViewBinding implements Unbinder {
  private LabelDynamicFragment target;

  @UiThread
  public LabelDynamicFragment_ViewBinding(LabelDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelDynamicFragment target = this.target;
    // A cleared target marks the binding as released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
