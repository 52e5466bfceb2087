/*
 * A ViewPager that can be placed inside a ScrollView: it measures the current page at its natural
 * height and takes exactly that height, never intercepts touches from its children, and can have
 * its own swiping switched off with setScrollble.
 */
package com.solbedor.yunzhuang.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 用于view嵌套ScrollView嵌套时候显示ViewPager，保证能够滑动
 */

public class ViewPagerForScrollView extends ViewPager {
    private int pageHeight = 0;
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    private int pageIndex;
    private boolean scrollable = true;
    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The page view in pageViews for pageIndex is used first, then the child at that index;
        // when neither exists the last pageHeight is kept, starting at 0.
        View child = pageViews.containsKey(pageIndex) ? pageViews.get(pageIndex) : getChildAt(pageIndex);
        if(child != null){
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pageHeight = child.getMeasuredHeight();
        }
        int heightSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);

        //将宽高设置回去
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets the page's children receive touches first, so the pager pages only
        // on events they do not consume.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // When swiping is off the event is consumed without being passed to ViewPager, so no
        // paging happens.
        if(!scrollable) {
            return true;
        }else {
            return super.onTouchEvent(ev);
        }
    }

    public void setScrollble(boolean scrollable){
        this.scrollable = scrollable;
    }

    public ViewPagerForScrollView(Context context, AttributeSet ats){
        super(context, ats);
    }

}
