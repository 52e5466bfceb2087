/*
 * Binds SetRemarkActivity's etRemark field to the et_remark view when constructed, failing if the
 * view is missing or is not an EditText, and clears the field again on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

/**
 * 修改备注
 */
public class SetRemarkActivity_ViewBinding implements Unbinder {
  private SetRemarkActivity target;

  @UiThread
  public SetRemarkActivity_ViewBinding(SetRemarkActivity target, View source) {
    this.target = target;

    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRemarkActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
  }
}
