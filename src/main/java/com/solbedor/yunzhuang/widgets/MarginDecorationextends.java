/*
 * Spacing for two columns. Every item gets the margin below it. Even positions (0, 2, 4…) get no
 * left margin, and odd positions get the margin on their left.
 */
package com.solbedor.yunzhuang.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MarginDecorationextends extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecorationextends(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = margin;
        outRect.left = margin;
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = 0;
        }
    }
}
