/*
 * Robolectric tests of the message center screens, run against an in-process backend. Each test
 * seeds data first, either through the API as another member (the as, comment and Members helpers)
 * or by writing straight into the backend store. It then opens a screen, waits for a text to
 * appear, taps a row and checks which activity starts next and with what extra. Every direct read
 * or write of the store in this class holds the store object's monitor, so a check never sees a
 * notice half added.
 */
package com.solbedor.yunzhuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.community.AboutHomepageActivity;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationReplyListActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeNewsActivity;
import com.solbedor.yunzhuang.ui.activities.meisoon.MeisoonDetailActivity;
import com.solbedor.yunzhuang.ui.activities.message.MessageDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.message.MessagePraiseListActivity;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import org.junit.Test;

import backend.Json;
import backend.Store;

/**
 * Message center (from the 我的 tab), notifications (HomeNewsActivity newsType 1): a reminder opens its details and is read;
 * like and comment notices show what they are on and open it.
 */
public class MessageCenterTest extends AppTestSupport {

    /**
     * Scans the notices for the first one whose reciverId and title both match, and answers its
     * readStatus, or 0 when that field is absent. A title that matches no notice throws an
     * AssertionError, so a mistyped title fails loudly instead of reading as unread.
     */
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
            // The notice is built by hand with action 0 and senderId 0 and goes straight into the
            // store, bypassing any API call.
            backend.store().addNotice(Json.obj("type", Store.NOTICE_SYSTEM, "action", 0, "senderId", 0, "reciverId", receiverId,
                    "title", title, "content", content));
        }
    }

    /** who comments on the dynamic, or replies under the comment parentId; answers the comment's id. */
    private static long comment(LoginBody who, long dynamicId, long parentId, String content) {
        // The JSON is built by concatenation and content goes in unescaped, so it must hold no
        // double quote or backslash. A parentId of 0 makes a top-level comment; the new id is read
        // from data.id of the reply.
        return as(who, "api/community/comment/commit", "{\"commentSourceId\":" + dynamicId + ",\"commentSourceType\":2,\"content\":\""
                + content + "\",\"parentId\":" + parentId + ",\"memberId\":\"" + who.getId() + "\"}").getAsJsonObject("data").get("id").getAsLong();
    }

    @Test
    public void aLikeShowsTheLikedPostWhichTheRowOpens() {
        // kai is the one who acts; me is the signed-in member whose message center is checked.
        LoginBody kai = member("13900004203", "骑行的阿凯");
        LoginBody me = signIn("13900004204");
        long post = Members.publish(me, "秦岭栈道", 1);
        // likeSourceType 3 likes the dynamic itself; the last test uses 4 to like a comment.
        as(kai, "api/community/like/commit", "{\"likeSourceId\":" + post + ",\"likeSourceType\":3,\"memberId\":\"" + kai.getId() + "\"}");

        Members.messageCenter().findViewById(R.id.cl_praise).performClick();
        MessagePraiseListActivity praises = startNext(MessagePraiseListActivity.class);
        Members.awaitText(praises, "秦岭栈道");
        // row(...) climbs from the text to its list row, and the tap goes to that row's
        // mLinIntentDetails area, not to the row itself.
        row(withText(praises.getWindow().getDecorView(), "秦岭栈道")).findViewById(R.id.mLinIntentDetails).performClick();
        MeisoonDetailActivity detail = startNext(MeisoonDetailActivity.class);
        // The detail screen gets the post id as a String extra, hence post + "" for the
        // comparison.
        assertEquals(post + "", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void replyOnACommentRowOpensTheRepliesUnderThatComment() {
        LoginBody kai = member("13900004205", "骑行的阿凯");
        LoginBody me = signIn("13900004206");
        long post = Members.publish(me, "秦岭栈道", 1);
        // asked is a top-level comment (parent 0); the next call replies under it, and that reply
        // is what the reply list must show.
        long asked = comment(kai, post, 0, "栈道在哪个城市");
        comment(kai, post, asked, "听说在汉中");

        // Position 4 opens MainActivity on the 我的 tab, whose nickname opens the member's own
        // homepage.
        launch(MainActivity.class, new Intent().putExtra("position", 4)).findViewById(R.id.st_nickName).performClick();
        AboutHomepageActivity home = startNext(AboutHomepageActivity.class);
        // The comment tab's label is "评论 " followed by more text, so it is matched by prefix and
        // that exact label is then tapped.
        await("comment tab", () -> visibleTexts(home).stream().anyMatch(t -> t.startsWith("评论 ")));
        tap(home.getWindow().getDecorView(), visibleTexts(home).stream().filter(t -> t.startsWith("评论 ")).findFirst().get());
        Members.awaitText(home, "栈道在哪个城市");
        View row = row(withText(home.getWindow().getDecorView(), "栈道在哪个城市"));
        // A comment row must also show the title of the dynamic it was made on.
        assertTrue(visibleTexts(row).contains("秦岭栈道"));
        tap(row, "回复");
        Members.awaitText(startNext(InformationReplyListActivity.class), "听说在汉中");
    }

    @Test
    public void aSystemNoticeOpensItsDetailsAndIsThenRead() {
        LoginBody asker = register("13900004201");
        LoginBody me = signIn("13900004202");
        // The friend request creates a reminder, which the notifications list checked below must
        // leave out.
        Members.askFriend(asker, me, "周末一起骑车");
        systemNotice(me.getId(), "账号提醒", "您的账号已完成实名认证");

        Members.messageCenter().findViewById(R.id.cl_notice).performClick();
        HomeNewsActivity notices = startNext(HomeNewsActivity.class);
        Members.awaitText(notices, "您的账号已完成实名认证");
        // reminders (the friend request) are not notifications
        assertFalse(visibleTexts(notices).contains("周末一起骑车"));
        ((CustomRecyclerView) notices.findViewById(R.id.recyclerview)).recyclerView.getChildAt(0).performClick();

        MessageDetailsActivity details = startNext(MessageDetailsActivity.class);
        // The details screen shows the content after leading spaces, so the awaited text includes
        // them.
        Members.awaitText(details, "         您的账号已完成实名认证");
        // Opening the details is what must flip the stored notice's readStatus to 1.
        assertEquals(1, readStatus(me.getId(), "账号提醒"));
    }

    @Test
    public void aLikeOnACommentWhosePostIsGoneShowsTheComment() {
        LoginBody kai = member("13946400031", "骑行的阿凯");
        LoginBody owner = member("13946400032", "老秦");
        LoginBody me = signIn("13946400033");
        long post = Members.publish(owner, "秦岭栈道", 1);
        long mine = comment(me, post, 0, "栈道上风很大");
        // The post is deleted before the like, so the praise row cannot show the post title and
        // must show the liked comment's content instead.
        as(owner, "api/community/dynamics/delete", "{\"id\":" + post + "}");
        as(kai, "api/community/like/commit", "{\"likeSourceId\":" + mine + ",\"likeSourceType\":4,\"memberId\":\"" + kai.getId() + "\"}");

        Members.messageCenter().findViewById(R.id.cl_praise).performClick();
        MessagePraiseListActivity praises = startNext(MessagePraiseListActivity.class);
        Members.awaitText(praises, "栈道上风很大");
    }
}
