/*
 * Keeps a CustomRecyclerViewPadding switching between its empty view and its content view as its
 * adapter reports changes. The constructor keeps the view and, if the view's adapter is a
 * BaseQuickAdapter at that moment, that adapter too. Each callback runs the base behaviour first
 * and then recounts rows in updateEmptyState. For range changes, inserts and removals the recount
 * is skipped when isDataPosition is true for the start position, while full changes and moves
 * always recount.
 */
package com.solbedor.yunzhuang.widgets.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class EasyDataObserverPadding extends RecyclerView.AdapterDataObserver {

    private CustomRecyclerViewPadding recyclerView;

    private BaseQuickAdapter quickAdapter;

    public EasyDataObserverPadding(CustomRecyclerViewPadding easyRecyclerView) {
        this.recyclerView = easyRecyclerView;

        // The adapter must already be set on the view when this observer is built; otherwise
        // quickAdapter stays null, isDataPosition returns false for every position, and every
        // range event triggers a recount.
        if (easyRecyclerView.getAdapter() instanceof BaseQuickAdapter) {
            this.quickAdapter = (BaseQuickAdapter) easyRecyclerView.getAdapter();
        }
    }

    // True when the position lies in the header area or past the adapter's items
    private boolean isDataPosition(int position) {
        if (quickAdapter != null) {
            // Example with 1 header and an item count of 5: position 0 (below 1) and position 6
            // (at least 6) give true, and positions 1 through 5 give false.
            return position < quickAdapter.getHeaderLayoutCount() || position >= quickAdapter.getHeaderLayoutCount() + quickAdapter.getItemCount();
        }
        return false;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        updateEmptyState();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        if (!isDataPosition(positionStart))
            updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        if (!isDataPosition(positionStart))
            updateEmptyState();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        if (!isDataPosition(positionStart))
            updateEmptyState();
    }

    private void updateEmptyState() {
        int itemCount;
        if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // Headers are added to the adapter's count, so the empty view appears only when both
            // counts are zero.
            itemCount = adapter.getItemCount() + adapter.getHeaderLayoutCount();
        } else {
            itemCount = recyclerView.getAdapter().getItemCount();
        }
        if (itemCount == 0)
            recyclerView.showEmptyView();
        else
            recyclerView.showContentView();
    }
}
