// Stand-in for the app's API server: the sales consultant's test drives (vehicles, routes, records with
// their states and photos), price quotes and the car-purchase calculator, orders signed on site with
// their after-sales, stock by VIN, and the monthly report counted from the order and lead records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class OrderApi extends Api {
    /** Test-drive states that still wait for the drive (documents to check, or checked). */
    private static final List<String> WAITING = Arrays.asList("WAIT_CHECK", "WAIT_DRIVE");
    /**
     * The levels of the car catalogue as getCarProperties numbers them (series, model, configuration,
     * outside and trim colours: the series, models and carProperties tables), with the fields of a
     * SKU (skus table: a car that can be priced, ordered and stocked) that hold their codes.
     */
    private static final Map<Integer, String> LEVELS = new LinkedHashMap<>();
    private static final String[] ATTR_KEYS = {"车系", "车型", "配置", "外观", "内饰"};

    static {
        LEVELS.put(1, "seriesId");
        LEVELS.put(2, "modelId");
        LEVELS.put(3, "configCode");
        LEVELS.put(5, "outsideCode");
        LEVELS.put(6, "trimCode");
    }

    OrderApi(ApiServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/common/drive/getTestDriveMessage", true, this::vehicles);
        server.route("GET", "/api/common/drive/pagingRoutes", true, this::routes);
        server.route("POST", "/api/admin/drive/apply", true, this::apply);
        server.route("POST", "/api/common/drive/pagingDriveRecord", true, this::drives);
        server.route("GET", "/api/common/drive/getDriveRecordDetail", true,
                r -> driveView(drive(r.q("recordId"), r)));
        server.route("POST", "/api/admin/drive/confirm", true, this::confirm);
        server.route("POST", "/api/admin/drive/driving", true, this::driving);
        server.route("POST", "/api/admin/drive/drived", true, this::drived);
        server.route("POST", "/api/admin/drive/cancel", true, this::cancel);
        server.route("POST", "/api/v1/common/photo/upload", true, this::photo);
        server.route("GET", "/query/getClientInfoByLead", true, this::clientByLead);

        server.route("POST", "/query/getCarProperties", true, this::carProperties);
        server.route("GET", "/api/v1/masterdata/lead/query/financeInstitutions", true,
                r -> Store.arr(store.table("financeInstitutions")));
        server.route("POST", "/api/v1/masterdata/lead/query/pagingInsurance", true,
                r -> page(store.table("insurancePlans"), (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data"));
        server.route("POST", "/saveCarCalculationRecord", true, this::saveCalculation);
        server.route("GET", "/getCarCalculationDetail", true, this::calculationDetail);
        server.route("POST", "/calculate", true, this::loan);
        server.route("POST", "/necessaryCost", true, this::necessaryCost);
        server.route("POST", "/insurance", true, this::commercialInsurance);

        server.route("GET", "/api/items/car/getCarModelAndSkuWithPath", true, this::skuPath);
        server.route("GET", "/getCarStyle", true, r -> carLevel(new String[0], "seriesId"));
        server.route("GET", "/findChildrenByCodeAndVmId", true, r -> carLevel(new String[]{r.q("code")}, "modelId"));
        server.route("GET", "/findViewedVehicleByCodes", true, this::viewedVehicle);
        server.route("POST", "/api/admin/orders/buy4SalesAssist", true, this::buy);
        server.route("POST", "/api/salesassist/orders/paging", true, this::orders);
        server.route("GET", "/api/salesassist/orders/getOrderDetailLead", true, r -> orderView(order(r.q("orderId"), r)));
        server.route("GET", "/api/admin/orders/deliveryVehicle", true, this::deliver);
        server.route("POST", "/api/admin/orders/refundOrderItem", true, this::refund);
        server.route("GET", "/api/admin/orders/returnVehicle", true, this::returnVehicle);
        server.route("GET", "/order/deliveryCar", true, this::orderStatistics);
        server.route("POST", "/order/stock", true, this::stock);

        server.route("GET", "/getConsultantStatementBymonth", true, this::monthReport);
        server.route("GET", "/getDownLoadUrls", true, this::downloadUrls);
        server.route("POST", "/getBirthdayClients", true, this::birthdayClients);
        server.route("GET", "/query/getClientStatistics", true, this::clientStatistics);
    }

    // ---------------------------------------------------------------- helpers

    private static String dealer(ApiServer.Req r) {
        return str(r.account, "orgId");
    }

    private static long parseTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim()).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String format(long ms, String pattern) {
        return ms <= 0 ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(ms);
    }

    private JsonObject sku(String key, String value) {
        return store.find("skus", key, value);
    }

    /** The name of a code of a catalogue level. */
    private String name(int level, String code) {
        if (level == 1) {
            return str(store.find("series", "id", code), "name");
        }
        if (level == 2) {
            return str(store.find("models", "id", code), "name");
        }
        for (JsonObject p : store.table("carProperties")) {
            if (Store.num(p, "type") == level && code.equals(str(p, "code"))) {
                return str(p, "name");
            }
        }
        return "";
    }

    private String name(JsonObject sku, int level) {
        return name(level, str(sku, LEVELS.get(level)));
    }

    private String carName(JsonObject sku) {
        return name(sku, 2) + " " + name(sku, 3);
    }

    // ---------------------------------------------------------------- test drives

    /** My dealer's test-drive vehicles; one on a drive now is in use. */
    private Object vehicles(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : store.findAll("testVehicles", "dealerId", dealer(r))) {
            JsonObject row = v.deepCopy();
            row.addProperty("testDriveStatus", inUse(str(v, "id"), null) ? "DISABLE" : "AVAILABLE");
            out.add(row);
        }
        return out;
    }

    private boolean inUse(String vehicleId, JsonObject except) {
        for (JsonObject d : store.findAll("testDrives", "testVehicleId", vehicleId)) {
            if (d != except && "DRIVING".equals(str(d, "testDriveStatus"))) {
                return true;
            }
        }
        return false;
    }

    private Object routes(ApiServer.Req r) {
        String dealerId = empty(r.q("dealerId")) ? dealer(r) : r.q("dealerId");
        return page(store.findAll("driveRoutes", "dealerId", dealerId), r.qInt("pageNo", 1), r.qInt("pageSize", 10), "data");
    }

    /** A reservation for a customer: vehicle and route of my dealer, reservation time; its documents wait for the check. */
    private Object apply(ApiServer.Req r) {
        String name = r.b("customerName").trim();
        String phone = r.b("phoneNumber").trim();
        if (empty(name)) {
            throw fail("请输入客户姓名");
        }
        if (!isMobile(phone)) {
            throw fail("请输入正确的手机号");
        }
        JsonObject vehicle = store.find("testVehicles", "id", r.b("testVehicleId"));
        if (vehicle == null || !str(vehicle, "dealerId").equals(dealer(r))) {
            throw fail("请选择试驾车辆");
        }
        JsonObject route = store.find("driveRoutes", "id", r.b("reservationRouteId"));
        if (route == null || !str(route, "dealerId").equals(dealer(r))) {
            throw fail("请选择试驾路线");
        }
        long at = parseTime(r.b("reservationTime"), "yyyy-MM-dd HH:mm");
        if (at == 0) {
            throw fail("请选择预约时间");
        }
        JsonObject d = empty(r.b("id")) ? null : store.find("testDrives", "id", r.b("id"));
        if (d != null && !WAITING.contains(str(d, "testDriveStatus"))) {
            throw fail("该试驾已开始，不能修改预约");
        }
        if (d == null) {
            d = Store.obj("id", store.nextId(""), "testDriveStatus", "WAIT_CHECK", "createAt", System.currentTimeMillis());
            store.table("testDrives").add(d);
        }
        JsonObject customer = store.find("customers", "clientId", r.b("clientId"));
        d.addProperty("clientId", r.b("clientId"));
        d.addProperty("exhibitionId", r.b("leadExhibitionId"));
        d.addProperty("customerName", name);
        d.addProperty("phoneNumber", phone);
        d.addProperty("level", str(customer, "level"));
        d.addProperty("saleAdvisorId", str(r.account, "id"));
        d.addProperty("saleAdvisorName", str(r.account, "displayName"));
        d.addProperty("dealerId", dealer(r));
        d.addProperty("dealerName", str(store.find("orgs", "id", dealer(r)), "name"));
        d.addProperty("testVehicleId", str(vehicle, "id"));
        for (String k : new String[]{"vehicleSeries", "vehicleLicense", "testVehicleVin"}) {
            d.addProperty(k, str(vehicle, k));
        }
        d.addProperty("vehicleType", str(vehicle, "testVehicleType"));
        d.addProperty("vehicleUrl", str(vehicle, "testVehicleUrl"));
        d.addProperty("reservationRouteId", str(route, "id"));
        d.addProperty("reservationRouteStart", str(route, "startAddr"));
        d.addProperty("reservationRouteEnd", str(route, "endAddr"));
        d.addProperty("testDriveReservationRoute", str(route, "driveRoute"));
        d.addProperty("reservationTime", at);
        if (customer != null) {
            customer.addProperty("mark", Store.num(customer, "mark") | 16);
        }
        return Store.obj("id", str(d, "id"));
    }

    private JsonObject drive(String id, ApiServer.Req r) {
        JsonObject d = store.find("testDrives", "id", id);
        if (d == null || !str(d, "dealerId").equals(dealer(r))) {
            throw fail("当前试驾记录不存在");
        }
        return d;
    }

    private static JsonObject driveView(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.addProperty("reservationTime", format(Store.num(d, "reservationTime"), "yyyy-MM-dd HH:mm"));
        v.addProperty("startTime", format(Store.num(d, "startAt"), "yyyy-MM-dd HH:mm"));
        v.addProperty("finishTime", format(Store.num(d, "finishAt"), "yyyy-MM-dd HH:mm"));
        v.addProperty("name", str(d, "customerName"));
        v.addProperty("driverName", str(d, "customerName"));
        if (!d.has("testDriveRoute")) {
            v.add("testDriveRoute", com.google.gson.JsonNull.INSTANCE);
        }
        return v;
    }

    /**
     * saleAdvisorId picks that consultant's drives, type the whole dealer's, else mine; NO_DRIVE is
     * every waiting state; the dates (yyyy-MM-dd, both ends included) bound the reservation and the drive.
     */
    private Object drives(ApiServer.Req r) {
        String advisor = empty(r.b("saleAdvisorId")) && empty(r.b("type")) ? str(r.account, "id") : r.b("saleAdvisorId");
        String status = r.b("testDriveStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.findAll("testDrives", "dealerId", dealer(r))) {
            String s = str(d, "testDriveStatus");
            boolean statusOk = empty(status) || "ALL".equals(status) || status.equals(s)
                    || ("NO_DRIVE".equals(status) && WAITING.contains(s));
            if ((empty(advisor) || advisor.equals(str(d, "saleAdvisorId"))) && statusOk
                    && inDays(Store.num(d, "reservationTime"), r.b("reservationStartTime"), r.b("reservationFinishTime"))
                    && inDays(Store.num(d, "startAt"), r.b("startTime"), r.b("finishTime"))) {
                rows.add(d);
            }
        }
        rows.sort(ContentApi.newestFirst("reservationTime"));
        rows.replaceAll(OrderApi::driveView);
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    private static boolean inDays(long t, String from, String to) {
        if (!empty(from) && (t == 0 || t < parseTime(from, "yyyy-MM-dd"))) {
            return false;
        }
        return empty(to) || (t != 0 && t < parseTime(to, "yyyy-MM-dd") + 86400000L);
    }

    /** The customer's ID card, driving licence and guarantee, uploaded to this server, confirm the reservation. */
    private Object confirm(ApiServer.Req r) {
        JsonObject d = drive(r.b("id"), r);
        if (!WAITING.contains(str(d, "testDriveStatus"))) {
            throw fail("该试驾不在待确认状态");
        }
        for (String k : new String[]{"idCardUrl", "driverLicenseUrl", "guaranteeUrl"}) {
            if (fileByUrl(r.b(k)) == null) {
                throw fail("请上传证件照片");
            }
        }
        for (String k : new String[]{"idCardUrl", "driverLicenseUrl", "guaranteeUrl"}) {
            d.addProperty(k, r.b(k));
        }
        d.addProperty("testDriveStatus", "WAIT_DRIVE");
        return Store.obj("confirm", true);
    }

    private Object driving(ApiServer.Req r) {
        JsonObject d = drive(r.b("id"), r);
        if ("WAIT_CHECK".equals(str(d, "testDriveStatus"))) {
            throw fail("请先上传客户证件");
        }
        if (!"WAIT_DRIVE".equals(str(d, "testDriveStatus"))) {
            throw fail("该试驾不能开始");
        }
        if (inUse(str(d, "testVehicleId"), d)) {
            throw fail("试驾车辆使用中");
        }
        long at = parseTime(r.b("startTime"), "yyyy-MM-dd HH:mm");
        d.addProperty("startAt", at == 0 ? System.currentTimeMillis() : at);
        d.addProperty("testDriveStatus", "DRIVING");
        return Store.obj("driving", true);
    }

    /** Finishes a started drive; the route driven is the one sent, else the reserved one. */
    private Object drived(ApiServer.Req r) {
        JsonObject d = drive(r.b("id"), r);
        if (!"DRIVING".equals(str(d, "testDriveStatus"))) {
            throw fail("CANCLE_RESERVATION".equals(str(d, "testDriveStatus")) ? "该试驾已取消" : "试驾尚未开始");
        }
        String route = r.b("testDriveRoute");
        d.addProperty("testDriveRoute", empty(route) || "null".equals(route) ? str(d, "testDriveReservationRoute") : route);
        long at = parseTime(r.b("finishTime"), "yyyy-MM-dd HH:mm");
        d.addProperty("finishAt", at == 0 ? System.currentTimeMillis() : at);
        d.addProperty("testDriveStatus", "DRIVED");
        return Store.obj("drived", true);
    }

    private Object cancel(ApiServer.Req r) {
        JsonObject d = drive(r.q("recordId"), r);
        String s = str(d, "testDriveStatus");
        if ("DRIVED".equals(s)) {
            throw fail("试驾已完成，不能取消");
        }
        if (!WAITING.contains(s) && !"DRIVING".equals(s)) {
            throw fail("该试驾已取消");
        }
        d.addProperty("testDriveStatus", "CANCLE_RESERVATION");
        return Store.obj("cancel", true);
    }

    /** The customer of a test drive or order: by clientId, else the one a reception (id) is linked to, else the walk-in's name and phone. */
    private Object clientByLead(ApiServer.Req r) {
        JsonObject e = store.find("receptions", "id", r.q("id"));
        String clientId = empty(r.q("clientId")) ? str(e, "clientId") : r.q("clientId");
        JsonObject c = store.find("customers", "clientId", clientId);
        if (c != null && !str(c, "orgId").equals(dealer(r))) {
            throw fail("客户不存在");
        }
        if (c == null && e == null) {
            throw fail("客户不存在");
        }
        return c == null ? Store.obj("clientId", "", "name", str(e, "name"), "cellphone1", str(e, "cellphone"))
                : Store.copy(c, "clientId", "name", "cellphone1", "level", "consultantId", "consultantName",
                "intentSeries", "carIntent", "intentConfig", "intentOutside", "intentTrim");
    }

    /** A photo: kept, answered with its key and the URL it is shown from. */
    private Object photo(ApiServer.Req r) {
        for (List<ApiServer.Part> parts : r.parts.values()) {
            for (ApiServer.Part p : parts) {
                if (p.filename != null) {
                    if (!AccountApi.isImage(p.data)) {
                        throw fail("请上传图片");
                    }
                    JsonObject f = keepUpload(p, r.account, r.b("type"));
                    return Store.obj("key", str(f, "id"), "showUrl", str(f, "url"));
                }
            }
        }
        throw fail("请选择要上传的图片");
    }

    /** fileIds (comma separated) of files kept here -> their URLs, in order. */
    private Object downloadUrls(ApiServer.Req r) {
        JsonArray urls = new JsonArray();
        for (String id : r.q("fileIds").split(",")) {
            JsonObject f = store.files.get(id.trim());
            if (f != null) {
                urls.add(str(f, "url"));
            }
        }
        return urls;
    }

    // ---------------------------------------------------------------- car catalogue, quotes, calculator

    /**
     * One level of the catalogue under the codes chosen above it: the series, a series' models, and a
     * model's configurations and colours; level 7 is the SKU of the five codes: its code (pno18) and
     * price (fen), none when that car is not sold.
     */
    private Object carProperties(ApiServer.Req r) {
        int type = (int) Store.num(r.body, "type");
        String series = r.b("vehicleSeriesCode");
        String model = r.b("vehicleTypeCode");
        JsonArray out = new JsonArray();
        if (type == 1) {
            for (JsonObject s : store.table("series")) {
                out.add(Store.obj("id", str(s, "id"), "code", str(s, "id"), "name", str(s, "name")));
            }
        } else if (type == 2) {
            for (JsonObject m : store.findAll("models", "seriesId", series)) {
                out.add(Store.obj("id", str(m, "id"), "code", str(m, "id"), "name", str(m, "name")));
            }
        } else if (type == 7) {
            String[] sent = {series, model, r.b("vehicleConfigGroupCode"), r.b("vehicleAppearanceCode"), r.b("vehicleUpholsteryCode")};
            for (JsonObject s : store.table("skus")) {
                boolean ok = true;
                int i = 0;
                for (String field : LEVELS.values()) {
                    ok &= sent[i++].equals(str(s, field));
                }
                if (ok) {
                    out.add(Store.obj("id", str(s, "id"), "code", str(s, "pno18"), "name", str(s, "price")));
                }
            }
        } else if (store.find("models", "id", model) != null) {
            for (JsonObject p : store.table("carProperties")) {
                if (Store.num(p, "type") == type && (str(p, "parent").isEmpty() || str(p, "parent").equals(model))) {
                    out.add(Store.obj("id", str(p, "code"), "code", str(p, "code"), "name", str(p, "name")));
                }
            }
        }
        return out;
    }

    /** Creates a quote or calculation, or edits one still open (status 0); a submitted one (1) stays as it is. */
    private Object saveCalculation(ApiServer.Req r) {
        if (Store.num(r.body, "vehicleCleanPrice") <= 0) {
            throw fail("请选择车型");
        }
        String id = r.b("carCalculationId");
        JsonObject c = empty(id) ? null : store.find("carCalculations", "carCalculationId", id);
        if (!empty(id) && (c == null || !str(c, "consultantId").equals(str(r.account, "id")))) {
            throw fail("试算记录不存在");
        }
        if (c != null && Store.num(c, "status") != 0) {
            throw fail("试算已提交，不能修改");
        }
        long now = System.currentTimeMillis();
        if (c == null) {
            String newId = store.nextId("");
            c = Store.obj("id", Long.parseLong(newId), "carCalculationId", newId, "createAt", now);
            store.table("carCalculations").add(c);
        }
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!e.getKey().equals("carCalculationId")) {
                c.add(e.getKey(), e.getValue());
            }
        }
        if (!r.body.has("status")) {
            c.addProperty("status", 0);
            // the purchase calculator (it sends no status) sends its amounts in fen and the down payment in %:
            // kept in yuan and as a fraction, as the quote screen sends them and the quote lists read them
            for (String k : AMOUNTS) {
                if (r.body.has(k)) {
                    c.addProperty(k, Math.round(r.body.get(k).getAsDouble()) / 100.0);
                }
            }
            if (r.body.has("downPaymentRate")) {
                c.addProperty("downPaymentRate", r.body.get("downPaymentRate").getAsDouble() / 100);
            }
        }
        JsonArray insurances = new JsonArray();
        if (r.body.has("insurances") && r.body.get("insurances").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("insurances")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("id", str(i, "insuranceId"));
                i.addProperty("carCalculationId", Long.parseLong(str(c, "carCalculationId")));
                insurances.add(i);
            }
        }
        c.add("insurances", insurances);
        c.addProperty("consultantId", str(r.account, "id"));
        c.addProperty("consultantName", str(r.account, "displayName"));
        c.addProperty("dealerName", str(store.find("orgs", "id", dealer(r)), "name"));
        c.addProperty("updateAt", now);
        return true;
    }

    /** The amounts of a quote or calculation, kept in yuan. */
    static final String[] AMOUNTS = {"totalAmount", "vehicleCleanPrice", "cost", "comInsure", "downPayment", "monthPayment",
            "moreCost", "purchaseTax", "onSignExp", "vvulpt", "clivia", "tpl", "damageInsure", "theftInsure", "glassCrushInsure",
            "burnInsure", "nonDeductibleSpecialInsure", "noLiabilityInsure", "carPersonLiabilityInsure", "carBodyScratch"};

    /** A copy of the quote with its amounts in fen, as the reception's quote list reads them. */
    static JsonObject inFen(JsonObject q) {
        JsonObject out = q.deepCopy();
        for (String k : AMOUNTS) {
            if (q.has(k) && !q.get(k).isJsonNull()) {
                out.addProperty(k, Math.round(q.get(k).getAsDouble() * 100));
            }
        }
        return out;
    }

    private Object calculationDetail(ApiServer.Req r) {
        JsonObject c = store.find("carCalculations", "carCalculationId", r.q("carCalculationId"));
        if (c == null || !str(c, "consultantId").equals(str(r.account, "id"))) {
            throw fail("试算记录不存在");
        }
        return c;
    }

    private JsonObject carByPno18(ApiServer.Req r) {
        JsonObject s = sku("pno18", r.b("pno18"));
        if (s == null) {
            throw fail("请选择车型");
        }
        return s;
    }

    private JsonObject rates() {
        return store.doc("calcRates").getAsJsonObject();
    }

    private static long percent(long fen, double percent) {
        return Math.round(fen * percent / 100);
    }

    /** Loan of the car: down payment at firstRate %, equal monthly instalments over payYears at the seeded rate; extra is the interest. */
    private Object loan(ApiServer.Req r) {
        long price = Store.num(carByPno18(r), "price");
        long first = percent(price, Store.num(r.body, "firstRate"));
        int months = (int) Store.num(r.body, "payYears") * 12;
        if (months <= 0 || Store.num(r.body, "firstRate") <= 0) {
            throw fail("请选择首付比例和贷款年限");
        }
        double rate = Store.num(rates(), "loanRate") / 10000.0 / 12;
        long principal = price - first;
        double pow = Math.pow(1 + rate, months);
        long month = Math.round(principal * rate * pow / (pow - 1));
        return Store.obj("firstMoney", first, "monthMoney", month, "extraMoney", month * months - principal);
    }

    /** Purchase tax (the price without 13 % VAT, times the rate; new-energy series are free), licence fee, travel tax, compulsory insurance. */
    private Object necessaryCost(ApiServer.Req r) {
        JsonObject car = carByPno18(r);
        JsonObject rates = rates();
        long price = Store.num(car, "price");
        boolean taxFree = str(rates, "purchaseTaxFree").contains("\"" + str(car, "seriesId") + "\"");
        long purchaseTax = taxFree ? 0 : Math.round(price / 1.13 * Store.num(rates, "purchaseTaxRate") / 100);
        long licensing = Store.num(rates, "licensingFees");
        long travel = Store.num(rates.getAsJsonObject("travelTax"), str(car, "seriesId"));
        long compulsory = Store.num(rates, "compulsoryInsurance");
        return Store.obj("total", purchaseTax + licensing + travel + compulsory, "purchaseTax", purchaseTax,
                "licensingFees", licensing, "travelTax", travel, "compulsoryInsurance", compulsory);
    }

    /** Each commercial insurance of the car at the chosen third-party cover (万), glass origin (0 domestic, 1 imported) and scratch cover. */
    private Object commercialInsurance(ApiServer.Req r) {
        long price = Store.num(carByPno18(r), "price");
        JsonObject c = rates().getAsJsonObject("commercial");
        long thirdParty = Store.num(c.getAsJsonObject("thirdParty"), r.b("thirdPartyLiabilityInsuranceType"));
        long scratch = Store.num(c.getAsJsonObject("scratch"), r.b("scratchInsuranceType"));
        if (thirdParty == 0 || scratch == 0) {
            throw fail("保额选择有误");
        }
        long damage = Store.num(c, "damageBase") + percent(price, Store.num(c, "damageRate") / 100.0);
        JsonObject out = new JsonObject();
        out.addProperty("thirdPartyLiabilityInsurance", thirdParty);
        out.addProperty("vehicleDamageInsurance", damage);
        out.addProperty("theftInsurance", Store.num(c, "theftBase") + percent(price, Store.num(c, "theftRate") / 100.0));
        out.addProperty("glassInsurance", percent(price, Store.num(c, "1".equals(r.b("glassInsuranceType")) ? "glassImportRate" : "glassRate") / 100.0));
        out.addProperty("spontaneousCombustionInsurance", percent(price, Store.num(c, "combustionRate") / 100.0));
        out.addProperty("nonDeductibleInsurance", percent(damage + thirdParty, Store.num(c, "nonDeductiblePercent")));
        out.addProperty("noLiabilityInsurance", Store.num(c, "noLiability"));
        out.addProperty("personnelLiabilityInsurance", Store.num(c, "personnel"));
        out.addProperty("scratchInsurance", scratch);
        return out;
    }

    // ---------------------------------------------------------------- orders and stock

    private String attributeOf(String valueId) {
        for (String field : LEVELS.values()) {
            if (sku(field, valueId) != null) {
                return field;
            }
        }
        return null;
    }

    /**
     * The attribute tree of the catalogue: each attribute's values under the values chosen for the
     * attributes before it (ids, comma separated); finished when all are chosen and one SKU remains.
     */
    private Object skuPath(ApiServer.Req r) {
        Map<String, String> chosen = new LinkedHashMap<>();
        for (String id : r.q("ids").split(",")) {
            String field = attributeOf(id.trim());
            if (field != null) {
                chosen.put(field, id.trim());
            }
        }
        JsonArray list = new JsonArray();
        JsonObject options = new JsonObject();
        List<JsonObject> above = new ArrayList<>(store.table("skus"));
        int i = 0;
        for (Map.Entry<Integer, String> level : LEVELS.entrySet()) {
            String field = level.getValue();
            String attrId = "A" + (i + 1);
            list.add(Store.obj("id", attrId, "attrKey", ATTR_KEYS[i], "type", 1));
            JsonArray vals = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject s : above) {
                if (seen.add(str(s, field))) {
                    vals.add(Store.obj("id", str(s, field), "attrVal", name(s, level.getKey())));
                }
            }
            options.add(attrId, Store.obj("carAttributeVals", vals));
            if (chosen.containsKey(field)) {
                above.removeIf(s -> !chosen.get(field).equals(str(s, field)));
            }
            i++;
        }
        JsonObject result = new JsonObject();
        boolean finish = chosen.size() == LEVELS.size() && above.size() == 1;
        result.addProperty("isFinish", finish);
        if (finish) {
            result.add("skuWithPath", Store.obj("sku", Store.obj("id", str(above.get(0), "id"), "price", Store.num(above.get(0), "price"))));
        }
        JsonObject group = new JsonObject();
        group.add("carAttributeList", list);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return Store.obj("carAttributes", groups, "attributeAndSkuses", options, "result", result);
    }

    /** The older order form's levels: series, model, configuration, power, outside and trim colour. */
    private static final String[] OLD_LEVELS = {"seriesId", "modelId", "configCode", "powerCode", "outsideCode", "trimCode"};

    private List<JsonObject> skusUnder(String[] codes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.table("skus")) {
            boolean ok = true;
            for (int i = 0; i < codes.length && i < OLD_LEVELS.length; i++) {
                ok &= codes[i].trim().equals(str(s, OLD_LEVELS[i]));
            }
            if (ok) {
                out.add(s);
            }
        }
        return out;
    }

    /** The values of a level among the SKUs under the codes chosen above it, as {code, name}. */
    private JsonArray carLevel(String[] codes, String field) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject s : skusUnder(codes)) {
            if (seen.add(str(s, field))) {
                int level = Arrays.asList(1, 2, 3, 0, 5, 6).get(Arrays.asList(OLD_LEVELS).indexOf(field));
                out.add(Store.obj("code", str(s, field), "name", level == 0 ? str(s, "powerName") : name(s, level)));
            }
        }
        return out;
    }

    /** The next level under the codes (comma separated, from the series on); with the trims come the SKUs under the codes. */
    private Object viewedVehicle(ApiServer.Req r) {
        String[] codes = r.q("codes").split(",");
        if (codes.length < 2 || codes.length >= OLD_LEVELS.length) {
            throw fail("车型选择有误");
        }
        JsonObject out = new JsonObject();
        out.add("carAttributeDtos", carLevel(codes, OLD_LEVELS[codes.length]));
        JsonArray skus = new JsonArray();
        if (codes.length == OLD_LEVELS.length - 1) {
            for (JsonObject s : skusUnder(codes)) {
                skus.add(Store.obj("id", str(s, "id"), "price", Store.num(s, "price")));
            }
        }
        out.add("skus", skus);
        return out;
    }

    /** Signs one order per car of the SKU for the purchaser, with a personal (1) or company (2) invoice; it waits for payment. */
    private Object buy(ApiServer.Req r) {
        JsonObject invoice = r.body.has("orderInvoiceDto") ? r.body.getAsJsonObject("orderInvoiceDto") : new JsonObject();
        boolean company = Store.num(invoice, "invoiceType") == 2;
        if (company && (empty(str(invoice, "orgName")) || empty(str(invoice, "orgTaxNo")) || empty(str(invoice, "orgContactName")))) {
            throw fail("请填写单位发票信息");
        }
        if (company ? !isMobile(str(invoice, "orgContactMobile")) : !isMobile(str(invoice, "ownerMobile"))) {
            throw fail("填写的手机号有误");
        }
        if (!company && (empty(str(invoice, "ownerName")) || !str(invoice, "ownerId").matches("\\d{17}[\\dXx]"))) {
            throw fail("请填写车主姓名和身份证号");
        }
        JsonObject skus = r.body.has("skuAndQuantity") ? r.body.getAsJsonObject("skuAndQuantity") : new JsonObject();
        JsonArray ids = new JsonArray();
        for (Map.Entry<String, JsonElement> e : skus.entrySet()) {
            JsonObject sku = sku("id", e.getKey());
            if (sku == null) {
                throw fail("当前车型配置未选择结束");
            }
            for (int n = 0; n < e.getValue().getAsInt(); n++) {
                ids.add(str(newOrder(r, invoice, sku), "id"));
            }
        }
        if (ids.size() == 0) {
            throw fail("当前车型配置未选择结束");
        }
        return Store.obj("orderIds", ids);
    }

    private JsonObject newOrder(ApiServer.Req r, JsonObject invoice, JsonObject sku) {
        String id = store.nextId("");
        long price = Store.num(sku, "price");
        boolean deposit = "1".equals(r.b("paymentType"));
        String name = empty(r.b("purchaserName")) ? str(invoice, Store.num(invoice, "invoiceType") == 2 ? "orgContactName" : "ownerName") : r.b("purchaserName");
        String mobile = empty(r.b("purchaserMobile")) ? str(invoice, Store.num(invoice, "invoiceType") == 2 ? "orgContactMobile" : "ownerMobile") : r.b("purchaserMobile");
        JsonObject customer = store.find("customers", "clientId", r.b("clientId"));
        JsonObject o = Store.obj("id", id, "orderItemId", "I" + id, "status", 0, "consultantId", str(r.account, "id"),
                "consultantName", str(r.account, "displayName"), "dealerId", dealer(r), "clientId", r.b("clientId"),
                "level", str(customer, "level"), "purchaserName", name, "purchaserMobile", mobile,
                "paymentType", deposit ? "1" : "0", "purchaseWay", "1", "way", "1", "skuId", str(sku, "id"),
                "seriesId", str(sku, "seriesId"), "price", price,
                "depositFee", deposit ? Math.min(price, Store.num(rates(), "orderDeposit")) : price,
                "amountPaid", 0, "createAt", System.currentTimeMillis(), "terminal", r.b("terminal"));
        if (customer != null) {
            customer.addProperty("mark", Store.num(customer, "mark") | 256);
        }
        for (Map.Entry<String, JsonElement> e : invoice.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        store.table("salesOrders").add(o);
        return o;
    }

    private JsonObject order(String id, ApiServer.Req r) {
        JsonObject o = store.find("salesOrders", "id", id);
        if (o == null || !str(o, "dealerId").equals(dealer(r))) {
            throw fail("订单不存在");
        }
        return o;
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject sku = sku("id", str(o, "skuId"));
        v.addProperty("purchaserId", str(o, "clientId"));
        v.addProperty("salesAdvisorName", str(o, "consultantName"));
        v.addProperty("createdAt", str(o, "createAt"));
        v.addProperty("amountNotPaid", Store.num(o, "price") - Store.num(o, "amountPaid"));
        v.addProperty("carSeries", name(sku, 1));
        v.addProperty("carModel", carName(sku));
        v.addProperty("invoiceType", Store.num(o, "invoiceType"));
        JsonObject attributes = new JsonObject();
        int i = 0;
        for (int level : LEVELS.keySet()) {
            attributes.addProperty(ATTR_KEYS[i++], name(sku, level));
        }
        if (!empty(str(o, "vin"))) {
            attributes.addProperty("车架号", str(o, "vin"));
        }
        JsonArray map = new JsonArray();
        map.add(Store.obj("attributeMap", attributes));
        v.add("attributeMap", map);
        return v;
    }

    /** When an order counts for a period: refunds when it was refunded, deliveries when delivered, others when signed. */
    private static String timeKey(List<String> status) {
        if (status.equals(java.util.Collections.singletonList("-2"))) {
            return "refundAt";
        }
        return status.equals(java.util.Collections.singletonList("5")) ? "deliveryFinishTime" : "createAt";
    }

    /** consultantId picks that consultant's orders; without it a manager sees the dealer's, a consultant their own. */
    private Object orders(ApiServer.Req r) {
        List<String> status = new ArrayList<>();
        if (r.body.has("status") && r.body.get("status").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("status")) {
                status.add(e.getAsString());
            }
        }
        String consultant = !empty(r.b("consultantId")) ? r.b("consultantId") : isManager(r.account) ? "" : str(r.account, "id");
        long[] span = empty(r.b("timeDimension")) ? null : period(System.currentTimeMillis(), "month".equals(r.b("timeDimension")));
        String timeKey = timeKey(status);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.findAll("salesOrders", "dealerId", dealer(r))) {
            long created = Store.num(o, "createAt");
            if ((empty(consultant) || consultant.equals(str(o, "consultantId")))
                    && (status.isEmpty() || status.contains(str(o, "status")))
                    && (empty(r.b("way")) || r.b("way").equals(str(o, "way")))
                    && (empty(r.b("carSeriesCode")) || r.b("carSeriesCode").equals(str(o, "seriesId")))
                    && (empty(r.b("clientId")) || r.b("clientId").equals(str(o, "clientId")))
                    && (span == null || within(Store.num(o, timeKey), span))
                    && (empty(r.b("startTime")) || created >= Store.num(r.body, "startTime"))
                    && (empty(r.b("endTime")) || created < Store.num(r.body, "endTime") + 86400000L)) {
                JsonObject sku = sku("id", str(o, "skuId"));
                rows.add(Store.obj("orderId", str(o, "id"), "createTime", created, "status", Store.num(o, "status"),
                        "carImage", str(sku, "carImage"), "purchaseWay", str(o, "purchaseWay"), "name", str(o, "purchaserName"),
                        "mobile", str(o, "purchaserMobile"), "consultantName", str(o, "consultantName"), "carName", carName(sku)));
            }
        }
        rows.sort(ContentApi.newestFirst("createTime"));
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /** The buyer's payment, as the cashier takes it: a deposit order first gets its deposit (1), then the rest (2). */
    void pay(String orderId) {
        JsonObject o = store.find("salesOrders", "id", orderId);
        long status = Store.num(o, "status");
        if (status != 0 && status != 1) {
            throw new IllegalStateException("order " + orderId + " is not waiting for payment");
        }
        boolean depositOnly = status == 0 && "1".equals(str(o, "paymentType"));
        o.addProperty("amountPaid", depositOnly ? Store.num(o, "depositFee") : Store.num(o, "price"));
        o.addProperty("depositType", "1");
        o.addProperty("status", depositOnly ? 1 : 2);
        if (status == 0) {
            o.addProperty("prePayTime", String.valueOf(System.currentTimeMillis()));
        }
    }

    /** Hands the car over: a VIN of the order's SKU leaves my dealer's stock. */
    private Object deliver(ApiServer.Req r) {
        JsonObject o = order(r.q("orderId"), r);
        if (Store.num(o, "status") != 2) {
            throw fail("订单未付清，不能交车");
        }
        JsonObject car = null;
        for (JsonObject s : store.findAll("stock", "skuId", str(o, "skuId"))) {
            if (car == null && "in".equals(str(s, "status")) && str(s, "dealerId").equals(dealer(r))) {
                car = s;
            }
        }
        if (car == null) {
            throw fail("该车型暂无库存");
        }
        car.addProperty("status", "out");
        car.addProperty("orderId", str(o, "id"));
        o.addProperty("vin", str(car, "vin"));
        o.addProperty("status", 5);
        o.addProperty("deliveryFinishTime", System.currentTimeMillis());
        return true;
    }

    /** Refunds a paid order that is not delivered yet. */
    private Object refund(ApiServer.Req r) {
        if (!r.body.has("orderItemIds") || !r.body.get("orderItemIds").isJsonArray() || r.body.getAsJsonArray("orderItemIds").size() == 0) {
            throw fail("请选择订单");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : r.body.getAsJsonArray("orderItemIds")) {
            JsonObject o = store.find("salesOrders", "orderItemId", e.isJsonNull() ? "" : e.getAsString());
            if (o == null || !str(o, "dealerId").equals(dealer(r))) {
                throw fail("订单不存在");
            }
            if (Store.num(o, "status") != 1 && Store.num(o, "status") != 2) {
                throw fail("该订单不能退款");
            }
            items.add(o);
        }
        for (JsonObject o : items) {
            refunded(o);
        }
        return true;
    }

    private static void refunded(JsonObject o) {
        long now = System.currentTimeMillis();
        o.addProperty("status", -2);
        o.addProperty("refundAt", now);
        o.addProperty("refundFinTime", String.valueOf(now));
    }

    /** Takes back a delivered car: it returns to stock and the order is refunded. */
    private Object returnVehicle(ApiServer.Req r) {
        JsonObject o = order(r.q("orderId"), r);
        if (Store.num(o, "status") != 5) {
            throw fail("该订单未交车");
        }
        JsonObject car = store.find("stock", "vin", str(o, "vin"));
        if (car != null) {
            car.addProperty("status", "in");
            car.remove("orderId");
        }
        refunded(o);
        return true;
    }

    /** Per consultant of my dealer in today (date) or this month: new orders, refunds, share of the orders, deliveries, delivery rate; last the total. */
    private Object orderStatistics(ApiServer.Req r) {
        long[] span = period(System.currentTimeMillis(), "month".equals(r.q("timeDimension")));
        List<String> signed = Arrays.asList("1", "2", "-2", "5");
        Map<String, long[]> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject o : store.findAll("salesOrders", "dealerId", dealer(r))) {
            long[] c = counts.computeIfAbsent(str(o, "consultantId"), k -> new long[3]);
            names.put(str(o, "consultantId"), str(o, "consultantName"));
            if (signed.contains(str(o, "status")) && within(Store.num(o, "createAt"), span)) {
                c[0]++;
            }
            if ("-2".equals(str(o, "status")) && within(Store.num(o, "refundAt"), span)) {
                c[1]++;
            }
            if ("5".equals(str(o, "status")) && within(Store.num(o, "deliveryFinishTime"), span)) {
                c[2]++;
            }
        }
        long[] total = new long[3];
        for (long[] c : counts.values()) {
            for (int i = 0; i < 3; i++) {
                total[i] += c[i];
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            rows.add(statisticsRow(e.getKey(), names.get(e.getKey()), e.getValue(), total[0]));
        }
        JsonObject out = page(rows, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "data");
        JsonArray list = out.getAsJsonArray("data");
        list.add(statisticsRow("", "合计", total, total[0]));
        return list;
    }

    private static JsonObject statisticsRow(String id, String name, long[] c, long allNew) {
        return Store.obj("consultantId", id, "consultantName", name, "newOrderNum", String.valueOf(c[0]),
                "backOrderNum", String.valueOf(c[1]), "orderRate", rate(c[0], allNew),
                "newDeliveryCar", String.valueOf(c[2]), "deliveryRate", rate(c[2], c[0]));
    }

    private static String rate(long part, long whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 100.0 / whole));
    }

    /** Cars in my dealer's stock by SKU, of one series or all. */
    private Object stock(ApiServer.Req r) {
        Map<String, Integer> bySku = new LinkedHashMap<>();
        for (JsonObject s : store.findAll("stock", "dealerId", dealer(r))) {
            JsonObject sku = sku("id", str(s, "skuId"));
            if ("in".equals(str(s, "status")) && (empty(r.b("carSeriesCode")) || r.b("carSeriesCode").equals(str(sku, "seriesId")))) {
                bySku.merge(str(sku, "id"), 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : bySku.entrySet()) {
            JsonObject sku = sku("id", e.getKey());
            out.add(Store.obj("carSeries", name(sku, 1), "carConfig", name(sku, 3),
                    "carPower", name(sku, 2), "carOutside", name(sku, 5) + "/" + name(sku, 6),
                    "pno18", str(sku, "pno18"), "number", e.getValue()));
        }
        return out;
    }

    // ---------------------------------------------------------------- report

    /**
     * My figures of the month that holds the given time (ms), as the four cards the report shows:
     * walk-ins received, follow-ups recorded, orders signed (not cancelled) and defeats (follow-ups
     * that set the customer's level to defeat).
     */
    private Object monthReport(ApiServer.Req r) {
        long at;
        try {
            at = Long.parseLong(r.q("month").trim());
        } catch (NumberFormatException e) {
            throw fail("月份有误");
        }
        long[] month = period(at, true);
        String me = str(r.account, "id");
        long reception = 0;
        for (JsonObject e : store.findAll("receptions", "consultantId", me)) {
            reception += within(Store.num(e, "inStoreTime"), month) ? 1 : 0;
        }
        long follow = 0;
        long defeat = 0;
        for (JsonObject f : store.findAll("follows", "consultantId", me)) {
            if (within(Store.num(f, "createAt"), month)) {
                follow++;
                defeat += "5".equals(str(f, "level")) ? 1 : 0;
            }
        }
        long deal = 0;
        for (JsonObject o : store.findAll("salesOrders", "consultantId", me)) {
            if (!Arrays.asList("-4", "-5").contains(str(o, "status")) && within(Store.num(o, "createAt"), month)) {
                deal++;
            }
        }
        return reportCards(reception, follow, deal, defeat);
    }

    // ---------------------------------------------------------------- customer care and statistics

    /** My customers whose birthday (ms) falls on today's month and day. */
    private Object birthdayClients(ApiServer.Req r) {
        Calendar today = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.findAll("customers", "consultantId", str(r.account, "id"))) {
            if (c.has("birthday")) {
                born.setTimeInMillis(Store.num(c, "birthday"));
                if (born.get(Calendar.MONTH) == today.get(Calendar.MONTH) && born.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                    rows.add(Store.copy(c, "clientId", "name", "cellphone1", "level", "carIntent"));
                }
            }
        }
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /**
     * Per consultant of my dealer, the customers that came in today (day) or this month (month): all,
     * and by the kind of source the customer list filters by (showroom, the maker's, the dealer's),
     * and those referred by the consultant's own old customers; last the total.
     */
    private Object clientStatistics(ApiServer.Req r) {
        long[] span = period(System.currentTimeMillis(), "month".equals(r.q("queryType")));
        Map<String, long[]> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        long[] total = new long[5];
        for (JsonObject c : store.findAll("customers", "orgId", dealer(r))) {
            long[] n = counts.computeIfAbsent(str(c, "consultantId"), k -> new long[5]);
            names.put(str(c, "consultantId"), str(c, "consultantName"));
            if (within(Store.num(c, "createAt"), span)) {
                String kind = SalesApi.sourceKind(c);
                int[] hit = {0, "1".equals(kind) ? 1 : "2".equals(kind) ? 2 : 3};
                for (int i : hit) {
                    n[i]++;
                    total[i]++;
                }
                if ("old_customer".equals(str(c, "appClientSource"))) {
                    n[4]++;
                    total[4]++;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            if (!empty(e.getKey())) {
                out.add(clientRow(e.getKey(), names.get(e.getKey()), e.getValue()));
            }
        }
        out.add(clientRow("", "合计", total));
        return out;
    }

    private static JsonObject clientRow(String id, String name, long[] n) {
        return Store.obj("consultantId", id, "consultantName", name, "totalNum", String.valueOf(n[0]),
                "exhibitionNum", String.valueOf(n[1]), "oemNum", String.valueOf(n[2]), "dealerNum", String.valueOf(n[3]),
                "oneselfNum", String.valueOf(n[4]));
    }
}
