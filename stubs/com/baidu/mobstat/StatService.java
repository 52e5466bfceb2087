// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService): no analytics service
// here, so the calls record nothing. Short names as the app calls them: a(boolean) and
// a(Context, boolean) at application start, a(Context) when a screen is created, a(Activity) when
// it pauses and b(Context) when it resumes.
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;

public final class StatService {

    private StatService() {
    }

    public static void a(boolean autoTrace) {
    }

    public static void a(Context context, boolean debug) {
    }

    public static void a(Context context) {
    }

    public static void a(Activity activity) {
    }

    public static void b(Context context) {
    }
}
