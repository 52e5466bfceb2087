package com.solbedor.yunzhuang.util;

import android.app.Activity;

/**
 * Called by the WeChat callback screens when a share or sign-in round trip is over.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Closes the callback screen without an animation, returning to the screen that shared.
     */
    public static void finishShare(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
