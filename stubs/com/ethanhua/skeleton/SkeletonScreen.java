// Stand-in for the SkeletonScreen of the ethanhua Skeleton library (not served), written from the project's callers,
// which use its shrunk member names.
package com.ethanhua.skeleton;

/** A placeholder shown in place of a view or a list's rows until the data comes. */
public interface SkeletonScreen {

    /** Hides the placeholder and puts back the real view (or the list's real adapter). */
    void a();
}
