/*
 * Connects SeeMoreFriendActivity's list and refresh-layout fields to views found under a given
 * root view, and clears them on unbind. The constructor must run before either field is used, and
 * unbind may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class SeeMoreFriendActivity_ViewBinding implements Unbinder {
    private SeeMoreFriendActivity target;
    @UiThread
    public SeeMoreFriendActivity_ViewBinding(SeeMoreFriendActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeMoreFriendActivity target = this.target;
        // Unbinding twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
