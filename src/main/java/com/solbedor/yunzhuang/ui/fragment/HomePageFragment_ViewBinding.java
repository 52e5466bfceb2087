/*
 * Binds the home page layout to a HomePageFragment by looking up each view by id, casting it to
 * the field's declared type and storing it in the fragment. Five of the views also get a
 * debouncing click listener that forwards to the fragment's single onViewClicked method. The
 * binding keeps its own reference to each clickable view so that unbind can later detach those
 * listeners. The constructor is marked for the UI thread, and unbind clears everything it set;
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.OriginalBanner;
import com.solbedor.yunzhuang.R;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind when its view is torn
 * down.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses null here to detect that the
   * bindings are already cleared.
   */
  private HomePageFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment's typed field, because unbind
   * nulls the fragment field first and still needs this reference to remove the listener.
   */
  private View stLocationView;

  private View stSearchFrameView;

  private View stSeeMoreFriendView;

  private View stSeeMoreNewsView;

  private View stSeeMoreOriginalView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // is not of the given class. The quoted description is used in that exception's message.
    target.clTopMain = Utils.findRequiredViewAsType(source, R.id.cl_topMain, "field 'clTopMain'", ConstraintLayout.class);
    View view;
    // Clickable views are looked up and cast in two steps, because the raw View is needed for the
    // listener and the typed view is needed for the fragment field.
    view = Utils.findRequiredView(source, R.id.st_location, "field 'stLocation' and method 'onViewClicked'");
    target.stLocation = Utils.castView(view, R.id.st_location, "field 'stLocation'", SuperTextView.class);
    stLocationView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so onViewClicked must tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_searchFrame, "field 'stSearchFrame' and method 'onViewClicked'");
    target.stSearchFrame = Utils.castView(view, R.id.st_searchFrame, "field 'stSearchFrame'", SuperTextView.class);
    stSearchFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler need only a field assignment and no saved reference, so unbind
    // just nulls them.
    target.stHotSearch = Utils.findRequiredViewAsType(source, R.id.st_hotSearch, "field 'stHotSearch'", SuperTextView.class);
    target.rvHotTag = Utils.findRequiredViewAsType(source, R.id.rv_hotTag, "field 'rvHotTag'", RecyclerView.class);
    target.clHotTag = Utils.findRequiredViewAsType(source, R.id.cl_hotTag, "field 'clHotTag'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", OriginalBanner.class);
    target.rvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
    target.stOnlineP = Utils.findRequiredViewAsType(source, R.id.st_onlineP, "field 'stOnlineP'", SuperTextView.class);
    target.stMakeFriends = Utils.findRequiredViewAsType(source, R.id.st_makeFriends, "field 'stMakeFriends'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreFriend, "field 'stSeeMoreFriend' and method 'onViewClicked'");
    target.stSeeMoreFriend = Utils.castView(view, R.id.st_seeMoreFriend, "field 'stSeeMoreFriend'", SuperTextView.class);
    stSeeMoreFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvFriendRecommended = Utils.findRequiredViewAsType(source, R.id.rv_friendRecommended, "field 'rvFriendRecommended'", RecyclerView.class);
    target.clOnline = Utils.findRequiredViewAsType(source, R.id.cl_online, "field 'clOnline'", ConstraintLayout.class);
    target.stNewNews = Utils.findRequiredViewAsType(source, R.id.st_newNews, "field 'stNewNews'", SuperTextView.class);
    target.stNewsValue = Utils.findRequiredViewAsType(source, R.id.st_newsValue, "field 'stNewsValue'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreNews, "field 'stSeeMoreNews' and method 'onViewClicked'");
    target.stSeeMoreNews = Utils.castView(view, R.id.st_seeMoreNews, "field 'stSeeMoreNews'", SuperTextView.class);
    stSeeMoreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvNewsRecommended = Utils.findRequiredViewAsType(source, R.id.rv_newsRecommended, "field 'rvNewsRecommended'", RecyclerView.class);
    target.clNews = Utils.findRequiredViewAsType(source, R.id.cl_news, "field 'clNews'", ConstraintLayout.class);
    target.stNewOriginal = Utils.findRequiredViewAsType(source, R.id.st_newOriginal, "field 'stNewOriginal'", SuperTextView.class);
    target.stOriginalValue = Utils.findRequiredViewAsType(source, R.id.st_originalValue, "field 'stOriginalValue'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_seeMoreOriginal, "field 'stSeeMoreOriginal' and method 'onViewClicked'");
    target.stSeeMoreOriginal = Utils.castView(view, R.id.st_seeMoreOriginal, "field 'stSeeMoreOriginal'", SuperTextView.class);
    stSeeMoreOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvOriginalRecommended = Utils.findRequiredViewAsType(source, R.id.rv_originalRecommended, "field 'rvOriginalRecommended'", RecyclerView.class);
    target.clOriginal = Utils.findRequiredViewAsType(source, R.id.cl_original, "field 'clOriginal'", ConstraintLayout.class);
    // Only the id is checked here. A layout that lacked this view or used another class would fail
    // during binding, not later in the fragment.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is nulled before any clearing. A second unbind
    // therefore fails at the null check instead of running again.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references into a view tree that is being
    // destroyed.
    target.clTopMain = null;
    target.stLocation = null;
    target.stSearchFrame = null;
    target.stHotSearch = null;
    target.rvHotTag = null;
    target.clHotTag = null;
    target.banner = null;
    target.rvColumn = null;
    target.stOnlineP = null;
    target.stMakeFriends = null;
    target.stSeeMoreFriend = null;
    target.rvFriendRecommended = null;
    target.clOnline = null;
    target.stNewNews = null;
    target.stNewsValue = null;
    target.stSeeMoreNews = null;
    target.rvNewsRecommended = null;
    target.clNews = null;
    target.stNewOriginal = null;
    target.stOriginalValue = null;
    target.stSeeMoreOriginal = null;
    target.rvOriginalRecommended = null;
    target.clOriginal = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;

    // Each anonymous listener captures the constructor's final target parameter. Removing it
    // breaks the view's path back to the fragment, which nulling this.target alone does not do.
    stLocationView.setOnClickListener(null);
    stLocationView = null;
    stSearchFrameView.setOnClickListener(null);
    stSearchFrameView = null;
    stSeeMoreFriendView.setOnClickListener(null);
    stSeeMoreFriendView = null;
    stSeeMoreNewsView.setOnClickListener(null);
    stSeeMoreNewsView = null;
    stSeeMoreOriginalView.setOnClickListener(null);
    stSeeMoreOriginalView = null;
  }
}
