/*
 * Connects DistributionRevenueActivity's annotated fields and click handler to views in its
 * layout. The constructor finds each required view by id, casts it and assigns it to the
 * activity's package-private field. It also attaches a debouncing listener to the month label that
 * forwards taps to onViewClicked. unbind nulls the same fields and removes the listener, and the
 * required lookups throw if an id is missing or has the wrong view type.
 */
package com.solbedor.yunzhuang.ui.activities.fxrevenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class DistributionRevenueActivity_ViewBinding implements Unbinder {
    private DistributionRevenueActivity target;

    /**
     * The month label view is kept so unbind can detach its listener after the activity's field
     * has been cleared.
     */
    private View openView;

    @UiThread
    public DistributionRevenueActivity_ViewBinding(final DistributionRevenueActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mStvOpen, "field 'mStvOpen' and method 'onViewClicked'");
        target.mStvOpen = Utils.castView(view, R.id.mStvOpen, "field 'mStvOpen'", SuperTextView.class);
        openView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLinBaseHead = Utils.findRequiredViewAsType(source, R.id.mLinBaseHead, "field 'mLinBaseHead'", LinearLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
        target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mStvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.mStvTotalRevenue, "field 'mStvTotalRevenue'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributionRevenueActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStvOpen = null;
        target.mLinBaseHead = null;
        target.mView = null;
        target.mRecyclerViewNearby = null;
        target.refreshLayout = null;
        target.mStvTotalRevenue = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        openView.setOnClickListener(null);
        openView = null;
    }
}
