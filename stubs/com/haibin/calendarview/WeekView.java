// Stand-in for calendarview's WeekView (com.haibin.calendarview): one row of 7 days drawn through the subclass's
// hooks, named as the app's views override them: onDrawSelected(canvas, day, x, hasScheme) the selected mark (true:
// draw the scheme mark too), onDrawScheme(canvas, day, x) the scheme mark, onDrawText(canvas, day, x, hasScheme,
// isSelected) the text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class WeekView extends BaseView {

    private final List<Calendar> days = new ArrayList<>();

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /** Shows the week (Sunday first) that holds the given day. */
    void showWeekOf(Calendar anyDay) {
        days.clear();
        java.util.Calendar c = anyDay.toJavaCalendar();
        // The week always starts on Sunday in this stub. The library follows the view's week_start
        // setting, which can be Sunday, Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        java.util.Calendar today = java.util.Calendar.getInstance();
        for (int n = 0; n < 7; n++) {
            Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            day.currentMonth = day.month == anyDay.month;
            day.currentDay = day.year == today.get(java.util.Calendar.YEAR)
                    && day.month == today.get(java.util.Calendar.MONTH) + 1
                    && day.day == today.get(java.util.Calendar.DAY_OF_MONTH);
            day.lunar = LunarCalculator.lunarText(day.year, day.month, day.day);
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = calendarView == null ? 0 : calendarView.itemHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateItemSize(w / 7, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return;
        }
        Calendar selected = calendarView == null ? null : calendarView.selected;
        for (int n = 0; n < days.size(); n++) {
            Calendar day = days.get(n);
            int x = n * mItemWidth;
            boolean hasScheme = applyScheme(day);
            boolean isSelected = day.isSameDay(selected);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }
}
