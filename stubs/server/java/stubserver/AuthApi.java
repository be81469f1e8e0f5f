// Stand-in for the app's API server: login (AES password with an issued secret, SMS code, WeChat),
// image captcha, SMS codes, registration, password reset, token refresh and logout.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

class AuthApi extends Api {

    AuthApi(ApiServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("POST", "/api/v1/common/secret", false, this::secret);
        server.route("POST", "/api/v1/uaa/mobile/token/secret", false, this::passwordLogin);
        server.route("GET", "/api/v1/common/captcha/generator-captcha", false, this::imageCaptcha);
        server.route("POST", "/api/v1/common/mobile/captcha/sms", false, this::sendSms);
        server.route("GET", "/api/v1/common/captcha/verify", false, this::verifySms);
        server.route("POST", "/api/v1/uaa/mobile/mobile-code-login", false, this::codeLogin);
        server.route("GET", "/api/v1/user/mobile/check-is-reg", false,
                r -> Store.obj("reg", store.accountByMobile(r.q("mobile")) != null));
        server.route("POST", "/api/v1/uaa/middleman/register", false, r -> registerAccount(r, false));
        server.route("POST", "/api/v1/uaa/middleman/authshop-staff/register", false, r -> registerAccount(r, true));
        server.route("POST", "/api/v1/uaa/password/forgot-password-by-mobile", false, this::forgotPassword);
        server.route("POST", "/api/v1/uaa/oauth/refresh-token", false, this::refreshToken);
        server.route("GET", "/api/v1/uaa/logout/token", true, r -> {
            store.revokeToken(r.token);
            return true;
        });
        server.route("POST", "/api/v1/uaa/thirdparty/wechat/access-token", false, this::wechatLogin);
        server.route("POST", "/api/v1/uaa/thirdparty/wechat/bind-mobile", false, this::wechatBindMobile);
        server.route("POST", "/web/customer/tcmsuserloginlogoutrecord/cms/save", false, this::sessionStart);
        server.route("POST", "/web/customer/tcmsuserloginlogoutrecord/cms/lougout", false, this::sessionEnd);
    }

    /** Issues a one-time AES key ("random", 16 chars) and IV for the next password login of username. */
    private Object secret(ApiServer.Req r) {
        if (!"aes".equalsIgnoreCase(r.b("algorithm"))) {
            throw fail("不支持的加密方式");
        }
        String random = Store.randomText(16);
        String iv = Store.randomText(16);
        store.secrets.put(r.b("username"), Store.obj("random", random, "iv", iv,
                "expiresAt", System.currentTimeMillis() + Store.CODE_TTL));
        return Store.obj("algorithm", "aes", "random", random, "iv", iv, "publicKey", null);
    }

    /**
     * password = Base64(AES/CBC/PKCS7(password + "|" + random)) with key = random and the issued IV,
     * as LoginActivity.encrypt makes it; the secret is used up by the attempt.
     */
    private Object passwordLogin(ApiServer.Req r) {
        String username = r.b("username");
        JsonObject secret = store.secrets.remove(username);
        if (secret == null || Store.num(secret, "expiresAt") < System.currentTimeMillis()) {
            throw fail("登录信息已过期，请重新登录");
        }
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(str(secret, "random").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(str(secret, "iv").getBytes(StandardCharsets.UTF_8)));
            plain = new String(cipher.doFinal(Base64.getDecoder().decode(r.b("password"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw fail("用户名或密码错误");
        }
        String suffix = "|" + str(secret, "random");
        JsonObject account = store.accountByMobile(username);
        if (!plain.endsWith(suffix) || account == null || empty(str(account, "password"))
                || !str(account, "password").equals(plain.substring(0, plain.length() - suffix.length()))) {
            throw fail("用户名或密码错误");
        }
        return store.issueTokens(account);
    }

    /** A new 4-digit image captcha for the mobile, as a Base64 PNG. */
    private Object imageCaptcha(ApiServer.Req r) throws Exception {
        String mobile = r.q("mobile");
        if (!isMobile(mobile)) {
            throw fail("请输入正确的手机号");
        }
        String text = Store.randomDigits(4);
        store.captchas.put(mobile, text);
        return Base64.getEncoder().encodeToString(ContentApi.captchaPng(text));
    }

    /** Checks the image captcha, then "sends" a 6-digit SMS code (kept for 5 minutes). */
    private Object sendSms(ApiServer.Req r) {
        String mobile = r.b("mobile");
        String expected = store.captchas.remove(mobile);
        if (expected == null || !expected.equalsIgnoreCase(r.b("captchaCode").trim())) {
            throw fail("图形验证码错误");
        }
        issueSms(store, mobile);
        return true;
    }

    static void issueSms(Store store, String mobile) {
        store.smsCodes.put(mobile, Store.obj("code", Store.randomDigits(6),
                "expiresAt", System.currentTimeMillis() + Store.CODE_TTL));
    }

    /** Uses up the SMS code of the mobile when it matches; refuses otherwise. */
    static void checkSms(Store store, String mobile, String code) {
        JsonObject sms = store.smsCodes.get(mobile);
        if (sms == null || Store.num(sms, "expiresAt") < System.currentTimeMillis()) {
            throw fail("验证码已失效，请重新获取");
        }
        if (!str(sms, "code").equals(code == null ? "" : code.trim())) {
            throw fail("验证码错误");
        }
        store.smsCodes.remove(mobile);
    }

    /** A matching code marks the mobile verified for 10 minutes (register, reset, bind). */
    private Object verifySms(ApiServer.Req r) {
        String mobile = r.q("mobileEmail");
        checkSms(store, mobile, r.q("captcha"));
        store.verifiedMobiles.put(mobile, System.currentTimeMillis() + 2 * Store.CODE_TTL);
        return true;
    }

    private void requireVerified(String mobile) {
        Long until = store.verifiedMobiles.get(mobile);
        if (until == null || until < System.currentTimeMillis()) {
            throw fail("请先验证手机号");
        }
    }

    private Object codeLogin(ApiServer.Req r) {
        String mobile = r.b("mobile");
        checkSms(store, mobile, r.b("verificationCode"));
        JsonObject account = store.accountByMobile(mobile);
        if (account == null) {
            throw fail("该手机号未注册");
        }
        return store.issueTokens(account);
    }

    /** Creates a broker (category 20) or, for shop staff, an authorised-shop staff account (0804). */
    private Object registerAccount(ApiServer.Req r, boolean shopStaff) {
        String mobile = r.b("mobile");
        requireVerified(mobile);
        if (store.accountByMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        String password = r.b("passwd");
        if (password.length() < 6) {
            throw fail("密码至少6位");
        }
        JsonObject inviter = store.accountById(r.b("inviterId"));
        if (shopStaff && inviter == null) {
            throw fail("邀请人不存在");
        }
        JsonObject account = newAccount(mobile, shopStaff ? "0804" : "20");
        account.addProperty("password", password);
        if (inviter != null) {
            account.addProperty("inviterId", str(inviter, "id"));
            account.addProperty("inviteType", r.b("inviteType"));
            if (shopStaff) {
                account.addProperty("orgId", str(inviter, "orgId"));
            }
        }
        JsonArray roles = new JsonArray();
        roles.add(shopStaff ? Store.obj("name", "认证店店员", "code", "authshop.staff")
                : Store.obj("name", "经纪人", "code", "middleman.broker"));
        account.add("roleGroups", roles);
        store.verifiedMobiles.remove(mobile);
        return Store.obj("accessToken", store.issueTokens(account));
    }

    JsonObject newAccount(String mobile, String category) {
        JsonObject account = Store.obj("id", store.nextId(""), "mobile", mobile, "password", "", "displayName", "",
                "gender", "", "category", category, "avatarUrl", "", "province", "", "provinceCode", "", "city", "",
                "cityCode", "", "orgId", "", "inviterId", "", "identityCode", "", "balance", "0.00",
                "createdAt", System.currentTimeMillis());
        account.add("roleGroups", new JsonArray());
        account.add("employeeRoles", new JsonArray());
        store.table("accounts").add(account);
        return account;
    }

    private Object forgotPassword(ApiServer.Req r) {
        String mobile = r.b("username");
        if (r.body.has("captcha")) {
            checkSms(store, mobile, r.b("captcha")); // the older reset screen sends the SMS code along
        } else {
            requireVerified(mobile);
        }
        JsonObject account = store.accountByMobile(mobile);
        if (account == null) {
            throw fail("该手机号未注册");
        }
        if (r.b("password").length() < 6) {
            throw fail("密码至少6位");
        }
        account.addProperty("password", r.b("password"));
        store.revokeAll(str(account, "id"));
        store.verifiedMobiles.remove(mobile);
        return true;
    }

    /** Swaps a live refresh token for a new pair; the old pair stops working. */
    private Object refreshToken(ApiServer.Req r) {
        String refresh = r.b("refresh_token");
        String accountId = store.refreshTokens.get(refresh);
        if (!"refresh_token".equals(r.b("grant_type")) || accountId == null) {
            throw new ApiServer.ApiError(401, "登录已失效，请重新登录");
        }
        store.accessTokens.values().removeIf(t -> refresh.equals(str(t, "refreshToken")));
        store.refreshTokens.remove(refresh);
        JsonObject t = store.issueTokens(store.accountById(accountId));
        return Store.obj("access_token", str(t, "accessToken"), "refresh_token", str(t, "refreshToken"),
                "openid", str(t, "openId"), "expires_in", Store.num(t, "expiresIn"), "token_type", "bearer");
    }

    /** WeChat login: tokens of the account bound to the openid, else needBind. */
    private Object wechatLogin(ApiServer.Req r) {
        String openid = r.b("openid");
        if (empty(openid) || empty(r.b("access_token"))) {
            throw fail("微信授权失败");
        }
        JsonObject account = store.find("accounts", "wechatOpenId", openid);
        if (account == null) {
            return Store.obj("needBind", true);
        }
        JsonObject t = store.issueTokens(account);
        t.addProperty("needBind", false);
        return t;
    }

    /** Binds the openid to the verified mobile's account, creating a broker account if there is none. */
    private Object wechatBindMobile(ApiServer.Req r) {
        String mobile = r.b("mobile");
        String openid = r.b("openid");
        requireVerified(mobile);
        if (empty(openid)) {
            throw fail("微信授权失败");
        }
        if (store.find("accounts", "wechatOpenId", openid) != null) {
            throw fail("该微信已绑定其他账号");
        }
        JsonObject account = store.accountByMobile(mobile);
        if (account == null) {
            account = newAccount(mobile, "20");
            account.getAsJsonArray("roleGroups").add(Store.obj("name", "经纪人", "code", "middleman.broker"));
        }
        account.addProperty("wechatOpenId", openid);
        account.addProperty("wechatName", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        store.verifiedMobiles.remove(mobile);
        return store.issueTokens(account);
    }

    /** Login record of an account: answers the session id and record id the app keeps for logout. */
    private Object sessionStart(ApiServer.Req r) {
        if (store.accountById(r.b("accountId")) == null) {
            throw fail("账号不存在");
        }
        JsonObject rec = Store.obj("id", store.nextId("L"), "sessionId", java.util.UUID.randomUUID().toString(),
                "accountId", r.b("accountId"), "loginTime", System.currentTimeMillis());
        store.table("sessions").add(rec);
        return Store.copy(rec, "id", "sessionId");
    }

    /** Closes the login record the app kept; when it kept none (no id), the logout is recorded on its own. */
    private Object sessionEnd(ApiServer.Req r) {
        if (store.accountById(r.b("accountId")) == null) {
            throw fail("账号不存在");
        }
        JsonObject rec = store.find("sessions", "id", r.b("id"));
        if (rec == null && empty(r.b("id"))) {
            rec = Store.obj("id", store.nextId("L"), "sessionId", r.b("sessionId"), "accountId", r.b("accountId"));
            store.table("sessions").add(rec);
        }
        if (rec == null || !str(rec, "accountId").equals(r.b("accountId"))) {
            throw fail("登录记录不存在");
        }
        rec.addProperty("logoutTime", System.currentTimeMillis());
        return true;
    }
}
