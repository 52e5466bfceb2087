// Stand-in for the FlexboxLayoutManager of the flexbox-layout library (its served release extends the androidx
// RecyclerView, not the support one the project uses), written from the project's callers.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items of a support RecyclerView out in rows, left to right, wrapping to a new row when the next item does
 * not fit (with FlexWrap.WRAP). In each row the free width goes to the items by their flex-grow, and with
 * AlignItems.STRETCH wrap-content items are made as high as the row. Rows scroll vertically. Every item is laid out
 * (tag lists are short).
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexDirection = FlexDirection.ROW;
    private int mFlexWrap = FlexWrap.WRAP;
    private int mJustifyContent = JustifyContent.FLEX_START;
    private int mAlignItems = AlignItems.STRETCH;
    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
        this(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection) {
        this(context, flexDirection, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        setFlexDirection(flexDirection);
        setFlexWrap(flexWrap);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    public int getFlexDirection() {
        return mFlexDirection;
    }

    /** Only FlexDirection.ROW is laid out. */
    public void setFlexDirection(int flexDirection) {
        if (mFlexDirection != flexDirection) {
            mFlexDirection = flexDirection;
            requestLayout();
        }
    }

    public int getFlexWrap() {
        return mFlexWrap;
    }

    public void setFlexWrap(int flexWrap) {
        if (mFlexWrap != flexWrap) {
            mFlexWrap = flexWrap;
            requestLayout();
        }
    }

    public int getJustifyContent() {
        return mJustifyContent;
    }

    /** Only JustifyContent.FLEX_START is laid out: items packed at the start of the row. */
    public void setJustifyContent(int justifyContent) {
        if (mJustifyContent != justifyContent) {
            mJustifyContent = justifyContent;
            requestLayout();
        }
    }

    public int getAlignItems() {
        return mAlignItems;
    }

    /** AlignItems.STRETCH stretches wrap-content items to the row height; anything else leaves them at the top. */
    public void setAlignItems(int alignItems) {
        if (mAlignItems != alignItems) {
            mAlignItems = alignItems;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof RecyclerView.LayoutParams) {
            return new LayoutParams((RecyclerView.LayoutParams) lp);
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /** An item with its size (margins included) in the row being built. */
    private static final class Item {
        final View view;
        int width;
        int height;

        Item(View view) {
            this.view = view;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean wrap = mFlexWrap == FlexWrap.WRAP;

        List<List<Item>> lines = new ArrayList<>();
        List<Item> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < itemCount; i++) {
            Item item = new Item(recycler.getViewForPosition(i));
            addView(item.view);
            measure(item);
            // With NOWRAP, or with an item wider than the row on its own, items keep their
            // measured width and run past the right edge; the library shrinks them by their
            // flex-shrink, which these params do not have.
            if (wrap && !line.isEmpty() && lineWidth + item.width > available) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            line.add(item);
            lineWidth += item.width;
        }
        lines.add(line);

        int top = getPaddingTop();
        for (List<Item> row : lines) {
            top += layoutLine(row, available, top);
        }
        mContentHeight = top + getPaddingBottom();
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScroll()));
        if (mScrollOffset != 0) {
            offsetChildrenVertical(-mScrollOffset);
        }
    }

    private void measure(Item item) {
        measureChildWithMargins(item.view, 0, 0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) item.view.getLayoutParams();
        item.width = getDecoratedMeasuredWidth(item.view) + lp.leftMargin + lp.rightMargin;
        item.height = getDecoratedMeasuredHeight(item.view) + lp.topMargin + lp.bottomMargin;
    }

    /** Grows, stretches and places one row at this top; returns its height. */
    private int layoutLine(List<Item> row, int available, int top) {
        int used = 0;
        float totalGrow = 0;
        for (Item item : row) {
            used += item.width;
            totalGrow += ((LayoutParams) item.view.getLayoutParams()).getFlexGrow();
        }
        int free = available - used;
        if (free > 0 && totalGrow > 0) {
            for (Item item : row) {
                float grow = ((LayoutParams) item.view.getLayoutParams()).getFlexGrow();
                if (grow > 0) {
                    // Each share is rounded on its own, so the shares can miss the free width: a
                    // free width of 10 over three items of grow 1 gives 3 each, 9 in all, leaving
                    // 1 px empty; the library carries the rounding error into the next item so the
                    // row is filled.
                    int extra = Math.round(free * grow / totalGrow);
                    remeasure(item, item.width + extra, -1);
                }
            }
        }
        int lineHeight = 0;
        for (Item item : row) {
            lineHeight = Math.max(lineHeight, item.height);
        }
        if (mAlignItems == AlignItems.STRETCH) {
            for (Item item : row) {
                if (item.height < lineHeight
                        && item.view.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    remeasure(item, -1, lineHeight);
                }
            }
        }
        int left = getPaddingLeft();
        for (Item item : row) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) item.view.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            layoutDecorated(item.view, childLeft, childTop, childLeft + getDecoratedMeasuredWidth(item.view),
                    childTop + getDecoratedMeasuredHeight(item.view));
            left += item.width;
        }
        return lineHeight;
    }

    /** Measures the item again at an exact outer width and/or height (margins included); -1 keeps that side. */
    private void remeasure(Item item, int outerWidth, int outerHeight) {
        View view = item.view;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int decorWidth = getDecoratedMeasuredWidth(view) - view.getMeasuredWidth();
        int decorHeight = getDecoratedMeasuredHeight(view) - view.getMeasuredHeight();
        int width = outerWidth < 0 ? view.getMeasuredWidth()
                : Math.max(0, outerWidth - lp.leftMargin - lp.rightMargin - decorWidth);
        int height = outerHeight < 0 ? view.getMeasuredHeight()
                : Math.max(0, outerHeight - lp.topMargin - lp.bottomMargin - decorHeight);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        item.width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
        item.height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int maxScroll() {
        return Math.max(0, mContentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mScrollOffset + dy, maxScroll()));
        int consumed = target - mScrollOffset;
        if (consumed != 0) {
            mScrollOffset = target;
            // Scrolling only shifts the views already attached; unlike the library, no view is
            // recycled or newly bound as rows leave or enter the screen.
            offsetChildrenVertical(-consumed);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Only a position whose view is attached moves the scroll; the library keeps any position
        // as pending and scrolls to it at the next layout.
        View view = findViewByPosition(position);
        if (view != null) {
            mScrollOffset = Math.max(0, Math.min(mScrollOffset + getDecoratedTop(view) - getPaddingTop(),
                    maxScroll()));
        }
        requestLayout();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }

    /** RecyclerView layout params with the item's flex-grow: its share of its row's free width. */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        private float mFlexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public float getFlexGrow() {
            return mFlexGrow;
        }

        public void setFlexGrow(float flexGrow) {
            mFlexGrow = flexGrow;
        }
    }
}
