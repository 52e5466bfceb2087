/*
 * Connects a PaymentSecurityDepositActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it, stores it in the activity's fields, and wires five of those views
 * to the activity's single onViewClicked(View) handler through debounced click listeners. The
 * binding holds the activity and the clickable views until unbind() runs. unbind() clears the
 * activity fields and detaches the listeners, so the views stop referencing the activity. unbind()
 * may run only once; a second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.view.RoundedImageView;
import com.solbedor.yunzhuang.R;

public class PaymentSecurityDepositActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); that null is how a repeated unbind() call is detected.
     */
    private PaymentSecurityDepositActivity target;

    /**
     * These five clickable views are kept apart from the activity's fields so unbind() can still
     * remove their listeners after those fields are nulled.
     */
    private View rivBondFrontView;
    private View ivCloseView;
    private View stSureView;
    private View ctvAliView;
    private View ctvWxView;

    @UiThread
    public PaymentSecurityDepositActivity_ViewBinding(final PaymentSecurityDepositActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout mismatch fails at bind time rather than as a later null or cast
        // error.
        target.stZfb = Utils.findRequiredViewAsType(source, R.id.st_zfb, "field 'stZfb'", SuperTextView.class);
        target.stWx = Utils.findRequiredViewAsType(source, R.id.st_wx, "field 'stWx'", SuperTextView.class);
        target.stBankCard = Utils.findRequiredViewAsType(source, R.id.st_bankCard, "field 'stBankCard'", SuperTextView.class);
        // A clickable view is first found as a plain View and then cast, so the same reference can
        // be kept for listener removal; the description names both the field and the method so a
        // failure message identifies both.
        view = Utils.findRequiredView(source, R.id.riv_bondFront, "field 'rivBondFront' and method 'onViewClicked'");
        target.rivBondFront = Utils.castView(view, R.id.riv_bondFront, "field 'rivBondFront'", RoundedImageView.class);
        rivBondFrontView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same handler and pass the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view is only looked up; it gets no listener and so needs no clean-up beyond
        // nulling the field.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
        target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
        stSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_ali, "field 'ctv_ali' and method 'onViewClicked'");
        target.ctv_ali = Utils.castView(view, R.id.ctv_ali, "field 'ctv_ali'", CheckedTextView.class);
        ctvAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_wx, "field 'ctv_wx' and method 'onViewClicked'");
        target.ctv_wx = Utils.castView(view, R.id.ctv_wx, "field 'ctv_wx'", CheckedTextView.class);
        ctvWxView = view;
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
        PaymentSecurityDepositActivity target = this.target;
        // A second unbind() finds target already null and throws instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so once this method returns the binding no longer holds the activity.
        this.target = null;

        target.stZfb = null;
        target.stWx = null;
        target.stBankCard = null;
        target.rivBondFront = null;
        target.ivClose = null;
        target.nestedScrollView = null;
        target.stSure = null;
        target.ctv_ali = null;
        target.ctv_wx = null;

        // Each anonymous listener captures target; removing it keeps the views from holding the
        // activity after unbind().
        rivBondFrontView.setOnClickListener(null);
        rivBondFrontView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        stSureView.setOnClickListener(null);
        stSureView = null;
        ctvAliView.setOnClickListener(null);
        ctvAliView = null;
        ctvWxView.setOnClickListener(null);
        ctvWxView = null;
    }
}
