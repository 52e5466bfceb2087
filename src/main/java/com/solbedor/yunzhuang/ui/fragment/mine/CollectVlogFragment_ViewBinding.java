/*
 * Fills CollectVlogFragment's rvWaterfall and refreshLayout fields with views looked up under a
 * root view, and clears them on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class CollectVlogFragment_ViewBinding implements Unbinder {
    private CollectVlogFragment target;

    /**
     * A missing id or a view of the wrong type makes the lookup throw with the field name, so the
     * layout must contain rv_waterfall and refreshLayout.
     */
    @UiThread
    public CollectVlogFragment_ViewBinding(CollectVlogFragment target, View source) {
        this.target = target;

        target.rvWaterfall = Utils.findRequiredViewAsType(source, R.id.rv_waterfall, "field 'rvWaterfall'",
                CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectVlogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is set to null first, so a repeated unbind throws instead of clearing again.
        this.target = null;

        target.rvWaterfall = null;
        target.refreshLayout = null;
    }
}
