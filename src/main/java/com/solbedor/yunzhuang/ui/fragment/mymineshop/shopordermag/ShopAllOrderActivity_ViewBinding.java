/*
 * Connects ShopAllOrderActivity's magicIndicator and viewPager fields to views in a layout and
 * clears them again on unbind. The constructor fills both fields from the source view. unbind
 * nulls them and the stored target, so it can run only once per binding.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopAllOrderActivity_ViewBinding implements Unbinder {
  private ShopAllOrderActivity target;

  @UiThread
  public ShopAllOrderActivity_ViewBinding(ShopAllOrderActivity target, View source) {
    this.target = target;

    // Looks each view up by id and checks its type. The ButterKnife helper throws if the id is
    // missing or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllOrderActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
