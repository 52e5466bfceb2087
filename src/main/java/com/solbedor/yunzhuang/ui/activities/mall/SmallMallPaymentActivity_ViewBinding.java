/*
 * Binds the payment screen's views with ButterKnife for `SmallMallPaymentActivity`, which creates
 * this binding from its own `ButterKnife.bind` call. The constructor finds the pay-amount label,
 * the three payment-method buttons, the voucher image, its close icon, the confirm button and the
 * bottom layout in `source`, and stores them in the target's fields. Six of these views forward
 * clicks to the single `onViewClicked` method, which tells them apart by view id. `unbind` clears
 * the fields and removes those listeners.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class SmallMallPaymentActivity_ViewBinding implements Unbinder {
  private SmallMallPaymentActivity target;

  /**
   * Each `view*` field keeps a clickable view so that unbind can detach its listener after the
   * target's fields are nulled.
   */
  private View viewStZfb;

  private View viewStWx;

  private View viewStBankCard;

  private View viewRivBondFront;

  private View viewIvClose;

  private View viewStSure;

  @UiThread
  public SmallMallPaymentActivity_ViewBinding(final SmallMallPaymentActivity target, View source) {
    this.target = target;

    View view;
    // The amount label is bound without a listener; the activity sets its text in `initData`.
    target.stPayCount = Utils.findRequiredViewAsType(source, R.id.st_payCount, "field 'stPayCount'", SuperTextView.class);
    // The description names both the field and the click method, so a missing or mistyped view
    // throws with a message that points at both.
    view = Utils.findRequiredView(source, R.id.st_zfb, "field 'stZfb' and method 'onViewClicked'");
    target.stZfb = Utils.castView(view, R.id.st_zfb, "field 'stZfb'", SuperTextView.class);
    viewStZfb = view;
    // The debouncing listener drops clicks that follow too quickly, which keeps a double tap from
    // opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_wx, "field 'stWx' and method 'onViewClicked'");
    target.stWx = Utils.castView(view, R.id.st_wx, "field 'stWx'", SuperTextView.class);
    viewStWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_bankCard, "field 'stBankCard' and method 'onViewClicked'");
    target.stBankCard = Utils.castView(view, R.id.st_bankCard, "field 'stBankCard'", SuperTextView.class);
    viewStBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_bondFront, "field 'rivBondFront' and method 'onViewClicked'");
    target.rivBondFront = Utils.castView(view, R.id.riv_bondFront, "field 'rivBondFront'", RoundedImageView.class);
    viewRivBondFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    viewStSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom layout is bound last and has no listener.
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMallPaymentActivity target = this.target;
    // Calling unbind a second time throws, because `target` is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stPayCount = null;
    target.stZfb = null;
    target.stWx = null;
    target.stBankCard = null;
    target.rivBondFront = null;
    target.ivClose = null;
    target.stSure = null;
    target.clBottomMainLayout = null;

    // Removing the listeners releases the anonymous classes that capture the target, so these
    // views stop referencing the finished activity.
    viewStZfb.setOnClickListener(null);
    viewStZfb = null;
    viewStWx.setOnClickListener(null);
    viewStWx = null;
    viewStBankCard.setOnClickListener(null);
    viewStBankCard = null;
    viewRivBondFront.setOnClickListener(null);
    viewRivBondFront = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewStSure.setOnClickListener(null);
    viewStSure = null;
  }
}
