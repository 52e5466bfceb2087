/*
 * Connects SwitchCityActivity's fields to views found under the given root, and sends clicks on
 * the delete icon to onViewClicked. unbind undoes this. A missing view or a view of the wrong type
 * makes the lookup fail with a message naming the field.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.solbedor.yunzhuang.R;

public class SwitchCityActivity_ViewBinding implements Unbinder {

    private SwitchCityActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View clickedView;

    @UiThread
    public SwitchCityActivity_ViewBinding(SwitchCityActivity target, View sources) {

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(sources, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(sources, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(sources, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);

        View viewInject;

        viewInject = Utils.findRequiredView(sources, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(viewInject, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        clickedView = viewInject;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        SwitchCityActivity bindingTarget = target;

        // target is set to null on the first unbind, so a second call throws.
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        bindingTarget.etSearch = null;
        bindingTarget.recyclerView = null;
        bindingTarget.mIndexBar = null;
        bindingTarget.ivDelete = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
