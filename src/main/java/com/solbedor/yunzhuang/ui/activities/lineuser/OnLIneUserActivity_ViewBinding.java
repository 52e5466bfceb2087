/*
 * Fills the activity's view fields from the inflated layout and clears them again: the constructor
 * looks up each field by its id, and unbind sets them all back to null.
 */
package com.solbedor.yunzhuang.ui.activities.lineuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class OnLIneUserActivity_ViewBinding implements Unbinder {
  private OnLIneUserActivity target;

  @UiThread
  public OnLIneUserActivity_ViewBinding(OnLIneUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.mTvTypeTitle, "field 'mTvTypeTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLIneUserActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTvTypeTitle = null;
    target.ivMenu = null;
    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
