/*
 * Butter Knife binder for PermissionSettingActivity. The constructor looks up the open, only-me
 * and cancel views in the source layout, stores each one in the activity's field and attaches a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this: it nulls the
 * activity fields, detaches the listeners and drops its own view references.
 */
package com.solbedor.yunzhuang.util.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  private View openView;

  private View justYourselfView;

  private View cancelView;

  @UiThread
  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.mStvOpen, "field 'mStvOpen' and method 'onViewClicked'");
    target.mStvOpen = Utils.castView(view, R.id.mStvOpen, "field 'mStvOpen'", SuperTextView.class);
    openView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvJustYourself, "field 'mStvJustYourself' and method 'onViewClicked'");
    target.mStvJustYourself = Utils.castView(view, R.id.mStvJustYourself, "field 'mStvJustYourself'", SuperTextView.class);
    justYourselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvCancel, "field 'mStvCancel' and method 'onViewClicked'");
    target.mStvCancel = Utils.castView(view, R.id.mStvCancel, "field 'mStvCancel'", SuperTextView.class);
    cancelView = view;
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
    PermissionSettingActivity target = this.target;
    // A second unbind call fails fast here instead of touching views that are already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvOpen = null;
    target.mStvJustYourself = null;
    target.mStvCancel = null;

    openView.setOnClickListener(null);
    openView = null;
    justYourselfView.setOnClickListener(null);
    justYourselfView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
