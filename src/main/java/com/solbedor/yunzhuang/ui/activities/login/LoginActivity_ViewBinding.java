/*
 * Connects LoginActivity to its layout: for each id it looks up a required view in source, casts
 * it into the activity's field where one exists, and for clickable ids attaches a debouncing
 * listener that calls onViewClicked. Nine clickable views are kept in private fields. tv_login,
 * atvExtraLogin and etInputPhone are only bound and get no listener. unbind reverses all of this:
 * it clears the ten activity fields and the nine listeners, and a second call throws.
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

import me.grantland.widget.AutofitTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View atvRegisterView;

  private View getVerificationCodeView;

  private View privacyPolicyView;

  private View ivBackView;

  private View ivCloseView;

  private View userAgreementView;

  private View ivQqView;

  private View ivWxView;

  private View passwordLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.atv_register, "field 'atvRegister' and method 'onViewClicked'");
    // castView fails when the found view is not an AutofitTextView, so a changed layout type is
    // caught while binding.
    target.atvRegister = Utils.castView(view, R.id.atv_register, "field 'atvRegister'", AutofitTextView.class);
    atvRegisterView = view;
    // Each listener is debounced, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_getVerificationCode, "field 'stGetVerificationCode' and method 'onViewClicked'");
    target.stGetVerificationCode = Utils.castView(view, R.id.st_getVerificationCode, "field 'stGetVerificationCode'", SuperTextView.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. No listener is attached
    // because tv_login is not among the clickable ids.
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_passwordLogin, "field 'stPasswordLogin' and method 'onViewClicked'");
    target.stPasswordLogin = Utils.castView(view, R.id.st_passwordLogin, "field 'stPasswordLogin'", AutofitTextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.atvExtraLogin = Utils.findRequiredViewAsType(source, R.id.atv_extra_login, "field 'atvExtraLogin'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditText is only bound here; LoginActivity attaches its own TextWatcher later, in
    // initPhoneInput.
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_inputPhone, "field 'etInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // st_useragreement and st_privacyPolicy have no activity fields, so only their Views are kept,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.st_useragreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_privacyPolicy, "method 'onViewClicked'");
    privacyPolicyView = view;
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
    LoginActivity target = this.target;
    // Repeating unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields assigned in the constructor are cleared, so the activity holds no view
    // references after unbinding.
    target.atvRegister = null;
    target.ivBack = null;
    target.stGetVerificationCode = null;
    target.tv_login = null;
    target.stPasswordLogin = null;
    target.atvExtraLogin = null;
    target.ivQq = null;
    target.ivWx = null;
    target.etInputPhone = null;
    target.iv_close = null;

    // Removing each listener drops the closure that refers to target, so the views stop keeping
    // the activity reachable.
    atvRegisterView.setOnClickListener(null);
    atvRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
