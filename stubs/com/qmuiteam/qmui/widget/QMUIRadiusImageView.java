// Stand-in for QMUI's QMUIRadiusImageView (com.qmuiteam.qmui.widget): an image view clipped to rounded corners
// (qmui_corner_radius) or to a circle (qmui_is_circle).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.qmuiteam.qmui.util.QMUIAttrs;

public class QMUIRadiusImageView extends AppCompatImageView {

    private final int cornerRadius;
    private final boolean circle;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the corner radius and circle attributes are read. QMUI's border, selected-state and
        // oval attributes (such as qmui_border_width or qmui_is_oval) have no effect in this stub.
        cornerRadius = Math.max(0, QMUIAttrs.dimension(context, attrs, "qmui_corner_radius"));
        circle = QMUIAttrs.bool(attrs, "qmui_is_circle", false);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                if (circle) {
                    int size = Math.min(w, h);
                    outline.setOval((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
                } else {
                    outline.setRoundRect(0, 0, w, h, cornerRadius);
                }
            }
        });
        setClipToOutline(circle || cornerRadius > 0);
    }
}
