/*
 * Looks up RecommedParkFragment's recycler and refresh views by id, checks their types and stores
 * them in its fields. unbind sets those fields back to null.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class RecommedParkFragment_ViewBinding implements Unbinder {
    private RecommedParkFragment target;

    @UiThread
    public RecommedParkFragment_ViewBinding(RecommedParkFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes findRequiredViewAsType throw, naming the field.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommedParkFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
