// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService): no analytics service
// here, so the calls record nothing. The SDK's names as the app calls them: start(Context) when a
// screen is created, onPause(Activity) when it pauses and onResume(Context) when it resumes; at
// application start setOption(boolean) and setOption(Context, boolean), plain names: which of the
// SDK's switches these two are is not known. The served mtj-sdk 4.0.7.6 jar is not used: its classes
// lack the stack map frames a JVM's verifier needs, so StatService fails to load under Robolectric.
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;

public final class StatService {

    private StatService() {
    }

    public static void setOption(boolean on) {
    }

    public static void setOption(Context context, boolean on) {
    }

    public static void start(Context context) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Context context) {
    }
}
