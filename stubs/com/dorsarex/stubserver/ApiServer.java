/* Stand-in for the app's API server (the remote host behind AppConstant.HOST): a plain local HTTP
 * server on 127.0.0.1 (the JDK's com.sun.net.httpserver). It takes the app's requests at
 * /api/(v3|v4|v5)/NNNN/android (form field "data" = JSON, "Authorization: Bearer <app_id>" or
 * "app_version") and answers the envelope {"status":100000,"msg":"…","error":false,"data":…} from the
 * records in stubs/server/data/<v3_NNNN>.json. A record is a JSON object:
 *   "name"      the Urls constant (for the reader only),
 *   "data"      what a read answers (the shape the path's entity class parses); "${host}" in a
 *               record stands for this server's address, e.g. "${host}files/ad_splash.png",
 *   "msg"       the success message (default "success"),
 *   "required"  {"field": "message"}: a posted field that must not be empty, else failure + message,
 *   "filter"    ["field", …]: a data list keeps the items whose field equals the posted one
 *               (items without the field stay); "filter_at": "a.b" filters the list at that
 *               dotted path inside the data object instead,
 *   "by"        "field": data is an object keyed by the posted field's value; that entry is the
 *               answer (its data before any filter; none: null),
 *   "one"       "message": a read of one item: the first item the filter kept is the answer (none:
 *               failure + message),
 *   "store"     {"into": "v3_MMMM", "at": "list", "template": {…}}: a write: the posted fields, over
 *               the template's, with the list's next "id", go first in that record's data list (at
 *               the dotted path "at"; none = data itself); "keep": [fields] the template's that a
 *               posted field of the same name does not replace; "copy": {"from": "v3_KKKK", "key":
 *               "id", "posted": "field"}: the fields of that record's item whose key is the posted
 *               value come over the template's; "each": {"posted_list": "field"}: a row per item
 *               of that posted list, the item as "field"; "when" as for "remove"; a list of
 *               stores: each that applies,
 *   "remove"    {"from": "v3_MMMM", "at": "list", "key": "id", "posted": "field"} (or a list of
 *               them): a delete: the items of that record's list whose "key" (a dotted path for a
 *               nested field) equals the posted field (or one of the posted list's values) go;
 *               "when": {"field": "value"} makes it apply only to a post with those values ("*":
 *               any but empty),
 *   "user_sets" {"field": value}: a write changes these fields of the logged-in user,
 *   "user"      true: the logged-in user's fields (see Login) are put into the data object; Login's
 *               record may hold "profiles" {phone: {fields}} that a phone's user starts with.
 * Writes are kept in memory for the run; the files are not changed. Special paths: getCode 3001
 * (makes a 6-digit code per phone), Login 3002 (checks it, issues the app_id), MANYUPLOAD 3050 (keeps
 * the uploaded files in a temp folder, served back under /files/), walletpassward 3349 (the posted
 * pay_passwd must be the one set through 3344/3343 in this run, else the record's "pay_passwd";
 * wrong: status 100098). Everything else: an unknown path
 * gets a failure with msg "unknown path". /control/sms?phone=P answers the last code made for P (the
 * "SMS", see smsCode), /control/expire-sessions see expireSessions. One server runs per JVM: start() from any class loader
 * (Robolectric loads this class once per loader) finds it by the system property sevendoor.host.
 * Properties: sevendoor.host (set by start()), sevendoor.server.port (default 0 = any free port),
 * sevendoor.server.data (default stubs/server/data).
 */
package com.dorsarex.stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer implements HttpHandler {
    public static final String HOST_PROPERTY = "sevendoor.host";
    public static final int SUCCESS = 100000;
    public static final int FAILURE = 100001;
    public static final int LOGGED_OUT = 600001;
    private static final Pattern API_PATH = Pattern.compile("/api/(v[345])/(\\d+)/android.*");
    private static final Random RANDOM = new Random();

    /** The server's state for the run, keys "code:<phone>", "user:<phone>", "token:<app_id>",
     * "expired:<app_id>", "record:<key>" (a record once written), "file:<name>" (an upload). */
    private final Map<String, String> state = new ConcurrentHashMap<String, String>();
    private int seq;

    /** Starts the server once per JVM (a second call, from any class loader, reuses it) and returns
     * the address set in the system property sevendoor.host, "http://127.0.0.1:<port>/api/". */
    public static String start() {
        synchronized (System.getProperties()) {
            String host = System.getProperty(HOST_PROPERTY);
            if (host != null) return host;
            final int port = Integer.parseInt(System.getProperty("sevendoor.server.port", "0"));
            final HttpServer[] server = new HttpServer[1];
            final IOException[] failed = new IOException[1];
            // Started from a daemon thread, so the server's own threads are daemons too and don't
            // keep a test JVM alive.
            Thread starter = new Thread(new Runnable() {
                public void run() {
                    try {
                        server[0] = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                        server[0].createContext("/", new ApiServer());
                        server[0].setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                            public Thread newThread(Runnable r) {
                                Thread t = new Thread(r, "stand-in-api-server");
                                t.setDaemon(true);
                                return t;
                            }
                        }));
                        server[0].start();
                    } catch (IOException e) {
                        failed[0] = e;
                    }
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            if (failed[0] != null) throw new IllegalStateException("stand-in server did not start", failed[0]);
            host = "http://127.0.0.1:" + server[0].getAddress().getPort() + "/api/";
            System.setProperty(HOST_PROPERTY, host);
            return host;
        }
    }

    /** Makes every app_id issued so far stale: the next request bearing one is answered 600001.
     * Asked over HTTP, since the running server may belong to another class loader. */
    public static void expireSessions() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start().replace("/api/", "/control/expire-sessions")).openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new IllegalStateException("stand-in server refused: " + c.getResponseCode());
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SMS the server "sent" to the phone: the last code getCode made for it, or null. What a
     * user reads on the phone, for the start command and the tests; asked over HTTP like
     * expireSessions. */
    public static String smsCode(String phone) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start().replace("/api/", "/control/sms?phone=" + phone)).openConnection();
            JsonElement data = parse(new String(readAll(c.getInputStream()), "UTF-8")).getAsJsonObject().get("data");
            c.disconnect();
            return data.isJsonNull() ? null : data.getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("stand-in API server at " + start());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ requests

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/control/expire-sessions")) {
                for (String k : new ArrayList<String>(state.keySet())) {
                    if (k.startsWith("token:")) state.put("expired:" + k.substring(6), "1");
                }
                reply(ex, envelope(SUCCESS, "success", new JsonPrimitive("")));
                return;
            }
            if (path.equals("/control/sms")) {
                String query = ex.getRequestURI().getQuery();
                String code = query == null ? null : state.get("code:" + query.replaceFirst("^phone=", ""));
                reply(ex, envelope(SUCCESS, "success", code == null ? JsonNull.INSTANCE : new JsonPrimitive(code)));
                return;
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Matcher m = API_PATH.matcher(path);
            if (!m.matches()) {
                reply(ex, envelope(FAILURE, "unknown path", JsonNull.INSTANCE));
                return;
            }
            String key = m.group(1) + "_" + m.group(2);
            Map<String, String> params = new ConcurrentHashMap<String, String>();
            List<String[]> files = new ArrayList<String[]>();
            readParams(ex, params, files);
            JsonObject data = parseData(params.get("data"));
            String token = bearer(ex);
            if (token != null && state.containsKey("expired:" + token)) {
                reply(ex, envelope(LOGGED_OUT, "登录已过期，请重新登录", new JsonPrimitive("")));
                return;
            }
            reply(ex, answer(key, data, token, files));
        } catch (RuntimeException e) {
            reply(ex, envelope(FAILURE, "server error: " + e, JsonNull.INSTANCE));
        }
    }

    JsonObject answer(String key, JsonObject posted, String token, List<String[]> files) {
        JsonObject record = record(key);
        if (record == null) return envelope(FAILURE, "unknown path", JsonNull.INSTANCE);
        JsonObject required = record.getAsJsonObject("required");
        if (required != null) {
            for (Map.Entry<String, JsonElement> e : required.entrySet()) {
                if (text(posted, e.getKey()).isEmpty()) return envelope(FAILURE, e.getValue().getAsString(), JsonNull.INSTANCE);
            }
        }
        JsonElement data = record.has("data") ? record.get("data").deepCopy() : new JsonPrimitive("");
        String msg = record.has("msg") ? record.get("msg").getAsString() : "success";
        if ("v3_3001".equals(key)) return getCode(posted, data, msg);
        if ("v3_3002".equals(key)) return login(record, posted, data, msg);
        if ("v3_3050".equals(key)) return upload(files, msg);
        if ("v3_3344".equals(key) || "v3_3343".equals(key)) state.put("paypass", text(posted, "new_passwd"));
        if ("v3_3349".equals(key) && !text(posted, "pay_passwd").equals(state.containsKey("paypass")
                ? state.get("paypass") : text(record, "pay_passwd"))) return envelope(100098, "支付密码错误", new JsonPrimitive(""));
        if (record.has("by") && data.isJsonObject()) {
            JsonElement picked = data.getAsJsonObject().get(text(posted, record.get("by").getAsString()));
            data = picked != null ? picked : JsonNull.INSTANCE;
        }
        if (record.has("filter")) {
            JsonObject holder = null;
            String field = null;
            JsonElement list = data;
            if (record.has("filter_at")) {
                for (String part : record.get("filter_at").getAsString().split("\\.")) {
                    holder = list.isJsonObject() ? list.getAsJsonObject() : null;
                    field = part;
                    list = holder == null ? null : holder.get(part);
                }
            }
            if (list != null && list.isJsonArray()) {
                for (JsonElement f : record.getAsJsonArray("filter")) {
                    String want = text(posted, f.getAsString());
                    if (want.isEmpty()) continue;
                    JsonArray kept = new JsonArray();
                    for (JsonElement item : list.getAsJsonArray()) {
                        if (!item.isJsonObject() || !item.getAsJsonObject().has(f.getAsString())
                                || want.equals(text(item.getAsJsonObject(), f.getAsString()))) kept.add(item);
                    }
                    list = kept;
                }
                if (holder != null) holder.add(field, list);
                else data = list;
            }
        }
        if (record.has("one") && data.isJsonArray()) {
            if (data.getAsJsonArray().size() == 0) return envelope(FAILURE, record.get("one").getAsString(), JsonNull.INSTANCE);
            data = data.getAsJsonArray().get(0);
        }
        if (record.has("user") && data.isJsonObject() && token != null) {
            String user = state.get("token:" + token);
            if (user != null) {
                for (Map.Entry<String, JsonElement> e : parse(user).getAsJsonObject().entrySet()) {
                    data.getAsJsonObject().add(e.getKey(), e.getValue());
                }
            }
        }
        if (record.has("user_sets") && token != null && state.containsKey("token:" + token)) {
            JsonObject user = parse(state.get("token:" + token)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("user_sets").entrySet()) user.add(e.getKey(), e.getValue());
            state.put("token:" + token, user.toString());
            state.put("user:" + text(user, "broker_phone"), user.toString());
        }
        for (JsonElement how : asList(record.get("store"))) {
            if (applies(how.getAsJsonObject(), posted)) store(how.getAsJsonObject(), posted);
        }
        for (JsonElement how : asList(record.get("remove"))) {
            if (applies(how.getAsJsonObject(), posted)) remove(how.getAsJsonObject(), posted);
        }
        return envelope(SUCCESS, msg, data);
    }

    /** getCode 3001: a new 6-digit code for the phone, answered as YanzhengEntity reads it. */
    private JsonObject getCode(JsonObject posted, JsonElement data, String msg) {
        String phone = text(posted, "broker_phone");
        if (!phone.matches("1\\d{10}")) return envelope(FAILURE, "手机号码错误", JsonNull.INSTANCE);
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        state.put("code:" + phone, code);
        JsonObject out = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        out.addProperty("verify_code", code);
        out.addProperty("is_invited", state.containsKey("user:" + phone));
        return envelope(SUCCESS, msg, out);
    }

    /** Login 3002: checks the code (and an invite code, if one is given), then issues an app_id and
     * answers the user as UserSuccessParam reads it. A phone keeps its broker_uid for the run. */
    private JsonObject login(JsonObject record, JsonObject posted, JsonElement data, String msg) {
        String phone = text(posted, "broker_phone");
        String code = text(posted, "verify_code");
        if (code.isEmpty() || !code.equals(state.get("code:" + phone))) {
            return envelope(FAILURE, "验证码错误", JsonNull.INSTANCE);
        }
        String invite = text(posted, "invite_code");
        if (!invite.isEmpty() && record.has("invite_codes") && !record.getAsJsonArray("invite_codes").contains(new JsonPrimitive(invite))) {
            return envelope(FAILURE, "邀请码不存在", JsonNull.INSTANCE);
        }
        state.remove("code:" + phone);
        String known = state.get("user:" + phone);
        JsonObject user = known != null ? parse(known).getAsJsonObject()
                : data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        if (known == null) {
            user.addProperty("broker_uid", String.valueOf(1000 + nextSeq()));
            user.addProperty("broker_phone", phone);
            JsonObject profile = record.has("profiles") ? record.getAsJsonObject("profiles").getAsJsonObject(phone) : null;
            if (profile != null) {
                for (Map.Entry<String, JsonElement> e : profile.entrySet()) user.add(e.getKey(), e.getValue());
            }
        }
        String appId = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        user.addProperty("app_id", appId);
        state.put("user:" + phone, user.toString());
        state.put("token:" + appId, user.toString());
        return envelope(SUCCESS, msg, user);
    }

    /** MANYUPLOAD 3050: keeps each uploaded file and answers [{"id":n,"url":"…"}] (SubImages). */
    private JsonObject upload(List<String[]> files, String msg) {
        if (files.isEmpty()) return envelope(FAILURE, "没有上传的图片", JsonNull.INSTANCE);
        JsonArray out = new JsonArray();
        for (String[] f : files) {
            int id = nextSeq();
            String name = id + "_" + f[0].replaceAll("[^A-Za-z0-9._-]", "_");
            state.put("file:" + name, f[1]);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("url", base() + "files/" + name);
            out.add(item);
        }
        return envelope(SUCCESS, msg, out);
    }

    /** Puts the posted fields over the store's "template" (if any), with the next id of that list,
     * at the head of another record's data list (in memory), so a list read shows it first; with
     * "each", one such row per item of the posted list. */
    private void store(JsonObject how, JsonObject posted) {
        Map.Entry<String, JsonElement> each = how.has("each") ? how.getAsJsonObject("each").entrySet().iterator().next() : null;
        JsonElement many = each == null ? null : posted.get(each.getKey());
        if (many != null && many.isJsonArray()) {
            for (JsonElement one : many.getAsJsonArray()) {
                JsonObject single = posted.deepCopy();
                single.remove(each.getKey());
                single.add(each.getValue().getAsString(), one);
                store(how, single);
            }
            return;
        }
        String into = how.get("into").getAsString();
        JsonObject target = record(into);
        if (target == null) return;
        JsonArray list = listAt(target, how);
        JsonObject item = how.has("template") ? how.getAsJsonObject("template").deepCopy() : new JsonObject();
        JsonObject copy = how.getAsJsonObject("copy");
        JsonObject source = copy == null ? null : record(copy.get("from").getAsString());
        if (source != null && source.get("data").isJsonArray()) {
            String want = text(posted, copy.get("posted").getAsString());
            for (JsonElement e : source.getAsJsonArray("data")) {
                if (!e.isJsonObject() || !want.equals(text(e.getAsJsonObject(), copy.get("key").getAsString()))) continue;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) item.add(f.getKey(), f.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> e : posted.entrySet()) {
            if (!how.has("keep") || !how.getAsJsonArray("keep").contains(new JsonPrimitive(e.getKey()))) item.add(e.getKey(), e.getValue());
        }
        long max = 0;
        boolean textIds = false;
        for (JsonElement e : list) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : null;
            if (id == null || !id.isJsonPrimitive()) continue;
            textIds = id.getAsJsonPrimitive().isString();
            try {
                max = Math.max(max, Long.parseLong(id.getAsString()));
            } catch (NumberFormatException ignored) {
                // a non-numeric id takes no part in numbering
            }
        }
        if (textIds) item.addProperty("id", String.valueOf(max + 1));
        else item.addProperty("id", max + 1);
        JsonArray head = new JsonArray();
        head.add(item);
        head.addAll(list);
        while (list.size() > 0) list.remove(0);
        list.addAll(head);
        state.put("record:" + into, target.toString());
    }

    /** Takes out of another record's data list (at the dotted path "at") the items whose field
     * "key" equals the posted field "posted" (default: the same name), so a list read no longer
     * shows them. */
    private void remove(JsonObject how, JsonObject posted) {
        String from = how.get("from").getAsString();
        JsonObject target = record(from);
        if (target == null) return;
        String key = how.get("key").getAsString();
        List<String> wanted = new ArrayList<String>();
        for (JsonElement w : asList(posted.get(how.has("posted") ? how.get("posted").getAsString() : key))) {
            if (w.isJsonPrimitive()) wanted.add(w.getAsString().trim());
        }
        JsonArray list = listAt(target, how);
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonElement e = list.get(i);
            JsonElement holder = e;
            String[] path = key.split("\\.");
            for (int k = 0; k < path.length - 1 && holder != null && holder.isJsonObject(); k++) holder = holder.getAsJsonObject().get(path[k]);
            if (holder != null && holder.isJsonObject() && wanted.contains(text(holder.getAsJsonObject(), path[path.length - 1]))) list.remove(i);
        }
        state.put("record:" + from, target.toString());
    }

    // ------------------------------------------------------------------ records

    /** The record of a path: the in-memory copy once written, else the file; null if none. */
    JsonObject record(String key) {
        String text = state.get("record:" + key);
        if (text == null) {
            File f = new File(System.getProperty("sevendoor.server.data", "stubs/server/data"), key + ".json");
            if (!f.isFile()) return null;
            try {
                text = new String(readAll(new FileInputStream(f)), "UTF-8").replace("${host}", base());
            } catch (IOException e) {
                return null;
            }
        }
        return parse(text).getAsJsonObject();
    }

    private static String base() {
        String host = System.getProperty(HOST_PROPERTY, "http://127.0.0.1/api/");
        return host.substring(0, host.length() - "api/".length());
    }

    private synchronized int nextSeq() {
        return ++seq;
    }

    // ------------------------------------------------------------------ plumbing

    static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("error", false);
        o.add("data", data);
        return o;
    }

    /** Whether a store or remove applies to the post: each field of its "when" has that value
     * ("*": any but empty). */
    private static boolean applies(JsonObject how, JsonObject posted) {
        if (!how.has("when")) return true;
        for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("when").entrySet()) {
            String want = e.getValue().getAsString();
            String given = text(posted, e.getKey());
            if ("*".equals(want) ? given.isEmpty() : !want.equals(given)) return false;
        }
        return true;
    }

    /** A record's data list at the dotted path of the store's or remove's "at" (none: data itself). */
    private static JsonArray listAt(JsonObject target, JsonObject how) {
        JsonElement at = target.get("data");
        if (how.has("at") && !how.get("at").getAsString().isEmpty()) {
            for (String part : how.get("at").getAsString().split("\\.")) at = at.getAsJsonObject().get(part);
        }
        return at.getAsJsonArray();
    }

    /** A list as itself, one element as a list of one, none as an empty list. */
    private static JsonArray asList(JsonElement e) {
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e != null) a.add(e);
        return a;
    }

    private static JsonElement parse(String text) {
        return new JsonParser().parse(text);
    }

    private static JsonObject parseData(String data) {
        if (data == null || data.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = parse(data);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    /** Query, url-encoded form and multipart fields into params; multipart files as {name, temp path}. */
    private static void readParams(HttpExchange ex, Map<String, String> params, List<String[]> files) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) formFields(query, params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        String version = ex.getRequestHeaders().getFirst("app_version");
        if (version != null) params.put("app_version", version);
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) multipart(body, b.group(1), params, files);
        } else if (body.length > 0) {
            formFields(new String(body, "UTF-8"), params);
        }
    }

    private static void formFields(String text, Map<String, String> params) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, List<String[]> files) throws IOException {
        String all = new String(body, "ISO-8859-1");
        String[] parts = all.split("--" + Pattern.quote(boundary));
        File dir = new File(System.getProperty("java.io.tmpdir"), "sevendoor-uploads");
        dir.mkdirs();
        for (String part : parts) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes("ISO-8859-1");
            if (file.find()) {
                File saved = File.createTempFile("upload", "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_"), dir);
                OutputStream out = new FileOutputStream(saved);
                out.write(bytes);
                out.close();
                files.add(new String[]{file.group(1), saved.getPath()});
            } else {
                params.put(name.group(1), new String(bytes, "UTF-8"));
            }
        }
    }

    /** GET /files/<name>: an uploaded file, or one from stubs/server/files/. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        String kept = state.get("file:" + name);
        File f = kept != null ? new File(kept)
                : new File(new File(System.getProperty("sevendoor.server.data", "stubs/server/data")).getParentFile(), "files/" + name);
        if (name.contains("..") || !f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = readAll(new FileInputStream(f));
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void reply(HttpExchange ex, JsonObject answer) throws IOException {
        byte[] bytes = new GsonBuilder().serializeNulls().create().toJson(answer).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
