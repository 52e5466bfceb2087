/*
 * Robolectric tests of the member's own content screens: collected dynamics, collections of
 * dynamics and news, their own dynamics, and vlogs. Data is seeded through API calls made as a
 * member; a check is then made on the screen, and where removal matters, against the server state
 * too. Server-side checks read the backend store under its monitor or query the API again, so they
 * do not depend on what the screen shows. The network-down test restores the network in a finally
 * block so a failure cannot leave later tests offline.
 */
package com.solbedor.yunzhuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineCollectionActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineDynamicActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MyLithographyDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MyMSActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Social;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** My dynamics (MyMSActivity; MineDynamicActivity, whose first tab lists the dynamics I collected) and my collections. */
public class MyContentTest extends AppTestSupport {

    /** The member posts a dynamic; answers its id. */
    private static long publish(LoginBody who, String title) {
        return Members.publish(who, title, 0);
    }

    /** type 1 news, 2 dynamics. */
    private static void collect(LoginBody who, long id, int type) {
        // collectionSourceId goes as a JSON string and the type as a number. Using the whole reply
        // as the failure message shows the server's answer when the code is not 200.
        JsonObject reply = AppTestSupport.call(who, "api/community/collection/commit", "{\"collectionSourceId\":\"" + id
                + "\",\"collectionSourceType\":" + type + ",\"memberId\":\"" + who.getId() + "\"}");
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
    }

    private static boolean collected(String memberId, long dynamicId) {
        synchronized (backend.store()) {
            // A non-null collection record for this member and dynamic means it is still
            // collected.
            return Social.of(backend.store()).collection(Social.SOURCE_DYNAMICS, dynamicId, memberId) != null;
        }
    }

    @Test
    public void myDynamicsListTheCollectedOnesAndRemoveOneAfterConfirming() {
        LoginBody author = register("13900004301");
        LoginBody me = signIn("13900004302");
        long lake = Members.publish(author, "骑行到西湖", 2);
        publish(author, "没收藏的一条");
        // Only lake is collected, so the other dynamic by the same author must stay off the list.
        collect(me, lake, 2);

        launch(MainActivity.class, new Intent().putExtra("position", 4)).findViewById(R.id.mLinMyNews).performClick();
        MineDynamicActivity mine = startNext(MineDynamicActivity.class);
        Members.awaitText(mine, "骑行到西湖");
        RecyclerView pictures = row(withText(mine.getWindow().getDecorView(), "骑行到西湖")).findViewById(R.id.rv_pic);
        assertEquals(2, pictures.getChildCount());
        // The second picture must actually be laid out with a width, not just be present as a
        // child.
        assertTrue(pictures.getChildAt(1).findViewById(R.id.iv_pic).getWidth() > 0);
        assertFalse(visibleTexts(mine).contains("没收藏的一条"));
        // findViewById returns the first iv_remove in the tree, which is the only collected row
        // here.
        mine.findViewById(R.id.iv_remove).performClick();
        // Confirms in the dialog shown last by tapping the view that carries the app's delete
        // string.
        AppTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mine.getString(R.string.delete)).performClick();
        // Waits for the server to drop the collection before expecting the row to go from the
        // screen.
        await("uncollected", () -> !collected(me.getId(), lake));
        Members.awaitGone(mine, "骑行到西湖");
    }

    @Test
    public void collectionsShowTheCollectedDynamicsAndNews() {
        LoginBody author = register("13900004311");
        LoginBody me = signIn("13900004312");
        collect(me, Members.publish(author, "山顶看日出", 2), 2);
        publish(author, "路边的小店");
        collect(me, 2, 1); // the news article 冬季电动车续航保养小贴士 of the backend's data file

        launch(MainActivity.class, new Intent().putExtra("position", 4)).findViewById(R.id.mLinMyCollection).performClick();
        MineCollectionActivity collections = startNext(MineCollectionActivity.class);
        Members.awaitText(collections, "山顶看日出");
        // The collected dynamic's row must show its ll_img_two picture layout.
        assertTrue(row(withText(collections.getWindow().getDecorView(), "山顶看日出")).findViewById(R.id.ll_img_two).isShown());
        assertFalse(visibleTexts(collections).contains("路边的小店"));
        // Switches from the dynamics tab to the 资讯 (news) tab.
        AppTestSupport.withText(collections.getWindow().getDecorView(), "资讯").performClick();
        Members.awaitText(collections, "冬季电动车续航保养小贴士");
        assertFalse(visibleTexts(collections).contains("北京新增五座公共快充站"));
    }

    @Test
    public void myMsListsOnlyTheDynamicsIPublished() {
        LoginBody other = register("13900004321");
        LoginBody me = signIn("13900004322");
        publish(me, "今天去洗车");
        publish(other, "别人的动态");

        MyMSActivity mine = launch(MyMSActivity.class, new Intent());
        Members.awaitText(mine, "今天去洗车");
        assertFalse(visibleTexts(mine).contains("别人的动态"));
    }

    @Test
    public void myVideoDynamicOpensTheSharePopup() {
        LoginBody me = signIn("13900004331");
        // Posts as a multipart form whose fileList part is a 16-byte video/mp4 body, which makes
        // it a video dynamic.
        AppTestSupport.callForm(me, "api/community/dynamics/commit", AppTestSupport.form().addFormDataPart("title", "夜骑长安街")
                .addFormDataPart("content", "夜骑长安街").addFormDataPart("fileList", "ride.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[16])).build());

        MyMSActivity mine = launch(MyMSActivity.class, new Intent());
        Members.awaitText(mine, "夜骑长安街");
        row(withText(mine.getWindow().getDecorView(), "夜骑长安街")).findViewById(R.id.mImgShare).performClick();
        // Passes when the share tap has shown any popup window on the application.
        assertNotNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void leavingMyVlogsBeforeTheirListArrivesLeavesTheAppRunning() {
        signIn("13946100011");
        List<Throwable> crashes = new ArrayList<>();
        // Records an uncaught throwable from any thread, so a crash in a reply arriving after
        // destroy shows up in crashes.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // the backend answers once the member has gone back from 我的微影
        synchronized (backend.store()) {
            // The whole lifecycle, from setup to destroy, runs while this thread holds the store's
            // monitor; letRepliesLand then delivers the pending replies to the destroyed activity.
            Robolectric.buildActivity(MyLithographyDetailsActivity.class).setup().pause().stop().destroy();
        }
        letRepliesLand();
        // Comparing with an empty list prints any recorded throwables when the test fails.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void aVlogDeletedFromTheShareMenuOfMyVlogsIsThatVlog() {
        LoginBody me = signIn("13946100012");
        AppTestSupport.call(me, "api/community/video-blog/commit", "{\"videoPath\":\"vlog/13946100012.mp4\",\"title\":\"夜骑\",\"content\":\"夜骑亮马河\"}");
        MyLithographyDetailsActivity mine = launch(MyLithographyDetailsActivity.class, new Intent());
        Members.awaitText(mine, "夜骑亮马河");
        row(withText(mine.getWindow().getDecorView(), "夜骑亮马河")).findViewById(R.id.mImgShare).performClick();
        // Taps 删除 in the share popup shown last.
        AppTestSupport.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        // Polls the member's own vlog list on the server until no records remain, then checks that
        // the row has left the screen.
        await("vlog deleted", () -> AppTestSupport.call(me, "api/community/video-blog/myself/list", "{\"memberId\":\"" + me.getId() + "\"}")
                .getAsJsonObject("data").getAsJsonArray("records").size() == 0);
        Members.awaitGone(mine, "夜骑亮马河");
    }

    @Test
    public void myMsWithoutNetworkSaysTheDataIsLost() throws Exception {
        signIn("13946700021");
        networkDown(true);
        try {
            MyMSActivity mine = launch(MyMSActivity.class, new Intent());
            Members.awaitText(mine, "哎呀，数据丢失了！");
        } finally {
            // Always restores the network, even when the wait above fails.
            networkDown(false);
        }
    }
}
