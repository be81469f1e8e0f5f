// Stand-in for the app's API server: the in-memory records, loaded from seed.json (a classpath
// resource beside this class), plus the sessions, codes and files the endpoints create.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables are lists of JSON objects named as in seed.json (accounts, orgs, models, leads, ...).
 * A string value in the seed that starts with "@/" is a path on this server; it is turned into a
 * full URL when the seed is loaded. "@now", "@now-3d", "@now-5h" are times (ms) relative to the start.
 */
public final class Store {
    static final long ACCESS_TTL = 2 * 60 * 60 * 1000L;
    static final long CODE_TTL = 5 * 60 * 1000L;
    static final SecureRandom RANDOM = new SecureRandom();

    final String base;
    final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** access token -> {accountId, refreshToken, expiresAt} */
    final Map<String, JsonObject> accessTokens = new HashMap<>();
    /** refresh token -> accountId */
    final Map<String, String> refreshTokens = new HashMap<>();
    /** username -> {random, iv, expiresAt} issued by /api/v1/common/secret */
    final Map<String, JsonObject> secrets = new HashMap<>();
    /** mobile -> image captcha text */
    final Map<String, String> captchas = new HashMap<>();
    /** mobile -> {code, expiresAt} of the last SMS code "sent" */
    final Map<String, JsonObject> smsCodes = new HashMap<>();
    /** mobile -> time until which a verified SMS code allows register / reset / bind */
    final Map<String, Long> verifiedMobiles = new HashMap<>();
    /** file id -> uploaded file {id, accountId, name, type, url} with its bytes in fileData */
    final Map<String, JsonObject> files = new HashMap<>();
    final Map<String, byte[]> fileData = new HashMap<>();
    private long seq = 20000;

    Store(String base) {
        this.base = base;
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/seed.json not on the classpath");
        }
        seed = resolve(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        list.add(item.getAsJsonObject());
                    }
                }
                tables.put(e.getKey(), list);
            }
        }
    }

    private JsonElement resolve(JsonElement el) {
        if (el.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), resolve(e.getValue()));
            }
            return o;
        } else if (el.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : el.getAsJsonArray()) {
                a.add(resolve(e));
            }
            return a;
        } else if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString() && el.getAsString().startsWith("@/")) {
            return new JsonPrimitive(base + el.getAsString().substring(1));
        } else if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString() && el.getAsString().startsWith("@now")) {
            return new JsonPrimitive(time(el.getAsString().substring(4)));
        }
        return el;
    }

    /** "" is now, "-3d" three days ago, "-5h", "-30m" likewise: times in the seed are relative to the start. */
    private static long time(String offset) {
        long now = System.currentTimeMillis();
        if (offset.isEmpty()) {
            return now;
        }
        long n = Long.parseLong(offset.substring(0, offset.length() - 1));
        char unit = offset.charAt(offset.length() - 1);
        long ms = unit == 'd' ? 86400000L : unit == 'h' ? 3600000L : 60000L;
        return now + n * ms;
    }

    // ---------------------------------------------------------------- tables

    /** The live list of a table (created empty when the seed has none). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A non-list record of the seed (e.g. "document", "advert", "config"). */
    public JsonElement doc(String name) {
        return seed.get(name);
    }

    public void setDoc(String name, JsonElement value) {
        seed.add(name, value);
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonObject o : table(table)) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (value != null && value.equals(str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject accountByMobile(String mobile) {
        return find("accounts", "mobile", mobile);
    }

    public JsonObject accountById(String id) {
        return find("accounts", "id", id);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ---------------------------------------------------------------- sessions

    JsonObject accountForToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject t = accessTokens.get(token);
        if (t == null || t.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return accountById(str(t, "accountId"));
    }

    /** Issues a new access/refresh token pair for the account and remembers both. */
    JsonObject issueTokens(JsonObject account) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        JsonObject t = new JsonObject();
        t.addProperty("accountId", str(account, "id"));
        t.addProperty("refreshToken", refresh);
        t.addProperty("expiresAt", System.currentTimeMillis() + ACCESS_TTL);
        accessTokens.put(access, t);
        refreshTokens.put(refresh, str(account, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", access);
        out.addProperty("refreshToken", refresh);
        out.addProperty("openId", str(account, "id"));
        out.addProperty("clientId", str(seed.getAsJsonObject("config"), "clientId"));
        out.addProperty("expiresIn", ACCESS_TTL / 1000);
        return out;
    }

    void revokeToken(String access) {
        JsonObject t = accessTokens.remove(access);
        if (t != null) {
            refreshTokens.remove(str(t, "refreshToken"));
        }
    }

    void revokeAll(String accountId) {
        accessTokens.values().removeIf(t -> accountId.equals(str(t, "accountId")));
        refreshTokens.values().removeIf(accountId::equals);
    }

    // ---------------------------------------------------------------- accessors for tests and the start command

    /** The SMS code last "sent" to this mobile (login, register, bank-card binding), or null. */
    public String smsCode(String mobile) {
        JsonObject c = smsCodes.get(mobile);
        return c == null ? null : str(c, "code");
    }

    /** The text of the image captcha last drawn for this mobile, or null. */
    public String captchaText(String mobile) {
        return captchas.get(mobile);
    }

    /** The id of the account a live access token belongs to, or null. */
    public String accountIdOfToken(String token) {
        JsonObject a = accountForToken(token);
        return a == null ? null : str(a, "id");
    }

    /** Makes every access token issued so far expired, so the next call gets HTTP 401. */
    public void expireAccessTokens() {
        for (JsonObject t : accessTokens.values()) {
            t.addProperty("expiresAt", 0L);
        }
    }

    /** Forgets every refresh token issued so far, so the app's next refresh is refused. */
    public void expireRefreshTokens() {
        refreshTokens.clear();
    }

    /** The bytes of an uploaded file by its URL on this server, or null. */
    public byte[] uploadedBytes(String url) {
        for (JsonObject f : files.values()) {
            if (url.equals(str(f, "url"))) {
                return fileData.get(str(f, "id"));
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON helpers

    static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && ("true".equals(e.getAsString()));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : ApiServer.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k));
            }
        }
        return out;
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String randomText(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
