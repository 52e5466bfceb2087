/*
 * Covers profile edits and checks each one against the member record in the backend store.
 * Nickname and sex are changed from settings through the basic-information screen. Avatar and
 * background are changed from the homepage, where the gallery picker's answer is faked by writing
 * a small picture to the cache directory and returning its `Uri` and path as the activity result.
 * The view-tree helpers `find` and `all`, and `pick`, serve these steps, and `RegisterTest` reuses
 * `pick` for its sex picker.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.community.AboutHomepageActivity;
import com.solbedor.yunzhuang.ui.activities.mine.BasicInformationActivity;
import com.solbedor.yunzhuang.ui.activities.mine.NickNameActivity;
import com.solbedor.yunzhuang.ui.activities.mine.SettingUpActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backend.Store;

public class ProfileTest extends AppTestSupport {

    private static BasicInformationActivity profile() {
        SettingUpActivity settings = launch(SettingUpActivity.class, null);
        tap(settings.getWindow().getDecorView(), "个人资料");
        return startNext(BasicInformationActivity.class);
    }

    /** Turns the open picker's wheel to the item and confirms, as a user does. */
    static void pick(int index) {
        // Precondition: the picker just opened is the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // `setValue` jumps the first `NumberPicker` found straight to the index; no scrolling
        // takes place.
        find(root, NumberPicker.class).setValue(index);
        // Every `TextView` reading "确定" is clicked, not just the first.
        for (TextView t : all(root)) if ("确定".contentEquals(t.getText())) t.performClick();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // The search is depth-first, and the root itself counts, so a root of the wanted type is
        // returned.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Returns null when no view in the subtree has the type.
        return null;
    }

    /**
     * Collects every `TextView` in depth-first order, the root included, so `TextView` subclasses
     * such as `EditText`s are collected too.
     */
    private static java.util.List<TextView> all(View v) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void changeNickNameAndSex() {
        signIn("13900030301");
        BasicInformationActivity profile = profile();
        Store.Member me = backend.store().memberByMobile("13900030301");
        TextView nick = profile.findViewById(R.id.tv_nickNameVal);
        // The screen fills the nickname in after loading, so the test waits until it matches the
        // stored member.
        await("profile", () -> me.nickName.contentEquals(nick.getText()));

        tap(profile.getWindow().getDecorView(), "昵称");
        NickNameActivity edit = startNext(NickNameActivity.class);
        ((EditText) edit.findViewById(R.id.et_inputCode)).setText("Road Runner");
        withText(edit.getWindow().getDecorView(), "保存").performClick();
        await("nick name saved", edit::isFinishing);
        // `me` is the store's own member object, so the saved nickname shows in its field.
        assertEquals("Road Runner", me.nickName);

        tap(profile.getWindow().getDecorView(), "性别");
        pick(1);
        // `pick(1)` chooses the second wheel item, which saves gender 1 and shows "女".
        await("sex saved", () -> me.gender == 1);
        assertTrue(visibleTexts(profile).contains("女"));
    }

    /** A 1x1 PNG the gallery picker hands back (its Uris and paths), as a user picks a picture. */
    private static Intent pickedPicture(Activity activity) {
        byte[] png = new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2,
                0, 0, 0, (byte) 0x90, 0x77, 0x53, (byte) 0xDE, 0, 0, 0, 12, 'I', 'D', 'A', 'T', 8, (byte) 0xD7, 0x63, (byte) 0xF8, (byte) 0xCF,
                (byte) 0xC0, 0, 0, 3, 1, 1, 0, (byte) 0xC9, (byte) 0xFE, (byte) 0x92, (byte) 0xEF, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xAE,
                0x42, 0x60, (byte) 0x82};
        // The file name is fixed, so the second pick in the test overwrites the first picture in
        // the cache directory.
        File file = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        } catch (IOException e) {
            // A write failure fails the test as an `AssertionError` instead of a checked
            // exception.
            throw new AssertionError(e);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // Both result extras carry one entry each: the file's `Uri` and its absolute path.
        return new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the background shows the picked file at once: ImageView decodes it
    public void changeAvatarAndBackgroundFromTheAlbum() {
        LoginBody me = signIn("13900030302");
        AboutHomepageActivity home = launch(AboutHomepageActivity.class, new Intent().putExtra("memberId", me.getId()));
        // the header (头像 among it) stands behind a skeleton until the homepage detail lands
        await("homepage", () -> withText(home.getWindow().getDecorView(), "头像") != null);
        tap(home.getWindow().getDecorView(), "头像");
        // The second item of the avatar dialog is chosen, after which an activity started for
        // result is expected.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        // The recorded request intent is answered with `RESULT_OK` and the picture, so the
        // activity handles it as the reply to its own request.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, pickedPicture(home));
        Store.Member mine = backend.store().memberByMobile("13900030302");
        // `headImg` stays empty until the upload has been stored.
        await("avatar uploaded", () -> !mine.headImg.isEmpty());
        assertTrue(mine.headImg.startsWith(Store.UPLOAD_PREFIX));

        home.findViewById(R.id.iv_bg).performClick();
        String album = home.getString(R.string.select_from_album);
        // The background menu is a plain dialog rather than an alert list, so its album entry is
        // found by the `select_from_album` text.
        for (TextView t : all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (album.contentEquals(t.getText())) t.performClick();
        }
        picker = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, pickedPicture(home));
        await("background uploaded", () -> !mine.backgroundPicture.isEmpty());
        assertTrue(mine.backgroundPicture.startsWith(Store.UPLOAD_PREFIX));
    }
}
