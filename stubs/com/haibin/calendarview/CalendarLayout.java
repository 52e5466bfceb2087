// Stand-in for calendarview's CalendarLayout (com.haibin.calendarview): the frame around a CalendarView and the
// content under it. The month stays open in this stand-in: isExpand() tells whether it is open, expand() opens it.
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
    public boolean isExpand() {
        return expanded;
    }

    /** Opens the whole month; true when done. */
    public boolean expand() {
        expanded = true;
        return true;
    }
}
