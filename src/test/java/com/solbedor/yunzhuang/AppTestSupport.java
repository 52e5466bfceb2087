package com.solbedor.yunzhuang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.BuildFactory;
import com.solbedor.yunzhuang.im.IMSClientBootstrap;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.util.LocationUtils;
import com.solbedor.yunzhuang.util.LoginUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.TempDirectory;

import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runs the app under Robolectric against the replacement backend (stubs/backend), started once per test class on
 * loopback ports; before each test the app is pointed at it, as the start command does before launch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static Backend backend;
    /** The device's external storage, one for the process as on a device (the app keeps a path in it in a static). */
    private static Path externalStorage;

    @BeforeClass
    public static void startBackend() throws Exception {
        // java.net's http here is the JVM's, whose header map keeps the names as the server spells them (the backend's
        // "Content-length"); a device's (OkHttp's) finds them in any case, as Aria needs ("Content-Length"). Once a
        // process: a URL factory can be set only once.
        if (!new URL("http://127.0.0.1/").openConnection().getClass().getName().startsWith("okhttp3.")) {
            OkUrlFactory okHttp = new OkUrlFactory(new OkHttpClient());
            URL.setURLStreamHandlerFactory(p -> "http".equals(p) ? okHttp.createURLStreamHandler(p) : null);
        }
        if (externalStorage == null) externalStorage = new TempDirectory("external-storage").create("sdcard");
        backend = new Backend();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The app keeps state in statics (SPUtils' cached preferences, the IM client) that outlive a test's app. */
    @Before
    public void pointAppAtBackend() throws Exception {
        SPUtils.getInstance().clear();
        // The app's crash screen handler ends the process; here a stray background failure is printed instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        // Singletons that keep what they were built with for the life of the process: the first Retrofit service
        // of each slot, and the location manager of the first app.
        for (Class<?> singleton : new Class<?>[]{BuildFactory.class, LocationUtils.class}) {
            forget(singleton);
        }
        pointAt(backend);
        // What the device gives: INTERNET granted at install, and its external storage with free space.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        ShadowEnvironment.setExternalStoragePublicDirectory(externalStorage);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Activities a test started are destroyed after it: the app keeps a static list of live activities. */
    @After
    public void destroyActivities() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause();
            } catch (RuntimeException ignored) {
                // the network receiver all activities share (BaseImmersiveActivity) went with another one's pause
            }
            try {
                started.get(i).stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        started.clear();
        IMSClientBootstrap.getInstance().close();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity as the system would (created, started, resumed, visible). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** The setting made before launch: every server address of the app names this machine. */
    private static void forget(Class<?> singleton) throws Exception {
        java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The app's API calls go to a closed port (true) or back to the backend (false), as when the network drops and returns. */
    public static void networkDown(boolean down) throws Exception {
        if (down) {
            try (ServerSocket closed = new ServerSocket(0)) {
                UrlContants.apiBaseUrl = UrlContants.secondaryApiUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            }
        } else {
            pointAt(backend);
        }
        // the app's Retrofit services keep the address they were first built with
        forget(BuildFactory.class);
    }

    /** From now until the test ends, what the main thread throws is collected here instead of printed. */
    public static List<Throwable> mainThreadCrashes() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread == Looper.getMainLooper().getThread()) crashes.add(e);
        });
        return crashes;
    }

    public static void pointAt(Backend backend) {
        UrlContants.apiBaseUrl = UrlContants.secondaryApiUrl = backend.baseUrl();
        UrlContants.cdnUrlSecure = UrlContants.cdnUrlSecondary = UrlContants.cdnUrl = backend.baseUrl();
        UrlContants.shareUrl = backend.baseUrl() + "share/";
        UrlContants.mqttUrl = backend.mqttUrl();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads), or fails after 30 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a second, so that replies to calls already made land. */
    public static void letRepliesLand() {
        long until = System.currentTimeMillis() + 1000;
        await("replies", () -> System.currentTimeMillis() > until);
    }

    /** Starts the activity the app last asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return launch(expected, next);
    }

    /** Taps the tile showing the word in the common tools grid of MainActivity's 我的 tab (MyMineFragment). */
    public static void tapMineTool(String word) {
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 4));
        ((View) withText(main.findViewById(R.id.mRecyclerViewTools), word).getParent()).performClick();
    }

    /** The texts a user sees on the screen of the activity. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The shown texts under root (none while root is not there yet, e.g. a pager page not built). */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        if (root != null) collect(root, out);
        return out;
    }

    /** The first visible view under root showing exactly this text. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the first fragment of the type in the activity or inside its fragments, null while none has a view. */
    public static View fragmentView(FragmentActivity activity, Class<?> type) {
        return fragmentView(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static View fragmentView(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
            View inner = fragmentView(fragment.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The list row (a child of a RecyclerView) that holds the view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the visible view under root showing exactly this text, or the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** A member registered on the backend (SMS code read from the backend), not signed in on the device. */
    public static LoginBody register(String mobile) {
        post("api/member/sendCheckCode", "{\"mobile\":\"" + mobile + "\",\"type\":\"0\"}");
        JsonObject reply = post("api/member/register", "{\"mobile\":\"" + mobile + "\",\"checkCode\":\""
                + backend.lastSmsCode(mobile) + "\",\"password\":\"secret123\"}");
        return new Gson().fromJson(reply.get("data"), LoginBody.class);
    }

    /** A member registered on the backend with a nickname, not signed in on the device. */
    public static LoginBody member(String mobile, String nickName) {
        LoginBody body = register(mobile);
        as(body, "api/member/modifyMemberInfo", "{\"nickName\":\"" + nickName + "\"}");
        return body;
    }

    /** A member registered on the backend and signed in on the device the way the login screens leave it. */
    public static LoginBody signIn(String mobile) {
        LoginBody body = register(mobile);
        LoginUtils.saveLoginBody(body);
        return body;
    }

    /** A call the member makes with its own token; answers the whole reply, refused or not. */
    public static JsonObject call(LoginBody who, String path, String json) {
        return call(who.getMemberLoginAuthVO().getToken(), path, json);
    }

    /** A call made with the token, as the app makes it; answers the whole reply, refused or not. */
    public static JsonObject call(String token, String path, String json) {
        return exchange(path, token, json);
    }

    /** A call the member makes from another device, with its token, that must succeed. */
    public static JsonObject as(LoginBody member, String path, String json) {
        return succeeded(path, call(member, path, json));
    }

    /** A 1x1 PNG, for the picture parts of the API calls tests make. */
    public static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** A multipart form for callForm. */
    public static MultipartBody.Builder form() {
        return new MultipartBody.Builder().setType(MultipartBody.FORM);
    }

    /** PNG as a request part. */
    public static RequestBody png() {
        return RequestBody.create(MediaType.parse("image/png"), PNG);
    }

    /** A multipart call (files and form fields) the member makes with its own token; answers the whole reply. */
    public static JsonObject callForm(LoginBody who, String path, MultipartBody parts) {
        return exchange(path, who.getMemberLoginAuthVO().getToken(), parts);
    }

    /** A JSON call on the backend, as another client (or the member on another device) makes it. */
    public static JsonObject post(String path, String json) {
        return succeeded(path, exchange(path, null, json));
    }

    private static JsonObject succeeded(String path, JsonObject reply) {
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + reply);
        return reply;
    }

    private static JsonObject exchange(String path, String token, String json) {
        return exchange(path, token, RequestBody.create(MediaType.parse("application/json"), json));
    }

    private static JsonObject exchange(String path, String token, RequestBody body) {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).post(body);
        if (token != null) request.header("Authorization", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
