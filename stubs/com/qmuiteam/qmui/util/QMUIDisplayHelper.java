// Stand-in for QMUI's QMUIDisplayHelper (com.qmuiteam.qmui.util): dp2px(context, dp) turns dp into whole pixels.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
