/*
 * Connects views in the fragment's layout to fields on a MineNewFragment, and sends clicks on some
 * of those views to the fragment's single onViewClicked method. The constructor looks up each view
 * in the source hierarchy by resource id, casts it to the type of the matching field and stores it
 * on the target. For views that take clicks, it also keeps the view in a field of this binding and
 * attaches a debouncing listener. unbind undoes all of this: it nulls the target's fields,
 * detaches every listener the constructor attached and drops its own references. The two methods
 * share the target reference and the per-view fields, so unbind may run once after the constructor
 * and never again.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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
import com.solbedor.yunzhuang.View.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null. unbind uses that null as its "already
   * cleared" signal, so it must not be reset anywhere else.
   */
  private MineNewFragment target;

  /**
   * This field and the other view fields below are only here so unbind can reach the views that
   * got listeners and detach them. Non-clickable views are not remembered here because they hold
   * no listener that needs removing.
   */
  private View viewSellOnt;

  private View viewSellTwo;

  private View viewSellThree;

  private View viewSellFor;

  private View viewSet;

  private View viewNotice;

  private View viewUserHeader;

  private View viewNickName;

  private View viewAttention;

  private View viewFans;

  private View viewFriend;

  private View viewObligation;

  private View viewWaitDeliverGoods;

  private View viewShipped;

  private View viewToBeCommented;

  private View viewNearby;

  private View viewCommodityManagement;

  private View viewYieldManagement;

  private View viewMineQuestion;

  private View viewMyDistributor;

  private View viewLastShop;

  private View viewGoods;

  private View viewRevenue;

  private View viewExamine;

  private View viewPaymentTest;

  private View viewWXPaymentTest;

  /**
   * Unlike the other remembered views, this one has no matching field on the fragment, so this is
   * the only reference through which its listener can later be removed.
   */
  private View viewPointsMall;

  /**
   * Must run on the main thread because it touches views and installs click listeners. Each
   * required lookup throws as soon as a view is missing or has the wrong type. In that case the
   * fields and listeners set before it stay in place, and there is no binding object to unbind
   * them with.
   */
  @UiThread
  public MineNewFragment_ViewBinding(final MineNewFragment target, View source) {
    this.target = target;

    // Reused scratch variable for the clickable views, each of which needs its view for three
    // steps: cast, remember, attach listener.
    View view;
    // Display-only views use the combined find-and-cast call, since nothing but the fragment field
    // needs the result. The quoted description appears only in the exception message when the
    // lookup fails.
    target.mCardViewSellOnline = Utils.findRequiredViewAsType(source, R.id.mCardViewSellOnline, "field 'mCardViewSellOnline'", CardView.class);
    target.mLinMineShopAdministration = Utils.findRequiredViewAsType(source, R.id.mLinMineShopAdministration, "field 'mLinMineShopAdministration'", LinearLayout.class);
    target.stAttention = Utils.findRequiredViewAsType(source, R.id.st_attention, "field 'stAttention'", SuperTextView.class);
    // The lookup and the cast are split here because the raw view is still needed afterwards for
    // the listener. The description names both the field and the handler so a failure message
    // shows which binding broke.
    view = Utils.findRequiredView(source, R.id.mStvSellOnt, "field 'mStvSellOnt' and method 'onViewClicked'");
    target.mStvSellOnt = Utils.castView(view, R.id.mStvSellOnt, "field 'mStvSellOnt'", SuperTextView.class);
    // Remembered so unbind can detach the listener even after the fragment's own field has been
    // nulled.
    viewSellOnt = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still being
    // handled in the same main-thread pass. The enable flag is shared by all such listeners, so
    // two taps in one frame, even on two different bound views, produce a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view ends up in this same fragment method with the clicked view as its
        // argument, so the fragment must tell them apart, for example by v.getId(). A new button
        // with a new id needs a matching case there.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, remember and listen sequence as the view above. The order of these blocks
    // only matters for which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.mStvSellTwo, "field 'mStvSellTwo' and method 'onViewClicked'");
    target.mStvSellTwo = Utils.castView(view, R.id.mStvSellTwo, "field 'mStvSellTwo'", SuperTextView.class);
    viewSellTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvSellThree, "field 'mStvSellThree' and method 'onViewClicked'");
    target.mStvSellThree = Utils.castView(view, R.id.mStvSellThree, "field 'mStvSellThree'", SuperTextView.class);
    viewSellThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvSellFor, "field 'mStvSellFor' and method 'onViewClicked'");
    target.mStvSellFor = Utils.castView(view, R.id.mStvSellFor, "field 'mStvSellFor'", SuperTextView.class);
    viewSellFor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both lists are bound for the fragment to configure and fill. No listener is attached here,
    // so unbind only nulls them.
    target.mRecyclerViewTools = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTools, "field 'mRecyclerViewTools'", RecyclerView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    // The settings and notice icons are clickable, which is why they use the split lookup with a
    // remembered view rather than the combined call.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only: bound without a listener, so taps on it never reach onViewClicked through this
    // binding.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The header image takes clicks and is typed as CircleImageView, so the layout element must be
    // that class or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.civ_userHeader, "field 'civUserHeader' and method 'onViewClicked'");
    target.civUserHeader = Utils.castView(view, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    viewUserHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civSex = Utils.findRequiredViewAsType(source, R.id.civ_sex, "field 'civSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.st_nickName, "field 'stNickName' and method 'onViewClicked'");
    target.stNickName = Utils.castView(view, R.id.st_nickName, "field 'stNickName'", SuperTextView.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The LinearLayout under ll_attention takes the click, while stAttention at the top is bound
    // without a listener. A tap lands in the handler with the id of whichever bound view was
    // clicked.
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fans and friends text views are bound display-only, and their surrounding layouts carry
    // the click listeners in the next blocks.
    target.stFans = Utils.findRequiredViewAsType(source, R.id.st_fans, "field 'stFans'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stFriends = Utils.findRequiredViewAsType(source, R.id.st_friends, "field 'stFriends'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    viewFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stMemberShipLevel = Utils.findRequiredViewAsType(source, R.id.st_memberShipLevel, "field 'stMemberShipLevel'", SuperTextView.class);
    // The following order-state views each get their own listener but share the same handler. The
    // remembered field names drop the II suffix used on the fragment fields, so both spellings
    // must be updated together.
    view = Utils.findRequiredView(source, R.id.st_obligationII, "field 'stObligationII' and method 'onViewClicked'");
    target.stObligationII = Utils.castView(view, R.id.st_obligationII, "field 'stObligationII'", SuperTextView.class);
    viewObligation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII' and method 'onViewClicked'");
    target.stWaitDeliverGoodsII = Utils.castView(view, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII'", SuperTextView.class);
    viewWaitDeliverGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_shippedII, "field 'stShippedII' and method 'onViewClicked'");
    target.stShippedII = Utils.castView(view, R.id.st_shippedII, "field 'stShippedII'", SuperTextView.class);
    viewShipped = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_toBeCommented, "field 'stToBeCommented' and method 'onViewClicked'");
    target.stToBeCommented = Utils.castView(view, R.id.st_toBeCommented, "field 'stToBeCommented'", SuperTextView.class);
    viewToBeCommented = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are bound for display only. Clicks on them are not wired through this
    // binding.
    target.stParking = Utils.findRequiredViewAsType(source, R.id.st_parking, "field 'stParking'", SuperTextView.class);
    target.stCharge = Utils.findRequiredViewAsType(source, R.id.st_charge, "field 'stCharge'", SuperTextView.class);
    target.stTravelLog = Utils.findRequiredViewAsType(source, R.id.st_travelLog, "field 'stTravelLog'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.mSuperTextViewNearby, "field 'mSuperTextViewNearby' and method 'onViewClicked'");
    target.mSuperTextViewNearby = Utils.castView(view, R.id.mSuperTextViewNearby, "field 'mSuperTextViewNearby'", SuperTextView.class);
    viewNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stInvitationFriend = Utils.findRequiredViewAsType(source, R.id.st_invitationFriend, "field 'stInvitationFriend'", SuperTextView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressBar.class);
    // Although the ids start with cl_, this one and the next two are cast to SuperTextView, so the
    // layout must declare that type for each of them.
    view = Utils.findRequiredView(source, R.id.cl_commodityManagement, "field 'clCommodityManagement' and method 'onViewClicked'");
    target.clCommodityManagement = Utils.castView(view, R.id.cl_commodityManagement, "field 'clCommodityManagement'", SuperTextView.class);
    viewCommodityManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_yieldManagement, "field 'clYieldManagement' and method 'onViewClicked'");
    target.clYieldManagement = Utils.castView(view, R.id.cl_yieldManagement, "field 'clYieldManagement'", SuperTextView.class);
    viewYieldManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mineQuestion, "field 'clMineQuestion' and method 'onViewClicked'");
    target.clMineQuestion = Utils.castView(view, R.id.cl_mineQuestion, "field 'clMineQuestion'", SuperTextView.class);
    viewMineQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This block of figures and sales-amount views is bound without listeners. The fragment only
    // writes values and images into them.
    target.mLinBusinessIncome = Utils.findRequiredViewAsType(source, R.id.mLinBusinessIncome, "field 'mLinBusinessIncome'", LinearLayout.class);
    target.stNumberOfPaidCustomersValue = Utils.findRequiredViewAsType(source, R.id.st_numberOfPaidCustomersValue, "field 'stNumberOfPaidCustomersValue'", TextView.class);
    target.stPaymentOrderValue = Utils.findRequiredViewAsType(source, R.id.st_paymentOrderValue, "field 'stPaymentOrderValue'", TextView.class);
    target.stUnitPriceValue = Utils.findRequiredViewAsType(source, R.id.st_unitPriceValue, "field 'stUnitPriceValue'", TextView.class);
    target.mTodaySaleAmount = Utils.findRequiredViewAsType(source, R.id.mTodaySaleAmount, "field 'mTodaySaleAmount'", TextView.class);
    target.mMonthSaleAmount = Utils.findRequiredViewAsType(source, R.id.mMonthSaleAmount, "field 'mMonthSaleAmount'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
    target.todaySaleAmount = Utils.findRequiredViewAsType(source, R.id.todaySaleAmount, "field 'todaySaleAmount'", SuperTextView.class);
    target.monthSaleAmount = Utils.findRequiredViewAsType(source, R.id.monthSaleAmount, "field 'monthSaleAmount'", SuperTextView.class);
    target.mImgTodaySaleAmount = Utils.findRequiredViewAsType(source, R.id.mImgTodaySaleAmount, "field 'mImgTodaySaleAmount'", ImageView.class);
    target.mImgMonthSaleAmount = Utils.findRequiredViewAsType(source, R.id.mImgMonthSaleAmount, "field 'mImgMonthSaleAmount'", ImageView.class);
    target.mLinDistribution = Utils.findRequiredViewAsType(source, R.id.mLinDistribution, "field 'mLinDistribution'", LinearLayout.class);
    // The distributor entry is clickable. The mLinDistribution container bound just before it is
    // not.
    view = Utils.findRequiredView(source, R.id.mSTvMyDistributor, "field 'mSTvMyDistributor' and method 'onViewClicked'");
    target.mSTvMyDistributor = Utils.castView(view, R.id.mSTvMyDistributor, "field 'mSTvMyDistributor'", SuperTextView.class);
    viewMyDistributor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mStvLastShop, "field 'mStvLastShop' and method 'onViewClicked'");
    target.mStvLastShop = Utils.castView(view, R.id.mStvLastShop, "field 'mStvLastShop'", SuperTextView.class);
    viewLastShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvGoods, "field 'mStvGoods' and method 'onViewClicked'");
    target.mStvGoods = Utils.castView(view, R.id.mStvGoods, "field 'mStvGoods'", SuperTextView.class);
    viewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvRevenue, "field 'mStvRevenue' and method 'onViewClicked'");
    target.mStvRevenue = Utils.castView(view, R.id.mStvRevenue, "field 'mStvRevenue'", SuperTextView.class);
    viewRevenue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mStvService is bound for display only, while the views on either side get click listeners,
    // so it never reaches onViewClicked through this binding.
    target.mStvService = Utils.findRequiredViewAsType(source, R.id.mStvService, "field 'mStvService'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.mStvExamine, "field 'mStvExamine' and method 'onViewClicked'");
    target.mStvExamine = Utils.castView(view, R.id.mStvExamine, "field 'mStvExamine'", SuperTextView.class);
    viewExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two payment-test entries each have their own listener and remembered field, even though
    // they share the handler.
    view = Utils.findRequiredView(source, R.id.mStvPaymentTest, "field 'mStvPaymentTest' and method 'onViewClicked'");
    target.mStvPaymentTest = Utils.castView(view, R.id.mStvPaymentTest, "field 'mStvPaymentTest'", SuperTextView.class);
    viewPaymentTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStvWXPaymentTest, "field 'mStvWXPaymentTest' and method 'onViewClicked'");
    target.mStvWXPaymentTest = Utils.castView(view, R.id.mStvWXPaymentTest, "field 'mStvWXPaymentTest'", SuperTextView.class);
    viewWXPaymentTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh container is bound without a listener. The fragment attaches whatever refresh
    // callbacks it uses itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click: the description names just the method, and the view is never
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_points_mall, "method 'onViewClicked'");
    viewPointsMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call the super method, otherwise the fields and listeners
   * below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and then nulling the field before any clearing means a second call fails
    // at the guard, even if this call throws further down.
    MineNewFragment target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view hierarchy once its
    // view is gone. Fragment code that touches any of these after unbind gets a
    // NullPointerException, so it must run only while bound.
    target.mCardViewSellOnline = null;
    target.mLinMineShopAdministration = null;
    target.stAttention = null;
    target.mStvSellOnt = null;
    target.mStvSellTwo = null;
    target.mStvSellThree = null;
    target.mStvSellFor = null;
    target.mRecyclerViewTools = null;
    target.recommendRecyclerView = null;
    target.ivSet = null;
    target.ivNotice = null;
    target.magicIndicator = null;
    target.civUserHeader = null;
    target.civSex = null;
    target.stNickName = null;
    target.llAttention = null;
    target.stFans = null;
    target.llFans = null;
    target.stFriends = null;
    target.llFriend = null;
    target.stMemberShipLevel = null;
    target.stObligationII = null;
    target.stWaitDeliverGoodsII = null;
    target.stShippedII = null;
    target.stToBeCommented = null;
    target.stParking = null;
    target.stCharge = null;
    target.stTravelLog = null;
    target.mSuperTextViewNearby = null;
    target.stInvitationFriend = null;
    target.circleProgressBar = null;
    target.clCommodityManagement = null;
    target.clYieldManagement = null;
    target.clMineQuestion = null;
    target.mLinBusinessIncome = null;
    target.stNumberOfPaidCustomersValue = null;
    target.stPaymentOrderValue = null;
    target.stUnitPriceValue = null;
    target.mTodaySaleAmount = null;
    target.mMonthSaleAmount = null;
    target.mTvNoData = null;
    target.todaySaleAmount = null;
    target.monthSaleAmount = null;
    target.mImgTodaySaleAmount = null;
    target.mImgMonthSaleAmount = null;
    target.mLinDistribution = null;
    target.mSTvMyDistributor = null;
    target.mRelativeLayout = null;
    target.mStvLastShop = null;
    target.mStvGoods = null;
    target.mStvRevenue = null;
    target.mStvService = null;
    target.mStvExamine = null;
    target.mStvPaymentTest = null;
    target.mStvWXPaymentTest = null;
    target.refreshLayout = null;

    // Each listener captured the fragment, so detaching it stops a view that outlives the binding
    // from calling into the fragment. The remembered field is then dropped so this binding holds
    // no views either.
    viewSellOnt.setOnClickListener(null);
    viewSellOnt = null;
    viewSellTwo.setOnClickListener(null);
    viewSellTwo = null;
    viewSellThree.setOnClickListener(null);
    viewSellThree = null;
    viewSellFor.setOnClickListener(null);
    viewSellFor = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewUserHeader.setOnClickListener(null);
    viewUserHeader = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewObligation.setOnClickListener(null);
    viewObligation = null;
    viewWaitDeliverGoods.setOnClickListener(null);
    viewWaitDeliverGoods = null;
    viewShipped.setOnClickListener(null);
    viewShipped = null;
    viewToBeCommented.setOnClickListener(null);
    viewToBeCommented = null;
    // The same detach-then-drop pair repeats for every remembered view. Adding a clickable view in
    // the constructor needs a matching pair here, or its listener keeps calling the fragment.
    viewNearby.setOnClickListener(null);
    viewNearby = null;
    viewCommodityManagement.setOnClickListener(null);
    viewCommodityManagement = null;
    viewYieldManagement.setOnClickListener(null);
    viewYieldManagement = null;
    viewMineQuestion.setOnClickListener(null);
    viewMineQuestion = null;
    viewMyDistributor.setOnClickListener(null);
    viewMyDistributor = null;
    viewLastShop.setOnClickListener(null);
    viewLastShop = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewRevenue.setOnClickListener(null);
    viewRevenue = null;
    viewExamine.setOnClickListener(null);
    viewExamine = null;
    viewPaymentTest.setOnClickListener(null);
    viewPaymentTest = null;
    viewWXPaymentTest.setOnClickListener(null);
    viewWXPaymentTest = null;
    // Cleared here even though there was no fragment field to null above, because this remembered
    // view is the only handle on its listener.
    viewPointsMall.setOnClickListener(null);
    viewPointsMall = null;
  }
}
