// Stand-in for the RefreshInternal of the SmartRefreshLayout 1.x pull-to-refresh library, written from the project's
// callers and for the project's own headers and footers.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * What a SmartRefreshLayout asks of its header or footer. Heights are in pixels; the layout tells of every state
 * change through onStateChanged.
 */
public interface RefreshInternal extends OnStateChangedListener {

    /** The view the layout adds as its header or footer. */
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    /** colors[0] is the background (primary) colour, colors[1], when given, the text and icon (accent) colour. */
    void setPrimaryColors(@ColorInt int... colors);

    /** Called once the layout holds this header or footer, with the height it gives it. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * The content moved: offset is how far the header (or footer) is pulled out, percent that over its height.
     * isDragging tells a finger pull from an animation.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The finger let go past the height: refreshing (loading) is about to start. */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing (loading) has started: the time to start a spinning animation. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Refreshing (loading) is over; returns how many milliseconds more to stay open (to show a "done" text) before
     * the layout closes.
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
