/*
 * Finds the layout's mRecyclerView by id, checks that it is a RecyclerView and stores it in
 * RdLatestOriginalityFragment. unbind clears that field and the target.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class RdLatestOriginalityFragment_ViewBinding implements Unbinder {
    private RdLatestOriginalityFragment target;

    @UiThread
    public RdLatestOriginalityFragment_ViewBinding(RdLatestOriginalityFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RdLatestOriginalityFragment target = this.target;
        // A second unbind throws, since the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
