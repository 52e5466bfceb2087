/*
 * Attaches TopicOfConversationActivity's tab layout, pager, back icon and title views by id from a
 * source view, and detaches them on unbind. Each lookup requires the view to exist with the stated
 * type, and the quoted field name appears in the error raised when it does not. unbind works once:
 * it clears its own target reference first, so a repeated call throws IllegalStateException.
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

public class TopicOfConversationActivity_ViewBinding implements Unbinder {
  private TopicOfConversationActivity target;

  @UiThread
  public TopicOfConversationActivity_ViewBinding(TopicOfConversationActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.mTvTypeTitle, "field 'mTvTypeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicOfConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.ivBack = null;
    target.mTvTypeTitle = null;
  }
}
