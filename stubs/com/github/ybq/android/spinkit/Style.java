// Stand-in for SpinKit's Style as the app imports it (com.github.ybq.android.spinkit): the loading animations.
package com.github.ybq.android.spinkit;

public enum Style {
    FADING_CIRCLE
}
