package com.solbedor.yunzhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.ui.activities.GuideActivity;
import com.solbedor.yunzhuang.ui.activities.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends AppTestSupport {

    @Test
    public void firstLaunchReadsTheRemoteConfigAndOpensTheGuide() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        await("remote config", () -> UrlContants.mqttUrl.equals(backend.mqttUrl()) && UrlContants.shareUrl.startsWith(backend.baseUrl()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(launch.isFinishing());
        GuideActivity guide = startNext(GuideActivity.class);
        assertEquals(GuideActivity.class, guide.getClass());
    }
}
