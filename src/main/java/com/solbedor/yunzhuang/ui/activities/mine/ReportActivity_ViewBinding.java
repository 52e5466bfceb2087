/*
 * Looks up each view by id in the inflated layout, assigns it to the matching activity field, and
 * sets those fields back to null on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity activity;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity activity, View source) {
    this.activity = activity;

    activity.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    activity.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    activity.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    activity.stCommit = Utils.findRequiredViewAsType(source, R.id.st_commit, "field 'stCommit'", SuperTextView.class);
    activity.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    activity.stCommitNo = Utils.findRequiredViewAsType(source, R.id.st_commit_no, "field 'stCommitNo'", SuperTextView.class);
    activity.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.activity;
    // A second unbind throws, because the first one nulls the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the view fields means the activity no longer holds references to its views after
    // unbind.
    target.rvReason = null;
    target.rvImg = null;
    target.llBottom = null;
    target.etContent = null;
    target.stCommit = null;
    target.rl_select = null;
    target.stCommitNo = null;
    target.tv_reason = null;
  }
}
