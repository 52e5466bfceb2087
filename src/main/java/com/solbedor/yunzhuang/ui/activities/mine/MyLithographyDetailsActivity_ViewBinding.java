/*
 * Binds MyLithographyDetailsActivity's iv_back click to onViewClicked through a debounced
 * listener; unbind removes the listener and drops the activity reference.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class MyLithographyDetailsActivity_ViewBinding implements Unbinder {
  private MyLithographyDetailsActivity target;

  private View backView;

  @UiThread
  public MyLithographyDetailsActivity_ViewBinding(final MyLithographyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming onViewClicked if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener.
    backView = view;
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
    MyLithographyDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
