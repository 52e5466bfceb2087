/*
 * Binds seven SetPasswordActivity fields to views found by id in the source view, and forwards
 * taps on the tv_jump, iv_closeCode and st_complete views to onViewClicked. Those three clickable
 * views are also kept in this binding, so unbind can detach their listeners after it clears the
 * activity's fields. unbind works once and throws IllegalStateException if it is called again.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View viewTvJump;

  private View viewIvCloseCode;

  private View viewStComplete;

  /**
   * Each lookup throws if its id is absent from source or the view is not of the field's class,
   * and the message names that field.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", SuperTextView.class);
    viewTvJump = view;
    // Debounced like the other two listeners, so a quick double tap on tv_jump reaches
    // onViewClicked, and so jumpToHome, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etInputPwd = Utils.findRequiredViewAsType(source, R.id.et_inputPwd, "field 'etInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_closeCode, "field 'ivCloseCode' and method 'onViewClicked'");
    target.ivCloseCode = Utils.castView(view, R.id.iv_closeCode, "field 'ivCloseCode'", ImageView.class);
    viewIvCloseCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stPwdErr = Utils.findRequiredViewAsType(source, R.id.st_pwd_err, "field 'stPwdErr'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_complete, "field 'stComplete' and method 'onViewClicked'");
    target.stComplete = Utils.castView(view, R.id.st_complete, "field 'stComplete'", SuperTextView.class);
    viewStComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJump = null;
    target.tvLogin = null;
    target.ivCode = null;
    target.etInputPwd = null;
    target.ivCloseCode = null;
    target.stPwdErr = null;
    target.stComplete = null;

    // Each listener captures the activity. Clearing it from the view releases that reference.
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
    viewIvCloseCode.setOnClickListener(null);
    viewIvCloseCode = null;
    viewStComplete.setOnClickListener(null);
    viewStComplete = null;
  }
}
