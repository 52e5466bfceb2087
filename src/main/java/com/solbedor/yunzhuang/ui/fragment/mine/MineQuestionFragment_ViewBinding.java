/*
 * Fills MineQuestionFragment's recyclerview and refreshLayout fields from views under a root view,
 * and clears them on unbind.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class MineQuestionFragment_ViewBinding implements Unbinder {
    private MineQuestionFragment target;

    /**
     * A lookup throws, naming the field, when the id is missing or the view is not of the
     * requested type, so both ids must be in the layout.
     */
    @UiThread
    public MineQuestionFragment_ViewBinding(MineQuestionFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineQuestionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is nulled first, calling unbind twice throws instead of clearing twice.
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
