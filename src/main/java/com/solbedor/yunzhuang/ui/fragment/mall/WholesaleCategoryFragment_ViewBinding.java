/*
 * ButterKnife binder that sets WholesaleCategoryFragment.recyclerView from the layout when
 * constructed and clears it in unbind, which may run only once.
 */
package com.solbedor.yunzhuang.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

/**
 * Binds the fragment's category grid to the view in the inflated layout.
 */
public class WholesaleCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which fragment to clear.
     */
    private WholesaleCategoryFragment target;

    @UiThread
    public WholesaleCategoryFragment_ViewBinding(WholesaleCategoryFragment target, View source) {
        this.target = target;

        // Throws if R.id.recyclerView is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholesaleCategoryFragment target = this.target;
        // A repeat unbind reaches this check with target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
