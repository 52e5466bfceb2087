/*
 * Connects NewMeiSoonFragment's two view fields to views in its layout and clears them again. The
 * constructor finds each view by id and fails if it is absent or has the wrong type. unbind nulls
 * both fields.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class NewMeiSoonFragment_ViewBinding implements Unbinder {
  private NewMeiSoonFragment target;

  @UiThread
  public NewMeiSoonFragment_ViewBinding(NewMeiSoonFragment target, View source) {
    this.target = target;

    // The layout's list is the CustomRecyclerView its other screens bind; this page takes the list inside it.
    target.mRecyclerViewMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'mRecyclerViewMeiSoon'", CustomRecyclerView.class).recyclerView;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMeiSoonFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMeiSoon = null;
    target.refreshLayout = null;
  }
}
