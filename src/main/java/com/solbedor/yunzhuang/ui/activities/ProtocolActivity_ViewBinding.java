/*
 * Assigns ProtocolActivity's content text view from the layout and clears it on unbind. The lookup
 * throws, naming the field, if tv_content is missing or is not a SuperTextView.
 */
package com.solbedor.yunzhuang.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // Clearing target first means a second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
