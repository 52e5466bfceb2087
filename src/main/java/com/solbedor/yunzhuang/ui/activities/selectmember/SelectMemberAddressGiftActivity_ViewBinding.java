/*
 * Looks up the six views of SelectMemberAddressGiftActivity's layout and stores them in its
 * fields, and unbind clears them again. No click listeners are set here, since the activity
 * attaches its own in initData after binding.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class SelectMemberAddressGiftActivity_ViewBinding implements Unbinder {
  private SelectMemberAddressGiftActivity target;

  @UiThread
  public SelectMemberAddressGiftActivity_ViewBinding(SelectMemberAddressGiftActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the view id is missing from the layout or the view has a different
    // type.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.textMobile, "field 'textMobile'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberAddressGiftActivity target = this.target;
    // Calling unbind twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners to detach, unbind only has to null the fields.
    target.textName = null;
    target.textMobile = null;
    target.textAddress = null;
    target.textEmpty = null;
    target.btnSubmit = null;
    target.layoutAddress = null;
  }
}
