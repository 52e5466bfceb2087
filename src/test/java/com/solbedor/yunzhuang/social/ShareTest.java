package com.solbedor.yunzhuang.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Social;
import backend.Store;

public class ShareTest extends AppTestSupport {

    @Test
    public void shareAVlogWithAFriend() {
        long id = VlogTest.publishedVlog("13900000401", "Mountain pass");
        LoginBody friend = signIn("13900000402");
        LoginBody me = signIn("13900000403");
        backend.store().addFriend(me.getId(), friend.getId());
        VlogDetailsActivity vlog = VlogTest.openVlog(id, "Mountain pass");

        AppTestSupport.tap(VlogTest.morePopup(vlog), "好友");
        MineFriendActivity friends = startNext(MineFriendActivity.class);
        await("friend list", () -> visibleTexts(friends).contains("用户0402"));
        AppTestSupport.tap(friends.getWindow().getDecorView(), "用户0402");
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.st_ok).performClick();

        await("share", () -> Social.of(backend.store()).shareCount(Social.SOURCE_VLOG, id) == 1);
        Store.ChatMsg card = backend.store().chats.get(backend.store().chats.size() - 1);
        assertEquals(Long.parseLong(friend.imUserId), card.receiverId);
        assertEquals("Mountain pass", card.title);
    }

    @Test
    public void shareToWeChatSaysWeChatIsNotInstalled() {
        long id = VlogTest.publishedVlog("13900000404", "Harbour lights");
        signIn("13900000405");
        VlogDetailsActivity vlog = VlogTest.openVlog(id, "Harbour lights");
        AppTestSupport.tap(VlogTest.morePopup(vlog), "微信");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Social.of(backend.store()).shareCount(Social.SOURCE_VLOG, id));
    }
}
