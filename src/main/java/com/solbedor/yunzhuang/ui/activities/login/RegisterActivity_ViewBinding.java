/*
 * Wires RegisterActivity's layout to its fields and click handling. The constructor looks up each
 * required view in the source view by id, casts it to the field's type and stores it on the
 * target. Each clickable view also gets a debouncing listener that forwards the click to
 * target.onViewClicked, and the binder keeps its own reference to that view so unbind can detach
 * the listener later. unbind is meant to run once after binding: it clears the target's view
 * fields and every listener, and a second call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

/**
 * Holds the activity only between construction and unbind; a null target is how unbind recognises
 * that the bindings were already cleared.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, because unbind needs each one
   * to remove its listener, and tv_req_icode has no field on the target at all.
   */
  private View viewIvBack;

  private View viewIvClosePhone;

  private View viewTvHint;

  private View viewIvShowPassword;

  private View viewIvShowPasswordQr;

  private View viewStRegister;

  private View viewStUseragreement;

  private View viewStPrivacyPolicy;

  private View viewVShadow;

  private View viewLlXy;

  private View viewTvReqIcode;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message when the lookup or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once; every handler passes the clicked
    // view, so onViewClicked has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one call and are not kept by the binder,
    // since unbind only needs to null them on the target.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_inputPhone, "field 'etInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_closePhone, "field 'ivClosePhone' and method 'onViewClicked'");
    target.ivClosePhone = Utils.castView(view, R.id.iv_closePhone, "field 'ivClosePhone'", ImageView.class);
    viewIvClosePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cutline = Utils.findRequiredView(source, R.id.cutline, "field 'cutline'");
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_inputCode, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", SuperTextView.class);
    viewTvHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cutline2 = Utils.findRequiredView(source, R.id.cutline2, "field 'cutline2'");
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_inputPassword, "field 'etInputPassword'", EditText.class);
    target.etInputPasswordQr = Utils.findRequiredViewAsType(source, R.id.et_inputPassword_qr, "field 'etInputPasswordQr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showPassword, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_showPassword, "field 'ivShowPassword'", ImageView.class);
    viewIvShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showPassword_qr, "field 'ivShowPassword_qr' and method 'onViewClicked'");
    target.ivShowPassword_qr = Utils.castView(view, R.id.iv_showPassword_qr, "field 'ivShowPassword_qr'", ImageView.class);
    viewIvShowPasswordQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cutline3 = Utils.findRequiredView(source, R.id.cutline3, "field 'cutline3'");
    view = Utils.findRequiredView(source, R.id.st_register, "field 'stRegister' and method 'onViewClicked'");
    target.stRegister = Utils.castView(view, R.id.st_register, "field 'stRegister'", SuperTextView.class);
    viewStRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbText = Utils.findRequiredViewAsType(source, R.id.cb_text, "field 'cbText'", AppCompatCheckBox.class);
    target.st1 = Utils.findRequiredViewAsType(source, R.id.st1, "field 'st1'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_useragreement, "field 'stUseragreement' and method 'onViewClicked'");
    target.stUseragreement = Utils.castView(view, R.id.st_useragreement, "field 'stUseragreement'", SuperTextView.class);
    viewStUseragreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.st2 = Utils.findRequiredViewAsType(source, R.id.st2, "field 'st2'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_privacyPolicy, "field 'stPrivacyPolicy' and method 'onViewClicked'");
    target.stPrivacyPolicy = Utils.castView(view, R.id.st_privacyPolicy, "field 'stPrivacyPolicy'", SuperTextView.class);
    viewStPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_invitation_code = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'et_invitation_code'", EditText.class);
    // vShadow is stored as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow' and method 'onViewClicked'");
    target.vShadow = view;
    viewVShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrows = Utils.findRequiredViewAsType(source, R.id.iv_arrows, "field 'ivArrows'", ImageView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xy, "field 'llXy' and method 'onViewClicked'");
    target.llXy = Utils.castView(view, R.id.ll_xy, "field 'llXy'", LinearLayout.class);
    viewLlXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view only gets a click listener; the target has no field for it, so viewTvReqIcode is
    // the only reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.tv_req_icode, "method 'onViewClicked'");
    viewTvReqIcode = view;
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
    // The target is copied into a local and the field is nulled first, so a second unbind fails
    // fast with the exception instead of clearing again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivPhone = null;
    target.etInputPhone = null;
    target.ivClosePhone = null;
    target.cutline = null;
    target.ivCode = null;
    target.etInputCode = null;
    target.tvHint = null;
    target.cutline2 = null;
    target.ivPassword = null;
    target.etInputPassword = null;
    target.etInputPasswordQr = null;
    target.ivShowPassword = null;
    target.ivShowPassword_qr = null;
    target.cutline3 = null;
    target.stRegister = null;
    target.cbText = null;
    target.st1 = null;
    target.stUseragreement = null;
    target.st2 = null;
    target.stPrivacyPolicy = null;
    target.et_invitation_code = null;
    target.vShadow = null;
    target.ivArrows = null;
    target.tvAgree = null;
    target.llXy = null;

    // Each listener holds the target, so setting it to null breaks that link; all of these binder
    // fields are non-null here because the constructor assigns every one of them before returning.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClosePhone.setOnClickListener(null);
    viewIvClosePhone = null;
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
    viewIvShowPassword.setOnClickListener(null);
    viewIvShowPassword = null;
    viewIvShowPasswordQr.setOnClickListener(null);
    viewIvShowPasswordQr = null;
    viewStRegister.setOnClickListener(null);
    viewStRegister = null;
    viewStUseragreement.setOnClickListener(null);
    viewStUseragreement = null;
    viewStPrivacyPolicy.setOnClickListener(null);
    viewStPrivacyPolicy = null;
    viewVShadow.setOnClickListener(null);
    viewVShadow = null;
    viewLlXy.setOnClickListener(null);
    viewLlXy = null;
    viewTvReqIcode.setOnClickListener(null);
    viewTvReqIcode = null;
  }
}
