/*
 * Connects a RotationGoodsListActivity to its views: the constructor finds the background image,
 * refresh layout and recycler list under the given root by id and assigns them to the activity's
 * fields, failing if one is missing or of the wrong type, and unbind sets those fields back to
 * null.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class RotationGoodsListActivity_ViewBinding implements Unbinder {
  private RotationGoodsListActivity target;

  @UiThread
  public RotationGoodsListActivity_ViewBinding(RotationGoodsListActivity target, View source) {
    this.target = target;

    target.mImgRotationBg = Utils.findRequiredViewAsType(source, R.id.mImgRotationBg, "field 'mImgRotationBg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.CustomRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.CustomRecyclerViewList, "field 'CustomRecyclerViewList'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotationGoodsListActivity target = this.target;
    // The stored target doubles as the bound flag, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRotationBg = null;
    target.refreshLayout = null;
    target.CustomRecyclerViewList = null;
  }
}
