/*
 * Looks up TopicOfConversationFragment's list and refresh layout by id under the root inflated in
 * createContentView, and nulls both fields when onDestroyView calls unbind. A second unbind throws
 * IllegalStateException, because the first one drops the target reference.
 */
package com.solbedor.yunzhuang.ui.activities.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class TopicOfConversationFragment_ViewBinding implements Unbinder {
  private TopicOfConversationFragment target;

  @UiThread
  public TopicOfConversationFragment_ViewBinding(TopicOfConversationFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicOfConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
