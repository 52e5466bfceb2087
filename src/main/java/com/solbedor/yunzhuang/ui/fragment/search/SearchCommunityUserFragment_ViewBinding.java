/*
 * Looks up the fragment's list and refresh views by id and stores them in its fields, then clears
 * them again on unbind. The constructor fails if either view is missing or has the wrong type.
 * unbind drops the fragment reference first, so a second call throws.
 */
package com.solbedor.yunzhuang.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class SearchCommunityUserFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which marks the bindings as cleared.
   */
  private SearchCommunityUserFragment target;

  @UiThread
  public SearchCommunityUserFragment_ViewBinding(SearchCommunityUserFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_waterfall, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommunityUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
