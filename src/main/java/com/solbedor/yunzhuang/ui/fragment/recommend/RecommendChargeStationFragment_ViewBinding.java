/*
 * Binds the two views RecommendChargeStationFragment uses, a RecyclerView and a
 * SmartRefreshLayout. The constructor finds each by id under source and stores it in the
 * fragment's field, and unbind later clears both fields, so the fragment only touches them between
 * the two calls.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

/**
 * RecommendChargeStationFragment_ViewBinding
 */
public class RecommendChargeStationFragment_ViewBinding implements Unbinder {

    private RecommendChargeStationFragment target;

    @UiThread
    public RecommendChargeStationFragment_ViewBinding(RecommendChargeStationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendChargeStationFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
