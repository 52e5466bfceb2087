// Stand-in for the Skeleton entry point of the ethanhua Skeleton library (not served), written from the project's
// callers, which use its shrunk member names.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Starts a placeholder for a list ({@code a(RecyclerView)}) or for any other view ({@code a(View)}). */
public class Skeleton {

    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder a(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ViewSkeletonScreen.Builder a(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
