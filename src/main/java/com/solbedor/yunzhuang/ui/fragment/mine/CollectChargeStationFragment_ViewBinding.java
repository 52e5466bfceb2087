/*
 * ButterKnife binding for CollectChargeStationFragment. The constructor fills the fragment's
 * recyclerview and refreshLayout from the inflated view, and unbind nulls them again.
 * ButterKnife.bind in the fragment's initView creates it and returns it as the Unbinder.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class CollectChargeStationFragment_ViewBinding implements Unbinder {
  private CollectChargeStationFragment target;

  @UiThread
  public CollectChargeStationFragment_ViewBinding(CollectChargeStationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectChargeStationFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
