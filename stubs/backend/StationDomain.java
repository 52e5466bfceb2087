// Replacement backend (stands in for the app's servers): charging station endpoints
// (api/charging/charging-station/...): search by place (nearest first, with distance, charging
// method and price options) and by keyword, detail, comments, comment likes, collections, error
// feedback (multipart) and sharing. The stations come from backend-places.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StationDomain implements Domain {
    /** chargingPileList[].chargingMethod: 0 AC (trickle), 1 DC (fast); status 1 idle, 2 in use. */
    public static final int METHOD_AC = 0, METHOD_DC = 1, PILE_IDLE = 1;

    private final Backend backend;
    private final Store store;
    private final Social social;
    public final Map<Long, JsonObject> stations = new LinkedHashMap<>();
    /** Error reports (chargingStationFeedback) and wrong-location reports (locationErrorFeedback). */
    public final List<JsonObject> feedbacks = new ArrayList<>();

    public StationDomain(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        this.social = Social.of(store);
        for (JsonElement e : social.places("chargingStations")) stations.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        social.registerTarget("comment", Social.COMMENT_STATION, this::target);
        social.registerTarget("source", Social.SOURCE_CHARGING, this::target);
    }

    @Override
    public void register(Router r) {
        String p = "api/charging/charging-station/";
        r.post(p + "searchChargingStation", this::search);
        r.post(p + "searchChargingStationByKeyword", this::searchByKeyword);
        r.post(p + "detail", this::detail);
        r.post(p + "comment/commit", this::commitComment);
        r.post(p + "comment/list", this::comments);
        r.post(p + "like/commit", req -> like(req, true));
        r.post(p + "like/cancel", req -> like(req, false));
        r.post(p + "collection", req -> collect(req, true));
        r.post(p + "cancelCollection", req -> collect(req, false));
        r.post(p + "queryChargingStationCollectionPage", this::collected);
        r.post(p + "chargingStationFeedback", req -> feedback(req, 1));
        r.post(p + "locationErrorFeedback", req -> feedback(req, 2));
        r.post(p + "shareChargingStation", req -> social.shareToMembers(req, backend.im()));
    }

    private Social.Target target(long id) {
        JsonObject s = stations.get(id);
        return s == null ? null : new Social.Target(null, Json.str(s, "name"), Social.TARGET_CHARGING, picture(s));
    }

    private static String picture(JsonObject s) {
        JsonArray p = s.getAsJsonArray("pictureList");
        return p == null || p.size() == 0 ? "" : p.get(0).getAsString();
    }

    /** The point distances are measured from: latitude/longitude of the request, or null. */
    static double[] origin(Request r) {
        Double lat = Social.decimal(r.str("latitude")), lng = Social.decimal(r.str("longitude"));
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    /** The centre of the search area: the city centre (cityLatitude/cityLongitude) when centreType is 1, else the origin. */
    static double[] centre(Request r) {
        Double lat = Social.decimal(r.str("cityLatitude")), lng = Social.decimal(r.str("cityLongitude"));
        if ("1".equals(r.str("centreType")) && lat != null && lng != null) return new double[]{lat, lng};
        return origin(r);
    }

    static double km(double[] from, JsonObject place) {
        return Social.km(from[0], from[1], place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
    }

    /** The lowest charging plus service fee of the station. */
    private static double price(JsonObject s) {
        double min = Double.MAX_VALUE;
        for (JsonElement f : s.getAsJsonArray("chargingStationFeeList")) {
            JsonObject fo = f.getAsJsonObject();
            min = Math.min(min, fo.get("chargingFee").getAsDouble() + fo.get("serviceFee").getAsDouble());
        }
        return min;
    }

    /** A station as the search results, the detail and the collection page read it (ChargingStationDetailInfoBody). */
    public JsonObject view(JsonObject s, Store.Member viewer, double[] from, boolean wholeKm) {
        JsonObject v = s.deepCopy();
        long id = s.get("id").getAsLong();
        int fast = 0, fastIdle = 0, slow = 0, slowIdle = 0;
        for (JsonElement p : s.getAsJsonArray("chargingPileList")) {
            JsonObject po = p.getAsJsonObject();
            boolean idle = Json.integer(po, "status", 0) == PILE_IDLE;
            if (Json.integer(po, "chargingMethod", 0) == METHOD_DC) {
                fast++;
                if (idle) fastIdle++;
            } else {
                slow++;
                if (idle) slowIdle++;
            }
        }
        v.addProperty("fastChargeCount", fast);
        v.addProperty("fastChargeLeisureCount", fastIdle);
        v.addProperty("trickleChargeCount", slow);
        v.addProperty("trickleChargeLeisureCount", slowIdle);
        List<String> pictures = new ArrayList<>();
        for (JsonElement p : s.getAsJsonArray("pictureList")) pictures.add(p.getAsString());
        v.addProperty("pictures", String.join(",", pictures));
        v.addProperty("commentCount", social.commentCount(Social.COMMENT_STATION, id));
        v.addProperty("commentScore", 0);
        v.addProperty("price", Social.round2(price(s)));
        boolean collected = social.collected(Social.SOURCE_CHARGING, id, viewer);
        v.addProperty("collectionFlag", collected ? 1 : 0);
        v.addProperty("collection", collected);
        // The detail screens read status as the viewer's collection state: -1 not collected.
        v.addProperty("status", collected ? 1 : -1);
        v.addProperty("collectionSourceId", id);
        v.addProperty("collectionSourceType", Social.SOURCE_CHARGING);
        v.addProperty("shareCount", social.shareCount(Social.SOURCE_CHARGING, id));
        if (!v.has("memberId")) v.addProperty("memberId", 0);
        if (from != null) {
            double d = km(from, s);
            if (wholeKm) v.addProperty("interval", Math.round(d));
            else v.addProperty("interval", Social.round2(d));
        } else {
            v.addProperty("interval", 0);
        }
        return v;
    }

    /** One page when size is given, else all of them. */
    static <T> List<T> pageOf(Request r, List<T> all) {
        if (r.str("size") == null) return all;
        int size = r.size(10), from = Math.min(all.size(), (r.current() - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * NearbyRequestBody: stations within distance km of the centre (all when absent), with a pile of
     * chargingMethod and interfaceStandard (1 GB2015, 2 GB2011) when given, nearest first. Interval: km from
     * latitude/longitude.
     */
    private Object search(Request r) {
        Store.Member viewer = social.viewer(r);
        double[] from = origin(r), centre = centre(r);
        Double distance = Social.decimal(r.str("distance"));
        String method = r.str("chargingMethod"), standard = r.str("interfaceStandard");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : stations.values()) {
            if (distance != null && centre != null && km(centre, s) > distance) continue;
            if (method != null || standard != null) {
                boolean has = false;
                for (JsonElement p : s.getAsJsonArray("chargingPileList")) {
                    has |= (method == null || method.equals(Json.str(p.getAsJsonObject(), "chargingMethod")))
                            && (standard == null || standard.equals(Json.str(p.getAsJsonObject(), "interfaceStandard")));
                }
                if (!has) continue;
            }
            list.add(s);
        }
        if (centre != null) list.sort(Comparator.comparingDouble(s -> km(centre, s)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : pageOf(r, list)) out.add(view(s, viewer, from == null ? centre : from, false));
        return out;
    }

    /** Stations whose name or address contains the keyword (in cityName when given), nearest first. */
    private Object searchByKeyword(Request r) {
        Store.Member viewer = social.viewer(r);
        String keyword = r.str("keyword"), city = r.str("cityName");
        double[] from = origin(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : stations.values()) {
            if (!Social.contains(Json.str(s, "name"), keyword) && !Social.contains(Json.str(s, "address"), keyword)) continue;
            if (city != null && !Social.contains(Json.str(s, "city"), city.replace("市", ""))) continue;
            list.add(s);
        }
        if (from != null) list.sort(Comparator.comparingDouble(s -> km(from, s)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : pageOf(r, list)) out.add(view(s, viewer, from, false));
        return out;
    }

    private JsonObject station(Request r) {
        JsonObject s = stations.get(Social.id(r, "chargingStationId", "id", "collectionSourceId", "commentSourceId"));
        if (s == null) throw Refused.of("充电站不存在");
        return s;
    }

    private Object detail(Request r) {
        return view(station(r), social.viewer(r), origin(r), false);
    }

    /** Form fields memberId, commentSourceId, content, CommentSourceType (5). */
    private Object commitComment(Request r) {
        Store.Member me = Social.actor(r);
        JsonObject s = station(r);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) throw Refused.of("请输入评论内容");
        Social.Comment c = new Social.Comment();
        c.id = store.nextId("comment");
        c.sourceType = Social.COMMENT_STATION;
        c.sourceId = s.get("id").getAsLong();
        c.parentId = Social.id(r, "parentId");
        c.targetCommentId = c.parentId;
        Social.Comment parent = social.comment(c.parentId);
        c.targetMemberId = parent == null ? null : parent.memberId;
        c.memberId = me.id;
        c.content = content.trim();
        c.time = System.currentTimeMillis();
        social.comments.add(c);
        if (parent != null) social.commentNotice(parent.memberId, me, c, Social.TARGET_CHARGING, Json.str(s, "name"));
        return social.commentView(c, me, Social.LIKE_STATION_COMMENT);
    }

    /** ChargingStationCommentListInfoBody: newest first, or the replies under parentId. */
    private Object comments(Request r) {
        Store.Member viewer = social.viewer(r);
        long parentId = Social.id(r, "parentId");
        List<Social.Comment> list = social.comments(Social.COMMENT_STATION, Social.id(r, "commentSourceId", "chargingStationId"), parentId);
        if (parentId == 0) java.util.Collections.reverse(list);
        int likeType = r.integer("likeSourceType", Social.LIKE_STATION_COMMENT);
        List<JsonObject> out = new ArrayList<>();
        for (Social.Comment c : list) out.add(social.commentView(c, viewer, likeType));
        return Json.page(out, r.current(), r.size(10));
    }

    /** LikeCancelRequestBody: likes of station comments (likeSourceType 8). */
    private Object like(Request r, boolean on) {
        Store.Member me = Social.actor(r);
        int type = r.integer("likeSourceType", Social.LIKE_STATION_COMMENT);
        long id = Social.requireId(r, "likeSourceId");
        Social.Target t = social.target("like", type, id);
        if (t == null) throw Refused.of("点赞的内容不存在");
        if (on) {
            if (!social.like(type, id, me.id)) throw Refused.of("已点赞");
            social.likeNotice(me, id, Social.TARGET_CHARGING, t);
        } else if (!social.unlike(type, id, me.id)) {
            throw Refused.of("未点赞");
        }
        return Json.obj("likeSourceId", id, "likeSourceType", type, "likeCount", social.likeCount(type, id), "likeFlag", on ? 1 : 0);
    }

    private Object collect(Request r, boolean on) {
        Store.Member me = Social.actor(r);
        long id = station(r).get("id").getAsLong();
        if (on ? !social.collect(Social.SOURCE_CHARGING, id, me.id) : !social.uncollect(Social.SOURCE_CHARGING, id, me.id)) {
            throw Refused.of(on ? "已收藏" : "未收藏");
        }
        return null;
    }

    /** The member's collected stations, newest first; interval in whole km from the member's last known place. */
    private Object collected(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        double[] from = origin(r);
        if (from == null && Social.decimal(owner.latitude) != null && Social.decimal(owner.longitude) != null) {
            from = new double[]{Social.decimal(owner.latitude), Social.decimal(owner.longitude)};
        }
        List<JsonObject> out = new ArrayList<>();
        for (Social.Collection c : social.collectionsOf(owner.id, Social.SOURCE_CHARGING)) {
            JsonObject s = stations.get(c.sourceId);
            if (s == null) continue;
            JsonObject v = view(s, owner, from, true);
            v.addProperty("collectionId", c.id);
            out.add(v);
        }
        return Json.page(out, r.current(), r.size(10));
    }

    /**
     * Kind 1: error report (form or multipart: content, chargingStationId, memberId, pictures as parts);
     * kind 2: wrong location (content, chargingStationId, memberId; latitude, longitude when given).
     */
    private Object feedback(Request r, int kind) {
        Store.Member me = Social.actor(r);
        JsonObject s = station(r);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) throw Refused.of("请输入反馈内容");
        JsonArray pictures = new JsonArray();
        for (Social.Media m : social.saveMedia(r, null)) pictures.add(m.path);
        JsonObject f = Json.obj("id", store.nextId("stationFeedback"), "type", kind, "chargingStationId", s.get("id"),
                "memberId", Long.parseLong(me.id), "content", content, "latitude", Social.decimal(r.str("latitude")),
                "longitude", Social.decimal(r.str("longitude")), "pictureList", pictures, "status", 0, "createTime", Json.now());
        feedbacks.add(f);
        return f;
    }
}
