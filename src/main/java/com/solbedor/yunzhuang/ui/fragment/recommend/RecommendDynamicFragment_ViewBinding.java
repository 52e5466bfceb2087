/*
 * Binds the eight views RecommendDynamicFragment declares with @BindView. The constructor finds
 * each by id under source and assigns it to the fragment's field, and unbind nulls the same eight
 * fields. One binder serves one fragment view: it is built when the view is bound and must be
 * unbound once, which the fragment does in onDestroyView through the Unbinder it keeps.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * RecommendDynamicFragment_ViewBinding
 */
public class RecommendDynamicFragment_ViewBinding implements Unbinder {

    private RecommendDynamicFragment target;

    @UiThread
    public RecommendDynamicFragment_ViewBinding(RecommendDynamicFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the named
        // class; the quoted text names the field in that error.
        target.clShareLayout = Utils.findRequiredViewAsType(source, R.id.cl_shareLayout, "field 'clShareLayout'", ConstraintLayout.class);
        target.ivShareTop = Utils.findRequiredViewAsType(source, R.id.iv_shareTop, "field 'ivShareTop'", ImageView.class);
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopic'", RecyclerView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerViewMeiSoon = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMeiSoon, "field 'mRecyclerViewMeiSoon'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendDynamicFragment target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding on to views of a destroyed layout.
        target.clShareLayout = null;
        target.ivShareTop = null;
        target.rvTopic = null;
        target.collapsingToolbar = null;
        target.magicIndicator = null;
        target.appbar = null;
        target.refreshLayout = null;
        target.mRecyclerViewMeiSoon = null;
    }
}
