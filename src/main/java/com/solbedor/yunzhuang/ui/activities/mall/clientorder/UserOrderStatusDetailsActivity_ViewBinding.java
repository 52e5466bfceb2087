/*
 * Connects the order-details screen to its layout. The constructor looks up each status, price,
 * address and action view in the root view and stores it in the activity's fields. It also wires
 * six tappable views (shop name, pay, cancel, confirm receipt, logistics, evaluate) to the
 * activity's single onViewClicked handler. The holder keeps its own references to those six views
 * so that unbind can detach their listeners after it has nulled the activity's fields. unbind must
 * be called at most once.
 */
package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class UserOrderStatusDetailsActivity_ViewBinding implements Unbinder {
    private UserOrderStatusDetailsActivity target;

    /**
     * These copies are what let unbind remove the click listeners later, because the matching
     * fields on the activity are cleared first.
     */
    private View shopNameView;
    private View immediatelyPayView;
    private View cancelOrderView;
    private View sureReceivingView;
    private View seeLogisticsView;
    private View evaluateView;

    @UiThread
    public UserOrderStatusDetailsActivity_ViewBinding(final UserOrderStatusDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout, so a layout without
        // any of these views fails when the screen is built rather than on first use.
        target.image_status = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'image_status'", ImageView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
        target.st_orderStatusI = Utils.findRequiredViewAsType(source, R.id.st_orderStatusI, "field 'st_orderStatusI'", SuperTextView.class);
        target.st_orderStatusII = Utils.findRequiredViewAsType(source, R.id.st_orderStatusII, "field 'st_orderStatusII'", SuperTextView.class);
        target.st_orderStatusIII = Utils.findRequiredViewAsType(source, R.id.st_orderStatusIII, "field 'st_orderStatusIII'", SuperTextView.class);
        target.st_orderStatusIV = Utils.findRequiredViewAsType(source, R.id.st_orderStatusIV, "field 'st_orderStatusIV'", SuperTextView.class);
        target.text_more = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'text_more'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
        target.llToBePaid = Utils.findRequiredViewAsType(source, R.id.ll_toBePaid, "field 'llToBePaid'", LinearLayout.class);
        target.mStvStart = Utils.findRequiredViewAsType(source, R.id.mStvStart, "field 'mStvStart'", SuperTextView.class);
        target.llToBeDelivered = Utils.findRequiredViewAsType(source, R.id.ll_toBeDelivered, "field 'llToBeDelivered'", LinearLayout.class);
        target.llToBeReceive = Utils.findRequiredViewAsType(source, R.id.ll_toBeReceive, "field 'llToBeReceive'", LinearLayout.class);
        target.llToBeEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_toBeEvaluate, "field 'llToBeEvaluate'", LinearLayout.class);
        // A clickable view is looked up once and the same instance is then cast into the activity
        // field, saved for unbind and given a listener. The description string names both the
        // field and the method, so an error message points at either use.
        View view = Utils.findRequiredView(source, R.id.st_shopName, "field 'stShopName' and method 'onViewClicked'");
        target.stShopName = Utils.castView(view, R.id.st_shopName, "field 'stShopName'", SuperTextView.class);
        shopNameView = view;
        // A debouncing listener ignores rapid repeat taps, so one tap on an action such as pay is
        // not acted on twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners forward to the same onViewClicked and pass the tapped view,
                // which is how the handler can tell the actions apart.
                target.onViewClicked(v);
            }
        });
        target.recyclerViewInner = Utils.findRequiredViewAsType(source, R.id.recyclerViewInner, "field 'recyclerViewInner'", RecyclerView.class);
        target.stGoodsPrice = Utils.findRequiredViewAsType(source, R.id.st_goodsPrice, "field 'stGoodsPrice'", SuperTextView.class);
        target.stOrderNumber = Utils.findRequiredViewAsType(source, R.id.st_orderNumber, "field 'stOrderNumber'", SuperTextView.class);
        target.stCreateTime = Utils.findRequiredViewAsType(source, R.id.st_createTime, "field 'stCreateTime'", SuperTextView.class);
        target.text_freight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'text_freight'", SuperTextView.class);
        target.text_coupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'text_coupon'", SuperTextView.class);
        target.stPayTime = Utils.findRequiredViewAsType(source, R.id.st_payTime, "field 'stPayTime'", SuperTextView.class);
        target.stPayDesc = Utils.findRequiredViewAsType(source, R.id.st_payDesc, "field 'stPayDesc'", SuperTextView.class);
        // The pay action is wired the same way as the shop name, with its own saved view for
        // unbind.
        view = Utils.findRequiredView(source, R.id.st_immediatelyPay, "field 'stImmediatelyPay' and method 'onViewClicked'");
        target.stImmediatelyPay = Utils.castView(view, R.id.st_immediatelyPay, "field 'stImmediatelyPay'", SuperTextView.class);
        immediatelyPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel-order action uses the same lookup, cast, save and listen sequence.
        view = Utils.findRequiredView(source, R.id.st_cancelOrder, "field 'stCancelOrder' and method 'onViewClicked'");
        target.stCancelOrder = Utils.castView(view, R.id.st_cancelOrder, "field 'stCancelOrder'", SuperTextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The confirm-receipt action is wired the same way and is also cleared in unbind.
        view = Utils.findRequiredView(source, R.id.st_sureReceivingGoods, "field 'stSureReceivingGoods' and method 'onViewClicked'");
        target.stSureReceivingGoods = Utils.castView(view, R.id.st_sureReceivingGoods, "field 'stSureReceivingGoods'", SuperTextView.class);
        sureReceivingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view-logistics action follows the same pattern.
        view = Utils.findRequiredView(source, R.id.st_seeLogistics, "field 'stSeeLogistics' and method 'onViewClicked'");
        target.stSeeLogistics = Utils.castView(view, R.id.st_seeLogistics, "field 'stSeeLogistics'", SuperTextView.class);
        seeLogisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The evaluate action is the last of the six views that forward taps to onViewClicked.
        view = Utils.findRequiredView(source, R.id.st_evaluate, "field 'stEvaluate' and method 'onViewClicked'");
        target.stEvaluate = Utils.castView(view, R.id.st_evaluate, "field 'stEvaluate'", SuperTextView.class);
        evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are display-only, so they get no listener and no saved copy.
        target.clBottomMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_bottomMainLayout, "field 'clBottomMainLayout'", ConstraintLayout.class);
        target.stNeedPay = Utils.findRequiredViewAsType(source, R.id.st_needPay, "field 'stNeedPay'", SuperTextView.class);
        target.stConsignee = Utils.findRequiredViewAsType(source, R.id.st_consignee, "field 'stConsignee'", SuperTextView.class);
        target.stConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.st_consigneeAddress, "field 'stConsigneeAddress'", SuperTextView.class);
        target.stOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.st_orderTotalPrice, "field 'stOrderTotalPrice'", SuperTextView.class);
        target.text_discountPrice = Utils.findRequiredViewAsType(source, R.id.text_discountPrice, "field 'text_discountPrice'", SuperTextView.class);
        target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layoutDiscount, "field 'layoutDiscount'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any clearing, so a
        // repeated call hits the guard below.
        UserOrderStatusDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree, so the views
        // cannot be used by mistake after unbind.
        target.image_status = null;
        target.textTime = null;
        target.textStatus = null;
        target.st_orderStatusI = null;
        target.st_orderStatusII = null;
        target.st_orderStatusIII = null;
        target.st_orderStatusIV = null;
        target.text_more = null;
        target.countdownView = null;
        target.llToBePaid = null;
        target.mStvStart = null;
        target.llToBeDelivered = null;
        target.llToBeReceive = null;
        target.llToBeEvaluate = null;
        target.stShopName = null;
        target.recyclerViewInner = null;
        target.stGoodsPrice = null;
        target.stOrderNumber = null;
        target.stCreateTime = null;
        target.text_freight = null;
        target.text_coupon = null;
        target.stPayTime = null;
        target.stPayDesc = null;
        target.stImmediatelyPay = null;
        target.stCancelOrder = null;
        target.stSureReceivingGoods = null;
        target.stSeeLogistics = null;
        target.stEvaluate = null;
        target.clBottomMainLayout = null;
        target.stNeedPay = null;
        target.stConsignee = null;
        target.stConsigneeAddress = null;
        target.stOrderTotalPrice = null;
        target.text_discountPrice = null;
        target.layoutDiscount = null;

        // Each listener captures the activity, so removing it stops late taps from reaching a
        // torn-down screen and releases that reference. This uses the saved views because the
        // activity's fields are already null at this point.
        shopNameView.setOnClickListener(null);
        shopNameView = null;
        immediatelyPayView.setOnClickListener(null);
        immediatelyPayView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        sureReceivingView.setOnClickListener(null);
        sureReceivingView = null;
        seeLogisticsView.setOnClickListener(null);
        seeLogisticsView = null;
        evaluateView.setOnClickListener(null);
        evaluateView = null;
    }
}
