/*
 * Drives the travel log end to end on Robolectric. A shadow LocationManager supplies fixes, the
 * app's MQTT service publishes them, and a listener on the backend's broker collects each
 * "travel/" payload as parsed JSON. The test checks that a seeded fix and a simulated fix both go
 * out and that the first one carries the signed-in member's id. It then opens the travel log from
 * the 我的 tools, reads the day's trip and the weather district, opens the trip's route, and deletes
 * the trip through the long-press sheet. The amap.adcode system property set for the weather is
 * cleared after each test.
 */
package com.solbedor.yunzhuang.mobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.service.MQTTService;
import com.solbedor.yunzhuang.ui.activities.home.TravelDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.home.TravelLogActivity;
import com.solbedor.yunzhuang.util.DeviceInfoModelUtils;
import com.solbedor.yunzhuang.util.MQTTUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/** Travel log: the location stream the app publishes over MQTT, the day's trips, a trip's route, the weather. */
public class TravelLogTest extends AppTestSupport {

    private static Location fix(double latitude, double longitude) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        // The time comes from the wall clock, so each fix carries the moment it was built instead
        // of the default time of 0.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** The place the location stand-in reports is a setting of this JVM: other test classes get the default back. */
    @After
    public void forgetPlace() {
        // Only the adcode is set in this class (at the start of the log half), so it is the only
        // property cleared here.
        System.clearProperty("amap.adcode");
    }

    /** A tall screen: the 我的 tab lays out its tools grid below the profile rows. */
    @Test
    public void locationsPublishedOverMqttBecomeTheDaysTripWhichOpensAndDeletes() {
        LoginBody me = signIn("13900000521");
        // A copy-on-write list lets the broker listener add entries while the waiting test thread
        // streams over the same list.
        List<JsonObject> published = new CopyOnWriteArrayList<>();
        BiConsumer<String, byte[]> broker = (topic, payload) -> {
            // Payloads on other topics are ignored; a kept payload is decoded as UTF-8 and must
            // parse as a JSON object, or getAsJsonObject throws inside the listener.
            if (topic.startsWith("travel/")) published.add(JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
        };
        // The matching removeListener sits in the finally block, so a failed await still detaches
        // the listener.
        backend.mqtt().addListener(broker);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Both permissions are granted on the shadow application, so the app's checks of them
            // succeed without a request dialog.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(gps).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            // The network provider starts with a last-known fix at 39.9087, 116.4605; the
            // simulated update at 316 is the second, different position.
            shadowOf(gps).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(39.9087, 116.4605));
            // paho's Android service, which MqttAndroidClient binds to, as the system would bind it
            MqttService paho = Robolectric.setupService(MqttService.class);
            // Robolectric binds nothing by itself: registering the binder of this created
            // MqttService under its component name is what lets a bindService call for that
            // component connect.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                    paho.onBind(new Intent(app, MqttService.class)));

            // what MainActivity does for a member with the travel log switched on
            MQTTUtils.queryRouteStatus(app, "" + DeviceInfoModelUtils.getInstance().getDeviceUuid(app));
            // peekNextStartedService reads the queued start without taking it, so the intent is
            // still there for getNextStartedService at 314.
            await("the app starts its MQTT service", () -> {
                Intent next = shadowOf(app).peekNextStartedService();
                return next != null && MQTTService.class.getName().equals(next.getComponent().getClassName());
            });
            // A started service is only recorded, never created, by Robolectric; the test takes
            // the recorded intent and drives onCreate and onStartCommand itself, with flags 0 and
            // start id 1.
            Robolectric.buildService(MQTTService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            await("first location published", () -> published.size() >= 1);
            shadowOf(gps).simulateLocation(fix(39.9133, 116.4180));
            // Matching on a latitude that starts with "39.9133" picks out the simulated fix rather
            // than the seeded 39.9087.
            await("second location published", () -> published.stream().anyMatch(m -> m.get("latitude").getAsString().startsWith("39.9133")));
            assertEquals(me.getId(), published.get(0).get("memberId").getAsString());
        } finally {
            backend.mqtt().removeListener(broker);
            // stopTimer is static and runs in finally, whether or not the awaits above passed.
            MQTTService.stopTimer();
        }

        // Set before the log opens; with this district code the weather check at 330 waits for
        // 朝阳区.
        System.setProperty("amap.adcode", "110105");
        tapMineTool("我的游记");
        TravelLogActivity log = startNext(TravelLogActivity.class);
        // CustomRecyclerView wraps the real list in its recyclerView field, and both adapter data
        // and child rows are read from that inner view.
        RecyclerView trips = ((CustomRecyclerView) log.findViewById(R.id.recyclerview)).recyclerView;
        await("the day's trip", () -> ((BaseQuickAdapter<?, ?>) trips.getAdapter()).getData().size() == 1);
        // The day's total is shown as "3.66km", while the trip's row is awaited separately with
        // the text "行程3.66 km".
        assertTrue(visibleTexts(log).toString(), visibleTexts(log).contains("3.66km"));
        await("the weather where the member is", () -> visibleTexts(log).contains("朝阳区"));
        await("the trip's row", () -> visibleTexts(log).contains("行程3.66 km"));

        trips.getChildAt(0).findViewById(R.id.ll_mainLayoutX).performClick();
        TravelDetailsActivity detail = startNext(TravelDetailsActivity.class);
        // Any visible text ending in "km" passes unless it starts with "0", so a zero distance
        // such as "0.0km" does not count as a loaded route.
        await("route detail", () -> visibleTexts(detail).stream().anyMatch(t -> t.endsWith("km") && !t.startsWith("0")));

        // a long press offers to delete the trip; the sheet's title confirms
        trips.getChildAt(0).findViewById(R.id.ll_mainLayoutX).performLongClick();
        // The delete sheet is a dialog whose views are not in the activity's tree, so the confirm
        // text, the travel_delete string, is searched in the latest dialog's decor view.
        TextView confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), log.getString(R.string.travel_delete));
        confirm.performClick();
        await("row removed", () -> ((BaseQuickAdapter<?, ?>) trips.getAdapter()).getData().isEmpty());
        // A fresh TravelLogActivity, launched with no intent, reloads the day from the backend, so
        // "0.0km" shows that the server deleted the trip and not just the adapter.
        TravelLogActivity again = launch(TravelLogActivity.class, null);
        await("the day is empty on the server too", () -> visibleTexts(again).contains("0.0km"));
    }

    private static TextView findText(View v, String text) {
        // Depth-first: a view is checked before its children and children in index order, and the
        // first exact match is returned. contentEquals compares the characters of any
        // CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null means no view in the tree shows that text; at 339 this would surface as a
        // NullPointerException on the click.
        return null;
    }
}
