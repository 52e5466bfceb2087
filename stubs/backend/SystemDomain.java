// Replacement backend (stands in for the app's servers): system endpoints (api/system/...): district
// tree and city search, latest app version and its package file, advertisements, one-key feedback,
// activity projects.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves the system routes from the Store's data file: the district tree and city search, the
 * newest app version, ads filtered by status, type and shop id and ordered by sort, feedback added
 * to Store.feedbacks, and activity projects copied once at construction so that detail calls can
 * raise their viewCount. Unlike a real app server, the version reply's package is a zip holding
 * only a version.txt, not an installable app; it is built and kept in the Store's uploads on the
 * first request. The remote config points every address at this server's base URL, with
 * VERSION_CODE set to the highest versionCode in the data file.
 */
public final class SystemDomain implements Domain {
    private final Backend backend;
    private final Store store;
    /** Activity projects from the data file, with the view counts the detail calls add. */
    private final Map<String, JsonObject> activities = new LinkedHashMap<>();

    public SystemDomain(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        for (JsonElement e : store.data("activityProjects")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            activities.put(Json.str(a, "id"), a);
        }
    }

    @Override
    public void register(Router r) {
        r.get("api/system/district/treeInfo/frontend", req -> new Router.Raw(store.data("districts")));
        r.post("api/system/district/searchCityList", this::searchCities);
        r.post("api/system/app-version-info/getLatestOsVersion", this::latestVersion);
        r.post("api/system/sys-advertisement/queryPopupAdvertisement", this::popupAd);
        r.post("api/system/sys-advertisement/queryAdvertisementList", this::adList);
        r.post("api/system/sys-advertisement/queryShopAdvertisementList", this::shopAdList);
        r.post("api/system/sys-feedback/aKeyFeedback", this::feedback);
        r.post("api/system/activity-project/list", req -> activityList(req, false));
        r.post("api/system/activity-project/generalizeActivityProjectList", req -> activityList(req, true));
        r.post("api/system/activity-project/detail", this::activityDetail);
        r.get("app/config/android/config.json", req -> new Router.Raw(remoteConfig()));
    }

    /** The remote config LaunchActivity reads from the static resource host: every address points at this server. */
    private JsonObject remoteConfig() {
        JsonObject c = new JsonObject();
        c.addProperty("API_MEMBER", backend.baseUrl());
        c.addProperty("IMG_URL", backend.baseUrl());
        c.addProperty("SHARE_URL", backend.baseUrl() + "share/");
        c.addProperty("MQTT_URL", backend.mqttUrl());
        c.addProperty("USER_IDENTITY", "");
        int code = 0;
        for (JsonElement e : store.data("appVersions")) code = Math.max(code, Json.integer(e.getAsJsonObject(), "versionCode", 0));
        c.addProperty("VERSION_CODE", code);
        return c;
    }

    /** All cities, or those whose name or pinyin contains the keyword. */
    private Object searchCities(Request r) {
        String keyword = r.str("keyword", "cityName", "name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.cities()) {
            String name = Json.str(c, "name"), pinyin = Json.str(c, "pinyin");
            if (keyword == null || name.contains(keyword) || (pinyin != null && pinyin.toLowerCase().contains(keyword.toLowerCase()))) {
                out.add(AccountDomain.cityView(c));
            }
        }
        return out;
    }

    /**
     * The newest version (highest versionCode) for the asked type (1 or 2) and os type; its package file is served
     * at the path its uploadUrl names (made at the first ask), and the reply's uploadUrl is that file's address.
     */
    private Object latestVersion(Request r) throws IOException {
        String type = r.str("type"), osType = r.str("osType");
        JsonObject best = null;
        for (JsonElement e : store.data("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (type != null && !type.equals(Json.str(v, "type"))) continue;
            if (osType != null && !osType.equals(Json.str(v, "osType"))) continue;
            if (best == null || Json.integer(v, "versionCode", 0) > Json.integer(best, "versionCode", 0)) best = v;
        }
        if (best == null) throw Refused.of("暂无版本信息");
        JsonObject out = best.deepCopy();
        out.addProperty("latestStatus", 1);
        if (store.upload(Json.str(best, "uploadUrl")) == null) store.putUpload(Json.str(best, "uploadUrl"), packageOf(best));
        out.addProperty("uploadUrl", backend.baseUrl() + Json.str(best, "uploadUrl"));
        return out;
    }

    /** The package file served for a version: a small zip naming the version (not an installable app). */
    private static byte[] packageOf(JsonObject version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("version.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(("osType=" + Json.str(version, "osType") + "\nversionNumber=" + Json.str(version, "versionNumber")
                    + "\nversionCode=" + Json.str(version, "versionCode") + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private List<JsonObject> ads(String type, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.data("advertisements")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.integer(a, "status", 1) != 1) continue;
            if (type != null && !type.equals(Json.str(a, "type"))) continue;
            if (!String.valueOf(shopId).equals(String.valueOf(Json.integer(a, "shopId", 0)))) continue;
            out.add(a.deepCopy());
        }
        out.sort(Comparator.comparingInt(a -> Json.integer(a, "sort", 0)));
        return out;
    }

    /** The popup of the asked type (3: launch popup); no data when there is none. */
    private Object popupAd(Request r) {
        List<JsonObject> list = ads(r.str("type"), "0");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Platform carousel ads (every type but the popups), by sort. */
    private Object adList(Request r) {
        String type = r.str("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : ads(type, "0")) if (type != null || !"3".equals(Json.str(a, "type"))) out.add(a);
        return out;
    }

    private Object shopAdList(Request r) {
        String shopId = r.str("shopId");
        if (shopId == null) throw Refused.of("缺少店铺");
        return ads(null, shopId);
    }

    private Object feedback(Request r) {
        Store.Member m = r.member();
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) throw Refused.of("请输入反馈内容");
        JsonObject f = Json.obj("id", store.nextId("feedback"), "memberId", m != null ? m.id : r.str("memberId"),
                "memberPhone", r.str("memberPhone") != null ? r.str("memberPhone") : m != null ? m.mobile : null,
                "title", r.str("title"), "content", content.trim(), "createTime", Json.now());
        store.feedbacks.add(f);
        return f;
    }

    private Object activityList(Request r, boolean generalizedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : activities.values()) {
            if (generalizedOnly && Json.integer(a, "generalizeFlag", 0) != 1) continue;
            out.add(a.deepCopy());
        }
        return out;
    }

    private Object activityDetail(Request r) {
        JsonObject a = activities.get(r.str("id", "activityProjectId"));
        if (a == null) throw Refused.of("活动不存在");
        a.addProperty("viewCount", Json.integer(a, "viewCount", 0) + 1);
        JsonObject out = a.deepCopy();
        if (!out.has("goodsVOList")) out.add("goodsVOList", new JsonArray());
        out.addProperty("commentCount", Social.of(store).commentCount(Social.COMMENT_ACTIVITY, Json.integer(a, "id", 0)));
        return out;
    }
}
