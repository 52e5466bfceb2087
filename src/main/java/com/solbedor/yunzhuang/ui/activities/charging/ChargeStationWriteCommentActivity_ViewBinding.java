/*
 * Assigns ChargeStationWriteCommentActivity's text field from the source view during
 * ButterKnife.bind and sets it back to null in unbind.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class ChargeStationWriteCommentActivity_ViewBinding implements Unbinder {
  private ChargeStationWriteCommentActivity target;

  @UiThread
  public ChargeStationWriteCommentActivity_ViewBinding(ChargeStationWriteCommentActivity target,
      View source) {
    this.target = target;

    // Throws when the id is missing from source or the view is not an EditText.
    target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_inputComment, "field 'etInputComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeStationWriteCommentActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputComment = null;
  }
}
