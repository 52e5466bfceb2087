// Stand-in for the OnRefreshListener of the SmartRefreshLayout 1.x pull-to-refresh library, written from the
// project's callers.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The header was released past its height (or autoRefresh ran): reload, then call finishRefresh. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
