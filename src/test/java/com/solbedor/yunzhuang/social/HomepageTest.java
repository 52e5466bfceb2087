/*
 * Checks a member's homepage screens, and the social actions taken from them, against the
 * in-process backend. The homepage helper launches the homepage for a member id and returns only
 * once the member has loaded and pending replies have landed. askToBeFriends clicks the friend
 * button on such a page, fills in the message, submits it and returns the request screen. Tests
 * then check the backend's Social records for follows, friend requests, remarks and shields, or
 * the texts on screen. Two tests recreate the activity to check that a tab still shows the viewed
 * member's content.
 */
package com.solbedor.yunzhuang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.community.AboutHomepageActivity;
import com.solbedor.yunzhuang.ui.activities.community.FriendsValidationActivity;
import com.solbedor.yunzhuang.ui.activities.community.PersonalHomepageActivity;
import com.solbedor.yunzhuang.ui.activities.community.SetRemarkActivity;
import com.solbedor.yunzhuang.ui.fragment.find.circle.PersonHomeDynamicFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.collection.MessagePraiseListFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Social;
import backend.Store;

public class HomepageTest extends AppTestSupport {

    /** A member's homepage as JumpUtil.openAboutHomepage opens it, once the member is loaded. */
    private static AboutHomepageActivity homepage(LoginBody of) {
        AboutHomepageActivity page = launch(AboutHomepageActivity.class, new Intent().putExtra("memberId", of.getId()));
        TextView friend = page.findViewById(R.id.st_makeFriends);
        // The friend button gets its text only once the member has loaded, so non-empty text marks
        // the load.
        await("homepage", () -> friend.getText().length() > 0);
        // initViews and onResume each load the member: the user acts once both have landed
        letRepliesLand();
        return page;
    }

    private static FriendsValidationActivity askToBeFriends(AboutHomepageActivity page, String message) {
        // Runs queued main-thread work first, so the click acts on a settled page, including when
        // it follows an earlier request.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.st_makeFriends).performClick();
        FriendsValidationActivity ask = startNext(FriendsValidationActivity.class);
        ((EditText) ask.findViewById(R.id.editText)).setText(message);
        // The right-hand button sends the request; callers watch the returned screen, which
        // finishes on success and stays open on refusal.
        ask.findViewById(R.id.st_rightBtn).performClick();
        return ask;
    }

    @Test
    public void ownHomepageFromTheMyTabShowsTheMemberAndItsTabs() {
        LoginBody me = signIn("13900000507");
        launch(MainActivity.class, new Intent().putExtra("position", 4)).findViewById(R.id.st_nickName).performClick();
        AboutHomepageActivity page = startNext(AboutHomepageActivity.class);
        // Clicking the nickname on the My tab opens the signed-in member's own homepage, with its
        // likes tab showing 0.
        await("own homepage", () -> visibleTexts(page).contains(me.getNickName()) && visibleTexts(page).contains("获赞 0"));
    }

    @Test
    public void followAMemberAndAskToBeFriends() {
        LoginBody other = signIn("13900000501");
        LoginBody me = signIn("13900000502");
        AboutHomepageActivity page = homepage(other);
        TextView follow = page.findViewById(R.id.st_attention);
        assertEquals("关注", follow.getText().toString().trim());
        follow.performClick();
        // The follow button's text turns to the followed label once the backend replies; the
        // follow is then checked in the backend's Social records.
        await("follow", () -> "已关注".contentEquals(follow.getText()));
        Store store = backend.store();
        assertTrue(Social.of(store).follows(store.member(me.getId()), other.getId()));

        FriendsValidationActivity ask = askToBeFriends(page, "We met at the charging station");
        // The request screen closing marks the request as sent.
        await("friend request", ask::isFinishing);
        assertTrue(Social.of(store).friendRequested.test(me.getId(), other.getId()));
    }

    @Test
    public void aSecondFriendRequestShowsTheServersRefusal() {
        LoginBody other = signIn("13900000503");
        signIn("13900000504");
        AboutHomepageActivity page = homepage(other);
        // The first request must be sent before the second one is made.
        await("first request", askToBeFriends(page, "Hello")::isFinishing);
        FriendsValidationActivity again = askToBeFriends(page, "Hello again");
        // The server refuses the second request with a toast, and the request screen stays open.
        await("refusal", () -> "已发送好友请求，请等待对方验证".equals(Screens.latestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void remarkAndShieldAMember() {
        LoginBody other = signIn("13900000505");
        LoginBody me = signIn("13900000506");
        AboutHomepageActivity page = homepage(other);
        Store store = backend.store();

        AppTestSupport.tap(page.getWindow().getDecorView(), "备注");
        SetRemarkActivity remark = startNext(SetRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("Cousin Li");
        remark.findViewById(R.id.st_right).performClick();
        await("remark", remark::isFinishing);
        assertEquals("Cousin Li", Social.of(store).remark(store.member(me.getId()), other.getId()));

        // Lets queued work finish after the remark screen closed, before the menu is opened.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.iv_whiteFold).performClick();
        // Two popups in turn, the more menu and then the shield confirmation, each taken as the
        // latest popup.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.st_shielding).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.st_ok).performClick();
        await("shield", () -> store.member(me.getId()).shielded.contains(other.getId()));
    }

    @Test
    public void aMemberWithoutDynamicsShowsTheEmptyMeiShunTab() {
        LoginBody other = signIn("13900000517");
        signIn("13900000518");
        AboutHomepageActivity page = homepage(other);
        // The tab label includes the count, 0 for a member with no posts.
        AppTestSupport.tap(page.getWindow().getDecorView(), "美瞬 0");
        await("empty tab", () -> visibleTexts(page).contains("哎呀，暂无美瞬数据！"));
    }

    @Test
    public void aLikeArrivingAfterTheEmptyLikesTabShowsOnRefresh() {
        LoginBody kai = member("13900000519", "骑行的阿凯");
        LoginBody me = signIn("13900000520");
        // Posts one dynamic as the signed-in member; its id is read from the reply's data.
        JsonObject posted = callForm(me, "api/community/dynamics/commit",
                form().addFormDataPart("title", "秦岭栈道").addFormDataPart("content", "秦岭栈道").build());
        long post = posted.getAsJsonObject("data").get("id").getAsLong();
        AboutHomepageActivity page = homepage(me);
        AppTestSupport.tap(page.getWindow().getDecorView(), "获赞 0");
        await("empty likes", () -> visibleTexts(page).contains("哎呀，暂无点赞数据！"));

        // The like is added only after the empty likes tab has been shown, so it can appear only
        // through the refresh below.
        as(kai, "api/community/like/commit", "{\"likeSourceId\":" + post + ",\"likeSourceType\":3,\"memberId\":\"" + kai.getId() + "\"}");
        Fragment likes = null;
        // Finds the likes tab's fragment among the page's fragments to reach its refresh layout.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessagePraiseListFragment) likes = f;
        }
        ((SmartRefreshLayout) likes.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        await("the like", () -> {
            // Each poll advances the main looper by 20 ms so the refresh's delayed work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return visibleTexts(page).contains("骑行的阿凯");
        });
    }

    @Test
    public void theDynamicsTabKeepsTheMemberWhenTheScreenTurns() {
        // The viewed member posts two dynamics and the viewer one, so a count of 2 tells the
        // viewed member's list apart from the viewer's own, which has 1.
        LoginBody other = member("13946800011", "阿青");
        as(other, "api/community/dynamics/commit", "{\"title\":\"晨跑\",\"content\":\"晨跑\"}");
        as(other, "api/community/dynamics/commit", "{\"title\":\"夜骑\",\"content\":\"夜骑\"}");
        LoginBody me = signIn("13946800012");
        as(me, "api/community/dynamics/commit", "{\"title\":\"自己的\",\"content\":\"自己的\"}");
        ActivityController<PersonalHomepageActivity> page = Robolectric.buildActivity(PersonalHomepageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("memberId", other.getId())).setup();
        try {
            await("the member's dynamics", () -> dynamicsListed(page.get()) == 2);
            // Recreating the activity is how the test turns the screen.
            page.recreate();
            // Waits for the list to be filled again, then checks it still holds the viewed
            // member's 2 dynamics and not the viewer's 1.
            await("dynamics after turning", () -> dynamicsListed(page.get()) > 0);
            assertEquals(2, dynamicsListed(page.get()));
        } finally {
            page.pause().stop().destroy();
        }
    }

    /**
     * Returns -1 while the dynamics tab has no view, so the awaits above keep polling until the
     * list exists and is filled.
     */
    private static int dynamicsListed(PersonalHomepageActivity page) {
        View tab = fragmentView(page, PersonHomeDynamicFragment.class);
        return tab == null ? -1 : ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void theVlogTabKeepsTheMembersVlogsWhenTheScreenTurns() {
        // Three members: the viewed one posts a vlog, a second posts another, and the last one
        // signed in is the viewer.
        LoginBody other = signIn("13946700011");
        as(other, "api/community/video-blog/commit", "{\"videoPath\":\"vlog/lake.mp4\",\"title\":\"Summer Palace\",\"content\":\"Rowing on Kunming Lake\"}");
        as(signIn("13946700012"), "api/community/video-blog/commit", "{\"videoPath\":\"vlog/kites.mp4\",\"title\":\"Kites\",\"content\":\"Kites over the square\"}");
        signIn("13946700013");
        ActivityController<AboutHomepageActivity> page = Robolectric.buildActivity(AboutHomepageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutHomepageActivity.class).putExtra("memberId", other.getId())).setup();
        await("the member's vlog", () -> visibleTexts(page.get()).contains("Rowing on Kunming Lake"));

        page.recreate();
        await("the member's vlog after turning", () -> visibleTexts(page.get()).contains("Rowing on Kunming Lake"));
        letRepliesLand();
        // Once the replies land, the second member's vlog must still be absent, so the tab shows
        // only the viewed member's vlogs after recreation.
        assertFalse(visibleTexts(page.get()).contains("Kites over the square"));
        page.pause().stop().destroy();
    }
}
