/*
 * Connects LabelDetailsActivity to its layout. The constructor finds each required view in source,
 * casts it into the matching field, and sends clicks on iv_back, st_join and iv_publish to
 * onViewClicked through debouncing listeners. The three clickable views are also kept here so
 * unbind can detach their listeners after nulling the activity's fields. unbind may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.labeldet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.FolderTextView;

public class LabelDetailsActivity_ViewBinding implements Unbinder {
  private LabelDetailsActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewIvBack;

  /**
   * iv_publish has no field on the activity, so this is the only reference to it.
   */
  private View viewIvPublish;

  private View viewStJoin;

  @UiThread
  public LabelDetailsActivity_ViewBinding(final LabelDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, with the field or method named
    // in the message, so a layout lacking any of these ids fails at binding time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.mTvTypeTitle, "field 'mTvTypeTitle'", TextView.class);
    target.stTextII = Utils.findRequiredViewAsType(source, R.id.st_textII, "field 'stTextII'", SuperTextView.class);
    target.mStvSummary = Utils.findRequiredViewAsType(source, R.id.mStvSummary, "field 'mStvSummary'", SuperTextView.class);
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.mImgCover, "field 'mImgCover'", ImageView.class);
    target.civUserHeader = Utils.findRequiredViewAsType(source, R.id.civ_userHeader, "field 'civUserHeader'", ImageView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.clCeiling = Utils.findRequiredViewAsType(source, R.id.cl_ceiling, "field 'clCeiling'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mFolderTextView = Utils.findRequiredViewAsType(source, R.id.mFolderTextView, "field 'mFolderTextView'", FolderTextView.class);
    target.mRecyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPeople, "field 'mRecyclerViewPeople'", RecyclerView.class);
    target.ll_active_list = Utils.findRequiredViewAsType(source, R.id.ll_active_list, "field 'll_active_list'", LinearLayout.class);
    // st_join is both a field and a click source, so it follows the same find, cast and listener
    // steps as iv_back.
    view = Utils.findRequiredView(source, R.id.st_join, "field 'st_join' and method 'onViewClicked'");
    target.st_join = Utils.castView(view, R.id.st_join, "field 'st_join'", SuperTextView.class);
    viewStJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fetched only for its click listener; no cast is needed because no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
    viewIvPublish = view;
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
    // The target is cleared first, so a second call hits the check below and throws instead of
    // clearing the bindings twice.
    LabelDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.appbar = null;
    target.mTvTypeTitle = null;
    target.stTextII = null;
    target.mStvSummary = null;
    target.mImgCover = null;
    target.civUserHeader = null;
    target.clMain = null;
    target.tabLayout = null;
    target.clCeiling = null;
    target.viewPager = null;
    target.mainContent = null;
    target.mFolderTextView = null;
    target.mRecyclerViewPeople = null;
    target.ll_active_list = null;
    target.st_join = null;

    // The listeners are removed through the stored views, which still work here even though the
    // activity's fields were nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStJoin.setOnClickListener(null);
    viewStJoin = null;
    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
  }
}
