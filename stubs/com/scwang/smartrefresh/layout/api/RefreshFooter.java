// Stand-in for the RefreshFooter of the SmartRefreshLayout 1.x pull-to-refresh library, written from the project's
// callers.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while it is pulled up and while loading more. */
public interface RefreshFooter extends RefreshInternal {

    /** Shows (or stops showing) that there is nothing more to load; false when the footer cannot show it. */
    boolean setNoMoreData(boolean noMoreData);
}
