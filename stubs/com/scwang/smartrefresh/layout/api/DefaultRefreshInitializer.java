// Stand-in for the DefaultRefreshInitializer of the SmartRefreshLayout 1.x pull-to-refresh library, written from the
// project's callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/** Set once (SmartRefreshLayout.setDefaultRefreshInitializer); run by every SmartRefreshLayout as it is created. */
public interface DefaultRefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
