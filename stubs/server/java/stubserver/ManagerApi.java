// Stand-in for the app's API server: the sales manager's endpoints (dashboard, ranking, targets, lead
// allocation, defeat reviews, follow-up monitoring, client search and changes), worked out from the
// shared records of the consultants of the manager's organisation.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records read: accounts (consultants: a ".consultant" role in the manager's orgId), customers, leads
 * (sales leads carry leadUniqueId; status "5" waits for the manager to allocate it), follows, tasks,
 * invitations, receptions, testDrives, salesOrders (and the partner app's orders, the online shop's),
 * saleTargets, salesMessages. Kept here: defeatApplies {applyId, auditId, clientId, consultantId,
 * defeatType, defeatReason, description, applyTime, status "1" waiting / "3" confirmed / "4" rejected,
 * verify, auditTime, prevLevel, recordDuration, urlVisit}; a customer a consultant set to defeat
 * (status "2") gets its application here when the manager first looks; a confirmed defeat makes the
 * customer's status "5".
 */
final class ManagerApi extends Api {
    static final String[] MARK_NAMES = {"到店", "试驾", "订车", "战败"};
    static final long[] MARK_BITS = {65536, 16, 256, 4};

    ManagerApi(ApiServer server) {
        super(server);
    }

    /** The same path as a consultant's endpoint, answered here for a manager (any lead of the store). */
    void registerFirst() {
        server.route("GET", "/query/getLeadInfo", true, r -> isManager(r.account) ? leadInfo(r) : ApiServer.NEXT);
        server.route("GET", "/getConsultantStatementBymonth", true, r -> isManager(r.account) ? monthReport(r) : ApiServer.NEXT);
    }

    @Override
    void register() {
        server.route("GET", "/manager/homeIndex", true, this::homeIndex);
        server.route("POST", "/query/pageNum", true, this::pageNum);
        server.route("GET", "/api/salesassist/orders/getDeliveryCarNum", true, this::deliveryCarNum);
        server.route("GET", "/api/salesassist/orders/getSalesAssistSalesQuantity", true, this::ranking);
        server.route("GET", "/api/common/drive/statisticsDriveRecord", true, this::driveStatistics);
        server.route("POST", "/manager/managerFollow", true, this::consultantFollows);
        server.route("POST", "/manager/pagingClientCallBacks", true, this::callBacks);
        server.route("GET", "/manager/getSaleTargets", true, this::saleTargets);
        server.route("POST", "/manager/updateSaleTarget", true, this::updateSaleTarget);
        server.route("POST", "/pagingClientInfo", true, this::searchClients);
        server.route("POST", "/query/getConsultantUnique", true, this::leads);
        server.route("GET", "/allot/getConsultants", true, r -> consultantViews(manager(r)));
        server.route("POST", "/allot/managerAlloc", true, this::allocateLead);
        server.route("POST", "/audit/pagingDefeat", true, this::defeats);
        server.route("POST", "/audit/managerAuditDefeat", true, this::auditDefeat);
        server.route("GET", "/audit/defeatAuditInfo", true, this::defeatInfo);
        server.route("POST", "/audit/allocateClient", true, r -> reassign(r));
        server.route("GET", "/manager/getConsultantDto", true, this::clientConsultant);
        server.route("POST", "/managerModify/updateClient", true, this::updateClient);
        server.route("POST", "/managerModify/addComment", true, this::addComment);
        server.route("POST", "/query/getConsultantFollowCount", true, this::followCount);
        server.route("POST", "/query/pagingConsultantFollowClients", true, this::followClients);
    }

    // ---------------------------------------------------------------- scope and time

    /** The signed-in manager; anyone else is refused. */
    JsonObject manager(ApiServer.Req r) {
        if (!isManager(r.account)) {
            throw fail("无权操作");
        }
        return r.account;
    }

    String org(ApiServer.Req r) {
        return str(manager(r), "orgId");
    }

    List<JsonObject> consultants(JsonObject manager) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            if (SalesApi.isConsultant(a) && str(a, "orgId").equals(str(manager, "orgId"))) {
                out.add(a);
            }
        }
        return out;
    }

    JsonObject consultant(ApiServer.Req r, String id) {
        for (JsonObject a : consultants(manager(r))) {
            if (str(a, "id").equals(id)) {
                return a;
            }
        }
        throw fail("请选择销售顾问");
    }

    JsonArray consultantViews(JsonObject manager) {
        JsonArray out = new JsonArray();
        for (JsonObject a : consultants(manager)) {
            out.add(consultantView(a));
        }
        return out;
    }

    static JsonObject consultantView(JsonObject a) {
        return Store.obj("accountId", str(a, "id"), "name", str(a, "displayName"), "mobile", str(a, "mobile"),
                "imageUrl", str(a, "avatarUrl"));
    }

    List<JsonObject> clients(String org) {
        return store.findAll("customers", "orgId", org);
    }

    JsonObject client(ApiServer.Req r, String clientId) {
        JsonObject c = store.find("customers", "clientId", clientId);
        if (c == null || !str(c, "orgId").equals(org(r))) {
            throw fail("客户不存在");
        }
        return c;
    }

    /** Sales leads of the store (the partner app's referral leads in the same table have no leadUniqueId). */
    List<JsonObject> storeLeads(String org) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.table("leads")) {
            if (!str(l, "leadUniqueId").isEmpty() && str(l, "dealerId").equals(org)) {
                out.add(l);
            }
        }
        return out;
    }

    List<JsonObject> follows(String clientId) {
        List<JsonObject> list = new ArrayList<>(store.findAll("follows", "clientId", clientId));
        list.sort((a, b) -> Long.compare(Store.num(a, "createAt"), Store.num(b, "createAt")));
        return list;
    }

    static JsonArray markNames(JsonObject c) {
        JsonArray out = new JsonArray();
        long mark = Store.num(c, "mark");
        for (int i = 0; i < MARK_BITS.length; i++) {
            if ((mark & MARK_BITS[i]) != 0) {
                out.add(MARK_NAMES[i]);
            }
        }
        return out;
    }

    void tell(String consultantId, String title, String content, String appTag) {
        store.table("salesMessages").add(Store.obj("id", store.nextId("SM"), "userId", consultantId, "title", title,
                "content", content, "appTag", appTag, "read", false, "deleted", false, "createdAt", now()));
    }

    // ---------------------------------------------------------------- dashboard

    private Object homeIndex(ApiServer.Req r) {
        String org = org(r);
        long[] today = period(now(), false);
        int clients = 0, leads = 0, receptions = 0, drives = 0;
        for (JsonObject c : clients(org)) {
            clients += within(Store.num(c, "createAt"), today) ? 1 : 0;
        }
        for (JsonObject l : storeLeads(org)) {
            leads += within(Store.num(l, "createAt"), today) ? 1 : 0;
        }
        for (JsonObject e : store.findAll("receptions", "orgId", org)) {
            receptions += Store.num(e, "exhibitionType") == 1 && within(Store.num(e, "inStoreTime"), today) ? 1 : 0;
        }
        for (JsonObject d : store.findAll("testDrives", "dealerId", org)) {
            drives += within(Store.num(d, "createAt"), today) ? 1 : 0;
        }
        return Store.obj("clientNum", String.valueOf(clients), "leadRecordNum", String.valueOf(leads),
                "exhibitionRecordNum", String.valueOf(receptions),
                "vehicleRate", receptions == 0 ? "0" : String.valueOf(Math.min(1.0, drives / (double) receptions)));
    }

    /** Counts behind the badges and tabs: status 5 leads to allocate, 2 defeat applications, 8 both. */
    private Object pageNum(ApiServer.Req r) {
        String org = org(r);
        long today = dayStart(now());
        int todayLeads = 0, oldLeads = 0, newApplies = 0, oldApplies = 0;
        for (JsonObject l : storeLeads(org)) {
            if ("5".equals(str(l, "status"))) {
                if (Store.num(l, "createAt") >= today) {
                    todayLeads++;
                } else {
                    oldLeads++;
                }
            }
        }
        for (JsonObject a : applies(r, "1")) {
            if (Store.num(a, "applyTime") >= now() - DAY) {
                newApplies++;
            } else {
                oldApplies++;
            }
        }
        boolean defeat = "2".equals(r.b("status"));
        return Store.obj("time", now(), "waitVisit", defeat ? newApplies : todayLeads, "delayVisit", defeat ? oldApplies : oldLeads,
                "waitAllotNum", String.valueOf(todayLeads + oldLeads), "defeatNum", String.valueOf(newApplies + oldApplies));
    }

    /** Today's orders of the store: signed in the app and in the online shop, cars handed over. */
    private Object deliveryCarNum(ApiServer.Req r) {
        String org = org(r);
        long[] today = period(now(), false);
        int app = 0, delivered = 0, mall = 0;
        for (JsonObject o : store.findAll("salesOrders", "dealerId", org)) {
            app += within(Store.num(o, "createAt"), today) && Store.num(o, "status") != -2 ? 1 : 0;
            delivered += within(Store.num(o, "deliveryFinishTime"), today) ? 1 : 0;
        }
        for (JsonObject o : store.findAll("orders", "orgId", org)) {
            mall += within(Store.num(o, "createdAt"), today) && !"closed".equals(str(o, "status")) ? 1 : 0;
        }
        int all = app + mall;
        JsonArray out = new JsonArray();
        out.add(Store.obj("deliveryCarNum", String.valueOf(delivered), "orderNum", String.valueOf(all),
                "mallOrderRate", all == 0 ? "0" : String.valueOf(mall / (double) all),
                "appOrderRate", all == 0 ? "0" : String.valueOf(app / (double) all)));
        return out;
    }

    int sales(String consultantId, long[] span) {
        int n = 0;
        for (JsonObject o : store.findAll("salesOrders", "consultantId", consultantId)) {
            n += within(Store.num(o, "createAt"), span) && Store.num(o, "status") != -2 ? 1 : 0;
        }
        return n;
    }

    /** The store's consultants by cars sold this month, most first. */
    private Object ranking(ApiServer.Req r) {
        long[] month = period(now(), true);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : consultants(manager(r))) {
            rows.add(Store.obj("consultantId", str(a, "id"), "consultantName", str(a, "displayName"), "mobile", str(a, "mobile"),
                    "avatarUrl", str(a, "avatarUrl"), "saleQuantity", String.valueOf(sales(str(a, "id"), month))));
        }
        rows.sort((x, y) -> Long.compare(Store.num(y, "saleQuantity"), Store.num(x, "saleQuantity")));
        return Store.arr(rows);
    }

    /** Per consultant of the store, test drives reserved today (type day) or this month: all, waiting, driven, driven %; last the total. */
    private Object driveStatistics(ApiServer.Req r) {
        long[] span = period(now(), "month".equals(r.q("type")));
        List<JsonObject> rows = new ArrayList<>();
        long[] total = new long[3];
        for (JsonObject a : consultants(manager(r))) {
            long[] n = new long[3];
            for (JsonObject d : store.findAll("testDrives", "saleAdvisorId", str(a, "id"))) {
                if (within(Store.num(d, "reservationTime"), span)) {
                    n[0]++;
                    n[1] += "WAIT_DRIVE".equals(str(d, "testDriveStatus")) ? 1 : 0;
                    n[2] += "DRIVED".equals(str(d, "testDriveStatus")) ? 1 : 0;
                }
            }
            for (int i = 0; i < 3; i++) {
                total[i] += n[i];
            }
            rows.add(driveRow(str(a, "id"), str(a, "displayName"), n));
        }
        rows.add(driveRow("", "合计", total));
        return Store.arr(rows);
    }

    static JsonObject driveRow(String id, String name, long[] n) {
        return Store.obj("saleAdvisorId", id, "saleAdvisorName", name, "totalRecordCount", String.valueOf(n[0]),
                "waitDriveCount", String.valueOf(n[1]), "driveCount", String.valueOf(n[2]),
                "testDrivingRate", n[0] == 0 ? "0" : String.valueOf(Math.round(n[2] * 100.0 / n[0])));
    }

    /** A consultant's follow-ups, a day per row (newest first), a page of days. */
    private Object consultantFollows(ApiServer.Req r) {
        JsonObject a = consultant(r, r.q("consultantId"));
        Map<Long, List<JsonObject>> days = new LinkedHashMap<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : store.findAll("follows", "consultantId", str(a, "id"))) {
            if (store.find("customers", "clientId", str(f, "clientId")) != null) {
                list.add(f);
            }
        }
        list.sort((x, y) -> Long.compare(Store.num(y, "createAt"), Store.num(x, "createAt")));
        for (JsonObject f : list) {
            days.computeIfAbsent(dayStart(Store.num(f, "createAt")), k -> new ArrayList<>()).add(f);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, List<JsonObject>> d : days.entrySet()) {
            JsonArray items = new JsonArray();
            java.util.Set<String> people = new java.util.HashSet<>();
            for (JsonObject f : d.getValue()) {
                JsonObject c = store.find("customers", "clientId", str(f, "clientId"));
                people.add(str(c, "clientId"));
                String shop = "";
                for (JsonObject e : store.findAll("receptions", "clientId", str(c, "clientId"))) {
                    if (dayStart(Store.num(e, "inStoreTime")) == d.getKey()) {
                        shop = String.valueOf(Store.num(e, "inStoreTime"));
                    }
                }
                items.add(Store.obj("clientId", str(c, "clientId"), "name", str(c, "name"), "cellphone", str(c, "cellphone1"),
                        "shopTime", shop, "content", str(f, "content"),
                        "nextTime", Store.num(f, "nextTime") > 0 ? String.valueOf(Store.num(f, "nextTime")) : "",
                        "markName", markNames(c)));
            }
            rows.add(Store.obj("time", d.getKey(), "recordNum", String.valueOf(people.size()), "list", items));
        }
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /** A consultant's planned follow-ups per day (type 0) or per month (type 1): all, done, not done. */
    private Object callBacks(ApiServer.Req r) {
        JsonObject a = consultant(r, r.b("consultantId"));
        boolean month = Store.num(r.body, "type") == 1;
        Map<Long, int[]> groups = new LinkedHashMap<>();
        List<JsonObject> tasks = new ArrayList<>(store.findAll("tasks", "consultantId", str(a, "id")));
        tasks.sort((x, y) -> Long.compare(Store.num(y, "planTime"), Store.num(x, "planTime")));
        for (JsonObject t : tasks) {
            int[] n = groups.computeIfAbsent(period(Store.num(t, "planTime"), month)[0], k -> new int[2]);
            n["done".equals(str(t, "status")) ? 0 : 1]++;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, int[]> g : groups.entrySet()) {
            rows.add(Store.obj("time", g.getKey(), "totalFollowNum", String.valueOf(g.getValue()[0] + g.getValue()[1]),
                    "doneFollowNum", String.valueOf(g.getValue()[0]), "noFollowNum", String.valueOf(g.getValue()[1])));
        }
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /** The monthly report of the whole store: receptions, follow-ups, deals and defeats of its consultants. */
    private Object monthReport(ApiServer.Req r) {
        long at;
        try {
            at = Long.parseLong(r.q("month").trim());
        } catch (NumberFormatException e) {
            throw fail("月份有误");
        }
        long[] month = period(at, true);
        String org = org(r);
        List<String> team = new ArrayList<>();
        for (JsonObject a : consultants(r.account)) {
            team.add(str(a, "id"));
        }
        long reception = 0, follow = 0, deal = 0, defeat = 0;
        for (JsonObject e : store.findAll("receptions", "orgId", org)) {
            reception += Store.num(e, "exhibitionType") == 1 && within(Store.num(e, "inStoreTime"), month) ? 1 : 0;
        }
        for (JsonObject f : store.table("follows")) {
            if (team.contains(str(f, "consultantId")) && within(Store.num(f, "createAt"), month)) {
                follow++;
                defeat += "5".equals(str(f, "level")) ? 1 : 0;
            }
        }
        for (JsonObject o : store.findAll("salesOrders", "dealerId", org)) {
            deal += within(Store.num(o, "createAt"), month) && Store.num(o, "status") != -2 ? 1 : 0;
        }
        return reportCards(reception, follow, deal, defeat);
    }

    // ---------------------------------------------------------------- targets

    private Object saleTargets(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : consultants(manager(r))) {
            JsonObject t = store.find("saleTargets", "accountId", str(a, "id"));
            out.add(Store.obj("id", t == null ? "" : str(t, "id"), "accountId", str(a, "id"), "accountName", str(a, "displayName"),
                    "imageUrl", str(a, "avatarUrl"), "saleTarget", t == null ? JsonNull.INSTANCE : t.get("saleTarget"),
                    "busy", t != null && Store.bool(t, "busy")));
        }
        return out;
    }

    private Object updateSaleTarget(ApiServer.Req r) {
        JsonObject a = consultant(r, r.b("objectId"));
        int num;
        try {
            num = Integer.parseInt(r.b("salesTargetNum").trim());
        } catch (NumberFormatException e) {
            throw fail("请输入销售目标");
        }
        if (num < 0 || num > 10000) {
            throw fail("销售目标应在0到10000之间");
        }
        JsonObject t = store.find("saleTargets", "accountId", str(a, "id"));
        if (t == null) {
            t = Store.obj("id", store.nextId("ST"), "accountId", str(a, "id"), "accountName", str(a, "displayName"));
            store.table("saleTargets").add(t);
        }
        t.addProperty("saleTarget", String.valueOf(num));
        t.addProperty("busy", Store.bool(r.body, "isBusy"));
        return true;
    }

    // ---------------------------------------------------------------- clients

    JsonObject clientRow(JsonObject c) {
        JsonObject v = Store.obj("clientId", str(c, "clientId"), "clientName", str(c, "name"), "cellphone", str(c, "cellphone1"),
                "level", str(c, "level"), "intentSeries", str(c, "intentSeries"), "carIntent", str(c, "carIntent"),
                "intentTime", str(c, "intentTime"), "mark", str(c, "mark"), "consultantName", str(c, "consultantName"),
                "description", str(c, "description"), "createAt", Store.num(c, "createAt"));
        List<JsonObject> fs = follows(str(c, "clientId"));
        v.addProperty("followTimes", String.valueOf(fs.size()));
        v.add("marks", markNames(c));
        v.addProperty("markName", String.join(",", names(markNames(c))));
        if (!fs.isEmpty()) {
            JsonObject last = fs.get(fs.size() - 1);
            v.addProperty("lastFollowTime", String.valueOf(Store.num(last, "createAt")));
            v.addProperty("content", str(last, "content"));
        }
        return v;
    }

    static List<String> names(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** The store's customers whose phone (or name) holds the keyword. */
    private Object searchClients(ApiServer.Req r) {
        String kw = r.b("keyword").trim();
        if (kw.isEmpty()) {
            throw fail("请输入手机号");
        }
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> list = new ArrayList<>(clients(org(r)));
        list.sort((x, y) -> Long.compare(Store.num(y, "updateAt"), Store.num(x, "updateAt")));
        for (JsonObject c : list) {
            if (str(c, "cellphone1").contains(kw) || str(c, "name").contains(kw)) {
                JsonObject v = clientRow(c);
                v.addProperty("displayTime", Store.num(c, "nextTime") > 0 ? String.valueOf(Store.num(c, "nextTime")) : "");
                rows.add(v);
            }
        }
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /** The name of the city of the organisation (regions hold provinces, their children the cities). */
    static String cityName(Store store, String org) {
        String code = str(store.find("orgs", "id", org), "cityCode");
        for (JsonObject p : store.table("regions")) {
            for (JsonElement city : p.getAsJsonArray("children")) {
                if (str(city.getAsJsonObject(), "code").equals(code)) {
                    return str(city.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private Object clientConsultant(ApiServer.Req r) {
        JsonObject c = client(r, r.q("clientId"));
        JsonObject a = store.accountById(str(c, "consultantId"));
        if (a == null) {
            throw fail("该客户暂无跟进顾问");
        }
        return consultantView(a);
    }

    static final String[] MANAGER_LEVELS = {"0", "1", "2", "3", "4", "5", "6"};

    /** A new level, or (with consultantId) the customer handed to another consultant. */
    private Object updateClient(ApiServer.Req r) {
        JsonObject c = client(r, r.b("clientId"));
        if (!empty(r.b("consultantId"))) {
            return reassign(r);
        }
        if ("6".equals(str(c, "level"))) {
            throw fail("当前客户不能修改等级");
        }
        if (!java.util.Arrays.asList(MANAGER_LEVELS).contains(r.b("level"))) {
            throw fail("客户等级不正确");
        }
        c.addProperty("level", r.b("level"));
        c.addProperty("updateAt", now());
        return true;
    }

    /** The customer (with its open tasks and invitations) goes to the chosen consultant of the store. */
    private Object reassign(ApiServer.Req r) {
        JsonObject c = client(r, r.b("clientId"));
        JsonObject a = consultant(r, r.b("consultantId"));
        if ("2".equals(str(c, "status"))) {
            throw fail("该客户战败申请待审核，请先审核");
        }
        c.addProperty("consultantId", str(a, "id"));
        c.addProperty("consultantName", str(a, "displayName"));
        c.addProperty("consultantPhone", str(a, "mobile"));
        c.addProperty("updateAt", now());
        for (String table : new String[]{"tasks", "invitations"}) {
            for (JsonObject t : store.findAll(table, "clientId", str(c, "clientId"))) {
                if ("open".equals(str(t, "status")) || "1".equals(str(t, "inviteStatus"))) {
                    t.addProperty("consultantId", str(a, "id"));
                }
            }
        }
        tell(str(a, "id"), "客户分配提醒", "经理将客户" + str(c, "name") + "分配给您跟进", "client");
        return true;
    }

    private Object addComment(ApiServer.Req r) {
        JsonObject c = client(r, r.b("clientId"));
        String content = r.b("content").trim();
        if (content.isEmpty()) {
            throw fail("请输入批注内容");
        }
        store.table("follows").add(Store.obj("id", store.nextId("F"), "clientId", str(c, "clientId"),
                "consultantId", str(c, "consultantId"), "theme", 4, "content", content, "commentBy", str(r.account, "id"),
                "followWay", 0, "followType", 1, "level", str(c, "level"), "inviteTime", 0, "nextTime", 0,
                "attachment", "{}", "duration", 0, "createAt", now(), "updateAt", now()));
        tell(str(c, "consultantId"), "经理批注", "经理批注了客户" + str(c, "name") + "：" + content, "client");
        return true;
    }

    // ---------------------------------------------------------------- leads

    JsonObject storeLead(ApiServer.Req r, String id) {
        for (JsonObject l : storeLeads(org(r))) {
            if (str(l, "leadUniqueId").equals(id)) {
                return l;
            }
        }
        throw fail("线索不存在");
    }

    static boolean followedLate(JsonObject first, JsonObject lead) {
        return first != null && Store.num(first, "createAt") > Store.num(lead, "dueAt");
    }

    JsonObject firstFollow(JsonObject lead) {
        JsonObject first = null;
        for (JsonObject f : store.findAll("follows", "leadUniqueId", str(lead, "leadUniqueId"))) {
            if (first == null || Store.num(f, "createAt") < Store.num(first, "createAt")) {
                first = f;
            }
        }
        return first;
    }

    /**
     * status 5: leads waiting to be allocated, appMark "2" arrived today, "1" earlier; otherwise (12) the
     * consultants' leads received this day/month (param), appMark "2" not visited yet, "1" visited late.
     */
    private Object leads(ApiServer.Req r) {
        String org = org(r);
        boolean pending = "5".equals(r.b("status"));
        String mark = r.b("appMark");
        String kw = r.b("keyword").trim();
        long today = dayStart(now());
        long since = "month".equals(r.b("param")) ? period(now(), true)[0] : "day".equals(r.b("param")) ? today : 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : storeLeads(org)) {
            long created = Store.num(l, "createAt");
            boolean take;
            if (pending) {
                take = "5".equals(str(l, "status")) && ("2".equals(mark) ? created >= today : created < today);
            } else {
                JsonObject first = firstFollow(l);
                take = !str(l, "consultantId").isEmpty() && !"5".equals(str(l, "status")) && created >= since
                        && (empty(r.b("consultantId")) || r.b("consultantId").equals(str(l, "consultantId")))
                        && ("2".equals(mark) ? first == null : followedLate(first, l));
            }
            if (take && (kw.isEmpty() || str(l, "clientName").contains(kw) || str(l, "phoneNum").contains(kw))) {
                JsonObject v = SalesApi.leadView(l);
                if (pending) {
                    v.addProperty("retrieveTime", (now() - created) / 60000);
                }
                rows.add(v);
            }
        }
        rows.sort((x, y) -> Long.compare(Store.num(y, "updateAt"), Store.num(x, "updateAt")));
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    private Object allocateLead(ApiServer.Req r) {
        String leadId = !r.q("leadUniqueId").isEmpty() ? r.q("leadUniqueId") : r.b("leadUniqueId");
        String consultantId = !r.q("consultantId").isEmpty() ? r.q("consultantId") : r.b("consultantId");
        JsonObject l = storeLead(r, leadId);
        JsonObject a = consultant(r, consultantId);
        if (!"5".equals(str(l, "status"))) {
            throw fail("该线索已分配");
        }
        l.addProperty("consultantId", str(a, "id"));
        l.addProperty("consultantName", str(a, "displayName"));
        l.addProperty("status", "12");
        l.addProperty("updateAt", now());
        l.addProperty("dueAt", now() + DAY);
        tell(str(a, "id"), "线索分配提醒", "经理给您分配了线索" + str(l, "clientName") + "，请及时回访", "clue");
        return true;
    }

    /** A lead of the store with every form field (null when not filled in), its drives and orders. */
    private Object leadInfo(ApiServer.Req r) {
        JsonObject l = storeLead(r, r.q("leadUniqueId"));
        JsonObject v = SalesApi.leadView(l);
        for (String k : SalesApi.PROFILE) {
            if (!v.has(k)) {
                v.add(k, JsonNull.INSTANCE);
            }
        }
        JsonArray driveIds = new JsonArray();
        JsonArray reservations = new JsonArray();
        JsonArray orderIds = new JsonArray();
        for (JsonObject d : store.table("testDrives")) {
            if (str(l, "phoneNum").equals(str(d, "phoneNumber"))) {
                driveIds.add(Store.num(d, "id"));
                reservations.add(Store.obj("testId", str(d, "id"), "customerName", str(d, "name"), "phoneNumber", str(d, "phoneNumber"),
                        "reservationTime", Store.num(d, "reservationAt")));
            }
        }
        for (JsonObject o : store.table("salesOrders")) {
            if (str(l, "phoneNum").equals(str(o, "purchaserMobile"))) {
                orderIds.add(Store.num(o, "id"));
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(Store.obj("name", "试乘试驾", "idLst", driveIds));
        groups.add(Store.obj("name", "订单", "idLst", orderIds));
        v.addProperty("privateData", Store.obj("privateDataLst", groups).toString());
        return Store.obj("leadUnique", v, "testDriverReservationDtos", reservations);
    }

    // ---------------------------------------------------------------- defeat reviews

    /** The store's defeat applications in a status; customers newly set to defeat by their consultant apply here. */
    List<JsonObject> applies(ApiServer.Req r, String status) {
        String org = org(r);
        for (JsonObject c : clients(org)) {
            boolean waiting = false;
            for (JsonObject a : store.findAll("defeatApplies", "clientId", str(c, "clientId"))) {
                waiting |= "1".equals(str(a, "status"));
            }
            if ("2".equals(str(c, "status")) && !waiting) {
                String id = store.nextId("DA");
                store.table("defeatApplies").add(Store.obj("applyId", id, "auditId", "AU" + id.substring(2),
                        "clientId", str(c, "clientId"), "consultantId", str(c, "consultantId"),
                        "defeatType", str(c, "defeatType"), "defeatReason", str(c, "defeatReason"),
                        "description", str(c, "description"), "applyTime", Store.num(c, "updateAt"), "status", "1",
                        "verify", "", "prevLevel", "", "recordDuration", "", "urlVisit", ""));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("defeatApplies")) {
            JsonObject c = store.find("customers", "clientId", str(a, "clientId"));
            if (c != null && str(c, "orgId").equals(org) && (status == null || status.equals(str(a, "status")))) {
                out.add(a);
            }
        }
        out.sort((x, y) -> Long.compare(Store.num(y, "applyTime"), Store.num(x, "applyTime")));
        return out;
    }

    String defeatTypeName(String code) {
        for (JsonElement e : store.doc("leadOptions").getAsJsonObject().getAsJsonArray("defeatEnum")) {
            if (str(e.getAsJsonObject(), "defeatType").equals(code)) {
                return str(e.getAsJsonObject(), "type");
            }
        }
        return code;
    }

    /** Waiting applications: queryType 1 within the day allowed for review, 2 overdue. */
    private Object defeats(ApiServer.Req r) {
        boolean overdue = Store.num(r.body, "queryType") == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : applies(r, "1")) {
            if ((Store.num(a, "applyTime") < now() - DAY) != overdue) {
                continue;
            }
            JsonObject c = store.find("customers", "clientId", str(a, "clientId"));
            List<JsonObject> fs = follows(str(c, "clientId"));
            rows.add(Store.obj("auditId", str(a, "auditId"), "applyId", str(a, "applyId"), "clientId", str(c, "clientId"),
                    "name", str(c, "name"), "cellphone1", str(c, "cellphone1"), "level", str(c, "level"),
                    "consultantName", str(c, "consultantName"), "retrieveTime", (now() - Store.num(a, "applyTime")) / 60000,
                    "num", String.valueOf(fs.size()), "createdAt", Store.num(c, "createAt"), "intentSeries", str(c, "intentSeries"),
                    "carIntent", str(c, "carIntent"), "intentTime", str(c, "intentTime"), "markList", markNames(c),
                    "lastFollowTime", fs.isEmpty() ? 0 : Store.num(fs.get(fs.size() - 1), "createAt"),
                    "type", str(a, "defeatType"), "reason", str(a, "defeatReason"), "description", str(a, "description")));
        }
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /**
     * status 3 confirms a waiting defeat (the customer is then defeated, status "5"); 4 rejects it, or
     * revives a confirmed one, with an opinion, and gives the customer back its level.
     */
    private Object auditDefeat(ApiServer.Req r) {
        JsonObject apply = null;
        for (JsonObject a : applies(r, null)) {
            if (str(a, "applyId").equals(r.b("applyId")) && str(a, "auditId").equals(r.b("auditId"))) {
                apply = a;
            }
        }
        if (apply == null) {
            throw fail("战败申请不存在");
        }
        String status = r.b("status");
        String verify = r.b("verify").trim();
        if (!"3".equals(status) && !"4".equals(status)) {
            throw fail("审核结果不正确");
        }
        if (!"1".equals(str(apply, "status")) && !("3".equals(str(apply, "status")) && "4".equals(status))) {
            throw fail("该战败申请已审核");
        }
        if ("4".equals(status) && verify.isEmpty()) {
            throw fail("请输入审核意见！");
        }
        JsonObject c = store.find("customers", "clientId", str(apply, "clientId"));
        apply.addProperty("status", status);
        apply.addProperty("verify", verify);
        apply.addProperty("auditTime", now());
        apply.addProperty("auditorId", str(r.account, "id"));
        if ("3".equals(status)) {
            c.addProperty("level", "5");
            c.addProperty("status", "5");
            c.addProperty("mark", Store.num(c, "mark") | 4);
        } else {
            c.addProperty("level", empty(str(apply, "prevLevel")) ? "2" : str(apply, "prevLevel"));
            c.addProperty("status", "1");
            c.addProperty("mark", Store.num(c, "mark") & ~4L);
        }
        c.addProperty("updateAt", now());
        store.table("follows").add(Store.obj("id", store.nextId("F"), "clientId", str(c, "clientId"),
                "consultantId", str(c, "consultantId"), "theme", 5, "content", ("3".equals(status) ? "确认战败" : "战败驳回")
                        + (verify.isEmpty() ? "" : "：" + verify), "commentBy", str(r.account, "id"), "followWay", 0, "followType", 1,
                "level", str(c, "level"), "inviteTime", 0, "nextTime", 0, "attachment", "{}", "duration", 0,
                "createAt", now(), "updateAt", now()));
        tell(str(c, "consultantId"), "战败审核结果", "客户" + str(c, "name") + ("3".equals(status) ? "战败已确认" : "战败申请被驳回"), "client");
        return true;
    }

    /** The customer's latest defeat application with its review. */
    private Object defeatInfo(ApiServer.Req r) {
        JsonObject c = client(r, r.q("clientId"));
        JsonObject last = null;
        for (JsonObject a : applies(r, null)) {
            if (str(a, "clientId").equals(str(c, "clientId")) && (last == null || Store.num(a, "applyTime") > Store.num(last, "applyTime"))) {
                last = a;
            }
        }
        if (last == null) {
            throw fail("该客户无战败记录信息");
        }
        return Store.obj("name", str(c, "name"), "mobile", str(c, "cellphone1"), "level", str(c, "level"), "mark", str(c, "mark"),
                "applyTime", String.valueOf(Store.num(last, "applyTime")), "auditOpinion", str(last, "verify"),
                "defeatReason", str(last, "defeatReason"), "defeatType", defeatTypeName(str(last, "defeatType")),
                "applyId", str(last, "applyId"), "auditId", str(last, "auditId"), "status", str(last, "status"),
                "recordDuration", str(last, "recordDuration"), "urlVisit", str(last, "urlVisit"));
    }

    // ---------------------------------------------------------------- follow-up monitoring

    /** Per consultant (and a last "合计" row) for today or this month. */
    private Object followCount(ApiServer.Req r) {
        long[] span = period(now(), "month".equals(r.b("queryType")));
        JsonArray out = new JsonArray();
        int[] sum = new int[5];
        for (JsonObject a : consultants(manager(r))) {
            int[] n = followNumbers(r, str(a, "id"), span);
            for (int i = 0; i < sum.length; i++) {
                sum[i] += n[i];
            }
            out.add(followRow(str(a, "id"), str(a, "displayName"), n));
        }
        out.add(followRow("", "合计", sum));
        return out;
    }

    static JsonObject followRow(String id, String name, int[] n) {
        return Store.obj("consultantId", id, "consultantName", name, "addNum", String.valueOf(n[0]), "followNum", String.valueOf(n[1]),
                "overdueNum", String.valueOf(n[2]), "defeatNum", String.valueOf(n[3]),
                "followPercent", String.valueOf(n[1] + n[4] == 0 ? 0 : Math.round(n[4] * 100.0 / (n[1] + n[4]))));
    }

    /** new customers, open follow-ups planned, those already past due, defeat applications, follow-ups done. */
    int[] followNumbers(ApiServer.Req r, String consultantId, long[] span) {
        int[] n = new int[5];
        for (JsonObject c : store.findAll("customers", "consultantId", consultantId)) {
            n[0] += within(Store.num(c, "createAt"), span) ? 1 : 0;
        }
        for (JsonObject t : store.findAll("tasks", "consultantId", consultantId)) {
            boolean open = "open".equals(str(t, "status"));
            n[1] += open && within(Store.num(t, "planTime"), span) ? 1 : 0;
            n[2] += open && within(Store.num(t, "planTime"), span) && Store.num(t, "planTime") < now() ? 1 : 0;
            n[4] += !open && within(Store.num(t, "doneAt"), span) ? 1 : 0;
        }
        for (JsonObject a : applies(r, null)) {
            n[3] += str(a, "consultantId").equals(consultantId) && within(Store.num(a, "applyTime"), span) ? 1 : 0;
        }
        return n;
    }

    /** The customers behind a count: queryType plan / overdue / defeat, on currentDate's day or this month. */
    private Object followClients(ApiServer.Req r) {
        String org = org(r);
        long[] span = empty(r.b("currentDate")) ? period(now(), true) : period(SalesApi.time(r.b("currentDate")), false);
        String who = r.b("consultantId");
        String type = r.b("queryType");
        List<JsonObject> rows = new ArrayList<>();
        if ("defeat".equals(type)) {
            for (JsonObject a : applies(r, null)) {
                if (within(Store.num(a, "applyTime"), span) && (empty(who) || who.equals(str(a, "consultantId")))) {
                    JsonObject v = clientRow(store.find("customers", "clientId", str(a, "clientId")));
                    v.addProperty("type", (int) Store.num(a, "defeatType"));
                    v.addProperty("reason", str(a, "defeatReason"));
                    v.addProperty("description", str(a, "description"));
                    v.addProperty("displayTime", String.valueOf(Store.num(a, "applyTime")));
                    rows.add(v);
                }
            }
        } else {
            for (JsonObject t : store.table("tasks")) {
                JsonObject c = store.find("customers", "clientId", str(t, "clientId"));
                long plan = Store.num(t, "planTime");
                if (c != null && str(c, "orgId").equals(org) && "open".equals(str(t, "status")) && within(plan, span)
                        && (empty(who) || who.equals(str(t, "consultantId"))) && (!"overdue".equals(type) || plan < now())) {
                    JsonObject v = clientRow(c);
                    v.addProperty("displayTime", String.valueOf(plan));
                    rows.add(v);
                }
            }
            rows.sort((x, y) -> Long.compare(Store.num(x, "displayTime"), Store.num(y, "displayTime")));
        }
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }
}
