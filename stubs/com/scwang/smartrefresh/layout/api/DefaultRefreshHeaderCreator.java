// Stand-in for the DefaultRefreshHeaderCreator of the SmartRefreshLayout 1.x pull-to-refresh library, written from
// the project's callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/** Makes the header of a SmartRefreshLayout that was given none. */
public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
