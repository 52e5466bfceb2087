/*
 * Checks that a signed-in app's IM client receives a chat message another member sends through the
 * backend. The test registers a second member directly, signs in as itself, subscribes to
 * EventBus, and starts IMSClientBootstrap against the backend's local IM port. It waits until the
 * server reports the user online, then posts the message over plain HTTP with the other member's
 * token. Deliveries arrive through onDelivery in a synchronized list that the test polls.
 */
package com.solbedor.yunzhuang.core;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.solbedor.im.common.protobuf.MessageProto;
import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.im.IMSClientBootstrap;
import com.solbedor.yunzhuang.model.response.LoginBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The app's IM client (IMSClientBootstrap, netty, the project's codec) against the backend's IM server. */
public class ImTest extends AppTestSupport {

    /** Filled on the IM client's thread (EventBus posts from it), read on the test's. */
    private final List<MessageProto.DeliveryChatMsgRequest> delivered = Collections.synchronizedList(new ArrayList<>());

    /**
     * EventBus calls this for each DeliveryChatMsgRequest posted while this test instance is
     * registered.
     */
    @Subscribe
    public void onDelivery(MessageProto.DeliveryChatMsgRequest message) {
        delivered.add(message);
    }

    @Test
    public void signedInClientReceivesAMessageAnotherMemberSent() throws Exception {
        // The other member is registered through raw backend calls with the SMS code read from the
        // backend, so the app's stored session stays with the member signed in below.
        JsonObject other = post("api/member/sendCheckCode", "{\"mobile\":\"13700000011\",\"type\":\"0\"}");
        other = post("api/member/register", "{\"mobile\":\"13700000011\",\"checkCode\":\""
                + backend.lastSmsCode("13700000011") + "\",\"password\":\"secret123\"}").getAsJsonObject("data");
        LoginBody me = signIn("13700000012");
        // Registering before the client starts means no delivery can be posted before the
        // subscriber exists.
        EventBus.getDefault().register(this);
        try {
            // The token and device id are the ones signIn left in SPUtils; the server list is a
            // JSON array pointing at the backend's IM port on localhost.
            IMSClientBootstrap.getInstance().init(me.imUserId, SPUtils.getInstance().getString("token"),
                    SPUtils.getInstance().getString("USER_DEVICEID"),
                    "[{\"ip\":\"127.0.0.1\",\"port\":\"" + backend.imPort() + "\"}]", 1);
            // Waits until the server reports this IM user online, so the message is sent only
            // after the client's login has gone through.
            await("IM login", () -> backend.im().isOnline(Long.parseLong(me.imUserId)));

            String token = other.getAsJsonObject("memberLoginAuthVO").get("token").getAsString();
            String json = "{\"senderId\":\"" + other.get("imUserId").getAsString() + "\",\"receiverId\":\"" + me.imUserId
                    + "\",\"contentType\":1,\"chatType\":1,\"type\":4,\"content\":\"你好\"}";
            // Sent with a plain OkHttpClient and the other member's token, so the app's own HTTP
            // layer and session play no part in sending.
            Request send = new Request.Builder().url(backend.baseUrl() + "api/msg/message/sendChatMsg")
                    .header("Authorization", token)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
            new OkHttpClient().newCall(send).execute().close();

            await("delivery", () -> !delivered.isEmpty());
            assertEquals("你好", delivered.get(0).getChatMsg().getContent());
            // The sender id must be the other member's IM id, compared as a number.
            assertEquals(Long.parseLong(other.get("imUserId").getAsString()), delivered.get(0).getChatMsg().getSenderId());
        } finally {
            // Unregistering in finally keeps this instance from receiving events after the test,
            // even when an assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
