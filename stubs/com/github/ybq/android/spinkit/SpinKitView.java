// Stand-in for SpinKit's SpinKitView (com.github.ybq.android.spinkit): an indeterminate ProgressBar that shows a
// SpinKit sprite (the fading circle unless another drawable is set), tinted with the SpinKit_Color attribute.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    private int color;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        color = colorAttribute(context, attrs);
        setIndeterminate(true);
        // The SpinKit_Style attribute is never read here, so every view starts with the fading
        // circle; the library picks its first sprite from that attribute.
        setIndeterminateDrawable(SpriteFactory.create(Style.FADING_CIRCLE));
    }

    private static int colorAttribute(Context context, AttributeSet attrs) {
        if (attrs != null) {
            for (int n = 0; n < attrs.getAttributeCount(); n++) {
                if ("SpinKit_Color".equals(attrs.getAttributeName(n))) {
                    int resId = attrs.getAttributeResourceValue(n, 0);
                    if (resId != 0) {
                        return context.getResources().getColor(resId, context.getTheme());
                    }
                    try {
                        return Color.parseColor(attrs.getAttributeValue(n));
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                }
            }
        }
        return Color.WHITE;
    }

    @Override
    public void setIndeterminateDrawable(android.graphics.drawable.Drawable d) {
        if (d instanceof Sprite) {
            ((Sprite) d).setColor(color);
        }
        super.setIndeterminateDrawable(d);
    }
}
