/*
 * Fills MineDynamicsFragment's recyclerView and refreshLayout fields from a root view and sets
 * them back to null on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class MineDynamicsFragment_ViewBinding implements Unbinder {
    private MineDynamicsFragment target;

    /**
     * Each lookup throws with the field name if its id is absent or the view has another type, so
     * the layout must declare recyclerView and refreshLayout.
     */
    @UiThread
    public MineDynamicsFragment_ViewBinding(MineDynamicsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineDynamicsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
