/*
 * Binds NewLithographyFragment's grid and refresh layout from the inflated view and clears both on
 * unbind, which may run once.
 */
package com.solbedor.yunzhuang.ui.fragment.find.newest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class NewLithographyFragment_ViewBinding implements Unbinder {
    private NewLithographyFragment target;

    @UiThread
    public NewLithographyFragment_ViewBinding(NewLithographyFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a CustomRecyclerView; the string
        // names the field in that message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewLithographyFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
