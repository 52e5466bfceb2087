/*
 * Fills ShopOrderExamineFragment's two @BindView fields from the inflated layout and clears them
 * in unbind. It is created by ButterKnife.bind in the fragment, which keeps it as its unbinder.
 */
package com.solbedor.yunzhuang.ui.fragment.mymineshop.shopordermag.shopallordfrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class ShopOrderExamineFragment_ViewBinding implements Unbinder {
    private ShopOrderExamineFragment target;

    @UiThread
    public ShopOrderExamineFragment_ViewBinding(ShopOrderExamineFragment target, View source) {
        this.target = target;

        // Required lookups: a missing id or a view of another type fails during bind, not later as
        // a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOrderExamineFragment target = this.target;
        // Calling unbind again throws, because target was set to null the first time, just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
