// Stand-in for the OnLoadMoreListener of the SmartRefreshLayout 1.x pull-to-refresh library, written from the
// project's callers.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** The list reached its end (or the footer was pulled): load the next page, then call finishLoadMore. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
