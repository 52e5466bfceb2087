/*
 * Binds the four views of ViewLogisticsActivity by id onto its fields and clears them again on
 * unbind. A missing id or a view of the wrong type fails in the constructor through
 * findRequiredViewAsType.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ViewLogisticsActivity_ViewBinding implements Unbinder {
  private ViewLogisticsActivity activity;

  @UiThread
  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity activity, View view) {
    this.activity = activity;

    activity.stExpressName = Utils.findRequiredViewAsType(view, R.id.st_expressName, "field 'stExpressName'", SuperTextView.class);
    activity.stWaybillNo = Utils.findRequiredViewAsType(view, R.id.st_waybillNo, "field 'stWaybillNo'", SuperTextView.class);
    activity.stOfficialTelephone = Utils.findRequiredViewAsType(view, R.id.st_officialTelephone, "field 'stOfficialTelephone'", SuperTextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLogisticsActivity activity = this.activity;
    // The reference is nulled on the first call, so a second unbind throws instead of silently
    // doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields drops the activity's hold on its views once unbind has run.
    activity.stExpressName = null;
    activity.stWaybillNo = null;
    activity.stOfficialTelephone = null;
    activity.recyclerView = null;
  }
}
