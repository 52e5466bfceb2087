// Part of the calendarview stand-in (com.haibin.calendarview): what month and week views share: the paints and
// cell sizes under the names the app's views use (text and lunar-text paints of the current month, other months,
// today, the selected and the marked day; mSchemePaint and mSelectedPaint for the marks; mItemWidth, mItemHeight,
// mTextBaseLine).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Map;

public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = textPaint(0xFF333333, 16);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCFCFCF, 16);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFF999999, 10);
    protected Paint mSelectedLunarTextPaint = textPaint(Color.WHITE, 10);
    protected Paint mOtherMonthLunarTextPaint = textPaint(0xFFCFCFCF, 10);
    protected Paint mSchemeLunarTextPaint = textPaint(0xFF999999, 10);
    protected Paint mSchemePaint = fillPaint(0xFF1CB3CA);
    protected Paint mSelectedPaint = fillPaint(0xFF1CB3CA);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333, 16);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE, 16);
    protected Paint mCurDayTextPaint = textPaint(0xFFE72A4D, 16);
    protected Paint mCurDayLunarTextPaint = textPaint(0xFFE72A4D, 10);

    /** Cell height. */
    protected int mItemHeight;
    /** Cell width. */
    protected int mItemWidth;
    /** Baseline of the day text, from the cell's top. */
    protected float mTextBaseLine;

    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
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

    /** Sizes for a cell of the given width and height; then the hook onPreviewHook() runs. */
    void updateItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
    }

    /** Runs once the cell sizes are known, before drawing. */
    protected void onPreviewHook() {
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
            mSchemePaint.setColor(marked.schemeColor);
        }
        return true;
    }
}
