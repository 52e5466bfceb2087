/*
 * Links MessagePraiseListActivity's list and refresh-layout fields to views found by id under a
 * source view, and nulls them on unbind.
 */
package com.solbedor.yunzhuang.ui.activities.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MessagePraiseListActivity_ViewBinding implements Unbinder {
    private MessagePraiseListActivity target;

    @UiThread
    public MessagePraiseListActivity_ViewBinding(MessagePraiseListActivity target, View source) {
        this.target = target;

        // Both lookups are required; a missing id or the wrong view class fails binding with an
        // exception naming the field.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagePraiseListActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
