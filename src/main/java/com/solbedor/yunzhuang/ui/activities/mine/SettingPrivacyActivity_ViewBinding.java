/*
 * Attaches debouncing click listeners to SettingPrivacyActivity's two rows, forwarding each click
 * to onViewClicked. No view is stored on the activity, so the views are kept here only so unbind
 * can detach their listeners later. A missing id makes ButterKnife throw during construction.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class SettingPrivacyActivity_ViewBinding implements Unbinder {
  private SettingPrivacyActivity target;

  private View viewClBlacklist;
  private View viewClShiled;

  @UiThread
  public SettingPrivacyActivity_ViewBinding(final SettingPrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_shiled, "method 'onViewClicked'");
    viewClShiled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_blacklist, "method 'onViewClicked'");
    viewClBlacklist = view;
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
    SettingPrivacyActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewClShiled.setOnClickListener(null);
    viewClShiled = null;
    viewClBlacklist.setOnClickListener(null);
    viewClBlacklist = null;
  }
}
