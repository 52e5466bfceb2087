/*
 * Connects HomeTopicActivity's four annotated view fields to views found by id under a source
 * view, and clears them again in unbind. The constructor fills every field and unbind nulls the
 * same set, so the activity's views are usable only between the two calls.
 */
package com.solbedor.yunzhuang.ui.activities.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

public class HomeTopicActivity_ViewBinding implements Unbinder {
  private HomeTopicActivity target;

  @UiThread
  public HomeTopicActivity_ViewBinding(HomeTopicActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.mTvTypeTitle, "field 'mTvTypeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicActivity target = this.target;
    // The target reference is dropped on the next line, so only the first unbind succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.ivBack = null;
    target.mTvTypeTitle = null;
  }
}
