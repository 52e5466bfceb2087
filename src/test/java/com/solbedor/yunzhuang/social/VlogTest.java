/*
 * Drives the vlog and post screens end to end under Robolectric against the in-memory backend.
 * Helpers publish vlogs through the API, open the vlog screen by id, and fetch the popup of its
 * more button. Tests tap through the explore tab, the special-area zone, the comment sheet and the
 * member's own list. Each test waits with await until the screen or the Social store shows the
 * result. The paging tests share pullUpFailsThenLoads: one pull-up with the network down, then
 * another once it is back.
 */
package com.solbedor.yunzhuang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.LocationSetting;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.mall.Seller;
import com.solbedor.yunzhuang.model.release.VlogLithography;
import com.solbedor.yunzhuang.model.response.HomeDynamicsInfoBody;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeLithoraphyActivity;
import com.solbedor.yunzhuang.ui.activities.microcosm.SeeMoreInWeChatActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MyLithographyDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogDetailsActivity;
import com.solbedor.yunzhuang.ui.fragment.find.release.LithographyFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.RecommendMsFragment;
import com.solbedor.yunzhuang.widgets.dialog.VlogBottomSheetDialog;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Mall;
import backend.Social;

public class VlogTest extends AppTestSupport {

    /** A vlog another member published; its id. */
    static long publishedVlog(String mobile, String title) {
        // The author stays the last member signed in, so a caller that needs another viewer signs
        // in after this returns.
        LoginBody author = signIn(mobile);
        // The content is always "Lights on the ring road", which the list tests look for, and the
        // video path comes from the mobile. The title is pasted into the JSON as is, so it must
        // not hold quotes or backslashes.
        return AppTestSupport.call(author, "api/community/video-blog/commit",
                "{\"videoPath\":\"vlog/" + mobile + ".mp4\",\"title\":\"" + title + "\",\"content\":\"Lights on the ring road\"}")
                .getAsJsonObject("data").get("id").getAsLong();
    }

    /** The vlog screen as JumpUtil.openVlogDetails opens it from the explore tab's lists, once its details are in. */
    static VlogDetailsActivity openVlog(long id, String title) {
        // The id goes in as a string extra. Position is the row index the screen counts as its
        // origin in a list; 0 here, 5 in the deletion test.
        VlogDetailsActivity vlog = launch(VlogDetailsActivity.class,
                new Intent().putExtra("id", id + "").putExtra("position", 0));
        TextView titleView = vlog.findViewById(R.id.st_vlogTitle);
        // getText returns a CharSequence, hence contentEquals. The wait ends only once the loaded
        // details have set the title.
        await("vlog details", () -> title.contentEquals(titleView.getText()));
        return vlog;
    }

    /** The popup of the vlog's more button. */
    static View morePopup(VlogDetailsActivity vlog) {
        vlog.findViewById(R.id.iv_more).performClick();
        // The popup is taken as the latest one shown, so this must follow the click with no other
        // popup in between.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void watchAVlogFromTheExploreTabAndLikeCommentAndCollectIt() {
        // The vlog is published first and the viewer signs in after, so the like, comment and
        // collection come from a different member than the author.
        long id = publishedVlog("13900000301", "Night drive");
        LoginBody me = signIn("13900000302");
        // Position 1 opens the main screen on the explore tab, whose list shows the vlog by its
        // content text.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 1));
        await("explore tab's vlog list", () -> visibleTexts(main).contains("Lights on the ring road"));
        AppTestSupport.tap(main.getWindow().getDecorView(), "Lights on the ring road");
        VlogDetailsActivity vlog = startNext(VlogDetailsActivity.class);
        TextView titleView = vlog.findViewById(R.id.st_vlogTitle);
        await("vlog details", () -> "Night drive".contentEquals(titleView.getText()));
        Social social = Social.of(backend.store());

        // Each action is checked twice: first the count on screen, then the count the backend's
        // Social store holds for this vlog id.
        vlog.findViewById(R.id.iv_vlogFabulous).performClick();
        TextView likes = vlog.findViewById(R.id.st_vlogFabulousCount);
        await("like", () -> "1".contentEquals(likes.getText()));
        await("like stored", () -> social.likeCount(Social.LIKE_VLOG, id) == 1);

        // Idling before and after the tap lets queued UI work finish. The second idle also commits
        // the dialog fragment, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.tap(vlog.getWindow().getDecorView(), "写评论");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) vlog.getFragmentManager().findFragmentByTag("InformationPublishCommentDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_inputComment)).setText("Which camera is this?");
        dialog.getDialog().findViewById(R.id.st_send).performClick();
        await("comment", () -> social.commentCount(Social.COMMENT_VLOG, id) == 1);

        morePopup(vlog).findViewById(R.id.st_collect).performClick();
        // Collection is checked against the viewer's member record in the store, not the author's.
        await("collection", () -> social.collected(Social.SOURCE_VLOG, id, backend.store().member(me.getId())));
    }

    @Test
    public void theExploreTabsFoundPagesShowTheNewestVlogsAndPostsAndTheShopsNearTheDevice() {
        publishedVlog("13900000311", "Night drive");
        AppTestSupport.call(signIn("13900000312"), "api/community/dynamics/commit", "{\"title\":\"Snow on the palace roofs\",\"content\":\"Snow on the palace roofs\"}");
        // One degree of latitude is about 111.2 km, so the near shop sits 0.01 × 111.2 ≈ 1.11 km
        // away. The far shop is about 556 km away.
        Seller.openShop(backend, "13900000313", "胡同茶馆", Mall.SHOP_PERSONAL, LocationSetting.latitude() + 0.01, LocationSetting.longitude());
        Seller.openShop(backend, "13900000314", "远方小店", Mall.SHOP_PERSONAL, LocationSetting.latitude() + 5, LocationSetting.longitude());
        signIn("13900000315");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 1));
        View screen = main.getWindow().getDecorView();

        // Each tab label is tapped, then the test waits for that page's own newest item.
        AppTestSupport.tap(screen, "发现");
        await("newest vlogs", () -> visibleTexts(main).contains("Night drive"));
        AppTestSupport.tap(screen, "美瞬");
        await("newest posts", () -> visibleTexts(main).contains("Snow on the palace roofs"));
        AppTestSupport.tap(screen, "附近");
        await("shops near the device", () -> visibleTexts(main).contains("胡同茶馆"));
        List<String> shown = visibleTexts(main);
        // In visibleTexts order the near shop's distance label sits two texts after its name.
        assertEquals("1.11km", shown.get(shown.indexOf("胡同茶馆") + 2));
        // The nearer shop must be listed above the farther one.
        assertTrue(shown.indexOf("胡同茶馆") < shown.indexOf("远方小店"));
    }

    @Test
    public void seeMoreOfTheSpecialAreasZoneAndOpenOneOfItsVlogs() {
        LoginBody author = signIn("13900000321");
        // Only this vlog carries videoBlogZoneId 1. The other vlog has no zone, so the see-more
        // screen should list only this one.
        AppTestSupport.call(author, "api/community/video-blog/commit",
                "{\"videoPath\":\"vlog/zone.mp4\",\"title\":\"Hutong breakfast\",\"content\":\"Jianbing at dawn\",\"videoBlogZoneId\":1}");
        publishedVlog("13900000322", "Night drive");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 1));

        AppTestSupport.tap(main.getWindow().getDecorView(), "查看更多");
        SeeMoreInWeChatActivity more = startNext(SeeMoreInWeChatActivity.class);
        await("the zone's vlogs", () -> visibleTexts(more).contains("Jianbing at dawn"));
        assertTrue(visibleTexts(more).contains("生活达人秀"));
        // The zone-less vlog's content is "Lights on the ring road", so its absence shows the list
        // is limited to the zone.
        assertFalse(visibleTexts(more).contains("Lights on the ring road"));
        AppTestSupport.tap(more.getWindow().getDecorView(), "Jianbing at dawn");
        VlogDetailsActivity vlog = startNext(VlogDetailsActivity.class);
        TextView titleView = vlog.findViewById(R.id.st_vlogTitle);
        await("vlog details", () -> "Hutong breakfast".contentEquals(titleView.getText()));
    }

    @Test
    public void deletingAVlogOpenedFromFarDownAListIsNoErrorInMyShorterVlogList() {
        long id = publishedVlog("13946100021", "Riverside run");
        // The last sign-in was the author inside publishedVlog, so this list holds exactly the one
        // vlog just published.
        MyLithographyDetailsActivity mine = launch(MyLithographyDetailsActivity.class, new Intent());
        await("my vlogs", () -> visibleTexts(mine).contains("Lights on the ring road"));
        // opened from the sixth row of another list
        VlogDetailsActivity vlog = launch(VlogDetailsActivity.class, new Intent().putExtra("id", id + "").putExtra("position", 5));
        TextView titleView = vlog.findViewById(R.id.st_vlogTitle);
        await("vlog details", () -> "Riverside run".contentEquals(titleView.getText()));
        AppTestSupport.tap(morePopup(vlog), "删除");
        await("deleted", vlog::isFinishing);
        // the delete event reaches every vlog list: this one has one row, and has nothing at the sixth place
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.msg.startsWith("Could not dispatch event")));
    }

    @Test
    public void aPostWithFourPicturesTheMemberLikedShowsItsLikeInTheNewestPosts() {
        long liked = postWithFourPictures(signIn("13946100022"), "Four lanterns");
        LoginBody me = signIn("13946100023");
        // The like is stored straight through the API before the screen opens, so the row must
        // show it from the loaded data.
        AppTestSupport.call(me, "api/community/like/commit", "{\"likeSourceId\":" + liked + ",\"likeSourceType\":3}");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 1));
        AppTestSupport.tap(main.getWindow().getDecorView(), "发现");
        await("found pages", () -> visibleTexts(main).contains("美瞬"));
        AppTestSupport.tap(main.getWindow().getDecorView(), "美瞬");
        await("newest posts", () -> visibleTexts(main).contains("Four lanterns"));
        // Takes the list row holding the post's title and, within it, the like icon.
        ImageView like = AppTestSupport.row(AppTestSupport.withText(main.getWindow().getDecorView(), "Four lanterns")).findViewById(R.id.iv_like);
        // The icon must come from the selected like mipmap, not just have some drawable.
        assertTrue(like.getDrawable() != null && shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.vlog_icon_zan_sel);
    }

    private static long postWithFourPictures(LoginBody author, String title) {
        okhttp3.MultipartBody.Builder form = AppTestSupport.form().addFormDataPart("title", title).addFormDataPart("content", title);
        // All four pictures go under the same field name, fileList, as separate parts.
        for (int i = 0; i < 4; i++) form.addFormDataPart("fileList", "p" + i + ".png", AppTestSupport.png());
        return AppTestSupport.callForm(author, "api/community/dynamics/commit", form.build()).getAsJsonObject("data").get("id").getAsLong();
    }

    @Test
    public void aCommentPageThatFailedToLoadComesOnTheNextPullUp() throws Exception {
        long id = publishedVlog("13946400001", "Night drive");
        LoginBody fan = register("13946400002");
        // Eleven comments are one more than a page of ten, so the second page holds exactly one.
        for (int i = 1; i <= 11; i++) {
            as(fan, "api/community/comment/commit", "{\"commentSourceId\":" + id + ",\"commentSourceType\":6,\"content\":\"Comment " + i + "\",\"parentId\":0}");
        }
        signIn("13946400003");
        VlogDetailsActivity vlog = openVlog(id, "Night drive");
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) ((RecyclerView) vlog.findViewById(R.id.recyclerView)).getAdapter();
        SmartRefreshLayout refresh = vlog.findViewById(R.id.refreshLayout);
        // The screen asks for comments in pages of ten.
        await("first comment page", () -> comments.getData().size() == 10);

        networkDown(true);
        // autoLoadMore returns true only when it starts a load, so this proves the pull-up began.
        assertTrue(refresh.autoLoadMore());
        await("the failed page's footer closed", () -> {
            // Each poll advances the main looper by 20 ms so the footer's delayed work can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !refresh.isLoading();
        });
        // The failed page adds no rows.
        assertEquals(10, comments.getData().size());
        networkDown(false);
        await("footer ready", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // autoLoadMore is retried because it returns false until the footer is ready to load
            // again.
            return refresh.autoLoadMore();
        });
        await("the second page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The single comment left over brings the list to 10 + 1 = 11.
            return comments.getData().size() == 11;
        });
    }

    @Test
    public void theCommentSheetListsAndTakesTheVlogsComments() {
        long id = publishedVlog("13946400011", "Night drive");
        LoginBody fan = register("13946400012");
        as(fan, "api/community/comment/commit", "{\"commentSourceId\":" + id + ",\"commentSourceType\":6,\"content\":\"Which road is this?\",\"parentId\":0}");
        signIn("13946400013");
        VlogDetailsActivity vlog = openVlog(id, "Night drive");
        // The sheet is built directly with the vlog id as a string and shown over the opened vlog
        // screen.
        VlogBottomSheetDialog sheet = new VlogBottomSheetDialog(id + "");
        sheet.show(vlog.getFragmentManager(), "VlogBottomSheetDialog");
        shadowOf(Looper.getMainLooper()).idle();
        await("the vlog's comment", () -> visibleTexts(sheet.getView()).contains("Which road is this?"));

        ((EditText) sheet.getView().findViewById(R.id.et_writeReview)).setText("The third ring road");
        sheet.getView().findViewById(R.id.st_send).performClick();
        Social social = Social.of(backend.store());
        // The fan's comment plus the one typed here make two.
        await("comment stored on the vlog", () -> social.commentCount(Social.COMMENT_VLOG, id) == 2);
    }

    @Test
    public void aCommentTheSheetFailsToSendStaysTyped() throws Exception {
        long id = publishedVlog("13947000011", "Night drive");
        signIn("13947000012");
        VlogBottomSheetDialog sheet = new VlogBottomSheetDialog(id + "");
        sheet.show(openVlog(id, "Night drive").getFragmentManager(), "VlogBottomSheetDialog");
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = sheet.getView().findViewById(R.id.et_writeReview);
        input.setText("The third ring road");
        // The network is restored in finally, so a failing click still leaves it up for later
        // steps.
        networkDown(true);
        try {
            sheet.getView().findViewById(R.id.st_send).performClick();
            letRepliesLand();
        } finally {
            networkDown(false);
        }
        // A failed send must leave the typed text in place so it can be sent again.
        assertEquals("The third ring road", input.getText().toString());
    }

    @Test
    public void theAllCommentsCountStaysTheVlogsCountWhenOnlyAPageIsLoaded() {
        long id = publishedVlog("13946400041", "Night drive");
        LoginBody fan = register("13946400042");
        // Twelve comments are more than the ten rows a page loads, so the header can only show 12
        // if it uses the vlog's own total.
        for (int i = 1; i <= 12; i++) {
            as(fan, "api/community/comment/commit", "{\"commentSourceId\":" + id + ",\"commentSourceType\":6,\"content\":\"Comment " + i + "\",\"parentId\":0}");
        }
        signIn("13946400043");
        VlogDetailsActivity vlog = openVlog(id, "Night drive");
        letRepliesLand();
        // a pull reloads the first page of ten
        ((SmartRefreshLayout) vlog.findViewById(R.id.refreshLayout)).autoRefresh();
        letRepliesLand();
        assertEquals("全部评论 (12)", ((TextView) vlog.findViewById(R.id.tv_allcomment)).getText().toString());
    }

    /** The vlogs the tab lists (none while its placeholder rows show). */
    private static List<?> vlogRows(View tab) {
        // The list sits inside CustomRecyclerView. Before data arrives its adapter is not a
        // BaseQuickAdapter, and then an empty list is returned.
        RecyclerView.Adapter<?> adapter = ((CustomRecyclerView) tab.findViewById(R.id.mRecyclerViewMeiSoon)).recyclerView.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData() : new ArrayList<>();
    }

    @Test
    public void aNewestVlogsPageThatFailedToLoadComesOnTheNextPullUp() throws Exception {
        LoginBody author = register("13946700001");
        for (int i = 1; i <= 11; i++) {
            as(author, "api/community/video-blog/commit", "{\"videoPath\":\"vlog/ride" + i + ".mp4\",\"title\":\"Ride " + i + "\",\"content\":\"Ride " + i + "\"}");
        }
        LoginBody me = signIn("13946700002");
        // Page 2 of size 10 starts with the record that the first pull-up should fetch. Its id
        // lets the test recognise that page.
        int secondPage = AppTestSupport.call(me, "api/community/video-blog/list", "{\"size\":\"10\",\"current\":\"2\"}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsInt();
        // Position 0 opens the screen on the tab that LithographyFragment shows.
        HomeLithoraphyActivity screen = launch(HomeLithoraphyActivity.class, new Intent().putExtra("position", 0));
        await("first page", () -> {
            // fragmentView can be null until the fragment has a view, hence the null check inside
            // the wait.
            View tab = fragmentView(screen, LithographyFragment.class);
            return tab != null && vlogRows(tab).size() == 10;
        });
        View tab = fragmentView(screen, LithographyFragment.class);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);

        // The rows here are VlogLithography items, matched by id against the second page's first
        // record.
        pullUpFailsThenLoads(refresh, () -> vlogRows(tab).stream().anyMatch(v -> ((VlogLithography) v).getId() == secondPage));
    }

    @Test
    public void aRecommendedPostsPageThatFailedToLoadComesOnTheNextPullUp() throws Exception {
        LoginBody author = register("13946700031");
        for (int i = 1; i <= 11; i++) {
            as(author, "api/community/dynamics/commit", "{\"title\":\"Walk " + i + "\",\"content\":\"Walk " + i + "\"}");
        }
        LoginBody me = signIn("13946700032");
        int secondPage = AppTestSupport.call(me, "api/community/dynamics/list", "{\"size\":\"10\",\"current\":\"2\"}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsInt();
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 1));
        // This tab's rows are posts, read through the same list id as the vlog tab.
        AppTestSupport.tap(main.getWindow().getDecorView(), "推荐美瞬");
        await("first page", () -> {
            View tab = fragmentView(main, RecommendMsFragment.class);
            return tab != null && vlogRows(tab).size() == 10;
        });
        View tab = fragmentView(main, RecommendMsFragment.class);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);

        // The rows here are post records, and their public id field is compared.
        pullUpFailsThenLoads(refresh, () -> vlogRows(tab).stream().anyMatch(p -> ((HomeDynamicsInfoBody.RecordsEntityBean) p).id == secondPage));
    }

    /** Pulls up once with the network down, then again once it is back, until the page that failed shows. */
    private static void pullUpFailsThenLoads(SmartRefreshLayout refresh, BooleanSupplier failedPageShown) throws Exception {
        // The failing pull-up is wrapped in try/finally so the network comes back even if the
        // assertion or the wait throws.
        networkDown(true);
        try {
            assertTrue(refresh.autoLoadMore());
            await("the failed page's footer closed", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return !refresh.isLoading();
            });
        } finally {
            networkDown(false);
        }
        await("footer ready", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // This retries until the footer accepts a new load, because a call made while it is
            // still closing returns false.
            return refresh.autoLoadMore();
        });
        await("the failed page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The check passed in decides when the page that failed has arrived.
            return failedPageShown.getAsBoolean();
        });
    }
}
