/*
 * Butter Knife binder that fills SearchMallGoodsActivity's tabLayout and viewpager fields from the
 * root view and nulls them in unbind.
 */
package com.solbedor.yunzhuang.ui.activities.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

public class SearchMallGoodsActivity_ViewBinding implements Unbinder {
    private SearchMallGoodsActivity target;

    @UiThread
    public SearchMallGoodsActivity_ViewBinding(SearchMallGoodsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the found view is not a SlidingTabLayout, quoting the
        // field name in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMallGoodsActivity target = this.target;
        // Calling unbind twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }
}
