/*
 * Tests the flow from shooting a clip to releasing it as a vlog. recordAClip grants the
 * permissions, records and stops a clip, moves through the completion screen and fills in the
 * title on the release screen. Each test then checks the outcome against the signed-in member's
 * own vlog list on the backend. One test releases the clip after ticking the terms; the other
 * sends it without ticking them.
 */
package com.solbedor.yunzhuang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogRecordCompleteActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogReleseActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogShootFilterVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VlogRecordTest extends AppTestSupport {

    /** The creation tab's shoot tile (camera, storage and microphone allowed); record, stop, go on to the release screen. */
    private static VlogReleseActivity recordAClip(String title) {
        // Permissions are granted before the shoot screen opens, so it starts with camera, storage
        // and microphone already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        VlogShootFilterVideoActivity shoot = Screens.fromReleaseTab("拍摄微影", VlogShootFilterVideoActivity.class);
        // The outer ring starts recording and the inner recording ring stops it. Idling the main
        // looper in between runs whatever the start posted before the stop is clicked.
        shoot.findViewById(R.id.iv_outerRing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shoot.findViewById(R.id.iv_innerRecordingRing).performClick();
        // Each startNext names the screen the previous step is expected to open, so a wrong screen
        // fails here.
        VlogRecordCompleteActivity complete = startNext(VlogRecordCompleteActivity.class);
        AppTestSupport.tap(complete.getWindow().getDecorView(), "下一步");
        VlogReleseActivity release = startNext(VlogReleseActivity.class);
        ((EditText) release.findViewById(R.id.et_aGoodTitleTwo)).setText(title);
        return release;
    }

    private static JsonObject myVlogs(LoginBody me) {
        // Asks for page 1 of size 10 for the member passed in and returns only the response's data
        // object, whose records array the tests read.
        return AppTestSupport.call(me, "api/community/video-blog/myself/list", "{\"current\":1,\"size\":10}").getAsJsonObject("data");
    }

    @Test
    public void recordAndPublishAVlog() {
        // A distinct mobile per test keeps each member's vlog list starting empty.
        LoginBody me = signIn("13900000701");
        VlogReleseActivity release = recordAClip("First light on the lake");
        AppTestSupport.tap(release.getWindow().getDecorView(), "我已阅读并同意《微影发布规范》");
        release.findViewById(R.id.st_rightBtn).performClick();
        // The release screen finishes only after the upload, so the server list is read only after
        // this wait.
        await("vlog upload", release::isFinishing);
        // The member had no vlogs before, so record 0 is the one just released.
        JsonObject vlog = myVlogs(me).getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("First light on the lake", vlog.get("title").getAsString());
        assertTrue(vlog.get("videoSize").getAsLong() > 0);
    }

    @Test
    public void aVlogIsNotSentBeforeTheTermsAreAccepted() {
        LoginBody me = signIn("13900000702");
        VlogReleseActivity release = recordAClip("Unchecked terms");
        // The terms label is not tapped here, so the send must be refused.
        release.findViewById(R.id.st_rightBtn).performClick();
        assertEquals("请先阅读并同意微影发布规范", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        // The server list is still empty, so nothing was sent even in the background.
        assertEquals(0, myVlogs(me).getAsJsonArray("records").size());
    }
}
