/*
 * Binds the two views RecommendVlogFragment uses: the constructor finds the tab strip and pager by
 * id under source and stores them in the fragment's fields, throwing if either is absent or of
 * another type, and unbind clears them.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solbedor.yunzhuang.R;

/**
 * RecommendVlogFragment_ViewBinding
 */
public class RecommendVlogFragment_ViewBinding implements Unbinder {

    private RecommendVlogFragment target;

    @UiThread
    public RecommendVlogFragment_ViewBinding(RecommendVlogFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendVlogFragment target = this.target;
        // A second call throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }
}
