// Stand-in for the JustifyContent constants of the flexbox-layout library (its served release needs androidx RecyclerView),
// written from the project's callers.
package com.google.android.flexbox;

/** How a line's items share its free main-axis space; FLEX_START packs them at the start. */
public interface JustifyContent {
    int FLEX_START = 0;
}
