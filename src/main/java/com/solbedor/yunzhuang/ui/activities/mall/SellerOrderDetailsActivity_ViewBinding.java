/*
 * Binds the views of a SellerOrderDetailsActivity layout to the activity's fields and sends taps
 * on seven of them to the activity's single onViewClicked method. The constructor looks up each
 * view by id under source and casts it to the field's type. For clickable views it also keeps the
 * View in a private field of this binding and attaches a debouncing click listener. The unbind
 * method may run once. It nulls every activity field and detaches every listener, and a second
 * call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class SellerOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. The unbind method sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SellerOrderDetailsActivity target;

  /**
   * Each of these private View fields holds a clickable view so unbind can still reach it to
   * remove its listener after the activity's own field has been nulled.
   */
  private View stContactBuyersView;

  private View stViewInformationView;

  private View stModifyView;

  private View stOrderStatusIIIView;

  private View stOrderStatusIIView;

  private View stOrderStatusIView;

  /**
   * The copy view has no field on the activity, so this reference is the only handle unbind has on
   * it.
   */
  private View stCopyView;

  /**
   * Every lookup is required. If an id is missing from source, ButterKnife throws and uses the
   * quoted description in the message, so the layout must contain all of these ids.
   */
  @UiThread
  public SellerOrderDetailsActivity_ViewBinding(SellerOrderDetailsActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view between its lookup, its cast and its
    // listener registration.
    View view;
    target.image_status = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'image_status'", ImageView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.stName = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'stName'", SuperTextView.class);
    target.stPhone = Utils.findRequiredViewAsType(source, R.id.st_phone, "field 'stPhone'", SuperTextView.class);
    target.stFreight = Utils.findRequiredViewAsType(source, R.id.stFreight, "field 'stFreight'", SuperTextView.class);
    target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    // Clickable views are first found as a plain View and then cast. The same instance fills the
    // activity field, is stored for unbind and gets the listener.
    view = Utils.findRequiredView(source, R.id.st_contactBuyers, "field 'st_contactBuyers' and method 'onViewClicked'");
    target.st_contactBuyers = Utils.castView(view, R.id.st_contactBuyers, "field 'st_contactBuyers'", SuperTextView.class);
    stContactBuyersView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, so onViewClicked must
        // tell them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_viewInformation, "field 'stViewInformation' and method 'onViewClicked'");
    target.stViewInformation = Utils.castView(view, R.id.st_viewInformation, "field 'stViewInformation'", SuperTextView.class);
    stViewInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_modify, "field 'st_modify' and method 'onViewClicked'");
    target.st_modify = Utils.castView(view, R.id.st_modify, "field 'st_modify'", SuperTextView.class);
    stModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrderItemList = Utils.findRequiredViewAsType(source, R.id.rv_orderItemList, "field 'rvOrderItemList'", RecyclerView.class);
    target.stGoodsPrice = Utils.findRequiredViewAsType(source, R.id.st_goodsPrice, "field 'stGoodsPrice'", SuperTextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
    target.text_discountPrice = Utils.findRequiredViewAsType(source, R.id.text_discountPrice, "field 'text_discountPrice'", SuperTextView.class);
    target.st_orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.st_orderTotalPrice, "field 'st_orderTotalPrice'", SuperTextView.class);
    // The three order-status buttons follow the same find, cast, store and listen pattern as the
    // contact, information and modify views above.
    view = Utils.findRequiredView(source, R.id.st_orderStatusIII, "field 'st_orderStatusIII' and method 'onViewClicked'");
    target.st_orderStatusIII = Utils.castView(view, R.id.st_orderStatusIII, "field 'st_orderStatusIII'", SuperTextView.class);
    stOrderStatusIIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_orderStatusII, "field 'st_orderStatusII' and method 'onViewClicked'");
    target.st_orderStatusII = Utils.castView(view, R.id.st_orderStatusII, "field 'st_orderStatusII'", SuperTextView.class);
    stOrderStatusIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_orderStatusI, "field 'st_orderStatusI' and method 'onViewClicked'");
    target.st_orderStatusI = Utils.castView(view, R.id.st_orderStatusI, "field 'st_orderStatusI'", SuperTextView.class);
    stOrderStatusIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stOrderNo = Utils.findRequiredViewAsType(source, R.id.st_orderNo, "field 'stOrderNo'", SuperTextView.class);
    target.stPaymentChannelDesc = Utils.findRequiredViewAsType(source, R.id.st_paymentChannelDesc, "field 'stPaymentChannelDesc'", SuperTextView.class);
    target.stCreateTime = Utils.findRequiredViewAsType(source, R.id.st_createTime, "field 'stCreateTime'", SuperTextView.class);
    target.stPaymentTime = Utils.findRequiredViewAsType(source, R.id.st_paymentTime, "field 'stPaymentTime'", SuperTextView.class);
    // Only a listener is wanted here, so there is no castView and no activity field. The
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.st_copy, "method 'onViewClicked'");
    stCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerOrderDetailsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the check above even if this method
    // throws part way through.
    this.target = null;

    target.image_status = null;
    target.textTime = null;
    target.textStatus = null;
    target.ivLocation = null;
    target.stName = null;
    target.stPhone = null;
    target.stFreight = null;
    target.stAddress = null;
    target.st_contactBuyers = null;
    target.stViewInformation = null;
    target.st_modify = null;
    target.rvOrderItemList = null;
    target.stGoodsPrice = null;
    target.layoutDiscount = null;
    target.text_discountPrice = null;
    target.st_orderTotalPrice = null;
    target.st_orderStatusIII = null;
    target.st_orderStatusII = null;
    target.st_orderStatusI = null;
    target.stOrderNo = null;
    target.stPaymentChannelDesc = null;
    target.stCreateTime = null;
    target.stPaymentTime = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, which
    // captures the activity.
    stContactBuyersView.setOnClickListener(null);
    stContactBuyersView = null;
    stViewInformationView.setOnClickListener(null);
    stViewInformationView = null;
    stModifyView.setOnClickListener(null);
    stModifyView = null;
    stOrderStatusIIIView.setOnClickListener(null);
    stOrderStatusIIIView = null;
    stOrderStatusIIView.setOnClickListener(null);
    stOrderStatusIIView = null;
    stOrderStatusIView.setOnClickListener(null);
    stOrderStatusIView = null;
    stCopyView.setOnClickListener(null);
    stCopyView = null;
  }
}
