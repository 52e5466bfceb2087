/*
 * Binds the home fragment's refresh layout and goods list to views found by id in its inflated
 * layout, and clears them on unbind; the header's category grid is not bound here.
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

public class MallLifeAestheticsHomeFragment_ViewBinding implements Unbinder {
  private MallLifeAestheticsHomeFragment target;

  @UiThread
  public MallLifeAestheticsHomeFragment_ViewBinding(MallLifeAestheticsHomeFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The goods-list field is filled from the view with id mCustomRecyclerViewTjGoods; a missing
    // id or a wrong view type fails at bind time.
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mCustomRecyclerViewTjGoods, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallLifeAestheticsHomeFragment target = this.target;
    // target is cleared first, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerViewNearby = null;
  }
}
