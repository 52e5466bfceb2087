package com.solbedor.yunzhuang.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    public SimpleMonthView(Context context) {
        super(context);
    }

    private int mRadius;

    /**
     * 在日期格中心绘制圆形背景
     *
     * @param canvas    canvas
     * @param calendar  日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     * @param hasScheme 是否是标记的日期
     * @return false
     */
    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, mRadius, this.i);
        return false;
    }

    @Override
    protected void h() {
        mRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, mRadius, this.h);
    }

    /**
     * 绘制日期文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int top = y;
        int bottom = y;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, top + r,
                    k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.d()), cx, top + r,
                    calendar.z() ? this.l : calendar.A() ? this.j : this.c);
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, bottom + r,
                    calendar.z() ? this.l : calendar.A() ? this.b : this.c);
        }
    }

    @Override
    protected void b(int x, int y) {

    }
}
