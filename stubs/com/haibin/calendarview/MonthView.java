// Stand-in for calendarview's MonthView (com.haibin.calendarview): draws one month as 6 rows of 7 days (weeks start
// on Sunday) through the subclass's hooks, named as the app's views override them: onLoopStart(x, y) before each
// cell, onDrawSelected(canvas, day, x, y, hasScheme) the selected mark (true: draw the scheme mark too),
// onDrawScheme(canvas, day, x, y) the scheme mark, onDrawText(canvas, day, x, y, hasScheme, isSelected) the text.
// A tap selects the day under it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends BaseView {

    private final List<Calendar> days = new ArrayList<>();
    private int shownYear;
    private int shownMonth;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelected);

    /** Called before each cell is drawn, with its top-left corner. */
    protected void onLoopStart(int x, int y) {
    }

    void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        days.clear();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // Weeks always start on Sunday in this stub. The library takes the first weekday from the
        // view's week_start setting, which is Sunday by default.
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        java.util.Calendar today = java.util.Calendar.getInstance();
        for (int n = 0; n < 42; n++) {
            Calendar day = new Calendar(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH));
            day.currentMonth = day.month == month && day.year == year;
            day.currentDay = day.year == today.get(java.util.Calendar.YEAR)
                    && day.month == today.get(java.util.Calendar.MONTH) + 1
                    && day.day == today.get(java.util.Calendar.DAY_OF_MONTH);
            day.lunar = LunarCalculator.lunarText(day.year, day.month, day.day);
            days.add(day);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemHeight = calendarView == null ? 0 : calendarView.itemHeight;
        // The month is always six rows tall here. In the library, month_view_show_mode can fit the
        // height to only the weeks the month spans.
        setMeasuredDimension(width, itemHeight * 6);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateItemSize(w / 7, h / 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return;
        }
        Calendar selected = calendarView == null ? null : calendarView.selected;
        for (int n = 0; n < days.size(); n++) {
            Calendar day = days.get(n);
            int x = (n % 7) * mItemWidth;
            int y = (n / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = applyScheme(day);
            boolean isSelected = day.isSameDay(selected);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            // Here, any up after a down selects the cell under the down point, however far the
            // finger moved. The library drops the tap when the finger moves well away before
            // lifting.
            case MotionEvent.ACTION_UP:
                if (mItemWidth > 0 && mItemHeight > 0 && calendarView != null) {
                    int column = Math.min(6, (int) (downX / mItemWidth));
                    int row = Math.min(5, (int) (downY / mItemHeight));
                    calendarView.onDayClicked(days.get(row * 7 + column));
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    int getShownYear() {
        return shownYear;
    }

    int getShownMonth() {
        return shownMonth;
    }
}
