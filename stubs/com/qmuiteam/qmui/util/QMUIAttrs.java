// Part of the QMUI stand-in (com.qmuiteam.qmui.util): reads a view's qmui_* layout attributes by name (the stand-in
// declares no styleable of its own), for colours and dimensions given literally or as resource references.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QMUIAttrs {

    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)\\s*([a-z]*)");

    private QMUIAttrs() {
    }

    private static int indexOf(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        for (int n = 0; n < attrs.getAttributeCount(); n++) {
            if (name.equals(attrs.getAttributeName(n))) {
                return n;
            }
        }
        return -1;
    }

    public static Integer color(Context context, AttributeSet attrs, String name) {
        int n = indexOf(attrs, name);
        if (n < 0) {
            return null;
        }
        int resId = attrs.getAttributeResourceValue(n, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId, context.getTheme());
        }
        String value = attrs.getAttributeValue(n);
        try {
            return value == null ? null : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Pixels, or -1 when the attribute is not there. */
    public static int dimension(Context context, AttributeSet attrs, String name) {
        int n = indexOf(attrs, name);
        if (n < 0) {
            return -1;
        }
        int resId = attrs.getAttributeResourceValue(n, 0);
        if (resId != 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        String value = attrs.getAttributeValue(n);
        Matcher matcher = value == null ? null : DIMENSION.matcher(value);
        if (matcher == null || !matcher.matches()) {
            return -1;
        }
        float number = Float.parseFloat(matcher.group(1));
        String unit = matcher.group(2);
        int type = "px".equals(unit) ? TypedValue.COMPLEX_UNIT_PX
                : "sp".equals(unit) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return (int) TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics());
    }

    public static boolean bool(AttributeSet attrs, String name, boolean fallback) {
        int n = indexOf(attrs, name);
        return n < 0 ? fallback : attrs.getAttributeBooleanValue(n, fallback);
    }
}
