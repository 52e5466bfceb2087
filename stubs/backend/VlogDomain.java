// Replacement backend (stands in for the app's servers): video blog endpoints
// (api/community/video-blog/...): commit (multipart), delete, detail, the lists (newest,
// recommended, hot, search, zones, a member's, followed members', collected) and the upload
// credentials the app asks for (answered here; no outside storage is involved: the video travels
// in the commit itself and is served by this server under upload/).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public final class VlogDomain implements Domain {
    /** Zones of video-blog-zone/queryVideoBlogZoneList (recommendCategory): the hot zone ranks every vlog. */
    public static final int ZONE_HOT = 4, ZONE_SHOP = 3;

    public static final class Vlog {
        public long id;
        public String memberId, title = "", content = "", videoPath = "", coverPath = "";
        public int zone, videoWidth, videoHeight, coverWidth, coverHeight, videoDuration, viewCount;
        public long videoSize, coverSize;
        public final List<String> topicIds = new ArrayList<>();
        /** VideoBlogLocationListBean rows (location, latitude, longitude, districtCode, districtName, locateTime). */
        public final List<JsonObject> locations = new ArrayList<>();
        public long time;
        public boolean deleted;
    }

    private final Store store;
    private final Social social;
    public final List<Vlog> vlogs = new ArrayList<>();

    public VlogDomain(Backend backend) {
        this.store = backend.store();
        this.social = Social.of(store);
        social.registerTarget("like", Social.LIKE_VLOG, this::target);
        social.registerTarget("comment", Social.COMMENT_VLOG, this::target);
        social.registerTarget("source", Social.SOURCE_VLOG, this::target);
        social.topicPosts.put("videoBlogCount", topicId -> {
            List<String> out = new ArrayList<>();
            for (Vlog v : vlogs) if (!v.deleted && v.topicIds.contains(topicId)) out.add(v.memberId);
            return out;
        });
        store.memberViewDecorators.add((m, viewer, v) -> {
            int n = 0;
            for (Vlog x : vlogs) if (!x.deleted && x.memberId.equals(m.id)) n++;
            v.addProperty("videoBlogCount", n);
        });
    }

    @Override
    public void register(Router r) {
        r.post("api/community/video-blog/commit", this::commit);
        r.post("api/community/video-blog/delete", this::delete);
        r.post("api/community/video-blog/detail", this::detail);
        r.post("api/community/video-blog/list", this::list);
        r.post("api/community/video-blog/recommend", this::recommend);
        r.post("api/community/video-blog/search", this::search);
        r.post("api/community/video-blog/searchHot", this::hot);
        r.post("api/community/video-blog/myself/list", this::memberVlogs);
        r.post("api/community/video-blog/querySpecMemberVideoBlogList", this::memberVlogs);
        r.post("api/community/video-blog/myself/follower/list", this::followedVlogs);
        r.post("api/community/video-blog-zone/queryVideoBlogZoneList", this::zone);
        r.post("api/community/collection/myself/vlogList", this::collected);
        r.post("api/community/video-blog/getSTSCredentialsConfig", this::credentials);
    }

    public Vlog vlog(long id) {
        for (Vlog v : vlogs) if (v.id == id && !v.deleted) return v;
        return null;
    }

    private Social.Target target(long id) {
        Vlog v = vlog(id);
        return v == null ? null : new Social.Target(v.memberId, v.title.isEmpty() ? v.content : v.title, Social.TARGET_VLOG, v.coverPath);
    }

    /** A vlog as the vlog lists and the detail read it (VlogLithography, VLogSearchInfoBody records, VLogDetailsInfoBody). */
    public JsonObject view(Vlog x, Store.Member viewer) {
        Store.Member m = store.member(x.memberId);
        boolean liked = social.liked(Social.LIKE_VLOG, x.id, viewer), collected = social.collected(Social.SOURCE_VLOG, x.id, viewer);
        List<JsonObject> topics = new ArrayList<>();
        for (String t : x.topicIds) if (social.topics.containsKey(t)) topics.add(social.topicView(social.topics.get(t), viewer));
        Set<String> sameDistrict = new LinkedHashSet<>();
        String district = x.locations.isEmpty() ? null : Json.str(x.locations.get(0), "districtName");
        for (Vlog o : vlogs) {
            if (o.deleted || o.locations.isEmpty() || district == null) continue;
            if (district.equals(Json.str(o.locations.get(0), "districtName"))) sameDistrict.add(o.memberId);
        }
        String time = Json.time(x.time);
        Long memberId = Social.number(x.memberId);
        return Json.obj("id", x.id, "videoBlogId", x.id, "videoBlogMemberId", memberId, "memberId", memberId,
                "title", x.title, "content", x.content, "videoPath", x.videoPath, "coverPath", x.coverPath,
                "videoWidth", x.videoWidth, "videoHeight", x.videoHeight, "videoDuration", x.videoDuration, "videoSize", x.videoSize,
                "coverWidth", x.coverWidth, "coverHeight", x.coverHeight, "coverSize", x.coverSize, "zone", x.zone,
                "viewCount", x.viewCount, "commentCount", social.commentCount(Social.COMMENT_VLOG, x.id),
                "likeCount", social.likeCount(Social.LIKE_VLOG, x.id), "likeFlag", liked ? 1 : 0, "like", liked,
                "collectionCount", social.collectionCount(Social.SOURCE_VLOG, x.id), "collectionFlag", collected ? 1 : 0,
                "collection", collected, "shareCount", social.shareCount(Social.SOURCE_VLOG, x.id),
                "memberNickName", m == null ? "" : m.nickName, "memberHeadImg", m == null ? "" : m.headImg,
                "memberGender", m == null ? 0 : m.gender, "memberAge", 0, "memberFansCount", social.fansCount(x.memberId),
                "memberFollowFlag", social.followFlag(viewer, x.memberId), "districtMemberCount", sameDistrict.size(),
                "topicList", topics, "videoBlogLocationList", x.locations, "likeMemberList", social.likeMembers(Social.LIKE_VLOG, x.id, 10),
                "status", 1, "createTime", time, "publishTime", time, "updateTime", time);
    }

    private List<Vlog> visible(Store.Member viewer) {
        List<Vlog> out = new ArrayList<>();
        for (Vlog v : vlogs) if (!v.deleted && (viewer == null || !viewer.shielded.contains(v.memberId))) out.add(v);
        Collections.reverse(out);
        return out;
    }

    private Object page(Request r, List<Vlog> list, Store.Member viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (Vlog v : list) out.add(view(v, viewer));
        return Json.page(out, r.current(), r.size(10));
    }

    private int hotness(Vlog v) {
        return v.viewCount + 2 * social.likeCount(Social.LIKE_VLOG, v.id) + 3 * social.commentCount(Social.COMMENT_VLOG, v.id)
                + 3 * social.collectionCount(Social.SOURCE_VLOG, v.id) + 3 * social.shareCount(Social.SOURCE_VLOG, v.id);
    }

    private List<Vlog> hottest(Store.Member viewer) {
        List<Vlog> out = visible(viewer);
        out.sort((a, b) -> hotness(b) - hotness(a));
        return out;
    }

    private static int integer(Request r, String key) {
        return r.integer(key, 0);
    }

    /**
     * Multipart: text parts memberId, title, content, topicIdList, videoBlogZoneId (or recommendCategory),
     * videoDuration, videoWidth, videoHeight, coverWidth, coverHeight, location, latitude, longitude,
     * districtCode, districtName (or videoBlogLocationList as a JSON array), videoPath/coverPath when the
     * files are already stored; file parts: the video and optionally a cover picture.
     */
    private Object commit(Request r) {
        Store.Member me = Social.actor(r);
        Vlog v = new Vlog();
        for (Request.Upload u : r.uploads) {
            String key = store.saveUpload(u.fileName, u.data);
            if (Social.isVideo(u) && v.videoPath.isEmpty()) {
                v.videoPath = key;
                v.videoSize = u.data.length;
            } else if (v.coverPath.isEmpty()) {
                v.coverPath = key;
                v.coverSize = u.data.length;
                int[] wh = Social.imageSize(u.data);
                if (wh != null) {
                    v.coverWidth = wh[0];
                    v.coverHeight = wh[1];
                }
            }
        }
        if (v.videoPath.isEmpty() && r.str("videoPath") != null) v.videoPath = r.str("videoPath");
        if (v.coverPath.isEmpty() && r.str("coverPath") != null) v.coverPath = r.str("coverPath");
        if (v.videoPath.isEmpty()) throw Refused.of("请上传视频");
        v.id = store.nextId("videoBlog");
        v.memberId = me.id;
        v.title = r.str("title") == null ? "" : r.str("title");
        v.content = r.str("content") == null ? "" : r.str("content");
        v.zone = r.integer("videoBlogZoneId", r.integer("recommendCategory", 0));
        v.videoDuration = integer(r, "videoDuration");
        v.videoWidth = integer(r, "videoWidth");
        v.videoHeight = integer(r, "videoHeight");
        if (v.coverWidth == 0) v.coverWidth = r.integer("coverWidth", v.videoWidth);
        if (v.coverHeight == 0) v.coverHeight = r.integer("coverHeight", v.videoHeight);
        for (String t : Social.ids(r, "topicIdList")) if (social.topics.containsKey(t) && !v.topicIds.contains(t)) v.topicIds.add(t);
        v.time = System.currentTimeMillis();
        String list = r.str("videoBlogLocationList");
        if (list != null && list.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) v.locations.add(location(v, e.getAsJsonObject()));
        } else if (r.str("location") != null || r.str("latitude") != null) {
            v.locations.add(location(v, Json.obj("location", r.str("location"), "latitude", Social.decimal(r.str("latitude")),
                    "longitude", Social.decimal(r.str("longitude")), "districtCode", r.str("districtCode"), "districtName", r.str("districtName"))));
        }
        vlogs.add(v);
        return view(v, me);
    }

    private JsonObject location(Vlog v, JsonObject in) {
        JsonObject l = in.deepCopy();
        l.addProperty("id", store.nextId("videoBlogLocation"));
        l.addProperty("videoBlogId", v.id);
        if (!l.has("locateTime")) l.addProperty("locateTime", Json.time(v.time));
        if (!l.has("districtName") && l.has("districtCode")) l.addProperty("districtName", store.districtName(Json.str(l, "districtCode")));
        return l;
    }

    private Object delete(Request r) {
        Store.Member me = r.requireMember();
        Vlog v = vlog(Social.requireId(r, "id", "videoBlogId"));
        if (v == null) throw Refused.of("视频不存在");
        if (!v.memberId.equals(me.id)) throw new Refused(Refused.NO_PERMISSION, "只能删除自己的视频");
        v.deleted = true;
        return null;
    }

    private Object detail(Request r) {
        Vlog v = vlog(Social.requireId(r, "id", "videoBlogId"));
        if (v == null) throw Refused.of("视频不存在或已删除");
        v.viewCount++;
        return view(v, social.viewer(r));
    }

    /** Newest first, or those under any of topicIdList. */
    private Object list(Request r) {
        Store.Member viewer = social.viewer(r);
        List<String> topicIds = Social.ids(r, "topicIdList");
        List<Vlog> out = new ArrayList<>();
        for (Vlog v : visible(viewer)) if (topicIds.isEmpty() || !Collections.disjoint(topicIds, v.topicIds)) out.add(v);
        return page(r, out, viewer);
    }

    /** Others' vlogs the viewer has not liked yet first, each group by popularity. */
    private Object recommend(Request r) {
        Store.Member viewer = social.viewer(r);
        List<Vlog> fresh = new ArrayList<>(), seen = new ArrayList<>();
        for (Vlog v : hottest(viewer)) {
            boolean own = viewer != null && viewer.id.equals(v.memberId);
            (own || social.liked(Social.LIKE_VLOG, v.id, viewer) ? seen : fresh).add(v);
        }
        fresh.addAll(seen);
        return page(r, fresh, viewer);
    }

    private Object search(Request r) {
        Store.Member viewer = social.viewer(r);
        String keyword = r.str("keyword");
        List<Vlog> out = new ArrayList<>();
        for (Vlog v : visible(viewer)) {
            boolean hit = Social.contains(v.title, keyword) || Social.contains(v.content, keyword);
            for (JsonObject l : v.locations) hit |= Social.contains(Json.str(l, "location"), keyword);
            for (String t : v.topicIds) hit |= social.topics.containsKey(t) && Social.contains(Json.str(social.topics.get(t), "name"), keyword);
            if (hit) out.add(v);
        }
        return page(r, out, viewer);
    }

    private Object hot(Request r) {
        Store.Member viewer = social.viewer(r);
        return page(r, hottest(viewer), viewer);
    }

    /** The vlogs of memberId (a member, or a shop id standing for its owner), else the caller's. */
    private Object memberVlogs(Request r) {
        Store.Member owner = social.owner(r, "memberId", "shopId");
        List<Vlog> out = new ArrayList<>();
        for (Vlog v : visible(null)) if (v.memberId.equals(owner.id)) out.add(v);
        return page(r, out, social.viewer(r));
    }

    private Object followedVlogs(Request r) {
        Store.Member me = social.owner(r, "memberId", "currentMemberId");
        List<Vlog> out = new ArrayList<>();
        for (Vlog v : visible(me)) if (social.follow(me.id, v.memberId) != null) out.add(v);
        return page(r, out, me);
    }

    /** Zone 4 (hot) ranks every vlog; zone 3 (shops) holds those of shop owners; other zones the vlogs committed to them. */
    private Object zone(Request r) {
        Store.Member viewer = social.viewer(r);
        int zone = r.integer("recommendCategory", r.integer("videoBlogZoneId", 0));
        List<Vlog> out = new ArrayList<>();
        for (Vlog v : zone == ZONE_HOT ? hottest(viewer) : visible(viewer)) {
            Store.Member m = store.member(v.memberId);
            if (zone == ZONE_HOT || v.zone == zone || (zone == ZONE_SHOP && m != null && m.shopId != null)) out.add(v);
        }
        return page(r, out, viewer);
    }

    private Object collected(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        Store.Member viewer = social.viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (Social.Collection c : social.collectionsOf(owner.id, Social.SOURCE_VLOG)) {
            Vlog v = vlog(c.sourceId);
            if (v == null) continue;
            JsonObject o = view(v, viewer);
            o.addProperty("collectionId", c.id);
            out.add(o);
        }
        return Json.page(out, r.current(), r.size(10));
    }

    /**
     * Temporary upload credentials (AliOSSConfigInfoBody): a fresh key pair and token valid for an hour,
     * for uploads to this server (endpoint: its own address, directory upload/).
     */
    private Object credentials(Request r) {
        r.requireMember();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String host = r.headers.get("host");
        return Json.obj("accessKeyId", "STS." + store.newToken().substring(0, 16), "accessKeySecret", store.newToken(),
                "securityToken", store.newToken() + store.newToken(), "expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)),
                "endpoint", host == null ? "" : "http://" + host, "bucketName", "upload", "uploadDir", Store.UPLOAD_PREFIX);
    }

}
