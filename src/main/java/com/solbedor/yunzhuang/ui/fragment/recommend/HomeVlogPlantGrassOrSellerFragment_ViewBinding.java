/*
 * Connects HomeVlogPlantGrassOrSellerFragment to its layout. The constructor finds the recycler
 * and refresh views by id, checks their types and stores them in the fragment's fields, and unbind
 * sets those fields back to null. A second unbind throws, because the first one clears the target
 * reference.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class HomeVlogPlantGrassOrSellerFragment_ViewBinding implements Unbinder {
    private HomeVlogPlantGrassOrSellerFragment target;

    @UiThread
    public HomeVlogPlantGrassOrSellerFragment_ViewBinding(HomeVlogPlantGrassOrSellerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'recyclerview'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeVlogPlantGrassOrSellerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
