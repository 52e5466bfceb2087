/*
 * Looks up the four views of the original-vlog layout by id and assigns them to the fragment's
 * annotated fields, then clears those fields again on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class RecommendVlogOriginalFragment_ViewBinding implements Unbinder {
  private RecommendVlogOriginalFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type; the quoted
   * field name is used in that error.
   */
  @UiThread
  public RecommendVlogOriginalFragment_ViewBinding(RecommendVlogOriginalFragment target,
      View source) {
    this.target = target;

    target.mTvNumerUser = Utils.findRequiredViewAsType(source, R.id.mTvNumerUser, "field 'mTvNumerUser'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRecyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPeople, "field 'mRecyclerViewPeople'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVlogOriginalFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumerUser = null;
    target.recyclerview = null;
    target.mRecyclerViewPeople = null;
    target.refreshLayout = null;
  }
}
