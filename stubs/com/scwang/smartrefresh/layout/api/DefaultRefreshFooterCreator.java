// Stand-in for the DefaultRefreshFooterCreator of the SmartRefreshLayout 1.x pull-to-refresh library, written from
// the project's callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/** Makes the footer of a SmartRefreshLayout that was given none. */
public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
