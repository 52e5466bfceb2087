// Stand-in for the RefreshLayout of the SmartRefreshLayout 1.x pull-to-refresh library, written from the project's
// callers.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** A pull-to-refresh and load-more layout, as its listeners and initializers see it. */
public interface RefreshLayout {

    /** Header height in dp. */
    RefreshLayout setHeaderHeight(float heightDp);

    /** Footer height in dp. */
    RefreshLayout setFooterHeight(float heightDp);

    /** Milliseconds of the animation that opens or closes the header and footer. */
    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setReboundInterpolator(@NonNull Interpolator interpolator);

    /** Whether the content ignores touches while refreshing. */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** Whether the content ignores touches while loading more. */
    RefreshLayout setDisableContentWhenLoading(boolean disable);

    /** Colour resources: the first for the header and footer background, the second for their text. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setPrimaryColors(@ColorInt int... primaryColors);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the list starts loading more by itself (default true). */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

    @Nullable
    RefreshHeader getRefreshHeader();

    @Nullable
    RefreshFooter getRefreshFooter();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Setting one also enables loading more, unless setEnableLoadMore was called. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends refreshing, keeping the header open at least 300 ms in all. */
    RefreshLayout finishRefresh();

    /** Ends refreshing after this many milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh(int delayed, boolean success);

    /** Ends loading more, keeping the footer open at least 300 ms in all. */
    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    /** Ends loading more and marks that there is nothing more: the footer says so and loads no more. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout resetNoMoreData();

    /** Opens the header and refreshes as if pulled; false when it cannot now. */
    boolean autoRefresh();

    /** Opens the footer and loads more as if pulled; false when it cannot now. */
    boolean autoLoadMore();

    @NonNull
    RefreshState getState();

    boolean isRefreshing();

    boolean isLoading();

    @NonNull
    ViewGroup getLayout();
}
