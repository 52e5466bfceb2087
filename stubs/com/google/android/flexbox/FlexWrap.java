// Stand-in for the FlexWrap constants of the flexbox-layout library (its served release needs androidx RecyclerView),
// written from the project's callers.
package com.google.android.flexbox;

/** Whether a flex container starts a new line when the next item does not fit. */
public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
