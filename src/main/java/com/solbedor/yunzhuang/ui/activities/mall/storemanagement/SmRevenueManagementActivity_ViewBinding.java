/*
 * Binds the views of SmRevenueManagementActivity and connects the date view's click to
 * onViewClicked. On unbind it clears every field and removes that click listener.
 */
package com.solbedor.yunzhuang.ui.activities.mall.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class SmRevenueManagementActivity_ViewBinding implements Unbinder {
  private SmRevenueManagementActivity target;

  /**
   * Kept so that unbind can remove the click listener from the date view.
   */
  private View selectDateView;

  @UiThread
  public SmRevenueManagementActivity_ViewBinding(final SmRevenueManagementActivity target,
      View source) {
    this.target = target;

    // The date view is looked up once and used twice: cast into the stSelectDate field and given
    // the click listener. The description string names both uses.
    View view = Utils.findRequiredView(source, R.id.st_selectDate, "field 'stSelectDate' and method 'onViewClicked'");
    target.stSelectDate = Utils.castView(view, R.id.st_selectDate, "field 'stSelectDate'", SuperTextView.class);
    selectDateView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that come in quickly after
    // one has been handled, so the picker is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws if the layout lacks the id or the view has a different type.
    target.stPriceValue = Utils.findRequiredViewAsType(source, R.id.st_priceValue, "field 'stPriceValue'", SuperTextView.class);
    target.stTotal = Utils.findRequiredViewAsType(source, R.id.st_total, "field 'stTotal'", SuperTextView.class);
    target.clTopMain = Utils.findRequiredViewAsType(source, R.id.cl_topMain, "field 'clTopMain'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmRevenueManagementActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSelectDate = null;
    target.stPriceValue = null;
    target.stTotal = null;
    target.clTopMain = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removes the listener that refers to target, then drops the view reference.
    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}
