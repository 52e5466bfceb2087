/*
 * Connects InformationReplyListActivity's bound fields to views found by id in source, failing if
 * a required view is missing or has the wrong type. Debounced taps on the bottom bar are forwarded
 * to onViewClicked. unbind reverses this once, clearing the fields and the listener.
 */
package com.solbedor.yunzhuang.ui.activities.community.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class InformationReplyListActivity_ViewBinding implements Unbinder {
  private InformationReplyListActivity activity;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View bottomView;

  @UiThread
  public InformationReplyListActivity_ViewBinding(InformationReplyListActivity activity,
      View source) {
    this.activity = activity;

    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", 
        CustomRecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", 
        SmartRefreshLayout.class);
    // Looked up once, then reused for both the llBottom field and the click listener.
    bottomView = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    activity.llBottom = Utils.castView(bottomView, R.id.ll_bottom, "field 'llBottom'", 
        LinearLayout.class);
    bottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });

    activity.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", 
        SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationReplyListActivity activity = this.activity;
    // A second unbind finds activity already null and throws, so bindings can be cleared only
    // once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mRecyclerView = null;
    activity.refreshLayout = null;
    activity.llBottom = null;
    activity.tv_comment = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
