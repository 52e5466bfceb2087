/*
 * ButterKnife binding for UserEvaluateListActivity. The constructor finds the required
 * RecyclerView in the source view and stores it in the target's field. unbind clears that field
 * and drops the stored target.
 */
package com.solbedor.yunzhuang.ui.activities.userevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class UserEvaluateListActivity_ViewBinding implements Unbinder {
  private UserEvaluateListActivity target;

  @UiThread
  public UserEvaluateListActivity_ViewBinding(UserEvaluateListActivity target, View source) {
    this.target = target;

    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEvaluateListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewNearby = null;
  }
}
