// Stand-in for the Skeleton entry point of the ethanhua Skeleton library (not served), written from the project's
// callers, under the library's member names.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Starts a placeholder for a list ({@code bind(RecyclerView)}) or for any other view ({@code bind(View)}). */
public class Skeleton {

    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
