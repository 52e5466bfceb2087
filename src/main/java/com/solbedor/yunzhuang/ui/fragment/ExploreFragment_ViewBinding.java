/*
 * Binds ExploreFragment's indicator and issue button, and wires a debounced click on the button to
 * the fragment's no-argument onViewClicked. unbind may run once; it clears both fields and removes
 * that listener.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  private View ivIssueView;

  @UiThread
  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_issue, "field 'ivIssue' and method 'onViewClicked'");
    target.ivIssue = Utils.castView(view, R.id.iv_issue, "field 'ivIssue'", ImageView.class);
    ivIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other bindings, this handler takes no view, so the clicked view is not passed
        // on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.ivIssue = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    ivIssueView.setOnClickListener(null);
    ivIssueView = null;
  }
}
