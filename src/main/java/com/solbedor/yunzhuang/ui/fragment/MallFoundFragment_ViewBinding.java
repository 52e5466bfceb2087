/*
 * Binds three views of the mall shop layout into a MallFoundFragment's fields. It also attaches
 * debouncing click listeners to the filter icon and the search frame, and both forward to
 * onViewClicked. Those two views have no field in the fragment, so this binding alone keeps their
 * references, which unbind needs in order to remove the listeners. unbind can run once, and a
 * second call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MallFoundFragment_ViewBinding implements Unbinder {
  private MallFoundFragment target;

  /**
   * These references are the only handle on the two click-only views, so they are needed to detach
   * the listeners in unbind.
   */
  private View ivSxView;

  private View stSearchFrameView;

  @UiThread
  public MallFoundFragment_ViewBinding(final MallFoundFragment target, View source) {
    this.target = target;

    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_seller = Utils.findRequiredViewAsType(source, R.id.rv_seller, "field 'rv_seller'", CustomRecyclerView.class);
    View view;
    // The description names only the method, because iv_sx is required for its click handler and
    // is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.iv_sx, "method 'onViewClicked'");
    ivSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_searchFrame, "method 'onViewClicked'");
    stSearchFrameView = view;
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
    MallFoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled first so that a repeated unbind fails at the null check.
    this.target = null;

    target.svScroll = null;
    target.refreshLayout = null;
    target.rv_seller = null;

    // Removing the listeners drops the views' captured references to the fragment.
    ivSxView.setOnClickListener(null);
    ivSxView = null;
    stSearchFrameView.setOnClickListener(null);
    stSearchFrameView = null;
  }
}
