/*
 * Connects AmendPasswordActivity's annotated fields to views in the source hierarchy and sends
 * clicks on five views to its onViewClicked, using ButterKnife helpers. The constructor looks up
 * each required ID and casts it to the field's type. It keeps each clickable view so unbind can
 * detach its listener. unbind works once: it clears target first, then nulls every bound field and
 * removes every listener, and a second call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class AmendPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the marker that bindings were already cleared.
   */
  private AmendPasswordActivity target;

  /**
   * The clickable views below are held only so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewTvHint;

  private View viewStComplete;

  private View viewIvCloseCode;

  private View viewIvShowPassword;

  private View viewIvPhoneClose;

  @UiThread
  public AmendPasswordActivity_ViewBinding(final AmendPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_inputPhone, "field 'etInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", SuperTextView.class);
    viewTvHint = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap on the hint
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clInputPhone = Utils.findRequiredViewAsType(source, R.id.cl_inputPhone, "field 'clInputPhone'", ConstraintLayout.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_inputCode, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_closeCode, "field 'ivCloseCode' and method 'onViewClicked'");
    target.ivCloseCode = Utils.castView(view, R.id.iv_closeCode, "field 'ivCloseCode'", ImageView.class);
    viewIvCloseCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the other clickable views: find, cast into the target field, remember the
    // view and route its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_phone_close, "field 'iv_phone_close' and method 'onViewClicked'");
    target.iv_phone_close = Utils.castView(view, R.id.iv_phone_close, "field 'iv_phone_close'", ImageView.class);
    viewIvPhoneClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clInputCode = Utils.findRequiredViewAsType(source, R.id.cl_inputCode, "field 'clInputCode'", ConstraintLayout.class);
    target.etInputNewPassword = Utils.findRequiredViewAsType(source, R.id.et_inputNewPassword, "field 'etInputNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showPassword, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_showPassword, "field 'ivShowPassword'", ImageView.class);
    viewIvShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clInputNewPassword = Utils.findRequiredViewAsType(source, R.id.cl_inputNewPassword, "field 'clInputNewPassword'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.st_complete, "field 'stComplete' and method 'onViewClicked'");
    target.stComplete = Utils.castView(view, R.id.st_complete, "field 'stComplete'", SuperTextView.class);
    viewStComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendPasswordActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputPhone = null;
    target.tvHint = null;
    target.clInputPhone = null;
    target.etInputCode = null;
    target.ivCloseCode = null;
    target.iv_phone_close = null;
    target.clInputCode = null;
    target.etInputNewPassword = null;
    target.ivShowPassword = null;
    target.clInputNewPassword = null;
    target.stComplete = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer reach the activity.
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
    viewIvCloseCode.setOnClickListener(null);
    viewIvCloseCode = null;
    viewIvPhoneClose.setOnClickListener(null);
    viewIvPhoneClose = null;
    viewIvShowPassword.setOnClickListener(null);
    viewIvShowPassword = null;
    viewStComplete.setOnClickListener(null);
    viewStComplete = null;
  }
}
