/*
 * Connects MyMineBigShopManagActivity to its inflated layout. The constructor finds each required
 * view by id inside source, casts it to the field's type and stores it on the target. For the ten
 * clickable ids it also attaches a listener that forwards to target.onViewClicked. Those ten views
 * are kept in private fields because unbind needs them to remove the listeners after clearing the
 * target's fields. unbind may run once; a second call finds target already null and throws.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopmag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.CircleProgressBar;

/**
 * Implementing Unbinder lets the holder release every view reference and listener with a single
 * unbind call.
 */
public class MyMineBigShopManagActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the check that the bindings are already gone.
   */
  private MyMineBigShopManagActivity target;

  /**
   * Each of these ten fields holds a view that got a click listener and exists only so unbind can
   * detach it. intentShopView is kept even though the activity has no field for that view.
   */
  private View obligationView;

  private View waitDeliverGoodsView;

  private View shippedView;

  private View toBeCommentedView;

  private View distributorView;

  private View bigStoreToBePaidView;

  private View bigStoreToBeDeliveredView;

  private View storeReceivedGoodsView;

  private View bigStoreCompletedView;

  private View intentShopView;

  /**
   * UiThread marks that construction must run on the main thread, where views may be touched;
   * source is the root searched for every id.
   */
  @UiThread
  public MyMineBigShopManagActivity_ViewBinding(final MyMineBigShopManagActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the given description, if the id is missing from source, so
    // a layout without a bound id fails here rather than leaving a null field. castView likewise
    // throws if the view is not a SuperTextView.
    view = Utils.findRequiredView(source, R.id.st_obligationII, "field 'stObligationII' and method 'onViewClicked'");
    target.stObligationII = Utils.castView(view, R.id.st_obligationII, "field 'stObligationII'", SuperTextView.class);
    obligationView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while the reset from an earlier
    // click is still pending, and that state is shared across all such listeners, so a fast double
    // tap starts one screen rather than two. doClick passes on the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Repeats the same find, cast, keep and listen steps for the next clickable view; only the id,
    // target field and kept-view slot differ.
    view = Utils.findRequiredView(source, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII' and method 'onViewClicked'");
    target.stWaitDeliverGoodsII = Utils.castView(view, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII'", SuperTextView.class);
    waitDeliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_shippedII, "field 'stShippedII' and method 'onViewClicked'");
    target.stShippedII = Utils.castView(view, R.id.st_shippedII, "field 'stShippedII'", SuperTextView.class);
    shippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_toBeCommented, "field 'stToBeCommented' and method 'onViewClicked'");
    target.stToBeCommented = Utils.castView(view, R.id.st_toBeCommented, "field 'stToBeCommented'", SuperTextView.class);
    toBeCommentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvDistributor, "field 'mStvDistributor' and method 'onViewClicked'");
    target.mStvDistributor = Utils.castView(view, R.id.mStvDistributor, "field 'mStvDistributor'", SuperTextView.class);
    distributorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvBigStoreToBePaid, "field 'mStvBigStoreToBePaid' and method 'onViewClicked'");
    target.mStvBigStoreToBePaid = Utils.castView(view, R.id.mStvBigStoreToBePaid, "field 'mStvBigStoreToBePaid'", SuperTextView.class);
    bigStoreToBePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvBigStoreToBeDelivered, "field 'mStvBigStoreToBeDelivered' and method 'onViewClicked'");
    target.mStvBigStoreToBeDelivered = Utils.castView(view, R.id.mStvBigStoreToBeDelivered, "field 'mStvBigStoreToBeDelivered'", SuperTextView.class);
    bigStoreToBeDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvTheStoreHasReceivedTheGoods, "field 'mStvTheStoreHasReceivedTheGoods' and method 'onViewClicked'");
    target.mStvTheStoreHasReceivedTheGoods = Utils.castView(view, R.id.mStvTheStoreHasReceivedTheGoods, "field 'mStvTheStoreHasReceivedTheGoods'", SuperTextView.class);
    storeReceivedGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvBigStoreCompleted, "field 'mStvBigStoreCompleted' and method 'onViewClicked'");
    target.mStvBigStoreCompleted = Utils.castView(view, R.id.mStvBigStoreCompleted, "field 'mStvBigStoreCompleted'", SuperTextView.class);
    bigStoreCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views need no listener, so findRequiredViewAsType does the lookup and type
    // check in one call and nothing is kept for unbind.
    target.mTodaySaleAmount = Utils.findRequiredViewAsType(source, R.id.mTodaySaleAmount, "field 'mTodaySaleAmount'", TextView.class);
    target.mImgTodaySaleAmount = Utils.findRequiredViewAsType(source, R.id.mImgTodaySaleAmount, "field 'mImgTodaySaleAmount'", ImageView.class);
    target.mImgMonthSaleAmount = Utils.findRequiredViewAsType(source, R.id.mImgMonthSaleAmount, "field 'mImgMonthSaleAmount'", ImageView.class);
    target.mMonthSaleAmount = Utils.findRequiredViewAsType(source, R.id.mMonthSaleAmount, "field 'mMonthSaleAmount'", TextView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressBar.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.todaySaleAmount = Utils.findRequiredViewAsType(source, R.id.todaySaleAmount, "field 'todaySaleAmount'", SuperTextView.class);
    target.monthSaleAmount = Utils.findRequiredViewAsType(source, R.id.monthSaleAmount, "field 'monthSaleAmount'", SuperTextView.class);
    target.stNumberOfPaidCustomersValue = Utils.findRequiredViewAsType(source, R.id.st_numberOfPaidCustomersValue, "field 'stNumberOfPaidCustomersValue'", TextView.class);
    target.stPaymentOrderValue = Utils.findRequiredViewAsType(source, R.id.st_paymentOrderValue, "field 'stPaymentOrderValue'", TextView.class);
    target.stUnitPriceValue = Utils.findRequiredViewAsType(source, R.id.st_unitPriceValue, "field 'stUnitPriceValue'", TextView.class);
    target.mStvToBePaidCount = Utils.findRequiredViewAsType(source, R.id.mStvToBePaidCount, "field 'mStvToBePaidCount'", SuperTextView.class);
    target.mLinBusinessIncome = Utils.findRequiredViewAsType(source, R.id.mLinBusinessIncome, "field 'mLinBusinessIncome'", LinearLayout.class);
    target.mStvToBeDeliveredCount = Utils.findRequiredViewAsType(source, R.id.mStvToBeDeliveredCount, "field 'mStvToBeDeliveredCount'", SuperTextView.class);
    target.mStvGoodsReceived = Utils.findRequiredViewAsType(source, R.id.mStvGoodsReceived, "field 'mStvGoodsReceived'", SuperTextView.class);
    // mStvIntentShop is clickable but has no field on the activity, so only a listener is attached
    // and the description names just the method.
    view = Utils.findRequiredView(source, R.id.mStvIntentShop, "method 'onViewClicked'");
    intentShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version; otherwise the
   * target's fields and listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the rest of the method keep using the activity after this.target is
    // nulled, and the null makes a repeated unbind fail at the check below.
    MyMineBigShopManagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout; code that dereferences these fields after unbind throws
    // NullPointerException.
    target.stObligationII = null;
    target.stWaitDeliverGoodsII = null;
    target.stShippedII = null;
    target.stToBeCommented = null;
    target.mStvDistributor = null;
    target.mStvBigStoreToBePaid = null;
    target.mStvBigStoreToBeDelivered = null;
    target.mStvTheStoreHasReceivedTheGoods = null;
    target.mStvBigStoreCompleted = null;
    target.mTodaySaleAmount = null;
    target.mImgTodaySaleAmount = null;
    target.mImgMonthSaleAmount = null;
    target.mMonthSaleAmount = null;
    target.circleProgressBar = null;
    target.mTvNoData = null;
    target.mRelativeLayout = null;
    target.todaySaleAmount = null;
    target.monthSaleAmount = null;
    target.stNumberOfPaidCustomersValue = null;
    target.stPaymentOrderValue = null;
    target.stUnitPriceValue = null;
    target.mStvToBePaidCount = null;
    target.mLinBusinessIncome = null;
    target.mStvToBeDeliveredCount = null;
    target.mStvGoodsReceived = null;

    // Each anonymous listener captured target, so removing it cuts the reference from the view
    // back to the activity; the kept view is then dropped as well.
    obligationView.setOnClickListener(null);
    obligationView = null;
    waitDeliverGoodsView.setOnClickListener(null);
    waitDeliverGoodsView = null;
    shippedView.setOnClickListener(null);
    shippedView = null;
    toBeCommentedView.setOnClickListener(null);
    toBeCommentedView = null;
    distributorView.setOnClickListener(null);
    distributorView = null;
    bigStoreToBePaidView.setOnClickListener(null);
    bigStoreToBePaidView = null;
    bigStoreToBeDeliveredView.setOnClickListener(null);
    bigStoreToBeDeliveredView = null;
    storeReceivedGoodsView.setOnClickListener(null);
    storeReceivedGoodsView = null;
    bigStoreCompletedView.setOnClickListener(null);
    bigStoreCompletedView = null;
    // This is the last of the ten kept views, so after these two lines this object holds no view
    // or activity references.
    intentShopView.setOnClickListener(null);
    intentShopView = null;
  }
}
