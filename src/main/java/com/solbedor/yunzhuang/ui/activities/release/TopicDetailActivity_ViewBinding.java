/*
 * Looks up views in a source view tree by resource id, stores them in the fields of a
 * TopicDetailActivity, and attaches click listeners to twelve of them that all forward to the
 * activity's single onViewClicked(View) handler. The constructor does all binding at once, and
 * unbind() later undoes it by nulling the activity's view fields and detaching each listener. The
 * two must run in that order, and unbind() can succeed only once because it clears the stored
 * target.
 */
package com.solbedor.yunzhuang.ui.activities.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind()
 * when the activity's views should be released.
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared in unbind(), and unbind()
   * uses the null value to detect a second call.
   */
  private TopicDetailActivity target;

  /**
   * The activity does not necessarily hold a field for every clickable view, so each of these view
   * fields keeps its own reference to a clickable view. That lets unbind() remove the listener
   * later, and it is the only reference for the six views bound with "method" only.
   */
  private View viewStFiltrate;

  private View viewIvCollect;

  private View viewImgUser;

  private View viewTvHomeUserStart;

  private View viewStFabulousLower;

  private View viewIvBack;

  private View viewIvComment;

  private View viewIvPraise;

  private View viewRlWriteReview;

  private View viewStWriteReview;

  private View viewStCollect;

  private View viewLlLikes;

  /**
   * Must run on the UI thread, because it touches views and sets listeners; source is the root
   * under which every id below must exist.
   */
  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // The one local is reused for each clickable view: it is looked up untyped first, then cast
    // into the target field where there is one, saved to its view field, and given a listener.
    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing,
    // so a layout without any of these ids stops construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.st_filtrate, "field 'stFiltrate' and method 'onViewClicked'");
    // castView checks that the found view is a SuperTextView and reports the field name if it is
    // not, so a type mismatch in the layout shows up here rather than later as a
    // ClassCastException elsewhere.
    target.stFiltrate = Utils.castView(view, R.id.st_filtrate, "field 'stFiltrate'", SuperTextView.class);
    viewStFiltrate = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still being handled in the same frame, so a quick double tap causes one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same handler with the clicked view, so
        // onViewClicked must tell the views apart, most likely by id; adding a clickable view here
        // means adding a case there.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one step for views that
    // need a field but no click listener.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.nsvBottom = Utils.findRequiredViewAsType(source, R.id.nsv_bottom, "field 'nsvBottom'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgUser, "field 'mImgUser' and method 'onViewClicked'");
    target.mImgUser = Utils.castView(view, R.id.mImgUser, "field 'mImgUser'", CircleImageView.class);
    viewImgUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.mImgShare, "field 'mImgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTvHomeUserStart, "field 'mTvHomeUserStart' and method 'onViewClicked'");
    target.mTvHomeUserStart = Utils.castView(view, R.id.mTvHomeUserStart, "field 'mTvHomeUserStart'", SuperTextView.class);
    viewTvHomeUserStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinImgDetails = Utils.findRequiredViewAsType(source, R.id.mLinImgDetails, "field 'mLinImgDetails'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.mTvVideoName, "field 'mTvVideoName'", TextView.class);
    target.llBottomMainII = Utils.findRequiredViewAsType(source, R.id.ll_bottomMainII, "field 'llBottomMainII'", LinearLayout.class);
    target.mTvImgBrowse = Utils.findRequiredViewAsType(source, R.id.mTvImgBrowse, "field 'mTvImgBrowse'", TextView.class);
    target.mTvImgComment = Utils.findRequiredViewAsType(source, R.id.mTvImgComment, "field 'mTvImgComment'", TextView.class);
    target.mTvImgGive = Utils.findRequiredViewAsType(source, R.id.mTvImgGive, "field 'mTvImgGive'", TextView.class);
    target.tv_viewCount = Utils.findRequiredViewAsType(source, R.id.tv_viewCount, "field 'tv_viewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_fabulousLower, "field 'stFabulousLower' and method 'onViewClicked'");
    target.stFabulousLower = Utils.castView(view, R.id.st_fabulousLower, "field 'stFabulousLower'", SuperTextView.class);
    viewStFabulousLower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFabulousLower = Utils.findRequiredViewAsType(source, R.id.iv_fabulousLower, "field 'ivFabulousLower'", ImageView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWhiteFold = Utils.findRequiredViewAsType(source, R.id.iv_whiteFold, "field 'ivWhiteFold'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.stCommentLower = Utils.findRequiredViewAsType(source, R.id.st_commentLower, "field 'stCommentLower'", SuperTextView.class);
    target.tv_allcomment = Utils.findRequiredViewAsType(source, R.id.tv_allcomment, "field 'tv_allcomment'", TextView.class);
    target.mTvNumerUser = Utils.findRequiredViewAsType(source, R.id.mTvNumerUser, "field 'mTvNumerUser'", TextView.class);
    target.tv_ll = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'tv_ll'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.mRecyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPeople, "field 'mRecyclerViewPeople'", RecyclerView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.iv_like_b = Utils.findRequiredViewAsType(source, R.id.iv_like_b, "field 'iv_like_b'", ImageView.class);
    target.cl_details = Utils.findRequiredViewAsType(source, R.id.cl_details, "field 'cl_details'", ConstraintLayout.class);
    // From here on, the views are bound for clicks only: they have no activity field, so the local
    // view fields below are the only handles unbind() can use to detach them.
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "method 'onViewClicked'");
    viewIvPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_writeReview, "method 'onViewClicked'");
    viewRlWriteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_writeReview, "method 'onViewClicked'");
    viewStWriteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_collect, "method 'onViewClicked'");
    viewStCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_likes, "method 'onViewClicked'");
    viewLlLikes = view;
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
    TopicDetailActivity target = this.target;
    // A second unbind() call finds target already null and throws rather than silently doing
    // nothing, which exposes unbalanced lifecycle calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step throws, a retry reports "already
    // cleared" instead of running the cleanup twice.
    this.target = null;

    // Nulling each bound field drops the activity's references to the view tree, and any later use
    // of these fields in the activity will then fail with a NullPointerException.
    target.stFiltrate = null;
    target.iv_top = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.nsvBottom = null;
    target.refreshLayout = null;
    target.ivCollect = null;
    target.mImgUser = null;
    target.mImgShare = null;
    target.mTvHomeUserStart = null;
    target.mLinImgDetails = null;
    target.tvTitle = null;
    target.mTvVideoName = null;
    target.llBottomMainII = null;
    target.mTvImgBrowse = null;
    target.mTvImgComment = null;
    target.mTvImgGive = null;
    target.tv_viewCount = null;
    target.stFabulousLower = null;
    target.ivFabulousLower = null;
    target.rv_content = null;
    target.ivBack = null;
    target.ivWhiteFold = null;
    target.rlTitle = null;
    target.stCommentLower = null;
    target.tv_allcomment = null;
    target.mTvNumerUser = null;
    target.tv_ll = null;
    target.tv_time = null;
    target.tv_comment = null;
    target.mRecyclerViewPeople = null;
    target.ll_like = null;
    target.iv_like_b = null;
    target.cl_details = null;

    // Each listener is removed before its reference is dropped. A view that outlives this binding
    // then no longer holds an anonymous listener that points back to the activity through the
    // captured target. These calls assume the constructor finished, because a partly built binding
    // would leave some of these fields null.
    viewStFiltrate.setOnClickListener(null);
    viewStFiltrate = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewImgUser.setOnClickListener(null);
    viewImgUser = null;
    viewTvHomeUserStart.setOnClickListener(null);
    viewTvHomeUserStart = null;
    viewStFabulousLower.setOnClickListener(null);
    viewStFabulousLower = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewIvPraise.setOnClickListener(null);
    viewIvPraise = null;
    viewRlWriteReview.setOnClickListener(null);
    viewRlWriteReview = null;
    viewStWriteReview.setOnClickListener(null);
    viewStWriteReview = null;
    viewStCollect.setOnClickListener(null);
    viewStCollect = null;
    viewLlLikes.setOnClickListener(null);
    viewLlLikes = null;
  }
}
