package com.solbedor.yunzhuang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.community.topic.CreateTopicsActivity;
import com.solbedor.yunzhuang.ui.activities.labeldet.LabelDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.release.TopicDetailActivity;
import com.solbedor.yunzhuang.ui.activities.topic.HomeCircleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Social;

public class TopicTest extends AppTestSupport {

    /** Fills the create-topic form: category from the picker, name, description and a cover from the media picker. */
    private static void fill(CreateTopicsActivity create, String name) {
        await("topic categories", () -> {
            create.findViewById(R.id.rl_select).performClick();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && AppTestSupport.withText(latest.getWindow().getDecorView(), "请选择话题分类") != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        AppTestSupport.withText(picker.getWindow().getDecorView(), "确定").performClick();
        ((EditText) create.findViewById(R.id.et_topicName)).setText(name);
        ((EditText) create.findViewById(R.id.et_topicContent)).setText("Roads worth a weekend");
        create.onActivityResult(2000, Activity.RESULT_OK, Screens.pickedPicture(create, "cover.png"));
        shadowOf(Looper.getMainLooper()).idle(); // a user's taps are apart: ButterKnife ignores a second one in the same frame
        create.findViewById(R.id.st_create).performClick();
    }

    @Test
    public void createATopic() {
        LoginBody me = signIn("13900000201");
        CreateTopicsActivity create = Screens.fromReleaseTab("创建话题", CreateTopicsActivity.class);
        fill(create, "Coastal roads");
        await("topic created", create::isFinishing);
        boolean found = false;
        for (JsonElement t : post("api/community/topic/list", "{\"name\":\"Coastal\"}").getAsJsonArray("data")) {
            found |= "Coastal roads".equals(t.getAsJsonObject().get("name").getAsString())
                    && me.getId().equals(t.getAsJsonObject().get("memberId").getAsString());
        }
        assertTrue(found);
    }

    @Test
    public void aTakenTopicNameIsRefusedWithANotice() {
        signIn("13900000202");
        CreateTopicsActivity create = launch(CreateTopicsActivity.class, null);
        fill(create, "自驾游");
        await("refusal notice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.texts(notice.getContentView()).toString(),
                Screens.texts(notice.getContentView()).get(0).startsWith("“自驾游”"));
        assertFalse(create.isFinishing());
    }

    @Test
    public void browseTopicsOpenOneAndJoinItsCircle() {
        LoginBody me = signIn("13900000203");
        HomeCircleActivity circles = launch(HomeCircleActivity.class, null);
        await("topic groups", () -> visibleTexts(circles).contains("自驾游"));
        AppTestSupport.withText(circles.getWindow().getDecorView(), "自驾游").performClick();
        LabelDetailsActivity detail = startNext(LabelDetailsActivity.class);
        TextView name = detail.findViewById(R.id.st_textII);
        await("topic detail", () -> "#自驾游".contentEquals(name.getText()));
        TextView join = detail.findViewById(R.id.st_join);
        assertEquals("加入", join.getText().toString());
        join.performClick();
        await("joined", () -> "退出".contentEquals(join.getText()));
        assertTrue(Social.of(backend.store()).circles.get("101").contains(me.getId()));
    }

    @Test
    public void anActivityProjectShowsEachContentBlockAlone() {
        signIn("13946600001");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("position", 2));
        View projects = main.findViewById(R.id.rv_topic);
        await("activity projects", () -> withText(projects, "周末自驾打卡") != null);
        row(withText(projects, "周末自驾打卡")).findViewById(R.id.iv_img).performClick();
        TopicDetailActivity detail = startNext(TopicDetailActivity.class);
        View content = detail.findViewById(R.id.rv_content);
        String text = "发布你的周末自驾路线，带话题参与打卡。";
        await("content blocks", () -> withText(content, text) != null);
        View textRow = row(withText(content, text));
        assertEquals(View.GONE, textRow.findViewById(R.id.mImgCover).getVisibility());
        assertEquals(View.GONE, textRow.findViewById(R.id.rl_videoplayer).getVisibility());
        assertEquals(View.GONE, textRow.findViewById(R.id.ll_goods).getVisibility());
    }

    @Test
    public void theAllCommentsCountStaysTheProjectsCountWhenOnlyAPageIsLoaded() {
        LoginBody other = register("13946000001");
        for (int i = 1; i <= 12; i++) {
            as(other, "api/community/comment/commit", "{\"commentSourceId\":1,\"commentSourceType\":7,\"content\":\"打卡" + i + "\",\"parentId\":0}");
        }
        signIn("13946000002");
        TopicDetailActivity detail = launch(TopicDetailActivity.class, new Intent().putExtra("id", "1"));
        letRepliesLand();
        // a pull reloads the first page of ten
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        letRepliesLand();
        assertEquals("全部评论 (12)", ((TextView) detail.findViewById(R.id.tv_allcomment)).getText().toString());
    }
}
