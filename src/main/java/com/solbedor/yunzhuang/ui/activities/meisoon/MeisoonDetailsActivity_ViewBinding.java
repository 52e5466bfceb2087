/*
 * Fills the view fields of a MeisoonDetailsActivity from its inflated layout and wires six of
 * those views to the activity's single click handler, onViewClicked. Each field is looked up by id
 * under the given root and cast to its declared type. Views that also take clicks are looked up
 * uncast, stored in this object's own fields, cast into the activity, and given a debouncing
 * listener. unbind reverses this: it clears the activity's fields, detaches the six listeners, and
 * refuses a second call.
 */
package com.solbedor.yunzhuang.ui.activities.meisoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class MeisoonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private MeisoonDetailsActivity target;

  /**
   * This field and the five below keep their own reference to each clickable view, because unbind
   * nulls the activity's fields first and still needs these views to remove their listeners.
   */
  private View viewStVlogWatchCount;

  private View viewStVlogCommentCount;

  private View viewIvVlogFabulous;

  private View viewStCommentLower;

  private View viewStFabulousLower;

  private View viewIvFabulousLower;

  @UiThread
  public MeisoonDetailsActivity_ViewBinding(final MeisoonDetailsActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view between lookup, cast and listener attachment.
    View view;
    target.ivShareTop = Utils.findRequiredViewAsType(source, R.id.iv_shareTop, "field 'ivShareTop'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.clShareLayout = Utils.findRequiredViewAsType(source, R.id.cl_shareLayout, "field 'clShareLayout'", ConstraintLayout.class);
    target.stFiltrate = Utils.findRequiredViewAsType(source, R.id.st_filtrate, "field 'stFiltrate'", SuperTextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.nsvBottom = Utils.findRequiredViewAsType(source, R.id.nsv_bottom, "field 'nsvBottom'", NestedScrollView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivVlogWatch = Utils.findRequiredViewAsType(source, R.id.iv_vlogWatch, "field 'ivVlogWatch'", ImageView.class);
    // The description names both the field and the method, so an error for a missing view also
    // points at the click binding.
    view = Utils.findRequiredView(source, R.id.st_vlogWatchCount, "field 'stVlogWatchCount' and method 'onViewClicked'");
    target.stVlogWatchCount = Utils.castView(view, R.id.st_vlogWatchCount, "field 'stVlogWatchCount'", SuperTextView.class);
    viewStVlogWatchCount = view;
    // Butter Knife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can branch on its id; every
        // clickable view shares this handler.
        target.onViewClicked(v);
      }
    });
    target.ivVlogComment = Utils.findRequiredViewAsType(source, R.id.iv_vlogComment, "field 'ivVlogComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.st_vlogCommentCount, "field 'stVlogCommentCount' and method 'onViewClicked'");
    target.stVlogCommentCount = Utils.castView(view, R.id.st_vlogCommentCount, "field 'stVlogCommentCount'", SuperTextView.class);
    viewStVlogCommentCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vlogFabulous, "field 'ivVlogFabulous' and method 'onViewClicked'");
    target.ivVlogFabulous = Utils.castView(view, R.id.iv_vlogFabulous, "field 'ivVlogFabulous'", ImageView.class);
    viewIvVlogFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so taps on this count never reach onViewClicked.
    target.stVlogFabulousCount = Utils.findRequiredViewAsType(source, R.id.st_vlogFabulousCount, "field 'stVlogFabulousCount'", SuperTextView.class);
    target.llBottomMainI = Utils.findRequiredViewAsType(source, R.id.ll_bottomMainI, "field 'llBottomMainI'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_commentLower, "field 'stCommentLower' and method 'onViewClicked'");
    target.stCommentLower = Utils.castView(view, R.id.st_commentLower, "field 'stCommentLower'", SuperTextView.class);
    viewStCommentLower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_fabulousLower, "field 'stFabulousLower' and method 'onViewClicked'");
    target.stFabulousLower = Utils.castView(view, R.id.st_fabulousLower, "field 'stFabulousLower'", SuperTextView.class);
    viewStFabulousLower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomMainII = Utils.findRequiredViewAsType(source, R.id.ll_bottomMainII, "field 'llBottomMainII'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fabulousLower, "field 'ivFabulousLower' and method 'onViewClicked'");
    target.ivFabulousLower = Utils.castView(view, R.id.iv_fabulousLower, "field 'ivFabulousLower'", ImageView.class);
    viewIvFabulousLower = view;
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
    // A local copy keeps working after this.target is cleared below, so the remaining fields can
    // still be nulled.
    MeisoonDetailsActivity target = this.target;
    // A second unbind call fails here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareTop = null;
    target.ivScan = null;
    target.clShareLayout = null;
    target.stFiltrate = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.nsvBottom = null;
    target.mainContent = null;
    target.refreshLayout = null;
    target.ivVlogWatch = null;
    target.stVlogWatchCount = null;
    target.ivVlogComment = null;
    target.stVlogCommentCount = null;
    target.ivVlogFabulous = null;
    target.stVlogFabulousCount = null;
    target.llBottomMainI = null;
    target.stCommentLower = null;
    target.stFabulousLower = null;
    target.llBottomMainII = null;
    target.ivFabulousLower = null;

    // Removing each listener stops these views from holding the anonymous listener and, through
    // it, the activity; nulling the field afterwards drops this object's own reference.
    viewStVlogWatchCount.setOnClickListener(null);
    viewStVlogWatchCount = null;
    viewStVlogCommentCount.setOnClickListener(null);
    viewStVlogCommentCount = null;
    viewIvVlogFabulous.setOnClickListener(null);
    viewIvVlogFabulous = null;
    viewStCommentLower.setOnClickListener(null);
    viewStCommentLower = null;
    viewStFabulousLower.setOnClickListener(null);
    viewStFabulousLower = null;
    viewIvFabulousLower.setOnClickListener(null);
    viewIvFabulousLower = null;
  }
}
