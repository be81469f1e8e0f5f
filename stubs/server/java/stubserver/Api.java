// Stand-in for the app's API server: helpers shared by the endpoint groups.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;

abstract class Api {
    final ApiServer server;
    final Store store;

    Api(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    abstract void register();

    static final long DAY = 86400000L;

    static long now() {
        return System.currentTimeMillis();
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** [start, end) of the day of t, or of its month. */
    static long[] period(long t, boolean month) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(t));
        if (!month) {
            return new long[]{c.getTimeInMillis(), c.getTimeInMillis() + DAY};
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    static boolean within(long t, long[] span) {
        return t >= span[0] && t < span[1];
    }

    /** The month report's four cards (receptions, follow-ups, deals, defeats), each carrying all four counts. */
    static JsonArray reportCards(long reception, long follow, long deal, long defeat) {
        JsonArray cards = new JsonArray();
        for (String name : new String[]{"接待", "跟进", "成交", "战败"}) {
            cards.add(Store.obj("name", name, "reception", String.valueOf(reception), "follow", String.valueOf(follow),
                    "deal", String.valueOf(deal), "defeat", String.valueOf(defeat)));
        }
        return cards;
    }

    static ApiServer.ApiError fail(String message) {
        return new ApiServer.ApiError(400, message);
    }

    static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** {total, data} of one page (pageNo from 1) of the given records. */
    static JsonObject page(List<JsonObject> all, int pageNo, int pageSize, String listKey) {
        if (pageSize <= 0) {
            pageSize = 10;
        }
        pageNo = Math.max(pageNo, 1);
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
            data.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("pageNo", pageNo);
        out.addProperty("pageSize", pageSize);
        out.add(listKey, data);
        return out;
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (Exception e) {
            return null;
        }
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Keeps an uploaded part and answers its record {id, url, ...}; served back at /files/{id}.{ext}. */
    JsonObject keepUpload(ApiServer.Part part, JsonObject account, String kind) {
        String name = part.filename == null ? "file" : part.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "bin";
        String id = store.nextId("F");
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("accountId", account == null ? "" : str(account, "id"));
        f.addProperty("name", name);
        f.addProperty("kind", kind);
        f.addProperty("type", part.type == null ? "application/octet-stream" : part.type);
        f.addProperty("url", store.base + "/files/" + id + "." + ext);
        f.addProperty("createdAt", System.currentTimeMillis());
        store.files.put(id, f);
        store.fileData.put(id, part.data);
        return f;
    }

    /** The one file of a single-file upload, or a refusal when none was sent. */
    static ApiServer.Part onePart(ApiServer.Req r, String name) {
        List<ApiServer.Part> list = r.parts.get(name);
        if (list == null || list.isEmpty() || list.get(0).data.length == 0) {
            throw fail("请选择要上传的文件");
        }
        return list.get(0);
    }

    JsonObject fileByUrl(String url) {
        for (JsonObject f : store.files.values()) {
            if (url != null && url.equals(str(f, "url"))) {
                return f;
            }
        }
        return null;
    }

    static boolean isManager(JsonObject account) {
        for (com.google.gson.JsonElement e : account.getAsJsonArray("roleGroups")) {
            String code = str(e.getAsJsonObject(), "code");
            if (code.endsWith(".manager") || code.endsWith(".admin")) {
                return true;
            }
        }
        return false;
    }
}
