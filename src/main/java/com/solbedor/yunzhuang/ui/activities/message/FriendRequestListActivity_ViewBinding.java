/*
 * Sets the activity's recyclerview and refreshLayout fields from views found under the given
 * source view, and sets them back to null on unbind so the activity drops its view references.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class FriendRequestListActivity_ViewBinding implements Unbinder {
    private FriendRequestListActivity target;

    @UiThread
    public FriendRequestListActivity_ViewBinding(FriendRequestListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without these ids fails while binding.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendRequestListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
