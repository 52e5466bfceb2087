/*
 * Connects MyMineSmallShopManagActivity's view fields and click handler to an inflated view tree,
 * and later disconnects them. The constructor looks up each id under source, casts the view to the
 * field's type and stores it on the target. Each of the twelve clickable views also gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and is kept in a field here so
 * unbind can detach it. unbind clears every target field and listener, and it may run only once
 * per instance.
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
 * Implements Unbinder so the owner can release the view references when the views go away.
 */
public class MyMineSmallShopManagActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to detect a second call.
   */
  private MyMineSmallShopManagActivity target;

  /**
   * These hold the clickable views only so that unbind can remove their listeners; the target's
   * own fields are nulled before that happens.
   */
  private View intentShopView;
  private View obligationView;
  private View waitDeliverGoodsView;
  private View shippedView;
  private View shopToBeApprovedView;
  private View shopToBeDeliveredView;
  private View hasDeliveredGoodsView;
  private View shopCompletedView;
  private View shangJiaShopView;
  private View distributionOfGoodsView;
  private View distributionIncomeView;
  private View distributionOrderView;

  /**
   * Must run on the main thread with source already inflated, because it reads views and sets
   * listeners on them.
   */
  @UiThread
  public MyMineSmallShopManagActivity_ViewBinding(final MyMineSmallShopManagActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view, because the view is needed after the cast to
    // attach its listener.
    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not under
    // source, so a layout missing any of these ids fails here and not later.
    view = Utils.findRequiredView(source, R.id.mStvIntentShop, "field 'mStvIntentShop' and method 'onViewClicked'");
    // castView throws if the view found is not a SuperTextView, naming the field in the message.
    target.mStvIntentShop = Utils.castView(view, R.id.mStvIntentShop, "field 'mStvIntentShop'", SuperTextView.class);
    intentShopView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a rapid double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next blocks repeat the same find, cast, store and listener steps for each remaining
    // clickable id.
    view = Utils.findRequiredView(source, R.id.st_obligationII, "field 'stObligationII' and method 'onViewClicked'");
    target.stObligationII = Utils.castView(view, R.id.st_obligationII, "field 'stObligationII'", SuperTextView.class);
    obligationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII' and method 'onViewClicked'");
    target.stWaitDeliverGoodsII = Utils.castView(view, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII'", SuperTextView.class);
    waitDeliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_shippedII, "field 'stShippedII' and method 'onViewClicked'");
    target.stShippedII = Utils.castView(view, R.id.st_shippedII, "field 'stShippedII'", SuperTextView.class);
    shippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order tiles are RelativeLayouts, so these casts use RelativeLayout.class to match the
    // field type.
    view = Utils.findRequiredView(source, R.id.mStvShopToBeApproved, "field 'mStvShopToBeApproved' and method 'onViewClicked'");
    target.mStvShopToBeApproved = Utils.castView(view, R.id.mStvShopToBeApproved, "field 'mStvShopToBeApproved'", RelativeLayout.class);
    shopToBeApprovedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvShopToBeDelivered, "field 'mStvShopToBeDelivered' and method 'onViewClicked'");
    target.mStvShopToBeDelivered = Utils.castView(view, R.id.mStvShopToBeDelivered, "field 'mStvShopToBeDelivered'", RelativeLayout.class);
    shopToBeDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvTheShopHasDeliveredTheGoods, "field 'mStvTheShopHasDeliveredTheGoods' and method 'onViewClicked'");
    target.mStvTheShopHasDeliveredTheGoods = Utils.castView(view, R.id.mStvTheShopHasDeliveredTheGoods, "field 'mStvTheShopHasDeliveredTheGoods'", RelativeLayout.class);
    hasDeliveredGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvShopCompleted, "field 'mStvShopCompleted' and method 'onViewClicked'");
    target.mStvShopCompleted = Utils.castView(view, R.id.mStvShopCompleted, "field 'mStvShopCompleted'", RelativeLayout.class);
    shopCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the clickable views are SuperTextViews again.
    view = Utils.findRequiredView(source, R.id.mStvShangJiaShop, "field 'mStvShangJiaShop' and method 'onViewClicked'");
    target.mStvShangJiaShop = Utils.castView(view, R.id.mStvShangJiaShop, "field 'mStvShangJiaShop'", SuperTextView.class);
    shangJiaShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvDistributionOfGoods, "field 'mStvDistributionOfGoods' and method 'onViewClicked'");
    target.mStvDistributionOfGoods = Utils.castView(view, R.id.mStvDistributionOfGoods, "field 'mStvDistributionOfGoods'", SuperTextView.class);
    distributionOfGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvDistributionIncome, "field 'mStvDistributionIncome' and method 'onViewClicked'");
    target.mStvDistributionIncome = Utils.castView(view, R.id.mStvDistributionIncome, "field 'mStvDistributionIncome'", SuperTextView.class);
    distributionIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable view; it must also appear as a case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.mStvDistributionOrder, "field 'mStvDistributionOrder' and method 'onViewClicked'");
    target.mStvDistributionOrder = Utils.castView(view, R.id.mStvDistributionOrder, "field 'mStvDistributionOrder'", SuperTextView.class);
    distributionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which combines the lookup and the
    // cast and needs no field here.
    target.mTodaySaleAmount = Utils.findRequiredViewAsType(source, R.id.mTodaySaleAmount, "field 'mTodaySaleAmount'", TextView.class);
    target.mImgTodaySaleAmount = Utils.findRequiredViewAsType(source, R.id.mImgTodaySaleAmount, "field 'mImgTodaySaleAmount'", ImageView.class);
    target.mImgMonthSaleAmount = Utils.findRequiredViewAsType(source, R.id.mImgMonthSaleAmount, "field 'mImgMonthSaleAmount'", ImageView.class);
    target.mMonthSaleAmount = Utils.findRequiredViewAsType(source, R.id.mMonthSaleAmount, "field 'mMonthSaleAmount'", TextView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressBar.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    // These two SuperTextViews and the two TextViews above all receive the sale amounts in
    // showSellerInfo.
    target.todaySaleAmount = Utils.findRequiredViewAsType(source, R.id.todaySaleAmount, "field 'todaySaleAmount'", SuperTextView.class);
    target.monthSaleAmount = Utils.findRequiredViewAsType(source, R.id.monthSaleAmount, "field 'monthSaleAmount'", SuperTextView.class);
    target.stNumberOfPaidCustomersValue = Utils.findRequiredViewAsType(source, R.id.st_numberOfPaidCustomersValue, "field 'stNumberOfPaidCustomersValue'", TextView.class);
    target.stPaymentOrderValue = Utils.findRequiredViewAsType(source, R.id.st_paymentOrderValue, "field 'stPaymentOrderValue'", TextView.class);
    target.stUnitPriceValue = Utils.findRequiredViewAsType(source, R.id.st_unitPriceValue, "field 'stUnitPriceValue'", TextView.class);
    target.mLinBusinessIncome = Utils.findRequiredViewAsType(source, R.id.mLinBusinessIncome, "field 'mLinBusinessIncome'", LinearLayout.class);
    // The badge views. Their visibility is set from the order counts after binding, so they must
    // exist in the layout even when they start hidden.
    target.mStvToBePaidCount = Utils.findRequiredViewAsType(source, R.id.mStvToBePaidCount, "field 'mStvToBePaidCount'", SuperTextView.class);
    target.mStvToBeDeliveredCount = Utils.findRequiredViewAsType(source, R.id.mStvToBeDeliveredCount, "field 'mStvToBeDeliveredCount'", SuperTextView.class);
    target.mStvDeliveredCount = Utils.findRequiredViewAsType(source, R.id.mStvDeliveredCount, "field 'mStvDeliveredCount'", SuperTextView.class);
    target.mStvCompletedCount = Utils.findRequiredViewAsType(source, R.id.mStvCompletedCount, "field 'mStvCompletedCount'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMineSmallShopManagActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a call that fails partway still counts as done and a retry
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views and makes any later access
    // fail fast with a NullPointerException.
    target.mStvIntentShop = null;
    target.stObligationII = null;
    target.stWaitDeliverGoodsII = null;
    target.stShippedII = null;
    target.mStvShopToBeApproved = null;
    target.mStvShopToBeDelivered = null;
    target.mStvTheShopHasDeliveredTheGoods = null;
    target.mStvShopCompleted = null;
    target.mStvShangJiaShop = null;
    target.mStvDistributionOfGoods = null;
    target.mStvDistributionIncome = null;
    target.mStvDistributionOrder = null;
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
    target.mLinBusinessIncome = null;
    target.mStvToBePaidCount = null;
    target.mStvToBeDeliveredCount = null;
    target.mStvDeliveredCount = null;
    target.mStvCompletedCount = null;

    // Detaching listeners matters because each one captures target, and a view that outlives this
    // binding would otherwise keep the activity reachable.
    intentShopView.setOnClickListener(null);
    intentShopView = null;
    obligationView.setOnClickListener(null);
    obligationView = null;
    waitDeliverGoodsView.setOnClickListener(null);
    waitDeliverGoodsView = null;
    shippedView.setOnClickListener(null);
    shippedView = null;
    shopToBeApprovedView.setOnClickListener(null);
    shopToBeApprovedView = null;
    shopToBeDeliveredView.setOnClickListener(null);
    shopToBeDeliveredView = null;
    hasDeliveredGoodsView.setOnClickListener(null);
    hasDeliveredGoodsView = null;
    // The remaining views are detached the same way, in the same order they were bound.
    shopCompletedView.setOnClickListener(null);
    shopCompletedView = null;
    shangJiaShopView.setOnClickListener(null);
    shangJiaShopView = null;
    distributionOfGoodsView.setOnClickListener(null);
    distributionOfGoodsView = null;
    distributionIncomeView.setOnClickListener(null);
    distributionIncomeView = null;
    // After this line the binding holds no references and cannot be reused.
    distributionOrderView.setOnClickListener(null);
    distributionOrderView = null;
  }
}
