// Part of the calendarview stand-in (com.haibin.calendarview): the Chinese lunar date text of a day, from the
// platform's ICU Chinese calendar: the month name on the first day of a lunar month, the day name otherwise.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.os.Build;

final class LunarCalculator {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private LunarCalculator() {
    }

    static String lunarText(int year, int month, int day) {
        if (Build.VERSION.SDK_INT < 24) {
            return "";
        }
        java.util.Calendar solar = java.util.Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar(solar.getTime());
        int lunarMonth = lunar.get(ChineseCalendar.MONTH);
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        if (lunarDay == 1) {
            return (leap ? "闰" : "") + MONTHS[lunarMonth];
        }
        return dayName(lunarDay);
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[day % 10 - 1];
    }
}
