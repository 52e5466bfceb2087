/*
 * Wires the personal homepage screen's views into its activity. The constructor looks up each view
 * by id in the source layout and stores it in the matching field of the activity. For ivBack,
 * ivWhiteFold, stAttention and stMakeFriends it also attaches a click listener that forwards to
 * the activity's single onViewClicked handler. unbind reverses all of this, so it must run after
 * the constructor and at most once; afterwards the activity's view fields are null and those four
 * views no longer call back into it.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人首页
 */
public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PersonalHomepageActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor; ivBackView,
   * ivWhiteFoldView and stAttentionView below serve the same purpose.
   */
  private View stMakeFriendsView;

  private View ivBackView;

  private View ivWhiteFoldView;

  private View stAttentionView;

  @UiThread
  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description names both the field and the
    // method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so the view type in the layout and the
    // field type must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once; the activity tells the four clickable views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whiteFold, "field 'ivWhiteFold' and method 'onViewClicked'");
    target.ivWhiteFold = Utils.castView(view, R.id.iv_whiteFold, "field 'ivWhiteFold'", ImageView.class);
    ivWhiteFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only has to
    // null them.
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_userName, "field 'stUserName'", SuperTextView.class);
    target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    target.stFansCount = Utils.findRequiredViewAsType(source, R.id.st_fansCount, "field 'stFansCount'", SuperTextView.class);
    target.stAttentionCount = Utils.findRequiredViewAsType(source, R.id.st_attentionCount, "field 'stAttentionCount'", SuperTextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.civUserHeader = Utils.findRequiredViewAsType(source, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.st_attention, "field 'stAttention' and method 'onViewClicked'");
    target.stAttention = Utils.castView(view, R.id.st_attention, "field 'stAttention'", SuperTextView.class);
    stAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_makeFriends, "field 'stMakeFriends' and method 'onViewClicked'");
    target.stMakeFriends = Utils.castView(view, R.id.st_makeFriends, "field 'stMakeFriends'", SuperTextView.class);
    stMakeFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, so the activity can be released even though the views
    // still exist.
    this.target = null;

    target.ivBack = null;
    target.ivWhiteFold = null;
    target.stUserName = null;
    target.stAddress = null;
    target.stFansCount = null;
    target.stAttentionCount = null;
    target.clMain = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.clCeiling = null;
    target.appbar = null;
    target.viewpager = null;
    target.mainContent = null;
    target.civUserHeader = null;
    target.stAttention = null;
    target.stMakeFriends = null;
    target.llMain = null;

    // Each anonymous listener holds the activity, so removing it stops a view that outlives the
    // activity from keeping it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivWhiteFoldView.setOnClickListener(null);
    ivWhiteFoldView = null;
    stAttentionView.setOnClickListener(null);
    stAttentionView = null;
    stMakeFriendsView.setOnClickListener(null);
    stMakeFriendsView = null;
  }
}
