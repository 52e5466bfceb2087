/*
 * Finds the required iv_back view in the given root and forwards its clicks to
 * MyMSActivity.onViewClicked through a debouncing listener. unbind drops the target and the
 * listener, and a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class MyMSActivity_ViewBinding implements Unbinder {
  private MyMSActivity target;

  private View ivBackView;

  @UiThread
  public MyMSActivity_ViewBinding(final MyMSActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // The target is cleared first, so this check is what makes a repeated unbind fail instead of
    // touching the nulled ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
