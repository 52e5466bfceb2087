// Replacement backend (stands in for the app's servers): the routing table of the HTTP API and the
// envelope the app parses ({"code":200,"msg":..,"data":..}; a refusal carries another code).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router implements HttpHandler {
    public interface Handler {
        /** Returns the envelope's data (a JSON tree or anything gson serializes, or null), or a Raw body. */
        Object handle(Request r) throws Exception;
    }

    /** A reply sent as it is, without the envelope (the district tree, for one). */
    public static final class Raw {
        final JsonElement body;

        public Raw(JsonElement body) {
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.handler = handler;
        }

        /** Path variables when the route matches, else null. */
        Map<String, String> match(String method, String[] p) {
            if (!this.method.equals("*") && !this.method.equals(method)) return null;
            if (p.length != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < p.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) vars.put(parts[i].substring(1, parts[i].length() - 1), p[i]);
                else if (!parts[i].equals(p[i])) return null;
            }
            return vars;
        }
    }

    private final Store store;
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final List<Route> templates = new ArrayList<>();

    Router(Store store) {
        this.store = store;
    }

    /** POST path, given without the leading slash, e.g. "api/member/login"; "{name}" segments are path variables. */
    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    private void add(String method, String path, Handler h) {
        String p = normalize(path);
        Route route = new Route(method, p, h);
        String key = method + " " + p;
        if (exact.containsKey(key) || templates.stream().anyMatch(t -> (t.method + " " + String.join("/", t.parts)).equals(key))) {
            throw new IllegalStateException("route registered twice: " + key);
        }
        if (p.contains("{")) templates.add(route);
        else exact.put(key, route);
    }

    private static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** Answers one call; used by the HTTP server and callable directly. */
    public Object dispatch(String method, String rawPath, Map<String, String> headers, String query, String contentType, byte[] body) {
        String path = normalize(rawPath);
        Request req;
        try {
            req = new Request(store, method, path, headers, query, contentType, body);
        } catch (RuntimeException e) {
            return envelope(Refused.BAD_REQUEST, "bad request body: " + e.getMessage(), null);
        }
        Route route = exact.get(method + " " + path);
        if (route == null) {
            String[] p = path.split("/");
            for (Route t : templates) {
                Map<String, String> vars = t.match(method, p);
                if (vars != null) {
                    req.pathVars.putAll(vars);
                    route = t;
                    break;
                }
            }
        }
        if (route == null) return envelope(Refused.NOT_FOUND, "not implemented: " + method + " /" + path, null);
        try {
            Object data;
            synchronized (store) {
                data = route.handler.handle(req);
            }
            if (data instanceof Raw) return data;
            return envelope(200, "操作成功", data);
        } catch (Refused r) {
            return envelope(r.code, r.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, "server error: " + e, null);
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", Json.tree(data));
        return o;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = Request.readAll(ex.getRequestBody());
            byte[] out;
            String type;
            int status = 200;
            if ("GET".equals(ex.getRequestMethod()) && normalize(path).startsWith(Store.UPLOAD_PREFIX)) {
                byte[] file = store.upload(normalize(path));
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                out = file;
                type = "application/octet-stream";
                // A part ("Range: bytes=FROM-[TO]"), as a file host answers a resumable download (the app's update).
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.matches("bytes=\\d+-\\d*")) {
                    String[] r = range.substring(6).split("-", -1);
                    int from = Integer.parseInt(r[0]);
                    int to = r[1].isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(r[1]), file.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                    out = Arrays.copyOfRange(file, from, to + 1);
                    status = 206;
                }
            } else {
                Map<String, String> headers = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                    if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
                Object reply = dispatch(ex.getRequestMethod(), java.net.URLDecoder.decode(path, "UTF-8"), headers,
                        ex.getRequestURI().getRawQuery(), headers.get("content-type"), body);
                JsonElement json = reply instanceof Raw ? ((Raw) reply).body : (JsonElement) reply;
                out = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }
}
