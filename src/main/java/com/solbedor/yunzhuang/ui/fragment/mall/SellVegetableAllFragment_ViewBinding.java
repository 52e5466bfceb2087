/*
 * Constructing this ButterKnife binder pulls refreshLayout and recyclerView out of the given root
 * view into SellVegetableAllFragment. unbind undoes that and throws if called a second time.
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

/**
 * Binds the fragment's refresh layout and list to views in the inflated layout.
 */
public class SellVegetableAllFragment_ViewBinding implements Unbinder {
    private SellVegetableAllFragment target;

    @UiThread
    public SellVegetableAllFragment_ViewBinding(SellVegetableAllFragment target, View source) {
        this.target = target;

        // These lookups are required: a missing id or a wrong view class throws at bind time
        // instead of leaving the field null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellVegetableAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes any further unbind fail at the check above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
