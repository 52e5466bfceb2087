/*
 * Looks up the grid and the refresh layout by id, assigns them to the fragment's annotated fields,
 * and clears both fields on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class RecommendVlogRecommendFragment_ViewBinding implements Unbinder {
  private RecommendVlogRecommendFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type.
   */
  @UiThread
  public RecommendVlogRecommendFragment_ViewBinding(RecommendVlogRecommendFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVlogRecommendFragment target = this.target;
    // target is nulled first, so a repeated unbind fails here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
