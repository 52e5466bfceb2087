/*
 * Checks the interest-topic picker shown after login: at least five topics must be picked before
 * "进入首页" sends them. `pickTopics` taps the first tags in list order, skipping section headers, and
 * the tests read `topicIds` and `topicSettingStatus` from the stored member.
 */
package com.solbedor.yunzhuang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.login.PersonalityTopicsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class TopicsTest extends AppTestSupport {

    /** The topic tag at a list position (null for a section header), as the list shows it now. */
    private static View tag(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View tag = holder == null ? null : holder.itemView.findViewById(R.id.st_content);
        // A position counts as a tag only if its `st_content` view has a click listener; headers
        // and positions not bound yet give null.
        return tag != null && tag.hasOnClickListeners() ? tag : null;
    }

    private static PersonalityTopicsActivity pickTopics(int count) {
        PersonalityTopicsActivity topics = launch(PersonalityTopicsActivity.class, null);
        RecyclerView list = find(topics.findViewById(R.id.recyclerView));
        // The wait needs at least 9 items with position 8 bound as a tag, so the first tags are on
        // screen before picking.
        await("topics", () -> list.getAdapter().getItemCount() >= 9 && tag(list, 8) != null);
        // `position` walks the list while `picked` counts only real tags, so with a header at 0
        // five picks cover positions 1–5.
        for (int position = 0, picked = 0; picked < count; position++) {
            View tag = tag(list, position);
            if (tag == null) continue;
            tag.performClick();
            // The main looper is idled after each tap so its handling runs before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
            picked++;
        }
        withText(topics.getWindow().getDecorView(), "进入首页").performClick();
        return topics;
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickFiveTopicsThenOpenTheHomeScreen() {
        signIn("13900030401");
        PersonalityTopicsActivity topics = pickTopics(5);
        await("topics saved", topics::isFinishing);
        startNext(MainActivity.class);
        Store.Member me = backend.store().memberByMobile("13900030401");
        assertEquals(5, me.topicIds.size());
        // A status of 1 marks the topics as set, alongside the five stored ids.
        assertEquals(1, me.topicSettingStatus);
    }

    @Test
    public void fewerThanFiveTopicsAreNotSent() {
        signIn("13900030402");
        PersonalityTopicsActivity topics = pickTopics(4);
        // With four picks the app shows this toast and sends nothing, so the stored list stays
        // empty.
        assertEquals("请最少选择5个感兴趣的个性话题\n再点击进入app首页", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().memberByMobile("13900030402").topicIds.isEmpty());
    }
}
