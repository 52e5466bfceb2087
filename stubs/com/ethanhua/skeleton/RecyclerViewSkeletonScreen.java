// Stand-in for the RecyclerViewSkeletonScreen of the ethanhua Skeleton library (not served), written from the
// project's callers, under the library's member names.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * While shown, the list holds a placeholder adapter of {@code count} rows of the placeholder layout (pulsing when
 * shimmer is on, the list frozen when asked); hiding puts the real adapter back.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final RecyclerView.Adapter skeletonAdapter;
    private final boolean frozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        skeletonAdapter = new PlaceholderAdapter(builder.layoutResId, builder.count, builder.shimmer,
                builder.duration);
        frozen = builder.frozen;
    }

    void show() {
        recyclerView.setAdapter(skeletonAdapter);
        if (!recyclerView.isComputingLayout() && frozen) {
            recyclerView.setLayoutFrozen(true);
        }
    }

    @Override
    public void hide() {
        recyclerView.setLayoutFrozen(false);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private boolean shimmer = true;
        private boolean frozen = true;
        private int count = 10;
        private int duration = 1000;
        @LayoutRes
        private int layoutResId;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The real adapter, put back when the placeholder is hidden. */
        public Builder adapter(RecyclerView.Adapter adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        /** Whether the placeholder rows pulse. */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Whether the list is frozen (no layout or scrolling) while the placeholder shows. */
        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        /** How many placeholder rows. */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** The layout of a placeholder row. */
        public Builder load(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /** Shows the placeholder. */
        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class PlaceholderHolder extends RecyclerView.ViewHolder {
        ObjectAnimator pulse;

        PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<PlaceholderHolder> {
        private final int layoutResId;
        private final int count;
        private final boolean shimmer;
        private final int duration;

        PlaceholderAdapter(int layoutResId, int count, boolean shimmer, int duration) {
            this.layoutResId = layoutResId;
            this.count = count;
            this.shimmer = shimmer;
            this.duration = duration;
        }

        @NonNull
        @Override
        public PlaceholderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlaceholderHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlaceholderHolder holder, int position) {
        }

        @Override
        public void onViewAttachedToWindow(@NonNull PlaceholderHolder holder) {
            if (shimmer && holder.pulse == null) {
                holder.pulse = ShimmerPulse.start(holder.itemView, duration);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull PlaceholderHolder holder) {
            if (holder.pulse != null) {
                holder.pulse.cancel();
                holder.pulse = null;
                holder.itemView.setAlpha(1f);
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
