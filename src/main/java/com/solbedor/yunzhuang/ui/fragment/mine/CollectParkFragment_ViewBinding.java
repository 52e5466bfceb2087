/*
 * Fills CollectParkFragment's recyclerview and refreshLayout fields with views found under a root
 * view, and sets them back to null on unbind.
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

public class CollectParkFragment_ViewBinding implements Unbinder {

    private CollectParkFragment target;

    /**
     * Each lookup throws, naming the field, if the id is missing from the layout or the view there
     * has a different type, so the inflated layout must contain both ids.
     */
    @UiThread
    public CollectParkFragment_ViewBinding(CollectParkFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'",
                CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectParkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes a second unbind throw instead of running
        // twice.
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
