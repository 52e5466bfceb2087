/*
 * Robolectric tests of the home tab, the home search screen and its tabs, the nearby list and the
 * dynamic detail screen. Other members' dynamics, vlogs, follows and likes are created through
 * backend calls before the viewer signs in. Outcomes are checked on screen and by reading the
 * backend again through detailOf, likeCount and records. Screens that load the same data more than
 * once on opening get letRepliesLand before a tap, so a late reply cannot undo what the tap
 * changed. Screens built with ActivityController are paused, stopped and destroyed in finally, so
 * a failed assertion still tears them down.
 */
package com.solbedor.yunzhuang.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.location.LocationSetting;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.home.DiscoveryActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeInformationActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeSearchActivity;
import com.solbedor.yunzhuang.ui.activities.home.HotUserActivity;
import com.solbedor.yunzhuang.ui.activities.meisoon.MeisoonDetailActivity;
import com.solbedor.yunzhuang.ui.activities.search.SearchCommunityActivity;
import com.solbedor.yunzhuang.ui.fragment.search.SearchCommunityUserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Home feed, search, and the dynamics feed with its detail screen; other members' content comes through the backend API. */
public class HomeFeedTest extends AppTestSupport {

    @Test
    public void homeTabShowsTheBannerAndOtherMembersUsersDynamicsAndVlogs() {
        // Both the dynamic and the vlog belong to another member, so the home feed must show
        // content the viewer did not post.
        LoginBody author = member("13900000101", "阿青");
        postDynamic(author, "西湖边的早晨");
        as(author, "api/community/video-blog/commit", "{\"title\":\"湖畔日落\",\"videoPath\":\"upload/sunset.mp4\",\"coverPath\":\"upload/sunset.png\"}");
        signIn("13900000102");
        MainActivity main = launch(MainActivity.class, null);
        await("home feed", () -> visibleTexts(main).containsAll(Arrays.asList("西湖边的早晨", "阿青", "湖畔日落")));
        // find returns the first ViewPager inside the banner view. The banner counts as loaded
        // once that pager's adapter has at least one page.
        ViewPager pages = find(main.findViewById(R.id.banner), ViewPager.class);
        await("banner pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
    }

    @Test
    public void hotUsersOpenedFromTheHomeTabCanBeFollowed() {
        LoginBody author = member("13900000103", "热心老陈");
        // A third member follows the author first, so after the viewer's follow the author's fan
        // count should be 2.
        as(member("13900000105", "老粉"), "api/community/member-follow/commit", "{\"followMemberId\":" + author.getId() + "}");
        signIn("13900000104");
        MainActivity main = launch(MainActivity.class, null);
        tap(main.getWindow().getDecorView(), "热门用户");
        HotUserActivity hot = startNext(HotUserActivity.class);
        await("hot users", () -> visibleTexts(hot).contains("热心老陈"));
        // onCreate and onResume each load the list: the user taps once both have landed
        letRepliesLand();
        // row is given the name's TextView, and the follow button is looked up inside the view it
        // returns.
        row(withText(hot.getWindow().getDecorView(), "热心老陈")).findViewById(R.id.st_attention).performClick();
        await("followed", () -> visibleTexts(hot).contains("已关注"));
        // 2 is the earlier follower plus the viewer, read from the author's own homepage detail.
        assertEquals(2, as(author, "api/member/homepage/loginMemberDetail", "{}").getAsJsonObject("data").get("fansCount").getAsInt());
    }

    @Test
    public void searchShowsOnlyMatchingDynamicsUsersAndNews() {
        LoginBody author = member("13900000111", "停车达人");
        postDynamic(author, "停车位难找");
        postDynamic(author, "城东充电站排队");
        member("13900000112", "老周");
        signIn("13900000113");
        // An empty name and position 0 open the search screen unfiltered on its first tab.
        HomeSearchActivity search = launch(HomeSearchActivity.class,
                new Intent().putExtra("name", "").putExtra("position", 0));
        ViewPager tabs = search.findViewById(R.id.viewpager);
        // Selecting tabs 1 and 2 makes the pager create those pages, so every tab has loaded a
        // page before the keyword is typed.
        tabs.setCurrentItem(1);
        tabs.setCurrentItem(2);
        // the user searches once the opened tabs have shown their first pages
        await("first pages", () -> visibleTexts(search).containsAll(Arrays.asList("城东充电站排队", "周末自驾：京郊赏花路线推荐")));
        // and the users tab's, whose unfiltered page would otherwise land over the search's
        letRepliesLand();
        ((EditText) search.findViewById(R.id.et_content)).setText("停车");
        search.findViewById(R.id.tv_search).performClick();
        // One hit is expected from each kind of content: a dynamic, a user and a news title that
        // all contain 停车.
        await("found", () -> visibleTexts(search).containsAll(Arrays.asList("停车位难找", "停车达人", "停车场错峰共享试点启动")));
        letRepliesLand();
        // Each assertion names a first-page item from a different tab that does not contain 停车.
        // All three must be gone once the filtered replies have landed.
        assertFalse(visibleTexts(search).contains("城东充电站排队"));
        assertFalse(visibleTexts(search).contains("老周"));
        assertFalse(visibleTexts(search).contains("周末自驾：京郊赏花路线推荐"));
    }

    @Test
    public void theNewsScreenTurnedShowsOneNewsListNotTwo() {
        signIn("13900000114");
        // setup drives the activity to resumed, and recreate rebuilds it the way a configuration
        // change does.
        ActivityController<HomeInformationActivity> screen = Robolectric.buildActivity(HomeInformationActivity.class).setup();
        try {
            screen.recreate();
            // Only fragments attached to the fm_lithography container are counted. After the
            // rebuild there must be exactly one, not the restored one plus a new one.
            long lists = screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fm_lithography).count();
            assertEquals(1, lists);
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void dynamicsFeedOpensTheDetailWhereTheMemberCommentsAndCollects() {
        // The dynamic is by another member, and position 1 opens the search screen on the tab that
        // lists it.
        long id = postDynamic(member("13900000121", "阿青"), "湖边骑行");
        signIn("13900000123");
        HomeSearchActivity search = launch(HomeSearchActivity.class,
                new Intent().putExtra("name", "").putExtra("position", 1));
        await("feed", () -> visibleTexts(search).contains("湖边骑行"));
        tap(search.getWindow().getDecorView(), "湖边骑行");
        MeisoonDetailActivity detail = startNext(MeisoonDetailActivity.class);
        await("detail", () -> detail.findViewById(R.id.iv_blackFold).getVisibility() == View.VISIBLE);
        // the detail and its comments each load twice on opening: the user comments once all have landed, so none lands after the reload below
        letRepliesLand();
        comment(detail, "路线真不错");
        // The server's commentCount is awaited before the pull-to-refresh, so the refresh reloads
        // a list that already holds the comment.
        await("comment sent", () -> detailOf(id).get("commentCount").getAsInt() == 1);
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        await("comment listed", () -> visibleTexts(detail).contains("路线真不错"));
        detail.findViewById(R.id.iv_blackFold).performClick();
        // sharePopup is read directly from the activity; it exists only after iv_blackFold has
        // been clicked.
        detail.sharePopup.findViewById(R.id.st_collect).performClick();
        await("collected", () -> detailOf(id).get("collectionCount").getAsInt() == 1);
    }

    @Test
    public void aDynamicWithTextOnlyOpensTheShareMenu() {
        LoginBody author = member("13900000127", "阿青");
        // Unlike postDynamic, this dynamic is committed with content only and no photo.
        long id = as(author, "api/community/dynamics/commit", "{\"content\":\"只有文字\"}").getAsJsonObject("data").get("id").getAsLong();
        signIn("13900000128");
        MeisoonDetailActivity detail = launch(MeisoonDetailActivity.class,
                new Intent().putExtra("id", id + "").putExtra("position", 0));
        await("detail", () -> detail.findViewById(R.id.iv_blackFold).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.iv_blackFold).performClick();
        assertTrue(detail.sharePopup != null && detail.sharePopup.findViewById(R.id.st_collect) != null);
        // viewed, it would rank above the home tab's dynamic in the hot list the other cases read
        as(author, "api/community/dynamics/delete", "{\"id\":" + id + "}");
    }

    @Test
    public void likeThenCancelOnADynamicLeavesTheCountAsBefore() {
        long id = postDynamic(member("13900000124", "阿青"), "湖边骑行");
        // likeSourceType 3 is what this test sends for a dynamic. The like by another member makes
        // the count start at 1 when the viewer opens the page.
        as(member("13900000125", "小林"), "api/community/like/commit", "{\"likeSourceId\":" + id + ",\"likeSourceType\":3}");
        signIn("13900000126");
        MeisoonDetailActivity detail = launch(MeisoonDetailActivity.class,
                new Intent().putExtra("id", id + "").putExtra("position", 0));
        TextView likes = detail.findViewById(R.id.mTvImgGive);
        await("detail", () -> "1".equals(likes.getText().toString()));
        // onCreate loads the detail twice, and a later reply rebinds the like state the tap flips: the user taps once both have landed
        letRepliesLand();
        detail.findViewById(R.id.ll_likes).performClick();
        // Both the shown count and the server's count must reach 2. The cancel below must then
        // bring both back to 1.
        await("liked", () -> "2".equals(likes.getText().toString()) && likeCount(id) == 2);
        // the like's reply reloads the detail: the user cancels once that reload has landed
        letRepliesLand();
        detail.findViewById(R.id.ll_likes).performClick();
        await("like cancelled", () -> likeCount(id) == 1);
        await("count shown as before", () -> "1".equals(likes.getText().toString()));
    }

    @Test
    public void aLikeInTheNearbyListStaysWhenItsRowIsBoundAgain() {
        // The dynamic is posted at LocationSetting's latitude and longitude, the same coordinates
        // the nearby list is expected to cover.
        long id = as(member("13900000171", "阿青"), "api/community/dynamics/commit", "{\"content\":\"胡同里的猫\",\"latitude\":\""
                + LocationSetting.latitude() + "\",\"longitude\":\"" + LocationSetting.longitude() + "\"}").getAsJsonObject("data").get("id").getAsLong();
        signIn("13900000172");
        DiscoveryActivity nearby = launch(DiscoveryActivity.class, null);
        await("nearby dynamics", () -> visibleTexts(nearby).contains("胡同里的猫"));
        // iv_look in the dynamic's row is the like control. The server count of 1 confirms the
        // like was stored.
        row(withText(nearby.getWindow().getDecorView(), "胡同里的猫")).findViewById(R.id.iv_look).performClick();
        await("liked", () -> likeCount(id) == 1);
        letRepliesLand();
        // the row scrolled off and back is bound again
        ((RecyclerView) nearby.findViewById(R.id.rv_waterfall)).getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView likes = row(withText(nearby.getWindow().getDecorView(), "胡同里的猫")).findViewById(R.id.st_look);
        assertEquals("1", likes.getText().toString());
    }

    @Test
    public void aDynamicDeletedAfterTheFeedLoadedShowsTheServersMessageAndTheDetailCloses() {
        LoginBody author = member("13900000131", "阿青");
        long id = postDynamic(author, "转瞬即逝");
        signIn("13900000132");
        HomeSearchActivity search = launch(HomeSearchActivity.class,
                new Intent().putExtra("name", "").putExtra("position", 1));
        await("feed", () -> visibleTexts(search).contains("转瞬即逝"));
        // The dynamic is deleted after the feed has listed it, so the row is still there to tap.
        as(author, "api/community/dynamics/delete", "{\"id\":" + id + "}");
        tap(search.getWindow().getDecorView(), "转瞬即逝");
        MeisoonDetailActivity detail = startNext(MeisoonDetailActivity.class);
        await("refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the server's refusal message as it is, not a client text.
        assertEquals("动态不存在或已删除", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is what closes the detail. The idle runs the resulting finish.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aCommentOnADynamicDeletedMeanwhileIsRefusedWithTheServersMessage() {
        LoginBody author = member("13900000151", "阿青");
        long id = postDynamic(author, "马上就删");
        signIn("13900000152");
        MeisoonDetailActivity detail = launch(MeisoonDetailActivity.class,
                new Intent().putExtra("id", id + "").putExtra("position", 0));
        await("detail", () -> detail.findViewById(R.id.iv_blackFold).getVisibility() == View.VISIBLE);
        // onCreate loads the detail twice: it is deleted once both loads have landed
        letRepliesLand();
        // The deletion happens only after both detail loads have landed, so the page still shows
        // the dynamic when the comment is sent.
        as(author, "api/community/dynamics/delete", "{\"id\":" + id + "}");
        comment(detail, "还在吗");
        await("refusal shown", () -> "评论的内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Comments on a dynamic are queried with commentSourceType 2. An empty list proves the
        // refused comment was not stored.
        assertEquals(0, post("api/community/comment/list", "{\"commentSourceId\":" + id + ",\"commentSourceType\":2}")
                .getAsJsonObject("data").getAsJsonArray("records").size());
    }

    @Test
    public void theAuthorDeletesOwnDynamicFromItsDetailAndItLeavesTheFeed() {
        // Here the viewer is the author, which is what makes 删除 appear in the share popup.
        LoginBody me = signIn("13900000141");
        postDynamic(me, "拍错了删掉");
        HomeSearchActivity search = launch(HomeSearchActivity.class,
                new Intent().putExtra("name", "").putExtra("position", 1));
        await("feed", () -> visibleTexts(search).contains("拍错了删掉"));
        tap(search.getWindow().getDecorView(), "拍错了删掉");
        MeisoonDetailActivity detail = startNext(MeisoonDetailActivity.class);
        await("detail", () -> detail.findViewById(R.id.iv_blackFold).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.iv_blackFold).performClick();
        tap(detail.sharePopup.getContentView(), "删除");
        await("deleted", detail::isFinishing);
        // The feed screen no longer lists the dynamic, and the author's own list on the server is
        // empty.
        assertFalse(visibleTexts(search).contains("拍错了删掉"));
        assertEquals(0, records(as(me, "api/community/dynamics/myself/list", "{}")).size());
    }

    private static JsonArray records(JsonObject reply) {
        return reply.getAsJsonObject("data").getAsJsonArray("records");
    }

    /** Lets the replies still on their way land while the screen is open (each search tab asks on every keystroke). */
    /** Writes a comment through the detail's comment input dialog. */
    private static void comment(Activity detail, String text) {
        // 写评论 opens the input dialog. The idle attaches the DialogFragment, so the lookup by tag
        // through the framework FragmentManager finds it.
        tap(detail.getWindow().getDecorView(), "写评论");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag("InformationPublishCommentDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_inputComment)).setText(text);
        dialog.getView().findViewById(R.id.st_send).performClick();
    }

    private static int likeCount(long dynamicId) {
        return detailOf(dynamicId).get("likeCount").getAsInt();
    }

    private static JsonObject detailOf(long dynamicId) {
        return post("api/community/dynamics/detail", "{\"id\":" + dynamicId + "}").getAsJsonObject("data");
    }

    /**
     * Searches depth first with the root included and returns the first view of the given type, or
     * null if the tree has none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }


    /** A dynamic with one photo, as the member publishes it from another device; its id. */
    private static long postDynamic(LoginBody author, String content) {
        // The photo part is a four-byte body typed image/png. The test sends it only so the commit
        // carries a file.
        RequestBody photo = RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // content and mediaType go in the query string, while the photo goes as the multipart part
        // fileList.
        Request request = new Request.Builder()
                .url(HttpUrl.get(backend.baseUrl() + "api/community/dynamics/commit").newBuilder()
                        .addQueryParameter("content", content).addQueryParameter("mediaType", "1").build())
                .header("Authorization", author.getMemberLoginAuthVO().getToken())
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("fileList", "photo.png", photo).build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            // Any reply code other than 200 fails the test with the whole reply, so a refused
            // setup is visible in the failure.
            if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply.toString());
            return reply.getAsJsonObject("data").get("id").getAsLong();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theSearchScreenTurnedOnTheUsersTabStillListsUsers() {
        member("13900000187", "转屏老李");
        signIn("13900000188");
        // Position 2 opens on the users tab, already filtered by 转屏. The recreate then checks that
        // the rebuilt tab lists the user again.
        ActivityController<HomeSearchActivity> screen = Robolectric.buildActivity(HomeSearchActivity.class,
                new Intent().putExtra("name", "转屏").putExtra("position", 2)).setup();
        try {
            await("users", () -> visibleTexts(screen.get()).contains("转屏老李"));
            screen.recreate();
            await("users again", () -> visibleTexts(screen.get()).contains("转屏老李"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aNewCommunitySearchPagesOnAfterTheLastOneReachedItsEnd() {
        signIn("13900000189");
        // i runs from 0 to 10, registering 13900003200 to 13900003209 and then 13900003210. These
        // eleven members are one more than a page of ten.
        for (int i = 0; i <= 10; i++) register("139000032" + (i < 10 ? "0" : "") + i);
        SearchCommunityActivity search = launch(SearchCommunityActivity.class, new Intent());
        EditText keyword = search.findViewById(R.id.et_content);
        // Typing the keyword starts the search with no button press, as the search tabs query as
        // the text changes.
        keyword.setText("用户32");
        // The users tab is located by its fragment class, and its own refresh layout and adapter
        // are read from it.
        View users = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchCommunityUserFragment).findFirst().get().getView();
        SmartRefreshLayout refresh = users.findViewById(R.id.refreshLayout);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) users.findViewById(R.id.rv_waterfall)).getAdapter();
        await("first page", () -> rows.getData().size() == 10);
        refresh.autoLoadMore();
        // The second page adds the eleventh user, and the refresh layout must have returned to
        // None before the next load.
        await("second page", () -> rows.getData().size() == 11 && refresh.getState() == RefreshState.None);
        // the third page is empty: no more data
        refresh.autoLoadMore();
        letRepliesLand();
        await("end", () -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());

        // A new keyword starts a fresh search. autoLoadMore must work again and bring its second
        // page to 11 rows.
        keyword.setText("用户3");
        await("new first page", () -> rows.getData().size() == 10);
        assertTrue(refresh.autoLoadMore());
        await("its second page", () -> rows.getData().size() == 11);
    }
}
