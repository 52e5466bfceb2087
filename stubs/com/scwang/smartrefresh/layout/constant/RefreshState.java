// Stand-in for the RefreshState constants of the SmartRefreshLayout 1.x pull-to-refresh library, written from the
// project's callers.
package com.scwang.smartrefresh.layout.constant;

/** The states a SmartRefreshLayout passes through; headers and footers are told of each change. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish;

    /** A state in which the header is in use. */
    public boolean isHeader() {
        return this == PullDownToRefresh || this == PullDownCanceled || this == ReleaseToRefresh
                || this == RefreshReleased || this == Refreshing || this == RefreshFinish;
    }

    /** A state in which the footer is in use. */
    public boolean isFooter() {
        return this == PullUpToLoad || this == PullUpCanceled || this == ReleaseToLoad
                || this == LoadReleased || this == Loading || this == LoadFinish;
    }

    /** Refreshing or loading is under way. */
    public boolean isOpening() {
        return this == Refreshing || this == Loading;
    }

    /** The finger is still pulling. */
    public boolean isDragging() {
        return this == PullDownToRefresh || this == PullUpToLoad || this == ReleaseToRefresh
                || this == ReleaseToLoad;
    }

    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish;
    }
}
