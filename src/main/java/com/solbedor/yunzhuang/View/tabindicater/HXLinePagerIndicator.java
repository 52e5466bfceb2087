package com.solbedor.yunzhuang.View.tabindicater;

import android.content.Context;
import android.graphics.Color;

/**
 * The explore and homepage tab line: the theme colour (#1CB3CA) unless the screen sets others.
 */
public class HXLinePagerIndicator extends LinePagerIndicatorEx {

    public HXLinePagerIndicator(Context context) {
        super(context);
        setColors(Color.parseColor("#1CB3CA"));
    }
}
