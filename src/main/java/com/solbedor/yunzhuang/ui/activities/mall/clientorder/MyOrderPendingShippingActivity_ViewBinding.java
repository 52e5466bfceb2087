/*
 * Connects the pending-shipping order screen to its layout. The constructor finds the order list
 * and the pull-to-refresh container in the given root view and fills the activity's @BindView
 * fields with them. unbind clears those fields, and it may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.mall.clientorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class MyOrderPendingShippingActivity_ViewBinding implements Unbinder {
    private MyOrderPendingShippingActivity target;

    @UiThread
    public MyOrderPendingShippingActivity_ViewBinding(MyOrderPendingShippingActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderPendingShippingActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
