package com.solbedor.yunzhuang.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, for a picture grid inside a scrolling page.
 */
public class ButtonGridView extends GridView {

    public ButtonGridView(Context context) {
        super(context);
    }

    public ButtonGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
