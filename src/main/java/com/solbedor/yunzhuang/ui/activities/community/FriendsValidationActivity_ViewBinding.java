/*
 * Assigns the friend-request activity's single edit box from the layout tree and clears it again
 * in unbind, which may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class FriendsValidationActivity_ViewBinding implements Unbinder {
  private FriendsValidationActivity target;

  @UiThread
  public FriendsValidationActivity_ViewBinding(FriendsValidationActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsValidationActivity target = this.target;
    // A cleared binding throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
