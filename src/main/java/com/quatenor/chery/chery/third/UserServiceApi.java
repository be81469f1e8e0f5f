/*
 * Runs third-party login, bind and unbind flows for WeChat, QQ and Weibo. Each flow registers the
 * matching manager singleton, starts the SDK authorization, then posts the resulting token and
 * identifiers through AsyncHttpClientUtil and reports the outcome to a WxRequestCallBack. WeChat
 * is split in two: loginWx and bindWx only send the request, and the SDK's answer returns later
 * through dealWxCallBack, which swaps the code for an access token and chooses login or bind from
 * the state string. bindWx keeps a random token in wxBindState that dealWxCallBack must see echoed
 * back before it continues.
 */
package com.quatenor.chery.chery.third;

import android.app.Activity;
import android.widget.Toast;

import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户授权登录帮助类
 */
public class UserServiceApi {

    /**
     * Shared generator for the bind state token created in bindWx.
     */
    private static final SecureRandom WX_STATE_RANDOM = new SecureRandom();

    /**
     * Token of the bind request still waiting for a WeChat answer, or null when none is pending;
     * being static, only the latest bindWx call is remembered.
     */
    private static String wxBindState;

    /**
     * Decides whether a WeChat callback state may be processed. A null state, or one without a
     * comma such as the login state "loginWx", passes. A state like "bindWx,abc" passes only if
     * "abc" equals the pending wxBindState, which is then cleared so the token is accepted once; a
     * repeat callback with it, or one after a newer bindWx replaced the token, returns false.
     */
    private static boolean isExpectedWxState(String state) {
        if (state == null) {
            return true;
        }
        String[] parts = state.split(",");
        if (parts.length <= 1) {
            return true;
        }
        if (wxBindState != null && wxBindState.equals(parts[1])) {
            wxBindState = null;
            return true;
        }
        return false;
    }

    /**
     * 微信授权登录
     * @param activity
     * @param map
     */
    public static void loginWx(Activity activity, Map<String,Object> map) {
        String appid = (String) map.get("appid");
        String scope = (String)map.get("scope");
        // Registration runs on every login so the app id from map is the one in use; the
        // comma-free state "loginWx" is what later tells dealWxCallBack this is a login.
        WXMangager.getInstance().registerWX(activity, appid);
        WXMangager.getInstance().loginWX("loginWx", scope);
    }

    /**
     * QQ授权登录
     * @param params
     * @param cbk
     */
    public static void loginQQ(final Activity activity, Map<String,Object> params, final WxRequestCallBack cbk) {
        // Kept final because the success callback below sends it to the backend as
        // oauthConsumerKey.
        final String appid = (String) params.get("appid");
        QQManager.getInstance().registerQQ(activity, appid);
        String scope = (String)params.get("scope");
        // The inner callback turns the QQ SDK's JSON into backend parameters; failures from the
        // SDK are passed straight on to cbk.
        QQManager.getInstance().loginQQ(scope, new WxRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString does not throw on a missing key, so only malformed JSON reaches
                    // the catch below.
                    String accessToken = jsonObject.optString("access_token");
                    String openid = jsonObject.optString("openid");
                    HashMap<String , Object> qqNetParams = new HashMap<String, Object>();
                    qqNetParams.put("accessToken" , accessToken);
                    qqNetParams.put("openId",openid);
                    // source and clientId are fixed values sent with every QQ exchange.
                    qqNetParams.put("source",2);
                    qqNetParams.put("oauthConsumerKey",appid);
                    qqNetParams.put("clientId","bigapp");
                    exchangeQQToken(qqNetParams , cbk);
                }catch (Exception e){
                    // A parse failure is only printed; cbk is not called on this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String txt) {
                cbk.onFail(txt);
            }
        });
    }

    /**
     * 微博授权登录
     * @param activity
     * @param params
     * @param cbk
     */
    public static void loginWeibo(final Activity activity, Map<String,Object> params, final WxRequestCallBack cbk) {
        // Used here only by loginWeibo, which hands it to WBAgent.
        String appKey = (String)params.get("appKey");
        WeiboManager.getInstance().registerWeibo(activity);
        WeiboManager.getInstance().loginWeibo(appKey, new WeiboCallBack() {
            @Override
            public void onSuccess(Oauth2AccessToken mAccessToken) {
                // A token the SDK reports as invalid becomes an "invalid session" failure and is
                // never sent on.
                if (mAccessToken.isSessionValid()) {
                    // 保存 Token 到 SharedPreferences
                    AccessTokenKeeper.writeAccessToken(activity, mAccessToken);
                    Toast.makeText(activity,
                            "授权成功", Toast.LENGTH_SHORT).show();

                    // Unlike the QQ exchange, this one sends the Weibo uid rather than an openid
                    // and no app key.
                    HashMap<String , Object> weiboNetParams = new HashMap<>();
                    weiboNetParams.put("accessToken" , mAccessToken.getToken());
                    weiboNetParams.put("uid" , mAccessToken.getUid());
                    weiboNetParams.put("source" , 2);
                    weiboNetParams.put("clientId" , "bigapp");
                    exchangeWeiboToken(weiboNetParams , cbk);
                } else {
                    cbk.onFail("invalid session");
                }
            }

            @Override
            public void onCancel() {
                cbk.onFail("cancel");
            }

            @Override
            public void onFail(WbConnectErrorMessage errorMessage) {
                cbk.onFail(errorMessage.getErrorMessage());
            }
        });
    }



    /**
     * QQ授权登录
     * @param map 请求参数
     * @param cbk 请求结果
     */
    private static void exchangeQQToken(HashMap<String, Object> map, final WxRequestCallBack cbk) {
        // Relays the raw response body or the failure message to cbk; errorNo is dropped.
        AsyncHttpClientUtil.post("", map,new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                cbk.onSuccess(response);
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                cbk.onFail(msg);
            }
        });

    }

    /**
     * 微信授权登录
     * @param map 请求参数
     * @param cbk 请求结果回调
     */
    public static void exchangeWxToken(HashMap<String, Object> map , final WxRequestCallBack cbk) {

        // Receives the access_token, appId, openid and clientId assembled by dealWxCallBack; the
        // response body goes to cbk unchanged.
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_UAA +"/api/v1/uaa/thirdparty/wechat/access-token",map,new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                cbk.onSuccess(response);
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                cbk.onFail(msg);
            }
        });

    }

    /**
     * 微博授权登录
     * @param params
     * @param cbk
     */
    public static void exchangeWeiboToken(HashMap<String,Object> params , final WxRequestCallBack cbk){
        // Same relay as the QQ exchange: only msg reaches cbk on failure.
        AsyncHttpClientUtil.post("",params,new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                cbk.onSuccess(response);
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                cbk.onFail(msg);
            }
        });
    }

    /**
     * QQ绑定接口
     * @param act
     * @param params
     * @param cbk
     */
    public static void bindQQ(final Activity act , final HashMap<String , Object> params , final WxRequestCallBack cbk){
        // Unlike loginQQ, the caller's own map is reused and extended, so it is mutated and any
        // extra keys it holds, appid and scope included, are posted along with the token.
        String appid = (String) params.get("appid");
        QQManager.getInstance().registerQQ(act,appid);
        String scope = (String)params.get("scope");
        QQManager.getInstance().loginQQ(scope, new WxRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String accessToken = jsonObject.optString("access_token");
                    String openid = jsonObject.optString("openid");
                    // These keys overwrite any accessToken or openId the caller already put in
                    // params.
                    params.put("accessToken" , accessToken);
                    params.put("openId",openid);
                    bindQQToken(params , cbk);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String txt) {
                cbk.onFail(txt);
            }
        });
    }

    /**
     * QQ账户绑定
     * @param params
     * @param back
     */
    private static void bindQQToken(HashMap<String, Object> params, WxRequestCallBack back) {
        AsyncHttpClientUtil.post("",params,new RequestCallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailure(int errorNo, String msg) {

            }
        });
    }

    /**
     * 微博账户绑定
     * @param act
     * @param params
     * @param cbk
     */
    public static void bindWeibo(final Activity act , final HashMap<String, Object> params , final WxRequestCallBack cbk){
        String appKey = (String)params.get("appKey");
        WeiboManager.getInstance().registerWeibo(act);
        WeiboManager.getInstance().loginWeibo(appKey, new WeiboCallBack() {
            @Override
            public void onSuccess(Oauth2AccessToken mAccessToken) {
                if (mAccessToken.isSessionValid()) {
                    // 保存 Token 到 SharedPreferences
                    AccessTokenKeeper.writeAccessToken(act, mAccessToken);
                    Toast.makeText(act, "授权成功", Toast.LENGTH_SHORT).show();

                    // Adds the token fields to the caller's map, so the request also carries
                    // everything else in it, including appKey.
                    params.put("accessToken" , mAccessToken.getToken());
                    params.put("uid" , mAccessToken.getUid());
                    bindWeiboToken(params , cbk);
                } else {
                    cbk.onFail("invalid session");
                }
            }

            @Override
            public void onCancel() {
                cbk.onFail("cancel");
            }

            @Override
            public void onFail(WbConnectErrorMessage errorMessage) {
                cbk.onFail(errorMessage.getErrorMessage());
            }
        });
    }

    /**
     * 微博账户绑定
     * @param params
     * @param back
     */
    private static void bindWeiboToken(HashMap<String, Object> params, WxRequestCallBack back) {
        AsyncHttpClientUtil.post("",params,new RequestCallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailure(int errorNo, String msg) {

            }
        });
    }

    /**
     * 微信授权绑定
     * @param act
     * @param params
     */
    public static void bindWx(Activity act , HashMap<String, Object> params){
        String appid = (String) params.get("appid");
        String scope = (String)params.get("scope");
        WXMangager.getInstance().registerWX(act, appid);
        // 130 random bits written in base 32 give at most 26 characters (130 / 5), using only
        // digits and letters, so the state always splits into exactly two parts. Overwriting the
        // field means only the most recent bind can complete.
        wxBindState = new BigInteger(130, WX_STATE_RANDOM).toString(32);
        // The state becomes "bindWx," plus the token; WeChat returns it with the code, and the
        // comma sends dealWxCallBack down the bind path.
        WXMangager.getInstance().loginWX("bindWx," + wxBindState, scope);
    }

    private static void bindWxToken(HashMap<String, Object> params, final WxRequestCallBack cbk) {
        // Posts to a different base URL than exchangeWxToken, with the same access_token, appId
        // and openid but no clientId.
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_WEB + "/api/v1/user/third/weixin/bind" , params , new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                cbk.onSuccess(response);
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                cbk.onFail(msg);
            }
        });
    }

    /**
     * QQ账户解绑
     */
    public static void unBindQQ(HashMap<String, Object> params, WxRequestCallBack back) {
        AsyncHttpClientUtil.post("",params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailure(int errorNo, String msg) {
                
            }
        });
    }

    /**
     * 微博账户解绑
     */
    public static void unBindWeibo(HashMap<String, Object> params, WxRequestCallBack back) {
        AsyncHttpClientUtil.post("",params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailure(int errorNo, String msg) {

            }
        });
    }


    /**
     * 微信解绑接口
     */
    public static void unBindWx(String url, final WxRequestCallBack cbk) {
        // No body is sent, so the caller's URL must already carry every identifier the server
        // needs.
        AsyncHttpClientUtil.post(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                cbk.onSuccess(response);
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                cbk.onFail(msg);
            }
        });
    }

    /**
     * Takes the state, app credentials and authorization code from the WeChat SDK's answer. A
     * state rejected by isExpectedWxState ends the call without invoking cbk.
     */
    public static void dealWxCallBack(final String state, final String appid, final String secret,final String code , final WxRequestCallBack cbk){
        if (!isExpectedWxState(state)) {
            return;
        }
        // The WeChat host can be overridden through the system property named by
        // AppHttpUrl.WX_SERVER_PROPERTY; the query values are concatenated as given.
        String url = System.getProperty(AppHttpUrl.WX_SERVER_PROPERTY, "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=" + appid + "&" +
                "secret=" + secret + "&" +
                "code=" + code + "&" +
                "grant_type=authorization_code";
        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {

            @Override
            public void onSuccess(String response) {
                try {
                    String accessToken = new JSONObject(response).optString("access_token");
                    String openId = new JSONObject(response).optString("openid");
                    String[] stateArray = state.split(",");
                    HashMap<String, Object> weChatNetParams = new HashMap<>();
                    weChatNetParams.put("access_token", accessToken);
                    weChatNetParams.put("appId", appid);
                    weChatNetParams.put("openid", openId);
                    // Token and openid are saved before the backend call, so they stay stored even
                    // if that call fails.
                    MySharedPreference.save("wx_access_token", accessToken);
                    MySharedPreference.save("wx_clientid", "bigapp");
                    MySharedPreference.save("wx_openid", openId);

                    // A state without a comma, such as "loginWx", is a login and adds clientId;
                    // "bindWx," plus the token goes to the bind request.
                    if (null == stateArray || stateArray.length <= 1) {//登录
                        weChatNetParams.put("clientId", "bigapp");
                        exchangeWxToken(weChatNetParams, cbk);

                    } else {//绑定微信
                        bindWxToken(weChatNetParams, cbk);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    // Malformed JSON is reported to cbk with the parser's message.
                    cbk.onFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                cbk.onFail(msg);
            }
        });
    }

}
