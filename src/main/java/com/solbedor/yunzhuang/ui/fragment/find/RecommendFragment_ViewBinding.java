/*
 * Generated ButterKnife binder for RecommendFragment: the constructor resolves the two required
 * views from the inflated layout into the fragment's fields, and unbind clears them once, throwing
 * on any later call.
 */
package com.solbedor.yunzhuang.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

/**
 * Binds tabLayout and viewpager for RecommendFragment. If the layout lacks either id, construction
 * throws.
 */
public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    // Stored before the lookups so that unbind can later reach the same fragment.
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call trips the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
