package com.solbedor.yunzhuang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.community.circle.MineComeAnswerActivity;
import com.solbedor.yunzhuang.ui.activities.community.circle.MutualAidProblemDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ReleaseMutualAidProblemActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineAnswerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MultipartBody;

public class QuestionTest extends AppTestSupport {

    private static JsonObject firstQuestion(JsonObject list) {
        return list.getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
    }

    @Test
    public void askAQuestion() {
        signIn("13900000101");
        ReleaseMutualAidProblemActivity ask = Screens.fromReleaseTab("求助问题", ReleaseMutualAidProblemActivity.class);
        ((EditText) ask.findViewById(R.id.et_content)).setText("How far does a full charge go in winter?");
        ask.findViewById(R.id.st_rightBtn).performClick();
        await("question commit", ask::isFinishing);
        JsonObject list = post("api/community/question/list", "{\"current\":1,\"size\":10}");
        assertEquals("How far does a full charge go in winter?", firstQuestion(list).get("content").getAsString());
    }

    @Test
    public void theSendButtonTakesNoSecondTapWhileThePictureIsPrepared() {
        signIn("13900000107");
        ReleaseMutualAidProblemActivity ask = Screens.fromReleaseTab("求助问题", ReleaseMutualAidProblemActivity.class);
        ((EditText) ask.findViewById(R.id.et_content)).setText("Which adapter fits this socket?");
        ask.onActivityResult(2000, Activity.RESULT_OK, Screens.pickedPicture(ask, "socket.png"));
        View send = ask.findViewById(R.id.st_rightBtn);
        send.performClick();
        assertFalse(send.isEnabled());
        await("question commit", ask::isFinishing);
    }

    @Test
    public void answerAndFollowAnotherMembersQuestion() {
        LoginBody asker = signIn("13900000102");
        String id = AppTestSupport.call(asker, "api/community/question/commit", "{\"content\":\"Where to charge near the airport?\"}")
                .getAsJsonObject("data").get("id").getAsString();
        LoginBody me = signIn("13900000103");
        MutualAidProblemDetailsActivity details = launch(MutualAidProblemDetailsActivity.class,
                new Intent().putExtra("id", id));
        TextView follow = details.findViewById(R.id.st_problemFocused);
        await("question details", () -> "关注问题".contentEquals(follow.getText()));
        follow.performClick();
        await("follow", () -> "取消关注".contentEquals(follow.getText()));

        details.findViewById(R.id.st_mineAnswer).performClick();
        MineComeAnswerActivity answer = startNext(MineComeAnswerActivity.class);
        ((EditText) answer.findViewById(R.id.et_content)).setText("Terminal 2 car park, level B1");
        answer.findViewById(R.id.st_rightBtn).performClick();
        await("answer commit", answer::isFinishing);
        TextView answers = details.findViewById(R.id.st_mineAnswer);
        await("answer count", () -> "1回答".contentEquals(answers.getText()));
        await("answer in the list", () -> visibleTexts(details).contains("Terminal 2 car park, level B1"));
        JsonObject followed = AppTestSupport.call(me, "api/community/follow/myself/questionList", "{\"current\":1,\"size\":10}");
        assertEquals(id, firstQuestion(followed).get("id").getAsString());
    }

    @Test
    public void emptyQuestionIsNotSentAndOwnQuestionCannotBeFollowed() {
        LoginBody me = signIn("13900000104");
        ReleaseMutualAidProblemActivity ask = launch(ReleaseMutualAidProblemActivity.class, null);
        ask.findViewById(R.id.st_rightBtn).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());

        String id = AppTestSupport.call(me, "api/community/question/commit", "{\"content\":\"Mine\"}")
                .getAsJsonObject("data").get("id").getAsString();
        MutualAidProblemDetailsActivity details = launch(MutualAidProblemDetailsActivity.class,
                new Intent().putExtra("id", id));
        TextView follow = details.findViewById(R.id.st_problemFocused);
        await("question details", () -> "关注问题".contentEquals(follow.getText()));
        follow.performClick();
        await("toast", () -> "不能关注自己的问题".equals(Screens.latestToast()));
    }

    @Test
    public void questionsWithOneTwoAndThreePicturesOpenWithThem() {
        LoginBody asker = register("13900000105");
        for (int n = 1; n <= 3; n++) {
            MultipartBody.Builder form = form().addFormDataPart("content", n + "张图的问题");
            for (int i = 0; i < n; i++) {
                form.addFormDataPart("fileList", "p" + i + ".png", png());
            }
            callForm(asker, "api/community/question/commit", form.build());
        }
        signIn("13900000106");
        launch(MainActivity.class, new Intent().putExtra("position", 4)).findViewById(R.id.cl_mineQuestion).performClick();
        View questions = startNext(MineAnswerActivity.class).getWindow().getDecorView();
        await("questions", () -> withText(questions, "3张图的问题") != null);
        RecyclerView list = (RecyclerView) row(withText(questions, "3张图的问题")).getParent();
        int[] widths = new int[4];
        for (int n = 3; n >= 1; n--) {
            String content = n + "张图的问题";
            list.scrollToPosition(3 - n);
            await(content, () -> withText(questions, content) != null);
            row(withText(questions, content)).findViewById(R.id.cl_mainLayout).performClick();
            RecyclerView pictures = startNext(MutualAidProblemDetailsActivity.class).findViewById(R.id.topRecyclerview);
            int count = n;
            await(count + " pictures", () -> pictures.getChildCount() == count);
            widths[n] = pictures.getChildAt(count - 1).getWidth();
        }
        assertTrue(widths[1] > widths[2] && widths[2] > widths[3] && widths[3] > 0);
    }

    /** Leaving 我的问答 while the followed questions are on their way: their reply lands on no screen. */
    @Test
    public void leavingMyQuestionsWhileTheFollowedListLoads() {
        java.util.List<Throwable> crashes = mainThreadCrashes();
        signIn("13946300001");
        ActivityController<MineAnswerActivity> screen = Robolectric.buildActivity(MineAnswerActivity.class).setup();
        letRepliesLand();
        synchronized (backend.store()) {
            ((ViewPager) screen.get().findViewById(R.id.view_pager)).setCurrentItem(1);
            screen.pause().stop().destroy();
        }
        letRepliesLand();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void myQuestionsTabStillListsMyQuestionsWhenTheScreenTurns() {
        LoginBody me = signIn("13947000001");
        AppTestSupport.call(me, "api/community/question/commit", "{\"content\":\"Is the B2 charger free tonight?\"}");
        ActivityController<MineAnswerActivity> screen = Robolectric.buildActivity(MineAnswerActivity.class).setup();
        try {
            ((ViewPager) screen.get().findViewById(R.id.view_pager)).setCurrentItem(2);
            await("my question", () -> visibleTexts(screen.get()).contains("Is the B2 charger free tonight?"));
            screen.recreate();
            await("my question after turning", () -> visibleTexts(screen.get()).contains("Is the B2 charger free tonight?"));
        } finally {
            screen.pause().stop().destroy();
        }
    }
}
