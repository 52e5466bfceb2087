// Part of the calendarview stand-in (com.haibin.calendarview): what month and week views share: the paints and
// cell sizes under the short names the app's views use (b cur-month text, c other-month text, d cur-month lunar,
// e selected lunar, f other-month lunar, g scheme lunar, h scheme mark, i selected mark, j scheme text,
// k selected text, l today text, m today lunar; q cell width, p cell height, r text baseline).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Map;

public abstract class BaseView extends View {

    protected Paint b = textPaint(0xFF333333, 16);
    protected Paint c = textPaint(0xFFCFCFCF, 16);
    protected Paint d = textPaint(0xFF999999, 10);
    protected Paint e = textPaint(Color.WHITE, 10);
    protected Paint f = textPaint(0xFFCFCFCF, 10);
    protected Paint g = textPaint(0xFF999999, 10);
    protected Paint h = fillPaint(0xFF1CB3CA);
    protected Paint i = fillPaint(0xFF1CB3CA);
    protected Paint j = textPaint(0xFF333333, 16);
    protected Paint k = textPaint(Color.WHITE, 16);
    protected Paint l = textPaint(0xFFE72A4D, 16);
    protected Paint m = textPaint(0xFFE72A4D, 10);

    /** Cell height. */
    protected int p;
    /** Cell width. */
    protected int q;
    /** Baseline of the day text, from the cell's top. */
    protected float r;

    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{b, c, d, e, f, g, j, k, l, m}) {
            paint.setTextSize(paint.getTextSize() * density);
        }
    }

    private static Paint textPaint(int color, float sizeSp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sizeSp);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    void setup(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /** Sizes for a cell of the given width and height; then the hook h() runs. */
    void updateItemSize(int width, int height) {
        q = width;
        p = height;
        Paint.FontMetrics metrics = b.getFontMetrics();
        r = p / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        h();
    }

    /** Runs once the cell sizes are known, before drawing. */
    protected void h() {
    }

    /** Whether the day has a mark, and if so sets the mark paint to its colour. */
    boolean applyScheme(Calendar day) {
        Map<String, Calendar> schemes = calendarView == null ? null : calendarView.schemeDates;
        Calendar marked = schemes == null ? null : schemes.get(day.toString());
        if (marked == null) {
            day.scheme = null;
            return false;
        }
        day.scheme = marked.scheme;
        day.schemeColor = marked.schemeColor;
        if (marked.schemeColor != 0) {
            h.setColor(marked.schemeColor);
        }
        return true;
    }
}
