// Replacement backend (stands in for the app's servers): car park endpoints (api/carpark/parking/...):
// search by place (nearest first) and by keyword, detail, collections and sharing. The car parks
// come from backend-places.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ParkDomain implements Domain {
    private final Backend backend;
    private final Social social;
    public final Map<Long, JsonObject> carparks = new LinkedHashMap<>();

    public ParkDomain(Backend backend) {
        this.backend = backend;
        this.social = Social.of(backend.store());
        for (JsonElement e : social.places("carparks")) carparks.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        social.registerTarget("source", Social.SOURCE_CARPARK, id -> {
            JsonObject c = carparks.get(id);
            return c == null ? null : new Social.Target(null, Json.str(c, "name"), Social.TARGET_CARPARK, Json.str(c, "pictures"));
        });
    }

    @Override
    public void register(Router r) {
        String p = "api/carpark/parking/";
        r.post(p + "searchCarpark", this::search);
        r.post(p + "searchCarparkByKeyword", this::searchByKeyword);
        r.post(p + "detail", this::detail);
        r.post(p + "collection", req -> collect(req, true));
        r.post(p + "cancelCollection", req -> collect(req, false));
        r.post(p + "queryCarparkCollectionPage", this::collected);
        r.post(p + "shareCarpark", req -> social.shareToMembers(req, backend.im()));
    }

    /** A car park as the search page, the detail and the collection page read it (ParkingDetailInfoBody, SearchCarparkInfoBody). */
    public JsonObject view(JsonObject c, Store.Member viewer, double[] from) {
        JsonObject v = c.deepCopy();
        long id = c.get("id").getAsLong();
        v.addProperty("interval", from == null ? 0 : Social.round2(StationDomain.km(from, c)));
        boolean collected = social.collected(Social.SOURCE_CARPARK, id, viewer);
        v.addProperty("collectionFlag", collected ? 1 : 0);
        v.addProperty("collection", collected);
        // The detail screens read status as the viewer's collection state: -1 not collected.
        v.addProperty("status", collected ? 1 : -1);
        v.addProperty("collectionSourceId", id);
        v.addProperty("collectionSourceType", Social.SOURCE_CARPARK);
        v.addProperty("shareCount", social.shareCount(Social.SOURCE_CARPARK, id));
        if (!v.has("memberId")) v.addProperty("memberId", 0);
        return v;
    }

    /** NearbyRequestBody: car parks within distance km of the centre (all when absent), nearest first. */
    private Object search(Request r) {
        Store.Member viewer = social.viewer(r);
        double[] from = StationDomain.origin(r), centre = StationDomain.centre(r);
        Double distance = Social.decimal(r.str("distance"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : carparks.values()) if (distance == null || centre == null || StationDomain.km(centre, c) <= distance) list.add(c);
        if (centre != null) list.sort(Comparator.comparingDouble(c -> StationDomain.km(centre, c)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list) out.add(view(c, viewer, from == null ? centre : from));
        if (r.str("size") == null) return Json.page(out, 1, Math.max(1, out.size()));
        return Json.page(out, r.current(), r.size(10));
    }

    /** SearchCarparkByKeywordInfoBody list: name or address contains the keyword (in cityName when given), nearest first. */
    private Object searchByKeyword(Request r) {
        String keyword = r.str("keyword"), city = r.str("cityName");
        double[] from = StationDomain.origin(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : carparks.values()) {
            if (!Social.contains(Json.str(c, "name"), keyword) && !Social.contains(Json.str(c, "address"), keyword)) continue;
            if (city != null && !Social.contains(Json.str(c, "city"), city.replace("市", ""))) continue;
            list.add(c);
        }
        if (from != null) list.sort(Comparator.comparingDouble(c -> StationDomain.km(from, c)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : StationDomain.pageOf(r, list)) {
            out.add(Json.obj("id", c.get("id"), "name", Json.str(c, "name"), "address", Json.str(c, "address"),
                    "latitude", Json.str(c, "latitude"), "longitude", Json.str(c, "longitude"),
                    "interval", from == null ? null : Social.round2(StationDomain.km(from, c))));
        }
        return out;
    }

    private JsonObject carpark(Request r) {
        JsonObject c = carparks.get(Social.id(r, "carparkId", "collectionSourceId", "id"));
        if (c == null) throw Refused.of("停车场不存在");
        return c;
    }

    private Object detail(Request r) {
        return view(carpark(r), social.viewer(r), StationDomain.origin(r));
    }

    private Object collect(Request r, boolean on) {
        Store.Member me = Social.actor(r);
        long id = carpark(r).get("id").getAsLong();
        if (on ? !social.collect(Social.SOURCE_CARPARK, id, me.id) : !social.uncollect(Social.SOURCE_CARPARK, id, me.id)) {
            throw Refused.of(on ? "已收藏" : "未收藏");
        }
        return null;
    }

    /** The member's collected car parks, newest first; interval from the member's last known place. */
    private Object collected(Request r) {
        Store.Member owner = social.owner(r, "memberId");
        double[] from = StationDomain.origin(r);
        if (from == null && Social.decimal(owner.latitude) != null && Social.decimal(owner.longitude) != null) {
            from = new double[]{Social.decimal(owner.latitude), Social.decimal(owner.longitude)};
        }
        List<JsonObject> out = new ArrayList<>();
        for (Social.Collection c : social.collectionsOf(owner.id, Social.SOURCE_CARPARK)) {
            JsonObject p = carparks.get(c.sourceId);
            if (p == null) continue;
            JsonObject v = view(p, owner, from);
            v.addProperty("collectionId", c.id);
            out.add(v);
        }
        return Json.page(out, r.current(), r.size(10));
    }
}
