/*
 * Week-row counterpart of ColorfulMonthView: it draws the same circles and two-line text for a
 * single row. Because a week row has no y offset, every vertical position is measured from the top
 * of the view. onPreviewHook sets the radius before any drawing.
 */
package com.solbedor.yunzhuang.simple;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ColorfulWeekView extends WeekView {
    /**
     * Two fifths of the smaller cell side, computed in onPreviewHook.
     */
    private int mRadius;

    public ColorfulWeekView(Context context) {
        super(context);
    }

    /**
     * 在日期格中心绘制圆形背景
     *
     * @param canvas    canvas
     * @param calendar  日历calendar
     * @param x         日历Card x起点坐标
     * @param hasScheme 是否是标记的日期
     * @return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // A single row has no y origin, so the vertical centre is half the item height.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        // True lets WeekView also draw the scheme circle over a selected marked day.
        return true;
    }

    @Override
    protected void onPreviewHook() {
        // For a 100x72 cell: 72/5 = 14, times 2 gives a radius of 28.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    /**
     * 绘制日期与农历文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The negative offset lifts the day number: a 64-pixel cell gives -8, while the lunar line
        // drops by 64/10 = 6.
        int top = -mItemHeight / 8;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    //选中日期的其他颜色
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSelectTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    //选中日期的农历颜色
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : mSelectedLunarTextPaint);
        } else if (hasScheme) { // 标记的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    //标记日期的农历文字
                    mSchemeLunarTextPaint);

        } else {
            // 未标记的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }
}
