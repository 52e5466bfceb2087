/*
 * Looks up the five views of UnderReviewActivity by id and assigns them to its fields, and
 * unbind() sets all five back to null.
 */
package com.solbedor.yunzhuang.ui.activities.examine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class UnderReviewActivity_ViewBinding implements Unbinder {
  private UnderReviewActivity target;

  @UiThread
  public UnderReviewActivity_ViewBinding(UnderReviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.mImgUnderLogo = Utils.findRequiredViewAsType(source, R.id.mImgUnderLogo, "field 'mImgUnderLogo'", ImageView.class);
    target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.mShopLogo, "field 'mShopLogo'", RoundedImageView.class);
    target.mStvShopName = Utils.findRequiredViewAsType(source, R.id.mStvShopName, "field 'mStvShopName'", SuperTextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", LinearLayout.class);
    target.mSTViewPayment = Utils.findRequiredViewAsType(source, R.id.mSTViewPayment, "field 'mSTViewPayment'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderReviewActivity target = this.target;
    // target also tells whether views are still bound: a second unbind() throws because the first
    // one nulled it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUnderLogo = null;
    target.mShopLogo = null;
    target.mStvShopName = null;
    target.mCardView = null;
    target.mSTViewPayment = null;
  }
}
