/*
 * Binds only the back view of MallSellerHotActivity and forwards its debounced clicks to
 * onViewClicked. There are no view fields to fill, so unbind only has to undo that one listener.
 */
package com.solbedor.yunzhuang.ui.activities.mall.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class MallSellerHotActivity_ViewBinding implements Unbinder {
  private MallSellerHotActivity target;

  private View viewBack;

  @UiThread
  public MallSellerHotActivity_ViewBinding(final MallSellerHotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back, and the quoted text names the handler
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    MallSellerHotActivity target = this.target;
    // A second unbind throws here. Otherwise the back listener is removed and the kept view
    // reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
