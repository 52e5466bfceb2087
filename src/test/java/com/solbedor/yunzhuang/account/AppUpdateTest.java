/*
 * Checks the update flow end to end. A version offer comes from the backend, a download runs
 * through DownloadService or the UpdateDialog progress dialog, and an ACTION_VIEW install intent
 * results. Its data URI must read back the same bytes the backend serves at the update URL. The
 * tests wait on the main looper with await because offers and downloads reply on other threads.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.common.io.ByteStreams;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.UpdateDialog;
import com.solbedor.yunzhuang.service.DownloadService;
import com.solbedor.yunzhuang.service.NotificationReceiver;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mine.AboutUsActivity;
import com.solbedor.yunzhuang.util.updateApk.ForceUpdateEntityModel;
import com.solbedor.yunzhuang.widgets.dialogfragments.UpdateDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdateTest extends AppTestSupport {

    /**
     * First UpdateDialogFragment added to the activity, or null while there is none; its view can
     * still be null.
     */
    private static UpdateDialogFragment updateDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialogFragment) return (UpdateDialogFragment) f;
        }
        return null;
    }

    @Test
    public void updateNowDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An older build is installed, and the user allowed storage when the app asked at its start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        MainActivity main = launch(MainActivity.class, null);
        // The offer arrives after a network reply, so both the fragment and its view have to exist
        // before it is read.
        await("update offered", () -> updateDialog(main) != null && updateDialog(main).getView() != null);
        assertTrue(visibleTexts(updateDialog(main).getView()).contains("全新大版本V1.0.0"));
        updateDialog(main).getView().findViewById(R.id.mStvUpdateNow).performClick();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // Robolectric only records started services; the service is built and run here by hand
        // with the recorded intent and start id 1.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // A one-element array lets the lambda keep the install intent it finds.
        Intent[] install = new Intent[1];
        await("install asked", () -> {
            Intent next = shadowOf(app).getNextStartedActivity(); // the start's permission request comes first
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        // The package-archive MIME type is what marks the intent as a request to install an APK.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The info extra carries the download address; fetching it again gives the reference bytes
        // for the comparison below.
        String url = ((ForceUpdateEntityModel) start.getSerializableExtra("info")).uploadUrl;
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] handedOver = ByteStreams.toByteArray(app.getContentResolver().openInputStream(install[0].getData()));
            assertArrayEquals(served.body().bytes(), handedOver);
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted under NotificationReceiver.flag is inflated from its
        // RemoteViews, so its texts can be searched.
        View shown = shadowOf(notifications).getNotification(NotificationReceiver.flag).contentView.apply(app, null);
        assertNotNull(withText(shown, "下载完成，点击安装"));
    }

    @Test
    public void progressDialogDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, as the dialog asks
        // The download address comes from the backend's latest-version call, as the dialog is
        // shown without going through the offer.
        String url = post("api/system/app-version-info/getLatestOsVersion", "{\"type\":2,\"osType\":1}")
                .getAsJsonObject("data").get("uploadUrl").getAsString();
        AboutUsActivity about = launch(AboutUsActivity.class, null);
        UpdateDialog progress = new UpdateDialog();
        progress.setDownload(about, url, "1.0.0");
        // The dialog is handed the URL and version name directly and starts downloading once
        // shown.
        progress.show(about.getSupportFragmentManager(), "download");

        Intent[] install = new Intent[1];
        await("install asked", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] handedOver = ByteStreams.toByteArray(app.getContentResolver().openInputStream(install[0].getData()));
            assertArrayEquals(served.body().bytes(), handedOver);
        }
    }

    @Test
    public void updateOfferIsShownAgainAfterARotation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        // Built outside launch, so the started list does not track it and the finally block below
        // tears it down.
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        try {
            about.get().findViewById(R.id.cl_checkUpdate).performClick();
            await("update offered", () -> offeredUpdate(about.get()) != null);
            // A recreate simulates a configuration change; the offer must come back in the new
            // activity's restored fragment.
            about.recreate();
            assertTrue(visibleTexts(offeredUpdate(about.get())).contains("全新大版本V1.0.0"));
        } finally {
            about.pause().stop().destroy();
        }
    }

    /**
     * Unlike updateDialog, only an offer whose view is built counts.
     */
    private static View offeredUpdate(AboutUsActivity about) {
        for (Fragment f : about.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialogFragment && f.getView() != null) return f.getView();
        }
        return null;
    }
}
