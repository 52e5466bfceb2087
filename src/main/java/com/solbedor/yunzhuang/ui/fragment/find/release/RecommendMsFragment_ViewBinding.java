/*
 * Binds RecommendMsFragment's list and refresh layout fields to views found by id in the given
 * view, and clears them again on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.find.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class RecommendMsFragment_ViewBinding implements Unbinder {
    private RecommendMsFragment target;

    @UiThread
    public RecommendMsFragment_ViewBinding(RecommendMsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.mRecyclerViewMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'mRecyclerViewMeiSoon'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendMsFragment target = this.target;
        // Unbinding works once; a second call on the same binding throws because target has
        // already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewMeiSoon = null;
        target.refreshLayout = null;
    }
}
