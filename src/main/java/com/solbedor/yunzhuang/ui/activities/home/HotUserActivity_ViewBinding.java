/*
 * Binds five views of the activity's layout into its fields and sends clicks on the delete icon to
 * the no-argument onViewClicked. unbind nulls every field and the click listener, and throws if
 * called a second time.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class HotUserActivity_ViewBinding implements Unbinder {
    private HotUserActivity target;

    private View deleteView;

    @UiThread
    public HotUserActivity_ViewBinding(final HotUserActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Bound as a plain View, so no type check is made for this id.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
        // The delete icon is looked up once and used both as the ivDelete field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        // castView throws if the view found for iv_delete is not an ImageView.
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its fields after this binding's
        // own reference is nulled.
        HotUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.view = null;
        target.recyclerView = null;
        target.ivDelete = null;
        target.refreshLayout = null;

        // Removing the listener drops the view's link back to the activity through the anonymous
        // click handler.
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
