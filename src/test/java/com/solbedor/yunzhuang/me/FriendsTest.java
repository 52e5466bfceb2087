/*
 * Exercises the social screens against the backend. It covers the follow, fan and friend lists
 * launched with me's member id, the friend-request list and applications inbox, friend search and
 * requests, paging in both the request list and the search, and a friend's travel-log calendar.
 * Setup goes through Members, which calls the backend as each member. Outcomes are checked on
 * screen and in backend state through follows and friends, which read the store under its lock.
 */
package com.solbedor.yunzhuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.community.AboutHomepageActivity;
import com.solbedor.yunzhuang.ui.activities.community.FriendsValidationActivity;
import com.solbedor.yunzhuang.ui.activities.message.AddFriendActivity;
import com.solbedor.yunzhuang.ui.fragment.message.AppApplyActivity;
import com.solbedor.yunzhuang.ui.activities.message.FriendRequestListActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineAttentionActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineFansActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.ui.fragment.TravelLogFragment;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import backend.Social;

/** Follows / fans / friends lists (as the mine tab opens them with the member id) and friend requests received. */
public class FriendsTest extends AppTestSupport {

    /**
     * True when the backend has a follow record from who to whom.
     */
    private static boolean follows(String who, String whom) {
        synchronized (backend.store()) {
            return Social.of(backend.store()).follow(who, whom) != null;
        }
    }

    private static boolean friends(String a, String b) {
        synchronized (backend.store()) {
            return backend.store().areFriends(a, b);
        }
    }

    @Test
    public void listsShowFollowsFansAndFriendsAndAFanCanBeFollowedBack() {
        LoginBody followed = register("13900004101");
        LoginBody fan = register("13900004102");
        LoginBody friend = register("13900004103");
        LoginBody me = signIn("13900004104");
        Members.follow(me, followed);
        Members.follow(fan, me);
        Members.befriend(friend, me);

        MineAttentionActivity attention = launch(MineAttentionActivity.class, new Intent().putExtra("memberId", me.getId()));
        Members.awaitText(attention, followed.getNickName());

        MineFansActivity fans = launch(MineFansActivity.class, new Intent().putExtra("memberId", me.getId()));
        Members.awaitText(fans, fan.getNickName());
        ((CustomRecyclerView) fans.findViewById(R.id.recyclerView)).recyclerView.getChildAt(0)
                .findViewById(R.id.st_attention).performClick();
        // Tapping st_attention on the first fan row must create my follow of that fan in the
        // backend.
        await("followed back", () -> follows(me.getId(), fan.getId()));

        MineFriendActivity friendList = launch(MineFriendActivity.class, new Intent()
                .putExtra("intention", CommonConstants.intentFriendListPersonKey).putExtra("memberId", me.getId()));
        Members.awaitText(friendList, friend.getNickName());
        assertTrue(!visibleTexts(friendList).contains(followed.getNickName()));
    }

    @Test
    public void receivedRequestsAreAcceptedAfterConfirmingOrRefused() {
        LoginBody asker = register("13900004111");
        LoginBody pest = register("13900004112");
        LoginBody me = signIn("13900004113");
        Members.askFriend(asker, me, "我是老同学");
        Members.askFriend(pest, me, "加个好友");

        Members.messageCenter().findViewById(R.id.cl_friendRequest).performClick();
        FriendRequestListActivity requests = startNext(FriendRequestListActivity.class);
        Members.awaitText(requests, "我是老同学");
        android.support.v7.widget.RecyclerView rows = requests.findViewById(R.id.recyclerview);
        // newest first: the pest's request, then the old classmate's
        rows.getChildAt(0).findViewById(R.id.st_refuse).performClick();
        Members.awaitText(requests, "已拒绝");
        // After the refusal the list still holds both rows, so index 1 is the older request, from
        // the classmate.
        rows.getChildAt(1).findViewById(R.id.st_agree).performClick();
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Tapping agree only opens the confirmation dialog; the pair are not friends until it is
        // confirmed.
        assertTrue(!friends(asker.getId(), me.getId()));
        assertNotNull(AppTestSupport.withText(decor, "确定要添加好友吗？"));
        assertNotNull(AppTestSupport.withText(decor, "同意后将成为好友"));
        assertNotNull(AppTestSupport.withText(decor, requests.getString(R.string.sure)));
        AppTestSupport.withText(decor, requests.getString(R.string.sure)).performClick();
        await("accepted", () -> friends(asker.getId(), me.getId()));
        Members.awaitText(requests, "已同意");
        // The refused request leaves no friendship.
        assertEquals(false, friends(pest.getId(), me.getId()));
    }

    @Test
    public void aRequestOnTheSecondPageOpensItsAskersHomepage() {
        LoginBody me = signIn("13900004140");
        LoginBody first = register("13900004150");
        Members.askFriend(first, me, "第0位");
        // Ten more askers, each mobile built by appending 50+i: i=1 gives 13900004151 and i=10
        // gives 13900004160, so 11 requests in all.
        for (int i = 1; i <= 10; i++) Members.askFriend(register("139000041" + (50 + i)), me, "第" + i + "位");

        FriendRequestListActivity requests = launch(FriendRequestListActivity.class, new Intent());
        // 第10位, the newest request, is on the first page.
        Members.awaitText(requests, "第10位");
        ((SmartRefreshLayout) requests.findViewById(R.id.refreshLayout)).autoLoadMore();
        android.support.v7.widget.RecyclerView rows = requests.findViewById(R.id.recyclerview);
        // The count reaches 11 only when the second page, holding the oldest request, has been
        // added.
        await("second page", () -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 11);
        rows.scrollToPosition(10);
        // Position 10, the first asker's request, has no view holder until the list has scrolled
        // and laid it out.
        await("last row", () -> rows.findViewHolderForAdapterPosition(10) != null);
        rows.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The clicked row must start the homepage for the first asker's member id.
        assertEquals(first.getId(), next.getStringExtra("memberId"));
    }

    @Test
    public void addFriendSearchesByMobileAndSendsARequestOnlyOnce() {
        LoginBody rider = register("13900004121");
        LoginBody me = signIn("13900004122");

        AddFriendActivity add = launch(AddFriendActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.et_search)).setText("13900004121");
        Members.awaitText(add, rider.getNickName());
        ((android.support.v7.widget.RecyclerView) add.findViewById(R.id.recyclerView)).getChildAt(0)
                .findViewById(R.id.st_makeFriends).performClick();

        FriendsValidationActivity validation = startNext(FriendsValidationActivity.class);
        ((EditText) validation.findViewById(R.id.editText)).setText("我是骑友");
        validation.findViewById(R.id.st_rightBtn).performClick();
        await("request sent", validation::isFinishing);
        // The API's own view of the rider's received requests confirms the remark, with the newest
        // record first.
        JsonObject received = AppTestSupport.call(rider, "api/community/friend-request/myself/receiveList", "{\"memberId\":\"" + rider.getId() + "\"}");
        assertEquals("我是骑友", received.getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("remark").getAsString());

        FriendsValidationActivity again = launch(FriendsValidationActivity.class, new Intent().putExtra("friendMemberId", rider.getId()));
        again.findViewById(R.id.st_rightBtn).performClick();
        // A second request to the same rider is refused with a toast, and the screen stays open.
        await("refusal", () -> "已发送好友请求，请等待对方验证".equals(Members.latestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aNewSearchAfterLoadingMoreShowsItsFirstResults() {
        signIn("13900004169");
        // Eleven members with mobiles 13900004170 to 13900004180.
        for (int i = 70; i <= 80; i++) register("139000041" + i);
        AddFriendActivity add = launch(AddFriendActivity.class, new Intent());
        EditText search = add.findViewById(R.id.et_search);
        search.setText("用户41");
        android.support.v7.widget.RecyclerView rows = add.findViewById(R.id.recyclerView);
        // The keyword matches enough members to fill a first page of 10.
        await("first page", () -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 10);
        ((SmartRefreshLayout) add.findViewById(R.id.refreshLayout)).autoLoadMore();
        await("second page", () -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() > 10);
        // A new search after load-more must show its own first results, not the pages already
        // loaded.
        search.setText("13900004175");
        Members.awaitText(add, "用户4175");
    }

    @Test
    public void applicationsInboxAcceptsAFriendApplication() {
        LoginBody asker = register("13900004131");
        LoginBody me = signIn("13900004132");
        Members.askFriend(asker, me, "一起去露营");

        AppApplyActivity inbox = launch(AppApplyActivity.class, new Intent());
        Members.awaitText(inbox, "一起去露营");
        AppTestSupport.withText(inbox.getWindow().getDecorView(), "同意").performClick();
        await("accepted", () -> friends(asker.getId(), me.getId()));
        Members.awaitText(inbox, "已同意");
    }

    @Test
    public void anEmptyApplicationsInboxShowsItsPlaceholder() {
        signIn("13900004190");
        AppApplyActivity inbox = launch(AppApplyActivity.class, new Intent());
        Members.awaitText(inbox, "哎呀，暂无申请数据！");
    }

    @Test
    public void aFriendsTravelLogNamesTheDayPickedOnItsCalendar() {
        LoginBody friend = register("13900004181");
        LoginBody me = signIn("13900004182");
        Members.befriend(friend, me);
        AboutHomepageActivity page = launch(AboutHomepageActivity.class, new Intent().putExtra("memberId", friend.getId()));
        await("track tab", () -> visibleTexts(page).contains("轨迹"));
        tap(page.getWindow().getDecorView(), "轨迹");
        await("travel log", () -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TravelLogFragment && f.getView() != null));
        View log = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TravelLogFragment).findFirst().get().getView();
        // rl_left moves the calendar back one month, and the day label names the first of that
        // month.
        log.findViewById(R.id.rl_left).performClick();
        Calendar previous = Calendar.getInstance();
        previous.add(Calendar.MONTH, -1);
        // Calendar.MONTH is zero-based, hence the +1. From March, previous is February, MONTH 1,
        // giving 2月1号. From January, add(-1) wraps to December, MONTH 11, giving 12月1号.
        assertEquals((previous.get(Calendar.MONTH) + 1) + "月1号", ((TextView) log.findViewById(R.id.st_day)).getText().toString());
    }
}
