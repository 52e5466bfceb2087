/*
 * Exercises the settings reached from the 我的 tab's gear: about us, privacy shield list, feedback
 * and logout. Setup that needs no screen, such as shielding a member, goes straight to the backend
 * through `call`. Results are read from visible texts, the store's lists, and the SPUtils login
 * flag.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.mine.AboutUsActivity;
import com.solbedor.yunzhuang.ui.activities.mine.FeedbackActivity;
import com.solbedor.yunzhuang.ui.activities.mine.SettingPrivacyActivity;
import com.solbedor.yunzhuang.ui.activities.mine.SettingShiledListActivity;
import com.solbedor.yunzhuang.ui.activities.mine.SettingUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

public class SettingsTest extends AppTestSupport {

    /**
     * Clicks every `TextView` in the subtree whose text matches, not only the first; a
     * non-matching leaf is left alone.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The settings, as the signed-in member opens them: the 我的 tab's gear (设置). */
    private static SettingUpActivity settings() {
        // Position 4 opens the main screen on the 我的 tab, whose `iv_set` gear starts the settings.
        launch(MainActivity.class, new Intent().putExtra("position", 4)).findViewById(R.id.iv_set).performClick();
        return startNext(SettingUpActivity.class);
    }

    @Test
    public void aboutUsShowsTheVersion() {
        signIn("13900030505");
        settings().findViewById(R.id.cl_aboutUs).performClick();
        AboutUsActivity about = startNext(AboutUsActivity.class);
        // The message lists every visible text, so a failure shows what version text was there.
        assertTrue(visibleTexts(about).toString(), visibleTexts(about).contains("V1.0.0"));
    }

    @Test
    public void unshieldAMemberFromThePrivacySettings() {
        LoginBody other = signIn("13900030501");
        // The later `signIn` leaves this member as the one signed in on the device.
        LoginBody me = signIn("13900030502");
        // The shield is created over the API with this member's session, so the list holds the
        // other member before the screen opens.
        call(me, "api/member/member-shield-info/joinShieldList", "{\"targetMemberId\":\"" + other.getId() + "\"}");
        SettingUpActivity settings = settings();
        settings.findViewById(R.id.cl_privacy).performClick();
        SettingPrivacyActivity privacy = startNext(SettingPrivacyActivity.class);
        privacy.findViewById(R.id.cl_shiled).performClick();
        SettingShiledListActivity list = startNext(SettingShiledListActivity.class);
        await("shield list", () -> visibleTexts(list).contains(other.getNickName()));

        list.findViewById(R.id.st_shiled).performClick();
        // The confirmation is a `PopupWindow`, taken as the latest one the application shadow
        // recorded.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.st_ok).performClick();
        Store.Member mine = backend.store().memberByMobile("13900030502");
        await("unshielded", () -> mine.shielded.isEmpty());
        // The list must also reload from the backend so the nickname disappears from the screen.
        await("list reloaded", () -> !visibleTexts(list).contains(other.getNickName()));
    }

    @Test
    public void sendFeedback() {
        signIn("13900030503");
        SettingUpActivity settings = settings();
        settings.findViewById(R.id.cl_feedback).performClick();
        FeedbackActivity feedback = startNext(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_inputCode)).setText("Map");
        ((EditText) feedback.findViewById(R.id.et_inputContent)).setText("The charging map does not refresh");
        ((EditText) feedback.findViewById(R.id.et_inputPhone)).setText("13900030503");
        feedback.findViewById(R.id.st_save).performClick();
        await("feedback sent", feedback::isFinishing);
        // The last stored feedback is the one this test sent.
        JsonObject sent = backend.store().feedbacks.get(backend.store().feedbacks.size() - 1);
        assertEquals("The charging map does not refresh", sent.get("content").getAsString());
        assertEquals("Map", sent.get("title").getAsString());
    }

    @Test
    public void logOut() {
        signIn("13900030504");
        String token = SPUtils.getInstance().getString("token");
        SettingUpActivity settings = settings();
        settings.findViewById(R.id.cl_logout).performClick();
        // The confirmation dialog is answered by the `R.string.sure` text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.sure));
        await("logged out", () -> !SPUtils.getInstance().getBoolean("user_login_status"));
        startNext(LoginActivity.class);
        // Logging out removes the token from the backend's sessions, not just from the device.
        assertFalse(backend.store().sessions.containsKey(token));
        assertTrue(settings.isFinishing());
    }
}
