/*
 * Drives the dynamic-publishing screens end to end in Robolectric against the test backend.
 * Members and their relations are set up through backend calls, the UI is clicked through from
 * MainActivity, and the outcome is checked by querying the backend as each member. Picker
 * activities are not run: their results are fed back with receiveResult, and the files they would
 * return are written to the app's cache directory by photo and video. firstRow and find walk the
 * visible view tree to the first RecyclerView row, and the await conditions poll that until a list
 * has loaded.
 */
package com.solbedor.yunzhuang.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.DySelectLocationActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseDynamicActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ShareModuleActivity;
import com.solbedor.yunzhuang.ui.activities.topic.HomeTopicActivity;
import com.solbedor.yunzhuang.util.release.PublishingFriendsActivity;
import com.solbedor.yunzhuang.util.release.AtEdittext;
import com.solbedor.yunzhuang.util.release.SearchAllFriendsActivity;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Publishing a dynamic from the explore tab's publish button: two photos, an @friend, a topic. */
public class PublishDynamicTest extends AppTestSupport {

    /**
     * Publishes with two photos, one topic and one mention, then checks the author's own list and
     * a follower's feed through the backend.
     */
    @Test
    public void publishedDynamicShowsInTheAuthorsListAndTheFollowersFeed() throws IOException {
        LoginBody friend = member("13900000301", "小林");
        LoginBody fan = member("13900000302", "阿粉");
        LoginBody me = signIn("13900000303");
        // The request id from the reply is what the friend has to answer; handling it with status
        // 1 leaves the two as friends before the @ list loads.
        long request = as(me, "api/community/friend-request/commit", "{\"friendMemberId\":" + friend.getId() + "}")
                .getAsJsonObject("data").get("id").getAsLong();
        as(friend, "api/community/friend-request/handle", "{\"id\":" + request + ",\"status\":1}");
        // The fan follows me, which is what puts my dynamic into the fan's follower list checked
        // at the end.
        as(fan, "api/community/member-follow/commit", "{\"followMemberId\":" + me.getId() + "}");

        // Opens the main screen on tab position 1, whose publish button leads through the
        // share-module chooser to the release screen.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 1));
        main.findViewById(R.id.iv_issue).performClick();
        startNext(ShareModuleActivity.class).findViewById(R.id.iv_dynamic).performClick();
        ReleaseDynamicActivity release = startNext(ReleaseDynamicActivity.class);

        RecyclerView photos = release.findViewById(R.id.rv_uploadImg);
        // Runs pending main-thread work so the photo list has laid out its first tile before
        // getChildAt(0) is read; without it the list may still have no children.
        shadowOf(Looper.getMainLooper()).idle();
        // The first tile starts the media picker for a result; the test does not run the picker
        // but answers it with two cached file paths.
        photos.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("lake.png"));
        picked.add(photo("shore.png"));
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));

        // The topic entry opens the topic list; the first row's title is read before it is tapped
        // so the published topic name can be compared later.
        tap(release.getWindow().getDecorView(), "话题讨论");
        HomeTopicActivity topics = startNext(HomeTopicActivity.class);
        await("topics", () -> firstRow(topics) != null);
        String topicName = ((TextView) firstRow(topics).findViewById(R.id.st_title)).getText().toString();
        tap(firstRow(topics), topicName);

        // The mention entry opens the friends list, which holds 小林 because of the request accepted
        // above.
        tap(release.getWindow().getDecorView(), "@好友");
        PublishingFriendsActivity friends = startNext(PublishingFriendsActivity.class);
        await("friends", () -> firstRow(friends) != null);
        tap(friends.getWindow().getDecorView(), "小林");

        ((AtEdittext) release.findViewById(R.id.et_content)).append("一起去湖边");
        // The right title button publishes; the screen finishing is taken as the sign that
        // uploading and publishing completed.
        release.findViewById(R.id.st_rightBtn).performClick();
        await("published", release::isFinishing);

        // The newest record in my own list must carry the mention text, the picked topic and both
        // pictures.
        JsonObject mine = records(as(me, "api/community/dynamics/myself/list", "{}")).get(0).getAsJsonObject();
        assertTrue(mine.toString(), mine.get("content").getAsString().contains("小林"));
        assertEquals(topicName, mine.getAsJsonArray("topicList").get(0).getAsJsonObject().get("name").getAsString());
        JsonArray pictures = mine.getAsJsonArray("pictureList");
        assertEquals(2, pictures.size());
        // Each stored picture path must be known to the backend's file store, so both uploads
        // reached it.
        for (int i = 0; i < 2; i++) {
            assertTrue(backend.store().upload(pictures.get(i).getAsJsonObject().get("path").getAsString()) != null);
        }
        // The fan's follower feed must lead with the same dynamic id.
        JsonArray fed = records(as(fan, "api/community/dynamics/myself/follower/list", "{}"));
        assertEquals(mine.get("id"), fed.get(0).getAsJsonObject().get("id"));
    }

    /**
     * Opens the release screen from tab position 2 and checks that the location picker lists the
     * nearest place first and writes it back.
     */
    @Test
    public void theLocationPickerListsThePlacesAroundTheDeviceNearestFirst() {
        signIn("13900000304");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 2));
        main.findViewById(R.id.cl_releaseDynamic).performClick();
        ReleaseDynamicActivity release = startNext(ReleaseDynamicActivity.class);
        // Before any pick the tag text is empty.
        assertEquals("", ((TextView) release.findViewById(R.id.mStvTag)).getText().toString());
        release.findViewById(R.id.cl_selectLocation).performClick();
        DySelectLocationActivity places = startNext(DySelectLocationActivity.class);
        await("places nearby", () -> firstRow(places) != null);
        // 11 km from the device, beyond the picker's 10 km
        assertFalse(visibleTexts(places).contains("汉阳造文化创意产业园"));
        // Clicking the first row, the nearest place, writes its name back into the release screen.
        firstRow(places).findViewById(R.id.cl_main).performClick();
        assertEquals("东风公园", ((TextView) release.findViewById(R.id.st_location)).getText().toString());
    }

    /**
     * Picks two videos and checks that both reach the published dynamic, not just the first.
     */
    @Test
    public void everyPickedVideoIsPublished() throws IOException {
        LoginBody me = signIn("13900000306");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 2));
        main.findViewById(R.id.cl_releaseDynamic).performClick();
        ReleaseDynamicActivity release = startNext(ReleaseDynamicActivity.class);
        RecyclerView tiles = release.findViewById(R.id.rv_uploadImg);
        shadowOf(Looper.getMainLooper()).idle();
        tiles.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(video("lake.mp4"));
        picked.add(video("shore.mp4"));
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        // Idles again so the tiles are rebound to the picked videos before tile 1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Tile 1 holds the second picked video; opening it must pass that file's path as picUrl,
        // so the tiles keep the picker's order.
        tiles.getChildAt(1).findViewById(R.id.iv_pic).performClick();
        assertEquals(picked.get(1), shadowOf(release).getNextStartedActivity().getStringExtra("picUrl"));

        ((AtEdittext) release.findViewById(R.id.et_content)).append("湖边两段");
        release.findViewById(R.id.st_rightBtn).performClick();
        await("published", release::isFinishing);
        JsonObject mine = records(as(me, "api/community/dynamics/myself/list", "{}")).get(0).getAsJsonObject();
        assertEquals(2, mine.getAsJsonArray("videoList").size());
    }

    /** A video file on the device, as the media picker returns its path. */
    private static String video(String name) throws IOException {
        // Writes into the app cache so the returned path is a real, readable file the release
        // screen can upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only these eight bytes are written: the file exists and is non-empty without holding
            // a full video.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file.getAbsolutePath();
    }

    /**
     * Pulls the rows of one page out of a list reply, found under data.records.
     */
    private static JsonArray records(JsonObject reply) {
        return reply.getAsJsonObject("data").getAsJsonArray("records");
    }

    /** A picture file on the device, as the media picker returns its path. */
    private static String photo(String name) throws IOException {
        // Saves a real 8 by 8 PNG so the picker path points at a decodable image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The first row of the first list laid out on the screen. */
    private static View firstRow(Activity activity) {
        // Returns null both when no visible RecyclerView exists and when it has no rows yet, so
        // await conditions can poll it until a list has loaded.
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        return list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    /**
     * Depth-first search returning the first view of the given type; a view that is not VISIBLE is
     * skipped together with its whole subtree, and a match is returned before its own children are
     * searched.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return type.cast(v);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Searching again after two pages have loaded must restart paging, so the next load-more adds
     * page two rather than a later page.
     */
    @Test
    public void anotherSearchForFriendsToMentionLoadsItsSecondPageNext() {
        signIn("13900000305");
        // Registers 21 members, mobiles 13900003100 to 13900003120; the zero padding keeps every
        // number at 11 digits.
        for (int i = 0; i <= 20; i++) register("139000031" + (i < 10 ? "0" : "") + i);
        SearchAllFriendsActivity search = launch(SearchAllFriendsActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_content)).setText("用户31");
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((CustomRecyclerView) search.findViewById(R.id.rv_seller)).getAdapter();
        search.findViewById(R.id.tv_search).performClick();
        // A page holds 10 rows here, so the first search shows 10 and one load-more brings 20.
        await("first page", () -> rows.getData().size() == 10);
        refresh.autoLoadMore();
        await("second page", () -> rows.getData().size() == 20 && refresh.getState() == RefreshState.None);

        // A second search replaces the rows with page one again.
        search.findViewById(R.id.tv_search).performClick();
        await("first page again", () -> rows.getData().size() == 10);
        refresh.autoLoadMore();
        // Waits only for growth past 10, then lets later replies land so that a page arriving late
        // would still show in the count.
        await("next page", () -> rows.getData().size() > 10);
        letRepliesLand();
        // Exactly 20 means the load-more after the new search fetched page two of 10 rows.
        assertEquals(20, rows.getData().size());
    }

}
