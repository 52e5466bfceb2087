/*
 * Connects the views of a RetrievePasswordActivity to its fields and sends taps on six of them to
 * the activity's onViewClicked. The constructor finds each view by id in the source view, casts it
 * to the field's type and stores it on the target. For each clickable view it also keeps the view
 * in a private field, so the listener can be removed later. unbind clears every field the
 * constructor set and detaches the six listeners. It works once; a second call throws
 * IllegalStateException.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private RetrievePasswordActivity target;

  /**
   * This field and the five View fields below hold the clickable views. unbind uses them to remove
   * the listeners after it has nulled the target's own fields.
   */
  private View viewIvClosePhone;

  private View viewIvShowPassword;

  private View viewTvHint;

  private View viewIvShowPasswordQr;

  private View viewIvBack;

  private View viewStLogin;

  /**
   * Must run on the UI thread. If an id is missing from source, findRequiredView throws. Its
   * message is built from the description string, for example naming field 'ivBack' and method
   * 'onViewClicked'. If a view has the wrong class, castView fails in the same way.
   */
  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset it
    // posts after the first one, so a quick double tap on the back icon reaches onViewClicked
    // once. Every listener passes on the tapped view, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_inputPhone, "field 'etInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_closePhone, "field 'ivClosePhone' and method 'onViewClicked'");
    target.ivClosePhone = Utils.castView(view, R.id.iv_closePhone, "field 'ivClosePhone'", ImageView.class);
    viewIvClosePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cutline, cutline2 and cutline3 are bound as plain View with no cast, so a view of any type
    // with those ids is accepted.
    target.cutline = Utils.findRequiredView(source, R.id.cutline, "field 'cutline'");
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_inputCode, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", SuperTextView.class);
    viewTvHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showPassword_qr, "field 'ivShowPassword_qr' and method 'onViewClicked'");
    target.ivShowPassword_qr = Utils.castView(view, R.id.iv_showPassword_qr, "field 'ivShowPassword_qr'", ImageView.class);
    viewIvShowPasswordQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cutline3 = Utils.findRequiredView(source, R.id.cutline3, "field 'cutline3'");
    // stComplete gets no listener here, so taps on it never reach onViewClicked through this
    // binding. stLogin, bound next, does get one.
    target.stComplete = Utils.findRequiredViewAsType(source, R.id.st_complete, "field 'stComplete'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_login, "field 'stLogin' and method 'onViewClicked'");
    target.stLogin = Utils.castView(view, R.id.st_login, "field 'stLogin'", SuperTextView.class);
    viewStLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_login is looked up but gets no listener.
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  /**
   * target is read and cleared first, so the guard above rejects any later call even if clearing
   * the views fails partway.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.stComplete = null;
    target.stLogin = null;
    target.tv_login = null;

    // Each anonymous listener captures target. Setting a view's listener to null drops that
    // reference from the view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClosePhone.setOnClickListener(null);
    viewIvClosePhone = null;
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
    viewIvShowPasswordQr.setOnClickListener(null);
    viewIvShowPasswordQr = null;
    viewStLogin.setOnClickListener(null);
    viewStLogin = null;
    viewIvShowPassword.setOnClickListener(null);
    viewIvShowPassword = null;
  }
}
