/*
 * Assigns ChargeStationMsgErrorActivity's text field and picture grid from the source view when
 * ButterKnife.bind runs, and sets both back to null in unbind.
 */
package com.solbedor.yunzhuang.ui.activities.charging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class ChargeStationMsgErrorActivity_ViewBinding implements Unbinder {
  private ChargeStationMsgErrorActivity target;

  @UiThread
  public ChargeStationMsgErrorActivity_ViewBinding(ChargeStationMsgErrorActivity target,
      View source) {
    this.target = target;

    // Throws when no view with this id exists in source or when it has a different type.
    target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_inputComment, "field 'etInputComment'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_uploadImg, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeStationMsgErrorActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputComment = null;
    target.recyclerView = null;
  }
}
