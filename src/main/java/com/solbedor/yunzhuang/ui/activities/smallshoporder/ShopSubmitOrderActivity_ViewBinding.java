/*
 * Connects ShopSubmitOrderActivity's annotated fields to the views in its layout and routes clicks
 * on the four buttons to onViewClicked. The constructor looks up each view by id, casts it and
 * assigns it to the activity. It keeps its own reference to each clickable view so unbind can
 * later remove the listeners and clear every reference.
 */
package com.solbedor.yunzhuang.ui.activities.smallshoporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ShopSubmitOrderActivity_ViewBinding implements Unbinder {
  private ShopSubmitOrderActivity target;

  private View stZfbView;

  private View stWxView;

  private View mStvViewOrderView;

  private View stBankCardView;

  @UiThread
  public ShopSubmitOrderActivity_ViewBinding(final ShopSubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, so a renamed view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.st_zfb, "field 'stZfb' and method 'onViewClicked'");
    target.stZfb = Utils.castView(view, R.id.st_zfb, "field 'stZfb'", LinearLayout.class);
    stZfbView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_wx, "field 'stWx' and method 'onViewClicked'");
    target.stWx = Utils.castView(view, R.id.st_wx, "field 'stWx'", LinearLayout.class);
    stWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvViewOrder, "field 'mStvViewOrder' and method 'onViewClicked'");
    target.mStvViewOrder = Utils.castView(view, R.id.mStvViewOrder, "field 'mStvViewOrder'", SuperTextView.class);
    mStvViewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_bankCard, "field 'stBankCard' and method 'onViewClicked'");
    target.stBankCard = Utils.castView(view, R.id.st_bankCard, "field 'stBankCard'", LinearLayout.class);
    stBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no click handler, so only its field is set and no separate reference is kept.
    target.mStvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.mStvOrderTotalAmount, "field 'mStvOrderTotalAmount'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSubmitOrderActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stZfb = null;
    target.stWx = null;
    target.mStvViewOrder = null;
    target.stBankCard = null;
    target.mStvOrderTotalAmount = null;

    // Listeners are removed because each one holds the activity, which would otherwise stay
    // reachable from the views.
    stZfbView.setOnClickListener(null);
    stZfbView = null;
    stWxView.setOnClickListener(null);
    stWxView = null;
    mStvViewOrderView.setOnClickListener(null);
    mStvViewOrderView = null;
    stBankCardView.setOnClickListener(null);
    stBankCardView = null;
  }
}
