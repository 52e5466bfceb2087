// Replacement backend (stands in for the app's servers): travel endpoints (api/travel/...): routes
// per member and day, built from the location records the app publishes to the MQTT broker
// (topic travel/..., JSON MQTTSendMsgRequestBody), with the day's totals, the days of a month that
// have routes, a route's track, deletion, a friend's day and the weather (from backend-places.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

public final class TravelDomain implements Domain {
    /** Route states (RouteType): begun, driving, ended, deleted, new (created, no point yet). */
    public static final int BEGIN = 0, DRIVING = 1, END = 2, DELETED = 3, NEW = 4;

    public static final class Point {
        public double latitude, longitude, speed;
        public String location, locateTime;
        public long time;
    }

    public static final class Route {
        public long id;
        public String memberId, routeNum, travelDate, deviceId, deviceModel, deviceOsType;
        public int status = NEW;
        public final List<Point> points = new ArrayList<>();
        public long createTime;

        public boolean open() {
            return status == NEW || status == BEGIN || status == DRIVING;
        }
    }

    private final Store store;
    private final Social social;
    public final List<Route> routes = new ArrayList<>();

    public TravelDomain(Backend backend) {
        this.store = backend.store();
        this.social = Social.of(store);
        backend.mqtt().addListener((topic, payload) -> {
            if (!topic.startsWith("travel/")) return;
            try {
                JsonElement e = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) return;
                synchronized (store) {
                    onLocation(e.getAsJsonObject());
                }
            } catch (RuntimeException ex) {
                System.err.println("travel: bad location message on " + topic + ": " + ex);
            }
        });
    }

    @Override
    public void register(Router r) {
        r.post("api/travel/route/createRoute", this::createRoute);
        r.post("api/travel/route/queryMemberLatestRoute", this::latestRoute);
        r.post("api/travel/route/routeAggr", req -> aggregate(req, req.requireMember()));
        r.post("api/member/queryFriendRouteAggrInfo", this::friendAggregate);
        r.post("api/travel/route/queryRouteMonthDate", this::monthDates);
        r.post("api/travel/route/queryTravelTrackDetail", this::trackDetail);
        r.get("api/travel/route/delete/{id}", this::delete);
        r.get("api/travel/common//quereyWeather/{adCode}", this::weather);
    }

    // ---------------------------------------------------------------- the location stream

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private Route route(long id) {
        for (Route x : routes) if (x.id == id) return x;
        return null;
    }

    private Route newRoute(String memberId, String travelDate, String deviceId, String deviceModel, String osType) {
        Route x = new Route();
        x.id = store.nextId("route");
        x.memberId = memberId;
        x.travelDate = travelDate;
        x.routeNum = travelDate.replace("-", "") + String.format("%04d", x.id);
        x.deviceId = deviceId;
        x.deviceModel = deviceModel;
        x.deviceOsType = osType;
        x.createTime = System.currentTimeMillis();
        routes.add(x);
        return x;
    }

    /**
     * One MQTTSendMsgRequestBody: the point joins its route (routeId) while that route is open and of the
     * point's day; otherwise the member's open route of that day, or a new one. routeStatus 0 begins the
     * route, 1 keeps it driving, 2 ends it after this point.
     */
    public void onLocation(JsonObject msg) {
        Store.Member m = store.member(Json.str(msg, "memberId"));
        Double lat = Social.decimal(Json.str(msg, "latitude")), lng = Social.decimal(Json.str(msg, "longitude"));
        if (m == null || lat == null || lng == null || (lat == 0 && lng == 0)) return;
        String locateTime = Json.str(msg, "locateTime");
        long time = System.currentTimeMillis();
        try {
            if (locateTime != null) time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(locateTime).getTime();
        } catch (ParseException e) {
            locateTime = null;
        }
        if (locateTime == null) locateTime = Json.time(time);
        String day = locateTime.substring(0, 10);
        Route x = route(Social.number(Json.str(msg, "routeId")) == null ? 0 : Social.number(Json.str(msg, "routeId")));
        if (x == null || !x.memberId.equals(m.id) || !x.open() || !day.equals(x.travelDate)) {
            x = null;
            for (Route o : routes) if (o.memberId.equals(m.id) && o.open() && day.equals(o.travelDate)) x = o;
            if (x == null) x = newRoute(m.id, day, Json.str(msg, "deviceId"), Json.str(msg, "deviceModel"), Json.str(msg, "deviceOsType"));
        }
        Point p = new Point();
        p.latitude = lat;
        p.longitude = lng;
        p.location = Json.str(msg, "location") == null ? "" : Json.str(msg, "location");
        Double speed = Social.decimal(Json.str(msg, "speed"));
        p.speed = speed == null ? 0 : speed;
        p.locateTime = locateTime;
        p.time = time;
        x.points.add(p);
        int status = Json.integer(msg, "routeStatus", DRIVING);
        x.status = status == END ? END : status == BEGIN && x.points.size() == 1 ? BEGIN : DRIVING;
        m.latitude = String.valueOf(lat);
        m.longitude = String.valueOf(lng);
    }

    // ---------------------------------------------------------------- routes

    /** RouteData: id and routeId, routeNum, status and routeStatus. */
    private static JsonObject routeData(Route x) {
        return Json.obj("id", String.valueOf(x.id), "routeId", String.valueOf(x.id), "routeNum", x.routeNum, "status", x.status,
                "routeStatus", x.status, "travelDate", x.travelDate, "memberId", x.memberId, "deviceId", x.deviceId,
                "createTime", Json.time(x.createTime));
    }

    /** MQTTSendMsgRequestBody travelDate, deviceId, deviceOsType, deviceModel: a new route (status 4) of the day. */
    private Object createRoute(Request r) {
        Store.Member me = Social.actor(r);
        String day = r.str("travelDate") == null ? today() : r.str("travelDate");
        return routeData(newRoute(me.id, day, r.str("deviceId"), r.str("deviceModel"), r.str("deviceOsType")));
    }

    /**
     * The member's latest route (of the device, when given). An open route of another day than travelDate
     * is ended first. Without any route the answer has routeStatus 2, so the app creates one.
     */
    private Object latestRoute(Request r) {
        Store.Member me = Social.actor(r);
        String day = r.str("travelDate") == null ? today() : r.str("travelDate"), device = r.str("deviceId");
        Route latest = null;
        for (Route x : routes) {
            if (!x.memberId.equals(me.id) || x.status == DELETED) continue;
            if (device != null && x.deviceId != null && !device.equals(x.deviceId)) continue;
            if (x.open() && !day.equals(x.travelDate)) x.status = END;
            latest = x;
        }
        return latest == null ? Json.obj("routeStatus", END, "status", END) : routeData(latest);
    }

    private static double distance(Route x) {
        double d = 0;
        for (int i = 1; i < x.points.size(); i++) {
            Point a = x.points.get(i - 1), b = x.points.get(i);
            d += Social.km(a.latitude, a.longitude, b.latitude, b.longitude);
        }
        return d;
    }

    /** Seconds between the first and the last point. */
    private static long duration(Route x) {
        return x.points.isEmpty() ? 0 : Math.max(0, (x.points.get(x.points.size() - 1).time - x.points.get(0).time) / 1000);
    }

    private static double speed(double km, long seconds) {
        return seconds == 0 ? 0 : Social.round2(km / (seconds / 3600.0));
    }

    private static JsonObject trackPoint(Point p) {
        return Json.obj("latitude", p.latitude, "longitude", p.longitude, "location", p.location, "locateTime", p.locateTime);
    }

    private static JsonArray geoPoints(Route x) {
        JsonArray a = new JsonArray();
        for (Point p : x.points) a.add(Json.obj("lat", p.latitude, "lon", p.longitude));
        return a;
    }

    /** The member's live routes with points on the day, oldest first. */
    private List<Route> routesOf(String memberId, String day) {
        List<Route> out = new ArrayList<>();
        for (Route x : routes) if (x.memberId.equals(memberId) && x.status != DELETED && !x.points.isEmpty() && day.equals(x.travelDate)) out.add(x);
        return out;
    }

    /** RouteAggrInfoBody for memberId (the caller when absent) and travelDate: totals in km, seconds and km/h, and each route. */
    private Object aggregate(Request r, Store.Member who) {
        String day = r.str("travelDate") == null ? today() : r.str("travelDate");
        double total = 0;
        long seconds = 0;
        List<JsonObject> list = new ArrayList<>();
        for (Route x : routesOf(who.id, day)) {
            double d = distance(x);
            long s = duration(x);
            total += d;
            seconds += s;
            list.add(Json.obj("id", String.valueOf(x.id), "routeNum", x.routeNum, "travelDistance", String.valueOf(Social.round2(d)),
                    "travelDuration", s, "status", x.status, "beignTravelTrack", trackPoint(x.points.get(0)),
                    "endTravelTrack", trackPoint(x.points.get(x.points.size() - 1)), "geoPointList", geoPoints(x)));
        }
        return Json.obj("totalDistance", Social.round2(total), "totalDuration", seconds, "totalSpeed", speed(total, seconds), "routeVOList", list);
    }

    /** A friend's (or one's own) day: memberId is the friend. */
    private Object friendAggregate(Request r) {
        Store.Member me = r.requireMember();
        Store.Member friend = store.member(r.str("memberId"));
        if (friend == null) throw Refused.of("会员不存在");
        if (!friend.id.equals(me.id) && !store.areFriends(me.id, friend.id)) throw new Refused(Refused.NO_PERMISSION, "只能查看好友的行程");
        return aggregate(r, friend);
    }

    /** The days (yyyy-MM-dd) of travelMonth (yyyy-MM) with routes, ascending. */
    private Object monthDates(Request r) {
        Store.Member me = social.owner(r, "memberId");
        String month = r.str("travelMonth");
        if (month == null) throw Refused.of("缺少月份");
        TreeSet<String> days = new TreeSet<>();
        for (Route x : routes) {
            if (x.memberId.equals(me.id) && x.status != DELETED && !x.points.isEmpty() && x.travelDate.startsWith(month)) days.add(x.travelDate);
        }
        return new ArrayList<>(days);
    }

    /** TravelTrackDetailInfoBody of routeNum (the member's own or a friend's route). */
    private Object trackDetail(Request r) {
        Store.Member me = r.requireMember();
        String num = r.str("routeNum");
        Route x = null;
        for (Route o : routes) if (o.routeNum.equals(num) && o.status != DELETED) x = o;
        if (x == null || x.points.isEmpty()) throw Refused.of("行程不存在");
        if (!x.memberId.equals(me.id) && !store.areFriends(me.id, x.memberId)) throw new Refused(Refused.NO_PERMISSION, "只能查看好友的行程");
        Store.Member owner = store.member(x.memberId);
        double d = distance(x);
        long s = duration(x);
        return Json.obj("id", String.valueOf(x.id), "routeNum", x.routeNum, "memberNickName", owner.nickName, "memberHeadImg", owner.headImg,
                "travelDistance", String.valueOf(Social.round2(d)), "travelSpeed", String.valueOf(speed(d, s)),
                "travelDurationDesc", String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60),
                "beignTravelTrack", trackPoint(x.points.get(0)), "endTravelTrack", trackPoint(x.points.get(x.points.size() - 1)),
                "geoPointList", geoPoints(x));
    }

    private Object delete(Request r) {
        Store.Member me = r.requireMember();
        Route x = route(Social.number(r.pathVars.get("id")) == null ? 0 : Social.number(r.pathVars.get("id")));
        if (x == null || x.status == DELETED) throw Refused.of("行程不存在");
        if (!x.memberId.equals(me.id)) throw new Refused(Refused.NO_PERMISSION, "只能删除自己的行程");
        x.status = DELETED;
        return null;
    }

    /**
     * Live weather of an adCode as a JSON string (lives[] with city, weather, temperature, ...): the
     * entry of the adCode, else of its city, else of its province.
     */
    private Object weather(Request r) {
        String code = r.pathVars.get("adCode");
        JsonObject live = null;
        if (code != null && code.length() == 6) {
            for (String c : new String[]{code, code.substring(0, 4) + "00", code.substring(0, 2) + "0000"}) {
                for (JsonElement e : social.places("weather")) if (live == null && c.equals(Json.str(e.getAsJsonObject(), "adcode"))) live = e.getAsJsonObject();
            }
        }
        JsonArray lives = new JsonArray();
        if (live != null) lives.add(live);
        return Json.GSON.toJson(Json.obj("status", "1", "count", String.valueOf(lives.size()), "info", "OK", "infocode", "10000", "lives", lives));
    }
}
