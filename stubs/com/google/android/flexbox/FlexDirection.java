// Stand-in for the FlexDirection constants of the flexbox-layout library (its served release needs androidx RecyclerView),
// written from the project's callers.
package com.google.android.flexbox;

/** Main-axis direction of a flex container; items run left to right in rows. */
public interface FlexDirection {
    int ROW = 0;
}
