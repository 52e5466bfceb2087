// Replacement backend (stands in for the app's servers): IM and message endpoints (api/im/...,
// api/msg/message/...): IM server routing, IM users, chat send (multipart) and history, customer
// service dialogs, notices (message center), read marks and unread counts.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImDomain implements Domain {
    private final Backend backend;
    private final Store store;

    public ImDomain(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    @Override
    public void register(Router r) {
        r.post("api/im/route/selectServer", this::selectServer);
        r.post("api/im/user/queryFriend", this::imFriends);
        r.post("api/im/user/getMemberIMUserid", this::imUserOfMember);
        r.post("api/im/message/queryFriendChatMsg", this::friendChat);
        r.post("api/im/cs-chat/selectCSUserDialog", this::csUser);
        r.post("api/im/cs-chat/queryMemberCSChatMessage", this::csChat);
        r.post("api/msg/message/sendChatMsg", this::sendChat);
        r.post("api/msg/message/queryChatMsg", this::chatRecords);
        r.post("api/msg/message/list", this::noticeList);
        r.post("api/msg/message/detail", this::noticeDetail);
        r.post("api/msg/message/read", this::markRead);
        r.post("api/msg/message/queryMsgImUnreadInfo", req -> unreadCounts(req.requireMember()));
        r.post("api/msg/message/queryMsgImUnreadCount", req -> unreadCounts(req.requireMember()));
        r.post("api/msg/message/queryNoticeUnreadCount", req -> unreadCounts(req.requireMember()));
        r.post("api/msg/message/queryMsgUnreadInfo", this::unreadInfo);
    }

    /** The IM node: this backend's own IM server. */
    private Object selectServer(Request r) {
        r.requireMember();
        return Json.obj("ip", "127.0.0.1", "serverPort", backend.imPort());
    }

    private JsonObject imUser(Store.Member m) {
        return Json.obj("userId", String.valueOf(m.imUserId), "imUserId", String.valueOf(m.imUserId), "memberId", m.id,
                "nickName", m.nickName, "headImg", m.headImg, "onlineStatus", backend.im().isOnline(m.imUserId) ? 1 : 0);
    }

    /**
     * queryFriend.RecordsBean: userId is the friend's member id (the chat list opens the chat and the homepage by it),
     * with the unread private messages from that friend and the latest private message between the two (null if none).
     */
    private Object imFriends(Request r) {
        Store.Member me = r.requireMember();
        List<JsonObject> out = new ArrayList<>();
        for (String id : store.friendsOf(me.id)) {
            Store.Member f = store.member(id);
            if (f == null) continue;
            List<Store.ChatMsg> chat = between(me.imUserId, f.imUserId, 1);
            int unread = 0;
            for (Store.ChatMsg c : chat) if (c.receiverId == me.imUserId && c.status != Store.CHAT_READ) unread++;
            Store.ChatMsg last = chat.isEmpty() ? null : chat.get(chat.size() - 1);
            out.add(Json.obj("userId", f.id, "nickName", f.nickName, "avatar", f.headImg, "offlineMsgCount", unread,
                    "latestMessage", last == null ? null : Json.obj("content", last.content, "sendTime", Json.time(last.sendTime))));
        }
        return Json.page(out, r.current(), r.size(Math.max(10, out.size())));
    }

    private Object imUserOfMember(Request r) {
        r.requireMember();
        Store.Member m = store.member(r.str("memberId", "id", "userId"));
        if (m == null) throw Refused.of("会员不存在");
        return imUser(m);
    }

    // ---------------------------------------------------------------- chat records

    /** A chat message as queryFriendChatMsg.RecordsBean reads it. */
    public static JsonObject chatView(Store store, Store.ChatMsg c) {
        Store.Member s = store.memberByImUserId(c.senderId), rc = store.memberByImUserId(c.receiverId);
        String t = Json.time(c.sendTime);
        return Json.obj("id", c.id, "appId", 1, "senderType", c.senderType, "senderId", c.senderId, "receiverType", c.receiverType,
                "receiverId", c.receiverId, "type", 4, "chatType", c.chatType, "content", c.content, "title", c.title,
                "contentType", c.contentType, "seqNum", c.seqNum, "sendTime", t, "status", c.status, "createTime", t, "updateTime", t,
                "senderMemberId", s == null ? null : s.id, "senderNickName", s == null ? null : s.nickName,
                "senderHeadImg", s == null ? null : s.headImg, "receiverMemberId", rc == null ? null : rc.id);
    }

    /** Messages between two IM users of the chat type, oldest first. */
    private List<Store.ChatMsg> between(long a, long b, int chatType) {
        List<Store.ChatMsg> out = new ArrayList<>();
        for (Store.ChatMsg c : store.chats) {
            if (c.chatType != chatType) continue;
            if ((c.senderId == a && c.receiverId == b) || (c.senderId == b && c.receiverId == a)) out.add(c);
        }
        return out;
    }

    /** One page, newest first (the chat screens reverse it). */
    private Object newestFirst(List<Store.ChatMsg> list, Request r) {
        List<JsonObject> views = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) views.add(chatView(store, list.get(i)));
        return Json.page(views, r.current(), r.size(15));
    }

    private static long parseLong(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Object friendChat(Request r) {
        Store.Member me = r.requireMember();
        long friend = parseLong(r.str("friendId"));
        if (store.memberByImUserId(friend) == null) throw Refused.of("好友不存在");
        return newestFirst(between(me.imUserId, friend, 1), r);
    }

    /** The member on the other side of a member-id based chat query, whichever key carries it. */
    private Store.Member other(Request r, Store.Member me) {
        for (String k : new String[]{"friendId", "friendMemberId", "targetMemberId", "memberId", "senderId", "reciverId", "receiverId", "id"}) {
            Store.Member m = store.member(r.str(k));
            if (m != null && !m.id.equals(me.id)) return m;
        }
        throw Refused.of("会员不存在");
    }

    private Object chatRecords(Request r) {
        Store.Member me = r.requireMember();
        Store.Member other = other(r, me);
        List<JsonObject> out = new ArrayList<>();
        for (Store.ChatMsg c : between(me.imUserId, other.imUserId, 1)) out.add(chatView(store, c));
        return out;
    }

    // ---------------------------------------------------------------- customer service

    /** The customer-service member of a shop: its owner, else a service account of the shop ("0": the platform). */
    public Store.Member csMember(String shopId) {
        String sid = shopId == null || shopId.isEmpty() ? "0" : shopId;
        Store.Member owner = store.member(store.shopOwners.get(sid));
        if (owner != null) return owner;
        for (Store.Member m : store.members.values()) if (m.customerService && sid.equals(m.shopId)) return m;
        Store.Member cs = store.createMember(null);
        cs.customerService = true;
        cs.shopId = sid;
        cs.nickName = "0".equals(sid) ? "平台客服" : "店铺客服";
        return cs;
    }

    private Object csUser(Request r) {
        r.requireMember();
        Store.Member cs = csMember(r.str("shopId"));
        JsonObject v = imUser(cs);
        v.addProperty("shopId", cs.shopId);
        return v;
    }

    private Object csChat(Request r) {
        Store.Member me = r.requireMember();
        return newestFirst(between(me.imUserId, csMember(r.str("shopId")).imUserId, 3), r);
    }

    // ---------------------------------------------------------------- send

    /**
     * Multipart parts: senderId, receiverId/reciverId (IM user ids, or member ids as the homepage chat screen
     * sends them), senderDeviceId, contentType (1 text,
     * 2 picture, 3 video, 4 share), chatType (1 private, 3 customer service), receiverType, senderType,
     * content, title, and the file part uploadFile for pictures and videos.
     */
    private Object sendChat(Request r) {
        Store.Member me = r.requireMember();
        boolean byMemberId = me.id.equals(r.str("senderId"));
        if (!byMemberId && me.imUserId != parseLong(r.str("senderId"))) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        String toId = r.str("receiverId", "reciverId");
        Store.Member to = byMemberId ? store.member(toId) : store.memberByImUserId(parseLong(toId));
        if (to == null) throw Refused.of("接收人不存在");
        if (to.shielded.contains(me.id)) throw Refused.of("对方已将你屏蔽");
        Store.ChatMsg m = new Store.ChatMsg();
        m.senderId = me.imUserId;
        m.receiverId = to.imUserId;
        m.chatType = r.integer("chatType", 1);
        m.contentType = r.integer("contentType", 1);
        m.receiverType = r.integer("receiverType", m.chatType == 3 ? 4 : 1);
        m.senderType = r.integer("senderType", 1);
        m.senderDeviceId = r.integer("senderDeviceId", me.deviceId);
        m.title = r.str("title");
        if (m.contentType == 2 || m.contentType == 3) {
            Request.Upload file = r.upload("uploadFile");
            if (file == null && !r.uploads.isEmpty()) file = r.uploads.get(0);
            if (file == null) throw Refused.of("请选择要发送的文件");
            m.content = store.saveUpload(file.fileName, file.data);
        } else {
            m.content = r.str("content");
            if (m.content == null || m.content.trim().isEmpty()) throw Refused.of("消息内容不能为空");
        }
        if (m.chatType == 3) m.shopId = to.shopId == null ? "0" : to.shopId;
        return chatView(store, backend.im().post(m));
    }

    // ---------------------------------------------------------------- notices

    private static boolean matches(JsonObject n, String key, String value) {
        return value == null || value.equals(Json.str(n, key));
    }

    /** The member's notices that match the request's type/typeList, action/actionList and senderId, newest first. */
    private List<JsonObject> notices(Request r, Store.Member me) {
        List<String> types = r.list("typeList"), actions = r.list("actionList");
        String type = r.str("type"), action = r.str("action"), sender = r.str("senderId"), id = r.str("id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.notices) {
            if (!me.id.equals(Json.str(n, "reciverId"))) continue;
            if (!matches(n, "type", type) || !matches(n, "action", action) || !matches(n, "senderId", sender) || !matches(n, "id", id)) continue;
            if (!types.isEmpty() && !types.contains(Json.str(n, "type"))) continue;
            if (!actions.isEmpty() && !actions.contains(Json.str(n, "action"))) continue;
            out.add(n);
        }
        Collections.reverse(out);
        return out;
    }

    private JsonObject noticeView(JsonObject n) {
        JsonObject v = n.deepCopy();
        Store.Member s = store.member(Json.str(n, "senderId"));
        if (s != null) {
            v.addProperty("senderNickName", s.nickName);
            v.addProperty("senderHeadImg", s.headImg);
        }
        Store.Member to = store.member(Json.str(n, "reciverId"));
        if (to != null) v.addProperty("receiverNickName", to.nickName);
        return v;
    }

    private Object noticeList(Request r) {
        Store.Member me = r.requireMember();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notices(r, me)) out.add(noticeView(n));
        return Json.page(out, r.current(), r.size(10));
    }

    private Object noticeDetail(Request r) {
        Store.Member me = r.requireMember();
        String id = r.str("id");
        for (JsonObject n : store.notices) {
            if (id != null && id.equals(Json.str(n, "id")) && me.id.equals(Json.str(n, "reciverId"))) {
                n.addProperty("readStatus", 1);
                return noticeView(n);
            }
        }
        throw Refused.of("消息不存在");
    }

    /** type 4: chat messages from senderId (a member) to me; otherwise the notices matching the filters. */
    private Object markRead(Request r) {
        Store.Member me = r.requireMember();
        int count = 0;
        if ("4".equals(r.str("type"))) {
            Store.Member from = store.member(r.str("senderId"));
            for (Store.ChatMsg c : store.chats) {
                if (c.receiverId == me.imUserId && (from == null || c.senderId == from.imUserId) && c.status != Store.CHAT_READ) {
                    c.status = Store.CHAT_READ;
                    count++;
                }
            }
        } else {
            for (JsonObject n : notices(r, me)) {
                if (Json.integer(n, "readStatus", 0) == 0) count++;
                n.addProperty("readStatus", 1);
            }
        }
        return Json.obj("count", count);
    }

    /** QueryNoticeUnreadEntityModel: unread comments, likes, requests, mentions, system notices and chat messages. */
    private JsonObject unreadCounts(Store.Member me) {
        int comment = 0, like = 0, apply = 0, at = 0, system = 0, chat = 0;
        for (JsonObject n : store.notices) {
            if (!me.id.equals(Json.str(n, "reciverId")) || Json.integer(n, "readStatus", 0) != 0) continue;
            int type = Json.integer(n, "type", 0), action = Json.integer(n, "action", 0);
            if (type != Store.NOTICE_REMINDER) system++;
            else if (action == Store.ACTION_COMMENT) comment++;
            else if (action == Store.ACTION_LIKE) like++;
            else if (action == Store.ACTION_APPLY || action == Store.ACTION_APPLY_2) apply++;
            else if (action == Store.ACTION_AT) at++;
            else system++;
        }
        for (Store.ChatMsg c : store.chats) if (c.receiverId == me.imUserId && c.status != Store.CHAT_READ) chat++;
        return Json.obj("count", system, "commentMsgUnreadCount", comment, "likeMsgUnreadCount", like, "chatMsgCount", chat,
                "applyRequstUnreadCount", apply, "atMsgUnreadCount", at, "totalUnreadCount", comment + like + apply + at + system + chat);
    }

    /** The unread counts plus one row per chat partner (last message, unread count), newest first. */
    private Object unreadInfo(Request r) {
        Store.Member me = r.requireMember();
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (Store.ChatMsg c : store.chats) {
            if (c.senderId != me.imUserId && c.receiverId != me.imUserId) continue;
            long peer = c.senderId == me.imUserId ? c.receiverId : c.senderId;
            Store.Member p = store.memberByImUserId(peer);
            JsonObject row = rows.remove(peer);
            int unread = row == null ? 0 : Json.integer(row, "unreadCount", 0);
            if (c.receiverId == me.imUserId && c.status != Store.CHAT_READ) unread++;
            rows.put(peer, Json.obj("imUserId", peer, "memberId", p == null ? null : p.id, "memberNickName", p == null ? null : p.nickName,
                    "memberHeadImg", p == null ? null : p.headImg, "chatType", c.chatType, "contentType", c.contentType,
                    "content", c.content, "unreadCount", unread, "createTime", Json.time(c.sendTime)));
        }
        List<JsonObject> list = new ArrayList<>(rows.values());
        Collections.reverse(list);
        JsonObject out = unreadCounts(me);
        out.add("chatMsgAggrList", Json.arr(list));
        return out;
    }
}
