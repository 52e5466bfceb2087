/*
 * Checks the nearby-people lists against a backend that keeps where each member last asked from.
 * memberAt records such a position by signing a member in and making one nearby query. The first
 * test takes the device fix, refreshes the nearby screen, and checks the distance shown and that
 * the viewer is left out. The second sets the mall tab's fix through system properties and checks
 * that the My tab's nearby people list uses the fix saved by then.
 */
package com.solbedor.yunzhuang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.location.LocationSetting;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.home.NearbyActivity;
import com.solbedor.yunzhuang.ui.activities.nearby.NearbyPeopleActivity;

import org.junit.Test;

public class NearbyTest extends AppTestSupport {

    /** Another member who last used the app at this place (the backend keeps where a member asked from). */
    private static void memberAt(String mobile, double latitude, double longitude) {
        LoginBody other = signIn(mobile);
        // The reply is not used; only the position the backend records matters.
        AppTestSupport.call(other, "api/member/nearbyMemberList",
                "{\"current\":1,\"size\":10,\"latitude\":\"" + latitude + "\",\"longitude\":\"" + longitude + "\"}");
    }

    @Test
    public void peopleNearTheDevicesFixAreListedAfterARefresh() {
        double lat = LocationSetting.latitude(), lng = LocationSetting.longitude();
        memberAt("13900000601", lat + 0.01, lng);
        // One member is 0.01 degree north of the fix and one is 5 degrees off in both directions;
        // the viewer signs in last.
        memberAt("13900000602", lat + 5, lng + 5);
        signIn("13900000603");
        NearbyActivity nearby = launch(NearbyActivity.class, null);
        // The screen saves the fix as a string under latitude, which stays empty until the fix
        // arrives.
        await("location fix", () -> !SPUtils.getInstance().getString("latitude").isEmpty());
        assertEquals(lat, Double.parseDouble(SPUtils.getInstance().getString("latitude")), 1e-9);

        ((SmartRefreshLayout) nearby.findViewById(R.id.refreshLayout)).autoRefresh();
        await("nearby members", () -> visibleTexts(nearby).contains("用户0601"));
        java.util.List<String> shown = visibleTexts(nearby);
        // nearest first: the member 0.01 degree north (1.11 km) heads the list
        assertEquals(shown.toString(), "附近1.11km", shown.get(shown.indexOf("用户0601") + 2));
        // The viewer is not listed among the people near it.
        assertFalse(shown.contains("用户0603"));
    }

    @Test
    public void peopleNearbyFromTheMyTabUseTheFixTheMallTabTook() {
        memberAt("13900000604", 39.91, 116.40);
        signIn("13900000605");
        // The properties are set only until the mall tab has stored its fix under latitude_switch,
        // so the nearby screen opened later has to use that saved fix.
        System.setProperty("amap.latitude", "39.9");
        System.setProperty("amap.longitude", "116.4");
        MainActivity main;
        try {
            main = launch(MainActivity.class, new Intent().putExtra("position", 3));
            await("mall tab's location fix", () -> "39.9".equals(SPUtils.getInstance().getString("latitude_switch")));
        } finally {
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
        }
        AppTestSupport.tap(main.getWindow().getDecorView(), "我的");
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.tap(main.getWindow().getDecorView(), "附近的人");
        NearbyPeopleActivity nearby = startNext(NearbyPeopleActivity.class);
        // That member is 0.01 degree from the saved fix in latitude and at the same longitude.
        await("nearby members", () -> visibleTexts(nearby).contains("用户0604"));
    }
}
