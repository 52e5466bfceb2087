/*
 * Connects an activity's two image views to its click handler. The constructor looks up each view
 * in the given root view, attaches a debouncing listener that forwards the click to onViewClicked,
 * and keeps the view so that unbind can detach it. The expected order is the constructor first,
 * then unbind exactly once.
 */
package com.solbedor.yunzhuang.ui.activities.selectmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class MidAutumnNationalActivity_ViewBinding implements Unbinder {
  private MidAutumnNationalActivity target;

  private View image3View;

  private View image4View;

  @UiThread
  public MidAutumnNationalActivity_ViewBinding(final MidAutumnNationalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the error message names
    // the handler that needed it.
    view = Utils.findRequiredView(source, R.id.image3, "method 'onViewClicked'");
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image4, "method 'onViewClicked'");
    image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    image3View.setOnClickListener(null);
    image3View = null;
    image4View.setOnClickListener(null);
    image4View = null;
  }
}
