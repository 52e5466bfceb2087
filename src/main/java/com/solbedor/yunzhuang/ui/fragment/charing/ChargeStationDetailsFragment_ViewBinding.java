/*
 * Wires `ChargeStationDetailsFragment` to its layout. The constructor looks up each annotated view
 * in the given source view, stores it in the matching fragment field, and attaches click listeners
 * to the navigation, error-recovery and estimate containers. Each of those listeners forwards to
 * `onViewClicked`. `unbind` undoes all of this: it nulls every field and removes the three
 * listeners. The fragment gets this object from `ButterKnife.bind` in `initView` and calls
 * `unbind` in `onDestroyView`. The view fields are only usable between those two calls.
 */
package com.solbedor.yunzhuang.ui.fragment.charing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ChargeStationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. `unbind` sets it to null and uses that as its guard
   * against a second call.
   */
  private ChargeStationDetailsFragment target;

  /**
   * The three clickable containers are kept here, apart from the fragment fields, so `unbind` can
   * still reach them to detach their listeners after the fragment fields have been nulled.
   */
  private View viewClNavigation;

  private View viewClErrorRecovery;

  private View viewClEstimate;

  @UiThread
  public ChargeStationDetailsFragment_ViewBinding(final ChargeStationDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` fails with an exception naming the field if the id is absent from
    // the layout or the view has another type. A mismatch between layout and fields therefore
    // shows up as soon as the views are bound.
    target.stOperator = Utils.findRequiredViewAsType(source, R.id.st_operator, "field 'stOperator'", SuperTextView.class);
    target.stChargePrice = Utils.findRequiredViewAsType(source, R.id.st_chargePrice, "field 'stChargePrice'", SuperTextView.class);
    target.stParkPrice = Utils.findRequiredViewAsType(source, R.id.st_parkPrice, "field 'stParkPrice'", SuperTextView.class);
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.stRemarkTitle = Utils.findRequiredViewAsType(source, R.id.st_remarkTitle, "field 'stRemarkTitle'", SuperTextView.class);
    target.stRemarkValue = Utils.findRequiredViewAsType(source, R.id.st_remarkValue, "field 'stRemarkValue'", SuperTextView.class);
    target.ivServiceStationPile = Utils.findRequiredViewAsType(source, R.id.iv_serviceStationPile, "field 'ivServiceStationPile'", ImageView.class);
    target.stServiceStationPileTitle = Utils.findRequiredViewAsType(source, R.id.st_serviceStationPileTitle, "field 'stServiceStationPileTitle'", SuperTextView.class);
    target.ivWc = Utils.findRequiredViewAsType(source, R.id.iv_wc, "field 'ivWc'", ImageView.class);
    target.stWc = Utils.findRequiredViewAsType(source, R.id.st_wc, "field 'stWc'", SuperTextView.class);
    target.ivSimpleSnack = Utils.findRequiredViewAsType(source, R.id.iv_simpleSnack, "field 'ivSimpleSnack'", ImageView.class);
    target.stSimpleSnack = Utils.findRequiredViewAsType(source, R.id.st_simpleSnack, "field 'stSimpleSnack'", SuperTextView.class);
    target.ivGrogshop = Utils.findRequiredViewAsType(source, R.id.iv_grogshop, "field 'ivGrogshop'", ImageView.class);
    target.stGrogshop = Utils.findRequiredViewAsType(source, R.id.st_grogshop, "field 'stGrogshop'", SuperTextView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.stShopping = Utils.findRequiredViewAsType(source, R.id.st_shopping, "field 'stShopping'", SuperTextView.class);
    target.stNavigation = Utils.findRequiredViewAsType(source, R.id.st_navigation, "field 'stNavigation'", SuperTextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    // Clickable containers are looked up and cast in two steps, because the same view both fills
    // the field and receives the listener. The description string covers both uses so an error
    // names each of them.
    view = Utils.findRequiredView(source, R.id.cl_navigation, "field 'clNavigation' and method 'onViewClicked'");
    target.clNavigation = Utils.castView(view, R.id.cl_navigation, "field 'clNavigation'", ConstraintLayout.class);
    viewClNavigation = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // `onViewClicked`, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stErrorRecovery = Utils.findRequiredViewAsType(source, R.id.st_errorRecovery, "field 'stErrorRecovery'", SuperTextView.class);
    target.ivErrorRecovery = Utils.findRequiredViewAsType(source, R.id.iv_errorRecovery, "field 'ivErrorRecovery'", ImageView.class);
    // The same lookup, cast and listener pattern as the navigation container, here for error
    // recovery.
    view = Utils.findRequiredView(source, R.id.cl_errorRecovery, "field 'clErrorRecovery' and method 'onViewClicked'");
    target.clErrorRecovery = Utils.castView(view, R.id.cl_errorRecovery, "field 'clErrorRecovery'", ConstraintLayout.class);
    viewClErrorRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stEstimate = Utils.findRequiredViewAsType(source, R.id.st_estimate, "field 'stEstimate'", SuperTextView.class);
    target.ivEstimate = Utils.findRequiredViewAsType(source, R.id.iv_estimate, "field 'ivEstimate'", ImageView.class);
    // The same pattern again, for the review container.
    view = Utils.findRequiredView(source, R.id.cl_estimate, "field 'clEstimate' and method 'onViewClicked'");
    target.clEstimate = Utils.castView(view, R.id.cl_estimate, "field 'clEstimate'", ConstraintLayout.class);
    viewClEstimate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopMain = Utils.findRequiredViewAsType(source, R.id.ll_topMain, "field 'llTopMain'", LinearLayout.class);
    target.stOpenTime = Utils.findRequiredViewAsType(source, R.id.st_openTime, "field 'stOpenTime'", SuperTextView.class);
    target.stPayWay = Utils.findRequiredViewAsType(source, R.id.st_payWay, "field 'stPayWay'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable and the field is cleared first. A repeated call
    // therefore meets the null check and throws instead of clearing twice.
    ChargeStationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the destroyed view hierarchy. The
    // fields stay null until the next bind.
    target.stOperator = null;
    target.stChargePrice = null;
    target.stParkPrice = null;
    target.ivRemark = null;
    target.stRemarkTitle = null;
    target.stRemarkValue = null;
    target.ivServiceStationPile = null;
    target.stServiceStationPileTitle = null;
    target.ivWc = null;
    target.stWc = null;
    target.ivSimpleSnack = null;
    target.stSimpleSnack = null;
    target.ivGrogshop = null;
    target.stGrogshop = null;
    target.ivShopping = null;
    target.stShopping = null;
    target.stNavigation = null;
    target.ivNavigation = null;
    target.clNavigation = null;
    target.stErrorRecovery = null;
    target.ivErrorRecovery = null;
    target.clErrorRecovery = null;
    target.stEstimate = null;
    target.ivEstimate = null;
    target.clEstimate = null;
    target.llTopMain = null;
    target.stOpenTime = null;
    target.stPayWay = null;

    // The listeners capture the target, so removing them stops the detached containers from
    // calling back into the fragment.
    viewClNavigation.setOnClickListener(null);
    viewClNavigation = null;
    viewClErrorRecovery.setOnClickListener(null);
    viewClErrorRecovery = null;
    viewClEstimate.setOnClickListener(null);
    viewClEstimate = null;
  }
}
