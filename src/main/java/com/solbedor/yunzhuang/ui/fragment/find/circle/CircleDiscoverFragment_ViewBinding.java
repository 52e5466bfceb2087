/*
 * Binds CircleDiscoverFragment's six view fields and the click handler of st_content, and undoes
 * both. The constructor looks up each view by id and fails if one is missing or of the wrong type.
 * st_content gets a DebouncingOnClickListener that forwards taps to onViewClicked and drops taps
 * that come in rapid succession. unbind nulls every field, detaches the click listener and drops
 * the fragment reference, so calling it twice throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class CircleDiscoverFragment_ViewBinding implements Unbinder {
  private CircleDiscoverFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's stContent field has
   * been nulled.
   */
  private View stContentView;

  @UiThread
  public CircleDiscoverFragment_ViewBinding(final CircleDiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.rvTopView = Utils.findRequiredViewAsType(source, R.id.rv_topView, "field 'rvTopView'", RecyclerView.class);
    target.rvWaterfall = Utils.findRequiredViewAsType(source, R.id.rv_waterfall, "field 'rvWaterfall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // binding; castView then checks it is a SuperTextView.
    view = Utils.findRequiredView(source, R.id.st_content, "field 'stContent' and method 'onViewClicked'");
    target.stContent = Utils.castView(view, R.id.st_content, "field 'stContent'", SuperTextView.class);
    stContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopView = null;
    target.rvWaterfall = null;
    target.refreshLayout = null;
    target.stContent = null;
    target.collapsingToolbar = null;
    target.appbar = null;

    // Removing the listener ends the callback's hold on target, which the listener's inner class
    // captured as a final local.
    stContentView.setOnClickListener(null);
    stContentView = null;
  }
}
