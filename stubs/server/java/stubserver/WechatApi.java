// Stand-in for WeChat's sign-in server (a plain one, not WeChat): the OAuth2 code exchange that
// UserServiceApi.dealWxCallBack calls, answered in WeChat's own JSON form (no envelope).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A code is what WeChat hands the app when its signed-in user approves the app's request; here the
 * host asks for one with {@link #code}. A code is good for one exchange; the same WeChat user gets
 * the same openid every time.
 */
public final class WechatApi extends Api {

    WechatApi(ApiServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/sns/oauth2/access_token", false, this::accessToken);
    }

    /** The code WeChat would deliver to the app after the given WeChat user approved its request. */
    public static String code(ApiServer server, String wechatUser) {
        synchronized (server.store) {
            String code = Store.randomText(32);
            server.store.table("wechatCodes").add(Store.obj("code", code, "user", wechatUser));
            return code;
        }
    }

    private Object accessToken(ApiServer.Req r) {
        JsonObject code = store.find("wechatCodes", "code", r.q("code"));
        JsonObject out;
        if (code == null || !"authorization_code".equals(r.q("grant_type"))) {
            out = Store.obj("errcode", 40029, "errmsg", "invalid code");
        } else {
            store.table("wechatCodes").remove(code);
            JsonObject user = store.find("wechatUsers", "name", str(code, "user"));
            if (user == null) {
                user = Store.obj("name", str(code, "user"), "openid", "o" + Store.randomText(27));
                store.table("wechatUsers").add(user);
            }
            out = Store.obj("access_token", Store.randomText(64), "expires_in", 7200, "refresh_token",
                    Store.randomText(64), "openid", str(user, "openid"), "scope", "snsapi_userinfo");
        }
        return new ApiServer.Raw("application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
