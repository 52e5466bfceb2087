/*
 * Binds the goods fragment's two @BindView fields to views found by id in its inflated layout, and
 * clears them again on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.mall.esthetics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MallLifeAestheticsGoodsFragment_ViewBinding implements Unbinder {
  private MallLifeAestheticsGoodsFragment target;

  @UiThread
  public MallLifeAestheticsGoodsFragment_ViewBinding(MallLifeAestheticsGoodsFragment target,
      View source) {
    this.target = target;

    // Fails at bind time if either id is missing from the layout or the view there has another
    // type.
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    MallLifeAestheticsGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
