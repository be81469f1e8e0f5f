// Stand-in for the app's API server: the sales-consultant endpoints (dashboard, messages, showroom
// reception, leads, customers, follow-ups, tasks, invitations), on the shared records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Records (tables of seed.json):
 * <ul>
 * <li>customers: {clientId, name, cellphone1, gender, level ("0" H, "1" A, "2" B, "5" defeat), status, consultantId,
 * consultantName, orgId, intentSeries/carIntent/... ("code:name"), the profile fields as the app sends them,
 * mark (bits: 65536 visited, 16 test drive, 256 order, 4 defeat), perfected, createAt, updateAt}</li>
 * <li>leads: a sales lead carries leadUniqueId (the partner app's referral leads in the same table carry leadNo):
 * {leadUniqueId, clientName, phoneNum, status ("12" to visit, "10" visited, "13" public pool), consultantId,
 * dealerId, clientId, profile fields, dueAt (visit deadline), retrieveAt (back to the pool)}</li>
 * <li>follows: {id, clientId | leadUniqueId, consultantId, theme, content, followWay, followType, level,
 * inviteTime, nextTime, attachment (JSON text), duration, defeatType, defeatReason, exhibitionId, createAt}</li>
 * <li>tasks: planned follow-ups {id, clientId, consultantId, planTime, status open|done, doneAt}</li>
 * <li>invitations: invited store visits {id, clientId, consultantId, inviteTime, inviteStatus "1" waiting / "2" came}</li>
 * <li>receptions: showroom walk-ins {id, consultantId, exhibitionType 1 valid / 2 invalid, number, reasonType,
 * clientId, name, cellphone, description, status receiving|left|noRecord, isRecord, perfected, inStoreTime,
 * outStoreTime}</li>
 * <li>salesMessages: {id, userId, title, content, appTag, read, deleted, createdAt}</li>
 * <li>saleTargets: {id, accountId, accountName, saleTarget, busy}</li>
 * </ul>
 * Times are ms; dates the app sends as text ("2024-5-3", "2024-05-03 10:00") are read as such.
 */
final class SalesApi extends Api {

    SalesApi(ApiServer server) {
        super(server);
    }

    @Override
    void register() {
        // dashboard and messages
        server.route("GET", "/api/salesassist/orders/getSalesAssistTop", true, this::top);
        server.route("GET", "/leadSaleTarget", true, this::saleTarget);
        server.route("GET", "/homePageExhibition", true, this::homePageExhibition);
        server.route("GET", "/query/getLeadExhibition", true, this::leadExhibition);
        server.route("GET", "/query/outExhibit", true, r -> Store.obj("invitingNum",
                count(invitations(r.account), i -> "1".equals(str(i, "inviteStatus")) && sameDay(Store.num(i, "inviteTime"), now()))));
        server.route("GET", "/query/getFollowTaskNum", true, r -> count(tasks(r.account),
                t -> "open".equals(str(t, "status")) && Store.num(t, "planTime") < dayStart(now()) + DAY));
        server.route("GET", "/mc/message/countMsg", true, r -> Store.obj("unread", count(messages(r.account), m -> !Store.bool(m, "read"))));
        server.route("GET", "/mc/message/list", true, this::messageList);
        server.route("POST", "/mc/message/operateMessage", true, r -> markRead(r, "midList"));
        server.route("POST", "/mc/message/deleteMessage", true, this::deleteMessages);
        server.route("POST", "/message/queryDetail", true, this::messageDetail);
        server.route("POST", "/message/read", true, r -> markRead(r, "msgIds"));
        server.route("GET", "/getClientIdByCellphone", true, r -> {
            JsonObject c = clientByPhone(r.account, r.q("cellphone"));
            if (c == null) {
                throw fail("未找到该手机号的客户");
            }
            return str(c, "clientId");
        });
        // options
        server.route("GET", "/leadInputSelect", true, r -> options());
        server.route("GET", "/inValidCollection", true, r -> Store.obj("leadReasonType", options().get("leadReasonType")));
        server.route("GET", "/query/getDefeatEnum", true, r -> options().get("defeatEnum"));
        server.route("GET", "/query/getDefeatType", true, this::defeatTypes);
        // showroom reception
        server.route("POST", "/addExhibition", true, this::addExhibition);
        server.route("POST", "/modifyExhibitionVisitorInfo", true, this::visitorLeft);
        server.route("POST", "/noRecord", true, this::noRecord);
        server.route("GET", "/query/getClientByExhibitionId", true, this::clientByExhibition);
        server.route("GET", "/getClientByCellphone", true, this::checkClientPhone);
        server.route("GET", "/relateClient", true, this::relateClient);
        server.route("POST", "/updateClientAndCreateFollow", true, this::updateClientAndCreateFollow);
        server.route("POST", "/follow/exhibitionRecord", true, this::exhibitionRecord);
        server.route("GET", "/getClientFollow", true, this::exhibitionFollow);
        server.route("GET", "/query/getRecordDetail", true, this::receptionDrive);
        server.route("POST", "/query/isDriving", true, r -> !drives(r.account, d -> "DRIVING".equals(str(d, "testDriveStatus"))).isEmpty());
        server.route("POST", "/getClients", true, this::clientsByKeyword);
        server.route("GET", "/getPerfected", true, this::perfected);
        // leads
        server.route("POST", "/query/getLeads", true, this::leadList);
        server.route("GET", "/follow/getLeadByCellNum", true, this::checkLeadPhone);
        server.route("GET", "/follow/relateLead", true, r -> leadView(myLead(r, r.q("leadUniqueId"))));
        server.route("POST", "/follow/createOtherLeads", true, this::createLead);
        server.route("POST", "/follow/updateLead", true, this::updateLead);
        server.route("GET", "/query/getLeadInfo", true, this::leadInfo);
        server.route("POST", "/api/salesassist/orders/findOrderDetailInfo", true, this::orderDetailInfo);
        server.route("GET", "/getReturnVisitInfo", true, this::returnVisitInfo);
        server.route("POST", "/follow/leadRecord", true, this::leadRecord);
        server.route("GET", "/query/getStatus", true, r -> Store.obj("leadStatuses", Store.arr(List.of(
                Store.obj("statusValue", "12", "statusName", "待回访"), Store.obj("statusValue", "10", "statusName", "已回访"),
                Store.obj("statusValue", "13", "statusName", "公共池")))));
        server.route("POST", "/grab/getGrabLeads", true, this::poolLeads);
        server.route("POST", "/grab/grabLead", true, this::grabLead);
        server.route("GET", "/query/getClueStatistics", true, this::clueStatistics);
        // customers
        server.route("POST", "/pagingClientInfoNew", true, this::clientList);
        server.route("POST", "/getClientInfo", true, this::clientInfo);
        server.route("POST", "/query/getClientFollowList", true, this::followList);
        server.route("GET", "/api/common/drive/getTestDrive", true, this::clientDrives);
        server.route("POST", "/updateClientInfo", true, this::updateClientInfo);
        server.route("POST", "/changeClientLevel", true, this::changeLevel);
        server.route("POST", "/manager/advisorTransfer", true, this::transfer);
        // follow-ups, tasks, invitations
        server.route("GET", "/follow/getNextFollowCollection", true, this::nextFollow);
        server.route("POST", "/createClientFollowRecord", true, this::createFollow);
        server.route("GET", "/query/getFiveDaysCount", true, this::taskDays);
        server.route("POST", "/query/getPlanFollowClients", true, this::taskClients);
        server.route("POST", "/query/getLeadFollowCaledar", true, this::delayCalendar);
        server.route("POST", "/query/getConsultantFollowCalendar", true, this::consultantCalendar);
        server.route("POST", "/inviteToShopFiveCount", true, this::inviteDays);
        server.route("POST", "/inviteToShop", true, this::invitedClients);
    }

    // ---------------------------------------------------------------- time

    static long monthStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(t));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    static boolean sameDay(long a, long b) {
        return a > 0 && b > 0 && dayStart(a) == dayStart(b);
    }

    /** A time the app sent: ms, or a date as text ("2024-5-3", "2024-05-03 10:00[:00]"); 0 when none. */
    static long time(String s) {
        if (s == null || s.trim().isEmpty() || "null".equals(s.trim())) {
            return 0;
        }
        s = s.trim();
        if (s.matches("\\d+")) {
            return Long.parseLong(s);
        }
        if (s.matches("\\d+(\\.\\d+)?(E\\d+)?")) {
            return (long) Double.parseDouble(s);
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(f);
                sdf.setLenient(false);
                return sdf.parse(s).getTime();
            } catch (ParseException e) {
                // next form
            }
        }
        throw fail("时间格式不正确: " + s);
    }

    // ---------------------------------------------------------------- scopes

    static int count(List<JsonObject> list, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : list) {
            if (p.test(o)) {
                n++;
            }
        }
        return n;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static void newestFirst(List<JsonObject> list, String key) {
        list.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, key)).reversed());
    }

    /** A consultant's own records, or those of every consultant of the manager's organisation. */
    List<JsonObject> scope(JsonObject account, String table) {
        boolean manager = isManager(account);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table(table)) {
            if (str(o, "consultantId").equals(str(account, "id"))
                    || (manager && !str(o, "consultantId").isEmpty() && orgOf(str(o, "consultantId")).equals(str(account, "orgId")))) {
                out.add(o);
            }
        }
        return out;
    }

    String orgOf(String accountId) {
        return str(store.accountById(accountId), "orgId");
    }

    List<JsonObject> clients(JsonObject account) {
        return scope(account, "customers");
    }

    List<JsonObject> tasks(JsonObject account) {
        return scope(account, "tasks");
    }

    List<JsonObject> invitations(JsonObject account) {
        return scope(account, "invitations");
    }

    /** Sales leads (the table also holds the partner app's referral leads, which have no leadUniqueId). */
    List<JsonObject> leads(JsonObject account) {
        return filter(scope(account, "leads"), l -> !str(l, "leadUniqueId").isEmpty());
    }

    List<JsonObject> messages(JsonObject account) {
        return filter(store.findAll("salesMessages", "userId", str(account, "id")), m -> !Store.bool(m, "deleted"));
    }

    /** Test drives of my customers (kept by the test-drive endpoints in the testDrives table). */
    List<JsonObject> drives(JsonObject account, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.table("testDrives")) {
            JsonObject c = store.find("customers", "clientId", str(d, "clientId"));
            if ((c != null && str(c, "consultantId").equals(str(account, "id"))) || str(d, "saleAdvisorId").equals(str(account, "id"))) {
                if (p.test(d)) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    JsonObject client(JsonObject account, String clientId) {
        JsonObject c = store.find("customers", "clientId", clientId);
        if (c == null || !clients(account).contains(c)) {
            throw fail("客户不存在");
        }
        return c;
    }

    JsonObject clientByPhone(JsonObject account, String phone) {
        for (JsonObject c : clients(account)) {
            if (!phone.isEmpty() && phone.equals(str(c, "cellphone1"))) {
                return c;
            }
        }
        return null;
    }

    JsonObject orgClientByPhone(JsonObject account, String phone) {
        for (JsonObject c : store.table("customers")) {
            if (!phone.isEmpty() && phone.equals(str(c, "cellphone1")) && str(c, "orgId").equals(str(account, "orgId"))) {
                return c;
            }
        }
        return null;
    }

    JsonObject options() {
        return store.doc("leadOptions").getAsJsonObject();
    }

    // ---------------------------------------------------------------- dashboard

    /** Orders signed by the consultant since the time (kept by the order endpoints in the salesOrders table). */
    int deals(String consultantId, long since) {
        return count(store.table("salesOrders"), o -> str(o, "consultantId").equals(consultantId)
                && Store.num(o, "createAt") >= since && !"-2".equals(str(o, "status")));
    }

    private Object saleTarget(ApiServer.Req r) {
        JsonObject t = store.find("saleTargets", "accountId", str(r.account, "id"));
        return Store.obj("saleTarget", t == null ? null : str(t, "saleTarget"),
                "completedNum", String.valueOf(deals(str(r.account, "id"), monthStart(now()))));
    }

    /** The consultant's place among the consultants of the organisation by orders this month. */
    private Object top(ApiServer.Req r) {
        long since = monthStart(now());
        int mine = deals(str(r.account, "id"), since);
        int rank = 1;
        for (JsonObject a : store.table("accounts")) {
            if (!str(a, "id").equals(str(r.account, "id")) && isConsultant(a) && str(a, "orgId").equals(str(r.account, "orgId"))
                    && deals(str(a, "id"), since) > mine) {
                rank++;
            }
        }
        return Store.obj("top", String.valueOf(rank));
    }

    static boolean isConsultant(JsonObject account) {
        for (JsonElement e : account.getAsJsonArray("roleGroups")) {
            if (str(e.getAsJsonObject(), "code").endsWith(".consultant")) {
                return true;
            }
        }
        return false;
    }

    JsonObject currentReception(JsonObject account) {
        for (JsonObject e : store.findAll("receptions", "consultantId", str(account, "id"))) {
            if ("receiving".equals(str(e, "status"))) {
                return e;
            }
        }
        return null;
    }

    private Object homePageExhibition(ApiServer.Req r) {
        JsonObject e = currentReception(r.account);
        if (e == null) {
            return Store.obj("isReception", false);
        }
        JsonArray quotes = new JsonArray();
        for (JsonObject q : store.table("carCalculations")) {
            if (str(q, "exhibitionId").equals(str(e, "id"))
                    || (!str(e, "clientId").isEmpty() && str(q, "clientId").equals(str(e, "clientId")))) {
                quotes.add(OrderApi.inFen(q));
            }
        }
        return Store.obj("isReception", true, "leadExhibitionId", str(e, "id"), "clientId", str(e, "clientId"),
                "num", Store.num(e, "number"), "inStoreTime", Store.num(e, "inStoreTime"), "carCalculationRecords", quotes);
    }

    private Object leadExhibition(ApiServer.Req r) {
        JsonObject e = currentReception(r.account);
        if (e == null) {
            return new JsonObject();
        }
        return Store.obj("id", str(e, "id"), "name", str(e, "name"), "cellphone", str(e, "cellphone"),
                "description", str(e, "description"), "number", str(e, "number"), "isRecord", Store.bool(e, "isRecord"),
                "inStoreTime", Store.num(e, "inStoreTime"));
    }

    // ---------------------------------------------------------------- messages

    private Object messageList(ApiServer.Req r) {
        if (!empty(r.q("userId")) && !r.q("userId").equals(str(r.account, "id"))) {
            throw fail("无权查看他人消息");
        }
        List<JsonObject> list = messages(r.account);
        newestFirst(list, "createdAt");
        return page(list, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "messages");
    }

    private List<JsonObject> pickMessages(ApiServer.Req r, String key) {
        if (!r.body.has(key) || !r.body.get(key).isJsonArray() || r.body.getAsJsonArray(key).size() == 0) {
            throw fail("请选择消息");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : r.body.getAsJsonArray(key)) {
            JsonObject m = store.find("salesMessages", "id", id.getAsString());
            if (m == null || !str(m, "userId").equals(str(r.account, "id")) || Store.bool(m, "deleted")) {
                throw fail("消息不存在");
            }
            out.add(m);
        }
        return out;
    }

    private Object markRead(ApiServer.Req r, String key) {
        boolean read = !r.body.has("read") || Store.bool(r.body, "read");
        for (JsonObject m : pickMessages(r, key)) {
            m.addProperty("read", read);
        }
        return true;
    }

    private Object deleteMessages(ApiServer.Req r) {
        for (JsonObject m : pickMessages(r, "midList")) {
            m.addProperty("deleted", true);
        }
        return true;
    }

    private Object messageDetail(ApiServer.Req r) {
        JsonObject m = store.find("salesMessages", "id", r.b("id"));
        if (m == null || !str(m, "userId").equals(str(r.account, "id")) || Store.bool(m, "deleted")) {
            throw fail("消息不存在");
        }
        return Store.obj("id", str(m, "id"), "title", str(m, "title"), "content", str(m, "content"),
                "createdAt", str(m, "createdAt"), "isRead", Store.bool(m, "read"));
    }

    /** Puts a message for the consultant (e.g. a lead handed over, a task due). */
    JsonObject addMessage(String userId, String title, String content, String appTag) {
        JsonObject m = Store.obj("id", store.nextId("SM"), "userId", userId, "title", title, "content", content,
                "appTag", appTag, "read", false, "deleted", false, "createdAt", now());
        store.table("salesMessages").add(m);
        return m;
    }

    // ---------------------------------------------------------------- options

    private Object defeatTypes(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : options().getAsJsonArray("defeatEnum")) {
            out.add(Store.obj("key", str(e.getAsJsonObject(), "defeatType"), "value", str(e.getAsJsonObject(), "type")));
        }
        return Store.obj("leadEnums", out);
    }

    // ---------------------------------------------------------------- showroom reception

    private Object addExhibition(ApiServer.Req r) {
        int type = (int) Store.num(r.body, "exhibitionType");
        JsonObject e = Store.obj("id", store.nextId("R"), "consultantId", str(r.account, "id"), "orgId", str(r.account, "orgId"),
                "exhibitionType", type, "number", 0, "reasonType", "", "clientId", "", "name", "", "cellphone", "",
                "description", "", "isRecord", false, "perfected", false, "inStoreTime", now(), "outStoreTime", 0);
        if (type == 1) {
            if (currentReception(r.account) != null) {
                throw fail("您还有正在接待的客户，请先完成接待");
            }
            long number = Store.num(r.body, "number");
            if (number < 1) {
                throw fail("请选择到店人数");
            }
            e.addProperty("number", number);
            e.addProperty("status", "receiving");
        } else if (type == 2) {
            String reason = r.b("ReasonType");
            boolean known = false;
            for (JsonElement o : options().getAsJsonArray("leadReasonType")) {
                known |= str(o.getAsJsonObject(), "value").equals(reason);
            }
            if (!known) {
                throw fail("请选择无效客流原因");
            }
            e.addProperty("reasonType", reason);
            e.addProperty("status", "invalid");
            e.addProperty("outStoreTime", now());
        } else {
            throw fail("接待类型不正确");
        }
        store.table("receptions").add(e);
        return str(e, "id");
    }

    JsonObject myReception(ApiServer.Req r, String id) {
        JsonObject e = store.find("receptions", "id", id);
        if (e == null || !str(e, "consultantId").equals(str(r.account, "id"))) {
            throw fail("接待记录不存在");
        }
        return e;
    }

    private Object visitorLeft(ApiServer.Req r) {
        JsonObject e = myReception(r, r.q("id"));
        if (!"receiving".equals(str(e, "status"))) {
            throw fail("客户已离店");
        }
        e.addProperty("status", "left");
        e.addProperty("outStoreTime", now());
        return true;
    }

    private Object noRecord(ApiServer.Req r) {
        JsonObject e = myReception(r, r.q("id"));
        if (!str(e, "clientId").isEmpty()) {
            throw fail("当前客户资料已完善，不能设为不愿留档客流");
        }
        e.addProperty("status", "receiving".equals(str(e, "status")) ? "receiving" : "left");
        e.addProperty("noRecord", true);
        e.addProperty("perfected", true);
        return true;
    }

    private Object clientByExhibition(ApiServer.Req r) {
        JsonObject e = empty(r.q("exhibitionId")) ? currentReception(r.account) : myReception(r, r.q("exhibitionId"));
        if (e == null || str(e, "clientId").isEmpty()) {
            throw fail("该接待尚未关联客户");
        }
        return clientView(store.find("customers", "clientId", str(e, "clientId")));
    }

    /** type 1: the phone is my customer's; type 2: another consultant's; 0: a new number. */
    private Object checkClientPhone(ApiServer.Req r) {
        String phone = r.q("cellphone");
        JsonObject mine = clientByPhone(r.account, phone);
        if (mine != null) {
            return Store.obj("type", 1, "leadClient", Store.obj("clientId", str(mine, "clientId"), "name", str(mine, "name")),
                    "name", str(mine, "name"), "consultantName", str(mine, "consultantName"));
        }
        JsonObject other = orgClientByPhone(r.account, phone);
        if (other != null) {
            return Store.obj("type", 2, "name", str(other, "name"), "consultantName", str(other, "consultantName"));
        }
        return Store.obj("type", 0, "name", "", "consultantName", "");
    }

    /**
     * The customer as the forms read it; isThreeFollow "1" once three follow-ups were made (the level is then asked);
     * nextFollowTime the day of the open task as yyyyMMdd, null when none; inviteTime null when never invited.
     */
    JsonObject clientView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("perfected");
        v.addProperty("isThreeFollow", store.findAll("follows", "clientId", str(c, "clientId")).size() >= 3 ? "1" : "0");
        JsonObject task = openTask(str(c, "clientId"));
        v.add("nextFollowTime", ApiServer.GSON.toJsonTree(task == null ? null
                : new SimpleDateFormat("yyyyMMdd").format(new java.util.Date(Store.num(task, "planTime")))));
        if (!v.has("inviteTime")) {
            v.add("inviteTime", com.google.gson.JsonNull.INSTANCE);
        }
        withNulls(v);
        return v;
    }

    /** Every profile field is in the reply, null when it was never given (as the forms expect). */
    static void withNulls(JsonObject v) {
        for (String k : PROFILE) {
            if (!v.has(k)) {
                v.add(k, com.google.gson.JsonNull.INSTANCE);
            }
        }
    }

    /** The customer's record with the last test drive and quote, to fill the reception form. */
    private Object relateClient(ApiServer.Req r) {
        JsonObject c = client(r.account, r.q("clientId"));
        JsonObject v = clientView(c);
        JsonObject drive = null;
        for (JsonObject d : store.findAll("testDrives", "clientId", str(c, "clientId"))) {
            if (drive == null || Store.num(d, "createAt") > Store.num(drive, "createAt")) {
                drive = d;
            }
        }
        if (drive != null) {
            v.add("testDriveRecordDto", drive);
        }
        JsonObject quote = null;
        for (JsonObject q : store.findAll("carCalculations", "clientId", str(c, "clientId"))) {
            if (quote == null || Store.num(q, "createAt") > Store.num(quote, "createAt")) {
                quote = q;
            }
        }
        if (quote != null) {
            v.add("carCalculationRecord", quote);
        }
        return v;
    }

    static final String[] PROFILE = {"name", "cellphone1", "gender", "intentSeries", "carIntent", "intentConfig", "intentOutside",
            "intentTrim", "intentPower", "description", "purchasePurpose", "purchaseWay", "competingType", "appClientSource",
            "appClientSourceName", "mediaDesc", "mediaOrTerminal", "infoChannel", "careReason", "workUnit", "homeAddress",
            "familyMemberNum", "profession", "interest", "vehicleUsers", "isCarOwner", "intentTime"};

    /** Copies the profile fields the form sent (those it leaves out stay as they were). */
    static void copyProfile(JsonObject from, JsonObject to) {
        for (String k : PROFILE) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
    }

    static void checkProfile(JsonObject dto) {
        if (empty(str(dto, "name"))) {
            throw fail("请输入客户姓名");
        }
        if (!isMobile(str(dto, "cellphone1"))) {
            throw fail("请输入正确的手机号");
        }
    }

    static final String[] LEVELS = {"0", "1", "2", "5"};

    static String checkLevel(String level) {
        if (level.isEmpty()) {
            return level;
        }
        for (String l : LEVELS) {
            if (l.equals(level)) {
                return level;
            }
        }
        throw fail("客户等级不正确");
    }

    /** A new customer of the consultant from a reception form or a lead. */
    JsonObject newClient(JsonObject account, JsonObject dto) {
        checkProfile(dto);
        if (orgClientByPhone(account, str(dto, "cellphone1")) != null) {
            throw fail("该手机号已是店内客户");
        }
        JsonObject c = Store.obj("clientId", store.nextId("C"), "leadUniqueId", "", "level", "2", "status", "1",
                "consultantId", str(account, "id"), "consultantName", str(account, "displayName"),
                "consultantPhone", str(account, "mobile"), "orgId", str(account, "orgId"), "mark", 0,
                "perfected", false, "createAt", now(), "updateAt", now());
        copyProfile(dto, c);
        store.table("customers").add(c);
        return c;
    }

    /** Level, defeat and the "perfected" flag from a reception log; a client needs series, model and source to be complete. */
    void applyLevel(JsonObject c, JsonObject dto) {
        String level = checkLevel(str(dto, "level"));
        if (!level.isEmpty()) {
            c.addProperty("level", level);
            if ("5".equals(level)) {
                if (empty(str(dto, "type")) || empty(str(dto, "reason"))) {
                    throw fail("请选择战败类型和原因");
                }
                c.addProperty("defeatType", str(dto, "type"));
                c.addProperty("defeatReason", str(dto, "reason"));
                c.addProperty("status", "2");
                c.addProperty("mark", Store.num(c, "mark") | 4);
            }
        }
        c.addProperty("perfected", !empty(str(c, "intentSeries")) && !str(c, "intentSeries").startsWith(":")
                && !empty(str(c, "carIntent")) && !str(c, "carIntent").startsWith(":") && !empty(str(c, "appClientSource")));
        c.addProperty("updateAt", now());
    }

    /** The reception is now the customer's visit: linked, marked as a store visit, invitations met. */
    void linkReception(JsonObject e, JsonObject c) {
        e.addProperty("clientId", str(c, "clientId"));
        e.addProperty("name", str(c, "name"));
        e.addProperty("cellphone", str(c, "cellphone1"));
        e.addProperty("isRecord", true);
        e.addProperty("perfected", Store.bool(c, "perfected"));
        c.addProperty("mark", Store.num(c, "mark") | 65536);
        for (JsonObject i : store.findAll("invitations", "clientId", str(c, "clientId"))) {
            if ("1".equals(str(i, "inviteStatus")) && Store.num(i, "inviteTime") < dayStart(now()) + DAY) {
                i.addProperty("inviteStatus", "2");
            }
        }
    }

    JsonObject receptionFollow(JsonObject e, JsonObject c) {
        for (JsonObject f : store.findAll("follows", "exhibitionId", str(e, "id"))) {
            if (str(f, "clientId").equals(str(c, "clientId"))) {
                return f;
            }
        }
        JsonObject f = newFollow(c, 2, "客户到店");
        f.addProperty("exhibitionId", str(e, "id"));
        return f;
    }

    /** Creates a new customer from the reception form (or links the phone's own customer). */
    private Object exhibitionRecord(ApiServer.Req r) {
        JsonObject e = myReception(r, str(r.body, "leadExhibitionId"));
        JsonObject dto = r.body.getAsJsonObject("leadClientWithUserDto");
        if (dto == null) {
            throw fail("请填写客户资料");
        }
        checkProfile(dto);
        JsonObject c = clientByPhone(r.account, str(dto, "cellphone1"));
        if (c == null) {
            c = newClient(r.account, dto);
        } else {
            copyProfile(dto, c);
        }
        applyLevel(c, dto);
        linkReception(e, c);
        saveFollow(r.account, c, e, dto, r.body.getAsJsonObject("leadClientFollow"));
        return Store.obj("clientId", str(c, "clientId"));
    }

    private Object updateClientAndCreateFollow(ApiServer.Req r) {
        JsonObject e = myReception(r, str(r.body, "leadExhibitionId"));
        JsonObject dto = r.body.getAsJsonObject("leadClientWithUserDto");
        if (dto == null) {
            throw fail("请填写客户资料");
        }
        checkProfile(dto);
        String clientId = !empty(str(dto, "clientId")) ? str(dto, "clientId") : str(e, "clientId");
        JsonObject c = client(r.account, clientId);
        JsonObject other = orgClientByPhone(r.account, str(dto, "cellphone1"));
        if (other != null && other != c) {
            throw fail("该手机号已是店内客户");
        }
        copyProfile(dto, c);
        applyLevel(c, dto);
        linkReception(e, c);
        saveFollow(r.account, c, e, dto, r.body.getAsJsonObject("leadClientFollow"));
        return true;
    }

    /** The visit's follow record takes the next follow and invited visit dates; those become a task and an invitation. */
    void saveFollow(JsonObject account, JsonObject c, JsonObject e, JsonObject dto, JsonObject follow) {
        JsonObject f = receptionFollow(e, c);
        f.addProperty("level", str(c, "level"));
        f.addProperty("content", str(c, "description"));
        long next = follow == null ? 0 : time(str(follow, "nextTime"));
        long invite = time(str(dto, "inviteTime"));
        if (invite == 0 && follow != null) {
            invite = time(str(follow, "inviteTime"));
        }
        if (next > 0) {
            f.addProperty("nextTime", next);
            planTask(c, next);
        }
        if (invite > 0) {
            f.addProperty("inviteTime", invite);
            c.addProperty("inviteTime", invite);
            invite(c, invite);
        }
        if (!empty(str(dto, "intentTime"))) {
            c.addProperty("intentTime", str(dto, "intentTime"));
        }
    }

    JsonObject newFollow(JsonObject c, int theme, String content) {
        JsonObject f = Store.obj("id", store.nextId("F"), "clientId", str(c, "clientId"), "consultantId", str(c, "consultantId"),
                "theme", theme, "content", content, "followWay", 0, "followType", 1, "level", str(c, "level"),
                "inviteTime", 0, "nextTime", 0, "attachment", "{}", "duration", 0, "createAt", now(), "updateAt", now());
        store.table("follows").add(f);
        return f;
    }

    /** The customer's open tasks are done now; a new one is planned for the time (if any). */
    void planTask(JsonObject c, long when) {
        for (JsonObject t : store.findAll("tasks", "clientId", str(c, "clientId"))) {
            if ("open".equals(str(t, "status"))) {
                t.addProperty("status", "done");
                t.addProperty("doneAt", now());
            }
        }
        if (when > 0) {
            store.table("tasks").add(Store.obj("id", store.nextId("TK"), "clientId", str(c, "clientId"),
                    "consultantId", str(c, "consultantId"), "planTime", when, "status", "open", "doneAt", 0, "createAt", now()));
            c.addProperty("nextTime", when);
        }
    }

    void invite(JsonObject c, long when) {
        for (JsonObject i : store.findAll("invitations", "clientId", str(c, "clientId"))) {
            if ("1".equals(str(i, "inviteStatus"))) {
                i.addProperty("inviteStatus", "3"); // replaced by the new date
            }
        }
        store.table("invitations").add(Store.obj("id", store.nextId("IV"), "clientId", str(c, "clientId"),
                "consultantId", str(c, "consultantId"), "inviteTime", when, "inviteStatus", "1", "createAt", now()));
    }

    private Object exhibitionFollow(ApiServer.Req r) {
        JsonObject e = myReception(r, r.q("exhibitionId"));
        for (JsonObject f : store.findAll("follows", "exhibitionId", str(e, "id"))) {
            if (str(f, "clientId").equals(r.q("clientId"))) {
                return Store.obj("id", str(f, "id"), "inviteTime", Store.num(f, "inviteTime"));
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /** The test drive taken during this reception, if any. */
    private Object receptionDrive(ApiServer.Req r) {
        JsonObject e = myReception(r, r.q("exhibitionId"));
        JsonObject last = null;
        for (JsonObject d : store.table("testDrives")) {
            if (str(d, "exhibitionId").equals(str(e, "id")) || (!str(e, "clientId").isEmpty() && str(d, "clientId").equals(str(e, "clientId"))
                    && Store.num(d, "createAt") >= Store.num(e, "inStoreTime"))) {
                if (last == null || Store.num(d, "createAt") > Store.num(last, "createAt")) {
                    last = d;
                }
            }
        }
        return last == null ? com.google.gson.JsonNull.INSTANCE : Store.obj("id", str(last, "id"), "testDriveStatus", str(last, "testDriveStatus"));
    }

    /** My customers whose name or phone holds the keyword, for linking a walk-in. */
    private Object clientsByKeyword(ApiServer.Req r) {
        String kw = r.b("keyword").trim();
        List<JsonObject> list = filter(clients(r.account), c -> kw.isEmpty() || str(c, "name").contains(kw) || str(c, "cellphone1").contains(kw));
        newestFirst(list, "updateAt");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : list) {
            views.add(clientView(c));
        }
        JsonObject out = page(views, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
        out.addProperty("empty", views.isEmpty());
        return out;
    }

    /** Finished receptions whose customer profile is still incomplete. */
    private Object perfected(ApiServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : store.findAll("receptions", "consultantId", str(r.account, "id"))) {
            if (Store.num(e, "exhibitionType") == 1 && !"receiving".equals(str(e, "status")) && !Store.bool(e, "perfected")) {
                JsonObject c = store.find("customers", "clientId", str(e, "clientId"));
                int visits = c == null ? 0 : count(store.findAll("receptions", "clientId", str(c, "clientId")),
                        x -> Store.num(x, "inStoreTime") < Store.num(e, "inStoreTime"));
                list.add(Store.obj("id", str(e, "id"), "name", str(e, "name"), "cellphone", str(e, "cellphone"),
                        "level", c == null ? "" : str(c, "level"), "description", str(e, "description"), "mark", visits,
                        "number", Store.num(e, "number"), "inStoreTime", Store.num(e, "inStoreTime"),
                        "outStoreTime", Store.num(e, "outStoreTime"), "isRecord", Store.bool(e, "isRecord")));
            }
        }
        newestFirst(list, "inStoreTime");
        return page(list, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "data");
    }

    // ---------------------------------------------------------------- leads

    JsonObject myLead(ApiServer.Req r, String id) {
        JsonObject l = store.find("leads", "leadUniqueId", id);
        if (l == null || empty(id) || !leads(r.account).contains(l)) {
            throw fail("线索不存在");
        }
        return l;
    }

    /** A lead as the forms read it (name and phone under their client names as well). */
    static JsonObject leadView(JsonObject l) {
        JsonObject v = l.deepCopy();
        v.addProperty("name", str(l, "clientName"));
        v.addProperty("cellphone1", str(l, "phoneNum"));
        v.addProperty("cellPhone1", str(l, "phoneNum"));
        withNulls(v);
        long due = Store.num(l, "dueAt");
        v.addProperty("returnTime", "12".equals(str(l, "status")) && due > now() ? (due - now()) / 60000 : 0);
        long back = Store.num(l, "retrieveAt");
        v.addProperty("retrieveTime", back > 0 ? (now() - back) / 60000 : 0);
        return v;
    }

    private Object leadList(ApiServer.Req r) {
        String status = r.b("status");
        String kw = r.b("keyword").trim();
        List<JsonObject> list = filter(leads(r.account), l -> (status.isEmpty() || status.equals(str(l, "status")))
                && (kw.isEmpty() || str(l, "clientName").contains(kw) || str(l, "phoneNum").contains(kw)));
        newestFirst(list, "updateAt");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject l : list) {
            views.add(leadView(l));
        }
        return page(views, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /** type 1: the phone is one of my leads; type 2: the store has it with another consultant; 0: new. */
    private Object checkLeadPhone(ApiServer.Req r) {
        String phone = r.q("cellphone");
        for (JsonObject l : store.table("leads")) {
            if (!str(l, "leadUniqueId").isEmpty() && phone.equals(str(l, "phoneNum"))
                    && str(l, "dealerId").equals(str(r.account, "orgId"))) {
                boolean mine = str(l, "consultantId").equals(str(r.account, "id"));
                return Store.obj("type", mine ? 1 : 2, "leadUniqueId", mine ? str(l, "leadUniqueId") : "",
                        "name", str(l, "clientName"), "consultantName", str(l, "consultantName"));
            }
        }
        JsonObject c = orgClientByPhone(r.account, phone);
        if (c != null && !str(c, "consultantId").equals(str(r.account, "id"))) {
            return Store.obj("type", 2, "name", str(c, "name"), "consultantName", str(c, "consultantName"));
        }
        return Store.obj("type", 0, "name", "", "consultantName", "");
    }

    static void copyLead(JsonObject from, JsonObject l) {
        JsonObject p = new JsonObject();
        copyProfile(from, p);
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (e.getKey().equals("name")) {
                l.add("clientName", e.getValue());
            } else if (e.getKey().equals("cellphone1")) {
                l.add("phoneNum", e.getValue());
            } else {
                l.add(e.getKey(), e.getValue());
            }
        }
    }

    private Object createLead(ApiServer.Req r) {
        checkProfile(r.body);
        for (JsonObject l : store.table("leads")) {
            if (!str(l, "leadUniqueId").isEmpty() && r.b("cellphone1").equals(str(l, "phoneNum"))
                    && str(l, "dealerId").equals(str(r.account, "orgId"))) {
                throw fail("该手机号已有线索");
            }
        }
        if (empty(r.b("intentSeries")) || r.b("intentSeries").startsWith(":")) {
            throw fail("请选择意向车系");
        }
        JsonObject l = Store.obj("leadUniqueId", store.nextId("L"), "status", "12", "level", "2",
                "consultantId", str(r.account, "id"), "consultantName", str(r.account, "displayName"),
                "dealerId", str(r.account, "orgId"), "clientId", "", "leadSource", "顾问录入", "leadSourceTag", "顾问录入",
                "createAt", now(), "updateAt", now(), "dueAt", now() + DAY);
        copyLead(r.body, l);
        store.table("leads").add(l);
        return Store.obj("leadUniqueId", str(l, "leadUniqueId"));
    }

    private Object updateLead(ApiServer.Req r) {
        JsonObject l = myLead(r, r.b("leadUniqueId"));
        if (empty(r.b("name"))) {
            throw fail("请输入客户姓名");
        }
        r.body.remove("cellphone1"); // the phone of a linked lead stays
        copyLead(r.body, l);
        l.addProperty("updateAt", now());
        return true;
    }

    /** The lead with its test drives and orders (ids by kind; the drives themselves as reservations). */
    private Object leadInfo(ApiServer.Req r) {
        JsonObject l = myLead(r, r.q("leadUniqueId"));
        JsonArray driveIds = new JsonArray();
        JsonArray reservations = new JsonArray();
        JsonArray orderIds = new JsonArray();
        String phone = str(l, "phoneNum");
        String clientId = str(l, "clientId");
        for (JsonObject d : store.table("testDrives")) {
            if ((!clientId.isEmpty() && clientId.equals(str(d, "clientId"))) || phone.equals(str(d, "phoneNumber"))) {
                driveIds.add(Store.num(d, "id"));
                reservations.add(Store.obj("testId", str(d, "id"), "reservationTime", Store.num(d, "reservationTime"),
                        "customerName", str(d, "customerName"), "phoneNumber", str(d, "phoneNumber")));
            }
        }
        for (JsonObject o : store.table("salesOrders")) {
            if ((!clientId.isEmpty() && clientId.equals(str(o, "clientId"))) || phone.equals(str(o, "purchaserMobile"))) {
                orderIds.add(Store.num(o, "id"));
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(Store.obj("name", "试乘试驾", "idLst", driveIds));
        groups.add(Store.obj("name", "订单", "idLst", orderIds));
        JsonObject lead = leadView(l);
        lead.add("privateData", Store.obj("privateDataLst", groups));
        return Store.obj("leadUnique", lead, "testDriverReservationDtos", reservations);
    }

    /** The orders of the ids (a JSON array) with the car of each, for the lead's detail. */
    private Object orderDetailInfo(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        if (r.json == null || !r.json.isJsonArray()) {
            throw fail("请选择订单");
        }
        for (JsonElement id : r.json.getAsJsonArray()) {
            JsonObject o = store.find("salesOrders", "id", id.getAsString());
            if (o == null || !str(o, "dealerId").equals(str(r.account, "orgId"))) {
                continue;
            }
            JsonObject sku = store.find("skus", "id", str(o, "skuId"));
            JsonObject model = store.find("models", "id", str(sku, "modelId"));
            JsonArray items = new JsonArray();
            items.add(Store.obj("itemName", model == null ? "" : str(model, "name"), "skuId", str(o, "skuId"),
                    "price", Store.num(o, "price")));
            out.add(Store.obj("orderInfo", Store.obj("id", str(o, "id"), "createdAt", str(o, "createAt"), "status", str(o, "status")),
                    "orderItemInfos", items));
        }
        return out;
    }

    private Object returnVisitInfo(ApiServer.Req r) {
        JsonObject l = myLead(r, r.q("uniqueLeadId"));
        return Store.arr(List.of(Store.obj("isReservation", Store.num(l, "isReservation"))));
    }

    /** A return visit of the lead: stored as its follow record; the lead becomes "visited". */
    private Object leadRecord(ApiServer.Req r) {
        JsonObject l = myLead(r, r.b("leadUniqueId"));
        if (empty(r.b("content"))) {
            throw fail("请输入回访内容");
        }
        long next = time(r.b("nextTime"));
        long invite = time(r.b("inviteTime"));
        if (next > 0 && next < dayStart(now())) {
            throw fail("下次回访时间不能早于今天");
        }
        JsonObject f = Store.obj("id", store.nextId("F"), "leadUniqueId", str(l, "leadUniqueId"), "clientId", str(l, "clientId"),
                "consultantId", str(r.account, "id"), "theme", 1, "content", r.b("content"), "followWay", 3, "followType", 1,
                "level", str(l, "level"), "nextTime", next, "inviteTime", invite, "duration", Store.num(r.body, "duration"),
                "attachment", r.b("attachment").isEmpty() ? "{}" : r.b("attachment"), "createAt", now(), "updateAt", now());
        store.table("follows").add(f);
        l.addProperty("status", "10");
        l.addProperty("isReservation", Store.num(r.body, "isReservation"));
        l.addProperty("updateAt", now());
        if (next > 0) {
            l.addProperty("nextTime", next);
        }
        if (invite > 0) {
            l.addProperty("inviteTime", invite);
        }
        return true;
    }

    List<JsonObject> pool(JsonObject account) {
        return filter(store.table("leads"), l -> !str(l, "leadUniqueId").isEmpty() && "13".equals(str(l, "status"))
                && str(l, "dealerId").equals(str(account, "orgId")));
    }

    private Object poolLeads(ApiServer.Req r) {
        List<JsonObject> list = pool(r.account);
        newestFirst(list, "updateAt");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject l : list) {
            JsonObject v = leadView(l);
            v.addProperty("isGrab", !isConsultant(r.account)); // true greys the grab button out
            v.addProperty("leadStatus", "13");
            v.addProperty("totalTime", "60");
            v.addProperty("pastTime", String.valueOf(Math.min(60, (now() - Store.num(l, "updateAt")) / 60000)));
            views.add(v);
        }
        return page(views, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    private Object grabLead(ApiServer.Req r) {
        if (!isConsultant(r.account)) {
            throw fail("只有销售顾问可以抢单");
        }
        JsonObject l = store.find("leads", "leadUniqueId", r.b("leadUniqueId"));
        if (l == null || !pool(r.account).contains(l)) {
            throw fail("该线索已被抢走");
        }
        l.addProperty("status", "12");
        l.addProperty("consultantId", str(r.account, "id"));
        l.addProperty("consultantName", str(r.account, "displayName"));
        l.addProperty("updateAt", now());
        l.addProperty("dueAt", now() + DAY);
        l.remove("retrieveAt");
        return true;
    }

    /**
     * Per consultant of the organisation: leads received, visited in time / waiting / late, and the visit
     * rate (a percentage, the screen adds "%"); a last "合计" row sums them up.
     */
    private Object clueStatistics(ApiServer.Req r) {
        long since = "month".equals(r.q("param")) ? monthStart(now()) : dayStart(now());
        JsonArray out = new JsonArray();
        int[] sum = new int[4];
        for (JsonObject a : store.table("accounts")) {
            if (!isConsultant(a) || !str(a, "orgId").equals(str(r.account, "orgId"))) {
                continue;
            }
            int received = 0, timely = 0, waiting = 0, late = 0;
            for (JsonObject l : store.findAll("leads", "consultantId", str(a, "id"))) {
                if (str(l, "leadUniqueId").isEmpty() || Store.num(l, "createAt") < since) {
                    continue;
                }
                received++;
                JsonObject first = null;
                for (JsonObject f : store.findAll("follows", "leadUniqueId", str(l, "leadUniqueId"))) {
                    if (first == null || Store.num(f, "createAt") < Store.num(first, "createAt")) {
                        first = f;
                    }
                }
                if (first == null) {
                    waiting++;
                } else if (Store.num(first, "createAt") <= Store.num(l, "dueAt")) {
                    timely++;
                } else {
                    late++;
                }
            }
            out.add(clueRow(str(a, "id"), str(a, "displayName"), received, timely, waiting, late));
            sum[0] += received;
            sum[1] += timely;
            sum[2] += waiting;
            sum[3] += late;
        }
        out.add(clueRow("", "合计", sum[0], sum[1], sum[2], sum[3]));
        return out;
    }

    static JsonObject clueRow(String id, String name, int received, int timely, int waiting, int late) {
        String rate = received == 0 ? "0" : String.valueOf(Math.round((timely + late) * 100.0 / received));
        return Store.obj("consultantId", id, "consultantName", name, "receiveClue", String.valueOf(received),
                "timelyVisit", String.valueOf(timely), "waitVisit", String.valueOf(waiting), "delayVisit", String.valueOf(late),
                "visitRate", rate);
    }

    // ---------------------------------------------------------------- customers

    static final long[] MARK_BITS = {65536, 16, 256, 4};
    static final String[] MARK_NAMES = {"到店", "试驾", "订车", "战败"};

    static String markName(JsonObject c) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < MARK_BITS.length; i++) {
            if ((Store.num(c, "mark") & MARK_BITS[i]) != 0) {
                sb.append(sb.length() > 0 ? "," : "").append(MARK_NAMES[i]);
            }
        }
        return sb.toString();
    }

    /** The kind of source a manager counts customers by: "1" showroom, "2" the maker's channels, "4" the dealer's. */
    static String sourceKind(JsonObject c) {
        switch (str(c, "appClientSource")) {
            case "natural_shop": return "1";
            case "online_promotion": return "2";
            default: return "4";
        }
    }

    JsonObject lastFollow(String clientId) {
        JsonObject last = null;
        for (JsonObject f : store.findAll("follows", "clientId", clientId)) {
            if (last == null || Store.num(f, "createAt") > Store.num(last, "createAt")) {
                last = f;
            }
        }
        return last;
    }

    long lastVisit(String clientId) {
        long t = 0;
        for (JsonObject e : store.findAll("receptions", "clientId", clientId)) {
            t = Math.max(t, Store.num(e, "inStoreTime"));
        }
        return t;
    }

    JsonObject openTask(String clientId) {
        for (JsonObject t : store.findAll("tasks", "clientId", clientId)) {
            if ("open".equals(str(t, "status"))) {
                return t;
            }
        }
        return null;
    }

    /** A row of the customer lists (and of the task and invitation lists). */
    JsonObject clientRow(JsonObject c) {
        JsonObject task = openTask(str(c, "clientId"));
        JsonObject last = lastFollow(str(c, "clientId"));
        return Store.obj("clientId", str(c, "clientId"), "clientName", str(c, "name"), "cellphone", str(c, "cellphone1"),
                "level", str(c, "level"), "displayTime", task == null ? "" : str(task, "planTime"),
                "intentSeries", str(c, "intentSeries"), "carIntent", str(c, "carIntent"), "intentTime", str(c, "intentTime"),
                "description", str(c, "description"), "consultantId", str(c, "consultantId"),
                "consultantName", str(c, "consultantName"), "markName", markName(c), "mark", str(c, "mark"),
                "content", last == null ? "" : str(last, "content"), "createAt", last == null ? 0 : Store.num(last, "createAt"),
                "createdAt", Store.num(c, "createAt"));
    }

    static boolean inDays(long t, String from, String to) {
        long a = empty(from) ? 0 : time(from);
        long b = empty(to) ? Long.MAX_VALUE : dayStart(time(to)) + DAY;
        return t >= a && t < b;
    }

    /** Search, filters (level, series, state bits, not visited, dates, consultant, source, period) and the five orders. */
    private Object clientList(ApiServer.Req r) {
        String kw = r.b("keyword").trim();
        String level = r.b("level");
        String series = r.b("intentSeries");
        long appMark = Store.num(r.body, "appMark");
        String markType = r.b("markType");
        String consultant = r.b("consultantId");
        String source = r.b("leadSource");
        String period = r.b("queryType");
        int order = (int) Store.num(r.body, "dateInterval");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : clients(r.account)) {
            long mark = Store.num(c, "mark");
            JsonObject last = lastFollow(str(c, "clientId"));
            long followed = last == null ? 0 : Store.num(last, "createAt");
            boolean ok = (kw.isEmpty() || str(c, "name").contains(kw) || str(c, "cellphone1").contains(kw))
                    && (level.isEmpty() || level.equals(str(c, "level")))
                    && (series.isEmpty() || str(c, "intentSeries").split(":")[0].equals(series))
                    && (mark & appMark) == appMark
                    && (!"-1".equals(markType) || (mark & 65536) == 0)
                    && inDays(Store.num(c, "createAt"), r.b("beginTime"), r.b("endTime"))
                    && (empty(r.b("beginDate")) && empty(r.b("endDate")) || inDays(followed, r.b("beginDate"), r.b("endDate")))
                    && (consultant.isEmpty() || consultant.equals(str(c, "consultantId")))
                    && (source.isEmpty() || source.equals(sourceKind(c)))
                    && (period.isEmpty() || Store.num(c, "createAt") >= ("month".equals(period) ? monthStart(now()) : dayStart(now())))
                    && (order != 3 || (mark & 65536) != 0)
                    && (order != 4 || (mark & 256) != 0);
            if (ok) {
                JsonObject row = clientRow(c);
                row.addProperty("sortTime", order == 1 ? Store.num(c, "createAt") : order == 2 ? followed
                        : order == 3 ? lastVisit(str(c, "clientId")) : Store.num(c, "updateAt"));
                list.add(row);
            }
        }
        newestFirst(list, "sortTime");
        return page(list, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /** The customer's record, its follow-ups (newest first) and its quotes. */
    private Object clientInfo(ApiServer.Req r) {
        JsonObject c = client(r.account, r.q("leadClientId"));
        JsonObject dto = clientView(c);
        dto.addProperty("cityName", ManagerApi.cityName(store, str(c, "orgId")));
        JsonArray follows = new JsonArray();
        List<JsonObject> fs = store.findAll("follows", "clientId", str(c, "clientId"));
        fs.sort(Comparator.comparingLong((JsonObject f) -> Store.num(f, "createAt"))); // oldest first: the screens take the last as the latest
        for (JsonObject f : fs) {
            JsonObject v = f.deepCopy();
            v.addProperty("theme", str(f, "theme"));
            v.addProperty("updateAt", String.valueOf(Store.num(f, Store.num(f, "updateAt") > 0 ? "updateAt" : "createAt")));
            follows.add(v);
        }
        List<JsonObject> quotes = store.findAll("carCalculations", "clientId", str(c, "clientId"));
        newestFirst(quotes, "createAt");
        return Store.obj("leadClientWithUserDto", dto, "leadClientFollows", follows, "carCalculationRecords", Store.arr(quotes));
    }

    /** The customer's follow-ups made between the two days (ms of their starts), newest first. */
    private Object followList(ApiServer.Req r) {
        JsonObject c = client(r.account, r.b("clientId"));
        long from = Store.num(r.body, "beginDate");
        long to = r.b("endDate").isEmpty() ? Long.MAX_VALUE : dayStart(Store.num(r.body, "endDate")) + DAY;
        List<JsonObject> list = filter(store.findAll("follows", "clientId", str(c, "clientId")),
                f -> Store.num(f, "createAt") >= from && Store.num(f, "createAt") < to && str(f, "leadUniqueId").isEmpty());
        newestFirst(list, "createAt");
        JsonArray out = new JsonArray();
        for (JsonObject f : list) {
            JsonObject v = f.deepCopy();
            v.remove("leadUniqueId"); // a number in the app's record; a lead's visits are not the customer's
            out.add(v);
        }
        return out;
    }

    /** The customer's test drives (kept by the test-drive endpoints), newest first. */
    private Object clientDrives(ApiServer.Req r) {
        JsonObject c = client(r.account, r.q("leadClientId"));
        List<JsonObject> list = store.findAll("testDrives", "clientId", str(c, "clientId"));
        newestFirst(list, "createAt");
        return Store.arr(list);
    }

    private Object updateClientInfo(ApiServer.Req r) {
        JsonObject c = client(r.account, r.b("clientId"));
        checkProfile(r.body);
        JsonObject other = orgClientByPhone(r.account, r.b("cellphone1"));
        if (other != null && other != c) {
            throw fail("该手机号已是店内客户");
        }
        if (empty(r.b("intentSeries")) || r.b("intentSeries").startsWith(":")) {
            throw fail("请选择意向车系");
        }
        copyProfile(r.body, c);
        applyLevel(c, new JsonObject());
        return true;
    }

    /** A level may only go up (B to A or H, A to H); a defeated customer waits for the defeat review. */
    private Object changeLevel(ApiServer.Req r) {
        JsonObject c = client(r.account, r.b("clientId"));
        String level = r.b("level");
        if (!"0".equals(level) && !"1".equals(level) && !"2".equals(level)) {
            throw fail("客户等级不正确");
        }
        String now = str(c, "level");
        if ("5".equals(now) || "6".equals(now)) {
            throw fail("当前客户不能修改等级");
        }
        if (("0".equals(now) && !"0".equals(level)) || ("1".equals(now) && "2".equals(level))) {
            throw fail("当前只能修改比之前高的等级");
        }
        c.addProperty("level", level);
        c.addProperty("updateAt", now());
        return true;
    }

    /** A manager hands the customer (with its open tasks and invitations) to another consultant of the store. */
    private Object transfer(ApiServer.Req r) {
        if (!isManager(r.account)) {
            throw fail("只有销售经理可以转移客户");
        }
        JsonObject c = client(r.account, r.b("clientId"));
        JsonObject to = store.accountById(r.b("consultantId"));
        if (to == null || !isConsultant(to) || !str(to, "orgId").equals(str(r.account, "orgId"))) {
            throw fail("请选择本店的销售顾问");
        }
        if (str(to, "id").equals(str(c, "consultantId"))) {
            throw fail("该客户已是此顾问的客户");
        }
        String from = str(c, "consultantId");
        c.addProperty("consultantId", str(to, "id"));
        c.addProperty("consultantName", str(to, "displayName"));
        c.addProperty("consultantPhone", str(to, "mobile"));
        c.addProperty("updateAt", now());
        for (String table : new String[]{"tasks", "invitations"}) {
            for (JsonObject o : store.findAll(table, "clientId", str(c, "clientId"))) {
                if (str(o, "consultantId").equals(from)) {
                    o.addProperty("consultantId", str(to, "id"));
                }
            }
        }
        addMessage(str(to, "id"), "客户详情提醒", "经理将客户" + str(c, "name") + "(" + str(c, "cellphone1") + ")转给您跟进", "客户");
        return true;
    }

    // ---------------------------------------------------------------- follow-ups

    /** The day the open task plans the next follow-up for, and whether the level is asked again. */
    private Object nextFollow(ApiServer.Req r) {
        JsonObject c = client(r.account, r.q("clientId"));
        JsonObject task = openTask(str(c, "clientId"));
        return Store.obj("nextFollowTime", task == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Store.num(task, "planTime"))),
                "levelIsChange", !"2".equals(str(c, "status")));
    }

    /** A follow-up visit: stored with its attachment; level or defeat, next follow (a task) and invited visit (an invitation). */
    private Object createFollow(ApiServer.Req r) {
        JsonObject c = client(r.account, r.b("clientId"));
        if (empty(r.b("content"))) {
            throw fail("请添加跟进备注");
        }
        String level = checkLevel(r.b("level"));
        long next = time(r.b("nextTime"));
        long invite = time(r.b("inviteTime"));
        if ((next > 0 && next < dayStart(now())) || (invite > 0 && invite < dayStart(now()))) {
            throw fail("时间不能早于今天");
        }
        String attachment = r.b("attachment");
        if (!attachment.isEmpty()) {
            try {
                com.google.gson.JsonParser.parseString(attachment).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("附件格式不正确");
            }
        }
        JsonObject f = newFollow(c, (int) Math.max(1, Store.num(r.body, "theme")), r.b("content"));
        f.addProperty("followWay", Store.num(r.body, "followWay"));
        f.addProperty("followType", Store.num(r.body, "followType"));
        f.addProperty("duration", Store.num(r.body, "duration"));
        f.addProperty("attachment", attachment.isEmpty() ? "{}" : attachment);
        f.addProperty("nextTime", next);
        f.addProperty("inviteTime", invite);
        JsonObject dto = Store.obj("level", level, "type", r.b("defeatType"), "reason", r.b("defeatReason"));
        applyLevel(c, dto);
        f.addProperty("level", str(c, "level"));
        if ("5".equals(level)) {
            f.addProperty("defeatType", r.b("defeatType"));
            f.addProperty("defeatReason", r.b("defeatReason"));
        }
        planTask(c, next);
        if (invite > 0) {
            c.addProperty("inviteTime", invite);
            invite(c, invite);
        }
        return true;
    }

    // ---------------------------------------------------------------- tasks

    /** plan: open tasks due on a day from today; expired: open tasks past their day; overdue: done after their day. */
    static boolean taskKind(JsonObject t, String kind) {
        boolean open = "open".equals(str(t, "status"));
        long plan = dayStart(Store.num(t, "planTime"));
        switch (kind) {
            case "plan": return open && plan >= dayStart(now());
            case "expired": return open && plan < dayStart(now());
            case "overdue": return !open && dayStart(Store.num(t, "doneAt")) > plan;
            default: return false;
        }
    }

    /** Five days with their counts: from today on for planned tasks, the five days before today for expired ones. */
    private Object taskDays(ApiServer.Req r) {
        String kind = r.q("queryType");
        JsonArray out = new JsonArray();
        long today = dayStart(now());
        for (int i = 0; i < 5; i++) {
            long day = "expired".equals(kind) ? today - (i + 1) * DAY : today + i * DAY;
            out.add(Store.obj("dateTime", day, "amount", count(tasks(r.account), t -> taskKind(t, kind) && sameDay(Store.num(t, "planTime"), day))));
        }
        return out;
    }

    /** Customers of the tasks of one kind planned on the day (any day when none is given), with their latest follow-ups. */
    private Object taskClients(ApiServer.Req r) {
        String kind = r.b("queryType");
        long day = time(r.b("currentDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tasks(r.account)) {
            JsonObject c = store.find("customers", "clientId", str(t, "clientId"));
            if (c != null && taskKind(t, kind) && (day == 0 || sameDay(Store.num(t, "planTime"), day))) {
                JsonObject row = clientRow(c);
                row.addProperty("displayTime", Store.num(t, "planTime"));
                row.addProperty("createdAt", Store.num(c, "createAt"));
                List<JsonObject> fs = store.findAll("follows", "clientId", str(c, "clientId"));
                newestFirst(fs, "createAt");
                JsonArray follows = new JsonArray();
                for (JsonObject f : fs) {
                    follows.add(Store.obj("content", str(f, "content"), "createAt", Store.num(f, "createAt")));
                }
                row.addProperty("followTimes", String.valueOf(fs.size()));
                row.add("clientFollows", follows);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "displayTime")));
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /** Each day of the month from beginDate to endDate with the number of follow-ups made late that were planned for it. */
    private Object delayCalendar(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = tasks(r.account);
        for (long day = dayStart(time(r.b("beginDate"))); day <= dayStart(time(r.b("endDate"))); day = dayStart(day + DAY + 3600000L)) {
            final long d = day;
            out.add(Store.obj("dateTime", day, "amount", count(mine, t -> taskKind(t, "overdue") && sameDay(Store.num(t, "planTime"), d))));
        }
        return out;
    }

    /**
     * The month (of currentDate) of one consultant, or of all of the store's when none is named, for the
     * manager: per day the tasks planned, those overdue and those done in time.
     */
    private Object consultantCalendar(ApiServer.Req r) {
        if (!isManager(r.account)) {
            throw fail("只有销售经理可以查看");
        }
        JsonObject a = store.accountById(r.b("consultantId"));
        if (!empty(r.b("consultantId")) && (a == null || !str(a, "orgId").equals(str(r.account, "orgId")))) {
            throw fail("请选择本店的销售顾问");
        }
        List<JsonObject> list = a == null ? tasks(r.account) : store.findAll("tasks", "consultantId", str(a, "id"));
        JsonArray out = new JsonArray();
        long first = monthStart(time(r.b("currentDate")));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(first);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            c.setTimeInMillis(first);
            c.add(Calendar.DAY_OF_MONTH, i);
            long day = c.getTimeInMillis();
            List<JsonObject> planned = filter(list, t -> sameDay(Store.num(t, "planTime"), day));
            out.add(Store.obj("dateTime", day, "followNum", String.valueOf(planned.size()),
                    "overdueNum", String.valueOf(count(planned, t -> taskKind(t, "overdue") || taskKind(t, "expired"))),
                    "intimeNum", String.valueOf(count(planned, t -> !"open".equals(str(t, "status")) && !taskKind(t, "overdue")))));
        }
        return out;
    }

    // ---------------------------------------------------------------- invitations

    /** inviteStatus "1": invited for the day and not come yet; "0": the invited day passed without a visit. */
    static boolean invited(JsonObject i, String status) {
        boolean waiting = "1".equals(str(i, "inviteStatus"));
        return "0".equals(status) ? waiting && Store.num(i, "inviteTime") < dayStart(now()) : waiting;
    }

    private Object inviteDays(ApiServer.Req r) {
        long from = dayStart(time(r.b("currentDate")));
        JsonArray out = new JsonArray();
        for (int i = 0; i < 5; i++) {
            long day = from + i * DAY;
            day = dayStart(day + 3600000L);
            final long d = day;
            out.add(Store.obj("dateTime", day, "amount", count(invitations(r.account), v -> invited(v, "1") && sameDay(Store.num(v, "inviteTime"), d))));
        }
        return out;
    }

    private Object invitedClients(ApiServer.Req r) {
        String status = r.b("inviteStatus");
        long day = time(r.b("currentDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : invitations(r.account)) {
            JsonObject c = store.find("customers", "clientId", str(v, "clientId"));
            if (c != null && invited(v, status) && ("0".equals(status) || sameDay(Store.num(v, "inviteTime"), day))) {
                JsonObject row = clientRow(c);
                row.addProperty("inviteTime", Store.num(v, "inviteTime"));
                row.addProperty("intentTime", (int) Store.num(c, "intentTime"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "inviteTime")));
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }
}
