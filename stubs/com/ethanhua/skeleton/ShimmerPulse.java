// Part of the stand-in for the ethanhua Skeleton library: the animation of a placeholder.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/** Makes a placeholder view pulse (its alpha going down and back up) to show that loading goes on. */
final class ShimmerPulse {

    private ShimmerPulse() {
    }

    static ObjectAnimator start(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, .4f);
        animator.setDuration(duration);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }
}
