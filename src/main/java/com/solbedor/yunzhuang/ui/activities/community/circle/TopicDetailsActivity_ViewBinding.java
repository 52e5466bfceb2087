/*
 * Binds TopicDetailsActivity's recyclerView, refreshLayout and ivEditor fields from the layout,
 * and routes a debounced tap on ivEditor to the activity's onViewClicked(). unbind clears those
 * fields and detaches the listener; it may run once, since target is nulled and a repeat call
 * throws.
 */
package com.solbedor.yunzhuang.ui.activities.community.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

public class TopicDetailsActivity_ViewBinding implements Unbinder
{
    private TopicDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View ivEditorView;

    @UiThread
    public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source)
    {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_editor, "field 'ivEditor' and method 'onViewClicked'");
        target.ivEditor = Utils.castView(view, R.id.iv_editor, "field 'ivEditor'", ImageView.class);
        ivEditorView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // Calls the no-argument handler, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TopicDetailsActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivEditor = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        ivEditorView.setOnClickListener(null);
        ivEditorView = null;
    }
}
