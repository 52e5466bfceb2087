/*
 * Connects a DynamicDetailsActivity's view fields to views found under a root view. It also wires
 * seven clickable views to the activity's single onViewClicked(View) handler, and unbind() undoes
 * all of it. The constructor looks up each id under source, checks its type, assigns it to the
 * activity, and keeps each clickable view in a private field of its own. unbind() must follow
 * construction exactly once: it nulls every activity field, then detaches and drops the stored
 * listeners, and a second call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.activities.community.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind() clears it.
   */
  private DynamicDetailsActivity target;

  /**
   * Clickable views are also kept here as plain View references, so that unbind() can still remove
   * their listeners after it has nulled the activity's typed fields.
   */
  private View civUserHeaderView;
  private View stFiltrateView;
  private View rlWriteReviewView;
  private View ivCommentView;
  private View ivPraiseView;
  private View ivCollectView;
  private View stFollowPersonView;

  /**
   * Must run on the main thread because it reads and changes views; a missing id or a view of the
   * wrong type throws here.
   */
  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView throws if R.id.civ_userHeader is absent under source; the description
    // string names the field and the method in that exception's message.
    view = Utils.findRequiredView(source, R.id.civ_userHeader, "field 'civUserHeader' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView and throws if the type differs.
    target.civUserHeader = Utils.castView(view, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    civUserHeaderView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views send their clicks to this one method, so the activity has to
        // tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // For views that only need a field and no listener, lookup and type check happen in a single
    // call.
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_userSex, "field 'ivUserSex'", ImageView.class);
    target.stUserAge = Utils.findRequiredViewAsType(source, R.id.st_userAge, "field 'stUserAge'", SuperTextView.class);
    target.stRichTitle = Utils.findRequiredViewAsType(source, R.id.st_richTitle, "field 'stRichTitle'", SuperTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.stRichDate = Utils.findRequiredViewAsType(source, R.id.st_richDate, "field 'stRichDate'", SuperTextView.class);
    target.llTopMain = Utils.findRequiredViewAsType(source, R.id.ll_topMain, "field 'llTopMain'", LinearLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // Same pattern as civUserHeader: the view is typed into stFiltrate and also stored so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.st_filtrate, "field 'stFiltrate' and method 'onViewClicked'");
    target.stFiltrate = Utils.castView(view, R.id.st_filtrate, "field 'stFiltrate'", SuperTextView.class);
    this.stFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.nsvBottom = Utils.findRequiredViewAsType(source, R.id.nsv_bottom, "field 'nsvBottom'", NestedScrollView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // stWriteReview is bound for display only; the listener goes on the enclosing rlWriteReview
    // below.
    target.stWriteReview = Utils.findRequiredViewAsType(source, R.id.st_writeReview, "field 'stWriteReview'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_writeReview, "field 'rlWriteReview' and method 'onViewClicked'");
    target.rlWriteReview = Utils.castView(view, R.id.rl_writeReview, "field 'rlWriteReview'", RelativeLayout.class);
    this.rlWriteReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    this.ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each action pairs a clickable ImageView with a SuperTextView that gets no listener here;
    // stPraise and stCollect below follow the same pattern.
    target.stComment = Utils.findRequiredViewAsType(source, R.id.st_comment, "field 'stComment'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    this.ivPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stPraise = Utils.findRequiredViewAsType(source, R.id.st_praise, "field 'stPraise'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    this.ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stCollect = Utils.findRequiredViewAsType(source, R.id.st_collect, "field 'stCollect'", SuperTextView.class);
    target.stContent = Utils.findRequiredViewAsType(source, R.id.st_content, "field 'stContent'", SuperTextView.class);
    target.stTag = Utils.findRequiredViewAsType(source, R.id.st_tag, "field 'stTag'", SuperTextView.class);
    // stFollowPerson is the last of the seven views given a listener; the views after it are bound
    // without one.
    view = Utils.findRequiredView(source, R.id.st_followPerson, "field 'stFollowPerson' and method 'onViewClicked'");
    target.stFollowPerson = Utils.castView(view, R.id.st_followPerson, "field 'stFollowPerson'", SuperTextView.class);
    this.stFollowPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stLocation = Utils.findRequiredViewAsType(source, R.id.st_location, "field 'stLocation'", SuperTextView.class);
    // ivShareTop, ivScan and clShareLayout receive no click listener from this binding.
    target.ivShareTop = Utils.findRequiredViewAsType(source, R.id.iv_shareTop, "field 'ivShareTop'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.clShareLayout = Utils.findRequiredViewAsType(source, R.id.cl_shareLayout, "field 'clShareLayout'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override unbind() have to call super so that these fields and listeners are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is nulled before the activity's fields are cleared.
    DynamicDetailsActivity target = this.target;
    // A second unbind() fails here, so callers must unbind each binding once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer holds its views
    // after unbind.
    target.civUserHeader = null;
    target.stUserName = null;
    target.ivUserSex = null;
    target.stUserAge = null;
    target.stRichTitle = null;
    target.banner = null;
    target.stRichDate = null;
    target.llTopMain = null;
    target.clMain = null;
    target.collapsingToolbar = null;
    target.stFiltrate = null;
    target.clCeiling = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.ivDefault = null;
    target.nsvBottom = null;
    target.mainContent = null;
    target.refreshLayout = null;
    target.stWriteReview = null;
    target.rlWriteReview = null;
    target.ivComment = null;
    target.stComment = null;
    target.ivPraise = null;
    target.stPraise = null;
    target.ivCollect = null;
    target.stCollect = null;
    target.stContent = null;
    target.stTag = null;
    target.stFollowPerson = null;
    target.stLocation = null;
    target.ivShareTop = null;
    target.ivScan = null;
    target.clShareLayout = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures target.
    civUserHeaderView.setOnClickListener(null);
    civUserHeaderView = null;
    stFiltrateView.setOnClickListener(null);
    stFiltrateView = null;
    rlWriteReviewView.setOnClickListener(null);
    rlWriteReviewView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    stFollowPersonView.setOnClickListener(null);
    stFollowPersonView = null;
  }
}
