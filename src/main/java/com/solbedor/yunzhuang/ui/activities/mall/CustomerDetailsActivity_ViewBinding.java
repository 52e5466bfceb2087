/*
 * Binds CustomerDetailsActivity's header image, text rows, confirm button and bottom layout by id
 * into its fields, and makes a tap on the confirm view call onViewClicked with no argument. unbind
 * clears those fields and the one click listener, and may be called only once.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  private CustomerDetailsActivity target;

  private View stSureView;

  @UiThread
  public CustomerDetailsActivity_ViewBinding(final CustomerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is absent from source or the view is not of the
    // requested class.
    target.civHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_headerImg, "field 'civHeaderImg'", CircleImageView.class);
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
    target.stTitleI = Utils.findRequiredViewAsType(source, R.id.st_titleI, "field 'stTitleI'", SuperTextView.class);
    target.stBuyCount = Utils.findRequiredViewAsType(source, R.id.st_buyCount, "field 'stBuyCount'", SuperTextView.class);
    target.stRecentPurchase = Utils.findRequiredViewAsType(source, R.id.st_recentPurchase, "field 'stRecentPurchase'", SuperTextView.class);
    target.stTotalAmount = Utils.findRequiredViewAsType(source, R.id.st_totalAmount, "field 'stTotalAmount'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
    target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
    // Only the clicked view is kept in a field of its own, since unbind must still reach it after
    // the activity fields are cleared.
    stSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsActivity target = this.target;
    // Calling unbind twice throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeaderImg = null;
    target.stUserName = null;
    target.stTitleI = null;
    target.stBuyCount = null;
    target.stRecentPurchase = null;
    target.stTotalAmount = null;
    target.stSure = null;
    target.clBottomMainLayout = null;

    // The listener is removed through the view saved at bind time, because the activity field was
    // nulled above.
    stSureView.setOnClickListener(null);
    stSureView = null;
  }
}
