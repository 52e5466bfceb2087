package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.service.DownloadService;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.util.updateApk.ForceUpdateEntityModel;
import com.solbedor.yunzhuang.widgets.dialogfragments.UpdateDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppUpdateTest extends AppTestSupport {

    private static UpdateDialogFragment updateDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialogFragment) return (UpdateDialogFragment) f;
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedAndItsDownloadStarts() {
        signIn("13900030701");
        String apk = backend.store().saveUpload("yunzhuang.apk", new byte[]{'P', 'K', 3, 4});
        JsonObject version = new JsonObject();
        version.addProperty("id", 9);
        version.addProperty("osType", 1);
        version.addProperty("type", 2);
        version.addProperty("versionNumber", "1.1.0");
        version.addProperty("versionCode", 2);
        version.addProperty("isForce", 0);
        version.addProperty("updateDesc", "Faster maps");
        version.addProperty("uploadUrl", backend.baseUrl() + apk);
        backend.store().data("appVersions").add(version); // published by the operator

        MainActivity main = launch(MainActivity.class, null);
        await("update offered", () -> updateDialog(main) != null && updateDialog(main).getView() != null);
        assertTrue(textsOf(updateDialog(main)).toString(), textsOf(updateDialog(main)).contains("全新大版本V1.1.0"));
        updateDialog(main).getView().findViewById(R.id.mStvUpdateNow).performClick();

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        ForceUpdateEntityModel info = (ForceUpdateEntityModel) start.getSerializableExtra("info");
        assertEquals("1.1.0", info.versionNumber);
        assertEquals(backend.baseUrl() + apk, info.uploadUrl);
    }

    private static java.util.List<String> textsOf(Fragment f) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(f.getView(), out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
