/*
 * Binds the activity's recycler view and refresh layout from the source view by ID, checking that
 * each view exists and has the expected type. unbind nulls both fields and drops the activity
 * reference, so it works only once; a second call throws IllegalStateException because the
 * reference is already cleared.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class RefundOrderListActivity_ViewBinding implements Unbinder {
  private RefundOrderListActivity activity;

  @UiThread
  public RefundOrderListActivity_ViewBinding(RefundOrderListActivity activity, View source) {
    this.activity = activity;
    activity.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated unbind fails at the null check
    // above.
    this.activity = null;

    activity.mRecyclerViewNearby = null;
    activity.refreshLayout = null;
  }
}
