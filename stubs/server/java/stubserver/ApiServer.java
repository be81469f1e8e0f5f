// Stand-in for the app's API server: a small working replacement built on the JDK's
// com.sun.net.httpserver, keeping its records in memory (seeded from seed.json beside this class).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes every request on its path alone (all of the app's base URLs point here), answers in the
 * envelope the app reads ({"status":200,"message":"ok","data":...}), refuses with another status
 * and a message, and answers HTTP 401 for a missing, unknown or expired access_token on an endpoint
 * that needs a login.
 */
public final class ApiServer {
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    final String base;
    private final AccountApi accountApi;
    private final WalletApi walletApi;
    private final MessageApi messageApi;
    private final OrderApi orderApi;

    private ApiServer(HttpServer http) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
        this.store = new Store(base);
        new ContentApi(this).register();
        new AuthApi(this).register();
        new WechatApi(this).register();
        accountApi = new AccountApi(this);
        accountApi.register();
        walletApi = new WalletApi(this);
        walletApi.register();
        messageApi = new MessageApi(this);
        messageApi.register();
        ManagerApi managerApi = new ManagerApi(this);
        managerApi.registerFirst();
        orderApi = new OrderApi(this);
        orderApi.register();
        new SalesApi(this).register();
        managerApi.register();
        http.createContext("/", this::serve);
    }

    /** Binds 127.0.0.1 on the given port (0 picks a free one) and starts serving. */
    public static ApiServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true"); // pictures are drawn off screen
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:41234 ; every AppHttpUrl base of the app points here. */
    public String baseUrl() {
        return base;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- what the back office would do

    /** Reviews a certification: auditType 1 ID card / 2 licence; status 2 passes, 3 refuses with the reason. */
    public void reviewCertification(String mobile, int auditType, int status, String refuseReason) {
        synchronized (store) {
            accountApi.review(mobile, auditType, status, refuseReason);
        }
    }

    /** Answers a feedback (id from store().table("feedbacks")) and tells its author in the notification centre. */
    public void replyFeedback(String feedbackId, String comment) {
        synchronized (store) {
            messageApi.reply(feedbackId, comment);
        }
    }

    /** Settles a processing withdrawal: arrived, or failed (money back on the balance); tells its owner. */
    public void settleWithdrawal(String cnsmrSeqNo, boolean arrived, String failMsg) {
        synchronized (store) {
            walletApi.settle(cnsmrSeqNo, arrived, failMsg);
            com.google.gson.JsonObject w = store.find("withdrawals", "cnsmrSeqNo", cnsmrSeqNo);
            com.google.gson.JsonObject params = new com.google.gson.JsonObject();
            params.addProperty("cnsmrSeqNo", cnsmrSeqNo);
            messageApi.addMessage(store.accountById(Store.str(w, "accountId")),
                    Store.str(store.doc("config").getAsJsonObject(), "walletTopicId"),
                    arrived ? "提现已到账" : "提现失败", (arrived ? "提现已到账：" : "提现失败：" + failMsg + "，")
                            + Store.str(w, "cashAmt") + "元", "withdrawSchedule", params);
        }
    }

    /** Puts a message for the account of the mobile into a topic; answers its id. */
    public String addMessage(String mobile, String topicId, String title, String content) {
        synchronized (store) {
            return Store.str(messageApi.addMessage(store.accountByMobile(mobile), topicId, title, content, null, null), "id");
        }
    }

    /** The buyer pays a sales order at the cashier: a deposit order gets its deposit first, then the rest. */
    public void payOrder(String orderId) {
        synchronized (store) {
            orderApi.pay(orderId);
        }
    }

    /** Publishes a new version of the app (bundleId and terminalType as the app asks for them). */
    public void publishVersion(int innerVersion, String versionName, boolean forceUpdate, String introduce) {
        synchronized (store) {
            com.google.gson.JsonObject v = Store.obj("bundleId", "com.supaur.chery.salesassistant", "terminalType", "1",
                    "innerVersion", innerVersion, "versionName", versionName, "forceUpdate", forceUpdate,
                    "introduce", introduce, "url", base + "/download/app-" + innerVersion + ".apk");
            store.table("versions").add(v);
        }
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        String method;
        String[] parts;
        boolean auth;
        Handler handler;
    }

    /** pattern segments in braces ({type}) are captured into Req.path params. */
    void route(String method, String pattern, boolean auth, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.parts = pattern.substring(1).split("/");
        r.auth = auth;
        r.handler = handler;
        routes.add(r);
    }

    /** A handler's answer that passes the request on to the next route of the same path. */
    static final Object NEXT = new Object();

    /** A refused request: answered with this status and message in the envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply that is not an envelope (a file, a picture, a page, a raw JSON document). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One uploaded part of a multipart body. */
    static final class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonElement json;
        Map<String, List<Part>> parts = new LinkedHashMap<>();
        JsonObject account;
        String token;

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        int qInt(String key, int def) {
            try {
                return Integer.parseInt(q(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String b(String key) {
            return Store.str(body, key);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            Object out;
            int http = 200;
            synchronized (store) {
                out = dispatch(r);
            }
            if (out instanceof ApiError) {
                ApiError e = (ApiError) out;
                if (e.status == 401) {
                    http = 401;
                }
                JsonObject env = new JsonObject();
                env.addProperty("status", e.status);
                env.addProperty("message", e.getMessage());
                env.add("data", JsonNull.INSTANCE);
                send(ex, http, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, 200, raw.type, raw.bytes);
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("status", 200);
                env.addProperty("message", "ok");
                env.add("data", out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out));
                send(ex, 200, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("status", 500);
            env.addProperty("message", "服务器错误: " + e);
            send(ex, 500, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(Req r) throws Exception {
        for (Route route : routes) {
            if (!route.method.equals(r.method)) {
                continue;
            }
            String[] segs = r.path.substring(1).split("/");
            if (segs.length != route.parts.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) {
                    params.put(p.substring(1, p.length() - 1), segs[i]);
                } else {
                    ok = p.equals(segs[i]);
                }
            }
            if (!ok) {
                continue;
            }
            r.params = params;
            r.token = r.query.get("access_token");
            r.account = store.accountForToken(r.token);
            if (route.auth && r.account == null) {
                return new ApiError(401, "登录已失效，请重新登录");
            }
            try {
                Object out = route.handler.handle(r);
                if (out == NEXT) {
                    continue;
                }
                return out;
            } catch (ApiError e) {
                return e;
            }
        }
        if ("GET".equals(r.method) && !r.path.startsWith("/api/")) {
            return ContentApi.h5Page(r);
        }
        return new ApiError(404, "接口不存在: " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- request parsing

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        if (r.path.length() > 1 && r.path.endsWith("/")) {
            r.path = r.path.substring(0, r.path.length() - 1);
        }
        r.path = decode(r.path.replace("+", "%2B"));
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                r.query.put(k, v);
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.startsWith("multipart/form-data")) {
            parseMultipart(r, body, ct);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.body.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                r.json = JsonParser.parseString(text);
                if (r.json.isJsonObject()) {
                    r.body = r.json.getAsJsonObject();
                }
            }
        }
        return r;
    }

    /**
     * The app puts unencoded text (e.g. a Chinese search word) straight into its URLs; the request
     * line then arrives as UTF-8 bytes read one per char, which is put back together here.
     */
    private static String decode(String s) {
        boolean high = false;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 0x7f) {
                high = s.charAt(i) <= 0xff;
                if (!high) {
                    break;
                }
            }
        }
        if (high) {
            s = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseMultipart(Req r, byte[] body, String ct) {
        String boundary = null;
        for (String p : ct.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            part.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            if (part.name != null) {
                if (part.filename == null) {
                    r.body.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
                } else {
                    r.parts.computeIfAbsent(part.name, k -> new ArrayList<>()).add(part);
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
