package com.solbedor.yunzhuang.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.message.MessageCenterActivity;

import java.time.Duration;

import okhttp3.MultipartBody;

/** What other members do through the backend API (each call carries that member's token), and screen waits. */
final class Members {

    private Members() {
    }

    /** The member posts a dynamic with this many pictures; answers its id. */
    static long publish(LoginBody who, String title, int pictures) {
        MultipartBody.Builder form = AppTestSupport.form().addFormDataPart("title", title).addFormDataPart("content", title);
        for (int i = 0; i < pictures; i++) {
            form.addFormDataPart("fileList", "p" + i + ".png", AppTestSupport.png());
        }
        JsonObject reply = AppTestSupport.callForm(who, "api/community/dynamics/commit", form.build());
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data").get("id").getAsLong();
    }

    /** The message center, as the signed-in member opens it: the 我的 tab's bell (消息中心). */
    static MessageCenterActivity messageCenter() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent().putExtra("position", 4));
        main.findViewById(R.id.iv_notice).performClick();
        return AppTestSupport.startNext(MessageCenterActivity.class);
    }

    /** from asks to be friends with to; answers the request id. */
    static String askFriend(LoginBody from, LoginBody to, String remark) {
        JsonObject asked = AppTestSupport.call(from, "api/community/friend-request/commit", "{\"memberId\":\"" + from.getId()
                + "\",\"friendMemberId\":\"" + to.getId() + "\",\"remark\":\"" + remark + "\"}");
        return asked.getAsJsonObject("data").get("id").getAsString();
    }

    /** from asks, to accepts. */
    static void befriend(LoginBody from, LoginBody to) {
        AppTestSupport.call(to, "api/community/friend-request/handle", "{\"id\":\"" + askFriend(from, to, "hi") + "\",\"status\":1}");
    }

    static void follow(LoginBody who, LoginBody whom) {
        AppTestSupport.call(who, "api/community/member-follow/commit", "{\"memberId\":\"" + who.getId() + "\",\"followMemberId\":\"" + whom.getId() + "\"}");
    }

    /** Waits until the screen shows the text; the clock moves on a frame each round, so lists get laid out. */
    static void awaitText(Activity screen, String text) {
        AppTestSupport.await(text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return AppTestSupport.visibleTexts(screen).contains(text);
        });
    }

    /** The text of the latest toast, plain or with its own view (as utilcode's ToastUtils shows it). */
    static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null || toast.getView() == null) return text;
        java.util.List<String> texts = new java.util.ArrayList<>();
        collectTexts(toast.getView(), texts);
        return String.join("\n", texts);
    }

    private static void collectTexts(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Waits until the screen no longer shows the text. */
    static void awaitGone(Activity screen, String text) {
        AppTestSupport.await("no " + text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !AppTestSupport.visibleTexts(screen).contains(text);
        });
    }
}
