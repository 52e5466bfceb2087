/*
 * Wires MerchandiseOnSaleFragment's SmartRefreshLayout and CustomRecyclerView from its layout by
 * id at construction. unbind releases them and can run only once.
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

/**
 * Binds the fragment's refresh layout and goods list to views in the inflated layout.
 */
public class MerchandiseOnSaleFragment_ViewBinding implements Unbinder {
    private MerchandiseOnSaleFragment target;

    @UiThread
    public MerchandiseOnSaleFragment_ViewBinding(MerchandiseOnSaleFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, so the
        // fragment's layout must contain both views.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The target field is a CustomRecyclerView, so a plain RecyclerView under this id would
        // fail the type check.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchandiseOnSaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerview = null;
    }
}
