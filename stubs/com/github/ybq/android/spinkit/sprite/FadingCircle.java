// Part of the SpinKit stand-in (com.github.ybq.android.spinkit.sprite): twelve dots around a circle, each fading
// in turn, one full turn every 1.2 s.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

public class FadingCircle extends Sprite {

    private static final int DOTS = 12;
    private static final long CYCLE_MS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float dotRadius = size / 14f;
        float ringRadius = size / 2f - dotRadius;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float phase = (SystemClock.uptimeMillis() % CYCLE_MS) / (float) CYCLE_MS;
        for (int n = 0; n < DOTS; n++) {
            // The dot whose turn it is is brightest; the ones behind it fade out.
            float behind = (phase * DOTS - n + DOTS) % DOTS / DOTS;
            int dotAlpha = (int) (getAlpha() * (1f - behind));
            paint.setColor(getColor());
            paint.setAlpha(dotAlpha);
            double angle = 2 * Math.PI * n / DOTS - Math.PI / 2;
            canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)),
                    cy + (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
        }
    }
}
