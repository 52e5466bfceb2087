/*
 * Assigns RecommentMSFragment's mRecyclerViewMeiSoon and refreshLayout fields from views found by
 * id in the given root, and nulls them on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerViewPadding;

public class RecommentMSFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already released.
   */
  private RecommentMSFragment target;

  @UiThread
  public RecommentMSFragment_ViewBinding(RecommentMSFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustomRecyclerViewPadding; the quoted text
    // names the field in that error.
    target.mRecyclerViewMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'mRecyclerViewMeiSoon'", CustomRecyclerViewPadding.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommentMSFragment target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a destroyed layout.
    target.mRecyclerViewMeiSoon = null;
    target.refreshLayout = null;
  }
}
