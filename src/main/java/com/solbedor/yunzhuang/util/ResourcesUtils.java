/*
 * Reads a string resource through the given context's resources.
 */
package com.solbedor.yunzhuang.util;

import android.content.Context;

public class ResourcesUtils {

    private ResourcesUtils() {
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
