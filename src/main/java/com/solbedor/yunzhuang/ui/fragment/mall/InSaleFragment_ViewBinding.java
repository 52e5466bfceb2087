/*
 * Fills and clears the two view fields of InSaleFragment. The constructor finds the view with id
 * mRecyclerViewMeiSoon as a CustomRecyclerView, and the refresh layout, in the given root view.
 * unbind nulls both and drops the fragment reference.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class InSaleFragment_ViewBinding implements Unbinder {
    private InSaleFragment target;

    @UiThread
    public InSaleFragment_ViewBinding(InSaleFragment target, View source) {
        this.target = target;

        // The field name recyclerView differs from the layout id; a missing view or one of the
        // wrong type makes this throw.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'recyclerView'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InSaleFragment target = this.target;
        // A second unbind throws, so each binding is cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
