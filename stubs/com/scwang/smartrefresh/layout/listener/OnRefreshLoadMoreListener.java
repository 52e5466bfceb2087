// Stand-in for the OnRefreshLoadMoreListener of the SmartRefreshLayout 1.x pull-to-refresh library, written from the
// project's callers.
package com.scwang.smartrefresh.layout.listener;

/** Both listeners in one. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
