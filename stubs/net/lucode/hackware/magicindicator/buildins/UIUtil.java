// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator.buildins): dp to pixel conversion.
// Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** dp to whole pixels, rounded to nearest, using the context's display density. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
