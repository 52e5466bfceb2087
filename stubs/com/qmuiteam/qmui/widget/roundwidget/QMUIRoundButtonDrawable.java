// Part of the QMUI stand-in (com.qmuiteam.qmui.widget.roundwidget): the rounded background of the round widgets,
// built from qmui_backgroundColor / qmui_borderColor / qmui_borderWidth / qmui_radius (the radius defaults to half
// the height) or, lacking a colour, from the colour background the view already had.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIAttrs;

public class QMUIRoundButtonDrawable extends GradientDrawable {

    private final boolean radiusAdjustBounds;

    private QMUIRoundButtonDrawable(boolean radiusAdjustBounds) {
        this.radiusAdjustBounds = radiusAdjustBounds;
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (radiusAdjustBounds) {
            setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }

    static void applyTo(View view, Context context, AttributeSet attrs) {
        Integer background = QMUIAttrs.color(context, attrs, "qmui_backgroundColor");
        Drawable existing = view.getBackground();
        if (background == null && existing != null && !(existing instanceof ColorDrawable)) {
            // A drawable background from the layout stays as it is.
            return;
        }
        int radius = QMUIAttrs.dimension(context, attrs, "qmui_radius");
        boolean adjust = QMUIAttrs.bool(attrs, "qmui_isRadiusAdjustBounds", radius < 0);
        QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable(adjust);
        if (background != null) {
            drawable.setColor(background);
        } else if (existing != null) {
            drawable.setColor(((ColorDrawable) existing).getColor());
        } else {
            drawable.setColor(0);
        }
        if (radius >= 0 && !adjust) {
            drawable.setCornerRadius(radius);
        }
        Integer borderColor = QMUIAttrs.color(context, attrs, "qmui_borderColor");
        int borderWidth = QMUIAttrs.dimension(context, attrs, "qmui_borderWidth");
        if (borderColor != null && borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        view.setBackground(drawable);
    }
}
