/*
 * Binds the reason EditText and both buttons of ReasonApplicationActivity, and routes clicks on
 * either button to onViewClicked, which tells them apart by view id. The two button views are kept
 * so unbind can remove their listeners; unbind clears every field and throws IllegalStateException
 * on a second call.
 */
package com.solbedor.yunzhuang.ui.activities.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ReasonApplicationActivity_ViewBinding implements Unbinder {
  private ReasonApplicationActivity target;

  private View withdrawView;

  private View confirmApplicationView;

  @UiThread
  public ReasonApplicationActivity_ViewBinding(final ReasonApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.mEdtReason, "field 'mEdtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mWithdraw, "field 'mWithdraw' and method 'onViewClicked'");
    target.mWithdraw = Utils.castView(view, R.id.mWithdraw, "field 'mWithdraw'", SuperTextView.class);
    withdrawView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConfirmApplication, "field 'mConfirmApplication' and method 'onViewClicked'");
    target.mConfirmApplication = Utils.castView(view, R.id.mConfirmApplication, "field 'mConfirmApplication'", SuperTextView.class);
    confirmApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtReason = null;
    target.mWithdraw = null;
    target.mConfirmApplication = null;

    // Removing the listeners stops a late click from reaching onViewClicked on an activity whose
    // view fields are already null.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    confirmApplicationView.setOnClickListener(null);
    confirmApplicationView = null;
  }
}
