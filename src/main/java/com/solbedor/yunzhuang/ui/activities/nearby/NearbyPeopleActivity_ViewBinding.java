/*
 * Binds NearbyPeopleActivity's five view fields by id and clears them again in unbind. No click
 * listeners are attached here; the back button's listener is set in setupViews.
 */
package com.solbedor.yunzhuang.ui.activities.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class NearbyPeopleActivity_ViewBinding implements Unbinder {
  private NearbyPeopleActivity target;

  @UiThread
  public NearbyPeopleActivity_ViewBinding(NearbyPeopleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatch fails at
    // bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.mTvTypeTitle, "field 'mTvTypeTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPeopleActivity target = this.target;
    // Unbinding twice throws, and the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to its views.
    target.ivBack = null;
    target.mTvTypeTitle = null;
    target.ivMenu = null;
    target.mRecyclerViewNearby = null;
    target.refreshLayout = null;
  }
}
