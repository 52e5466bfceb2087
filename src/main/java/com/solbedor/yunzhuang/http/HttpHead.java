/*
 * Keeps an application Context in a static field set through setAppContext.
 */
package com.solbedor.yunzhuang.http;

import android.content.Context;

class HttpHead {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
