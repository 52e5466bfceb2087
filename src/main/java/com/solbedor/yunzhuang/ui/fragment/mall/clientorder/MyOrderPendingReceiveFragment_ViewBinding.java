/*
 * Fills the pending-receive order fragment's list and refresh-layout fields from its inflated
 * view, and clears them again on unbind. The constructor needs the fragment's layout to be
 * inflated first, and unbind may run only once per binding.
 */
package com.solbedor.yunzhuang.ui.fragment.mall.clientorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MyOrderPendingReceiveFragment_ViewBinding implements Unbinder {
    private MyOrderPendingReceiveFragment target;

    @UiThread
    public MyOrderPendingReceiveFragment_ViewBinding(MyOrderPendingReceiveFragment target, View source) {
        this.target = target;

        // A required lookup throws if the layout has no view with this id or of this type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderPendingReceiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call throw.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
