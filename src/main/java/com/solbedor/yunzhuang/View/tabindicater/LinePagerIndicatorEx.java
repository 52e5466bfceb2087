package com.solbedor.yunzhuang.View.tabindicater;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Base of the app's own line indicators: the line indicator whose line width and height are set
 * in pixels by the screen.
 */
public class LinePagerIndicatorEx extends LinePagerIndicator {

    public LinePagerIndicatorEx(Context context) {
        super(context);
    }
}
