/*
 * Fills DistributionAuditActivity.mStvTitle from the given root view and nulls it on unbind; the
 * binding holds the activity only until then, and a second unbind throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class DistributionAuditActivity_ViewBinding implements Unbinder {
  private DistributionAuditActivity target;

  @UiThread
  public DistributionAuditActivity_ViewBinding(DistributionAuditActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or it is not a SuperTextView, so the layout
    // and the field type must stay in step.
    target.mStvTitle = Utils.findRequiredViewAsType(source, R.id.mStvTitle, "field 'mStvTitle'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvTitle = null;
  }
}
