/*
 * Binds ParkDetailsActivity's annotated views and routes clicks on iv_right to its no-argument
 * onViewClicked. Only ivRight keeps a private reference, because it is the only view with a
 * listener to detach. unbind nulls the eleven bound fields and clears that listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.solbedor.yunzhuang.ui.activities.parking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

public class ParkDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
     */
    private ParkDetailsActivity target;

    private View viewIvRight;

    @UiThread
    public ParkDetailsActivity_ViewBinding(final ParkDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.stTitle = Utils.findRequiredViewAsType(source, R.id.st_title, "field 'stTitle'", SuperTextView.class);
        target.stDistance = Utils.findRequiredViewAsType(source, R.id.st_distance, "field 'stDistance'", SuperTextView.class);
        target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
        // iv_right is found untyped so one reference serves the field, the listener and the later
        // detach.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not forwarded because the target handler takes no arguments.
                target.onViewClicked();
            }
        });
        target.clLayoutI = Utils.findRequiredViewAsType(source, R.id.cl_layoutI, "field 'clLayoutI'", ConstraintLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.stIsPublic = Utils.findRequiredViewAsType(source, R.id.st_isPublic, "field 'stIsPublic'", SuperTextView.class);
        target.stFreeTime = Utils.findRequiredViewAsType(source, R.id.st_freeTime, "field 'stFreeTime'", SuperTextView.class);
        target.stHighPrice = Utils.findRequiredViewAsType(source, R.id.st_highPrice, "field 'stHighPrice'", SuperTextView.class);
        target.stParkingInformation = Utils.findRequiredViewAsType(source, R.id.st_parkingInformation, "field 'stParkingInformation'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkDetailsActivity target = this.target;
        // Nulling target first makes a second unbind fail fast here rather than on the null
        // viewIvRight.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.stTitle = null;
        target.stDistance = null;
        target.stAddress = null;
        target.ivRight = null;
        target.clLayoutI = null;
        target.line = null;
        target.stIsPublic = null;
        target.stFreeTime = null;
        target.stHighPrice = null;
        target.stParkingInformation = null;

        // Detaching the listener releases the captured activity reference held by the anonymous
        // listener.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}
