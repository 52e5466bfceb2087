package com.solbedor.yunzhuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.home.HomeNewsActivity;
import com.solbedor.yunzhuang.ui.activities.message.MessageDetailsActivity;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import org.junit.Test;

import backend.Json;
import backend.Store;

/** Message center (from the 我的 tab), notifications (HomeNewsActivity newsType 1): a reminder opens its details and is read. */
public class MessageCenterTest extends AppTestSupport {

    private static int readStatus(String receiverId, String title) {
        synchronized (backend.store()) {
            for (JsonObject n : backend.store().notices) {
                if (receiverId.equals(Json.str(n, "reciverId")) && title.equals(Json.str(n, "title"))) return Json.integer(n, "readStatus", 0);
            }
        }
        throw new AssertionError("no notice " + title);
    }

    /** What the platform sends a member: a system notice (type 2); no screen of the app makes one. */
    private static void systemNotice(String receiverId, String title, String content) {
        synchronized (backend.store()) {
            backend.store().addNotice(Json.obj("type", Store.NOTICE_SYSTEM, "action", 0, "senderId", 0, "reciverId", receiverId,
                    "title", title, "content", content));
        }
    }

    @Test
    public void aSystemNoticeOpensItsDetailsAndIsThenRead() {
        LoginBody asker = register("13900004201");
        LoginBody me = signIn("13900004202");
        Members.askFriend(asker, me, "周末一起骑车");
        systemNotice(me.getId(), "账号提醒", "您的账号已完成实名认证");

        Members.messageCenter().findViewById(R.id.cl_notice).performClick();
        HomeNewsActivity notices = startNext(HomeNewsActivity.class);
        Members.awaitText(notices, "您的账号已完成实名认证");
        // reminders (the friend request) are not notifications
        assertFalse(visibleTexts(notices).contains("周末一起骑车"));
        ((CustomRecyclerView) notices.findViewById(R.id.recyclerview)).recyclerView.getChildAt(0).performClick();

        MessageDetailsActivity details = startNext(MessageDetailsActivity.class);
        Members.awaitText(details, "         您的账号已完成实名认证");
        assertEquals(1, readStatus(me.getId(), "账号提醒"));
    }
}
