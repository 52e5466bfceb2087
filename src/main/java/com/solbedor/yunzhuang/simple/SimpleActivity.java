/*
 * Calendar screen with a header showing the chosen date, its lunar text and the year. initViews
 * looks up the views and registers this activity as the select and year listener. It then fills
 * the header with today and marks nine days of the current month. Tapping the month-day header
 * first expands a collapsed calendar; once expanded, a tap opens year selection at selectedYear.
 * Selecting a date restores the full header, while a year change writes only the year into it.
 */
package com.solbedor.yunzhuang.simple;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SimpleActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {
    TextView monthDayText;

    TextView yearText;

    TextView lunarText;

    TextView currentDayText;

    CalendarView calendarView;

    RelativeLayout toolLayout;
    /**
     * Year of the last selected date, starting at the current year; the year picker opens on it.
     */
    private int selectedYear;
    /**
     * Assigned after the click listeners are attached but still inside initViews, so it is set
     * before any tap can reach them.
     */
    CalendarLayout calendarLayout;

    protected void addSchemeDates() {
        // The marks are always built from the calendar's current year and month, on days 3 to 27.
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();

        // Each entry is keyed by toString() of a second Calendar built from the same arguments.
        // Two entries with the same day would overwrite one another.
        Map<String, Calendar> map = new HashMap<>();
        map.put(createScheme(year, month, 3, 0xff40db25, "假").toString(),
                createScheme(year, month, 3, 0xff40db25, "假"));
        map.put(createScheme(year, month, 6, 0xffe69138, "事").toString(),
                createScheme(year, month, 6, 0xffe69138, "事"));
        map.put(createScheme(year, month, 9, 0xffdf1356, "议").toString(),
                createScheme(year, month, 9, 0xffdf1356, "议"));

        map.put(createScheme(year, month, 13, 0xffedc56d, "记").toString(),
                createScheme(year, month, 13, 0xffedc56d, "记"));
        map.put(createScheme(year, month, 14, 0xffedc56d, "记").toString(),
                createScheme(year, month, 14, 0xffedc56d, "记"));

        map.put(createScheme(year, month, 15, 0xffaacc44, "假").toString(),
                createScheme(year, month, 15, 0xffaacc44, "假"));
        map.put(createScheme(year, month, 18, 0xffbc13f0, "记").toString(),
                createScheme(year, month, 18, 0xffbc13f0, "记"));

        map.put(createScheme(year, month, 25, 0xff13acf0, "假").toString(),
                createScheme(year, month, 25, 0xff13acf0, "假"));

        map.put(createScheme(year, month, 27, 0xff13acf0, "多").toString(),
                createScheme(year, month, 27, 0xff13acf0, "多"));
        // All marks are handed to the calendar in one call.
        calendarView.setSchemeDate(map);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        monthDayText = findViewById(R.id.tv_month_day);
        yearText = findViewById(R.id.tv_year);
        lunarText = findViewById(R.id.tv_lunar);
        toolLayout = findViewById(R.id.rl_tool);
        calendarView = findViewById(R.id.calendarView);
        currentDayText = findViewById(R.id.tv_current_day);
        monthDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap on a collapsed calendar only expands it; the year picker needs the
                // calendar already expanded.
                if (!calendarLayout.isExpand()) {
                    calendarLayout.expand();
                    return;
                }
                calendarView.showYearSelectLayout(selectedYear);
                // The lunar and year lines are hidden while the header shows a bare year;
                // onCalendarSelect makes them visible again.
                lunarText.setVisibility(View.GONE);
                yearText.setVisibility(View.GONE);
                monthDayText.setText(String.valueOf(selectedYear));
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToCurrent();
            }
        });
        calendarLayout = findViewById(R.id.calendarLayout);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // The header starts on today, with "今日" in the lunar slot until the user picks a date.
        yearText.setText(String.valueOf(calendarView.getCurYear()));
        selectedYear = calendarView.getCurYear();
        monthDayText.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        lunarText.setText("今日");
        currentDayText.setText(String.valueOf(calendarView.getCurDay()));

        // The marks are added last, after the listeners and header are in place.
        addSchemeDates();
    }

    /**
     * Builds one marked day from the given year, month and day, with the colour and the
     * one-character label it shows.
     */
    private Calendar createScheme(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        lunarText.setVisibility(View.VISIBLE);
        yearText.setVisibility(View.VISIBLE);
        // Month 5, day 8 is shown as "5月8日".
        monthDayText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        yearText.setText(String.valueOf(calendar.getYear()));
        lunarText.setText(calendar.getLunar());
        selectedYear = calendar.getYear();
    }

    @Override
    public void onYearChange(int year) {
        // Only the text changes here; the year and lunar views keep whatever visibility they had.
        monthDayText.setText(String.valueOf(year));
    }

}
