/*
 * Binds NearbySellerFragment's list and refresh layout from the inflated view and clears both on
 * unbind, which may run once.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class NearbySellerFragment_ViewBinding implements Unbinder {
    private NearbySellerFragment target;

    @UiThread
    public NearbySellerFragment_ViewBinding(NearbySellerFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view has another type; the string
        // names the field in that message.
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NearbySellerFragment target = this.target;
        // A second unbind throws instead of clearing silently, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShop = null;
        target.refreshLayout = null;
    }
}
