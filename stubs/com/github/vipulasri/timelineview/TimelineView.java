// Stand-in for TimelineView (com.github.vipulasri.timelineview): a vertical timeline cell: a marker drawable in the
// middle, a line from the top to it and a line from it to the bottom; the first row of a list has no top line, the
// last no bottom line (by the row's type from getTimeLineViewType).
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private Drawable marker;
    private int markerSize;
    private int startLineColor = Color.GRAY;
    private int endLineColor = Color.GRAY;
    private boolean showStartLine = true;
    private boolean showEndLine = true;
    private final int lineWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = (int) (20 * density);
        lineWidth = Math.max(1, (int) (2 * density));
    }

    /** START for the first of several rows, END for the last, ONLYONE for a single row, NORMAL otherwise. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startLineColor = color;
        showStartLine = viewType != START && viewType != ONLYONE;
        invalidate();
    }

    public void setEndLineColor(int color, int viewType) {
        endLineColor = color;
        showEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(markerSize, Math.min(width, height));
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float markerTop = cy - size / 2f;
        float markerBottom = cy + size / 2f;
        paint.setStrokeWidth(lineWidth);
        if (showStartLine) {
            paint.setColor(startLineColor);
            canvas.drawLine(cx, getPaddingTop(), cx, markerTop, paint);
        }
        if (showEndLine) {
            paint.setColor(endLineColor);
            canvas.drawLine(cx, markerBottom, cx, getHeight() - getPaddingBottom(), paint);
        }
        if (marker != null) {
            marker.setBounds((int) (cx - size / 2f), (int) markerTop, (int) (cx + size / 2f), (int) markerBottom);
            marker.draw(canvas);
        }
    }
}
