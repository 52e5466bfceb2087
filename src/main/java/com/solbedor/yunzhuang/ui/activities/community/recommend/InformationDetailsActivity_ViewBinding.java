/*
 * Binds InformationDetailsActivity's 42 view fields to its layout and sends clicks from 13 of
 * those views to the activity's single onViewClicked method. The constructor runs against the root
 * view and assigns each field in turn. A view that also needs a click handler goes through
 * findRequiredView and then castView; its raw view is stored in a private field and given a
 * DebouncingOnClickListener. unbind may run at most once: it clears all 42 activity fields first,
 * then detaches the 13 listeners using the views this binding kept for itself.
 */
package com.solbedor.yunzhuang.ui.activities.community.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; nulled by unbind so that a repeated call is detected.
   */
  private InformationDetailsActivity target;

  /**
   * One private View per clickable id, 13 in all, so unbind can clear listeners without relying on
   * the activity fields it has just nulled.
   */
  private View ivBackView;

  private View ivShareView;

  private View stFiltrateView;

  private View ivCommentView;

  private View ivPraiseView;

  private View ivCollectView;

  private View civUserHeaderView;

  private View ivLikeBView;

  private View stWriteReviewView;

  private View stFollowPersonView;

  private View stCommentLowerView;

  private View stFabulousLowerView;

  private View ivFabulousLowerView;

  @UiThread
  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain lookups: findRequiredViewAsType checks that the id exists under source and casts it to
    // the given class, failing with the quoted field description otherwise; these views get no
    // listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.cl_details = Utils.findRequiredViewAsType(source, R.id.cl_details, "field 'cl_details'", ConstraintLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The field is typed CustomRecyclerView, so the layout must hold that class at recyclerView
    // for the cast to succeed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views use findRequiredView first, with a description naming both the field and
    // onViewClicked for the error message, then castView to the field's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Saved before the local view is reassigned by the next lookup; the listener itself never
    // reads that local, it forwards its clickedView argument.
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
    // re-enable step it posts after a handled click, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All 13 listeners forward to this same method, which has to tell the sources apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // tvTitle is an AutofitTextView and is bound without a click handler, unlike the back and
    // share icons on either side of it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_filtrate, "field 'stFiltrate' and method 'onViewClicked'");
    target.stFiltrate = Utils.castView(view, R.id.st_filtrate, "field 'stFiltrate'", SuperTextView.class);
    stFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // stComment is bound without a listener, so in this pair only ivComment forwards clicks; the
    // same holds for stPraise and stCollect below.
    target.stComment = Utils.findRequiredViewAsType(source, R.id.st_comment, "field 'stComment'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    ivPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stPraise = Utils.findRequiredViewAsType(source, R.id.st_praise, "field 'stPraise'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stCollect = Utils.findRequiredViewAsType(source, R.id.st_collect, "field 'stCollect'", SuperTextView.class);
    // The header view is cast to CircleImageView, so the layout must use that class for
    // civ_userHeader.
    view = Utils.findRequiredView(source, R.id.civ_userHeader, "field 'civUserHeader' and method 'onViewClicked'");
    target.civUserHeader = Utils.castView(view, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    civUserHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_userSex, "field 'ivUserSex'", ImageView.class);
    // iv_like is only looked up, while iv_like_b just below is the one wired to onViewClicked.
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_b, "field 'iv_like_b' and method 'onViewClicked'");
    target.iv_like_b = Utils.castView(view, R.id.iv_like_b, "field 'iv_like_b'", ImageView.class);
    ivLikeBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each field is written by its exact name in the activity, so renaming one there must be
    // mirrored here and in unbind.
    target.st_time = Utils.findRequiredViewAsType(source, R.id.st_time, "field 'st_time'", SuperTextView.class);
    target.llTopMain = Utils.findRequiredViewAsType(source, R.id.ll_topMain, "field 'llTopMain'", LinearLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.st_writeReview, "field 'stWriteReview' and method 'onViewClicked'");
    target.stWriteReview = Utils.castView(view, R.id.st_writeReview, "field 'stWriteReview'", SuperTextView.class);
    stWriteReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stRichTitle = Utils.findRequiredViewAsType(source, R.id.st_richTitle, "field 'stRichTitle'", SuperTextView.class);
    target.stRichDate = Utils.findRequiredViewAsType(source, R.id.st_richDate, "field 'stRichDate'", SuperTextView.class);
    target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.st_followPerson, "field 'stFollowPerson' and method 'onViewClicked'");
    target.stFollowPerson = Utils.castView(view, R.id.st_followPerson, "field 'stFollowPerson'", SuperTextView.class);
    stFollowPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mTvImgBrowse and mTvImgComment are cast to TextView but mTvImgGive to SuperTextView; a
    // layout using another class for any of these ids makes the cast fail.
    target.mTvImgBrowse = Utils.findRequiredViewAsType(source, R.id.mTvImgBrowse, "field 'mTvImgBrowse'", TextView.class);
    target.mTvImgComment = Utils.findRequiredViewAsType(source, R.id.mTvImgComment, "field 'mTvImgComment'", TextView.class);
    target.mTvImgGive = Utils.findRequiredViewAsType(source, R.id.mTvImgGive, "field 'mTvImgGive'", SuperTextView.class);
    // Both lower text views and the icon after them are clickable and forward to the same handler
    // as the top icons.
    view = Utils.findRequiredView(source, R.id.st_commentLower, "field 'stCommentLower' and method 'onViewClicked'");
    target.stCommentLower = Utils.castView(view, R.id.st_commentLower, "field 'stCommentLower'", SuperTextView.class);
    stCommentLowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_fabulousLower, "field 'stFabulousLower' and method 'onViewClicked'");
    target.stFabulousLower = Utils.castView(view, R.id.st_fabulousLower, "field 'stFabulousLower'", SuperTextView.class);
    stFabulousLowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fabulousLower, "field 'ivFabulousLower' and method 'onViewClicked'");
    target.ivFabulousLower = Utils.castView(view, R.id.iv_fabulousLower, "field 'ivFabulousLower'", ImageView.class);
    ivFabulousLowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last six lookups are plain bindings with no listeners; mRecyclerViewPeople is a standard
    // RecyclerView, unlike mRecyclerView above.
    target.llBottomMainII = Utils.findRequiredViewAsType(source, R.id.ll_bottomMainII, "field 'llBottomMainII'", LinearLayout.class);
    target.tv_allcomment = Utils.findRequiredViewAsType(source, R.id.tv_allcomment, "field 'tv_allcomment'", TextView.class);
    target.mTvNumerUser = Utils.findRequiredViewAsType(source, R.id.mTvNumerUser, "field 'mTvNumerUser'", TextView.class);
    target.tv_viewCount = Utils.findRequiredViewAsType(source, R.id.tv_viewCount, "field 'tv_viewCount'", TextView.class);
    target.mRecyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPeople, "field 'mRecyclerViewPeople'", RecyclerView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // Without this guard a second unbind would go on to call setOnClickListener on saved views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 42 fields the constructor set, so the activity holds no views from this binding
    // after unbinding.
    target.webView = null;
    target.cl_details = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.mainContent = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.stFiltrate = null;
    target.ivComment = null;
    target.stComment = null;
    target.ivPraise = null;
    target.stPraise = null;
    target.ivCollect = null;
    target.stCollect = null;
    target.civUserHeader = null;
    target.stUserName = null;
    target.ivUserSex = null;
    target.iv_like = null;
    target.iv_like_b = null;
    target.st_time = null;
    target.llTopMain = null;
    target.clMain = null;
    target.stWriteReview = null;
    target.stRichTitle = null;
    target.stRichDate = null;
    target.clCeiling = null;
    target.stFollowPerson = null;
    target.mTvImgBrowse = null;
    target.mTvImgComment = null;
    target.mTvImgGive = null;
    target.stCommentLower = null;
    target.stFabulousLower = null;
    target.ivFabulousLower = null;
    target.llBottomMainII = null;
    target.tv_allcomment = null;
    target.mTvNumerUser = null;
    target.tv_viewCount = null;
    target.mRecyclerViewPeople = null;
    target.ll_like = null;

    // Removing each listener drops its captured reference to target, and nulling the saved view
    // drops the binding's own reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    stFiltrateView.setOnClickListener(null);
    stFiltrateView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    civUserHeaderView.setOnClickListener(null);
    civUserHeaderView = null;
    ivLikeBView.setOnClickListener(null);
    ivLikeBView = null;
    stWriteReviewView.setOnClickListener(null);
    stWriteReviewView = null;
    stFollowPersonView.setOnClickListener(null);
    stFollowPersonView = null;
    stCommentLowerView.setOnClickListener(null);
    stCommentLowerView = null;
    stFabulousLowerView.setOnClickListener(null);
    stFabulousLowerView = null;
    ivFabulousLowerView.setOnClickListener(null);
    ivFabulousLowerView = null;
  }
}
