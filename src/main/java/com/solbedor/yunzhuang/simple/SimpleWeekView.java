package com.solbedor.yunzhuang.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {
    public SimpleWeekView(Context context) {
        super(context);
    }

    private int mRadius;

    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = p / 2;
        canvas.drawCircle(cx, cy, mRadius, this.i);
        return false;
    }

    @Override
    protected void h() {
        mRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x) {
        int cx = x + q / 2;
        int cy = p / 2;
        canvas.drawCircle(cx, cy, mRadius, this.h);
    }

    /**
     * 绘制日期文本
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
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, r,
                    k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.d()), cx, r,
                    calendar.z() ? this.l : calendar.A() ? this.j : this.j);
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, r,
                    calendar.z() ? this.l : calendar.A() ? this.b : this.b);
        }
    }
}
