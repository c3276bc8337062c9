package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The app's backend, replaced: an HTTP server on 127.0.0.1 holding one in-memory collection of rows
 * per url prefix, loaded from stubs/server/seed.json and filled by what the app sends. It answers
 * POST api/v1/&lt;prefix&gt;/&lt;verb&gt; by the url's own rule, or else by the generic rule of its
 * verb, in the envelope {"code","message","resultBody"}. It also takes Qiniu's form upload at "/"
 * (and serves the stored files back by key).
 */
public class CampusServer {

    /** The own rule of one url. */
    public interface Rule {
        JsonElement handle(CampusServer s, JsonObject params) throws Refused;
    }

    /** A refused request: answered with a code other than "0" and the message. */
    public static class Refused extends Exception {
        final String code;

        public Refused(String message) {
            this("1", message);
        }

        public Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Keys that every request carries and that never select rows. */
    static final Set<String> COMMON = new HashSet<>(Arrays.asList("token", "source", "userId", "roleId"));
    static final Set<String> NO_FILTER = new HashSet<>(Arrays.asList("token", "source", "roleId", "pageIndex", "pageSize"));

    /** Own rules by url ("user/login"). */
    public final Map<String, Rule> rules = new HashMap<>();
    /** Urls whose answer goes out as it is, without the envelope. */
    public final Set<String> bare = new HashSet<>();
    /** The parameters of the last request to each url, for tests. */
    public final Map<String, JsonObject> lastParams = new HashMap<>();
    private final Map<String, List<JsonObject>> data = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> upTokens = new HashSet<>();
    private final HttpServer http;
    private long seq;

    private CampusServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        rules.put("qiniu/uptokenresimg", (s, p) -> s.upToken());
        bare.add("qiniu/uptokenresimg");
        // Each area's own rules: one class, one line here.
        AccountRules.register(this);
        VentureRules.register(this);
        ContestRules.register(this);
        PracticePlanRules.register(this);
        RecordsRules.register(this);
        MyRules.register(this);
        ClassroomRules.register(this);
        PostOfficeRules.register(this);
        PracticeRules.register(this);
        CloudRules.register(this);
        CircleRules.register(this);
        MutualHelpRules.register(this);
        FleaRules.register(this);
        TalentRules.register(this);
        MessageRules.register(this);
        CommunityRules.register(this);
    }

    /** Binds 127.0.0.1:port (0 = a free port), loads the seed and starts serving. */
    public static CampusServer start(int port) {
        try {
            CampusServer s = new CampusServer(port);
            s.load(new File("stubs/server/seed.json"));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        CampusServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("campus server at " + s.root());
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live rows of a collection (created empty when new). */
    public List<JsonObject> rows(String collection) {
        List<JsonObject> rows = data.get(collection);
        if (rows == null) {
            data.put(collection, rows = new ArrayList<>());
        }
        return rows;
    }

    /** The last SMS code stored for the phone, or null. */
    public String smsCode(String phone) {
        JsonObject row = find("smscode", "phone", phone);
        return row == null ? null : str(row, "code");
    }

    private void load(File seed) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(seed), UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows(e.getKey()).add(row.getAsJsonObject());
                    seq = Math.max(seq, num(str(row.getAsJsonObject(), "id"), 0));
                }
            }
        }
        for (List<JsonObject> rows : data.values()) {
            for (JsonObject row : rows) {
                if (!row.has("id")) row.addProperty("id", String.valueOf(++seq));
            }
        }
    }

    private synchronized void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody()), out;
        int status = 200;
        String contentType = "application/json;charset=utf-8";
        if (path.startsWith("/api/v1/")) {
            out = api(path.substring(8), new String(body, UTF_8)).getBytes(UTF_8);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = multipart(body, type);
            byte[] file = parts.containsKey("file") ? parts.get("file") : new byte[0];
            String hash = etag(file), key = parts.containsKey("key") ? new String(parts.get("key"), UTF_8) : hash;
            JsonObject answer = new JsonObject();
            if (upTokens.contains(new String(parts.getOrDefault("token", new byte[0]), UTF_8))) {
                files.put(key, file);
                answer.addProperty("key", key);
                answer.addProperty("hash", hash);
            } else {
                status = 401;
                answer.addProperty("error", "bad token");
            }
            System.out.println("campus upload " + key + " " + status);
            out = answer.toString().getBytes(UTF_8);
        } else if (files.containsKey(path.substring(1))) {
            out = files.get(path.substring(1));
            contentType = "application/octet-stream";
        } else {
            status = 404;
            out = envelope("1", "unknown url: " + path, new JsonObject()).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private String api(String url, String body) {
        String code = "0", message = "ok";
        JsonElement result;
        try {
            Rule rule = rules.get(url);
            JsonObject p = params(body);
            lastParams.put(url, p.deepCopy());
            result = rule != null ? rule.handle(this, p) : generic(url, p);
        } catch (Refused e) {
            code = e.code;
            message = e.getMessage();
            result = new JsonObject();
        } catch (RuntimeException e) {
            code = "1";
            message = String.valueOf(e);
            result = new JsonObject();
        }
        System.out.println("campus " + url + " " + code + ("0".equals(code) ? "" : " " + message));
        if (result == null || result.isJsonNull()) result = new JsonObject();
        return bare.contains(url) && "0".equals(code) ? result.toString() : envelope(code, message, result);
    }

    private static String envelope(String code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("resultBody", result);
        return o.toString();
    }

    /** The rules by the verb after the prefix, for urls without an own rule. */
    private JsonElement generic(String url, JsonObject p) throws Refused {
        int slash = url.lastIndexOf('/');
        String coll = url.substring(0, Math.max(slash, 0)), verb = url.substring(slash + 1).toLowerCase(Locale.ROOT);
        if (slash < 0) {
            throw new Refused("unknown url: " + url);
        } else if (verb.startsWith("add")) {
            JsonObject row = p.deepCopy();
            row.remove("token");
            row.remove("source");
            return add(coll, row);
        } else if (verb.startsWith("del")) {
            JsonObject row = byId(coll, p);
            rows(coll).remove(row);
            return row;
        } else if (verb.startsWith("upd")) {
            JsonObject row = byId(coll, p);
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                if (!COMMON.contains(e.getKey()) && !e.getKey().equals("id")) row.add(e.getKey(), e.getValue());
            }
            return row;
        } else if (verb.startsWith("queryone") || verb.startsWith("querysingle")) {
            try {
                return byId(coll, p);
            } catch (Refused e) {
                List<JsonObject> rows = filter(coll, p);
                if (rows.isEmpty()) throw e;
                return rows.get(0);
            }
        } else if (verb.startsWith("query") || verb.startsWith("sel")) {
            return page(filter(coll, p), p);
        }
        throw new Refused("unknown url: " + url);
    }

    /** Stores the row first in its collection with a new id (and createTime when it has none). */
    public JsonObject add(String coll, JsonObject row) {
        row.addProperty("id", String.valueOf(++seq));
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        rows(coll).add(0, row);
        return row;
    }

    /** The first row whose key holds the value, or null (never for a blank value). */
    public JsonObject find(String coll, String key, String value) {
        for (JsonObject row : rows(coll)) {
            if (value != null && !value.isEmpty() && value.equals(str(row, key))) return row;
        }
        return null;
    }

    /** The row named by "id", or else by the first key ending in "id"/"Id" that names a row. */
    public JsonObject byId(String coll, JsonObject p) throws Refused {
        for (String key : p.has("id") ? Arrays.asList("id") : p.keySet()) {
            JsonObject row = key.toLowerCase(Locale.ROOT).endsWith("id") && !COMMON.contains(key)
                    ? find(coll, "id", str(p, key)) : null;
            if (row != null) return row;
        }
        throw new Refused("记录不存在");
    }

    /** The rows equal on every sent key that some row has (common, paging, blank and extra ignored keys apart). */
    public List<JsonObject> filter(String coll, JsonObject p, String... ignore) {
        List<JsonObject> rows = rows(coll), out = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (String key : p.keySet()) {
            if (NO_FILTER.contains(key) || Arrays.asList(ignore).contains(key) || str(p, key).isEmpty()) continue;
            for (JsonObject row : rows) {
                if (row.has(key)) {
                    keys.add(key);
                    break;
                }
            }
        }
        next:
        for (JsonObject row : rows) {
            for (String key : keys) {
                if (!str(p, key).equals(str(row, key))) continue next;
            }
            out.add(row);
        }
        return out;
    }

    /** {"datas":[...]}: page pageIndex (1-based) of pageSize rows; all rows on page 1 without a size. */
    public JsonObject page(List<JsonObject> rows, JsonObject p) {
        int index = num(str(p, "pageIndex"), 1), size = num(str(p, "pageSize"), rows.size());
        JsonArray datas = new JsonArray();
        for (long i = (long) (index - 1) * size; index > 0 && size > 0 && i < Math.min(rows.size(), (long) index * size); i++) {
            datas.add(rows.get((int) i));
        }
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        return o;
    }

    /** The user row of the request's userId. */
    public JsonObject caller(JsonObject p) throws Refused {
        JsonObject user = find("user", "userId", str(p, "userId"));
        if (user == null) throw new Refused("用户不存在，请重新登录");
        return user;
    }

    /** A value as text: "" when absent or null, the string of a primitive, else its JSON. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The time now as the backend writes it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A copy of the row with "" for each listed field it lacks. */
    static JsonObject shown(JsonObject row, String fields) {
        JsonObject copy = row.deepCopy();
        for (String field : fields.split(" ")) {
            if (!copy.has(field)) copy.addProperty(field, "");
        }
        return copy;
    }

    static List<JsonObject> shown(List<JsonObject> rows, String fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) out.add(shown(row, fields));
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }

    static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The body as a JSON object, else as a form; null values dropped, "[..]" strings made arrays. */
    static JsonObject params(String body) {
        JsonObject p = null, out = new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(body);
            if (e.isJsonObject()) p = e.getAsJsonObject();
        } catch (RuntimeException e) {
            // not JSON: a form
        }
        if (p == null) {
            p = new JsonObject();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) p.addProperty(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().trim().startsWith("[")) {
                try {
                    v = new JsonParser().parse(v.getAsString()).getAsJsonArray();
                } catch (RuntimeException x) {
                    // a plain string after all
                }
            }
            if (!v.isJsonNull()) out.add(e.getKey(), v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The named parts of a multipart/form-data body. */
    private static Map<String, byte[]> multipart(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf(" name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 7, part.indexOf('"', name + 7)), value.getBytes(ISO_8859_1));
        }
        return parts;
    }

    /** Qiniu's hash of a file of one block: url-safe Base64 of 0x16 and the SHA-1. */
    private static String etag(byte[] file) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(file), tag = new byte[sha.length + 1];
            tag[0] = 0x16;
            System.arraycopy(sha, 0, tag, 1, sha.length);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Qiniu upload token (access key, sign, Base64 policy with scope and deadline) this server accepts. */
    private JsonObject upToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "campus");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String token = "campus:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(UTF_8));
        upTokens.add(token);
        JsonObject o = new JsonObject();
        o.addProperty("uptoken", token);
        o.addProperty("domain", root());
        return o;
    }
}
