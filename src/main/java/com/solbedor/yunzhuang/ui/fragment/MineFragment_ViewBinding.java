/*
 * Binds the views of a MineFragment layout to the fragment's fields by resource id, and sends
 * clicks on thirty of them to the fragment's single onViewClicked method. The constructor takes
 * the fragment and the inflated root view, so it must run after the layout exists; a missing id or
 * a view of the wrong class throws at once. Each clickable view is kept in a field of its own so
 * that unbind can later remove its listener. unbind nulls every fragment field and every kept
 * view, and may run only once per binding, because a second call throws.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the link between one fragment instance and one inflated view tree, from construction until
 * unbind; it keeps no other state.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind sets it to null and uses that null to
   * reject a second call.
   */
  private MineFragment target;

  /**
   * This field and the twenty-nine below it each keep a view that received a click listener; no
   * view bound only for display is stored here. unbind needs these references because it removes
   * the listeners after the fragment's own fields have been cleared.
   */
  private View settingButtonView;
  private View noticeButtonView;
  private View userHeaderView;
  private View attentionLayoutView;
  private View fansLayoutView;
  private View friendLayoutView;
  private View mineOrderView;
  private View mineDynamicView;
  private View mineQuestionView;
  private View mineCollectView;
  private View customerServiceView;
  private View draftsView;
  private View feedbackView;
  private View addressView;
  private View cutView;
  private View obligationView;
  private View waitDeliverGoodsView;
  private View shippedView;
  private View commodityManagementView;
  private View yieldManagementView;
  private View obligationIIView;
  private View waitDeliverGoodsIIView;
  private View shippedIIView;
  private View toBeCommentedView;
  private View parkingView;
  private View chargeView;
  private View travelLogView;
  private View invitationFriendView;
  private View toBeAuditedView;
  private View integralMallView;

  /**
   * Binds in a fixed order: the personal-center header and rows, then the shop panel, then the
   * delivery-center panel, then the integral-mall row. All lookups search the same source tree, so
   * that tree must contain every id at once, including all three scroll panels. If any lookup
   * fails partway, the binding stops there and the fragment is left with only some of its fields
   * filled.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored before any lookup so that unbind can reach the fragment later; the listeners below
    // use the final parameter rather than this field.
    this.target = target;

    // One scratch variable is reused for every clickable view; its value matters only until it has
    // been cast, stored and given a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and puts this
    // description into the message, which names both the field and the click method that depend on
    // the view.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the same kind of message
    // if it is not, so a layout change of view type fails here rather than later in the fragment.
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    settingButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before its pending re-enable has run on
    // the main thread, so a fast double tap calls onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this one method with the view that was tapped, so the
        // fragment has to tell the buttons apart by their ids.
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the settings icon: look up, cast, keep the view for unbind, attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    noticeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The header image is both displayed and clickable, so it is cast to CircleImageView and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.civ_userHeader, "field 'civUserHeader' and method 'onViewClicked'");
    target.civUserHeader = Utils.castView(view, R.id.civ_userHeader, "field 'civUserHeader'", CircleImageView.class);
    userHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; display-only views
    // like this one get no listener and no kept field, so unbind has only the fragment field to
    // clear.
    target.civSex = Utils.findRequiredViewAsType(source, R.id.civ_sex, "field 'civSex'", ImageView.class);
    target.stNickName = Utils.findRequiredViewAsType(source, R.id.st_nickName, "field 'stNickName'", SuperTextView.class);
    target.stMemberShipLevel = Utils.findRequiredViewAsType(source, R.id.st_memberShipLevel, "field 'stMemberShipLevel'", SuperTextView.class);
    target.stIntegral = Utils.findRequiredViewAsType(source, R.id.st_integral, "field 'stIntegral'", SuperTextView.class);
    target.stAttention = Utils.findRequiredViewAsType(source, R.id.st_attention, "field 'stAttention'", SuperTextView.class);
    // The count text above is display-only, while the LinearLayout around it takes the click; the
    // fans and friend rows below follow the same split.
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stFans = Utils.findRequiredViewAsType(source, R.id.st_fans, "field 'stFans'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stFriends = Utils.findRequiredViewAsType(source, R.id.st_friends, "field 'stFriends'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    friendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The personal-center rows from here through the address row are ConstraintLayouts, each
    // clickable as a whole and each routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cl_mineOrder, "field 'clMineOrder' and method 'onViewClicked'");
    target.clMineOrder = Utils.castView(view, R.id.cl_mineOrder, "field 'clMineOrder'", ConstraintLayout.class);
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mineDynamic, "field 'clMineDynamic' and method 'onViewClicked'");
    target.clMineDynamic = Utils.castView(view, R.id.cl_mineDynamic, "field 'clMineDynamic'", ConstraintLayout.class);
    mineDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mineQuestion, "field 'clMineQuestion' and method 'onViewClicked'");
    target.clMineQuestion = Utils.castView(view, R.id.cl_mineQuestion, "field 'clMineQuestion'", ConstraintLayout.class);
    mineQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mineCollect, "field 'clMineCollect' and method 'onViewClicked'");
    target.clMineCollect = Utils.castView(view, R.id.cl_mineCollect, "field 'clMineCollect'", ConstraintLayout.class);
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mineCustomerService, "field 'clMineCustomerService' and method 'onViewClicked'");
    target.clMineCustomerService = Utils.castView(view, R.id.cl_mineCustomerService, "field 'clMineCustomerService'", ConstraintLayout.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mineDrafts, "field 'clMineDrafts' and method 'onViewClicked'");
    target.clMineDrafts = Utils.castView(view, R.id.cl_mineDrafts, "field 'clMineDrafts'", ConstraintLayout.class);
    draftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "field 'clFeedback' and method 'onViewClicked'");
    target.clFeedback = Utils.castView(view, R.id.cl_feedback, "field 'clFeedback'", ConstraintLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mineAddress, "field 'clMineAddress' and method 'onViewClicked'");
    target.clMineAddress = Utils.castView(view, R.id.cl_mineAddress, "field 'clMineAddress'", ConstraintLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The personal-center scroll container is only bound here; this class attaches nothing to it.
    target.ssvPersonCenter = Utils.findRequiredViewAsType(source, R.id.ssv_personCenter, "field 'ssvPersonCenter'", NestedScrollView.class);
    // --------------------- 店铺 ---------------------
    target.civUserShopHeader = Utils.findRequiredViewAsType(source, R.id.civ_userShopHeader, "field 'civUserShopHeader'", CircleImageView.class);
    // Shop name is display-only; the cut text view that follows is the clickable element in this
    // header.
    target.stShopName = Utils.findRequiredViewAsType(source, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
    // stCut is itself clickable, unlike the statistic text views that follow it.
    view = Utils.findRequiredView(source, R.id.st_cut, "field 'stCut' and method 'onViewClicked'");
    target.stCut = Utils.castView(view, R.id.st_cut, "field 'stCut'", SuperTextView.class);
    cutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Today's money, total revenue and the paid-customer, payment-order and unit-price figures are
    // bound for display only, as value and label pairs, with no listeners.
    target.stTodayMoney = Utils.findRequiredViewAsType(source, R.id.st_todayMoney, "field 'stTodayMoney'", SuperTextView.class);
    target.stTotalRevenue = Utils.findRequiredViewAsType(source, R.id.st_totalRevenue, "field 'stTotalRevenue'", SuperTextView.class);
    target.stNumberOfPaidCustomersValue = Utils.findRequiredViewAsType(source, R.id.st_numberOfPaidCustomersValue, "field 'stNumberOfPaidCustomersValue'", SuperTextView.class);
    target.stNumberOfPaidCustomers = Utils.findRequiredViewAsType(source, R.id.st_numberOfPaidCustomers, "field 'stNumberOfPaidCustomers'", SuperTextView.class);
    target.stPaymentOrderValue = Utils.findRequiredViewAsType(source, R.id.st_paymentOrderValue, "field 'stPaymentOrderValue'", SuperTextView.class);
    target.stPaymentOrder = Utils.findRequiredViewAsType(source, R.id.st_paymentOrder, "field 'stPaymentOrder'", SuperTextView.class);
    target.stUnitPriceValue = Utils.findRequiredViewAsType(source, R.id.st_unitPriceValue, "field 'stUnitPriceValue'", SuperTextView.class);
    target.stUnitPrice = Utils.findRequiredViewAsType(source, R.id.st_unitPrice, "field 'stUnitPrice'", SuperTextView.class);
    // The obligation value and label are display-only, and the container bound next takes the
    // click; waiting-delivery and shipped repeat this value, label, container triple.
    target.stObligationValue = Utils.findRequiredViewAsType(source, R.id.st_obligationValue, "field 'stObligationValue'", SuperTextView.class);
    target.stObligation = Utils.findRequiredViewAsType(source, R.id.st_obligation, "field 'stObligation'", SuperTextView.class);
    // Because only the container has a listener, unbind must detach it through obligationView, not
    // through either text view.
    view = Utils.findRequiredView(source, R.id.cl_obligation, "field 'clObligation' and method 'onViewClicked'");
    target.clObligation = Utils.castView(view, R.id.cl_obligation, "field 'clObligation'", ConstraintLayout.class);
    obligationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stWaitDeliverGoodsValue = Utils.findRequiredViewAsType(source, R.id.st_waitDeliverGoodsValue, "field 'stWaitDeliverGoodsValue'", SuperTextView.class);
    target.stWaitDeliverGoods = Utils.findRequiredViewAsType(source, R.id.st_waitDeliverGoods, "field 'stWaitDeliverGoods'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_waitDeliverGoods, "field 'clWaitDeliverGoods' and method 'onViewClicked'");
    target.clWaitDeliverGoods = Utils.castView(view, R.id.cl_waitDeliverGoods, "field 'clWaitDeliverGoods'", ConstraintLayout.class);
    waitDeliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.stShippedValue = Utils.findRequiredViewAsType(source, R.id.st_shippedValue, "field 'stShippedValue'", SuperTextView.class);
    target.stShipped = Utils.findRequiredViewAsType(source, R.id.st_shipped, "field 'stShipped'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_shipped, "field 'clShipped' and method 'onViewClicked'");
    target.clShipped = Utils.castView(view, R.id.cl_shipped, "field 'clShipped'", ConstraintLayout.class);
    shippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The icon is bound for display only; taps on this entry are handled through the container
    // below, which has the listener.
    target.ivCommodityManagement = Utils.findRequiredViewAsType(source, R.id.iv_commodityManagement, "field 'ivCommodityManagement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_commodityManagement, "field 'clCommodityManagement' and method 'onViewClicked'");
    target.clCommodityManagement = Utils.castView(view, R.id.cl_commodityManagement, "field 'clCommodityManagement'", ConstraintLayout.class);
    commodityManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivYieldManagement = Utils.findRequiredViewAsType(source, R.id.iv_yieldManagement, "field 'ivYieldManagement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_yieldManagement, "field 'clYieldManagement' and method 'onViewClicked'");
    target.clYieldManagement = Utils.castView(view, R.id.cl_yieldManagement, "field 'clYieldManagement'", ConstraintLayout.class);
    yieldManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The shop panel's own scroll container, separate from ssvPersonCenter; both must exist in the
    // source tree for binding to succeed.
    target.ssvPersonShop = Utils.findRequiredViewAsType(source, R.id.ssv_personShop, "field 'ssvPersonShop'", NestedScrollView.class);
    // Bound as a LinearLayout for display only, with no listener.
    target.stretchView = Utils.findRequiredViewAsType(source, R.id.stretchView, "field 'stretchView'", LinearLayout.class);
    // The II text views use their own ids, distinct from st_obligation and the other shop-panel
    // ids, so onViewClicked receives a different view and id than for the shop-panel containers.
    view = Utils.findRequiredView(source, R.id.st_obligationII, "field 'stObligationII' and method 'onViewClicked'");
    target.stObligationII = Utils.castView(view, R.id.st_obligationII, "field 'stObligationII'", SuperTextView.class);
    obligationIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII' and method 'onViewClicked'");
    target.stWaitDeliverGoodsII = Utils.castView(view, R.id.st_waitDeliverGoodsII, "field 'stWaitDeliverGoodsII'", SuperTextView.class);
    waitDeliverGoodsIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_shippedII, "field 'stShippedII' and method 'onViewClicked'");
    target.stShippedII = Utils.castView(view, R.id.st_shippedII, "field 'stShippedII'", SuperTextView.class);
    shippedIIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The to-be-commented, parking, charge, travel-log and invitation entries are all clickable
    // SuperTextViews, each kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.st_toBeCommented, "field 'stToBeCommented' and method 'onViewClicked'");
    target.stToBeCommented = Utils.castView(view, R.id.st_toBeCommented, "field 'stToBeCommented'", SuperTextView.class);
    toBeCommentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_parking, "field 'stParking' and method 'onViewClicked'");
    target.stParking = Utils.castView(view, R.id.st_parking, "field 'stParking'", SuperTextView.class);
    parkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_charge, "field 'stCharge' and method 'onViewClicked'");
    target.stCharge = Utils.castView(view, R.id.st_charge, "field 'stCharge'", SuperTextView.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_travelLog, "field 'stTravelLog' and method 'onViewClicked'");
    target.stTravelLog = Utils.castView(view, R.id.st_travelLog, "field 'stTravelLog'", SuperTextView.class);
    travelLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_invitationFriend, "field 'stInvitationFriend' and method 'onViewClicked'");
    target.stInvitationFriend = Utils.castView(view, R.id.st_invitationFriend, "field 'stInvitationFriend'", SuperTextView.class);
    invitationFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The to-be-audited value and label are display-only, and the container below takes the click,
    // as in the shop statistics.
    target.stToBeAuditedValue = Utils.findRequiredViewAsType(source, R.id.st_toBeAuditedValue, "field 'stToBeAuditedValue'", SuperTextView.class);
    target.stToBeAudited = Utils.findRequiredViewAsType(source, R.id.st_toBeAudited, "field 'stToBeAudited'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_toBeAudited, "field 'clToBeAudited' and method 'onViewClicked'");
    target.clToBeAudited = Utils.castView(view, R.id.cl_toBeAudited, "field 'clToBeAudited'", ConstraintLayout.class);
    toBeAuditedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list view is only bound; this class attaches no adapter or layout manager to it.
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    // MagicIndicator is bound by type with no listener, so any tab selection handling lies outside
    // this binding.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The delivery-center scroll container is the third panel bound from the same source tree.
    target.ssvDeliveryCenter = Utils.findRequiredViewAsType(source, R.id.ssv_deliveryCenter, "field 'ssvDeliveryCenter'", NestedScrollView.class);
    // 积分商城
    view = Utils.findRequiredView(source, R.id.cl_integralMall, "field 'clIntegralMall' and method 'onViewClicked'");
    // The integral-mall entry is the last clickable view bound; like the rows above it, its click
    // is routed to onViewClicked.
    target.clIntegralMall = Utils.castView(view, R.id.cl_integralMall, "field 'clIntegralMall'", ConstraintLayout.class);
    integralMallView = view;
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
    // Read into a local so that the field can be cleared before the fragment's views are released.
    MineFragment target = this.target;
    // A second unbind finds the field null and throws instead of running again, where it would
    // fail on the view fields it had already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, this binding counts as
    // unbound.
    this.target = null;

    // Every fragment field set in the constructor is nulled here, in the same order, so the
    // fragment no longer refers to the old view tree after unbind.
    target.ivSet = null;
    target.ivNotice = null;
    target.civUserHeader = null;
    target.civSex = null;
    target.stNickName = null;
    target.stMemberShipLevel = null;
    target.stIntegral = null;
    target.stAttention = null;
    target.llAttention = null;
    target.stFans = null;
    target.llFans = null;
    target.stFriends = null;
    target.llFriend = null;
    target.clMineOrder = null;
    target.clMineDynamic = null;
    target.clMineQuestion = null;
    target.clMineCollect = null;
    target.clMineCustomerService = null;
    target.clMineDrafts = null;
    target.clFeedback = null;
    target.clMineAddress = null;
    // Scroll containers and the list view are cleared like any other field, although they never
    // had listeners.
    target.ssvPersonCenter = null;
    // 店铺
    target.civUserShopHeader = null;
    target.stShopName = null;
    target.stCut = null;
    target.stTodayMoney = null;
    target.stTotalRevenue = null;
    target.stNumberOfPaidCustomersValue = null;
    target.stNumberOfPaidCustomers = null;
    target.stPaymentOrderValue = null;
    target.stPaymentOrder = null;
    target.stUnitPriceValue = null;
    target.stUnitPrice = null;
    target.stObligationValue = null;
    target.stObligation = null;
    target.clObligation = null;
    target.stWaitDeliverGoodsValue = null;
    target.stWaitDeliverGoods = null;
    target.clWaitDeliverGoods = null;
    target.stShippedValue = null;
    target.stShipped = null;
    target.clShipped = null;
    target.ivCommodityManagement = null;
    target.clCommodityManagement = null;
    target.ivYieldManagement = null;
    target.clYieldManagement = null;
    target.ssvPersonShop = null;
    // Shop and delivery-center fields follow in constructor order; a field added to the
    // constructor needs a matching line here.
    target.stretchView = null;
    target.stObligationII = null;
    target.stWaitDeliverGoodsII = null;
    target.stShippedII = null;
    target.stToBeCommented = null;
    target.stParking = null;
    target.stCharge = null;
    target.stTravelLog = null;
    target.stInvitationFriend = null;
    target.stToBeAuditedValue = null;
    target.stToBeAudited = null;
    target.clToBeAudited = null;
    target.recommendRecyclerView = null;
    target.magicIndicator = null;
    target.ssvDeliveryCenter = null;
    // 积分商城
    target.clIntegralMall = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment through the constructor's final parameter; the kept reference is then nulled as
    // well.
    settingButtonView.setOnClickListener(null);
    settingButtonView = null;
    noticeButtonView.setOnClickListener(null);
    noticeButtonView = null;
    userHeaderView.setOnClickListener(null);
    userHeaderView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
    friendLayoutView.setOnClickListener(null);
    friendLayoutView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    mineDynamicView.setOnClickListener(null);
    mineDynamicView = null;
    mineQuestionView.setOnClickListener(null);
    mineQuestionView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    draftsView.setOnClickListener(null);
    draftsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    cutView.setOnClickListener(null);
    cutView = null;
    obligationView.setOnClickListener(null);
    obligationView = null;
    waitDeliverGoodsView.setOnClickListener(null);
    waitDeliverGoodsView = null;
    shippedView.setOnClickListener(null);
    shippedView = null;
    commodityManagementView.setOnClickListener(null);
    commodityManagementView = null;
    yieldManagementView.setOnClickListener(null);
    yieldManagementView = null;
    // The II views and the other delivery-center text views are detached one by one in the same
    // order they were bound.
    obligationIIView.setOnClickListener(null);
    obligationIIView = null;
    waitDeliverGoodsIIView.setOnClickListener(null);
    waitDeliverGoodsIIView = null;
    shippedIIView.setOnClickListener(null);
    shippedIIView = null;
    toBeCommentedView.setOnClickListener(null);
    toBeCommentedView = null;
    parkingView.setOnClickListener(null);
    parkingView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    travelLogView.setOnClickListener(null);
    travelLogView = null;
    invitationFriendView.setOnClickListener(null);
    invitationFriendView = null;
    toBeAuditedView.setOnClickListener(null);
    toBeAuditedView = null;
    // The integral-mall view is detached last, matching its place at the end of the constructor.
    integralMallView.setOnClickListener(null);
    integralMallView = null;
  }
}
