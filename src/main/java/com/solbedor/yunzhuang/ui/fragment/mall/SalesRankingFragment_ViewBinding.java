/*
 * ButterKnife binder for SalesRankingFragment that resolves refreshLayout and recyclerview by id
 * when built and nulls them in unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

/**
 * Binds the fragment's refresh layout and goods list to views in the inflated layout.
 */
public class SalesRankingFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and the first unbind.
     */
    private SalesRankingFragment target;

    @UiThread
    public SalesRankingFragment_ViewBinding(SalesRankingFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view is not a SmartRefreshLayout, and names the
        // field in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesRankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's references so the destroyed views can be collected.
        target.refreshLayout = null;
        target.recyclerview = null;
    }
}
