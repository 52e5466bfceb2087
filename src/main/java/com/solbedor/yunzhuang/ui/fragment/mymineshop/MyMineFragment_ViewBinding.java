/*
 * Wires a fragment to the views of its inflated layout, then undoes that wiring. The constructor
 * finds each view by resource id inside the source view, casts it to the type of the matching
 * fragment field and assigns it to that field. For clickable views it also attaches a debouncing
 * click listener that forwards to the fragment's single onViewClicked method, and keeps the view
 * in a private field of this class. unbind, called once after construction, nulls every fragment
 * field it set, detaches every listener recorded here and drops those references. Every clickable
 * view shares one handler, so the fragment must tell clicks apart by the clicked view's id.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as the fragment's Unbinder. Its own state is just the target plus one View reference per
 * clickable view, and that state lives from construction until unbind.
 */
public class MyMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value is how unbind detects that
   * the bindings were already cleared.
   */
  private MyMineFragment target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind can remove
   * the listener later. This covers the five views near the end of the constructor that are never
   * stored on the fragment, because these fields are the only references to them.
   */
  private View ivNoticeView;

  private View ivSetView;

  private View civUserHeaderView;

  private View stNickNameView;

  private View llAttentionView;

  private View llFansView;

  private View llFriendView;

  private View stObligationIIView;

  private View stWaitDeliverGoodsIIView;

  private View stShippedIIView;

  private View stToBeCommentedView;

  private View clMineQuestionView;

  private View mStvShopSeeMoreView;

  private View llPointsMallView;

  private View mLinMyShadowView;

  private View mStvLoginView;

  private View mLinMyBeautifulMomentView;

  private View mLinMyCollectionView;

  private View clCommodityManagementView;

  private View stUsergradeView;

  private View llNearbyView;

  private View mStvShopSeeMoreTwoView;

  private View mLinMyNewsView;

  /**
   * Distinct from llPointsMallView: this one holds the view with id ll_pointsmall, while the other
   * holds ll_points_mall. Both ids must exist in the layout, and each gets its own listener.
   */
  private View llPointsmallView;

  private View llSignView;

  /**
   * Must run on the main thread with a source view that contains every id looked up below. If a
   * required view is absent or has an incompatible class, the lookup throws, and the quoted
   * description string names the field or method in the error. Fields assigned before that point
   * stay assigned on the fragment.
   */
  @UiThread
  public MyMineFragment_ViewBinding(final MyMineFragment target, View source) {
    this.target = target;

    // One temporary reused for each clickable view: it is looked up, optionally cast into a
    // fragment field, stored in this class's field, then given a listener.
    View view;
    // findRequiredViewAsType does lookup and cast in one call. It is used for views that only need
    // a field and no click handling.
    target.mStvWXPaymentTest = Utils.findRequiredViewAsType(source, R.id.mStvWXPaymentTest, "field 'mStvWXPaymentTest'", SuperTextView.class);
    // The description mentions both the field and the method because this view serves both. For
    // example, a missing iv_notice would be reported against 'ivNotice' and 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable for as long as the view holds the listener. DebouncingOnClickListener filters
    // rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view rather than a fixed id, so the fragment's handler can branch on
        // clickedView.getId() for each of the views wired this way.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_userHeader, "field 'civUserHeader' and method 'onViewClicked'");
    target.civUserHeader = Utils.castView(view, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    civUserHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // civSex is display-only: it is bound to a field with no listener, so nothing needs to be
    // detached for it in unbind.
    target.civSex = Utils.findRequiredViewAsType(source, R.id.civ_sex, "field 'civSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.st_nickName, "field 'stNickName' and method 'onViewClicked'");
    target.stNickName = Utils.castView(view, R.id.st_nickName, "field 'stNickName'", SuperTextView.class);
    stNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stAttention = Utils.findRequiredViewAsType(source, R.id.st_attention, "field 'stAttention'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stFans = Utils.findRequiredViewAsType(source, R.id.st_fans, "field 'stFans'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stFriends = Utils.findRequiredViewAsType(source, R.id.st_friends, "field 'stFriends'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four order-status entries below follow the same pattern. Each is a SuperTextView with
    // its own field, its own stored view and the shared handler.
    view = Utils.findRequiredView(source, R.id.st_obligationII, "field 'stObligationII' and method 'onViewClicked'");
    target.stObligationII = Utils.castView(view, R.id.st_obligationII, "field 'stObligationII'", SuperTextView.class);
    stObligationIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII' and method 'onViewClicked'");
    target.stWaitDeliverGoodsII = Utils.castView(view, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII'", SuperTextView.class);
    stWaitDeliverGoodsIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_shippedII, "field 'stShippedII' and method 'onViewClicked'");
    target.stShippedII = Utils.castView(view, R.id.st_shippedII, "field 'stShippedII'", SuperTextView.class);
    stShippedIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_toBeCommented, "field 'stToBeCommented' and method 'onViewClicked'");
    target.stToBeCommented = Utils.castView(view, R.id.st_toBeCommented, "field 'stToBeCommented'", SuperTextView.class);
    stToBeCommentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both lists and the refresh layout further down are only looked up and assigned. Adapters,
    // layout managers and refresh callbacks are not set here, so the fragment has to configure
    // them after binding.
    target.mRecyclerViewTools = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTools, "field 'mRecyclerViewTools'", RecyclerView.class);
    target.mSuperTextViewNearby = Utils.findRequiredViewAsType(source, R.id.mSuperTextViewNearby, "field 'mSuperTextViewNearby'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_mineQuestion, "field 'clMineQuestion' and method 'onViewClicked'");
    // castView checks the runtime class against SuperTextView whatever the field's prefix
    // suggests. If the layout element changes to another widget class, binding fails at this line
    // instead of later.
    target.clMineQuestion = Utils.castView(view, R.id.cl_mineQuestion, "field 'clMineQuestion'", SuperTextView.class);
    clMineQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The card and the following RecyclerView are bound as fields only. The "see more" text
    // between them is clickable.
    target.mCardViewShopAdd = Utils.findRequiredViewAsType(source, R.id.mCardViewShopAdd, "field 'mCardViewShopAdd'", CardView.class);
    view = Utils.findRequiredView(source, R.id.mStvShopSeeMore, "field 'mStvShopSeeMore' and method 'onViewClicked'");
    target.mStvShopSeeMore = Utils.castView(view, R.id.mStvShopSeeMore, "field 'mStvShopSeeMore'", SuperTextView.class);
    mStvShopSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_points_mall, "field 'llPointsMall' and method 'onViewClicked'");
    target.llPointsMall = Utils.castView(view, R.id.ll_points_mall, "field 'llPointsMall'", SuperTextView.class);
    llPointsMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The clickable views from here to the login button use the same handler as the rest.
    view = Utils.findRequiredView(source, R.id.mLinMyShadow, "field 'mLinMyShadow' and method 'onViewClicked'");
    target.mLinMyShadow = Utils.castView(view, R.id.mLinMyShadow, "field 'mLinMyShadow'", LinearLayout.class);
    mLinMyShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvLogin, "field 'mStvLogin' and method 'onViewClicked'");
    target.mStvLogin = Utils.castView(view, R.id.mStvLogin, "field 'mStvLogin'", SuperTextView.class);
    mStvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The logged-out and logged-in containers are plain fields with no listeners. Their visibility
    // is left to the fragment.
    target.mLinNoLogin = Utils.findRequiredViewAsType(source, R.id.mLinNoLogin, "field 'mLinNoLogin'", LinearLayout.class);
    target.mLinYesLogin = Utils.findRequiredViewAsType(source, R.id.mLinYesLogin, "field 'mLinYesLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLinMyBeautifulMoment, "field 'mLinMyBeautifulMoment' and method 'onViewClicked'");
    target.mLinMyBeautifulMoment = Utils.castView(view, R.id.mLinMyBeautifulMoment, "field 'mLinMyBeautifulMoment'", LinearLayout.class);
    mLinMyBeautifulMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinMyCollection, "field 'mLinMyCollection' and method 'onViewClicked'");
    target.mLinMyCollection = Utils.castView(view, R.id.mLinMyCollection, "field 'mLinMyCollection'", LinearLayout.class);
    mLinMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The counter labels below are all SuperTextView fields with no click handling. They are
    // display targets that the fragment updates.
    target.mStvNoticeCount = Utils.findRequiredViewAsType(source, R.id.mStvNoticeCount, "field 'mStvNoticeCount'", SuperTextView.class);
    target.mStvVideoBlogCount = Utils.findRequiredViewAsType(source, R.id.mStvVideoBlogCount, "field 'mStvVideoBlogCount'", SuperTextView.class);
    target.mStvDynamicsCount = Utils.findRequiredViewAsType(source, R.id.mStvDynamicsCount, "field 'mStvDynamicsCount'", SuperTextView.class);
    target.mStvCollectionCount = Utils.findRequiredViewAsType(source, R.id.mStvCollectionCount, "field 'mStvCollectionCount'", SuperTextView.class);
    target.mStvNewsCount = Utils.findRequiredViewAsType(source, R.id.mStvNewsCount, "field 'mStvNewsCount'", SuperTextView.class);
    target.mStvObligationIICount = Utils.findRequiredViewAsType(source, R.id.mStvObligationIICount, "field 'mStvObligationIICount'", SuperTextView.class);
    target.mStvWaitDeliverGoodsIICount = Utils.findRequiredViewAsType(source, R.id.mStvWaitDeliverGoodsIICount, "field 'mStvWaitDeliverGoodsIICount'", SuperTextView.class);
    target.mStvShippedIICount = Utils.findRequiredViewAsType(source, R.id.mStvShippedIICount, "field 'mStvShippedIICount'", SuperTextView.class);
    target.mStvToBeCommentedCount = Utils.findRequiredViewAsType(source, R.id.mStvToBeCommentedCount, "field 'mStvToBeCommentedCount'", SuperTextView.class);
    target.st_experience = Utils.findRequiredViewAsType(source, R.id.st_experience, "field 'st_experience'", SuperTextView.class);
    target.st_font = Utils.findRequiredViewAsType(source, R.id.st_font, "field 'st_font'", SuperTextView.class);
    // The field name clCommodityManagement and the private field clCommodityManagementView differ
    // only by the suffix. Both point to the same LinearLayout.
    view = Utils.findRequiredView(source, R.id.cl_commodityManagement, "field 'clCommodityManagement' and method 'onViewClicked'");
    target.clCommodityManagement = Utils.castView(view, R.id.cl_commodityManagement, "field 'clCommodityManagement'", LinearLayout.class);
    clCommodityManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_show and img_vip are field-only bindings. st_usergrade, between them, is an ImageView
    // that is also clickable.
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_usergrade, "field 'st_usergrade' and method 'onViewClicked'");
    // The fragment field keeps the name st_usergrade, while the private reference here is
    // stUsergradeView. unbind clears both, each on its own line.
    target.st_usergrade = Utils.castView(view, R.id.st_usergrade, "field 'st_usergrade'", ImageView.class);
    stUsergradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    // Only the method is named in the description because no fragment field exists for ll_Nearby.
    // This view is reachable only through llNearbyView, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_Nearby, "method 'onViewClicked'");
    llNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as ll_Nearby: listener-only, with no fragment field. The next three bindings
    // repeat it for mLinMyNews, ll_pointsmall and ll_sign.
    view = Utils.findRequiredView(source, R.id.mStvShopSeeMoreTwo, "method 'onViewClicked'");
    mStvShopSeeMoreTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinMyNews, "method 'onViewClicked'");
    mLinMyNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pointsmall, "method 'onViewClicked'");
    llPointsmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last binding. After the constructor returns, every clickable view holds a listener that
    // references the fragment until unbind runs.
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onViewClicked'");
    llSignView = view;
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
    // Reads the target into a local so the field can be cleared right away while the fragment's
    // fields are still reachable for nulling.
    MyMineFragment target = this.target;
    // A second call finds target already null and fails here. Callers must therefore call unbind
    // exactly once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means a repeated call is rejected even if a
    // later step throws.
    this.target = null;

    // Nulls the same fragment fields the constructor assigned, in the same order. After this, the
    // fragment no longer holds views from a layout that is being discarded.
    target.mStvWXPaymentTest = null;
    target.ivNotice = null;
    target.ivSet = null;
    target.civUserHeader = null;
    target.civSex = null;
    target.stNickName = null;
    target.stAttention = null;
    target.llAttention = null;
    target.stFans = null;
    target.llFans = null;
    target.stFriends = null;
    target.llFriend = null;
    target.stObligationII = null;
    target.stWaitDeliverGoodsII = null;
    target.stShippedII = null;
    target.stToBeCommented = null;
    target.mRecyclerViewTools = null;
    target.mSuperTextViewNearby = null;
    target.clMineQuestion = null;
    target.mCardViewShopAdd = null;
    target.mStvShopSeeMore = null;
    target.recommendRecyclerView = null;
    target.refreshLayout = null;
    target.llPointsMall = null;
    target.mLinMyShadow = null;
    target.mStvLogin = null;
    target.mLinNoLogin = null;
    target.mLinYesLogin = null;
    target.mLinMyBeautifulMoment = null;
    target.mLinMyCollection = null;
    target.mStvNoticeCount = null;
    target.mStvVideoBlogCount = null;
    target.mStvDynamicsCount = null;
    target.mStvCollectionCount = null;
    target.mStvNewsCount = null;
    target.mStvObligationIICount = null;
    target.mStvWaitDeliverGoodsIICount = null;
    target.mStvShippedIICount = null;
    target.mStvToBeCommentedCount = null;
    target.st_experience = null;
    target.st_font = null;
    target.clCommodityManagement = null;
    target.ll_show = null;
    target.st_usergrade = null;
    target.img_vip = null;

    // Removing each listener breaks the path from a surviving view back to the fragment through
    // the captured target. The reference held here is then dropped so this object no longer pins
    // the view either.
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    civUserHeaderView.setOnClickListener(null);
    civUserHeaderView = null;
    stNickNameView.setOnClickListener(null);
    stNickNameView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    stObligationIIView.setOnClickListener(null);
    stObligationIIView = null;
    stWaitDeliverGoodsIIView.setOnClickListener(null);
    stWaitDeliverGoodsIIView = null;
    stShippedIIView.setOnClickListener(null);
    stShippedIIView = null;
    stToBeCommentedView.setOnClickListener(null);
    stToBeCommentedView = null;
    clMineQuestionView.setOnClickListener(null);
    clMineQuestionView = null;
    mStvShopSeeMoreView.setOnClickListener(null);
    mStvShopSeeMoreView = null;
    llPointsMallView.setOnClickListener(null);
    llPointsMallView = null;
    mLinMyShadowView.setOnClickListener(null);
    mLinMyShadowView = null;
    mStvLoginView.setOnClickListener(null);
    mStvLoginView = null;
    mLinMyBeautifulMomentView.setOnClickListener(null);
    mLinMyBeautifulMomentView = null;
    mLinMyCollectionView.setOnClickListener(null);
    mLinMyCollectionView = null;
    clCommodityManagementView.setOnClickListener(null);
    clCommodityManagementView = null;
    stUsergradeView.setOnClickListener(null);
    stUsergradeView = null;
    // These five views were never fragment fields, so these lines are the only cleanup they get.
    llNearbyView.setOnClickListener(null);
    llNearbyView = null;
    mStvShopSeeMoreTwoView.setOnClickListener(null);
    mStvShopSeeMoreTwoView = null;
    mLinMyNewsView.setOnClickListener(null);
    mLinMyNewsView = null;
    llPointsmallView.setOnClickListener(null);
    llPointsmallView = null;
    // Last detach. After unbind returns, neither the fragment nor this object references any bound
    // view, and any further unbind call throws at the guard above.
    llSignView.setOnClickListener(null);
    llSignView = null;
  }
}
