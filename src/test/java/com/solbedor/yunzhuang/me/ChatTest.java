/*
 * Drives the app's chat screens against the in-process backend. Each test registers or signs in
 * members, makes them friends through Members, then opens a chat by tapping through the message
 * center, the news list or the friend list, or by launching it directly. Messages from the other
 * side are posted with say, which calls the send endpoint as that member. Messages typed on screen
 * are confirmed with stored, which scans the backend's chat rows under the store's lock.
 * nextSecond moves the next steps into a fresh clock second, and awaitPeer holds a send until the
 * chat has its friend's IM id.
 */
package com.solbedor.yunzhuang.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.im.IMSClientBootstrap;
import com.solbedor.yunzhuang.im.activity.ChatActivity;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.MainActivity;
import com.solbedor.yunzhuang.ui.activities.home.HomeNewsActivity;
import com.solbedor.yunzhuang.ui.activities.message.MessageCenterActivity;
import com.solbedor.yunzhuang.ui.activities.mine.MineFriendActivity;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import org.junit.Test;

import backend.Store;
import io.netty.channel.ChannelHandlerContext;

/** Chat with a friend: the message center's conversations (or HomeNewsActivity's list, newsType 0) open the chat, which sends and receives. */
public class ChatTest extends AppTestSupport {

    /**
     * Sends a one-to-one chat message from one member's IM user id to the other's, as the sender's
     * own API call, and fails the test unless the reply code is 200.
     */
    private static void say(LoginBody from, LoginBody to, String text) {
        // The text is spliced into the JSON body unescaped, so it must not contain quotes or
        // backslashes.
        JsonObject sent = AppTestSupport.call(from, "api/msg/message/sendChatMsg", "{\"senderId\":\"" + from.imUserId + "\",\"receiverId\":\""
                + to.imUserId + "\",\"contentType\":1,\"chatType\":1,\"type\":4,\"content\":\"" + text + "\"}");
        // The whole reply is the assertion message, so a failed send shows what the backend
        // answered.
        assertEquals(sent.toString(), 200, sent.get("code").getAsInt());
    }

    /**
     * True when any stored chat row has this sender id and exactly this content. The scan holds
     * the store's monitor so it does not interleave with other code that synchronizes on the
     * store.
     */
    private static boolean stored(long senderImUserId, String content) {
        synchronized (backend.store()) {
            for (Store.ChatMsg c : backend.store().chats) if (c.senderId == senderImUserId && content.equals(c.content)) return true;
        }
        return false;
    }

    /** Waits until the clock enters the next second. */
    private static void nextSecond() {
        // The loop compares whole seconds. If it starts at 12.990 s, it ends once the clock reads
        // 13.000 s, so the wait is at most about one second, polled every 20 ms.
        long now = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == now) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than returning while the clock may still be
                // in the same second.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void messageListOpensTheChatWhichSendsAndReceives() {
        LoginBody friend = register("13900004001");
        LoginBody me = signIn("13900004002");
        Members.befriend(friend, me);
        // Sent before me's IM connection is opened, so when the screens load the greeting is
        // already in the backend.
        say(friend, me, "你好");
        connectIm(me);

        // Keeps the current channel so the later wait can tell when the main screen has replaced
        // it.
        ChannelHandlerContext before = MainApplication.channelContext;
        MessageCenterActivity messages = Members.messageCenter();
        await("conversation row", () -> visibleTexts(messages).contains("你好")
                && visibleTexts(messages).contains(friend.getNickName()));
        // the main screen connects to the IM server anew, and an open chat reloads its messages when that connection comes up:
        // the user opens the chat once it is up
        await("main screen's IM connection", () -> MainApplication.channelContext != before && MainApplication.channelContext.channel().isActive());
        CustomRecyclerView rows = messages.findViewById(R.id.recyclerview);
        // The first laid-out row is taken to be the friend's conversation, the only one with a
        // message at this point.
        rows.recyclerView.getChildAt(0).performClick();

        ChatActivity chat = startNext(ChatActivity.class);
        Members.awaitText(chat, "你好");
        // Moves into a new second so the reply does not share a timestamp second with the
        // greeting.
        nextSecond();
        ((EditText) chat.findViewById(R.id.et_content)).setText("在的");
        chat.findViewById(R.id.ll_send).performClick();
        // me's imUserId is a numeric string; it is parsed to match the store's long sender ids.
        await("sent", () -> stored(Long.parseLong(me.imUserId), "在的"));

        Members.awaitText(chat, "在的");
        nextSecond();
        // another friend's message belongs to that friend's chat, not to the one open
        LoginBody other = register("13900004004");
        Members.befriend(other, me);
        say(other, me, "别的事");
        say(friend, me, "晚上见");
        Members.awaitText(chat, "晚上见");
        // Checked only after 晚上见 shows. 别的事 was sent before it, so by now it has had the same
        // chance to arrive.
        assertFalse(visibleTexts(chat).contains("别的事"));
    }

    @Test
    public void twoMessagesInTheSameSecondBothShow() {
        LoginBody friend = register("13900004041");
        LoginBody me = signIn("13900004042");
        Members.befriend(friend, me);
        // Sent before the app starts, so the news list has a conversation row to open.
        say(friend, me, "早");
        launch(MainActivity.class, new Intent());
        await("IM login", () -> backend.im().isOnline(Long.parseLong(me.imUserId)));

        HomeNewsActivity messages = launch(HomeNewsActivity.class, new Intent().putExtra("newsType", 0));
        Members.awaitText(messages, "早");
        firstRow(messages).performClick();
        ChatActivity chat = startNext(ChatActivity.class);
        Members.awaitText(chat, "早");
        // Both sends follow right after a second boundary, so they very likely share one second,
        // which is the case this test is about.
        nextSecond();
        say(friend, me, "第一句");
        say(friend, me, "第二句");
        Members.awaitText(chat, "第一句");
        Members.awaitText(chat, "第二句");
    }

    /**
     * Starts the IM client directly for me, using the saved token and device id, against the
     * backend's IM port on localhost. The server list is a JSON array of ip/port objects with the
     * port as a string. The method returns once the backend reports me online.
     */
    private static void connectIm(LoginBody me) {
        IMSClientBootstrap.getInstance().init(me.imUserId, SPUtils.getInstance().getString("token"),
                SPUtils.getInstance().getString("USER_DEVICEID"),
                "[{\"ip\":\"127.0.0.1\",\"port\":\"" + backend.imPort() + "\"}]", 1);
        await("IM login", () -> backend.im().isOnline(Long.parseLong(me.imUserId)));
    }

    /**
     * True while any stored message from the friend has a status other than Store.CHAT_READ. The
     * badge test waits for it to turn false after the chat opens.
     */
    private static boolean unreadFrom(LoginBody friend) {
        synchronized (backend.store()) {
            for (Store.ChatMsg c : backend.store().chats) {
                if (c.senderId == Long.parseLong(friend.imUserId) && c.status != Store.CHAT_READ) return true;
            }
        }
        return false;
    }

    /** Sends go to the friend's IM user id, which the chat screen looks up first. */
    private static void awaitPeer(ChatActivity chat) {
        // Reads ChatActivity's private imUserId field by reflection, the only way the test can see
        // it. A missing field fails the test with the reflection error instead of waiting out the
        // timeout.
        await("friend's IM user", () -> {
            try {
                java.lang.reflect.Field f = ChatActivity.class.getDeclaredField("imUserId");
                f.setAccessible(true);
                return f.get(chat) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Child 0 is the first row laid out, which is adapter position 0 only while the list is
     * scrolled to the top.
     */
    private static View firstRow(HomeNewsActivity messages) {
        return ((CustomRecyclerView) messages.findViewById(R.id.recyclerview)).recyclerView.getChildAt(0);
    }

    @Test
    public void friendListIconOpensTheChatWithThePickedFriend() {
        LoginBody friend = register("13900004031");
        LoginBody me = signIn("13900004032");
        Members.befriend(friend, me);

        HomeNewsActivity messages = launch(HomeNewsActivity.class, new Intent().putExtra("newsType", 0));
        messages.findViewById(R.id.iv_blackFold).performClick();
        MineFriendActivity friends = startNext(MineFriendActivity.class);
        Members.awaitText(friends, friend.getNickName());
        ((CustomRecyclerView) friends.findViewById(R.id.recyclerView)).recyclerView.getChildAt(0)
                .findViewById(R.id.cl_mainLayout).performClick();

        ChatActivity chat = startNext(ChatActivity.class);
        Members.awaitText(chat, friend.getNickName());
        // Without this wait the send could be tapped before the chat has looked up the id it sends
        // to.
        awaitPeer(chat);
        ((EditText) chat.findViewById(R.id.et_content)).setText("约吗");
        chat.findViewById(R.id.ll_send).performClick();
        await("sent", () -> stored(Long.parseLong(me.imUserId), "约吗"));
    }

    @Test
    public void unreadBadgeCountsTheFriendsMessagesUntilTheChatIsOpened() {
        LoginBody friend = register("13900004011");
        LoginBody me = signIn("13900004012");
        Members.befriend(friend, me);
        say(friend, me, "在吗");
        // Two unread messages, so the row's badge must read 2.
        say(friend, me, "回个话");
        // the main screen connects to the IM server and keeps the channel the chat screen acks through
        launch(MainActivity.class, new Intent());
        await("IM login", () -> backend.im().isOnline(Long.parseLong(me.imUserId)));

        HomeNewsActivity messages = launch(HomeNewsActivity.class, new Intent().putExtra("newsType", 0));
        Members.awaitText(messages, "回个话");
        TextView badge = firstRow(messages).findViewById(R.id.st_msgCount);
        assertEquals("2", badge.getText().toString());
        firstRow(messages).performClick();
        ChatActivity chat = startNext(ChatActivity.class);
        Members.awaitText(chat, "在吗");
        // The wait covers both messages: it ends only when no message from the friend is left
        // unread.
        await("read", () -> !unreadFrom(friend));

        // A fresh launch loads the list again from the backend, so the hidden badge reflects the
        // stored read status.
        HomeNewsActivity again = launch(HomeNewsActivity.class, new Intent().putExtra("newsType", 0));
        Members.awaitText(again, "回个话");
        assertEquals(View.GONE, firstRow(again).findViewById(R.id.st_msgCount).getVisibility());
    }

    @Test
    public void theChatOpenedFromAHomepageShowsTheConversation() {
        LoginBody friend = register("13900004051");
        LoginBody me = signIn("13900004052");
        Members.befriend(friend, me);
        say(friend, me, "看到你的动态了");

        // A different ChatActivity class, from the message package, opened with the member id and
        // nickname. Its send button is st_send, not ll_send.
        com.solbedor.yunzhuang.ui.activities.message.ChatActivity chat = launch(com.solbedor.yunzhuang.ui.activities.message.ChatActivity.class,
                new Intent().putExtra("memberId", friend.getId()).putExtra("nickName", friend.getNickName()));
        Members.awaitText(chat, "看到你的动态了");
        ((EditText) chat.findViewById(R.id.et_content)).setText("谢谢");
        chat.findViewById(R.id.st_send).performClick();
        await("sent", () -> stored(Long.parseLong(me.imUserId), "谢谢"));
        Members.awaitText(chat, "谢谢");
    }

    @Test
    public void aMemberWhoShieldedMeRefusesMyMessage() {
        LoginBody friend = register("13900004021");
        LoginBody me = signIn("13900004022");
        Members.befriend(friend, me);
        // The friend shields me through the API before the chat opens, so the refusal comes from
        // the backend.
        AppTestSupport.call(friend, "api/member/member-shield-info/joinShieldList", "{\"targetMemberId\":\"" + me.getId() + "\"}");

        ChatActivity chat = launch(ChatActivity.class, new Intent().putExtra("memberId", friend.getId())
                .putExtra("nickName", friend.getNickName()));
        awaitPeer(chat);
        ((EditText) chat.findViewById(R.id.et_content)).setText("为什么不理我");
        chat.findViewById(R.id.ll_send).performClick();
        await("refusal", () -> "对方已将你屏蔽".equals(Members.latestToast()));
        // On refusal nothing is stored and the typed text stays in the input.
        assertFalse(stored(Long.parseLong(me.imUserId), "为什么不理我"));
        assertEquals("为什么不理我", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
    }
}
