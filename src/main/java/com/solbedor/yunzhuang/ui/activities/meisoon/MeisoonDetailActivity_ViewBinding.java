/*
 * Binds the views of a MeisoonDetailActivity's layout onto the activity's fields and wires click
 * handling, then releases both when asked. The constructor looks up every view by resource id
 * under the supplied root, casts it to the field's declared type and assigns it to the activity.
 * Sixteen of those views also get a debouncing click listener that forwards to the activity's
 * single onViewClicked method. The views that carry listeners are kept in this object's own fields
 * so that unbind can detach the listeners later. Callers construct it once with a fully inflated
 * layout and call unbind exactly once, after which every bound field on the activity is null.
 */
package com.solbedor.yunzhuang.ui.activities.meisoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.youth.banner.Banner;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.ButtonGridView;
import com.solbedor.yunzhuang.widgets.player.VlogDetailsPlayerView;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeisoonDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared to null by
   * unbind, which uses that null as the marker that the bindings are already gone.
   */
  private MeisoonDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the user header view. Each View field
   * below serves the same purpose for its own id and is read nowhere else.
   */
  private View civUserHeaderView;

  private View stFiltrateView;

  private View stWriteReviewView;

  private View ivCommentView;

  private View ivPraiseView;

  /**
   * The collect icon's view, stored for the same listener cleanup as the others. Its label at
   * st_collect has a separate stored view of its own.
   */
  private View ivCollectView;

  private View stCollectView;

  private View stFollowPersonView;

  private View mImgCoverView;

  private View mTvImgLocationView;

  private View mImgCoverOneView;

  private View mImgCoverTwoView;

  /**
   * The video cover's view, held so its click listener can be detached when the screen is torn
   * down.
   */
  private View mImgVideoCoverView;

  private View ivFabulousLowerView;

  /**
   * ll_likes has no matching field on the activity, so this reference is the only handle this
   * class has to that view, and it is used solely for listener removal.
   */
  private View llLikesView;

  /**
   * Like llLikesView, tv_dz is bound for clicks only, so this field is the single place its view
   * is kept.
   */
  private View tvDzView;

  /**
   * Must run on the main thread because it touches views. source must be the root of an inflated
   * layout that contains every id below. A missing id or a view of the wrong class throws an
   * exception naming the field and stops construction, leaving the activity only partly bound.
   */
  @UiThread
  public MeisoonDetailActivity_ViewBinding(MeisoonDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the found view can be cast,
    // stored and wired in three steps.
    View view;
    // findRequiredView is used here rather than findRequiredViewAsType because the same untyped
    // view must also be stored in civUserHeaderView and given a listener. The description string
    // only feeds the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.civ_userHeader, "field 'civUserHeader' and method 'onViewClicked'");
    // castView checks the view against CircleImageView and, on a mismatch, fails with the field
    // name in the message.
    target.civUserHeader = Utils.castView(view, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    civUserHeaderView = view;
    // DebouncingOnClickListener suppresses further clicks until it re-enables itself on the main
    // thread, so a quick double tap on the header does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor's target parameter, not this.target, so it keeps
        // the activity reachable until unbind clears the listener. Every listener here calls the
        // same onViewClicked, which has to tell the sources apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are looked up and cast in one call. A missing or wrongly typed
    // view throws before the assignment happens.
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_userSex, "field 'ivUserSex'", ImageView.class);
    target.stUserAge = Utils.findRequiredViewAsType(source, R.id.st_userAge, "field 'stUserAge'", SuperTextView.class);
    target.stRichTitle = Utils.findRequiredViewAsType(source, R.id.st_richTitle, "field 'stRichTitle'", SuperTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.stRichDate = Utils.findRequiredViewAsType(source, R.id.st_richDate, "field 'stRichDate'", SuperTextView.class);
    target.llTopMain = Utils.findRequiredViewAsType(source, R.id.ll_topMain, "field 'llTopMain'", LinearLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // Follows the same find, cast, store and listen sequence as the header. stFiltrateView must be
    // stored here, or unbind would hit a null reference when it clears this listener.
    view = Utils.findRequiredView(source, R.id.st_filtrate, "field 'stFiltrate' and method 'onViewClicked'");
    target.stFiltrate = Utils.castView(view, R.id.st_filtrate, "field 'stFiltrate'", SuperTextView.class);
    stFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The id is recyclerView but the field is mRecyclerView, typed as CustomRecyclerView, so the
    // layout must declare that class or a subclass at this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.st_writeReview, "field 'stWriteReview' and method 'onViewClicked'");
    target.stWriteReview = Utils.castView(view, R.id.st_writeReview, "field 'stWriteReview'", SuperTextView.class);
    stWriteReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlWriteReview = Utils.findRequiredViewAsType(source, R.id.rl_writeReview, "field 'rlWriteReview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    // The icon here and the text view at st_collect are separate views wired to the same handler,
    // so a click on either reaches onViewClicked with its own id.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_collect, "field 'stCollect' and method 'onViewClicked'");
    target.stCollect = Utils.castView(view, R.id.st_collect, "field 'stCollect'", SuperTextView.class);
    stCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stContent = Utils.findRequiredViewAsType(source, R.id.st_content, "field 'stContent'", SuperTextView.class);
    target.stTag = Utils.findRequiredViewAsType(source, R.id.st_tag, "field 'stTag'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_followPerson, "field 'stFollowPerson' and method 'onViewClicked'");
    target.stFollowPerson = Utils.castView(view, R.id.st_followPerson, "field 'stFollowPerson'", SuperTextView.class);
    stFollowPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stLocation = Utils.findRequiredViewAsType(source, R.id.st_location, "field 'stLocation'", SuperTextView.class);
    target.ivShareTop = Utils.findRequiredViewAsType(source, R.id.iv_shareTop, "field 'ivShareTop'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.clShareLayout = Utils.findRequiredViewAsType(source, R.id.cl_shareLayout, "field 'clShareLayout'", ConstraintLayout.class);
    target.mImgUser = Utils.findRequiredViewAsType(source, R.id.mImgUser, "field 'mImgUser'", CircleImageView.class);
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.mImgShare, "field 'mImgShare'", ImageView.class);
    target.mTvHomeUserStart = Utils.findRequiredViewAsType(source, R.id.mTvHomeUserStart, "field 'mTvHomeUserStart'", SuperTextView.class);
    target.mLinImgDetails = Utils.findRequiredViewAsType(source, R.id.mLinImgDetails, "field 'mLinImgDetails'", LinearLayout.class);
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.mTvVideoName, "field 'mTvVideoName'", TextView.class);
    target.mTvImgTime = Utils.findRequiredViewAsType(source, R.id.mTvImgTime, "field 'mTvImgTime'", TextView.class);
    target.mTvImgContent = Utils.findRequiredViewAsType(source, R.id.mTvImgContent, "field 'mTvImgContent'", TextView.class);
    // The cover images and the location text below follow the same pattern. Each stored View field
    // pairs with one setOnClickListener(null) call in unbind.
    view = Utils.findRequiredView(source, R.id.mImgCover, "field 'mImgCover' and method 'onViewClicked'");
    target.mImgCover = Utils.castView(view, R.id.mImgCover, "field 'mImgCover'", ImageView.class);
    mImgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvImgLabel = Utils.findRequiredViewAsType(source, R.id.mTvImgLabel, "field 'mTvImgLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvImgLocation, "field 'mTvImgLocation' and method 'onViewClicked'");
    target.mTvImgLocation = Utils.castView(view, R.id.mTvImgLocation, "field 'mTvImgLocation'", TextView.class);
    mTvImgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvImgBrowse = Utils.findRequiredViewAsType(source, R.id.mTvImgBrowse, "field 'mTvImgBrowse'", TextView.class);
    target.mTvImgComment = Utils.findRequiredViewAsType(source, R.id.mTvImgComment, "field 'mTvImgComment'", TextView.class);
    target.mTvImgGive = Utils.findRequiredViewAsType(source, R.id.mTvImgGive, "field 'mTvImgGive'", TextView.class);
    // These field names keep the layout's snake_case ids, such as ll_img_two and gv_img. They are
    // referenced directly on the activity, so renaming a field on one side alone breaks the build.
    target.ll_img_two = Utils.findRequiredViewAsType(source, R.id.ll_img_two, "field 'll_img_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mImgCoverOne, "field 'mImgCoverOne' and method 'onViewClicked'");
    target.mImgCoverOne = Utils.castView(view, R.id.mImgCoverOne, "field 'mImgCoverOne'", ImageView.class);
    mImgCoverOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgCoverTwo, "field 'mImgCoverTwo' and method 'onViewClicked'");
    target.mImgCoverTwo = Utils.castView(view, R.id.mImgCoverTwo, "field 'mImgCoverTwo'", ImageView.class);
    mImgCoverTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // gv_img is cast to the app's own ButtonGridView class, so the layout must use that exact
    // class or a subclass at this id.
    target.gv_img = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gv_img'", ButtonGridView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mImgVideoCover, "field 'mImgVideoCover' and method 'onViewClicked'");
    target.mImgVideoCover = Utils.castView(view, R.id.mImgVideoCover, "field 'mImgVideoCover'", ImageView.class);
    mImgVideoCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The bottom bar views are bound for display only, except ivFabulousLower, which also takes
    // clicks.
    target.llBottomMainII = Utils.findRequiredViewAsType(source, R.id.ll_bottomMainII, "field 'llBottomMainII'", LinearLayout.class);
    target.stCommentLower = Utils.findRequiredViewAsType(source, R.id.st_commentLower, "field 'stCommentLower'", SuperTextView.class);
    target.stFabulousLower = Utils.findRequiredViewAsType(source, R.id.st_fabulousLower, "field 'stFabulousLower'", SuperTextView.class);
    target.tv_viewCount = Utils.findRequiredViewAsType(source, R.id.tv_viewCount, "field 'tv_viewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fabulousLower, "field 'ivFabulousLower' and method 'onViewClicked'");
    target.ivFabulousLower = Utils.castView(view, R.id.iv_fabulousLower, "field 'ivFabulousLower'", ImageView.class);
    ivFabulousLowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_like_b = Utils.findRequiredViewAsType(source, R.id.iv_like_b, "field 'iv_like_b'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_allcomment = Utils.findRequiredViewAsType(source, R.id.tv_allcomment, "field 'tv_allcomment'", TextView.class);
    target.mTvNumerUser = Utils.findRequiredViewAsType(source, R.id.mTvNumerUser, "field 'mTvNumerUser'", TextView.class);
    target.mRecyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPeople, "field 'mRecyclerViewPeople'", RecyclerView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    // videoPlayer must be a VlogDetailsPlayerView, so a plain player widget at video_player would
    // fail the cast.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VlogDetailsPlayerView.class);
    target.rl_videoplayer = Utils.findRequiredViewAsType(source, R.id.rl_videoplayer, "field 'rl_videoplayer'", RelativeLayout.class);
    target.cl_details = Utils.findRequiredViewAsType(source, R.id.cl_details, "field 'cl_details'", ConstraintLayout.class);
    target.iv_blackFold = Utils.findRequiredViewAsType(source, R.id.iv_blackFold, "field 'iv_blackFold'", ImageView.class);
    // Only a listener is bound for ll_likes. With no field on the activity, the description names
    // just the method, and llLikesView is the sole reference this class keeps.
    view = Utils.findRequiredView(source, R.id.ll_likes, "method 'onViewClicked'");
    llLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_dz is wired for clicks without any field, in the same way as ll_likes.
    view = Utils.findRequiredView(source, R.id.tv_dz, "method 'onViewClicked'");
    tvDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the activity's fields can still be cleared after this.target
    // is nulled.
    MeisoonDetailActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of silently doing
    // nothing, which brings double-unbind mistakes to the surface.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object stops referring to the activity and any repeat call fails the
    // check above.
    this.target = null;

    // Nulls each view field the constructor assigned, in the same order, so the activity stops
    // holding views of a layout that is being torn down. This list has to stay in step with the
    // constructor: a field bound there but not cleared here keeps its view referenced.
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
    target.mImgUser = null;
    target.mImgShare = null;
    target.mTvHomeUserStart = null;
    target.mLinImgDetails = null;
    target.mTvVideoName = null;
    target.mTvImgTime = null;
    target.mTvImgContent = null;
    target.mImgCover = null;
    target.mTvImgLabel = null;
    target.mTvImgLocation = null;
    target.mTvImgBrowse = null;
    target.mTvImgComment = null;
    target.mTvImgGive = null;
    target.ll_img_two = null;
    target.mImgCoverOne = null;
    target.mImgCoverTwo = null;
    target.gv_img = null;
    target.rl_video = null;
    target.mImgVideoCover = null;
    target.llBottomMainII = null;
    target.stCommentLower = null;
    target.stFabulousLower = null;
    target.tv_viewCount = null;
    target.ivFabulousLower = null;
    target.iv_like = null;
    target.iv_like_b = null;
    target.tvTitle = null;
    target.tv_allcomment = null;
    target.mTvNumerUser = null;
    target.mRecyclerViewPeople = null;
    target.ll_like = null;
    target.videoPlayer = null;
    target.rl_videoplayer = null;
    target.cl_details = null;
    target.iv_blackFold = null;

    // Removing each listener drops the anonymous object that holds the activity through its
    // captured target, and nulling the stored view then lets this object release the view too.
    // These calls assume the constructor completed, since any stored view left null would throw
    // here.
    civUserHeaderView.setOnClickListener(null);
    civUserHeaderView = null;
    stFiltrateView.setOnClickListener(null);
    stFiltrateView = null;
    stWriteReviewView.setOnClickListener(null);
    stWriteReviewView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    stCollectView.setOnClickListener(null);
    stCollectView = null;
    stFollowPersonView.setOnClickListener(null);
    stFollowPersonView = null;
    mImgCoverView.setOnClickListener(null);
    mImgCoverView = null;
    mTvImgLocationView.setOnClickListener(null);
    mTvImgLocationView = null;
    mImgCoverOneView.setOnClickListener(null);
    mImgCoverOneView = null;
    mImgCoverTwoView.setOnClickListener(null);
    mImgCoverTwoView = null;
    mImgVideoCoverView.setOnClickListener(null);
    mImgVideoCoverView = null;
    ivFabulousLowerView.setOnClickListener(null);
    ivFabulousLowerView = null;
    // ll_likes and tv_dz are cleared like the others, even though the activity never had fields
    // for them.
    llLikesView.setOnClickListener(null);
    llLikesView = null;
    tvDzView.setOnClickListener(null);
    tvDzView = null;
  }
}
