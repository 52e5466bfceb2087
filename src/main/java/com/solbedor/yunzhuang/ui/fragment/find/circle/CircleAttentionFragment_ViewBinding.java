/*
 * Connects CircleAttentionFragment's two annotated view fields to the views in its inflated layout
 * and later clears them. The constructor looks up rv_waterfall and refreshLayout by id and fails
 * if either is missing or of the wrong type. unbind nulls both fields and drops the fragment
 * reference, so a second call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.fragment.find.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class CircleAttentionFragment_ViewBinding implements Unbinder {
  private CircleAttentionFragment target;

  @UiThread
  public CircleAttentionFragment_ViewBinding(CircleAttentionFragment target, View source) {
    this.target = target;

    target.rvWaterfall = Utils.findRequiredViewAsType(source, R.id.rv_waterfall, "field 'rvWaterfall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaterfall = null;
    target.refreshLayout = null;
  }
}
