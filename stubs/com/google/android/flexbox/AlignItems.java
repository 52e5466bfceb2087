// Stand-in for the AlignItems constants of the flexbox-layout library (its served release needs androidx RecyclerView),
// written from the project's callers.
package com.google.android.flexbox;

/** How items sit across a line; STRETCH makes wrap-content items as high as the line. */
public interface AlignItems {
    int STRETCH = 4;
}
