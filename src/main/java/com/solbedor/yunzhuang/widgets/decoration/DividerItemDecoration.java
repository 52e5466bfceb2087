/*
 * Draws the theme's list divider next to each item and reserves the same amount of space for it in
 * getItemOffsets. The drawing path and the offset path both use dividerSize() for thickness and
 * isLast() to skip the final adapter item, so the painted strip and the gap it fills always match.
 */
package com.solbedor.yunzhuang.widgets.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the rows (VERTICAL) or columns (HORIZONTAL) of a list;
 * none after the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads android.R.attr.listDivider from the context's theme. The drawable is null when the
        // theme defines none, and then nothing is drawn and every offset is 0.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    private int dividerSize() {
        if (divider == null) {
            return 0;
        }
        // Thickness comes from the intrinsic height for VERTICAL and from the intrinsic width for
        // HORIZONTAL.
        int size = orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // A drawable without an intrinsic size (a ColorDrawable reports -1) still gets 1px, so a
        // plain colour divider stays visible.
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int size = dividerSize();
        int childCount = parent.getChildCount();
        // Walks only the attached children, so dividers are drawn just for the items currently
        // laid out.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Starts the divider below the child's bottom margin and follows its translation,
                // so it moves with animated items. For example, bottom 200, margin 8 and
                // translationY 3.4 give top 211.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's width inside its left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last adapter item gets no gap, matching onDraw, which skips drawing for it.
        if (isLast(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // The bottom gap equals the drawn thickness, so onDraw fills it exactly; with no
            // divider it is 0.
            outRect.set(0, 0, 0, dividerSize());
        } else {
            outRect.set(0, 0, dividerSize(), 0);
        }
    }

    private boolean isLast(RecyclerView parent, View view) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Compares the view's adapter position with itemCount - 1. Without an adapter no item
        // counts as last, so every item gets a gap.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
