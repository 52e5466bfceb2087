// Stand-in for the SkeletonScreen of the ethanhua Skeleton library (not served), written from the project's callers,
// under the library's member names.
package com.ethanhua.skeleton;

/** A placeholder shown in place of a view or a list's rows until the data comes. */
public interface SkeletonScreen {

    /** Hides the placeholder and puts back the real view (or the list's real adapter). */
    void hide();
}
