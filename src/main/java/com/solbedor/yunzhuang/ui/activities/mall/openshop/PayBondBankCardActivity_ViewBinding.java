/*
 * Binds the bank-card bond screen's views to the fields of PayBondBankCardActivity and wires the
 * copy button to its onViewClicked method. The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. unbind reverses this by nulling the fields and detaching
 * the click listener, and it may run only once per binding.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class PayBondBankCardActivity_ViewBinding implements Unbinder {
  private PayBondBankCardActivity      target;
  /**
   * Kept so unbind can remove the click listener it set on the copy view.
   */
  private View                         copyView;

  @UiThread
  public PayBondBankCardActivity_ViewBinding(final PayBondBankCardActivity target, View source) {
    this.target = target;

    target.stBankName = Utils.findRequiredViewAsType(source, R.id.st_bankName, "field 'stBankName'", SuperTextView.class);
    target.stBankAccountName = Utils.findRequiredViewAsType(source, R.id.st_bankAccountName, "field 'stBankAccountName'", SuperTextView.class);
    target.stBankPayNumber = Utils.findRequiredViewAsType(source, R.id.st_bankPayNumber, "field 'stBankPayNumber'", SuperTextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    View view = Utils.findRequiredView(source, R.id.st_copy, "field 'stCopy' and method 'onViewClicked'");
    target.stCopy = Utils.castView(view, R.id.st_copy, "field 'stCopy'", SuperTextView.class);
    copyView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBondBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.stBankName = null;
    target.stBankAccountName = null;
    target.stBankPayNumber = null;
    target.nestedScrollView = null;
    target.stCopy = null;

    copyView.setOnClickListener(null);
    copyView = null;
  }
}
