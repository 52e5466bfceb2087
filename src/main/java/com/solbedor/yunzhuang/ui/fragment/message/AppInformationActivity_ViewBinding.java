/*
 * Connects AppInformationActivity to its layout. The constructor finds mView, the custom recycler
 * view and the refresh layout by id in the source view and assigns them to the activity; mView is
 * taken as a plain View, and the other two are checked against their types. unbind sets all three
 * fields and the target to null, so calling it twice throws IllegalStateException.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class AppInformationActivity_ViewBinding implements Unbinder {
    private AppInformationActivity target;

    @UiThread
    public AppInformationActivity_ViewBinding(AppInformationActivity target, View source) {
        this.target = target;

        target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
        target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mRecyclerViewNearby = null;
        target.refreshLayout = null;
    }
}
