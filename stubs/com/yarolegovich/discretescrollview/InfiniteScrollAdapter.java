// Stand-in for the InfiniteScrollAdapter of the yarolegovich DiscreteScrollView library (not served), written from
// the project's callers.
package com.yarolegovich.discretescrollview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter so that its items repeat without end in both directions: with more than one item the list holds
 * Integer.MAX_VALUE rows and starts in the middle, row n showing item n modulo the item count.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView discreteScrollView;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(
            @NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        this.wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                scrollToMiddle();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isInfinite() {
        return wrapped.getItemCount() > 1;
    }

    private int mapPosition(int position) {
        int count = wrapped.getItemCount();
        return count == 0 ? position : position % count;
    }

    /** A row at the middle of the list that shows the first item. */
    private void scrollToMiddle() {
        if (discreteScrollView == null || !isInfinite()) {
            return;
        }
        int count = wrapped.getItemCount();
        int middle = Integer.MAX_VALUE / 2;
        discreteScrollView.scrollToPosition(middle - middle % count);
    }

    /** The position in the wrapped adapter of the current item (-1 when there is none). */
    public int getRealCurrentPosition() {
        if (discreteScrollView == null || wrapped.getItemCount() == 0) {
            return -1;
        }
        int current = discreteScrollView.getCurrentItem();
        return current == RecyclerView.NO_POSITION ? 0 : mapPosition(current);
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
        // Any other RecyclerView is accepted here without complaint and just never gets the jump
        // to the middle, whereas the library's adapter throws when attached to a view that is not
        // a DiscreteScrollView.
        if (recyclerView instanceof DiscreteScrollView) {
            discreteScrollView = (DiscreteScrollView) recyclerView;
            scrollToMiddle();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        if (recyclerView == discreteScrollView) {
            discreteScrollView = null;
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, mapPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(mapPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(mapPosition(position));
    }

    @Override
    public int getItemCount() {
        return isInfinite() ? Integer.MAX_VALUE : wrapped.getItemCount();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull T holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull T holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull T holder) {
        wrapped.onViewRecycled(holder);
    }
}
