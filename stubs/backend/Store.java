// Replacement backend (stands in for the app's servers): the in-memory state every domain shares
// (members, tokens, SMS codes, uploads, friends, chat messages, notices) and the data file with what
// no screen can create (district tree, app versions, ads, activities, VIP plans, topic categories).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

/**
 * All state; callers hold the Store's monitor (the router does, for every handler).
 */
public final class Store {
    public static final String UPLOAD_PREFIX = "upload/";
    /** How long an SMS code stays valid. */
    public static final long CODE_TTL_MS = 5 * 60 * 1000L;

    /** Notice (msg/message) types, as in com.belletor.im.chattype.MsgType; 3 = reminder. */
    public static final int NOTICE_ANNOUNCEMENT = 1, NOTICE_SYSTEM = 2, NOTICE_REMINDER = 3;
    /** Reminder actions the message screens filter on: 1 comment, 2 like, 3/5 requests, 4 mention (@). */
    public static final int ACTION_COMMENT = 1, ACTION_LIKE = 2, ACTION_APPLY = 3, ACTION_AT = 4, ACTION_APPLY_2 = 5;
    /** Chat message states: sent, delivered (client acked), read. */
    public static final int CHAT_SENT = 0, CHAT_DELIVERED = 1, CHAT_READ = 2;

    public static final class Member {
        public String id;
        public String mobile;
        public String passwordHash;
        public String salt;
        public String nickName;
        public String headImg = "";
        public String backgroundPicture = "";
        public int gender;
        public String birthday = "";
        public String provinceId, cityId, districtId;
        public String address = "";
        public String vehicleTypeName = "";
        public String type = "";
        public String education = "";
        public String realName = "";
        public String idCardNo = "";
        public int realNameAuthStatus;
        public String invitationCode;
        public String invitedBy;
        public long imUserId;
        /** Device id of the last login (LoginMsgRequest.deviceId is this number). */
        public int deviceId;
        /** Device serial (or model) -> device id. */
        public final Map<String, Integer> devices = new LinkedHashMap<>();
        public int topicSettingStatus;
        public final List<String> topicIds = new ArrayList<>();
        public int nickNameModifyFlag;
        public String registerTime;
        public String lastLoginTime = "";
        public String latitude, longitude;
        /** Set by the shop domain when the member opens a shop. */
        public String shopId, shopType, shopStatus;
        /** Members this one shields, oldest first. */
        public final Set<String> shielded = new LinkedHashSet<>();
        /** City ids chosen, newest first. */
        public final List<String> cityHistory = new ArrayList<>();
        /** A customer-service account (not a person who registered). */
        public boolean customerService;

        public boolean hasPassword() {
            return passwordHash != null;
        }
    }

    public static final class Session {
        public final String token, refreshToken, memberId;
        public final int deviceId;

        Session(String token, String refreshToken, String memberId, int deviceId) {
            this.token = token;
            this.refreshToken = refreshToken;
            this.memberId = memberId;
            this.deviceId = deviceId;
        }
    }

    public static final class SmsCode {
        public final String code, type;
        public final long expiresAt;

        SmsCode(String code, String type, long expiresAt) {
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    public static final class ChatMsg {
        public long id, seqNum, senderId, receiverId;
        public int chatType, contentType, senderType = 1, receiverType, senderDeviceId, status;
        public String content, title;
        public long sendTime;
        /** Customer-service chats: the shop the dialog belongs to ("0" for the platform). */
        public String shopId;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> sequences = new HashMap<>();
    private final JsonObject data;

    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Member id -> friend member ids. */
    public final Map<String, Set<String>> friends = new HashMap<>();
    public final List<ChatMsg> chats = new ArrayList<>();
    /** msg/message records (MessageListBody.RecordsBean shape), any domain may add through addNotice. */
    public final List<JsonObject> notices = new ArrayList<>();
    public final List<JsonObject> feedbacks = new ArrayList<>();
    public final List<JsonObject> invitationRequests = new ArrayList<>();
    /** Shop id -> owner member id; the shop domain fills it (customer service of a shop is its owner). */
    public final Map<String, String> shopOwners = new HashMap<>();
    /**
     * Called for every member view the account endpoints build (viewer may be null); other domains add
     * their counts and flags here (fansCount, followCount, memberFollowFlag, dynamicsCount, ...).
     */
    public final List<MemberViewDecorator> memberViewDecorators = new ArrayList<>();
    /** Called (member id, chat message) after a chat message is stored. */
    public final List<BiConsumer<String, ChatMsg>> chatListeners = new ArrayList<>();

    public interface MemberViewDecorator {
        void decorate(Member member, Member viewer, JsonObject view);
    }

    public Store(Path dataFile) {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend data file " + dataFile.toAbsolutePath() + ": " + e, e);
        }
    }

    // ---------------------------------------------------------------- data file

    /** A top-level array of the data file (empty when absent). */
    public JsonArray data(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A district (province, city or area) of the tree by id, or null. */
    public JsonObject district(String id) {
        if (id == null) return null;
        for (JsonElement p : data("districts")) {
            JsonObject po = p.getAsJsonObject();
            if (id.equals(Json.str(po, "id"))) return po;
            for (JsonElement c : po.getAsJsonArray("city")) {
                JsonObject co = c.getAsJsonObject();
                if (id.equals(Json.str(co, "id"))) return co;
                for (JsonElement a : co.getAsJsonArray("area")) {
                    if (id.equals(Json.str(a.getAsJsonObject(), "id"))) return a.getAsJsonObject();
                }
            }
        }
        return null;
    }

    public String districtName(String id) {
        JsonObject d = district(id);
        return d == null ? "" : Json.str(d, "name");
    }

    /** Every city of the tree, with its province id. */
    public List<JsonObject> cities() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : data("districts")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                JsonObject co = c.getAsJsonObject().deepCopy();
                co.remove("area");
                co.addProperty("provinceId", Json.str(p.getAsJsonObject(), "id"));
                out.add(co);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- ids, secrets

    public synchronized long nextId(String kind) {
        long start = "member".equals(kind) ? 1000 : "imUser".equals(kind) ? 20000 : 0;
        long v = sequences.getOrDefault(kind, start) + 1;
        sequences.put(kind, v);
        return v;
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setPassword(Member m, String password) {
        m.salt = newToken();
        m.passwordHash = hash(m.salt, password);
    }

    public boolean checkPassword(Member m, String password) {
        return m.passwordHash != null && password != null && m.passwordHash.equals(hash(m.salt, password));
    }

    // ---------------------------------------------------------------- members, sessions

    public Member member(String id) {
        return id == null ? null : members.get(id);
    }

    public Member memberByMobile(String mobile) {
        if (mobile == null) return null;
        for (Member m : members.values()) if (mobile.equals(m.mobile)) return m;
        return null;
    }

    public Member memberByImUserId(long imUserId) {
        for (Member m : members.values()) if (m.imUserId == imUserId) return m;
        return null;
    }

    public Member memberByInvitationCode(String code) {
        for (Member m : members.values()) if (code.equalsIgnoreCase(m.invitationCode)) return m;
        return null;
    }

    public Member memberByToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null ? null : members.get(s.memberId);
    }

    /** A new member with an IM user, an own invitation code and a default nick name. */
    public Member createMember(String mobile) {
        Member m = new Member();
        m.id = String.valueOf(nextId("member"));
        m.mobile = mobile;
        m.imUserId = nextId("imUser");
        m.nickName = mobile != null && mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + m.id;
        String code;
        do {
            code = Long.toString(Math.abs(random.nextLong()), 36).toUpperCase();
            code = code.substring(0, Math.min(6, code.length()));
        } while (memberByInvitationCode(code) != null);
        m.invitationCode = code;
        m.registerTime = Json.now();
        members.put(m.id, m);
        return m;
    }

    /** Issues a token and refresh token for the member on the given device. */
    public Session login(Member m, int deviceId) {
        Session s = new Session(newToken(), newToken(), m.id, deviceId);
        sessions.put(s.token, s);
        m.deviceId = deviceId;
        m.lastLoginTime = Json.now();
        return s;
    }

    public Session sessionByRefreshToken(String refreshToken) {
        if (refreshToken == null) return null;
        for (Session s : sessions.values()) if (refreshToken.equals(s.refreshToken)) return s;
        return null;
    }

    /** The device id for this member's device (keyed by serial number or model), created on first use. */
    public int deviceId(Member m, String deviceKey) {
        String key = deviceKey == null || deviceKey.isEmpty() ? "default" : deviceKey;
        Integer id = m.devices.get(key);
        if (id == null) {
            id = (int) nextId("device");
            m.devices.put(key, id);
        }
        return id;
    }

    // ---------------------------------------------------------------- SMS codes

    public SmsCode issueCode(String mobile, String type) {
        SmsCode c = new SmsCode(randomDigits(6), type == null ? "" : type, System.currentTimeMillis() + CODE_TTL_MS);
        smsCodes.put(mobile, c);
        return c;
    }

    /** True when code is the live code last sent to mobile (and of that type, when a type is given). */
    public boolean codeMatches(String mobile, String code, String type) {
        SmsCode c = mobile == null ? null : smsCodes.get(mobile);
        if (c == null || code == null || System.currentTimeMillis() > c.expiresAt) return false;
        if (type != null && !type.isEmpty() && !c.type.isEmpty() && !type.equals(c.type)) return false;
        return c.code.equals(code.trim());
    }

    public void consumeCode(String mobile) {
        smsCodes.remove(mobile);
    }

    // ---------------------------------------------------------------- uploads

    /** Keeps an uploaded file and returns its key, served by GET /<key> and stored as the app's picture paths. */
    public String saveUpload(String fileName, byte[] bytes) {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') > 0) ext = fileName.substring(fileName.lastIndexOf('.')).toLowerCase();
        String key = UPLOAD_PREFIX + newToken() + ext;
        uploads.put(key, bytes);
        return key;
    }

    /** Keeps a file the backend makes itself, served by GET /<key> (key under UPLOAD_PREFIX). */
    public void putUpload(String key, byte[] bytes) {
        uploads.put(key, bytes);
    }

    public byte[] upload(String key) {
        return uploads.get(key);
    }

    // ---------------------------------------------------------------- friends

    public void addFriend(String a, String b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    public void removeFriend(String a, String b) {
        friends.getOrDefault(a, Collections.emptySet()).remove(b);
        friends.getOrDefault(b, Collections.emptySet()).remove(a);
    }

    public boolean areFriends(String a, String b) {
        return friends.getOrDefault(a, Collections.emptySet()).contains(b);
    }

    public Set<String> friendsOf(String memberId) {
        return friends.getOrDefault(memberId, Collections.emptySet());
    }

    // ---------------------------------------------------------------- notices

    /**
     * Stores a msg/message record for its "reciverId" member (type, action, senderId, targetId, targetType,
     * title, content, ... as the caller sets them) and returns it with id, readStatus and times filled in.
     */
    public JsonObject addNotice(JsonObject notice) {
        JsonObject n = notice.deepCopy();
        n.addProperty("id", nextId("notice"));
        if (!n.has("readStatus")) n.addProperty("readStatus", 0);
        String now = Json.now();
        n.addProperty("createTime", now);
        n.addProperty("updateTime", now);
        notices.add(n);
        return n;
    }

    // ---------------------------------------------------------------- member views

    /** Name, avatar and ids of a member, for lists other domains build. */
    public JsonObject memberBrief(Member m) {
        return Json.obj("id", Long.parseLong(m.id), "memberId", Long.parseLong(m.id), "nickName", m.nickName,
                "headImg", m.headImg, "gender", m.gender, "imUserId", m.imUserId);
    }
}
