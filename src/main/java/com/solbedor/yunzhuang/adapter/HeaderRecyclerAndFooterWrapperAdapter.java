/*
 * An abstract adapter that places header rows before the items of wrappedAdapter and footer views
 * after them. Positions run as headers [0, headerCount), then inner items, then footers. Headers
 * and footers use their map keys as view types, and inner items keep the wrapped adapter's own
 * types. Header rows are inflated from a layout id and bound by the subclass's bindHeader. Footers
 * are ready-made views used as they are. In grid and staggered layouts, headers and footers span
 * the full width.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.yunzhuang.util.ViewHolder;

/**
 * Header和Footer
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry's key is the header's view type. Its value is an inner map whose first key is the
     * layout id and whose value is the data handed to bindHeader.
     */
    private SparseArrayCompat<SparseArrayCompat> headerLayouts = new SparseArrayCompat<SparseArrayCompat>();

    /**
     * Keyed by view type; the stored View itself becomes the row, so each footer can appear only
     * once.
     */
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<View>();

    /**
     * getInnerItemCount treats null as zero items, but view types, binding, holder creation and
     * attach calls all use this adapter directly and need it set first.
     */
    protected RecyclerView.Adapter wrappedAdapter;

    private int getInnerItemCount() {
        return wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0;
    }

    protected abstract void bindHeader(ViewHolder holder, int position, int key, Object o);

    public int getHeaderCount() {
        return this.headerLayouts.size();
    }

    @Override
    public int getItemCount() {
        return this.getInnerItemCount() + this.getHeaderCount() + this.getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 items and 1 footer (8 rows): position 1 is the header key at
        // index 1, position 7 is footer index 7 - 2 - 5 = 0, and position 4 is inner position 2.
        if (this.isHeader(position)) {
            return this.headerLayouts.keyAt(position);
        } else if (this.isFooter(position)) {
            int footerPos = position - this.getHeaderCount() - this.getInnerItemCount();
            return this.footerViews.keyAt(footerPos);
        } else {
            // Wrapped items keep the wrapped adapter's own view types, so no header or footer key
            // may clash with them.
            return this.wrappedAdapter.getItemViewType(position - this.getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup originalLookup = glm.getSpanSizeLookup();
            // Headers and footers are recognised by view type and take the whole span count; other
            // rows use the grid's previous lookup, or span 1 if there was none.
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    int viewType = HeaderRecyclerAndFooterWrapperAdapter.this.getItemViewType(position);
                    if (HeaderRecyclerAndFooterWrapperAdapter.this.headerLayouts.get(viewType) != null) {
                        return glm.getSpanCount();
                    } else if (HeaderRecyclerAndFooterWrapperAdapter.this.footerViews.get(viewType) != null) {
                        return glm.getSpanCount();
                    } else {
                        return originalLookup != null ? originalLookup.getSpanSize(position) : 1;
                    }
                }
            });
            glm.setSpanCount(glm.getSpanCount());
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.isHeader(position)) {
            // Both the layout id and the bound data come from the header's inner map, and holder
            // creation inflates the same first key.
            int layoutId = this.headerLayouts.get(this.getItemViewType(position)).keyAt(0);
            this.bindHeader((ViewHolder) holder, position, layoutId, this.headerLayouts.get(this.getItemViewType(position)).get(layoutId));
        } else if (this.isFooter(position)) {
            // footers are bound when they are added
        } else {
            this.wrappedAdapter.onBindViewHolder(holder, position - this.getHeaderCount());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.headerLayouts.get(viewType) != null) {
            // Header holders are inflated from the layout id stored as the inner map's first key.
            return ViewHolder.createViewHolder(parent.getContext(), (View) null, parent, this.headerLayouts.get(viewType).keyAt(0), -1);
        } else {
            return this.footerViews.get(viewType) != null ? new ViewHolder(parent.getContext(), this.footerViews.get(viewType)) : this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.wrappedAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Uses the holder's layout position at attach time; only staggered-grid params get full
        // span here, since grids are handled by the span lookup.
        if (this.isHeader(position) || this.isFooter(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }

        }
    }

    /**
     * Has no upper bound, so any position past the inner items, including one beyond getItemCount,
     * counts as a footer.
     */
    public boolean isFooter(int position) {
        return position >= this.getHeaderCount() + this.getInnerItemCount();
    }

    public int getFooterCount() {
        return this.footerViews.size();
    }

    public boolean isHeader(int position) {
        return this.getHeaderCount() > position;
    }
}
