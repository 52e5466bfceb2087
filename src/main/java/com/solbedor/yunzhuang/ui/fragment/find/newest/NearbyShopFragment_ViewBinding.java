package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

/**
 * Binding that fills and clears the two view fields of NearbyShopFragment.
 */
public class NearbyShopFragment_ViewBinding implements Unbinder {
    private NearbyShopFragment target;

    @UiThread
    public NearbyShopFragment_ViewBinding(NearbyShopFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view has another type.
        // The layout's list is the CustomRecyclerView its other screens bind; this page takes the list inside it.
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", CustomRecyclerView.class).recyclerView;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NearbyShopFragment target = this.target;
        // Unbinding twice throws, so onDestroyView must pair with exactly one bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShop = null;
        target.refreshLayout = null;
    }
}
