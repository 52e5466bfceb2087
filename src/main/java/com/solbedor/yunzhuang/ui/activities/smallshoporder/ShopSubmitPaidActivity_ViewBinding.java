/*
 * Connects ShopSubmitPaidActivity's annotated fields and its onViewClicked handler to the views
 * under a given root. The constructor looks up each view by id, which fails through
 * Utils.findRequired* if an id is absent or of the wrong type, and assigns it to the activity
 * field. For the confirm button and the three checkboxes, it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this by
 * clearing the target fields and the four click listeners, and it may be called only once.
 */
package com.solbedor.yunzhuang.ui.activities.smallshoporder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ShopSubmitPaidActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses it to detect a second call.
     */
    private ShopSubmitPaidActivity target;

    @UiThread
    public ShopSubmitPaidActivity_ViewBinding(ShopSubmitPaidActivity target, View source) {
        this.target = target;

        // Reused for the four clickable views, so each one can be cast to its field type and also
        // kept for unbind.
        View view;
        target.mStvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.mStvOrderTotalAmount, "field 'mStvOrderTotalAmount'", SuperTextView.class);
        target.stZfb = Utils.findRequiredViewAsType(source, R.id.st_zfb, "field 'stZfb'", LinearLayout.class);
        target.stWx = Utils.findRequiredViewAsType(source, R.id.st_wx, "field 'stWx'", LinearLayout.class);
        target.stBankCard = Utils.findRequiredViewAsType(source, R.id.st_bankCard, "field 'stBankCard'", LinearLayout.class);
        target.rvUploadImg = Utils.findRequiredViewAsType(source, R.id.rv_uploadImg, "field 'rvUploadImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.st_sure, "field 'stSure' and method 'onViewClicked'");
        target.stSure = Utils.castView(view, R.id.st_sure, "field 'stSure'", SuperTextView.class);
        viewStSure = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCheckBoxZfb, "field 'mCheckBoxZfb' and method 'onViewClicked'");
        target.mCheckBoxZfb = Utils.castView(view, R.id.mCheckBoxZfb, "field 'mCheckBoxZfb'", CheckBox.class);
        viewCheckBoxZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCheckBoxWx, "field 'mCheckBoxWx' and method 'onViewClicked'");
        target.mCheckBoxWx = Utils.castView(view, R.id.mCheckBoxWx, "field 'mCheckBoxWx'", CheckBox.class);
        viewCheckBoxWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCheckBoxYh, "field 'mCheckBoxYh' and method 'onViewClicked'");
        target.mCheckBoxYh = Utils.castView(view, R.id.mCheckBoxYh, "field 'mCheckBoxYh'", CheckBox.class);
        viewCheckBoxYh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopSubmitPaidActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvOrderTotalAmount = null;
        target.stZfb = null;
        target.stWx = null;
        target.stBankCard = null;
        target.rvUploadImg = null;
        target.stSure = null;
        target.mCheckBoxZfb = null;
        target.mCheckBoxWx = null;
        target.mCheckBoxYh = null;

        // Listeners are removed through the kept view references, because the target fields were
        // cleared just above.
        viewStSure.setOnClickListener(null);
        viewStSure = null;
        viewCheckBoxZfb.setOnClickListener(null);
        viewCheckBoxZfb = null;
        viewCheckBoxWx.setOnClickListener(null);
        viewCheckBoxWx = null;
        viewCheckBoxYh.setOnClickListener(null);
        viewCheckBoxYh = null;
    }

    /**
     * Held only so that unbind can detach the listeners set in the constructor.
     */
    private View viewStSure;
    private View viewCheckBoxZfb;
    private View viewCheckBoxWx;
    private View viewCheckBoxYh;
}
