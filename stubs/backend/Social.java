// Replacement backend (stands in for the app's servers): the community state the community, news,
// vlog, charging-station and car-park domains share: likes, collections, comments, follows (of
// members and of questions), share counters, remark names, topics, and the second data file
// (news, charging stations, car parks, weather) beside backend-data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BiPredicate;
import java.util.function.Function;

/**
 * One per Store (Social.of); callers hold the Store's monitor, as every handler does.
 */
public final class Social {
    /** Like source types (LikeSourceType). */
    public static final int LIKE_NEWS = 1, LIKE_NEWS_COMMENT = 2, LIKE_DYNAMICS = 3, LIKE_DYNAMICS_COMMENT = 4, LIKE_QUESTION = 5,
            LIKE_ANSWER = 6, LIKE_ANSWER_COMMENT = 7, LIKE_STATION_COMMENT = 8, LIKE_VLOG = 9, LIKE_VLOG_COMMENT = 10,
            LIKE_ACTIVITY = 11, LIKE_ACTIVITY_COMMENT = 12;
    /** Comment source types (CommentSourceType). */
    public static final int COMMENT_NEWS = 1, COMMENT_DYNAMICS = 2, COMMENT_QUESTION = 3, COMMENT_STATION = 5, COMMENT_VLOG = 6,
            COMMENT_ACTIVITY = 7;
    /** Collection and share source types (ShareSourceType; the collection lists use the same codes). */
    public static final int SOURCE_NEWS = 1, SOURCE_DYNAMICS = 2, SOURCE_CARPARK = 3, SOURCE_CHARGING = 4, SOURCE_VLOG = 5, SOURCE_GOODS = 6;
    /** Notice target types (NewsType). */
    public static final int TARGET_NEWS = 1, TARGET_DYNAMICS = 2, TARGET_QUESTION = 3, TARGET_FRIEND = 4, TARGET_ANSWER = 5,
            TARGET_COMMENT = 6, TARGET_CARPARK = 7, TARGET_CHARGING = 8, TARGET_VLOG = 9, TARGET_ACTIVITY = 12;

    /** A post's picture or video as stored; the views give path, size and cover. */
    public static final class Media {
        public String path, coverPath = "", extName = "";
        /** 1 picture, 2 video. */
        public int type;
        public int width, height, duration;
        public long size;
    }

    public static final class Comment {
        public long id, sourceId, parentId, targetCommentId;
        public int sourceType;
        public String memberId, targetMemberId, content;
        public String pictures = "";
        public long time;
        public boolean deleted;
    }

    public static final class Collection {
        public long id;
        public int type;
        public long sourceId;
        public String memberId;
        public long time;
    }

    public static final class Follow {
        public String memberId, followMemberId;
        public long time;
    }

    /** What a like, comment, collection or share is on: its owner (for notices), title and picture. */
    public static final class Target {
        public final String ownerId, title, picture;
        public final int noticeType;

        public Target(String ownerId, String title, int noticeType, String picture) {
            this.ownerId = ownerId;
            this.title = title;
            this.noticeType = noticeType;
            this.picture = picture == null ? "" : picture;
        }
    }

    /** Weak both ways: the domains of a Backend hold their Social, so it lives as long as they do. */
    private static final Map<Store, WeakReference<Social>> INSTANCES = new WeakHashMap<>();

    /** The shared state of the store (created on first use). */
    public static Social of(Store store) {
        synchronized (INSTANCES) {
            WeakReference<Social> ref = INSTANCES.get(store);
            Social s = ref == null ? null : ref.get();
            if (s == null) {
                s = new Social(store);
                INSTANCES.put(store, new WeakReference<>(s));
            }
            return s;
        }
    }

    public final Store store;
    private final JsonObject places;
    /** "type:id" -> members who like it, in like order. */
    private final Map<String, LinkedHashSet<String>> likes = new HashMap<>();
    public final List<Collection> collections = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Follow> follows = new ArrayList<>();
    /** "type:id" -> members who follow it (questions: followSourceType 1). */
    private final Map<String, LinkedHashSet<String>> sourceFollows = new HashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    /** member id -> (other member id -> remark name). */
    private final Map<String, Map<String, String>> remarks = new HashMap<>();
    /** Topics by id: those of the data file's categories, then those members create. */
    public final Map<String, JsonObject> topics = new LinkedHashMap<>();
    /** Topic id -> members of its circle, in join order. */
    public final Map<String, LinkedHashSet<String>> circles = new HashMap<>();
    /** Like type or comment/collection source type -> lookup of the liked, commented or collected item. */
    private final Map<String, Function<Long, Target>> targets = new HashMap<>();
    /**
     * Rows of api/community/apply-info/myself/receiveList (AppInformationEntityModel records) for a member;
     * friend requests are applyType 1, other domains add theirs (distribution requests 2, discount applications 3).
     */
    public final List<Function<Store.Member, List<JsonObject>>> applySources = new ArrayList<>();
    /** (from, to): whether a friend request from one member to the other is pending; RelationDomain sets it. */
    public BiPredicate<String, String> friendRequested = (from, to) -> false;
    /**
     * Posts per topic, by the count field of the topic views they feed ("dynamicsCount", "videoBlogCount"):
     * topic id -> the poster's member id, one entry per live post.
     */
    public final Map<String, Function<String, List<String>>> topicPosts = new LinkedHashMap<>();

    private Social(Store store) {
        this.store = store;
        this.places = readPlaces();
        for (JsonElement c : store.data("topicCategories")) {
            JsonObject co = c.getAsJsonObject();
            for (JsonElement t : co.getAsJsonArray("topics")) {
                JsonObject to = t.getAsJsonObject().deepCopy();
                to.addProperty("topicCategoryId", Json.integer(co, "id", 0));
                to.addProperty("memberId", 0);
                to.addProperty("viewCount", 0);
                to.addProperty("status", 1);
                to.addProperty("createTime", Json.now());
                topics.put(Json.str(to, "id"), to);
            }
        }
    }

    // ---------------------------------------------------------------- second data file

    /** System property backend.places, else backend-places.json beside the default backend-data.json. */
    public static Path placesFile() {
        String p = System.getProperty("backend.places");
        return p != null ? Paths.get(p) : Backend.defaultDataFile().resolveSibling("backend-places.json");
    }

    private static JsonObject readPlaces() {
        Path f = placesFile();
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend places file " + f.toAbsolutePath() + ": " + e, e);
        }
    }

    /** A top-level array of backend-places.json (empty when absent). */
    public JsonArray places(String key) {
        JsonElement e = places.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---------------------------------------------------------------- targets

    public void registerTarget(String kind, int type, Function<Long, Target> lookup) {
        targets.put(kind + ":" + type, lookup);
    }

    /** The item a like ("like"), comment ("comment"), collection or share ("source") of this type points at, or null. */
    public Target target(String kind, int type, long id) {
        Function<Long, Target> f = targets.get(kind + ":" + type);
        return f == null ? null : f.apply(id);
    }

    /** Stores a reminder notice (likes, comments, requests) for the receiver unless it is the sender. */
    public void notice(String receiverId, Store.Member sender, int action, long targetId, int targetType, String title, String content) {
        notice(receiverId, sender, action, targetId, targetType, title, content, null);
    }

    /**
     * The same with the notice's detail: a JSON object whose targetDetailList holds the chain the notice lists show
     * (TargetDetailListInfoBody: the comment and the comment it answers first, the liked or commented item last);
     * without a chain the detail is the content.
     */
    public void notice(String receiverId, Store.Member sender, int action, long targetId, int targetType, String title, String content,
                       List<JsonObject> chain) {
        if (receiverId == null || receiverId.equals(sender.id) || store.member(receiverId) == null) return;
        store.addNotice(Json.obj("type", Store.NOTICE_REMINDER, "action", action, "senderId", Long.parseLong(sender.id),
                "reciverId", receiverId, "targetId", targetId, "targetType", targetType, "title", title == null ? "" : title,
                "subject", title == null ? "" : title, "content", content == null ? "" : content,
                "detail", chain != null ? Json.GSON.toJson(Json.obj("targetDetailList", chain)) : content == null ? "" : content));
    }

    /** A comment notice: on the item (itemType, its id), or for a reply on the comment it answers; detail holds the chain. */
    public void commentNotice(String receiverId, Store.Member sender, Comment c, int itemType, String title) {
        boolean reply = c.targetCommentId != 0;
        notice(receiverId, sender, Store.ACTION_COMMENT, reply ? c.targetCommentId : c.sourceId, reply ? TARGET_COMMENT : itemType, title,
                c.content, commentChain(c));
    }

    /** A like notice on what the like target t (of this id) is: a comment (its chain) or an item. */
    public void likeNotice(Store.Member sender, long id, int targetType, Target t) {
        Comment c = t.noticeType == TARGET_COMMENT ? comment(id) : null;
        notice(t.ownerId, sender, Store.ACTION_LIKE, id, targetType, t.title, sender.nickName + "赞了你",
                c != null ? commentChain(c) : Collections.singletonList(chainEntry(t, id)));
    }

    /** The comment, the comment it answers (if any), then the item it is on (if known). */
    public List<JsonObject> commentChain(Comment c) {
        List<JsonObject> chain = new ArrayList<>();
        chain.add(chainEntry(c));
        Comment answered = comment(c.targetCommentId);
        if (answered != null) chain.add(chainEntry(answered));
        Target t = target("comment", c.sourceType, c.sourceId);
        if (t != null) chain.add(chainEntry(t, c.sourceId));
        return chain;
    }

    /** A comment as an entry of a detail chain (TargetDetailListInfoBody). */
    private JsonObject chainEntry(Comment c) {
        Store.Member m = store.member(c.memberId);
        return Json.obj("id", c.id, "text", c.content, "type", TARGET_COMMENT, "picture", c.pictures, "parentId", c.parentId,
                "memberId", number(c.memberId), "memberNickName", m == null ? "" : m.nickName, "memberHeadImg", m == null ? "" : m.headImg);
    }

    /** An item as the last entry of a detail chain: memberHeadImg is its picture, the one a notice row shows. */
    private JsonObject chainEntry(Target t, long id) {
        Store.Member m = store.member(t.ownerId);
        return Json.obj("id", id, "text", t.title, "type", t.noticeType, "picture", t.picture, "pictureType", t.picture.isEmpty() ? 0 : 1,
                "parentId", 0, "memberId", number(t.ownerId), "memberNickName", m == null ? "" : m.nickName, "memberHeadImg", t.picture);
    }

    // ---------------------------------------------------------------- likes

    private static String key(int type, long id) {
        return type + ":" + id;
    }

    /** Adds the like; false when the member already liked it. */
    public boolean like(int type, long id, String memberId) {
        return likes.computeIfAbsent(key(type, id), k -> new LinkedHashSet<>()).add(memberId);
    }

    public boolean unlike(int type, long id, String memberId) {
        Set<String> s = likes.get(key(type, id));
        return s != null && s.remove(memberId);
    }

    public int likeCount(int type, long id) {
        Set<String> s = likes.get(key(type, id));
        return s == null ? 0 : s.size();
    }

    public boolean liked(int type, long id, Store.Member viewer) {
        Set<String> s = likes.get(key(type, id));
        return viewer != null && s != null && s.contains(viewer.id);
    }

    /** Members who liked it, newest first (likeMemberList: memberId, nickName, headImg). */
    public List<JsonObject> likeMembers(int type, long id, int max) {
        List<String> ids = new ArrayList<>(likes.getOrDefault(key(type, id), new LinkedHashSet<>()));
        Collections.reverse(ids);
        List<JsonObject> out = new ArrayList<>();
        for (String mid : ids) {
            Store.Member m = store.member(mid);
            if (m == null) continue;
            out.add(Json.obj("memberId", m.id, "nickName", m.nickName, "headImg", m.headImg));
            if (out.size() >= max) break;
        }
        return out;
    }

    /** Likes received on everything the member owns (counted through the registered like targets). */
    public int likesReceived(String memberId) {
        int n = 0;
        for (Map.Entry<String, LinkedHashSet<String>> e : likes.entrySet()) {
            String[] k = e.getKey().split(":");
            Target t = target("like", Integer.parseInt(k[0]), Long.parseLong(k[1]));
            if (t != null && memberId.equals(t.ownerId)) n += e.getValue().size();
        }
        return n;
    }

    // ---------------------------------------------------------------- collections

    public Collection collection(int type, long id, String memberId) {
        for (Collection c : collections) if (c.type == type && c.sourceId == id && c.memberId.equals(memberId)) return c;
        return null;
    }

    /** Adds the collection; false when it is already there. */
    public boolean collect(int type, long id, String memberId) {
        if (collection(type, id, memberId) != null) return false;
        Collection c = new Collection();
        c.id = store.nextId("collection");
        c.type = type;
        c.sourceId = id;
        c.memberId = memberId;
        c.time = System.currentTimeMillis();
        collections.add(c);
        return true;
    }

    public boolean uncollect(int type, long id, String memberId) {
        return collections.remove(collection(type, id, memberId));
    }

    public int collectionCount(int type, long id) {
        int n = 0;
        for (Collection c : collections) if (c.type == type && c.sourceId == id) n++;
        return n;
    }

    public boolean collected(int type, long id, Store.Member viewer) {
        return viewer != null && collection(type, id, viewer.id) != null;
    }

    /** The member's collections of a type, newest first. */
    public List<Collection> collectionsOf(String memberId, int type) {
        List<Collection> out = new ArrayList<>();
        for (Collection c : collections) if (c.type == type && c.memberId.equals(memberId)) out.add(c);
        Collections.reverse(out);
        return out;
    }

    // ---------------------------------------------------------------- comments

    public Comment comment(long id) {
        for (Comment c : comments) if (c.id == id && !c.deleted) return c;
        return null;
    }

    /** Top-level comments (parentId 0) or the replies under one comment, oldest first. */
    public List<Comment> comments(int sourceType, long sourceId, long parentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) {
            if (c.deleted || c.parentId != parentId) continue;
            if (parentId == 0 && (c.sourceType != sourceType || c.sourceId != sourceId)) continue;
            out.add(c);
        }
        return out;
    }

    /** Comments and replies on a source. */
    public int commentCount(int sourceType, long sourceId) {
        int n = 0;
        for (Comment c : comments) if (!c.deleted && c.sourceType == sourceType && c.sourceId == sourceId) n++;
        return n;
    }

    public int replyCount(long commentId) {
        int n = 0;
        for (Comment c : comments) if (!c.deleted && c.parentId == commentId) n++;
        return n;
    }

    /** Comments received on everything the member owns. */
    public int commentsReceived(String memberId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.deleted) continue;
            Target t = target("comment", c.sourceType, c.sourceId);
            if (t != null && memberId.equals(t.ownerId) && !memberId.equals(c.memberId)) n++;
        }
        return n;
    }

    /** The like type of the comments on a source type (news comments 2, dynamics comments 4, ...). */
    public static int commentLikeType(int commentSourceType) {
        switch (commentSourceType) {
            case COMMENT_NEWS: return LIKE_NEWS_COMMENT;
            case COMMENT_DYNAMICS: return LIKE_DYNAMICS_COMMENT;
            case COMMENT_QUESTION: return LIKE_ANSWER_COMMENT;
            case COMMENT_STATION: return LIKE_STATION_COMMENT;
            case COMMENT_VLOG: return LIKE_VLOG_COMMENT;
            case COMMENT_ACTIVITY: return LIKE_ACTIVITY_COMMENT;
            default: return 0;
        }
    }

    /** A comment as the comment lists read it (CommentListInfoBody and ChargingStationCommentListInfoBody records). */
    public JsonObject commentView(Comment c, Store.Member viewer, int likeType) {
        if (likeType == 0) likeType = commentLikeType(c.sourceType);
        Store.Member m = store.member(c.memberId), t = store.member(c.targetMemberId);
        boolean liked = liked(likeType, c.id, viewer);
        List<JsonObject> replies = new ArrayList<>();
        if (c.parentId == 0) {
            for (Comment r : comments(c.sourceType, c.sourceId, c.id)) {
                if (replies.size() >= 3) break;
                replies.add(commentView(r, viewer, likeType));
            }
        }
        String time = Json.time(c.time);
        return Json.obj("id", c.id, "commentSourceId", c.sourceId, "commentSourceType", c.sourceType, "content", c.content,
                "parentId", c.parentId, "targetCommentId", c.targetCommentId, "targetMemberId", number(c.targetMemberId),
                "targetMemberNickName", t == null ? "" : t.nickName, "targetMemberHeadImg", t == null ? "" : t.headImg,
                "memberId", number(c.memberId), "memberNickName", m == null ? "" : m.nickName, "memberHeadImg", m == null ? "" : m.headImg,
                "memberAge", 0, "memberGender", m == null ? 0 : m.gender,
                "replyCount", replyCount(c.id), "replyList", replies, "likeCount", likeCount(likeType, c.id), "likeFlag", liked ? 1 : 0,
                "like", liked, "isLike", liked, "status", 1, "commentScore", 0, "pictures", c.pictures,
                "publishTime", time, "createTime", time, "updateTime", time);
    }

    // ---------------------------------------------------------------- follows

    public Follow follow(String memberId, String followMemberId) {
        for (Follow f : follows) if (f.memberId.equals(memberId) && f.followMemberId.equals(followMemberId)) return f;
        return null;
    }

    public boolean follows(Store.Member viewer, String memberId) {
        return viewer != null && follow(viewer.id, memberId) != null;
    }

    /** memberFollowFlag as the app reads it: -1 the viewer does not follow memberId, 1 follows, 2 both follow each other. */
    public int followFlag(Store.Member viewer, String memberId) {
        if (!follows(viewer, memberId)) return -1;
        return follow(memberId, viewer.id) != null ? 2 : 1;
    }

    /** memberFriendFlag as the app reads it: 1 friends, 3 the viewer's friend request waits for an answer, -1 neither. */
    public int friendFlag(Store.Member viewer, String memberId) {
        if (viewer == null) return -1;
        if (store.areFriends(viewer.id, memberId)) return 1;
        return friendRequested.test(viewer.id, memberId) ? 3 : -1;
    }

    public int fansCount(String memberId) {
        int n = 0;
        for (Follow f : follows) if (f.followMemberId.equals(memberId)) n++;
        return n;
    }

    public int followCount(String memberId) {
        int n = 0;
        for (Follow f : follows) if (f.memberId.equals(memberId)) n++;
        return n;
    }

    public boolean followSource(int type, long id, String memberId, boolean on) {
        LinkedHashSet<String> s = sourceFollows.computeIfAbsent(key(type, id), k -> new LinkedHashSet<>());
        return on ? s.add(memberId) : s.remove(memberId);
    }

    public boolean followsSource(int type, long id, Store.Member viewer) {
        return viewer != null && sourceFollows.getOrDefault(key(type, id), new LinkedHashSet<>()).contains(viewer.id);
    }

    // ---------------------------------------------------------------- shares, remark names

    public int share(int type, long id) {
        return shares.merge(key(type, id), 1, Integer::sum);
    }

    /**
     * Shares an item with the members in shareMemberId (ShareItemRequestBody): counts the share and sends
     * each of them a share card (chat content type 4, ChatShareDetailInfoBody as JSON) from the caller.
     */
    public Object shareToMembers(Request r, ImServer im) {
        Store.Member me = r.requireMember();
        int type = r.integer("targetObjectType", 0);
        long id = requireId(r, "targetObjectId");
        Target t = target("source", type, id);
        if (t == null) throw Refused.of("分享的内容不存在");
        List<String> to = ids(r, "shareMemberId");
        int sent = 0;
        for (String mid : to) {
            Store.Member friend = store.member(mid);
            // the friends list sends the friend's IM user id (fetched first), friend search the member id
            if (friend == null && number(mid) != null) friend = store.memberByImUserId(number(mid));
            if (friend == null) continue;
            Store.ChatMsg m = new Store.ChatMsg();
            m.senderId = me.imUserId;
            m.receiverId = friend.imUserId;
            m.chatType = r.integer("chatType", 1);
            m.contentType = 4;
            m.senderType = r.integer("senderType", 1);
            m.receiverType = r.integer("receiverType", 1);
            m.senderDeviceId = r.integer("senderDeviceId", me.deviceId);
            m.title = t.title;
            m.content = Json.GSON.toJson(Json.obj("id", id, "type", type, "text", t.title, "picture", t.picture,
                    "pictureType", t.picture.isEmpty() ? 0 : 1, "path", t.picture, "memberId", number(t.ownerId),
                    "memberNickName", store.member(t.ownerId) == null ? "" : store.member(t.ownerId).nickName,
                    "memberHeadImg", store.member(t.ownerId) == null ? "" : store.member(t.ownerId).headImg));
            im.post(m);
            sent++;
        }
        if (sent == 0) throw Refused.of("请选择分享的好友");
        share(type, id);
        return null;
    }

    public int shareCount(int type, long id) {
        return shares.getOrDefault(key(type, id), 0);
    }

    public void setRemark(String memberId, String targetId, String remark) {
        Map<String, String> m = remarks.computeIfAbsent(memberId, k -> new HashMap<>());
        if (remark == null || remark.trim().isEmpty()) m.remove(targetId);
        else m.put(targetId, remark.trim());
    }

    public String remark(Store.Member viewer, String targetId) {
        return viewer == null ? null : remarks.getOrDefault(viewer.id, Collections.emptyMap()).get(targetId);
    }

    // ---------------------------------------------------------------- helpers

    /** The member who made the call, else the one named by currentMemberId (the viewer of a list), or null. */
    public Store.Member viewer(Request r) {
        Store.Member m = r.member();
        return m != null ? m : store.member(r.str("currentMemberId"));
    }

    /** The member the list is about (memberId, else the caller); refuses when there is none. */
    public Store.Member owner(Request r, String... keys) {
        for (String k : keys) {
            String id = r.str(k);
            if (id != null) {
                Store.Member m = store.member(id);
                if (m == null && store.shopOwners.containsKey(id)) m = store.member(store.shopOwners.get(id));
                if (m == null) throw Refused.of("会员不存在");
                return m;
            }
        }
        return r.requireMember();
    }

    /** The caller; refuses when the body names another member as the actor. */
    public static Store.Member actor(Request r) {
        Store.Member m = r.requireMember();
        String asked = r.str("memberId");
        if (asked != null && !asked.equals(m.id)) throw new Refused(Refused.NO_PERMISSION, "会员无权限进行此操作");
        return m;
    }

    public static long id(Request r, String... keys) {
        String s = r.str(keys);
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long requireId(Request r, String... keys) {
        long id = id(r, keys);
        if (id <= 0) throw Refused.of("缺少参数 " + keys[0]);
        return id;
    }

    public static Long number(String s) {
        try {
            return s == null || s.isEmpty() ? null : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double decimal(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0088, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A comma or bracket separated id list ("[1, 2]", "1,2"), also read from a JSON array member. */
    public static List<String> ids(Request r, String key) {
        List<String> out = new ArrayList<>(r.list(key));
        if (out.isEmpty()) {
            String s = r.str(key);
            if (s != null) {
                for (String p : s.replaceAll("[\\[\\]\"]", "").split("[,，\\s]+")) if (!p.isEmpty()) out.add(p);
            }
        }
        return out;
    }

    /** True when text contains the keyword (case-insensitive); a null keyword matches everything. */
    public static boolean contains(String text, String keyword) {
        return keyword == null || (text != null && text.toLowerCase().contains(keyword.trim().toLowerCase()));
    }

    /** The media of the uploads (pictures, or one video when the file is a video). */
    public List<Media> saveMedia(Request r, String field) {
        List<Media> out = new ArrayList<>();
        for (Request.Upload u : r.uploads) {
            if (field != null && !field.equals(u.field)) continue;
            Media m = new Media();
            m.path = store.saveUpload(u.fileName, u.data);
            m.extName = m.path.contains(".") ? m.path.substring(m.path.lastIndexOf('.') + 1) : "";
            m.size = u.data.length;
            m.type = isVideo(u) ? 2 : 1;
            int[] wh = m.type == 1 ? imageSize(u.data) : null;
            if (wh != null) {
                m.width = wh[0];
                m.height = wh[1];
            }
            out.add(m);
        }
        return out;
    }

    static boolean isVideo(Request.Upload u) {
        String n = u.fileName == null ? "" : u.fileName.toLowerCase();
        return (u.contentType != null && u.contentType.startsWith("video/")) || n.endsWith(".mp4") || n.endsWith(".mov")
                || n.endsWith(".3gp") || n.endsWith(".avi") || n.endsWith(".mkv");
    }

    /** Width and height of a PNG, GIF or JPEG, or null. */
    static int[] imageSize(byte[] b) {
        try {
            if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
                return new int[]{readInt(b, 16), readInt(b, 20)};
            }
            if (b.length > 10 && b[0] == 'G' && b[1] == 'I') {
                return new int[]{(b[6] & 0xff) | (b[7] & 0xff) << 8, (b[8] & 0xff) | (b[9] & 0xff) << 8};
            }
            if (b.length > 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
                int i = 2;
                while (i + 9 < b.length) {
                    if ((b[i] & 0xff) != 0xff) return null;
                    int marker = b[i + 1] & 0xff, len = (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
                    if (marker >= 0xc0 && marker <= 0xc3) {
                        return new int[]{(b[i + 7] & 0xff) << 8 | (b[i + 8] & 0xff), (b[i + 5] & 0xff) << 8 | (b[i + 6] & 0xff)};
                    }
                    i += 2 + len;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    /** A picture as MallPicturesInfoBody reads it (path, extName, size, width, height). */
    public static JsonObject pictureView(Media m) {
        return Json.obj("path", m.path, "extName", m.extName, "size", m.size, "width", m.width, "height", m.height);
    }

    /** A video as the VideoListBean classes read it (path, cover, size, duration). */
    public static JsonObject videoView(Media m) {
        return Json.obj("path", m.path, "coverPath", m.coverPath, "width", m.width, "height", m.height, "duration", m.duration,
                "size", m.size, "extName", m.extName,
                "coverInfo", Json.obj("path", m.coverPath, "extName", "", "size", 0, "width", m.width, "height", m.height));
    }

    /** A topic as the topic lists read it (TopicOfConversationInfoBody, CircleTopicListInfoBody). */
    public JsonObject topicView(JsonObject t, Store.Member viewer) {
        String id = Json.str(t, "id");
        LinkedHashSet<String> members = circles.getOrDefault(id, new LinkedHashSet<>());
        JsonObject v = t.deepCopy();
        Store.Member owner = store.member(Json.str(t, "memberId"));
        v.addProperty("memberNickName", owner == null ? "" : owner.nickName);
        v.addProperty("memberHeadImg", owner == null ? "" : owner.headImg);
        v.addProperty("participantCount", members.size());
        v.addProperty("memberCount", members.size());
        int pickers = 0;
        for (Store.Member m : store.members.values()) if (m.topicIds.contains(id)) pickers++;
        v.addProperty("followCount", pickers);
        for (Map.Entry<String, Function<String, List<String>>> e : topicPosts.entrySet()) {
            v.addProperty(e.getKey(), e.getValue().apply(id).size());
        }
        v.addProperty("joinStatus", viewer != null && members.contains(viewer.id) ? 1 : 0);
        if (!v.has("sort")) v.addProperty("sort", 0);
        if (!v.has("updateTime")) v.add("updateTime", v.get("createTime"));
        return v;
    }

    /** Members ranked by their posts under the topic (ActivityRank: id, memberId, nickName, headImg, fansCount, memberFollowFlag). */
    public List<JsonObject> activityRank(String topicId, Store.Member viewer) {
        Map<String, Integer> posts = new LinkedHashMap<>();
        for (String m : circles.getOrDefault(topicId, new LinkedHashSet<>())) posts.put(m, 0);
        for (Function<String, List<String>> f : topicPosts.values()) for (String m : f.apply(topicId)) posts.merge(m, 1, Integer::sum);
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(posts.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : ranked) {
            Store.Member m = store.member(e.getKey());
            if (m == null) continue;
            out.add(Json.obj("id", m.id, "memberId", m.id, "nickName", m.nickName, "headImg", m.headImg, "postCount", e.getValue(),
                    "fansCount", fansCount(m.id), "memberFollowFlag", followFlag(viewer, m.id)));
        }
        return out;
    }
}
