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
    protected void onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return true;
    }

    /**
     * This stub marks a scheme with a plain dot in the scheme paint and ignores the day's scheme
     * text and color. The library's default month view draws the scheme text in a small colored
     * circle near the cell's corner.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, Math.max(2, radius / 8f),
                mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + mItemWidth / 2f;
        float top = y - mItemHeight / 8f;
        String day = String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(day, cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10f, mSelectedLunarTextPaint);
        } else {
            canvas.drawText(day, cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint)
                    : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10f,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : hasScheme ? mSchemeLunarTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
