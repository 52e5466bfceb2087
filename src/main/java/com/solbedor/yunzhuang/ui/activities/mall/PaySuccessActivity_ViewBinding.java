/*
 * Wires PaySuccessActivity's four views and two buttons to a given root view, and undoes that on
 * unbind. The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. Both buttons go through debouncing listeners to the same onViewClicked, which tells them
 * apart by id. unbind may run only once: it clears the target's fields and the listeners, and a
 * second call throws.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

/**
 * Binds the payment result views and routes the two buttons to onViewClicked.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * These two are kept so unbind can remove the listeners it set.
     */
    private View viewOrderView;
    private View backHomeView;

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_payStatus, "field 'ivPayStatus'", ImageView.class);
        target.stPayStatus = Utils.findRequiredViewAsType(source, R.id.st_payStatus, "field 'stPayStatus'", SuperTextView.class);
        target.stPayAmount = Utils.findRequiredViewAsType(source, R.id.st_payAmount, "field 'stPayAmount'", SuperTextView.class);
        target.stPayHint = Utils.findRequiredViewAsType(source, R.id.st_payHint, "field 'stPayHint'", SuperTextView.class);
        View view = Utils.findRequiredView(source, R.id.st_viewOrder, "method 'onViewClicked'");
        viewOrderView = view;
        // DebouncingOnClickListener ignores a click that follows the previous one too closely, so
        // a quick double tap does not open the order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_backHome, "method 'onViewClicked'");
        backHomeView = view;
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
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail fast.
        this.target = null;

        target.ivPayStatus = null;
        target.stPayStatus = null;
        target.stPayAmount = null;
        target.stPayHint = null;

        // Removing the listeners drops their reference to the activity.
        viewOrderView.setOnClickListener(null);
        viewOrderView = null;
        backHomeView.setOnClickListener(null);
        backHomeView = null;
    }
}
