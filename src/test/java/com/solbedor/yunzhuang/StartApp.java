package com.solbedor.yunzhuang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solbedor.yunzhuang.ui.activities.LaunchActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): starts the replacement backend, sets the device's location (the AMap stand-in's
 * amap.* properties), launches the app under Robolectric from the manifest's
 * launcher activity, follows the screens a user passes on a first start (skipping the guide), and prints each screen
 * it reaches: the activity and its visible texts. Run by exec:java; not a test (surefire skips the name).
 */
public class StartApp extends AppTestSupport {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The device stands on 王府井大街, among the backend's charging stations and car parks.
        System.setProperty("amap.latitude", "39.9140");
        System.setProperty("amap.longitude", "116.4105");
        System.setProperty("amap.city", "北京市");
        System.setProperty("amap.adcode", "110101");
        System.setProperty("amap.address", "北京市东城区王府井大街");
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        System.out.println("backend: " + backend.baseUrl() + " (IM port " + backend.imPort() + ", MQTT " + backend.mqttUrl() + ")");
        Activity screen = launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        for (int step = 0; step < 4 && screen != null; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            print(screen);
            View skip = screen.findViewById(R.id.tv_guide_skip);
            if (skip != null && skip.getVisibility() == View.VISIBLE) {
                System.out.println("  (tap: skip the guide)");
                skip.performClick();
            }
            screen = next();
        }
    }

    private static Activity next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            System.out.println("  (asked the system for " + intent + ")");
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : visibleTexts(screen)) System.out.println("  " + text.replace('\n', ' '));
    }
}
