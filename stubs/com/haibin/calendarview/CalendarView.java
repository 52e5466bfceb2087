// Stand-in for calendarview's CalendarView (com.haibin.calendarview): a week-day header over one month (drawn by the
// MonthView class the layout's month_view attribute names, or a plain one), marked days from setSchemeDate, a tap
// selects a day; showYearSelectLayout(year) shows that year's months to pick from, scrollToCurrent() goes back to
// today, scrollToNext()/scrollToPre() page to the next / previous month. Selections reach OnCalendarSelectListener,
// year changes OnYearChangeListener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /**
     * The header always starts on Sunday in this stub; the library's week_start attribute can move
     * the first weekday to Monday or Saturday.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    Map<String, Calendar> schemeDates = new HashMap<>();
    Calendar selected;
    int itemHeight;

    private final MonthView monthView;
    private final GridLayout yearLayout;
    private int shownYear;
    private int shownMonth;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = dp(56);
        String monthViewClass = null;
        if (attrs != null) {
            for (int n = 0; n < attrs.getAttributeCount(); n++) {
                String name = attrs.getAttributeName(n);
                String value = attrs.getAttributeValue(n);
                if ("month_view".equals(name)) {
                    monthViewClass = value;
                } else if ("calendar_height".equals(name)) {
                    int height = parseDimension(value);
                    if (height > 0) {
                        itemHeight = height;
                    }
                }
            }
        }

        LinearLayout weekBar = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            TextView label = new TextView(context);
            label.setText(weekDay);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF333333);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(label, new LinearLayout.LayoutParams(0, dp(40), 1f));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(context);
        monthView = createMonthView(context, monthViewClass);
        monthView.setup(this);
        body.addView(monthView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        yearLayout = new GridLayout(context);
        yearLayout.setColumnCount(3);
        yearLayout.setBackgroundColor(Color.WHITE);
        yearLayout.setVisibility(GONE);
        body.addView(yearLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        selected = today();
        showMonth(selected.year, selected.month);
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("Cannot create month view " + className, e);
            }
        }
        return new DefaultMonthView(context);
    }

    /** "56.0dip", "20sp", "100px" and the like, as the layout inflater hands dimension attributes over. */
    private int parseDimension(String value) {
        if (value == null) {
            return 0;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("([0-9.]+)\\s*([a-z]*)").matcher(value);
        if (!matcher.matches()) {
            return 0;
        }
        float number = Float.parseFloat(matcher.group(1));
        String unit = matcher.group(2);
        int type = "px".equals(unit) ? TypedValue.COMPLEX_UNIT_PX
                : "sp".equals(unit) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return (int) TypedValue.applyDimension(type, number, getResources().getDisplayMetrics());
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar day = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        day.currentDay = true;
        day.currentMonth = true;
        day.lunar = LunarCalculator.lunarText(day.year, day.month, day.day);
        return day;
    }

    private void showMonth(int year, int month) {
        int previousYear = shownYear;
        shownYear = year;
        shownMonth = month;
        monthView.showMonth(year, month);
        if (previousYear != 0 && previousYear != year && onYearChangeListener != null) {
            onYearChangeListener.onYearChange(year);
        }
    }

    /** Shows the month and selects today in it, or else its first day, telling the listener. */
    private void moveToMonth(int year, int month) {
        showMonth(year, month);
        Calendar now = today();
        Calendar day = now.year == year && now.month == month ? now : new Calendar(year, month, 1);
        day.currentMonth = true;
        day.lunar = LunarCalculator.lunarText(day.year, day.month, day.day);
        select(day, false);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        monthView.invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(day, isClick);
        }
    }

    void onDayClicked(Calendar day) {
        if (day.year != shownYear || day.month != shownMonth) {
            showMonth(day.year, day.month);
            day.currentMonth = true;
        }
        select(day, true);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Marks, keyed by Calendar.toString() (yyyyMMdd); replaces the ones set before. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates == null ? new HashMap<>() : schemeDates;
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.onYearChangeListener = listener;
    }

    /** Shows the twelve months of the year; picking one shows it. */
    public void showYearSelectLayout(final int year) {
        yearLayout.removeAllViews();
        int cellWidth = getWidth() > 0 ? getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        for (int month = 1; month <= 12; month++) {
            TextView cell = new TextView(getContext());
            cell.setText(month + "月");
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cell.setTextColor(year == shownYear && month == shownMonth ? 0xFF1CB3CA : 0xFF333333);
            final int picked = month;
            cell.setOnClickListener(v -> {
                yearLayout.setVisibility(GONE);
                moveToMonth(year, picked);
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cellWidth;
            lp.height = itemHeight;
            yearLayout.addView(cell, lp);
        }
        yearLayout.setVisibility(VISIBLE);
    }

    /** Back to the current month, today selected. */
    public void scrollToCurrent() {
        yearLayout.setVisibility(GONE);
        Calendar now = today();
        moveToMonth(now.year, now.month);
    }

    /** The next month. */
    public void scrollToNext() {
        // This stub jumps straight to the month, with no page animation and no range limit. The
        // library pages its month pager, smoothly when asked, and stops at the end of the range
        // set on the view.
        if (shownMonth == 12) {
            moveToMonth(shownYear + 1, 1);
        } else {
            moveToMonth(shownYear, shownMonth + 1);
        }
    }

    /** The previous month. */
    public void scrollToPre() {
        if (shownMonth == 1) {
            moveToMonth(shownYear - 1, 12);
        } else {
            moveToMonth(shownYear, shownMonth - 1);
        }
    }

    /**
     * This stub has no date range, so it never calls onCalendarOutOfRange. The library calls it
     * when a day outside the range set on the view is picked.
     */
    public interface OnCalendarSelectListener {

        /** A day outside the allowed range was picked. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {

        void onYearChange(int year);
    }
}
