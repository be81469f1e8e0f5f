// Stand-in for the app's API server: the signed-in account (profile, avatar, password, role,
// organisation), real-name and business-licence certification, the dashboard counts of the Mine
// tab, the address book, invitations, WeChat binding and the speech token.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Answers the account endpoints: register ties each path to a handler that receives the request,
 * whose account field is the caller's stored record, and returns a result or throws what fail
 * builds. Most handlers change that record or rows of the store's tables in place, so later
 * requests see the change with no save step here. Certification runs in order: uploadCertFile
 * keeps a picture under its kind, identify reads it against the seed registry, saveIdCard passes
 * the ID card at once (status 2), saveLicense queues a licence for review (status 1) only after
 * that, and review sets the final status.
 */
class AccountApi extends Api {

    AccountApi(ApiServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/v1/basic/account", true, this::basicAccount);
        // The answer is the result of empty on the display name, so it is true while the account
        // still has no name to show.
        server.route("GET", "/api/v1/account/perfect-information/check", true,
                r -> empty(str(r.account, "displayName")));
        server.route("POST", "/api/v1/account/perfect-information/update", true, r -> updateProfile(r, true));
        server.route("POST", "/api/v1/user/center/admin/user-info/update", true, r -> updateProfile(r, false));
        server.route("POST", "/api/v1/common/avatar/upload", true, this::avatar);
        server.route("POST", "/api/v1/common/user/password/update", true, this::changePassword);
        server.route("GET", "/api/v1/audit/getAuditStatus", true, this::auditStatus);
        server.route("GET", "/api/v1/audit/getMessage", true, this::auditMessage);
        server.route("POST", "/api/v1/file/upload", true, this::uploadCertFile);
        server.route("POST", "/api/v1/audit/identify", true, this::identify);
        server.route("POST", "/api/v1/audit/saveIdCardMessage", true, this::saveIdCard);
        server.route("POST", "/api/v1/file/uploadImage", true, this::uploadShopImages);
        server.route("GET", "/api/v1/file/getImageUrl", true, this::shopImages);
        server.route("POST", "/api/v1/audit/saveBusinessLicense", true, this::saveLicense);
        server.route("POST", "/api/v1/user/center/complete-identity", true, this::completeIdentity);
        server.route("GET", "/api/v1/organization/collaborate/findRelationMessage", true, this::relation);
        // Answers the caller's own orgId, whatever it is, including when the account has none.
        server.route("GET", "/api/v1/organization/partner-middleman/queryParentOrg", true,
                r -> Store.obj("orgId", str(r.account, "orgId")));
        server.route("GET", "/api/v1/channel/data/channel/lead", true, this::leadAndOrderNum);
        server.route("POST", "/api/lead/app/query/getLeadStatusCount", true, this::leadStatusCount);
        server.route("GET", "/api/front/orders/status/count", true, this::orderStatusCount);
        server.route("GET", "/api/v1/address-book/oem-list", true, this::oemContacts);
        server.route("GET", "/api/v1/address-book/list", true, this::contactGroups);
        server.route("GET", "/api/v1/channel/getInvitedRecord", true, this::invitedRecord);
        server.route("GET", "/api/v1/user/third/bind/status", true, this::bindStatus);
        server.route("POST", "/api/v1/user/third/weixin/bind", true, this::bindWechat);
        server.route("POST", "/api/v1/user/third/weixin/unbind", true, r -> {
            // Unbinding fails when no openid is stored; otherwise both the openid and the display
            // name made by bindWechat are dropped together.
            if (empty(str(r.account, "wechatOpenId"))) {
                throw fail("尚未绑定微信");
            }
            r.account.remove("wechatOpenId");
            r.account.remove("wechatName");
            return true;
        });
        // The token is a random UUID without its dashes (32 hex characters); expireTime is in
        // seconds, one day ahead, so at 1,000,000 s it is 1,086,400.
        server.route("GET", "/api/lead/app/query/getAliVoiceToken", true, r -> Store.obj(
                "token", java.util.UUID.randomUUID().toString().replace("-", ""),
                "expireTime", System.currentTimeMillis() / 1000 + 24 * 3600));
    }

    JsonObject org(JsonObject account) {
        // Gives null when no organisation row has the account's orgId; callers check for that.
        return store.find("orgs", "id", str(account, "orgId"));
    }

    private Object basicAccount(ApiServer.Req r) {
        JsonObject a = r.account;
        JsonObject out = new JsonObject();
        // Only the listed fields are copied, so the password and certification data stay out of
        // the answer.
        out.add("account", Store.copy(a, "id", "mobile", "displayName", "gender", "category", "avatarUrl"));
        JsonObject org = org(a);
        // An account without an organisation gets no orgInfo key at all, rather than an empty
        // object.
        if (org != null) {
            out.add("orgInfo", Store.copy(org, "id", "name", "category"));
        }
        out.add("accountAddress", Store.copy(a, "province", "provinceCode", "city", "cityCode"));
        out.add("roleGroups", a.get("roleGroups"));
        out.addProperty("identityCode", str(a, "identityCode"));
        JsonArray roleList = new JsonArray();
        // Each plain role code becomes an object, so ["A","B"] turns into [{code:"A"},{code:"B"}].
        for (JsonElement code : a.getAsJsonArray("employeeRoles")) {
            roleList.add(Store.obj("code", code.getAsString()));
        }
        out.add("employeeInfo", Store.obj("roleList", roleList));
        return out;
    }

    /** Saves name, gender (0/1/2) and home city; the first-login form also needs a name and may carry the avatar. */
    private Object updateProfile(ApiServer.Req r, boolean firstLogin) {
        // Both routes require a name; firstLogin only decides whether the avatar may be set too.
        if (empty(r.b("displayName"))) {
            throw fail("请输入姓名");
        }
        // A province code, when sent, must exist in regions; the city code is stored as sent.
        if (!empty(r.b("provinceCode")) && store.find("regions", "code", r.b("provinceCode")) == null) {
            throw fail("省份不存在");
        }
        // Only keys present in the body are written, trimmed and as strings (gender too); absent
        // keys keep their old values.
        for (String k : new String[]{"displayName", "gender", "province", "provinceCode", "city", "cityCode"}) {
            if (r.body.has(k)) {
                r.account.addProperty(k, r.b(k).trim());
            }
        }
        // The avatar is taken only on the first-login route, and untrimmed.
        if (firstLogin && !empty(r.b("avatarUrl"))) {
            r.account.addProperty("avatarUrl", r.b("avatarUrl"));
        }
        return true;
    }

    /** Keeps the picture, makes it the account's avatar and answers its URL. */
    private Object avatar(ApiServer.Req r) {
        // The picture must decode as an image; it is kept under the kind "avatar", and its URL is
        // both stored on the account and returned.
        ApiServer.Part part = onePart(r, "file");
        if (!isImage(part.data)) {
            throw fail("请上传图片");
        }
        JsonObject f = keepUpload(part, r.account, "avatar");
        r.account.addProperty("avatarUrl", str(f, "url"));
        return str(f, "url");
    }

    private Object changePassword(ApiServer.Req r) {
        // The old password is compared as stored text; a wrong one or a new one under six
        // characters leaves the account unchanged.
        if (!str(r.account, "password").equals(r.b("oldPassword"))) {
            throw fail("原密码错误");
        }
        if (r.b("newPassword").length() < 6) {
            throw fail("密码至少6位");
        }
        r.account.addProperty("password", r.b("newPassword"));
        // Runs only after the new password is stored, so a failed check above never reaches it.
        store.revokeAll(str(r.account, "id"));
        return true;
    }

    static boolean isImage(byte[] data) {
        try {
            // A null array also ends here as false: the stream constructor throws on it and the
            // catch answers false, which identify relies on when a file's data is missing.
            return ImageIO.read(new ByteArrayInputStream(data)) != null;
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- certification

    JsonObject audit(JsonObject account, int type) {
        // The first audit row of this account with the given type; saveIdCard and saveLicense
        // reuse the row they find, so each account keeps at most one per type through them.
        for (JsonObject a : store.findAll("audits", "accountId", str(account, "id"))) {
            if (Store.num(a, "auditType") == type) {
                return a;
            }
        }
        return null;
    }

    /** [{auditType 1 ID card / 2 licence, status 0 none, 1 reviewing, 2 passed, 3 refused, refuseReason}] */
    private Object auditStatus(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        // The list has two entries, ID card then licence, with status 0 and an empty reason where
        // no row exists yet.
        for (int type = 1; type <= 2; type++) {
            JsonObject a = audit(r.account, type);
            out.add(Store.obj("auditType", type, "status", a == null ? 0 : Store.num(a, "status"),
                    "refuseReason", a == null ? "" : str(a, "refuseReason")));
        }
        return out;
    }

    /** type 1: the saved ID card {forntUrl, backUrl, idCardFornt, idCardBack}; type 2: the saved licence. */
    private Object auditMessage(ApiServer.Req r) {
        // Without a type the ID card is answered; any type other than 1 takes the licence branch,
        // and one with no row answers JSON null.
        int type = r.qInt("type", 1);
        JsonObject a = audit(r.account, type);
        if (a == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (type == 1) {
            return Store.copy(a, "forntUrl", "backUrl", "idCardFornt", "idCardBack");
        }
        // The stored licence is copied first so the fields added below do not end up in the audit
        // row; status goes out as a string, accountId as a number.
        JsonObject license = a.getAsJsonObject("businessLicense").deepCopy();
        license.addProperty("accountId", Store.num(r.account, "id"));
        license.addProperty("status", str(a, "status"));
        license.add("refuseReason", a.get("refuseReason"));
        license.addProperty("url", str(a, "url"));
        license.addProperty("createTime", Store.num(a, "createTime"));
        license.addProperty("updateTime", Store.num(a, "updateTime"));
        return license;
    }

    /** A certificate picture (type 01 ID front, 02 ID back, 03 licence): [{fileId, path}]. */
    private Object uploadCertFile(ApiServer.Req r) {
        ApiServer.Part part = onePart(r, "file");
        // The type must be exactly 01, 02 or 03; it is kept as the file's kind, which identify and
        // saveLicense later match on.
        if (!Arrays.asList("01", "02", "03").contains(r.b("type"))) {
            throw fail("文件类型错误");
        }
        JsonObject f = keepUpload(part, r.account, r.b("type"));
        JsonArray out = new JsonArray();
        out.add(Store.obj("fileId", str(f, "id"), "path", str(f, "url")));
        return out;
    }

    /**
     * Reads a certificate picture uploaded by this account. The stand-in cannot read text off a
     * photo: a picture that decodes is "read" as the certificate the registry holds for this
     * account's mobile (seed table idRegistry / licenseRegistry); anything else fails to read.
     */
    private Object identify(ApiServer.Req r) {
        // The request names the picture by the URL it was given on upload; a missing upLoadDto
        // gives no file and fails below.
        JsonObject dto = r.body.has("upLoadDto") ? r.body.getAsJsonObject("upLoadDto") : null;
        JsonObject f = fileByUrl(str(dto, "path"));
        String type = r.b("type");
        // The file must exist, belong to the caller, have the requested kind (a front picture
        // cannot be read as a back) and still decode as an image.
        if (f == null || !str(f, "accountId").equals(str(r.account, "id")) || !type.equals(str(f, "kind"))
                || !isImage(store.fileData.get(str(f, "id")))) {
            throw fail("识别失败，请上传清晰的证件照片");
        }
        // Type 03 reads licenseRegistry, 01 and 02 read idRegistry, each keyed by the caller's
        // mobile; with no row for that mobile reading fails the same way as a bad picture.
        JsonObject reg = store.find("03".equals(type) ? "licenseRegistry" : "idRegistry", "mobile", str(r.account, "mobile"));
        if (reg == null) {
            throw fail("识别失败，请上传清晰的证件照片");
        }
        // Picks the part of the registry row to answer: type 02, for example, answers its back
        // object.
        String key = "01".equals(type) ? "front" : "02".equals(type) ? "back" : "license";
        return reg.getAsJsonObject(key);
    }

    /** Real-name check: the ID pictures must be this account's, the name and number must match the registry. */
    private Object saveIdCard(ApiServer.Req r) {
        // Both pictures are looked up in store.files by the values sent as forntUrl and backUrl,
        // and must belong to the caller.
        JsonObject front = store.files.get(r.b("forntUrl"));
        JsonObject back = store.files.get(r.b("backUrl"));
        String me = str(r.account, "id");
        if (front == null || back == null || !me.equals(str(front, "accountId")) || !me.equals(str(back, "accountId"))) {
            throw fail("请上传身份证正反面照片");
        }
        JsonObject fornt = r.body.has("idCardFornt") ? r.body.getAsJsonObject("idCardFornt") : null;
        String name = str(fornt, "personName").trim();
        String id = str(fornt, "personId").trim();
        // The number must be 17 digits followed by a digit or X/x: seventeen digits plus X passes,
        // sixteen digits fail.
        if (empty(name) || !id.matches("\\d{17}[\\dXx]")) {
            throw fail("请填写正确的姓名和身份证号");
        }
        JsonObject reg = store.find("idRegistry", "mobile", str(r.account, "mobile"));
        // The name must match the registry exactly after trimming; the number matches ignoring
        // case, so a trailing x equals X.
        if (reg == null || !name.equals(str(reg.getAsJsonObject("front"), "personName"))
                || !id.equalsIgnoreCase(str(reg.getAsJsonObject("front"), "personId"))) {
            throw fail("实名认证失败：姓名与身份证号不一致");
        }
        // The ID card passes at once with status 2, no review step; saveLicense later needs this
        // passed row.
        JsonObject a = audit(r.account, 1);
        if (a == null) {
            a = Store.obj("accountId", me, "auditType", 1, "createTime", System.currentTimeMillis());
            store.table("audits").add(a);
        }
        // The stored URLs are the files' own url fields, not the values the client sent.
        a.addProperty("forntUrl", str(front, "url"));
        a.addProperty("backUrl", str(back, "url"));
        a.add("idCardFornt", fornt);
        a.add("idCardBack", r.body.get("idCardBack"));
        a.addProperty("status", 2);
        a.addProperty("refuseReason", "");
        a.addProperty("updateTime", System.currentTimeMillis());
        return true;
    }

    /** Shop photos: the doorWay, inStore and enviroment files replace the account's earlier ones. */
    private Object uploadShopImages(ApiServer.Req r) {
        // The part names differ from the stored keys: parts named enviroment are saved under
        // environmentImageUrl.
        JsonObject imgs = Store.obj("accountId", str(r.account, "id"));
        String[][] groups = {{"doorWay", "doorWayImageUrl"}, {"inStore", "inStoreImageUrl"}, {"enviroment", "environmentImageUrl"}};
        for (String[] g : groups) {
            JsonArray urls = new JsonArray();
            // A group with no parts counts as empty and fails the request; a part that is not an
            // image fails it too.
            for (ApiServer.Part p : r.parts.getOrDefault(g[0], new ArrayList<>())) {
                if (!isImage(p.data)) {
                    throw fail("请上传图片");
                }
                urls.add(str(keepUpload(p, r.account, g[0]), "url"));
            }
            if (urls.size() == 0) {
                throw fail("请上传门头、店内和环境照片");
            }
            imgs.add(g[1], urls);
        }
        // The old row is removed only after all three groups passed, so a failed request leaves
        // the earlier photos in place.
        store.table("shopImages").removeIf(o -> str(o, "accountId").equals(str(r.account, "id")));
        store.table("shopImages").add(imgs);
        return true;
    }

    private Object shopImages(ApiServer.Req r) {
        JsonObject imgs = store.find("shopImages", "accountId", str(r.account, "id"));
        if (imgs == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        // A copy is answered so adding accountId does not alter the stored row.
        JsonObject out = imgs.deepCopy();
        out.addProperty("accountId", Store.num(r.account, "id"));
        return out;
    }

    /** The licence goes to review (status 1) with the last licence picture this account uploaded. */
    private Object saveLicense(ApiServer.Req r) {
        JsonObject lic = r.body.has("businessLicense") ? r.body.getAsJsonObject("businessLicense") : null;
        // All four licence fields must be non-empty; a missing businessLicense object fails here
        // too.
        for (String k : new String[]{"entId", "entNameCh", "entOwner", "entRegAddress"}) {
            if (empty(str(lic, k))) {
                throw fail("请完整填写营业执照信息");
            }
        }
        JsonObject picture = null;
        // Picks the newest licence picture (kind 03) of the caller by createdAt; on equal times
        // the one met later in the iteration wins, because of >=.
        for (JsonObject f : store.files.values()) {
            if ("03".equals(str(f, "kind")) && str(f, "accountId").equals(str(r.account, "id"))
                    && (picture == null || Store.num(f, "createdAt") >= Store.num(picture, "createdAt"))) {
                picture = f;
            }
        }
        if (picture == null) {
            throw fail("请上传营业执照照片");
        }
        JsonObject idCard = audit(r.account, 1);
        // The ID card must have passed (status 2), since the licence owner is compared with its
        // name.
        if (idCard == null || Store.num(idCard, "status") != 2) {
            throw fail("请先完成实名认证");
        }
        // The owner is trimmed before comparing; the name from the ID card was trimmed when saved.
        if (!str(lic, "entOwner").trim().equals(str(idCard.getAsJsonObject("idCardFornt"), "personName"))) {
            throw fail("法人姓名与实名认证姓名不一致");
        }
        JsonObject a = audit(r.account, 2);
        if (a == null) {
            a = Store.obj("accountId", str(r.account, "id"), "auditType", 2, "createTime", System.currentTimeMillis());
            store.table("audits").add(a);
        }
        a.add("businessLicense", lic);
        a.addProperty("url", str(picture, "url"));
        // Saving again puts a refused licence back to review and clears the old reason.
        a.addProperty("status", 1);
        a.addProperty("refuseReason", "");
        a.addProperty("updateTime", System.currentTimeMillis());
        return true;
    }

    private Object completeIdentity(ApiServer.Req r) {
        // Only that both files exist is checked; the account stores their own url fields.
        JsonObject front = fileByUrl(r.b("idCardFrontUrl"));
        JsonObject back = fileByUrl(r.b("idCardBackUrl"));
        if (front == null || back == null) {
            throw fail("请上传身份证正反面照片");
        }
        r.account.addProperty("idCardFrontUrl", str(front, "url"));
        r.account.addProperty("idCardBackUrl", str(back, "url"));
        return true;
    }

    // ---------------------------------------------------------------- organisation and counts

    /** Who invited me, my organisation, whether it works with leads and orders, my number and post. */
    private Object relation(ApiServer.Req r) {
        JsonObject org = org(r.account);
        JsonObject inviter = store.accountById(str(r.account, "inviterId"));
        StringBuilder post = new StringBuilder();
        // Role group names are joined with commas: groups named A and B give "A,B".
        for (JsonElement g : r.account.getAsJsonArray("roleGroups")) {
            post.append(post.length() > 0 ? "," : "").append(str(g.getAsJsonObject(), "name"));
        }
        // Without an organisation the names are empty and collaborate is false.
        return Store.obj("invntePerson", inviter == null ? "" : str(inviter, "displayName"),
                "belongOrg", org == null ? "" : str(org, "name"),
                "orgName", org == null ? "" : str(org, "name"),
                "collaborate", org != null && Store.bool(org, "collaborate"),
                "empNo", str(r.account, "identityCode"), "position", post.toString());
    }

    /** Leads and orders a person sees: their own, or all of their organisation's for a manager. */
    List<JsonObject> scoped(JsonObject account, String table) {
        List<JsonObject> out = new ArrayList<>();
        // A manager whose orgId is empty counts as a plain member and sees only their own rows.
        boolean manager = isManager(account) && !empty(str(account, "orgId"));
        for (JsonObject o : store.table(table)) {
            if (str(o, "accountId").equals(str(account, "id"))
                    || (manager && str(o, "orgId").equals(str(account, "orgId")))) {
                out.add(o);
            }
        }
        return out;
    }

    /** [{orderNum, leadNum, dealNum}] of the account named by accountId (the caller's own by default). */
    private Object leadAndOrderNum(ApiServer.Req r) {
        // With no accountId the caller is counted; an unknown id answers an empty array rather
        // than failing.
        JsonObject account = empty(r.q("accountId")) ? r.account : store.accountById(r.q("accountId"));
        JsonArray out = new JsonArray();
        if (account == null) {
            return out;
        }
        int leads = 0, deals = 0, orders = 0;
        // Counts the account's own rows only, not its organisation's; deals are leads in traded or
        // delivered.
        for (JsonObject l : store.findAll("leads", "accountId", str(account, "id"))) {
            leads++;
            if ("traded".equals(str(l, "status")) || "delivered".equals(str(l, "status"))) {
                deals++;
            }
        }
        orders = store.findAll("orders", "accountId", str(account, "id")).size();
        // Counts go out as strings: leads traded, received and delivered give leadNum "3", dealNum
        // "2".
        out.add(Store.obj("orderNum", String.valueOf(orders), "leadNum", String.valueOf(leads), "dealNum", String.valueOf(deals)));
        return out;
    }

    /** Counts of leads by status; followInNum counts the leads to follow that came in since yesterday. */
    private Object leadStatusCount(ApiServer.Req r) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The cutoff is midnight at the start of yesterday in local time: at 15:00 on the 10th it
        // is 00:00 on the 9th, so received leads created on the 9th or 10th count as followIn.
        c.add(Calendar.DAY_OF_MONTH, -1);
        long yesterday = c.getTimeInMillis();
        long allocating = 0, received = 0, followIn = 0, failed = 0, traded = 0, delivered = 0;
        for (JsonObject l : scoped(r.account, "leads")) {
            // Statuses other than the six listed are skipped; these counts go out as numbers,
            // unlike orderStatusCount.
            switch (str(l, "status")) {
                case "allocating": allocating++; break;
                case "received":
                    received++;
                    if (Store.num(l, "createdAt") >= yesterday) {
                        followIn++;
                    }
                    break;
                case "failed": failed++; break;
                case "traded": traded++; break;
                case "delivered": delivered++; break;
                default: break;
            }
        }
        return Store.obj("allocatingNum", allocating, "receivedNum", received, "followInNum", followIn,
                "failedNum", failed, "tradedNum", traded, "deliveredNum", delivered);
    }

    private Object orderStatusCount(ApiServer.Req r) {
        int unpaid = 0, undelivered = 0, delivery = 0, closed = 0;
        // Uses the same scope as the lead counts, so a manager counts the whole organisation's
        // orders; other statuses are skipped.
        for (JsonObject o : scoped(r.account, "orders")) {
            switch (str(o, "status")) {
                case "unpaid": unpaid++; break;
                case "undelivered": undelivered++; break;
                case "delivery": delivery++; break;
                case "closed": closed++; break;
                default: break;
            }
        }
        return Store.obj("upPaidNum", String.valueOf(unpaid), "unDeliveryNum", String.valueOf(undelivered),
                "deliveryNum", String.valueOf(delivery), "closeNum", String.valueOf(closed));
    }

    // ---------------------------------------------------------------- address book

    private static boolean matches(JsonObject contact, String keyword) {
        // An empty keyword matches every contact; otherwise it is a case-sensitive substring of
        // name, mobile or position.
        return keyword.isEmpty() || str(contact, "name").contains(keyword) || str(contact, "mobile").contains(keyword)
                || str(contact, "positionName").contains(keyword);
    }

    private static JsonObject contactView(JsonObject c) {
        return Store.copy(c, "id", "name", "positionName", "positionDesc", "mobile", "address");
    }

    /** The plant's contacts (organisations of category 09) matching the keyword. */
    private Object oemContacts(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        String keyword = r.q("keyword").trim();
        // Every contact is scanned and its organisation looked up; contacts of a missing
        // organisation are left out.
        for (JsonObject c : store.table("contacts")) {
            JsonObject org = store.find("orgs", "id", str(c, "orgId"));
            if (org != null && "09".equals(str(org, "category")) && matches(c, keyword)) {
                out.add(contactView(c));
            }
        }
        return out;
    }

    /** Contacts grouped by organisation: filtered by organisation category, city codes (comma list) and keyword. */
    private Object contactGroups(ApiServer.Req r) {
        String category = r.q("category").trim();
        // City codes are split on commas as they stand, so a code with a space after its comma
        // does not match.
        List<String> cities = r.q("cityCodes").trim().isEmpty() ? null : Arrays.asList(r.q("cityCodes").split(","));
        String keyword = r.q("keyword").trim();
        JsonArray out = new JsonArray();
        for (JsonObject org : store.table("orgs")) {
            // Category 09 organisations are left out here whatever the category asked; an empty
            // category allows all others.
            if ("09".equals(str(org, "category")) || (!category.isEmpty() && !category.equals(str(org, "category")))
                    || (cities != null && !cities.contains(str(org, "cityCode")))) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : store.findAll("contacts", "orgId", str(org, "id"))) {
                if (matches(c, keyword)) {
                    list.add(contactView(c));
                }
            }
            // Organisations with no matching contact are omitted rather than answered with an
            // empty list.
            if (list.size() > 0) {
                out.add(Store.obj("orgId", str(org, "id"), "orgName", str(org, "name"), "list", list));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- invitations and WeChat

    /** People I invited, newest first, optionally of one category (0804 shops, 20 brokers). */
    private Object invitedRecord(ApiServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        // The found rows are copied into a new list before sorting.
        List<JsonObject> invited = new ArrayList<>(store.findAll("accounts", "inviterId", str(r.account, "id")));
        invited.sort(ContentApi.newestFirst("createdAt"));
        for (JsonObject a : invited) {
            // The category filter runs after sorting, so the kept rows stay newest first; an empty
            // type keeps all.
            if (!r.q("type").isEmpty() && !r.q("type").equals(str(a, "category"))) {
                continue;
            }
            rows.add(Store.obj("account", Store.copy(a, "id", "displayName", "category", "mobile"),
                    "relation", Store.obj("inviterId", str(r.account, "id"), "createdAt", Store.num(a, "createdAt")),
                    "currentAvatar", str(a, "avatarUrl")));
        }
        // Pages the rows with pageNo 1 and pageSize 10 by default, under the key "data".
        return page(rows, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "data");
    }

    private Object bindStatus(ApiServer.Req r) {
        JsonArray params = new JsonArray();
        // Each listed type gets one entry and only WEIXIN can be bound; an empty types value still
        // yields one entry with type "", since splitting "" gives [""].
        for (String type : r.q("types").split(",")) {
            boolean bound = "WEIXIN".equals(type) && !empty(str(r.account, "wechatOpenId"));
            params.add(Store.obj("type", type, "isBind", bound));
        }
        return Store.obj("statusParams", params, "accountProfile", Store.obj("wechat", str(r.account, "wechatName")));
    }

    private Object bindWechat(ApiServer.Req r) {
        String openid = r.b("openid");
        // The access token only has to be present; it is not checked otherwise.
        if (empty(openid) || empty(r.b("access_token"))) {
            throw fail("微信授权失败");
        }
        JsonObject other = store.find("accounts", "wechatOpenId", openid);
        // Compared by identity: binding the same openid again to the same account passes, another
        // account fails.
        if (other != null && other != r.account) {
            throw fail("该微信已绑定其他账号");
        }
        r.account.addProperty("wechatOpenId", openid);
        // The shown name ends with the openid's last four characters, so "abc12345" gives
        // 微信用户2345; a shorter openid is used whole.
        r.account.addProperty("wechatName", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        return true;
    }

    // ---------------------------------------------------------------- accessors

    /** Review of a certification (auditType 1 ID card, 2 licence): status 2 passes, 3 refuses with the reason. */
    void review(String mobile, int auditType, int status, String refuseReason) {
        // Not a route: a missing account or certification throws IllegalArgumentException instead
        // of fail; any status is accepted, and a null reason is stored as "".
        JsonObject account = store.accountByMobile(mobile);
        JsonObject a = account == null ? null : audit(account, auditType);
        if (a == null) {
            throw new IllegalArgumentException("no certification of type " + auditType + " for " + mobile);
        }
        a.addProperty("status", status);
        a.addProperty("refuseReason", refuseReason == null ? "" : refuseReason);
        a.addProperty("updateTime", System.currentTimeMillis());
    }
}
