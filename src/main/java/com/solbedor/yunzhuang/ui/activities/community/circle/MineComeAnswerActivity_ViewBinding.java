/*
 * Binds MineComeAnswerActivity's etContent field to R.id.et_content under a given root view, and
 * clears it again in unbind().
 */
package com.solbedor.yunzhuang.ui.activities.community.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class MineComeAnswerActivity_ViewBinding implements Unbinder {
  private MineComeAnswerActivity target;

  @UiThread
  public MineComeAnswerActivity_ViewBinding(MineComeAnswerActivity target, View source) {
    this.target = target;

    // Throws if et_content is missing under source or is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineComeAnswerActivity target = this.target;
    // A second unbind() throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
