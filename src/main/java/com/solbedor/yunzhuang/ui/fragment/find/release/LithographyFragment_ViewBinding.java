/*
 * Looks up the two views a LithographyFragment needs in its inflated root and assigns them to the
 * fragment's fields, throwing if either id is missing or has the wrong type. unbind sets both
 * fields back to null.
 */
package com.solbedor.yunzhuang.ui.fragment.find.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class LithographyFragment_ViewBinding implements Unbinder {
  private LithographyFragment target;

  @UiThread
  public LithographyFragment_ViewBinding(LithographyFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'recyclerview'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LithographyFragment target = this.target;
    // A second unbind throws, because the first one nulls target; the fields are cleared so the
    // fragment holds no views after its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
