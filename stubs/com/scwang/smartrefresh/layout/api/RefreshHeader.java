// Stand-in for the RefreshHeader of the SmartRefreshLayout 1.x pull-to-refresh library, written from the project's
// callers.
package com.scwang.smartrefresh.layout.api;

/** The view shown above the content while it is pulled down and while refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
