/*
 * Robolectric tests of news articles. They cover opening an article from the home search's news
 * tab, commenting, replying to another member's comment, liking, the reply dialog surviving a
 * screen turn, counts when more than a page of comments exists, the article body reaching its
 * WebView, and uploading a picture from the article editor. Comments are stored by source id and
 * commentSourceType 1 for news, and replies carry the parent comment's id, so comments() reads
 * back one thread by its query. Actions whose result a later reload could overwrite are preceded
 * by letRepliesLand.
 */
package com.solbedor.yunzhuang.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.community.dynamic.ShareModuleActivity;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationDetailsActivity;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationEditorActivity;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationReplyListActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeSearchActivity;
import com.solbedor.yunzhuang.widgets.dialog.InformationCommentReplyDialog;

import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** News: read from the home tab's search screen, its news tab, comment, reply to a comment. */
public class NewsTest extends AppTestSupport {

    @Test
    public void newsOpenedFromTheSearchScreenTakesAComment() {
        signIn("13900000201");
        InformationDetailsActivity details = article("停车场错峰共享试点启动");
        await("article", () -> visibleTexts(details).contains("停车场错峰共享试点启动"));
        // the comments load apart from the article: the user comments once they have landed, so none lands after the reload below
        letRepliesLand();
        tap(details.getWindow().getDecorView(), "写评论");
        send(details, "InformationPublishCommentDialog", "错峰停车很实用");
        // Source id 4 is the article opened here; anArticleOfTwoLines reads the same id's content
        // from news/detail.
        await("comment stored", () -> comments("{\"commentSourceId\":4,\"commentSourceType\":1}").size() == 1);
        ((SmartRefreshLayout) details.findViewById(R.id.refreshLayout)).autoRefresh();
        await("comment listed", () -> visibleTexts(details).contains("错峰停车很实用"));
    }

    @Test
    public void aReplyToAnotherMembersCommentIsFiledUnderItAndAddressedToTheCommenter() {
        LoginBody other = member("13900000221", "老周");
        // parentId 0 files the comment at the top level. Its returned id is the parent the
        // viewer's reply must carry.
        long commentId = as(other, "api/community/comment/commit",
                "{\"commentSourceId\":3,\"commentSourceType\":1,\"content\":\"花开正好\",\"parentId\":0}")
                .getAsJsonObject("data").get("id").getAsLong();
        signIn("13900000222");
        InformationDetailsActivity details = article("周末自驾：京郊赏花路线推荐");
        await("comments", () -> visibleTexts(details).contains("花开正好"));
        // Tapping the commenter's name on the article opens that comment's reply list.
        tap(details.getWindow().getDecorView(), "老周");
        InformationReplyListActivity replies = startNext(InformationReplyListActivity.class);
        // the replies' first page lands before the user replies, not after the page reloaded then
        letRepliesLand();
        send(replies, "InformationCommentReplyDialog", "同去");
        String underIt = "{\"commentSourceId\":3,\"commentSourceType\":1,\"parentId\":" + commentId + "}";
        await("reply stored", () -> comments(underIt).size() == 1);
        JsonObject reply = comments(underIt).get(0).getAsJsonObject();
        assertEquals("同去", reply.get("content").getAsString());
        // The reply is addressed to the commenter: targetMemberId equals the other member's id,
        // compared as a string.
        assertEquals(other.getId(), reply.get("targetMemberId").getAsString());
        await("reply listed without a pull", () -> visibleTexts(replies).contains("同去"));
    }

    @Test
    public void theReplyDialogStillRepliesToTheCommentWhenTheScreenTurns() {
        LoginBody other = member("13947000021", "阿梅");
        long commentId = as(other, "api/community/comment/commit",
                "{\"commentSourceId\":3,\"commentSourceType\":1,\"content\":\"桃花开了\",\"parentId\":0}")
                .getAsJsonObject("data").get("id").getAsLong();
        signIn("13947000022");
        InformationDetailsActivity details = article("周末自驾：京郊赏花路线推荐");
        await("comments", () -> visibleTexts(details).contains("桃花开了"));
        tap(details.getWindow().getDecorView(), "阿梅");
        ActivityController<InformationReplyListActivity> replies = Robolectric.buildActivity(InformationReplyListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        try {
            letRepliesLand();
            replies.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // the dialog the system brought back, before the one the new screen opens
            DialogFragment restored = (DialogFragment) replies.get().getFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof InformationCommentReplyDialog).findFirst().get();
            EditText input = restored.getView().findViewById(R.id.et_inputComment);
            // The restored dialog's hint still names 阿梅, so it keeps its reply target across the
            // rebuild.
            assertEquals("回复 阿梅", input.getHint().toString());
            input.setText("一起去");
            restored.getView().findViewById(R.id.st_send).performClick();
            await("reply stored under the comment", () -> comments("{\"commentSourceId\":3,\"commentSourceType\":1,\"parentId\":" + commentId + "}").size() == 1);
        } finally {
            replies.pause().stop().destroy();
        }
    }

    @Test
    public void anArticleOfTwoLinesReachesItsPageWhole() {
        signIn("13900000241");
        InformationDetailsActivity details = article("停车场错峰共享试点启动");
        await("article", () -> visibleTexts(details).contains("停车场错峰共享试点启动"));
        WebView page = details.findViewById(R.id.webView);
        // onPageFinished is called directly with the asset page's URL to run whatever the client
        // does once the page loads. The last evaluated script is then read back.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/news.html");
        String content = post("api/community/news/detail", "{\"id\":4}").getAsJsonObject("data").get("content").getAsString();
        // The content must come through whole. A raw quote or line break in the script argument
        // would make scriptString return null.
        assertEquals(content, scriptString(shadowOf(page).getLastEvaluatedJavascript(), "insertContent"));
    }

    /** The one argument of the call, read as a script reads a single-quoted string; null where a quote or line break ends it early. */
    private static String scriptString(String js, String function) {
        // The script must have exactly the form javascript:function('…'). The loop then reads only
        // what lies between the opening quote and the closing "')".
        String head = "javascript:" + function + "('";
        assertTrue(js, js.startsWith(head) && js.endsWith("')"));
        StringBuilder out = new StringBuilder();
        for (int i = head.length(); i < js.length() - 2; i++) {
            char c = js.charAt(i);
            if (c == '\'' || c == '\n' || c == '\r') return null;
            // A backslash takes the next character: n becomes a line break, r becomes a carriage
            // return, and anything else, such as an escaped quote, is kept as it is. For example,
            // the argument a\nb comes out as a, a line break, then b.
            if (c == '\\') {
                c = js.charAt(++i);
                c = c == 'n' ? '\n' : c == 'r' ? '\r' : c;
            }
            out.append(c);
        }
        return out.toString();
    }

    /** The article as a member opens it: the home tab's search box, its 资讯 tab, the article's row. */
    private static InformationDetailsActivity article(String title) {
        // The path goes through the home tab's search frame and the tab labelled by the
        // new_information string; the article is then chosen by its title row.
        launch(MainActivity.class, null).findViewById(R.id.st_searchFrame).performClick();
        HomeSearchActivity search = startNext(HomeSearchActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        withText(search.getWindow().getDecorView(), search.getString(R.string.new_information)).performClick();
        await("news list", () -> visibleTexts(search).contains(title));
        tap(search.getWindow().getDecorView(), title);
        return startNext(InformationDetailsActivity.class);
    }

    @Test
    public void articleEditorUploadsAPickedPictureIntoThePage() throws IOException {
        signIn("13900000211");
        // Camera and storage are granted up front, so tapping the picture button goes straight to
        // starting the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareModuleActivity share = launch(ShareModuleActivity.class, null);
        share.findViewById(R.id.iv_information).performClick();
        InformationEditorActivity editor = startNext(InformationEditorActivity.class);
        editor.findViewById(R.id.iv_img).performClick();
        // The picker is never run. Its intent is captured so a result can be sent back for it.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        File file = new File(editor.getCacheDir(), "street.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 PNG is written to the cache directory, giving the result a real file path
            // to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(file));
        // The result carries both the URI list and the path list under the picker's selection
        // extras.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, picked)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(file.getPath()))));
        WebView page = editor.findViewById(R.id.webView);
        await("picture in the page", () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("insetNetImg"));
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The key is cut from the script, from "upload" through ".png". It must name an upload the
        // test backend's store holds.
        String key = js.substring(js.indexOf("upload"), js.indexOf(".png") + 4);
        assertTrue(js, backend.store().upload(key) != null);
    }


    /** Types the text into the comment input dialog shown under the tag and sends it. */
    private static void send(Activity activity, String tag, String text) {
        // The idle attaches the dialog before it is looked up by tag, so the caller must already
        // have made it show.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.getView().findViewById(R.id.et_inputComment)).setText(text);
        dialog.getView().findViewById(R.id.st_send).performClick();
    }

    private static JsonArray comments(String query) {
        return post("api/community/comment/list", query).getAsJsonObject("data").getAsJsonArray("records");
    }

    @Test
    public void likeThenCancelOnAnArticleLeavesTheCountAsBefore() {
        signIn("13900000231");
        InformationDetailsActivity details = article("停车场错峰共享试点启动");
        await("article", () -> visibleTexts(details).contains("停车场错峰共享试点启动"));
        letRepliesLand();
        TextView likes = details.findViewById(R.id.mTvImgGive);
        // The count shown after loading is the baseline. One tap must raise it by one, and a
        // second tap must restore it.
        String before = likes.getText().toString();
        details.findViewById(R.id.iv_like_b).performClick();
        letRepliesLand();
        assertEquals(Integer.parseInt(before) + 1 + "", likes.getText().toString());
        details.findViewById(R.id.iv_like_b).performClick();
        letRepliesLand();
        assertEquals(before, likes.getText().toString());
    }

    @Test
    public void theRepliesTitleCountsEveryReplyNotOnlyTheLoadedPage() {
        LoginBody other = member("13946400021", "小林");
        long commentId = as(other, "api/community/comment/commit",
                "{\"commentSourceId\":3,\"commentSourceType\":1,\"content\":\"哪条路线人少\",\"parentId\":0}")
                .getAsJsonObject("data").get("id").getAsLong();
        // Twelve replies go under one comment, two more than the first page of ten, so a count
        // taken from the loaded page would differ.
        for (int i = 1; i <= 12; i++) {
            as(other, "api/community/comment/commit", "{\"commentSourceId\":3,\"commentSourceType\":1,\"content\":\"补充" + i + "\",\"parentId\":" + commentId + "}");
        }
        signIn("13946400022");
        InformationDetailsActivity details = article("周末自驾：京郊赏花路线推荐");
        await("comments", () -> visibleTexts(details).contains("哪条路线人少"));
        tap(details.getWindow().getDecorView(), "小林");
        InformationReplyListActivity replies = startNext(InformationReplyListActivity.class);
        letRepliesLand();
        // a pull reloads the first page of ten
        ((SmartRefreshLayout) replies.findViewById(R.id.refreshLayout)).autoRefresh();
        letRepliesLand();
        // Both the row's reply count and the title must say 12.
        assertTrue(visibleTexts(replies).toString(), visibleTexts(replies).containsAll(Arrays.asList("12条回复", "全部回复(12)")));
    }

    @Test
    public void theAllCommentsCountStaysTheArticlesCountWhenOnlyAPageIsLoaded() {
        LoginBody other = register("13946400051");
        for (int i = 1; i <= 12; i++) {
            // Twelve top-level comments on news id 1 exceed the first page of ten.
            as(other, "api/community/comment/commit", "{\"commentSourceId\":1,\"commentSourceType\":1,\"content\":\"快充站" + i + "\",\"parentId\":0}");
        }
        signIn("13946400052");
        // as a news row opens it (JumpUtil.openNewsDetailByType)
        InformationDetailsActivity details = launch(InformationDetailsActivity.class, new Intent().putExtra("informationlist_id", "1"));
        letRepliesLand();
        // a pull reloads the first page of ten
        ((SmartRefreshLayout) details.findViewById(R.id.refreshLayout)).autoRefresh();
        letRepliesLand();
        // After a pull reloads only ten comments, the header must still show the article's total
        // of 12.
        assertEquals("全部评论 (12)", ((TextView) details.findViewById(R.id.tv_allcomment)).getText().toString());
    }
}
