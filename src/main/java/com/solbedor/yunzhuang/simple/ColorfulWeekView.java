package com.solbedor.yunzhuang.simple;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ColorfulWeekView extends WeekView {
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
    protected boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = p / 2;
        canvas.drawCircle(cx, cy, mRadius, this.i);
        return true;
    }

    @Override
    protected void h() {
        mRadius = Math.min(q, p) / 5 * 2;
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x) {
        int cx = x + q / 2;
        int cy = p / 2;
        canvas.drawCircle(cx, cy, mRadius, this.h);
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
    protected void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int top = -p / 8;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, r + top,
                    //选中日期的其他颜色
                    calendar.z() ? this.l : k);

            canvas.drawText(calendar.e(), cx, r + p / 10,
                    //选中日期的农历颜色
                    calendar.z() ? this.m : e);
        } else if (hasScheme) { // 标记的日期
            canvas.drawText(String.valueOf(calendar.d()), cx, r + top,
                    calendar.z() ? this.l : calendar.A() ? this.j : this.j);

            canvas.drawText(calendar.e(), cx, r + p / 10,
                    //标记日期的农历文字
                    g);

        } else {
            // 未标记的日期
            canvas.drawText(String.valueOf(calendar.d()), cx, r + top,
                    calendar.z() ? this.l : calendar.A() ? this.b : this.b);

            canvas.drawText(calendar.e(), cx, r + p / 10,
                    calendar.z() ? this.m : d);
        }
    }
}
