/*
 * Binds the refresh layout and grid of WholesaleCategoryListActivity by id onto its fields, and
 * nulls them on unbind. Binding fails at construction if either id is missing or has the wrong
 * view type.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class WholesaleCategoryListActivity_ViewBinding implements Unbinder {
  private WholesaleCategoryListActivity activity;

  @UiThread
  public WholesaleCategoryListActivity_ViewBinding(WholesaleCategoryListActivity activity,
      View view) {
    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleCategoryListActivity activity = this.activity;
    // The activity reference is cleared on the first unbind, so a repeated call throws rather than
    // being ignored.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    activity.refreshLayout = null;
  }
}
