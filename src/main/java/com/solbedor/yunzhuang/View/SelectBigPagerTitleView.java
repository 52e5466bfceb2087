/*
 * Adds a size and weight change to the colour-transition tab title: the constructor and
 * onDeselected set 15sp in the normal typeface, and onSelected sets 18sp bold.
 */
package com.solbedor.yunzhuang.View;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title that is bigger (18sp, bold) while selected and 15sp otherwise.
 */
public class SelectBigPagerTitleView extends ColorTransitionPagerTitleView {

    public SelectBigPagerTitleView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // super is called first, then the size and typeface are applied over it.
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Restores both size and typeface, undoing onSelected.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTypeface(Typeface.DEFAULT);
    }
}
