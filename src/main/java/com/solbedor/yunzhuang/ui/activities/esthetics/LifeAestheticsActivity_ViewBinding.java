/*
 * Connects the activity's fields to views found by id in the source view, and routes clicks on
 * four views to onViewClicked. Each lookup is required, so a layout lacking one of these ids fails
 * during construction rather than leaving a null field. The four clickable views are kept so
 * unbind can detach their listeners; after unbind the target is cleared and a second unbind
 * throws.
 */
package com.solbedor.yunzhuang.ui.activities.esthetics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LifeAestheticsActivity_ViewBinding implements Unbinder {
  private LifeAestheticsActivity target;

  /**
   * Held only so unbind can remove the click listener; the same applies to the three view fields
   * below.
   */
  private View viewImgFin;

  private View viewSearchFrame;

  private View viewShoppingCart;

  private View viewIntentShop;

  @UiThread
  public LifeAestheticsActivity_ViewBinding(final LifeAestheticsActivity target, View source) {
    this.target = target;

    View view;
    target.civUserHeader = Utils.findRequiredViewAsType(source, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Found once as a plain View because it serves both the field and the click binding, then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.mImgFin, "field 'mImgFin' and method 'onViewClicked'");
    target.mImgFin = Utils.castView(view, R.id.mImgFin, "field 'mImgFin'", ImageView.class);
    viewImgFin = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgCoVer = Utils.findRequiredViewAsType(source, R.id.mImgCoVer, "field 'mImgCoVer'", ImageView.class);
    target.mStvShopName = Utils.findRequiredViewAsType(source, R.id.mStvShopName, "field 'mStvShopName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_searchFrame, "field 'stSearchFrame' and method 'onViewClicked'");
    target.stSearchFrame = Utils.castView(view, R.id.st_searchFrame, "field 'stSearchFrame'", SuperTextView.class);
    viewSearchFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_shoppingcart, "field 'icShoppingcart' and method 'onViewClicked'");
    target.icShoppingcart = Utils.castView(view, R.id.ic_shoppingcart, "field 'icShoppingcart'", ImageView.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The shop entry row has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.mLinIntentShop, "method 'onViewClicked'");
    viewIntentShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeAestheticsActivity target = this.target;
    // Reading target into a local and nulling the member first makes a repeated unbind fail fast
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserHeader = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.mImgFin = null;
    target.mImgCoVer = null;
    target.mStvShopName = null;
    target.stSearchFrame = null;
    target.icShoppingcart = null;

    // Listeners are removed before the references are dropped so the views no longer point back to
    // the activity.
    viewImgFin.setOnClickListener(null);
    viewImgFin = null;
    viewSearchFrame.setOnClickListener(null);
    viewSearchFrame = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewIntentShop.setOnClickListener(null);
    viewIntentShop = null;
  }
}
