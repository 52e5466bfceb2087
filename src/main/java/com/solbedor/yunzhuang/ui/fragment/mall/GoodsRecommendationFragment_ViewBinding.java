/*
 * Fills and clears the two view fields of GoodsRecommendationFragment. The constructor looks up
 * the RecyclerView and SmartRefreshLayout by id in the given root view and assigns them. unbind
 * sets both back to null and drops its reference to the fragment.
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

public class GoodsRecommendationFragment_ViewBinding implements Unbinder {
    private GoodsRecommendationFragment target;

    @UiThread
    public GoodsRecommendationFragment_ViewBinding(GoodsRecommendationFragment target, View source) {
        this.target = target;

        // A view missing from the layout, or of another type, makes the lookup throw, naming the
        // field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsRecommendationFragment target = this.target;
        // A second unbind throws, so each binding is cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
