/*
 * Shows and hides shimmer placeholder screens through the Skeleton library while real content
 * loads. Each show method binds a target, picks the placeholder layout and returns the
 * SkeletonScreen. The caller must keep that screen and later pass it to hideSkeleton to bring the
 * real content back.
 */
package com.solbedor.yunzhuang.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.solbedor.yunzhuang.R;

public class SkeletonUtils {

    /**
     * Always draws ten placeholder rows, and frozen(false) leaves the list able to scroll while
     * they show.
     */
    public static SkeletonScreen showSkeletonForQuickAdapter(RecyclerView recyclerView, BaseQuickAdapter adapter, int layoutResId) {
        return Skeleton.bind(recyclerView)
                .adapter(adapter)
                .frozen(false)
                .shimmer(true)
                .count(10)
                .load(layoutResId)
                .show();
    }

    /**
     * Same as the quick-adapter variant, except the caller chooses how many placeholder rows are
     * drawn.
     */
    public static SkeletonScreen showSkeletonForRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, int layoutResId, int shimmerCount) {
        return Skeleton.bind(recyclerView)
                .adapter(adapter)
                .frozen(false)
                .shimmer(true)
                .count(shimmerCount)
                .load(layoutResId)
                .show();
    }

    /**
     * Covers a single view rather than a list, with no shimmer, a fixed skeleton color and the
     * given layout drawn over the view.
     */
    public static SkeletonScreen showSkeletonForView(View view, int layoutResId) {
        return Skeleton.bind(view)
                .load(layoutResId)
                .duration(500)
                .color(R.color.colorSkeleton)
                .angle(0)
                .shimmer(false)
                .show();
    }

    public static void hideSkeleton(SkeletonScreen skeletonScreen) {
        skeletonScreen.hide();
    }
}
