// Stand-in for calendarview's CalendarLayout (com.haibin.calendarview): the frame around a CalendarView and the
// content under it. The month stays open in this stand-in: d() tells whether it is open, a() opens it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether the whole month shows. */
    public boolean d() {
        return expanded;
    }

    /** Opens the whole month; true when done. */
    public boolean a() {
        expanded = true;
        return true;
    }
}
