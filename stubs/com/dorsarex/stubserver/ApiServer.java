/* Stand-in for the app's API server (the remote host behind AppConstant.HOST): a plain local HTTP
 * server on 127.0.0.1 (the JDK's com.sun.net.httpserver). It takes the app's requests at
 * /api/(v3|v4|v5)/NNNN/android (form field "data" = JSON, a form field "decInfo" posted as one of
 * its fields, "Authorization: Bearer <app_id>" or "app_version") and answers the envelope
 * {"status":100000,"msg":"…","error":false,"data":…} from the records in
 * stubs/server/data/<v3_NNNN>.json. A record is a JSON object:
 *   "name"      the Urls constant (for the reader only),
 *   "data"      what a read answers (the shape the path's entity class parses); "${host}" in a
 *               record stands for this server's address, e.g. "${host}files/ad_splash.png", "${today}"
 *               ("${today-2}", "${today+1}") for the run's date (2 days before, a day after), "2026-12-16",
 *   "msg"       the success message (default "success"),
 *   "required"  {"field": "message"}: a posted field that must not be empty, else failure + message
 *               (or {"msg": "message", "none": "0"}: that posted value counts as empty too),
 *   "refuse"    {"from": "v3_MMMM", "at", "key", "posted", "unless": {"field": value}, "msg": "…"} (or a
 *               list): before the writes, a post whose item (found as "find") lacks one of the
 *               "unless" values gets failure + msg (e.g. an order paid already); {"users": "field",
 *               "posted", "status": N, "msg"}: a post whose value is that field of another user (one
 *               known in the run, or a Login "profiles" phone's) gets status N (default failure) + msg,
 * Values: where a "set", "where", "user_sets" or store "template" value is a text (also inside
 * an object or list there), "=field" is the posted field's value, "@field" the logged-in user's,
 * "^field" that of the row the request's first store stored (a later store's template: the rows of
 * one post share its id) and "%field" the URL of the upload whose id is the posted field (a posted URL, an image an edit
 * keeps, as it is; dotted paths allowed); in "set" only,
 * "+N"/"-N" adds N to the row's number, and a posted time in epoch seconds over the row's date text
 * ("2026-12-15 10:00") is kept in that text's form; else the value itself. A store template's time (epoch
 * seconds, a number or ten-digit text, or a date text) is the time of the write, in the template's form;
 * a posted date text over a stored time in epoch seconds is kept in epoch seconds, a posted time in epoch seconds
 * over a stored date text in that text's form.
 * A request: "required", "refuse", the special paths, the writes (user_sets, update, store, remove), then the
 * read, from the record as the writes left it: by, find, filter, search, total, sum, one, count, user,
 * compute, page.
 * A record named by no path (e.g. favourites.json) is a table that other records read and write.
 *   "data_of"   "v3_MMMM" (or {"from": "v3_MMMM", "at": "a.b", "when": {…}}, or a list): the data is
 *               that record's data (at that dotted path; with "when", for such a post only) as the
 *               writes left it,
 *   "by"        "field": data is an object keyed by the posted field's value; that entry is the
 *               answer (none: null),
 *   "find"      {"from": "v3_MMMM", "at": "list", "key": "id", "posted": "field", "put": "a.b",
 *               "msg": "…"} (or a list): a detail: the item of that record's list (at the dotted
 *               path "at") whose key equals the posted value (default: the key's name); its fields
 *               go over the data object (or the "by" entry), or with "put" it is put at that path;
 *               none: failure + "msg" if given (in a list: where no find before it found one), else
 *               the data as it is. "from" may be the record, or
 *               "users", the run's users (logged in once); "as": {"name": "{item field}" | value}: only
 *               these, under these names (e.g. a user's fields as a list's row);
 *               "words" as for "store", on the item found; "ends": {"field": ["low", "high"]}: the
 *               ends of the item's [low, high] list field under those names too (e.g. a form's range),
 *   "filter"    ["field" | {"posted": "p", "field": "a.b", "strict": true}, …]: a data list keeps
 *               the items whose field equals the posted value, or one of a posted list's values
 *               (items without the field stay, unless "strict"; "only": true, an empty post, too,
 *               keeps only those; "none": "0", a posted value that counts as none; "all": "-7", a
 *               posted value that keeps every item; "range": true, the posted values are "low-high"
 *               ranges, 0 as high for none, that the item's number lies in, or its own "low-high" range
 *               overlaps; "ranges": {"60": "0-60"}, a posted value that stands for that range; "means":
 *               {"posted value": ["item value", …]}, the item values a posted value keeps too, e.g. 10年以内
 *               the houses of 5年以内; "to": "f", the posted value and the posted f are the ends of one
 *               range, and the item's field and its f its own, e.g. salary_min and salary_max; "pair":
 *               true, a [low, high] list, posted or the item's, is one range; "value": "v", that value
 *               instead of a posted one, e.g. with "when"; "bound": "min" | "max" | "both", the
 *               posted value is the least / the most the item's value may be, or a posted [least, most]
 *               pair, numbers by the item's first number, else as text over the posted length, e.g. a
 *               day; "any": true, a posted value that no item holds keeps every item, as counts that
 *               follow it where there are any; an item's list value matches where one of its values
 *               does); "posted": "@f" takes the logged-in user's field
 *               f instead (a list of the user's own rows); "filter_at": "a.b" filters the list at that
 *               dotted path inside the data object instead; "when" as for "remove",
 *   "hide"      {"in": "hidden_…", "key": "relator_id", "own": "owner"}: the list (at "filter_at")
 *               drops the items that the logged-in user hid (a row of that record with him as
 *               "hider" and the item's key), but for his own (their "own" field set),
 *   "own"       {"in": "notes", "key": "relator_id", "value": "note_name", "field": "relator_name"}:
 *               each item of the list (at "filter_at") takes as its field the value that the
 *               logged-in user kept for it last (the first row of that record with him as "owner"
 *               and the item's key), where not empty (e.g. his note on a friend),
 *   "search"    {"posted": "keyword", "fields": ["name", …]} (or a list): the list (at
 *               "filter_at") keeps the items one of whose fields contains the posted text,
 *   "sort"      "field" | {"posted": "field", "field": "a.b", "fields": {"posted name": "a.b"}} (or a
 *               list, each applied in turn): the list (at "filter_at"), as filtered, is ordered by the
 *               posted "name-desc"/"name-asc" (by the item's field of that name, or the one "fields"
 *               gives for it; with "field", by that field, the posted value being "desc"/"asc"),
 *               numbers by their first number, else as text; a value that is no sort leaves it as it
 *               is; "when" as for "remove",
 *   "total"     "a.b": that field of the data (a data list: of each item) becomes the size of the
 *               list as filtered,
 *   "sum"       {"a.b": "field"}: that field of the data becomes the sum of the items' field, as
 *               filtered ("0.00"),
 *   "count"     {"a.b": {"from": "v3_MMMM", "at": "list", "where": {"field": value}}}: that field
 *               of the data becomes the number of rows of that list matching every "where" value;
 *               "match": {"field": "item field"}: and whose field equals the item's (the data object,
 *               or each item of a data list, or with "each": "c.d" of the list or object at that
 *               path); "as": "rows": those rows instead of their number, "flag": whether there is one;
 *               "value": "f": the first such row's field f ("" where none), e.g. my own request's status;
 *               "narrowed": true: of the rows that list's own "filter" keeps for this post and user (e.g. a team
 *               as its list narrows it to the user's company),
 *   "one"       "message": a read of one item: the first item the filter kept is the answer (none:
 *               failure + message),
 *   "store"     {"into": "v3_MMMM", "at": "list", "template": {…}}: a write: the posted fields, over
 *               the template's, with the list's next "id", go first in that record's data list (at
 *               the dotted path "at"; none = data itself; "=field.a.b" as for "update"); "keep": [fields] the template's that a
 *               posted or copied field of the same name (nor the numbering, for "id") does not replace; "copy": {"from":
 *               "v3_KKKK", "at", "key": "id", "posted": "field"} (or a list: the first that finds
 *               one): the fields of that record's item whose key is the posted value come over the
 *               template's; "same_id": true: the row keeps the id posted or copied (none: the list's
 *               next); "each": {"posted_list": "field"}: a row per item of that posted list, the
 *               item as "field"; "rename": {"posted": "stored"}: a posted
 *               field kept under the list's name; "join": [fields]: a posted list kept as
 *               comma-joined text; "urls": {"posted": "stored" | {"field": "stored", "as": "list" |
 *               "first" | "joined" | "objects", "key": "url"}}: the posted upload ids (a list or
 *               comma-joined, as MANYUPLOAD handed them out) kept as their URLs; "lookup":
 *               {"posted": {"from", "at", "key", "value": "name", "field": "stored"}}: the stored
 *               field takes the "value" of the other record's item whose key is the posted value (a list of
 *               them: the first that finds one; "at": "=field.a.b" as for "update", e.g. a "by" record);
 *               "words": {"stored": {"value": "word"}}: a stored value listed there is kept as its
 *               word; "texts": {"stored": "…{field}…"}: the text with the row's stored fields put in (its fields all empty: "", e.g. a unit where nothing was posted);
 *               "ids": [fields] numbered like "id"; "when" as for "remove"; "answer": {"a.b": "field"}:
 *               the answer's data takes the stored row's field at that path; "replace": true: an edit:
 *               the list's row whose "id" is the posted "id" is replaced in place (its id and other
 *               fields kept under the posted ones; none: nothing stored); "edits": [fields]: an edit, a
 *               post whose "id" (or the field "key" names, e.g. "houses_id") is a row's of the list: the new row keeps that id and these fields of
 *               that row (e.g. its counts), which goes (in the "also" lists too); "also": ["v3_KKKK"]: the
 *               new row goes first in those records' lists too, with the same id ("also_set": {"field":
 *               value}: values the copies take, e.g. a posted field the other list reads under its own
 *               name; "also_words": as "words", for the copies alone, e.g. the words another list shows); "once": [fields]: a row whose fields all equal the new row's is in the list
 *               already: nothing stored (e.g. one favourite of an item per user); a list of stores: each that applies,
 *   "update"    {"in": "v3_MMMM" | "user", "at": "list", "key": "id", "posted": "field", "set":
 *               {"field": value}, "when": {…}} (or a list): the rows of that list (an object at
 *               "at" is one row) whose key equals the posted value, or one of a posted list's (no
 *               key: every row), or the logged-in user, get the "set" values; "also" as for "remove";
 *               "at": "=field.a.b" starts at the data's entry named by the posted field (a "by" record),
 *   "remove"    {"from": "v3_MMMM", "at": "list", "key": "id", "posted": "field"} (or a list of
 *               them): a delete: the items of that record's list whose "key" (a dotted path for a
 *               nested field) equals the posted field ("@f": the user's field f; or one of the posted list's values) go;
 *               "when": {"field": "value"} makes it apply only to a post with those values ("*":
 *               any but empty),
 *               "also": {"field": "posted"}: only items whose field also equals that posted field
 *               ("@f": the logged-in user's field f); "at": "=field.a.b" as for "update",
 *   "user_sets" {"field": value}: a write changes these fields of the logged-in user,
 *   "user"      true: the logged-in user's fields (see Login) are put into the data object, or
 *               {"a.b": value}: those values (e.g. "@broker_name") at those paths; Login's record
 *               may hold "profiles" {phone: {fields}} that a phone's user starts with,
 *   "compute"   "name": the answer that Computed computes under that name (where no option fits),
 *   "page"      a next page, last of all (so on a computed answer too): where the post asks for a page
 *               above 1 (posted "page", or the field given as "posted", e.g. "id"), the answer's list
 *               (at "at", else at "filter_at", else the data) is empty, as the records hold one page;
 *               with "after": "field", the posted field is the id ("key", default "id") of the last
 *               row shown, and the list keeps the rows after that row (none found: none), the whole
 *               list where that field is empty or "none" (default "0"). Every record pages so.
 *   "pages"     {"type": "<html>…"}: H5 pages that a WebView loads at /api/vN/NNNN/android/<type>,
 *               answered as text/html (an unknown type: 404),
 * Writes are kept in memory for the run; the files are not changed. Special paths: getCode 3001
 * (makes a 6-digit code per phone), Login 3002 (checks it, issues the app_id), MANYUPLOAD 3050 (keeps
 * the uploaded files in a temp folder, served back under /files/; 3003 the same for one image), settingPassing 3344 and
 * changeNewpassward 3343 (keep the posted new_passwd as the logged-in user's pay password), walletpassward 3349 (the posted
 * pay_passwd must be the user's pay password; wrong or none set: status 100098). Everything else: an unknown path
 * gets a failure with msg "unknown path". /control/sms?phone=P answers the last code made for P (the
 * "SMS", see smsCode), /control/expire-sessions see expireSessions, /control/charge takes a Ping++ charge that succeeded
 * (the Ping++ stand-in's webhook: its red packet is paid, Computed pay_packet, or its coin top-up, pay_topup). /control/messages?user=P hands the IM stand-in,
 * at P's login, the chat messages kept for him (the company invitations, see handOver); /control/group?id=G the name of
 * the circle whose chat group G is (see groupName). Requests are answered one at a time, so two writes to one record both stay. One server runs per JVM: start() from any class loader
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
    private static final Pattern PAGE_PATH = Pattern.compile("/api/(v[345])/(\\d+)/android/([^/]+)");
    private static final Random RANDOM = new Random();

    /** The server's state for the run, keys "code:<phone>", "user:<phone>", "token:<app_id>",
     * "expired:<app_id>", "record:<key>" (a record once written), "file:<name>" (an upload),
     * "upload:<id>" (its URL). */
    final Map<String, String> state = new ConcurrentHashMap<String, String>();
    private int seq;
    /** The row the request's first store stored (a template's "^field" reads it). */
    private JsonObject stored;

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
            if (path.equals("/control/charge")) { // Ping++'s webhook: the Ping++ stand-in's charge that succeeded
                JsonObject charge = parseData(new String(readAll(ex.getRequestBody()), "UTF-8"));
                synchronized (this) {
                    Computed.answer("pay_packet", charge, new JsonPrimitive(""), null, this);
                    Computed.answer("pay_topup", charge, new JsonPrimitive(""), null, this);
                }
                reply(ex, envelope(SUCCESS, "success", new JsonPrimitive("")));
                return;
            }
            if (path.equals("/control/messages")) { // the IM stand-in's login: the chat messages kept for the user
                String query = ex.getRequestURI().getQuery();
                reply(ex, envelope(SUCCESS, "success", handOver(query == null ? "" : query.replaceFirst("^user=", ""))));
                return;
            }
            if (path.equals("/control/group")) { // the IM stand-in's group: the name of the circle whose chat it is
                String query = ex.getRequestURI().getQuery();
                reply(ex, envelope(SUCCESS, "success", new JsonPrimitive(groupName(query == null ? "" : query.replaceFirst("^id=", "")))));
                return;
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Matcher page = PAGE_PATH.matcher(path);
            if (page.matches() && servePage(ex, page.group(1) + "_" + page.group(2), page.group(3))) return;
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
            if (params.containsKey("decInfo")) data.addProperty("decInfo", params.get("decInfo"));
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

    synchronized JsonObject answer(String key, JsonObject posted, String token, List<String[]> files) {
        JsonObject record = record(key);
        if (record == null) return envelope(FAILURE, "unknown path", JsonNull.INSTANCE);
        JsonObject required = record.getAsJsonObject("required");
        if (required != null) {
            for (Map.Entry<String, JsonElement> e : required.entrySet()) {
                JsonElement how = e.getValue();
                String given = text(posted, e.getKey());
                if (given.isEmpty() || how.isJsonObject() && given.equals(text(how, "none"))) {
                    return envelope(FAILURE, how.isJsonObject() ? text(how, "msg") : how.getAsString(), JsonNull.INSTANCE);
                }
            }
        }
        for (JsonElement how : asList(record.get("refuse"))) {
            JsonObject r = how.getAsJsonObject();
            if (r.has("users") && taken(r, posted, user(token))) return envelope(r.has("status") ? r.get("status").getAsInt() : FAILURE, text(r, "msg"), JsonNull.INSTANCE);
            JsonObject item = r.has("users") ? null : find(r, posted);
            for (Map.Entry<String, JsonElement> e : item == null ? new JsonObject().entrySet() : how.getAsJsonObject().getAsJsonObject("unless").entrySet()) {
                if (!text(e.getValue()).equals(text(path(item, e.getKey())))) return envelope(FAILURE, how.getAsJsonObject().get("msg").getAsString(), JsonNull.INSTANCE);
            }
        }
        JsonElement data = record.has("data") ? record.get("data").deepCopy() : new JsonPrimitive("");
        String msg = record.has("msg") ? record.get("msg").getAsString() : "success";
        if ("v3_3001".equals(key)) return getCode(posted, data, msg);
        if ("v3_3002".equals(key)) return login(record, posted, data, msg);
        if ("v3_3050".equals(key)) return upload(files, msg);
        if ("v3_3003".equals(key) && !files.isEmpty()) return envelope(SUCCESS, msg, upload(files, msg).getAsJsonArray("data").get(0));
        JsonObject user = user(token);
        if (("v3_3344".equals(key) || "v3_3343".equals(key)) && user != null) state.put("paypass:" + text(user, "broker_uid"), text(posted, "new_passwd"));
        if ("v3_3349".equals(key) && !text(posted, "pay_passwd").equals(payPass(user))) return envelope(100098, "支付密码错误", new JsonPrimitive(""));
        // writes first, so that the read below answers what they changed
        if (record.has("user_sets") && user != null) {
            for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("user_sets").entrySet()) user.add(e.getKey(), value(e.getValue(), posted, user, null));
            saveUser(token, user);
        }
        for (JsonElement how : asList(record.get("update"))) {
            if (applies(how.getAsJsonObject(), posted)) update(how.getAsJsonObject(), posted, token);
        }
        JsonObject answers = new JsonObject();
        stored = null;
        for (JsonElement how : asList(record.get("store"))) {
            JsonObject row = applies(how.getAsJsonObject(), posted) ? store(how.getAsJsonObject(), posted, user(token)) : null;
            if (row == null || !how.getAsJsonObject().has("answer")) continue;
            for (Map.Entry<String, JsonElement> e : how.getAsJsonObject().getAsJsonObject("answer").entrySet()) answers.add(e.getKey(), row.get(e.getValue().getAsString()));
        }
        for (JsonElement how : asList(record.get("remove"))) {
            if (applies(how.getAsJsonObject(), posted)) remove(how.getAsJsonObject(), posted, user(token));
        }
        record = record(key);
        data = record.has("data") ? record.get("data").deepCopy() : new JsonPrimitive("");
        for (JsonElement of : asList(record.get("data_of"))) {
            JsonObject how = of.isJsonObject() ? of.getAsJsonObject() : new JsonObject();
            if (!applies(how, posted)) continue;
            JsonElement from = record(of.isJsonObject() ? how.get("from").getAsString() : of.getAsString()).get("data");
            data = (how.has("at") ? path(from, how.get("at").getAsString()) : from).deepCopy();
        }
        user = user(token);
        if (record.has("by") && data.isJsonObject()) {
            JsonElement picked = data.getAsJsonObject().get(text(posted, record.get("by").getAsString()));
            data = picked != null ? picked : JsonNull.INSTANCE;
        }
        boolean found = false;
        for (JsonElement how : asList(record.get("find"))) {
            JsonObject find = how.getAsJsonObject();
            JsonObject item = find(find, posted);
            if (item == null && find.has("msg") && !found) return envelope(FAILURE, find.get("msg").getAsString(), JsonNull.INSTANCE);
            if (item == null) continue;
            found = true;
            if (find.has("words")) words(item, find.getAsJsonObject("words"));
            for (Map.Entry<String, JsonElement> e : find.has("ends") ? find.getAsJsonObject("ends").entrySet() : new JsonObject().entrySet()) {
                JsonElement pair = item.get(e.getKey());
                for (int i = 0; pair != null && pair.isJsonArray() && i < pair.getAsJsonArray().size() && i < 2; i++) item.add(e.getValue().getAsJsonArray().get(i).getAsString(), pair.getAsJsonArray().get(i));
            }
            if (find.has("put")) data = put(data.isJsonObject() ? data : new JsonObject(), find.get("put").getAsString(), item);
            else if (!data.isJsonObject()) data = item;
            else for (Map.Entry<String, JsonElement> e : item.entrySet()) data.getAsJsonObject().add(e.getKey(), e.getValue());
        }
        String at = record.has("filter_at") ? record.get("filter_at").getAsString() : null;
        JsonElement list = at == null ? data : path(data, at);
        if (list != null && list.isJsonArray()) {
            list = filtered(record, list, posted, user);
            if (record.has("hide")) list = unhidden(record.getAsJsonObject("hide"), list.getAsJsonArray(), user);
            if (record.has("own")) list = owned(record.getAsJsonObject("own"), list.getAsJsonArray(), user);
            for (JsonElement s : asList(record.get("search"))) {
                String want = text(posted, s.getAsJsonObject().get("posted").getAsString());
                if (want.isEmpty()) continue;
                JsonArray kept = new JsonArray();
                for (JsonElement item : list.getAsJsonArray()) {
                    for (JsonElement field : s.getAsJsonObject().getAsJsonArray("fields")) {
                        JsonElement value = path(item, field.getAsString());
                        if (value != null && !value.isJsonNull() && text(value).contains(want)) {
                            kept.add(item);
                            break;
                        }
                    }
                }
                list = kept;
            }
            for (JsonElement s : asList(record.get("sort"))) list = sorted(s, list.getAsJsonArray(), posted);
            data = at == null ? list : put(data, at, list);
            if (record.has("total") && data.isJsonArray()) {
                for (JsonElement item : list.getAsJsonArray()) put(item, record.get("total").getAsString(), new JsonPrimitive(list.getAsJsonArray().size()));
            } else if (record.has("total")) data = put(data, record.get("total").getAsString(), new JsonPrimitive(list.getAsJsonArray().size()));
            for (Map.Entry<String, JsonElement> s : record.has("sum") ? record.getAsJsonObject("sum").entrySet() : new JsonObject().entrySet()) {
                double sum = 0;
                for (JsonElement item : list.getAsJsonArray()) {
                    String n = text(path(item, s.getValue().getAsString()));
                    sum += n.isEmpty() ? 0 : Double.parseDouble(n);
                }
                data = put(data, s.getKey(), new JsonPrimitive(String.format("%.2f", sum)));
            }
        }
        if (record.has("one") && data.isJsonArray()) {
            if (data.getAsJsonArray().size() == 0) return envelope(FAILURE, record.get("one").getAsString(), JsonNull.INSTANCE);
            data = data.getAsJsonArray().get(0);
        }
        count(record, data, posted, user);
        if (record.has("user") && data.isJsonObject() && user != null) {
            JsonObject some = record.get("user").isJsonObject() ? record.getAsJsonObject("user") : null;
            for (Map.Entry<String, JsonElement> e : (some != null ? some : user).entrySet()) put(data, e.getKey(), some != null ? value(e.getValue(), posted, user, null) : e.getValue());
        }
        if (record.has("compute")) data = Computed.answer(record.get("compute").getAsString(), posted, data, user, this);
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) if (data.isJsonObject()) put(data, e.getKey(), e.getValue());
        return envelope(SUCCESS, msg, page(record, posted, data));
    }

    /** The list as the record's "filter" entries narrow it for this post and user (see the header). */
    private JsonElement filtered(JsonObject record, JsonElement list, JsonObject posted, JsonObject user) {
        for (JsonElement f : asList(record.get("filter"))) {
            JsonObject how = f.isJsonObject() ? f.getAsJsonObject() : null;
            if (how != null && !applies(how, posted)) continue;
            String field = how == null ? f.getAsString() : how.get("field").getAsString();
            String from = how == null || !how.has("posted") ? field : how.get("posted").getAsString();
            List<String> wanted = wanted(how != null && how.has("value") ? how.get("value") : postedOrUser(posted, user, from));
            if (how != null && how.has("none")) wanted.remove(how.get("none").getAsString());
            for (int i = 0; how != null && how.has("ranges") && i < wanted.size(); i++) {
                if (how.getAsJsonObject("ranges").has(wanted.get(i))) wanted.set(i, text(how.getAsJsonObject("ranges"), wanted.get(i)));
            }
            if (how != null && how.has("means")) for (String w : new ArrayList<String>(wanted)) wanted.addAll(wanted(how.getAsJsonObject("means").get(w)));
            String to = how != null && how.has("to") ? text(how, "to") : null, high = to == null ? "" : text(posted, to);
            if (!high.isEmpty() || to != null && !wanted.isEmpty()) wanted = wanted(new JsonPrimitive((wanted.isEmpty() ? "0" : wanted.get(0)) + "-" + (high.isEmpty() ? "0" : high)));
            boolean pair = how != null && how.has("pair");
            if (pair && wanted.size() == 2 && !(wanted.get(0) + wanted.get(1)).contains("-")) wanted = wanted(new JsonPrimitive(wanted.get(0) + "-" + wanted.get(1)));
            if (wanted.isEmpty() && (how == null || !how.has("only"))) continue;
            if (how != null && how.has("all") && wanted.contains(how.get("all").getAsString())) continue;
            boolean strict = how != null && how.has("strict") && how.get("strict").getAsBoolean();
            JsonArray kept = new JsonArray();
            for (JsonElement item : list.getAsJsonArray()) {
                JsonElement value = path(item, field);
                if (to != null && value != null) value = new JsonPrimitive(text(value) + "-" + text(path(item, to)));
                if (pair && value != null && value.isJsonArray() && value.getAsJsonArray().size() == 2) value = new JsonPrimitive(text(value.getAsJsonArray().get(0)) + "-" + text(value.getAsJsonArray().get(1)));
                if (value == null || value.isJsonNull() ? !strict : how != null && how.has("bound") ? inBound(text(value), wanted, text(how, "bound"))
                        : matches(value, wanted, how != null && how.has("range"))) kept.add(item);
            }
            if (how == null || !how.has("any") || kept.size() > 0) list = kept;
        }
        return list;
    }

    /** The list ordered as a "sort" entry asks (see the header); unchanged where nothing is posted for it. */
    private static JsonArray sorted(JsonElement how, JsonArray list, JsonObject posted) {
        JsonObject o = how.isJsonObject() ? how.getAsJsonObject() : new JsonObject();
        if (!applies(o, posted)) return list;
        String value = text(posted, o.has("posted") ? text(o, "posted") : how.getAsString());
        Matcher m = Pattern.compile("(.*?)-?(asc|desc)$").matcher(value);
        if (!m.matches() || !o.has("field") && m.group(1).isEmpty()) return list;
        String given = o.has("field") ? text(o, "field") : m.group(1);
        final String field = o.has("fields") && o.getAsJsonObject("fields").has(given) ? text(o.getAsJsonObject("fields"), given) : given;
        final int sign = m.group(2).equals("desc") ? -1 : 1;
        List<JsonElement> rows = new ArrayList<JsonElement>();
        for (JsonElement row : list) rows.add(row);
        java.util.Collections.sort(rows, new java.util.Comparator<JsonElement>() {
            public int compare(JsonElement a, JsonElement b) {
                String x = text(path(a, field)), y = text(path(b, field));
                Matcher nx = NUMBER.matcher(x), ny = NUMBER.matcher(y);
                return sign * (nx.find() && ny.find() ? Double.compare(Double.parseDouble(nx.group()), Double.parseDouble(ny.group())) : x.compareTo(y));
            }
        });
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) out.add(row);
        return out;
    }

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /** Whether a filter keeps an item's value: one of a list's values does, else as inRange (a number or range) or equal to a wanted one. */
    private static boolean matches(JsonElement value, List<String> wanted, boolean range) {
        if (!value.isJsonArray()) return range ? text(value).matches("[\\d.]+(-[\\d.]+)?") && inRange(text(value), wanted) : wanted.contains(text(value));
        for (JsonElement one : value.getAsJsonArray()) if (matches(one, wanted, range)) return true;
        return false;
    }

    /** Whether the number lies in one of the "low-high" ranges (a high of 0: no upper end), as a "range" filter keeps;
     * an item's "low-high" range: whether it overlaps one. */
    private static boolean inRange(String number, List<String> ranges) {
        for (String r : ranges) {
            String[] ends = r.split("-"), own = number.split("-");
            double n = Double.parseDouble(own[0]), high = Double.parseDouble(ends[1]);
            if (own.length > 1) {
                double ownHigh = Double.parseDouble(own[1]);
                if ((high == 0 || n < high) && (ownHigh == 0 || Double.parseDouble(ends[0]) < ownHigh)) return true;
            } else if (n >= Double.parseDouble(ends[0]) && (high == 0 || n <= high)) return true;
        }
        return false;
    }

    /** Whether the value lies within the posted least and/or most of a "bound" filter (see the header). */
    private static boolean inBound(String value, List<String> posted, String bound) {
        String least = bound.equals("max") ? "" : posted.get(0), most = bound.equals("min") ? "" : posted.get(posted.size() - 1);
        return (least.isEmpty() || compare(value, least) >= 0) && (most.isEmpty() || compare(value, most) <= 0);
    }

    /** The value against a bound: numbers by the value's first number, else as text over the bound's length. */
    private static int compare(String value, String bound) {
        Matcher n = NUMBER.matcher(value);
        if (bound.matches(NUMBER.pattern()) && n.find()) return Double.compare(Double.parseDouble(n.group()), Double.parseDouble(bound));
        return value.substring(0, Math.min(value.length(), bound.length())).compareTo(bound);
    }

    /** A next page (see "page" in the header): the answer's list keeps only the rows not shown yet. */
    private static JsonElement page(JsonObject record, JsonObject posted, JsonElement data) {
        JsonObject how = record.has("page") ? record.getAsJsonObject("page") : new JsonObject();
        String at = how.has("at") ? text(how, "at") : record.has("filter_at") ? text(record, "filter_at") : null;
        JsonElement list = at == null ? data : path(data, at);
        if (list == null || !list.isJsonArray()) return data;
        String last = text(posted, how.has("after") ? text(how, "after") : "");
        String page = text(posted, how.has("posted") ? text(how, "posted") : "page");
        if (how.has("after") ? last.isEmpty() || last.equals(how.has("none") ? text(how, "none") : "0")
                : !page.matches("\\d+") || Integer.parseInt(page) <= 1) return data;
        JsonArray rest = new JsonArray();
        boolean shown = true;
        for (JsonElement row : how.has("after") ? list.getAsJsonArray() : new JsonArray()) {
            if (!shown) rest.add(row);
            shown &= !last.equals(text(path(row, how.has("key") ? text(how, "key") : "id")));
        }
        return at == null ? rest : put(data, at, rest);
    }

    /** The record's "count" fields put into the data object, or into each item (see the header). */
    void count(JsonObject record, JsonElement data, JsonObject posted, JsonObject user) {
        for (Map.Entry<String, JsonElement> c : record.has("count") ? record.getAsJsonObject("count").entrySet() : new JsonObject().entrySet()) {
            JsonObject how = c.getValue().getAsJsonObject();
            JsonObject where = how.has("where") ? how.getAsJsonObject("where") : new JsonObject();
            JsonObject match = how.has("match") ? how.getAsJsonObject("match") : new JsonObject();
            for (JsonElement item : asList(how.has("each") ? path(data, how.get("each").getAsString()) : data)) {
                if (!item.isJsonObject()) continue;
                JsonArray found = new JsonArray();
                JsonObject from = record(how.get("from").getAsString());
                JsonElement rows = rows(from, how);
                if (how.has("narrowed") && from != null) rows = filtered(from, rows, posted, user);
                for (JsonElement row : rows.getAsJsonArray()) {
                    boolean all = true;
                    for (Map.Entry<String, JsonElement> w : where.entrySet()) all &= text(value(w.getValue(), posted, user, null)).equals(text(path(row, w.getKey())));
                    for (Map.Entry<String, JsonElement> m : match.entrySet()) all &= text(path(item, m.getValue().getAsString())).equals(text(path(row, m.getKey())));
                    if (all) found.add(row);
                }
                if (how.has("value")) put(item, c.getKey(), new JsonPrimitive(found.size() > 0 ? text(found.get(0), text(how, "value")) : ""));
                else put(item, c.getKey(), "rows".equals(text(how, "as")) ? found : "flag".equals(text(how, "as")) ? new JsonPrimitive(found.size() > 0) : new JsonPrimitive(found.size()));
            }
        }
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

    /** Login 3002: checks the code (and an invite code, if one is given: the record's "invite_codes"
     * or a user's own self_invite), then issues an app_id and answers the user as UserSuccessParam
     * reads it. A phone keeps its broker_uid (from 10001, clear of the records' brokers) and its invite
     * code ("SD" + broker_uid) for the run; a new user keeps the invite code he gave (invited_with: he
     * is its owner's ally) and the time he joined (create_time). */
    private JsonObject login(JsonObject record, JsonObject posted, JsonElement data, String msg) {
        String phone = text(posted, "broker_phone");
        String code = text(posted, "verify_code");
        if (code.isEmpty() || !code.equals(state.get("code:" + phone))) {
            return envelope(FAILURE, "验证码错误", JsonNull.INSTANCE);
        }
        String invite = text(posted, "invite_code");
        boolean invited = invite.isEmpty() || !record.has("invite_codes") || record.getAsJsonArray("invite_codes").contains(new JsonPrimitive(invite));
        for (Map.Entry<String, String> e : state.entrySet()) {
            if (invited) break;
            invited = e.getKey().startsWith("user:") && invite.equals(text(parse(e.getValue()), "self_invite"));
        }
        if (!invited) return envelope(FAILURE, "邀请码不存在", JsonNull.INSTANCE);
        state.remove("code:" + phone);
        String known = state.get("user:" + phone);
        JsonObject user = known != null ? parse(known).getAsJsonObject()
                : data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        if (known == null) {
            user.addProperty("broker_uid", String.valueOf(10000 + nextSeq()));
            user.addProperty("self_invite", "SD" + text(user, "broker_uid"));
            user.addProperty("broker_phone", phone);
            user.addProperty("invited_with", invite); // whose ally the user is (Computed allies)
            user.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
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
            state.put("upload:" + id, base() + "files/" + name);
            out.add(item);
        }
        return envelope(SUCCESS, msg, out);
    }

    /** Puts the posted fields over the store's "template" (if any), with the next id of that list,
     * at the head of another record's data list (in memory), so a list read shows it first; with
     * "each", one such row per item of the posted list; answers the row stored (null: none, or many). */
    private JsonObject store(JsonObject how, JsonObject posted, JsonObject user) {
        Map.Entry<String, JsonElement> each = how.has("each") ? how.getAsJsonObject("each").entrySet().iterator().next() : null;
        JsonElement many = each == null ? null : posted.get(each.getKey());
        if (many != null && many.isJsonArray()) {
            for (JsonElement one : many.getAsJsonArray()) {
                JsonObject single = posted.deepCopy();
                single.remove(each.getKey());
                single.add(each.getValue().getAsString(), one);
                store(how, single, user);
            }
            return null;
        }
        String into = how.get("into").getAsString();
        JsonObject target = record(into);
        if (target == null) return null;
        how = atPosted(how, posted);
        JsonArray list = listAt(target, how);
        int at = -1;
        for (int i = 0; how.has("replace") && i < list.size(); i++) {
            if (!text(posted, "id").isEmpty() && text(posted, "id").equals(text(list.get(i), "id"))) at = i;
        }
        if (how.has("replace") && at < 0) return null;
        JsonObject item = new JsonObject();
        if (how.has("template")) {
            for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("template").entrySet()) {
                JsonElement now = now(e.getValue());
                item.add(e.getKey(), now != null ? now : value(e.getValue(), posted, user, null));
            }
        }
        if (at >= 0) for (Map.Entry<String, JsonElement> e : list.get(at).getAsJsonObject().entrySet()) item.add(e.getKey(), e.getValue());
        JsonObject source = null;
        for (JsonElement copy : asList(how.get("copy"))) if (source == null) source = find(copy.getAsJsonObject(), posted);
        for (Map.Entry<String, JsonElement> f : source == null ? new JsonObject().entrySet() : source.entrySet()) {
            if (item.has(f.getKey()) && keeps(how, f.getKey())) continue;
            item.add(f.getKey(), f.getValue());
        }
        JsonObject rename = how.has("rename") ? how.getAsJsonObject("rename") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : posted.entrySet()) {
            if (keeps(how, e.getKey())) continue;
            JsonElement v = e.getValue();
            if (how.has("join") && how.getAsJsonArray("join").contains(new JsonPrimitive(e.getKey())) && v.isJsonArray()) {
                StringBuilder joined = new StringBuilder();
                for (JsonElement one : v.getAsJsonArray()) joined.append(joined.length() > 0 ? "," : "").append(text(one));
                v = new JsonPrimitive(joined.toString());
            }
            String name = rename.has(e.getKey()) ? rename.get(e.getKey()).getAsString() : e.getKey();
            if (epoch(item.get(name)) && dateFormat(v) != null) v = seconds(v, item.get(name));
            else if (epoch(v) && dateFormat(item.get(name)) != null) v = dated(v, item.get(name));
            item.add(name, v);
        }
        if (how.has("urls")) {
            for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("urls").entrySet()) {
                JsonObject to = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : new JsonObject();
                String field = to.has("field") ? to.get("field").getAsString() : e.getValue().getAsString();
                String as = to.has("as") ? to.get("as").getAsString() : "list";
                JsonArray urls = new JsonArray();
                StringBuilder joined = new StringBuilder();
                for (String id : wanted(path(posted, e.getKey()), ",")) {
                    String url = id.startsWith("http") ? id : state.get("upload:" + id);
                    if (url == null) continue;
                    if ("objects".equals(as)) {
                        JsonObject o = new JsonObject();
                        o.addProperty(to.has("key") ? to.get("key").getAsString() : "url", url);
                        urls.add(o);
                    } else urls.add(url);
                    joined.append(joined.length() > 0 ? "," : "").append(url);
                }
                if ("first".equals(as)) item.add(field, urls.size() > 0 ? urls.get(0) : new JsonPrimitive(""));
                else if ("joined".equals(as)) item.addProperty(field, joined.toString());
                else item.add(field, urls);
            }
        }
        if (how.has("lookup")) {
            for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("lookup").entrySet()) {
                for (JsonElement one : asList(e.getValue())) { // a list: the first record that has the item
                    JsonObject look = atPosted(one.getAsJsonObject(), posted).deepCopy();
                    look.addProperty("posted", e.getKey());
                    JsonObject found = find(look, posted);
                    if (found == null) continue;
                    item.add(look.get("field").getAsString(), path(found, look.get("value").getAsString()));
                    break;
                }
            }
        }
        String key = how.has("key") ? how.get("key").getAsString() : "id";
        boolean edit = edited(how, list, key, text(posted, key), item);
        JsonArray numbered = new JsonArray();
        numbered.add("id");
        if (how.has("ids")) numbered.addAll(how.getAsJsonArray("ids"));
        for (JsonElement n : at >= 0 ? new JsonArray() : numbered) {
            String name = n.getAsString();
            if (item.has(name) && keeps(how, name)) continue;
            if ("id".equals(name) && (edit || how.has("same_id") && item.has("id"))) continue;
            long max = 0;
            boolean textIds = false;
            for (JsonElement e : list) {
                JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get(name) : null;
                if (id == null || !id.isJsonPrimitive()) continue;
                textIds = id.getAsJsonPrimitive().isString();
                try {
                    max = Math.max(max, Long.parseLong(id.getAsString()));
                } catch (NumberFormatException ignored) {
                    // a non-numeric id takes no part in numbering
                }
            }
            if (textIds) item.addProperty(name, String.valueOf(max + 1));
            else item.addProperty(name, max + 1);
        }
        if (how.has("words")) words(item, how.getAsJsonObject("words"));
        if (how.has("texts")) {
            for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("texts").entrySet()) {
                Matcher m = Pattern.compile("\\{(\\w+)}").matcher(e.getValue().getAsString());
                StringBuffer out = new StringBuffer();
                boolean filled = !m.find();
                for (m.reset(); m.find(); ) {
                    String value = text(item.get(m.group(1)));
                    filled |= !value.isEmpty();
                    m.appendReplacement(out, Matcher.quoteReplacement(value));
                }
                item.addProperty(e.getKey(), filled ? m.appendTail(out).toString() : "");
            }
        }
        for (JsonElement e : at < 0 && how.has("once") ? list : new JsonArray()) {
            boolean same = true;
            for (JsonElement f : how.getAsJsonArray("once")) same &= text(path(e, f.getAsString())).equals(text(item.get(f.getAsString())));
            if (same) return null;
        }
        if (at >= 0) list.set(at, item);
        else prepend(list, item);
        if (stored == null) stored = item;
        state.put("record:" + into, target.toString());
        for (JsonElement also : at < 0 ? asList(how.get("also")) : new JsonArray()) {
            JsonObject other = record(also.getAsString()), row = item.deepCopy();
            for (Map.Entry<String, JsonElement> e : how.has("also_set") ? how.getAsJsonObject("also_set").entrySet() : new JsonObject().entrySet()) row.add(e.getKey(), value(e.getValue(), posted, user, null));
            if (how.has("also_words")) words(row, how.getAsJsonObject("also_words"));
            edited(how, listAt(other, how), key, edit ? text(item, key) : "", row);
            prepend(listAt(other, how), row);
            state.put("record:" + also.getAsString(), other.toString());
        }
        return item;
    }

    /** An edit ("edits" in a store): the list's row of that id (its field key) goes, the new row
     * taking the listed fields of it; whether there was one. */
    private static boolean edited(JsonObject how, JsonArray list, String key, String id, JsonObject item) {
        for (int i = 0; how.has("edits") && !id.isEmpty() && i < list.size(); i++) {
            if (!id.equals(text(list.get(i), key))) continue;
            for (JsonElement f : how.getAsJsonArray("edits")) if (list.get(i).getAsJsonObject().has(f.getAsString())) item.add(f.getAsString(), list.get(i).getAsJsonObject().get(f.getAsString()));
            list.remove(i);
            return true;
        }
        return false;
    }

    /** Puts the item first in the list (in place, so the record holding the list sees it). */
    static void prepend(JsonArray list, JsonElement item) {
        JsonArray head = new JsonArray();
        head.add(item);
        head.addAll(list);
        while (list.size() > 0) list.remove(0);
        list.addAll(head);
    }

    /** The posted field of that name, or with "@f" the logged-in user's field f. */
    private static JsonElement postedOrUser(JsonObject posted, JsonObject user, String name) {
        return name.startsWith("@") ? path(user, name.substring(1)) : path(posted, name);
    }

    /** The item's values listed in words ({"field": {"value": "word"}}) kept as their words. */
    private static void words(JsonObject item, JsonObject words) {
        for (Map.Entry<String, JsonElement> e : words.entrySet()) {
            JsonElement word = e.getValue().getAsJsonObject().get(text(item.get(e.getKey())));
            if (word != null) item.add(e.getKey(), word);
        }
    }

    /** Sets the "set" fields of the rows of another record's list (or the logged-in user) whose
     * "key" equals the posted value; no key: every row. */
    private void update(JsonObject how, JsonObject posted, String token) {
        String in = how.get("in").getAsString();
        JsonObject user = user(token);
        JsonObject set = how.getAsJsonObject("set");
        if ("user".equals(in)) {
            if (user == null) return;
            for (Map.Entry<String, JsonElement> e : set.entrySet()) put(user, e.getKey(), value(e.getValue(), posted, user, path(user, e.getKey())));
            saveUser(token, user);
            return;
        }
        JsonObject target = record(in);
        if (target == null) return;
        String key = how.has("key") ? how.get("key").getAsString() : null;
        List<String> wanted = key == null ? null : wanted(path(posted, how.has("posted") ? how.get("posted").getAsString() : key));
        how = atPosted(how, posted);
        for (JsonElement row : rows(target, how)) {
            if (!row.isJsonObject() || wanted != null && !wanted.contains(text(path(row, key)))) continue;
            boolean also = true;
            for (Map.Entry<String, JsonElement> a : how.has("also") ? how.getAsJsonObject("also").entrySet() : new JsonObject().entrySet()) {
                also &= text(path(row, a.getKey())).equals(text(postedOrUser(posted, user, a.getValue().getAsString())));
            }
            if (!also) continue;
            for (Map.Entry<String, JsonElement> e : set.entrySet()) put(row, e.getKey(), value(e.getValue(), posted, user, path(row, e.getKey())));
        }
        save(in, target);
    }

    /** The item of another record's list whose "key" equals the posted field "posted" (default: the
     * key's name), or null. */
    private JsonObject find(JsonObject how, JsonObject posted) {
        boolean users = text(how, "from").equals("users");
        JsonObject from = users ? null : record(how.get("from").getAsString());
        String key = how.has("key") ? how.get("key").getAsString() : "id";
        List<String> wanted = wanted(path(posted, how.has("posted") ? how.get("posted").getAsString() : key));
        if (from == null && !users || wanted.isEmpty()) return null;
        for (JsonElement row : users ? new ArrayList<JsonElement>(users()) : rows(from, how)) {
            if (!row.isJsonObject() || !text(path(row, key)).equals(wanted.get(0))) continue;
            if (!how.has("as")) return row.getAsJsonObject();
            JsonObject as = new JsonObject();
            for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("as").entrySet()) {
                Matcher field = Pattern.compile("\\{(\\w+)}").matcher(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
                as.add(e.getKey(), !field.matches() ? e.getValue() : row.getAsJsonObject().has(field.group(1)) ? row.getAsJsonObject().get(field.group(1)) : JsonNull.INSTANCE);
            }
            return as;
        }
        return null;
    }

    /** Whether the posted value (a "refuse" with "users") is that field of another user than the
     * logged-in one: a user known in the run, or a Login record's profile whose phone is not yet. */
    private boolean taken(JsonObject how, JsonObject posted, JsonObject user) {
        String field = text(how, "users"), given = text(posted, how.has("posted") ? text(how, "posted") : field);
        List<JsonObject> others = users();
        List<String> phones = new ArrayList<String>();
        for (JsonObject u : others) phones.add(text(u, "broker_phone"));
        for (Map.Entry<String, JsonElement> p : record("v3_3002").getAsJsonObject("profiles").entrySet()) {
            JsonObject profile = p.getValue().getAsJsonObject().deepCopy();
            profile.addProperty("broker_phone", p.getKey());
            if (!phones.contains(p.getKey())) others.add(profile);
        }
        for (JsonObject u : others) {
            if (!text(u, "broker_phone").equals(text(user, "broker_phone")) && given.equals(text(u, field))) return true;
        }
        return false;
    }

    /** The items of a list that the logged-in user has not hidden: those whose "key" equals that of
     * a row of the "in" record kept with him as its "hider" go, unless their "own" field is set (his
     * own rows, which his delete removes). */
    JsonArray unhidden(JsonObject how, JsonArray list, JsonObject user) {
        String key = how.get("key").getAsString();
        JsonArray kept = new JsonArray();
        for (JsonElement item : list) {
            boolean hidden = false;
            for (JsonElement r : record(how.get("in").getAsString()).getAsJsonArray("data")) {
                hidden |= text(r, "hider").equals(text(user, "broker_uid")) && text(r, key).equals(text(item, key));
            }
            if (!hidden || !text(item, how.get("own").getAsString()).isEmpty()) kept.add(item);
        }
        return kept;
    }

    /** The list's items, each with the logged-in user's own value of a field where he kept one for it
     * (see "own" in the header; an empty value leaves the item's). */
    JsonArray owned(JsonObject how, JsonArray list, JsonObject user) {
        JsonArray kept = ownRows(how, user);
        for (JsonElement item : list) {
            String value = text(own(how, kept, user, text(item, text(how, "key"))));
            if (!value.isEmpty()) item.getAsJsonObject().addProperty(text(how, "field"), value);
        }
        return list;
    }

    /** The "value" of the latest row of the "own" record kept with the logged-in user as its "owner"
     * for that key, or null. */
    JsonElement own(JsonObject how, JsonObject user, String key) {
        return own(how, ownRows(how, user), user, key);
    }

    /** The rows of the "own" record (none without a login), read once for a list. */
    private JsonArray ownRows(JsonObject how, JsonObject user) {
        return user == null ? new JsonArray() : record(text(how, "in")).getAsJsonArray("data");
    }

    private static JsonElement own(JsonObject how, JsonArray kept, JsonObject user, String key) {
        for (JsonElement r : kept) {
            if (text(r, "owner").equals(text(user, "broker_uid")) && text(r, text(how, "key")).equals(key)) return r.getAsJsonObject().get(text(how, "value"));
        }
        return null;
    }

    /** Takes out of another record's data list (at the dotted path "at") the items whose field
     * "key" equals the posted field "posted" (default: the same name), so a list read no longer
     * shows them. */
    private void remove(JsonObject how, JsonObject posted, JsonObject user) {
        String from = how.get("from").getAsString();
        JsonObject target = record(from);
        if (target == null) return;
        how = atPosted(how, posted);
        String key = how.get("key").getAsString();
        List<String> wanted = wanted(postedOrUser(posted, user, how.has("posted") ? how.get("posted").getAsString() : key));
        JsonArray list = listAt(target, how);
        for (int i = list.size() - 1; i >= 0; i--) {
            boolean also = true;
            for (Map.Entry<String, JsonElement> a : how.has("also") ? how.getAsJsonObject("also").entrySet() : new JsonObject().entrySet()) {
                also &= text(path(list.get(i), a.getKey())).equals(text(postedOrUser(posted, user, a.getValue().getAsString())));
            }
            if (also && wanted.contains(text(path(list.get(i), key)))) list.remove(i);
        }
        save(from, target);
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
                text = days(text);
            } catch (IOException e) {
                return null;
            }
        }
        return parse(text).getAsJsonObject();
    }

    /** The company invitations kept for the phone (invitations: 4097, 1059), taken out as the IM
     * stand-in hands them to him at his login, each naming him (his broker_uid) as the broker invited. */
    synchronized JsonArray handOver(String phone) {
        JsonObject kept = record("invitations");
        JsonArray mine = new JsonArray(), rest = new JsonArray();
        String user = state.get("user:" + phone);
        for (JsonElement m : kept.getAsJsonArray("data")) {
            if (user == null || !phone.equals(text(m, "to"))) rest.add(m);
            else mine.add(m);
        }
        for (JsonElement m : mine) m.getAsJsonObject().getAsJsonObject("ext").addProperty("invitation_broker_id", text(parse(user), "broker_uid"));
        kept.add("data", rest);
        save("invitations", kept);
        return mine;
    }

    /** The name of the circle (v3_3401, the records' and those created in the run) whose chat group
     * that is, or "" when no circle has it. */
    synchronized String groupName(String groupId) {
        for (JsonElement c : record("v3_3401").getAsJsonArray("data")) {
            if (groupId.equals(text(c, "easemob_groupid"))) return text(c, "group_name");
        }
        return "";
    }

    /** Keeps a changed record for the rest of the run. */
    void save(String key, JsonObject record) {
        state.put("record:" + key, record.toString());
    }

    /** The logged-in user of an app_id (a copy), or null. */
    JsonObject user(String token) {
        String user = token == null ? null : state.get("token:" + token);
        return user == null ? null : parse(user).getAsJsonObject();
    }

    /** The user's wallet pay password, the one he set last (3344/3343), or null: none set. */
    String payPass(JsonObject user) {
        return user == null ? null : state.get("paypass:" + text(user, "broker_uid"));
    }

    /** Every user known in the run (logged in once), as last saved. */
    List<JsonObject> users() {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (Map.Entry<String, String> e : state.entrySet()) {
            if (e.getKey().startsWith("user:")) out.add(parse(e.getValue()).getAsJsonObject());
        }
        return out;
    }

    void saveUser(String token, JsonObject user) {
        state.put("token:" + token, user.toString());
        state.put("user:" + text(user, "broker_phone"), user.toString());
    }

    /** A record's "${today}", "${today+N}", "${today-N}": the run's date (N days later, earlier), "yyyy-MM-dd". */
    private static String days(String text) {
        Matcher m = Pattern.compile("\\$\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.add(java.util.Calendar.DATE, m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(out, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        }
        return m.appendTail(out).toString();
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

    /** A store's or update's "at" of the form "=field.a.b" read as the path at the posted field's
     * value (the entry a keyed record holds for it), then ".a.b"; any other "at" as it is. */
    private static JsonObject atPosted(JsonObject how, JsonObject posted) {
        if (!how.has("at") || !how.get("at").getAsString().startsWith("=")) return how;
        String[] at = how.get("at").getAsString().substring(1).split("\\.", 2);
        JsonObject resolved = how.deepCopy();
        resolved.addProperty("at", text(posted, at[0]) + (at.length > 1 ? "." + at[1] : ""));
        return resolved;
    }

    /** Whether the store keeps its template's value of the field ("keep"). */
    private static boolean keeps(JsonObject how, String field) {
        return how.has("keep") && how.getAsJsonArray("keep").contains(new JsonPrimitive(field));
    }

    /** Whether a store or remove applies to the post: each field of its "when" has that value
     * ("*": any but empty, an empty list too). */
    private static boolean applies(JsonObject how, JsonObject posted) {
        if (!how.has("when")) return true;
        for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("when").entrySet()) {
            String want = e.getValue().getAsString();
            String given = text(posted, e.getKey());
            if ("*".equals(want) ? wanted(posted.get(e.getKey())).isEmpty() : !want.equals(given)) return false;
        }
        return true;
    }

    /** A record's data list at the dotted path of the store's or remove's "at" (none: data itself). */
    private static JsonArray listAt(JsonObject target, JsonObject how) {
        JsonElement at = target.get("data");
        if (how.has("at") && !how.get("at").getAsString().isEmpty()) {
            at = path(at, how.get("at").getAsString());
        }
        return at.getAsJsonArray();
    }

    /** The rows at a record's "at" path (none: its data): a list's items, or an object as one row. */
    private static JsonArray rows(JsonObject target, JsonObject how) {
        if (target == null) return new JsonArray();
        JsonElement at = how.has("at") && !how.get("at").getAsString().isEmpty() ? path(target.get("data"), how.get("at").getAsString()) : target.get("data");
        return at != null && at.isJsonObject() ? asList(at) : at != null && at.isJsonArray() ? at.getAsJsonArray() : new JsonArray();
    }

    /** A record's value: "=field" the posted field, "@field" the user's field, "%field" the URL of
     * the upload whose id is the posted field (a posted URL as it is); with the row's
     * current value (in "set"), "+N"/"-N" adds to it; else the value itself. */
    private JsonElement value(JsonElement v, JsonObject posted, JsonObject user, JsonElement current) {
        if (v.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) out.add(e.getKey(), value(e.getValue(), posted, user, null));
            return out;
        }
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) out.add(value(e, posted, user, null));
            return out;
        }
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return v.deepCopy();
        String s = v.getAsString();
        JsonElement got = null;
        if (s.length() > 1 && s.startsWith("=")) got = path(posted, s.substring(1));
        else if (s.length() > 1 && s.startsWith("@")) got = user == null ? null : path(user, s.substring(1));
        else if (s.length() > 1 && s.startsWith("^")) got = path(stored, s.substring(1));
        else if (s.length() > 1 && s.startsWith("%")) got = state.containsKey("upload:" + text(path(posted, s.substring(1))))
                ? new JsonPrimitive(state.get("upload:" + text(path(posted, s.substring(1)))))
                : text(path(posted, s.substring(1))).startsWith("http") ? path(posted, s.substring(1)) : null;
        else if (current == null || current.isJsonNull() || !current.isJsonPrimitive()) return v;
        else if (s.matches("[+-]\\d+")) {
            long n = (long) Double.parseDouble(current.getAsString().isEmpty() ? "0" : current.getAsString()) + Long.parseLong(s.replace("+", ""));
            return current.getAsJsonPrimitive().isString() ? new JsonPrimitive(String.valueOf(n)) : new JsonPrimitive(n);
        } else return v;
        if (epoch(got) && dateFormat(current) != null) return dated(got, current);
        return got == null ? JsonNull.INSTANCE : got.deepCopy();
    }

    /** Whether a value is a time in epoch seconds (a number or a text of ten digits). */
    private static boolean epoch(JsonElement v) {
        return v != null && v.isJsonPrimitive() && !v.getAsJsonPrimitive().isBoolean() && v.getAsString().matches("1\\d{9}");
    }

    /** The date pattern of a time text ("2026-12-15 10:00" is "yyyy-MM-dd HH:mm", "2026年12月15日"
     * "yyyy年MM月dd日"), or null if the value is none. */
    private static String dateFormat(JsonElement v) {
        if (v == null || !v.isJsonPrimitive() || !v.getAsString().matches("\\d{4}[-/.年]\\d{1,2}[-/.月]\\d{1,2}日?( \\d{1,2}:\\d{2}(:\\d{2})?)?")) return null;
        String[] parts = {"yyyy", "MM", "dd", "HH", "mm", "ss"};
        Matcher m = Pattern.compile("\\d+").matcher(v.getAsString());
        StringBuffer format = new StringBuffer();
        for (int i = 0; m.find(); i++) m.appendReplacement(format, parts[i]);
        return m.appendTail(format).toString();
    }

    /** A store template's time as the time of the write, in the template's form (epoch seconds or a
     * date text); null if the value is no time. */
    private static JsonElement now(JsonElement v) {
        if (dateFormat(v) != null) return new JsonPrimitive(new SimpleDateFormat(dateFormat(v)).format(new Date()));
        if (!epoch(v)) return null;
        long now = System.currentTimeMillis() / 1000;
        return v.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(now) : new JsonPrimitive(String.valueOf(now));
    }

    /** A time in epoch seconds as a date text in the form of the date text d. */
    private static JsonElement dated(JsonElement t, JsonElement d) {
        return new JsonPrimitive(new SimpleDateFormat(dateFormat(d)).format(new Date(t.getAsLong() * 1000)));
    }

    /** A date text as epoch seconds, a number or a text as the time t is. */
    private static JsonElement seconds(JsonElement date, JsonElement t) {
        try {
            long s = new SimpleDateFormat(dateFormat(date)).parse(date.getAsString()).getTime() / 1000;
            return t.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(s) : new JsonPrimitive(String.valueOf(s));
        } catch (ParseException e) {
            return date;
        }
    }

    /** The element at a dotted path (a number picks that item of a list, e.g. "list.0.data"), or null. */
    static JsonElement path(JsonElement e, String dotted) {
        for (String part : dotted.split("\\.")) {
            boolean index = e != null && e.isJsonArray() && part.matches("\\d+") && Integer.parseInt(part) < e.getAsJsonArray().size();
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : index ? e.getAsJsonArray().get(Integer.parseInt(part)) : null;
        }
        return e;
    }

    /** Puts the value at a dotted path of the object (making the objects on the way); answers it. */
    static JsonElement put(JsonElement root, String dotted, JsonElement value) {
        String[] parts = dotted.split("\\.");
        JsonObject o = root.getAsJsonObject();
        for (int i = 0; i < parts.length - 1; i++) {
            if (!o.has(parts[i]) || !o.get(parts[i]).isJsonObject()) o.add(parts[i], new JsonObject());
            o = o.getAsJsonObject(parts[i]);
        }
        o.add(parts[parts.length - 1], value);
        return root;
    }

    /** The posted values a filter accepts: a list's items, or one value ("[…]" text read as a list;
     * with a separator, text split by it); empty ones left out. */
    private static List<String> wanted(JsonElement posted, String... separator) {
        List<String> out = new ArrayList<String>();
        if (posted != null && posted.isJsonPrimitive() && posted.getAsString().trim().startsWith("[")) {
            try {
                posted = parse(posted.getAsString());
            } catch (RuntimeException e) {
                // plain text after all
            }
        }
        for (JsonElement w : asList(posted)) {
            if (w.isJsonNull()) continue;
            for (String one : separator.length > 0 ? text(w).split(separator[0]) : new String[]{text(w)}) {
                if (!one.trim().isEmpty()) out.add(one.trim());
            }
        }
        return out;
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

    /** A field of an object as text ("" if absent, or if o is no object). */
    static String text(JsonElement o, String field) {
        return text(o != null && o.isJsonObject() ? o.getAsJsonObject().get(field) : null);
    }

    /** A value as text: "" for none, a primitive trimmed, else its JSON. */
    static String text(JsonElement e) {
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

    /** GET /api/vN/NNNN/android/<type> of a record with "pages": the page under that type (an H5
     * page the app's WebView loads), else 404; false where the record has no pages. */
    private boolean servePage(HttpExchange ex, String key, String type) throws IOException {
        JsonObject record;
        synchronized (this) {
            record = record(key);
        }
        if (record == null || !record.has("pages")) return false;
        JsonElement page = record.getAsJsonObject("pages").get(type);
        if (page == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return true;
        }
        byte[] bytes = page.getAsString().getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
        return true;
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
