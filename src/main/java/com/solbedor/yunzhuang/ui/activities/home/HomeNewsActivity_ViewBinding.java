/*
 * Connects the back icon and the blackFold icon in the activity's layout to the activity's
 * onViewClicked(View) through debounced click listeners, and keeps both views so unbind can detach
 * them. It is built once with the root view that holds both ids, and unbind may run only once.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.yunzhuang.R;

public class HomeNewsActivity_ViewBinding implements Unbinder {
    private HomeNewsActivity target;

    private View backView;
    private View blackFoldView;

    @UiThread
    public HomeNewsActivity_ViewBinding(final HomeNewsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click from any
        // debounced view is still being posted, so fast double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_blackFold, "method 'onViewClicked'");
        blackFoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks an already unbound binding, so a second unbind fails here instead of
        // touching views set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        blackFoldView.setOnClickListener(null);
        blackFoldView = null;
    }
}
