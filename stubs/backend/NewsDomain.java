// Replacement backend (stands in for the app's servers): news endpoints (api/community/news/...):
// list, detail, search, hot search, nearby, a member's news, collected news and the editor's
// picture upload. The articles come from backend-places.json (the editor page that publishes
// them is a web page outside the app); views, likes, comments and collections are counted here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NewsDomain implements Domain {
    private final Store store;
    private final Social social;
    /** Articles by id, in publish order (oldest first), with viewCount kept up to date. */
    public final Map<Long, JsonObject> news = new LinkedHashMap<>();

    public NewsDomain(Backend backend) {
        this.store = backend.store();
        this.social = Social.of(store);
        for (JsonElement e : social.places("news")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (!n.has("viewCount")) n.addProperty("viewCount", 0);
            news.put(n.get("id").getAsLong(), n);
        }
        social.registerTarget("like", Social.LIKE_NEWS, this::target);
        social.registerTarget("comment", Social.COMMENT_NEWS, this::target);
        social.registerTarget("source", Social.SOURCE_NEWS, this::target);
        store.memberViewDecorators.add((m, viewer, v) -> {
            int n = 0;
            for (JsonObject a : news.values()) if (m.id.equals(Json.str(a, "memberId"))) n++;
            v.addProperty("newsCount", n);
        });
    }

    @Override
    public void register(Router r) {
        r.post("api/community/news/list", this::list);
        r.post("api/community/news/detail", this::detail);
        r.post("api/community/news/search", this::search);
        r.post("api/community/news/searchHot", this::hot);
        r.post("api/community/news/nearbyNews", this::nearby);
        r.post("api/community/news/myself/list", this::memberNews);
        r.post("api/community/collection/myself/newsList", this::collected);
        r.post("api/community/news/uploadFile", this::uploadFile);
    }

    private Social.Target target(long id) {
        JsonObject n = news.get(id);
        return n == null ? null : new Social.Target(Json.str(n, "memberId"), Json.str(n, "title"), Social.TARGET_NEWS, firstCover(n));
    }

    private static List<String> covers(JsonObject n) {
        List<String> out = new ArrayList<>();
        JsonElement c = n.get("coverList");
        if (c != null && c.isJsonArray()) for (JsonElement x : c.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static String firstCover(JsonObject n) {
        List<String> c = covers(n);
        return c.isEmpty() ? "" : c.get(0);
    }

    /**
     * An article as the news lists and the detail read it (NewsListBody, SearchHotNewsInfoBody,
     * CollectInformationListBody, CircleNearbyInfoBody records, NewsDetailsByIdInfoBody).
     */
    public JsonObject view(JsonObject n, Store.Member viewer, Double fromLat, Double fromLng) {
        long id = n.get("id").getAsLong();
        boolean liked = social.liked(Social.LIKE_NEWS, id, viewer), collected = social.collected(Social.SOURCE_NEWS, id, viewer);
        Store.Member m = store.member(Json.str(n, "memberId"));
        List<String> covers = covers(n);
        String video = Json.str(n, "coverVedios");
        String coverType = video != null && !video.isEmpty() ? "2" : covers.isEmpty() ? "3" : "1";
        int likes = social.likeCount(Social.LIKE_NEWS, id), comments = social.commentCount(Social.COMMENT_NEWS, id);
        JsonArray pictures = new JsonArray();
        for (String c : covers) pictures.add(Json.obj("path", c, "extName", "", "size", 0, "width", 0, "height", 0));
        String author = m != null ? m.nickName : Json.str(n, "author");
        JsonObject v = n.deepCopy();
        v.add("newsId", n.get("id"));
        v.addProperty("newsMemberId", m == null ? 0 : Long.parseLong(m.id));
        v.addProperty("memberId", m == null ? 0 : Long.parseLong(m.id));
        v.addProperty("memberNickName", author);
        v.addProperty("memberHeadImg", m == null ? "" : m.headImg);
        v.addProperty("memberGender", m == null ? 0 : m.gender);
        v.addProperty("memberAge", 0);
        v.addProperty("memberFollowFlag", m == null ? -1 : social.followFlag(viewer, m.id));
        v.addProperty("author", author);
        v.addProperty("coverType", coverType);
        v.addProperty("cover", firstCover(n));
        v.add("coverList", Json.arr(covers));
        v.addProperty("coverVedios", video == null ? "" : video);
        v.add("coverVedioList", Json.arr(video == null || video.isEmpty() ? new ArrayList<String>() : java.util.Collections.singletonList(video)));
        v.add("pictureList", pictures);
        v.add("videoList", new JsonArray());
        v.addProperty("hits", Json.integer(n, "viewCount", 0));
        v.addProperty("commentCount", comments);
        v.addProperty("likeCount", likes);
        v.addProperty("likesCount", likes);
        v.addProperty("likeFlag", liked ? 1 : 0);
        v.addProperty("like", liked);
        v.addProperty("isLike", liked);
        v.addProperty("collectionCount", social.collectionCount(Social.SOURCE_NEWS, id));
        v.addProperty("collectionFlag", collected ? 1 : 0);
        v.addProperty("isCollection", collected);
        v.addProperty("collection", collected);
        v.addProperty("shareCount", social.shareCount(Social.SOURCE_NEWS, id));
        v.addProperty("status", 1);
        v.add("position", n.get("location"));
        if (!v.has("createTime")) v.add("createTime", n.get("publishTime"));
        if (!v.has("updateTime")) v.add("updateTime", n.get("publishTime"));
        v.add("likeMemberList", Json.arr(social.likeMembers(Social.LIKE_NEWS, id, 10)));
        Double lat = Social.decimal(Json.str(n, "latitude")), lng = Social.decimal(Json.str(n, "longitude"));
        if (fromLat != null && fromLng != null && lat != null && lng != null) {
            v.addProperty("distance", Math.round(Social.km(fromLat, fromLng, lat, lng) * 1000));
        }
        return v;
    }

    /** Newest first. */
    private List<JsonObject> newest() {
        List<JsonObject> out = new ArrayList<>(news.values());
        out.sort(Comparator.comparing((JsonObject n) -> String.valueOf(Json.str(n, "publishTime"))).reversed());
        return out;
    }

    private Object page(Request r, List<JsonObject> list) {
        Store.Member viewer = social.viewer(r);
        Double lat = Social.decimal(r.str("latitude")), lng = Social.decimal(r.str("longitude"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list) out.add(view(n, viewer, lat, lng));
        return Json.page(out, r.current(), r.size(10));
    }

    private Object list(Request r) {
        return page(r, newest());
    }

    /** NewsDetailsByIdInfoBody; counts a view. */
    private Object detail(Request r) {
        JsonObject n = news.get(Social.requireId(r, "id", "newsId"));
        if (n == null) throw Refused.of("资讯不存在");
        n.addProperty("viewCount", Json.integer(n, "viewCount", 0) + 1);
        return view(n, social.viewer(r), null, null);
    }

    private Object search(Request r) {
        String keyword = r.str("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newest()) {
            if (Social.contains(Json.str(n, "title"), keyword) || Social.contains(Json.str(n, "subject"), keyword)
                    || Social.contains(Json.str(n, "content"), keyword) || Social.contains(Json.str(n, "source"), keyword)) out.add(n);
        }
        return page(r, out);
    }

    private int hotness(JsonObject n) {
        long id = n.get("id").getAsLong();
        return Json.integer(n, "viewCount", 0) + 2 * social.likeCount(Social.LIKE_NEWS, id) + 3 * social.commentCount(Social.COMMENT_NEWS, id)
                + 3 * social.collectionCount(Social.SOURCE_NEWS, id);
    }

    /** By views, likes, comments and collections; newest first among equals. */
    private Object hot(Request r) {
        List<JsonObject> out = newest();
        out.sort((a, b) -> hotness(b) - hotness(a));
        return page(r, out);
    }

    /** Articles with a place, nearest first (distance in metres). */
    private Object nearby(Request r) {
        Double lat = Social.decimal(r.str("latitude")), lng = Social.decimal(r.str("longitude"));
        if (lat == null || lng == null) throw Refused.of("缺少经纬度");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newest()) if (Social.decimal(Json.str(n, "latitude")) != null && Social.decimal(Json.str(n, "longitude")) != null) out.add(n);
        out.sort(Comparator.comparingDouble(n -> Social.km(lat, lng, Social.decimal(Json.str(n, "latitude")), Social.decimal(Json.str(n, "longitude")))));
        return page(r, out);
    }

    /** The articles of memberId (the caller when absent). */
    private Object memberNews(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newest()) if (owner.id.equals(Json.str(n, "memberId"))) out.add(n);
        return page(r, out);
    }

    /** The member's collected articles, newest collection first, with collectionId. */
    private Object collected(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        Store.Member viewer = social.viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (Social.Collection c : social.collectionsOf(owner.id, Social.SOURCE_NEWS)) {
            JsonObject n = news.get(c.sourceId);
            if (n == null) continue;
            JsonObject v = view(n, viewer, null, null);
            v.addProperty("collectionId", c.id);
            out.add(v);
        }
        return Json.page(out, r.current(), r.size(10));
    }

    /**
     * The editor's picture (part uploadFile): kept and answered as UploadFileInfoBody {fileUrl}, a full
     * URL (the page inserts it as an image), served by GET /upload/... of this server.
     */
    private Object uploadFile(Request r) {
        Request.Upload u = r.upload("uploadFile");
        if (u == null && !r.uploads.isEmpty()) u = r.uploads.get(0);
        if (u == null) throw Refused.of("请选择文件");
        String key = store.saveUpload(u.fileName, u.data);
        String host = r.headers.get("host");
        return Json.obj("fileUrl", host == null ? key : "http://" + host + "/" + key, "filePath", key, "fileName", u.fileName,
                "fileSize", u.data.length);
    }
}
