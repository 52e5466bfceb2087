/*
 * Looks up the recycler view and refresh layout in an inflated layout and stores them in the
 * fragment's fields, then clears those fields on unbind.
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

public class MyLithographyFragment_ViewBinding implements Unbinder {
  private MyLithographyFragment target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, so neither field is
   * left null or wrongly typed here.
   */
  @UiThread
  public MyLithographyFragment_ViewBinding(MyLithographyFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Only one call succeeds: target is cleared first, so calling it again throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyLithographyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
