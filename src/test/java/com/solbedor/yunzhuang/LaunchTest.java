/*
 * Drives LaunchActivity against the backend and checks where it leads: the guide on a first start,
 * the main tabs plus an IM login for a signed-in member, and nothing when it is brought to the
 * front. Each test runs the main looper's clock forward so that delayed navigation happens, then
 * reads the next started intent.
 */
package com.solbedor.yunzhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.ui.activities.GuideActivity;
import com.solbedor.yunzhuang.ui.activities.LaunchActivity;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.model.response.LoginBody;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LaunchTest extends AppTestSupport {

    @Test
    public void firstLaunchReadsTheRemoteConfigAndOpensTheGuide() {
        // Cleared so that the wait below only passes once the app has rewritten the address from
        // the remote config.
        UrlContants.mqttUrl = "";
        LaunchActivity launch = launch(LaunchActivity.class, null);
        await("remote config", () -> UrlContants.mqttUrl.equals(backend.mqttUrl()));
        // Runs the tasks posted on the main looper within 3 s of simulated time, so the launch's
        // delayed move to the next screen happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(launch.isFinishing());
        GuideActivity guide = startNext(GuideActivity.class);
        assertEquals(GuideActivity.class, guide.getClass());
    }

    @Test
    public void signedInStartOpensTheMainTabsAndConnectsToTheImServer() {
        LoginBody member = signIn("13800000001");
        // With is_first_app set, the expected next screen is MainActivity rather than the guide.
        SPUtils.getInstance().put("is_first_app", true);
        launch(LaunchActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = startNext(MainActivity.class);
        // The IM server reports the member online only after the app has connected and logged in
        // with its imUserId.
        await("IM login", () -> backend.im().isOnline(Long.parseLong(member.imUserId)));
        assertTrue(visibleTexts(main).toString(), !visibleTexts(main).isEmpty());
    }

    @Test
    public void launchBroughtToFrontOnlyClosesItself() {
        LaunchActivity launch = launch(LaunchActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(launch.isFinishing());
        // No screen follows: the activity only finishes.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
