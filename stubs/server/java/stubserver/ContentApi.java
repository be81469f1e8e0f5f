// Stand-in for the app's API server: what the start and the Home tab read (regions, organisation
// document, advert, version, home page, workbench tiles, hot cities, model search, bank list),
// pictures, uploaded files, the update package and the H5 pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ContentApi extends Api {

    ContentApi(ApiServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/v1/address/trees", false, this::regionTree);
        server.route("GET", "/document/document.json", false, r -> new ApiServer.Raw("application/json;charset=utf-8",
                store.doc("document").toString().getBytes(StandardCharsets.UTF_8)));
        server.route("GET", "/api/app/advertising/getPictureUrl", false, this::advert);
        server.route("GET", "/api/app/queryVersion", false, this::queryVersion);
        server.route("GET", "/api/front/homepageToC/homePage", false, this::homePage);
        server.route("GET", "/api/app/front/apps", false, r -> Store.arr(store.table("apps")));
        server.route("GET", "/hotcity.json", false, r -> Store.arr(store.table("hotCities")));
        server.route("GET", "/bank/bank.json", false, r -> Store.arr(store.table("banks")));
        server.route("GET", "/api/items/{type}/paging", false, this::searchModels);
        server.route("GET", "/img/{name}", false, this::picture);
        server.route("GET", "/files/{name}", false, this::file);
        server.route("GET", "/download/{name}", false, this::download);
    }

    /** {data:[{node, data:[{node, data:[{node}]}]}]}: province, city, district, each node {id, name, outerId, parentId, level}. */
    private Object regionTree(ApiServer.Req r) {
        JsonObject out = new JsonObject();
        out.add("data", regionLevel(store.table("regions"), "", 1));
        return out;
    }

    private JsonArray regionLevel(List<JsonObject> regions, String parent, int level) {
        JsonArray list = new JsonArray();
        for (JsonObject region : regions) {
            JsonObject item = new JsonObject();
            item.add("node", Store.obj("id", str(region, "code"), "name", str(region, "name"),
                    "outerId", str(region, "code"), "parentId", parent, "level", level));
            if (region.has("children")) {
                List<JsonObject> children = new ArrayList<>();
                for (JsonElement c : region.getAsJsonArray("children")) {
                    children.add(c.getAsJsonObject());
                }
                item.add("data", regionLevel(children, str(region, "code"), level + 1));
            }
            list.add(item);
        }
        return list;
    }

    /** The advert currently published, or null when there is none (the app then goes straight on). */
    private Object advert(ApiServer.Req r) {
        JsonElement ad = store.doc("advert");
        if (ad == null || ad.isJsonNull() || !Store.bool(ad.getAsJsonObject(), "enabled")) {
            return JsonNull.INSTANCE;
        }
        return Store.copy(ad.getAsJsonObject(), "countDown", "jumpUrl", "picture", "jump");
    }

    /** The newest published version of the app named by bundleId for the terminal type. */
    private Object queryVersion(ApiServer.Req r) {
        JsonObject latest = null;
        for (JsonObject v : store.table("versions")) {
            if (str(v, "bundleId").equals(r.q("bundleId")) && str(v, "terminalType").equals(r.q("terminalType"))
                    && (latest == null || Store.num(v, "innerVersion") > Store.num(latest, "innerVersion"))) {
                latest = v;
            }
        }
        if (latest == null) {
            throw fail("暂无版本信息");
        }
        JsonObject v = Store.copy(latest, "innerVersion", "versionName", "forceUpdate", "introduce", "url");
        v.addProperty("version", str(latest, "versionName")); // the manager's check reads it as version
        return v;
    }

    /** Banners, and the models marked hot as the first show-item list. */
    private Object homePage(ApiServer.Req r) {
        JsonArray banners = new JsonArray();
        for (JsonObject b : store.table("banners")) {
            banners.add(Store.copy(b, "id", "title", "link", "backgroundPicture"));
        }
        JsonArray items = new JsonArray();
        for (JsonObject m : store.table("models")) {
            if (Store.bool(m, "hot")) {
                items.add(Store.copy(m, "id", "name", "seriesId", "mainImage", "originPrice", "price", "maxEarnPrice"));
            }
        }
        JsonObject show = Store.obj("title", "热门车型", "itemList", items);
        JsonArray showItems = new JsonArray();
        showItems.add(show);
        return Store.obj("banners", banners, "showItems", showItems);
    }

    /** Models of the item type whose name contains the search word, one page of {total, data}. */
    private Object searchModels(ApiServer.Req r) {
        String type = r.params.get("type");
        String word = r.q("name").trim().toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject m : store.table("models")) {
            if (str(m, "itemType").equals(type) && str(m, "name").toLowerCase().contains(word)) {
                JsonObject item = Store.copy(m, "id", "name", "seriesId", "mainImage");
                item.addProperty("lowPrice", str(m, "price"));
                item.add("extra", Store.copy(m, "originPrice", "maxEarnPrice"));
                hits.add(item);
            }
        }
        return page(hits, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "data");
    }

    private Object file(ApiServer.Req r) {
        String name = r.params.get("name");
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        JsonObject f = store.files.get(id);
        if (f == null) {
            throw new ApiServer.ApiError(404, "文件不存在");
        }
        return new ApiServer.Raw(str(f, "type"), store.fileData.get(id));
    }

    /** The update package of a published version (a small archive naming the version). */
    private Object download(ApiServer.Req r) throws IOException {
        String url = store.base + "/download/" + r.params.get("name");
        for (JsonObject v : store.table("versions")) {
            if (url.equals(str(v, "url"))) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("version.txt"));
                    zip.write(("versionName=" + str(v, "versionName") + "\ninnerVersion=" + str(v, "innerVersion")
                            + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return new ApiServer.Raw("application/vnd.android.package-archive", bytes.toByteArray());
            }
        }
        throw new ApiServer.ApiError(404, "安装包不存在");
    }

    /** A picture drawn for a seed path /img/{name}.png: its size comes from the name's prefix. */
    private Object picture(ApiServer.Req r) throws IOException {
        String name = r.params.get("name");
        String label = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        int w = 400, h = 240;
        if (label.startsWith("banner")) {
            w = 750; h = 360;
        } else if (label.startsWith("advert")) {
            w = 720; h = 1280;
        } else if (label.startsWith("avatar") || label.startsWith("icon") || label.startsWith("logo")) {
            w = 120; h = 120;
        } else if (label.startsWith("bankbg")) {
            w = 690; h = 260;
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int hash = label.hashCode();
        g.setColor(new Color(80 + (hash & 0x7f), 80 + ((hash >> 8) & 0x7f), 80 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, Math.min(w, h) / 6)));
        int tw = g.getFontMetrics().stringWidth(label);
        g.drawString(label, Math.max(2, (w - tw) / 2), h / 2 + g.getFontMetrics().getAscent() / 3);
        g.dispose();
        return new ApiServer.Raw("image/png", png(img));
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Draws the image captcha: the text on a light ground with a few noise lines. */
    static byte[] captchaPng(String text) throws IOException {
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(236, 240, 244));
        g.fillRect(0, 0, 120, 48);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(Store.RANDOM.nextInt(200), Store.RANDOM.nextInt(200), Store.RANDOM.nextInt(200)));
            g.drawLine(Store.RANDOM.nextInt(120), Store.RANDOM.nextInt(48), Store.RANDOM.nextInt(120), Store.RANDOM.nextInt(48));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(20 + Store.RANDOM.nextInt(100), 20 + Store.RANDOM.nextInt(100), 20 + Store.RANDOM.nextInt(100)));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 26, 36 - Store.RANDOM.nextInt(8));
        }
        g.dispose();
        return png(img);
    }

    /** Any other GET path is one of the app's H5 pages: a small page naming the path. */
    static Object h5Page(ApiServer.Req r) {
        StringBuilder q = new StringBuilder();
        r.query.entrySet().stream().filter(e -> !"access_token".equals(e.getKey()))
                .sorted(java.util.Map.Entry.comparingByKey())
                .forEach(e -> q.append("<li>").append(esc(e.getKey())).append(" = ").append(esc(e.getValue())).append("</li>"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(r.path) + "</title></head>"
                + "<body><h1>" + esc(r.path) + "</h1><ul>" + q + "</ul></body></html>";
        return new ApiServer.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Comparator<JsonObject> newestFirst(String key) {
        return (a, b) -> Long.compare(Store.num(b, key), Store.num(a, key));
    }
}
