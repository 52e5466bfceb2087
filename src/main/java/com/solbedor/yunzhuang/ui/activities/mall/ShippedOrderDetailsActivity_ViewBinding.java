/*
 * Fills the thirteen view fields of a ShippedOrderDetailsActivity by looking up each id under
 * source, and clears them again in unbind. No click listeners are attached, so only the activity
 * fields need releasing.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ShippedOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The unbind method nulls it, and that is how a repeated call is detected.
   */
  private ShippedOrderDetailsActivity target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw, and
   * the quoted field name is used in the error text.
   */
  @UiThread
  public ShippedOrderDetailsActivity_ViewBinding(ShippedOrderDetailsActivity target, View source) {
    this.target = target;

    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.stName = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'stName'", SuperTextView.class);
    target.stPhone = Utils.findRequiredViewAsType(source, R.id.st_phone, "field 'stPhone'", SuperTextView.class);
    target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    // The main layout container is bound here, although the activity's shown code never reads it.
    target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", ConstraintLayout.class);
    target.rvOrderItemList = Utils.findRequiredViewAsType(source, R.id.rv_orderItemList, "field 'rvOrderItemList'", RecyclerView.class);
    target.stGoodsTotalAmount = Utils.findRequiredViewAsType(source, R.id.st_goodsTotalAmount, "field 'stGoodsTotalAmount'", SuperTextView.class);
    target.stFreight = Utils.findRequiredViewAsType(source, R.id.st_freight, "field 'stFreight'", SuperTextView.class);
    target.stOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.st_orderTotalAmount, "field 'stOrderTotalAmount'", SuperTextView.class);
    target.stOrderNo = Utils.findRequiredViewAsType(source, R.id.st_orderNo, "field 'stOrderNo'", SuperTextView.class);
    target.stPaymentChannelDesc = Utils.findRequiredViewAsType(source, R.id.st_paymentChannelDesc, "field 'stPaymentChannelDesc'", SuperTextView.class);
    target.stCreateTime = Utils.findRequiredViewAsType(source, R.id.st_createTime, "field 'stCreateTime'", SuperTextView.class);
    target.stPaymentTime = Utils.findRequiredViewAsType(source, R.id.st_paymentTime, "field 'stPaymentTime'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields below can still be
    // cleared.
    ShippedOrderDetailsActivity target = this.target;
    // A second unbind call finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocation = null;
    target.stName = null;
    target.stPhone = null;
    target.stAddress = null;
    target.clMainLayout = null;
    target.rvOrderItemList = null;
    target.stGoodsTotalAmount = null;
    target.stFreight = null;
    target.stOrderTotalAmount = null;
    target.stOrderNo = null;
    target.stPaymentChannelDesc = null;
    target.stCreateTime = null;
    target.stPaymentTime = null;
  }
}
