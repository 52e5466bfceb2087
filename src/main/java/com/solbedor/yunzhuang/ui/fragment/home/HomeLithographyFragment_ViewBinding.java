/*
 * Assigns HomeLithographyFragment's tabLayout and viewpager from the inflated layout by id; unbind
 * nulls them again.
 */
package com.solbedor.yunzhuang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

public class HomeLithographyFragment_ViewBinding implements Unbinder {
  private HomeLithographyFragment target;

  @UiThread
  public HomeLithographyFragment_ViewBinding(HomeLithographyFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view's type differs, quoting the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a repeated unbind throws IllegalStateException instead of
    // clearing the fields twice.
    HomeLithographyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
