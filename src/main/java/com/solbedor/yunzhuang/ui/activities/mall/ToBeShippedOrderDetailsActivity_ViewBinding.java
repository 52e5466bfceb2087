/*
 * Connects the views of the order details layout to ToBeShippedOrderDetailsActivity's fields and
 * sends clicks on five of them to the activity's single onViewClicked handler. The constructor
 * looks up every view by id, assigns it to the matching activity field, and for the clickable ones
 * also keeps the view in a private field so its listener can be removed later. unbind is the
 * reverse step and may run only once per binding. It nulls the activity fields and detaches each
 * listener, after which this object holds no views.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ToBeShippedOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null here to detect a second
     * call.
     */
    private ToBeShippedOrderDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity field alone would not be
     * enough because unbind nulls it first.
     */
    private View stModifyView;
    private View stCopyView;
    private View stContactBuyersView;
    private View stViewInformationView;
    private View mStvRefundView;

    @UiThread
    public ToBeShippedOrderDetailsActivity_ViewBinding(ToBeShippedOrderDetailsActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or is not an ImageView; the quoted text names
        // the field in that error message.
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.stName = Utils.findRequiredViewAsType(source, R.id.st_name, "field 'stName'", SuperTextView.class);
        target.stPhone = Utils.findRequiredViewAsType(source, R.id.st_phone, "field 'stPhone'", SuperTextView.class);
        target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
        View stModify;
        // Looks the view up first as a plain View so the same reference can receive the listener,
        // then casts it for the typed SuperTextView field.
        target.stModify = Utils.castView(stModify = Utils.findRequiredView(source, R.id.st_modify, "field 'stModify' and method 'onViewClicked'"), R.id.st_modify, "field 'stModify'", SuperTextView.class);
        stModifyView = stModify;
        // The debouncing listener ignores further clicks until its re-enable step runs on the main
        // thread, so a quick double tap calls onViewClicked once.
        stModify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this handler and pass themselves in, so the
                // activity tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        View stCopy;
        target.stCopy = Utils.castView(stCopy = Utils.findRequiredView(source, R.id.st_copy, "field 'stCopy' and method 'onViewClicked'"), R.id.st_copy, "field 'stCopy'", SuperTextView.class);
        stCopyView = stCopy;
        stCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View stContactBuyers;
        target.stContactBuyers = Utils.castView(stContactBuyers = Utils.findRequiredView(source, R.id.st_contactBuyers, "field 'stContactBuyers' and method 'onViewClicked'"), R.id.st_contactBuyers, "field 'stContactBuyers'", SuperTextView.class);
        stContactBuyersView = stContactBuyers;
        stContactBuyers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View stViewInformation;
        target.stViewInformation = Utils.castView(stViewInformation = Utils.findRequiredView(source, R.id.st_viewInformation, "field 'stViewInformation' and method 'onViewClicked'"), R.id.st_viewInformation, "field 'stViewInformation'", SuperTextView.class);
        stViewInformationView = stViewInformation;
        stViewInformation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.cl_mainLayout, "field 'clMainLayout'", ConstraintLayout.class);
        target.rvOrderItemList = Utils.findRequiredViewAsType(source, R.id.rv_orderItemList, "field 'rvOrderItemList'", RecyclerView.class);
        target.stGoodsTotalAmount = Utils.findRequiredViewAsType(source, R.id.st_goodsTotalAmount, "field 'stGoodsTotalAmount'", SuperTextView.class);
        target.stFreight = Utils.findRequiredViewAsType(source, R.id.st_freight, "field 'stFreight'", SuperTextView.class);
        target.stOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.st_orderTotalAmount, "field 'stOrderTotalAmount'", SuperTextView.class);
        target.stOrderNo = Utils.findRequiredViewAsType(source, R.id.st_orderNo, "field 'stOrderNo'", SuperTextView.class);
        target.stPaymentChannelDesc = Utils.findRequiredViewAsType(source, R.id.st_paymentChannelDesc, "field 'stPaymentChannelDesc'", SuperTextView.class);
        target.stCreateTime = Utils.findRequiredViewAsType(source, R.id.st_createTime, "field 'stCreateTime'", SuperTextView.class);
        target.stPaymentTime = Utils.findRequiredViewAsType(source, R.id.st_paymentTime, "field 'stPaymentTime'", SuperTextView.class);
        View mStvRefund;
        // The field is named mStvRefund but is bound to R.id.st_refund; a layout change must keep
        // that id.
        target.mStvRefund = Utils.castView(mStvRefund = Utils.findRequiredView(source, R.id.st_refund, "field 'mStvRefund' and method 'onViewClicked'"), R.id.st_refund, "field 'mStvRefund'", SuperTextView.class);
        mStvRefundView = mStvRefund;
        // The fifth clickable view, wired like the others and likewise detached in unbind.
        mStvRefund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and clears target before any other work, so a second unbind throws instead of
        // clearing twice.
        ToBeShippedOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer references views of a layout that is
        // going away.
        target.ivLocation = null;
        target.stName = null;
        target.stPhone = null;
        target.stAddress = null;
        target.stModify = null;
        target.stCopy = null;
        target.stContactBuyers = null;
        target.stViewInformation = null;
        target.clMainLayout = null;
        target.rvOrderItemList = null;
        target.stGoodsTotalAmount = null;
        target.stFreight = null;
        target.stOrderTotalAmount = null;
        target.stOrderNo = null;
        target.stPaymentChannelDesc = null;
        target.stCreateTime = null;
        target.stPaymentTime = null;
        target.mStvRefund = null;

        // Each anonymous listener captures the activity, so removing it breaks the path from the
        // view back to the activity; the saved view is then dropped as well.
        stModifyView.setOnClickListener(null);
        stModifyView = null;
        stCopyView.setOnClickListener(null);
        stCopyView = null;
        stContactBuyersView.setOnClickListener(null);
        stContactBuyersView = null;
        stViewInformationView.setOnClickListener(null);
        stViewInformationView = null;
        mStvRefundView.setOnClickListener(null);
        mStvRefundView = null;
    }
}
