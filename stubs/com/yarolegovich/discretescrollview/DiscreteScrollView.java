// Stand-in for the DiscreteScrollView of the yarolegovich DiscreteScrollView library (not served), written from the
// project's callers.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal RecyclerView that settles on one item at a time, centred (a carousel). The centred item is the
 * current item; listeners hear of it each time the list comes to rest on another one.
 */
public class DiscreteScrollView extends RecyclerView {

    /** Told of the current item each time it changes. */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T currentItemHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private final CarouselLayoutManager layoutManager;
    private int currentItem = NO_POSITION;
    private int itemTransitionTimeMillis = 150;
    private int offscreenItems;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new CarouselLayoutManager(context);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.remove(listener);
    }

    /** The adapter position of the centred item (NO_POSITION before any). */
    public int getCurrentItem() {
        return currentItem;
    }

    /** Milliseconds a scroll to the next item takes. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    /** How many items beyond the shown ones are kept laid out on each side. */
    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        setOverScrollMode(overScrollEnabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                updateCurrentItem();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        currentItem = NO_POSITION;
        super.setAdapter(adapter);
        post(new Runnable() {
            @Override
            public void run() {
                updateCurrentItem();
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    /** Takes the item nearest the centre as current, telling the listeners when it changed. */
    @SuppressWarnings("unchecked")
    private void updateCurrentItem() {
        View centre = null;
        int centreX = getWidth() / 2;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int childCentre = (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCentre - centreX);
            if (distance < best) {
                best = distance;
                centre = child;
            }
        }
        if (centre == null) {
            return;
        }
        int position = getChildAdapterPosition(centre);
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = getChildViewHolder(centre);
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /** Horizontal rows whose smooth scrolls take the item transition time per item width. */
    private class CarouselLayoutManager extends LinearLayoutManager {

        CarouselLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        protected int getExtraLayoutSpace(State state) {
            return offscreenItems * getWidth();
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    int width = Math.max(1, getWidth());
                    return itemTransitionTimeMillis / (float) width;
                }

                @Override
                public int calculateDxToMakeVisible(View view, int snapPreference) {
                    // Centres the item rather than just bringing it into view.
                    int childCentre = (getDecoratedLeft(view) + getDecoratedRight(view)) / 2;
                    return getWidth() / 2 - childCentre;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}
