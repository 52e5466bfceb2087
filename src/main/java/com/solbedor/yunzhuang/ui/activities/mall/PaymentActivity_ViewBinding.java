/*
 * Binds PaymentActivity's annotated fields to views under the given root: the constructor looks
 * each id up, casts it to the field's type and stores it, and routes clicks on st_sure to
 * onViewClicked through a debouncing listener that ignores rapid repeat taps. unbind may run only
 * once; it clears the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import me.shihao.library.XRadioGroup;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View stSureView;

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", XRadioGroup.class);
    // findRequiredView throws when the id is absent from the layout, so a renamed id fails at bind
    // time instead of as a null field later.
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    stSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
    target.stPayCount = Utils.findRequiredViewAsType(source, R.id.st_payCount, "field 'stPayCount'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbZfb = null;
    target.rbWx = null;
    target.radioGroup = null;
    target.stSure = null;
    target.clBottomMainLayout = null;
    target.stPayCount = null;

    stSureView.setOnClickListener(null);
    stSureView = null;
  }
}
