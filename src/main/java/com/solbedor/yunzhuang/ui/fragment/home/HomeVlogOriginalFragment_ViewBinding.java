/*
 * Assigns HomeVlogOriginalFragment's recyclerview and refreshLayout by looking up their ids in the
 * root view. A missing or mistyped view makes the lookup throw. unbind nulls both fields and
 * clears the target, so it can succeed only once.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class HomeVlogOriginalFragment_ViewBinding implements Unbinder {
  private HomeVlogOriginalFragment target;

  @UiThread
  public HomeVlogOriginalFragment_ViewBinding(HomeVlogOriginalFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVlogOriginalFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
