// Part of the calendarview stand-in (com.haibin.calendarview): the month view used when the layout names none:
// a filled circle behind the selected day, a small dot under marked days, the day and its lunar text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

final class DefaultMonthView extends MonthView {

    private int radius;

    DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected void h() {
        radius = Math.min(q, p) / 5 * 2;
    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2f, y + p / 2f, radius, i);
        return true;
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + q / 2f, y + p - p / 8f, Math.max(2, radius / 8f), h);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + q / 2f;
        float top = y - p / 8f;
        String day = String.valueOf(calendar.d());
        if (isSelected) {
            canvas.drawText(day, cx, r + top, k);
            canvas.drawText(calendar.e(), cx, r + y + p / 10f, e);
        } else {
            canvas.drawText(day, cx, r + top, calendar.z() ? l : calendar.A() ? (hasScheme ? j : b) : c);
            canvas.drawText(calendar.e(), cx, r + y + p / 10f,
                    calendar.z() ? m : hasScheme ? g : calendar.A() ? d : f);
        }
    }
}
