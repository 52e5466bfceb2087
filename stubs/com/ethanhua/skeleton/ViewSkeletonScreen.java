// Stand-in for the ViewSkeletonScreen of the ethanhua Skeleton library (not served), written from the project's
// callers, under the library's member names.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * While shown, the placeholder layout stands in the target view's place in its parent (same index and layout
 * params), pulsing when shimmer is on; hiding puts the target view back.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutResId;
    private final boolean shimmer;
    private final int duration;
    private View skeletonView;
    private ObjectAnimator pulse;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutResId = builder.layoutResId;
        shimmer = builder.shimmer;
        duration = builder.duration;
    }

    void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null) {
            return;
        }
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutResId, parent, false);
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
        if (shimmer) {
            pulse = ShimmerPulse.start(skeletonView, duration);
        }
    }

    @Override
    public void hide() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
        if (skeletonView == null || !(skeletonView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        int index = parent.indexOfChild(skeletonView);
        parent.removeView(skeletonView);
        parent.addView(actualView, index, actualView.getLayoutParams());
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private boolean shimmer = true;
        private int duration = 1000;
        @LayoutRes
        private int layoutResId;
        @ColorRes
        private int shimmerColor;
        private int shimmerAngle = 20;

        Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout. */
        public Builder load(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /** Milliseconds of one pulse. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** The shimmer colour resource (the pulse fades the placeholder and takes no colour). */
        public Builder color(@ColorRes int shimmerColor) {
            this.shimmerColor = shimmerColor;
            return this;
        }

        /** The shimmer angle (the pulse fades the whole placeholder and takes no angle). */
        public Builder angle(int shimmerAngle) {
            this.shimmerAngle = shimmerAngle;
            return this;
        }

        /** Whether the placeholder pulses. */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Shows the placeholder. */
        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
