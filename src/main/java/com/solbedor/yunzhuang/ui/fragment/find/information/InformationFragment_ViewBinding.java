/*
 * Connects InformationFragment to its inflated view. The constructor looks up the list, the
 * refresh layout and the editor button by id, stores them in the fragment's fields, and routes
 * button taps through a debouncing listener to onViewClicked. unbind undoes this once, nulling the
 * fragment's fields and removing the click listener.
 */
package com.solbedor.yunzhuang.ui.fragment.find.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class InformationFragment_ViewBinding implements Unbinder {
    private InformationFragment target;

    private View ivEditorView;

    @UiThread
    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The lookup throws if the id is absent from the view, with a description naming both the
        // field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_editor, "field 'ivEditor' and method 'onViewClicked'");
        target.ivEditor = Utils.castView(view, R.id.iv_editor, "field 'ivEditor'", ImageView.class);
        ivEditorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationFragment target = this.target;
        // target is nulled on the first call, so any later call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivEditor = null;

        // The button reference is kept separately so its listener can be removed after the
        // fragment's field has been cleared.
        ivEditorView.setOnClickListener(null);
        ivEditorView = null;
    }
}
