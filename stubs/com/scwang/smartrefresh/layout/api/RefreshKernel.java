// Stand-in for the RefreshKernel of the SmartRefreshLayout 1.x pull-to-refresh library, written from the project's
// callers and for the project's own headers and footers.
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What a header or footer may ask of the layout that holds it. */
public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();

    /** Moves the layout to this state (Refreshing and Loading start them, None closes). */
    RefreshKernel setState(@NonNull RefreshState state);

    /** Moves the content to this offset (pixels: positive shows the header, negative the footer). */
    RefreshKernel moveSpinner(int spinner, boolean isDragging);

    /** Animates the content to this offset. */
    ValueAnimator animSpinner(int endSpinner);

    /** The header or footer changed its height (in its layout params): measure it again. */
    RefreshKernel requestRemeasureHeightFor(@NonNull RefreshInternal internal);
}
