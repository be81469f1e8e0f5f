/*
 * Static helpers that send authenticated HTTP requests through the loopj AsyncHttpClient and turn
 * the server's JSON envelope into calls on a RequestCallBack. Each request method except
 * downloadFile adds the stored access token from MySharedPreference, either to the query string or
 * to the GET parameters. When a reply has status 200, its "data" value is re-wrapped as
 * {"success":true,"result":data}. Other statuses go to networkResponseError, and so does an HTTP
 * 401 failure. On 401, networkResponseError clears the access token and calls refresh_token, which
 * goes back through post. It then saves the new tokens and reports code 603 to the original
 * callback.
 */
package com.quatenor.chery.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.MyApplication;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 *
 */
public class AsyncHttpClientUtil {
    /**
     * Private so the class is used only through its static methods.
     */
    private AsyncHttpClientUtil() {
    }

    /**
     * Takes the client from HttpUtil and sets a 20-second connect timeout and JSON/Chinese-locale
     * headers on it before each request.
     */
    public static AsyncHttpClient getClient() {
        AsyncHttpClient client = HttpUtil.getAsyncHttpClient();
        client.setConnectTimeout(20000);
        client.addHeader("Accept-Language", "zh-CN");
        client.addHeader("Accept", "application/json");
        client.addHeader("X-Requested-With", " XMLHttpRequest");
        // get() returns the same client here, because the local variable still holds a strong
        // reference to it.
        SoftReference<AsyncHttpClient> clientSoftReference = new SoftReference<>(client);
        AsyncHttpClient ahc = clientSoftReference.get();
        return ahc;
    }

    /**
     * 通过POST形式提交数据
     */
    public static void post(String urlPath, Map<String, ?> maps, final RequestCallBack cbk) {

        String urlStr = "";
        // Appends the token with "?" or "&" depending on whether a query string exists: "/api/x"
        // becomes "/api/x?access_token=T", and "/api/x?a=1" becomes "/api/x?a=1&access_token=T".
        urlStr = urlPath + (urlPath.contains("?") ? "&" : "?") + "access_token=" + MySharedPreference.get("accessToken", "");
        String json = "";
        // With a null map the body stays an empty string rather than "{}" or "null".
        if (maps != null) {
            // 将map集合转化成json字符串
            Gson mGson = new Gson();
            json = mGson.toJson(maps);
        }
        StringEntity entity = null;
        // If building the UTF-8 entity fails, the stack trace is printed, entity stays null and
        // the request is still sent.
        try {
            entity = new StringEntity(json, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the JSON body with content type application/json, passing the application context
        // to the client.
        getClient().post(MyApplication.getInstance().getApplicationContext(), urlStr, entity, "application/json", new AsyncHttpResponseHandler() {

            // A reply with a status of 200 reaches cbk as {"success":true,"result":<data>}, and
            // callers read the "result" key. A missing data key is only printed; a missing status or
            // message, or a body that is not JSON, is passed to cbk.onFailure.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Decodes the reply bytes with the platform default charset.
                String result = new String(bytes);
                JSONObject jResult = null;
                try {
                    jResult = new JSONObject(result);
                    int status = jResult.getInt("status");
                    String message = jResult.getString("message");
                    if (cbk != null) {
                        if (status == 200) {
                            JSONObject obj = new JSONObject();
                            try {
                                Object resultObj = jResult.get("data");
                                obj.put("success", true);
                                obj.put("result", resultObj);
                                cbk.onSuccess(obj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            networkResponseError(status, cbk, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (cbk != null) {
                        cbk.onFailure(statusCode, e.getMessage());
                    }
                }
            }

            // Only an HTTP 401 gets its body parsed. If that body has a "message" it goes to
            // networkResponseError; otherwise the error is printed and cbk hears nothing. Any
            // other status passes the throwable's message to cbk and also shows it as a toast.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                if (statusCode == 401) {
                    String result = new String(bytes);
                    JSONObject jResult = null;
                    try {
                        jResult = new JSONObject(result);
                        String message = jResult.getString("message");
                        networkResponseError(401, cbk, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                cbk.onFailure(statusCode, throwable.getMessage());
                Tools.showToast(MyApplication.getInstance().getApplicationContext(), throwable.getMessage());
            }
        });
    }

    /**
     * Does nothing for a null or empty id. Otherwise it posts {"accountId": openId} and, on
     * success, stores the returned sessionId and id on the application object; failures are
     * ignored.
     */
    public static void uploadInfo(String openId) {
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        String url = AppHttpUrl.UPLOAD_INFO + "/web/customer/tcmsuserloginlogoutrecord/cms/save";
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("accountId", openId);
        post(url, maps, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject j = new JSONObject(result);
                    // Reads the "result" key that post's onSuccess wraps around the server's data;
                    // optString leaves an empty string for a missing field.
                    JSONObject m = j.optJSONObject("result");
                    if (m != null) {
                        if (MyApplication.getInstance() != null) {
                            MyApplication.getInstance().mSession = m.optString("sessionId");
                            MyApplication.getInstance().mId = m.optString("id");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Posts a RequestParams body without a context, with the token in the query string; reply
     * handling matches post.
     */
    public static void upload(String urlPath, RequestParams params, final RequestCallBack cbk) {
        String urlStr = urlPath + (urlPath.contains("?") ? "&" : "?") + "access_token=" + MySharedPreference.get("accessToken", "");
        getClient().post(urlStr, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                // Writes the raw reply to standard output before parsing.
                System.out.print("--------result-------" + result);
                JSONObject jResult = null;
                try {
                    jResult = new JSONObject(result);
                    int status = jResult.getInt("status");
                    String message = jResult.getString("message");
                    if (cbk != null) {
                        if (status == 200) {
                            JSONObject obj = new JSONObject();
                            try {
                                Object resultObj = jResult.get("data");
                                obj.put("success", true);
                                obj.put("result", resultObj);
                                cbk.onSuccess(obj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            networkResponseError(status, cbk, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (cbk != null) {
                        cbk.onFailure(statusCode, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                if (statusCode == 401) {
                    String result = new String(bytes);
                    JSONObject jResult = null;
                    try {
                        jResult = new JSONObject(result);
                        String message = jResult.getString("message");
                        networkResponseError(401, cbk, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                cbk.onFailure(statusCode, throwable.getMessage());
                Tools.showToast(MyApplication.getInstance().getApplicationContext(), throwable.getMessage());
            }
        });
    }

    /**
     * Like post, but the caller supplies the finished JSON string, which is sent unchanged as a
     * UTF-8 application/json body.
     */
    public static void postJson(String urlPath, String json, final RequestCallBack cbk) {
        String urlStr = "";
        urlStr = urlPath + (urlPath.contains("?") ? "&" : "?") + "access_token=" + MySharedPreference.get("accessToken", "");

        StringEntity entity = null;
        try {
            // A failure here leaves entity null; the request is still posted.
            entity = new StringEntity(json, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        getClient().post(MyApplication.getInstance().getApplicationContext(), urlStr, entity, "application/json", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                System.out.print("--------result-------" + result);
                JSONObject jResult = null;
                try {
                    jResult = new JSONObject(result);
                    int status = jResult.getInt("status");
                    String message = jResult.getString("message");
                    if (cbk != null) {
                        if (status == 200) {
                            JSONObject obj = new JSONObject();
                            try {
                                Object resultObj = jResult.get("data");
                                obj.put("success", true);
                                obj.put("result", resultObj);
                                cbk.onSuccess(obj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            networkResponseError(status, cbk, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (cbk != null) {
                        cbk.onFailure(statusCode, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                if (statusCode == 401) {
                    String result = new String(bytes);
                    JSONObject jResult = null;
                    try {
                        jResult = new JSONObject(result);
                        String message = jResult.getString("message");
                        networkResponseError(401, cbk, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                cbk.onFailure(statusCode, throwable.getMessage());
                Tools.showToast(MyApplication.getInstance().getApplicationContext(), throwable.getMessage());
            }
        });
    }

    /**
     * 通过GET形式提交数据
     */
    public static void get(String urlPath, RequestParams params, final RequestCallBack cbk) {
        if (params != null) {
            params.put("access_token", MySharedPreference.get("accessToken", ""));
        } else {
            urlPath = urlPath + (urlPath.contains("?") ? "&" : "?") + "access_token=" + MySharedPreference.get("accessToken", "");
        }
        getClient().get(urlPath, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                System.out.print("--------result-------" + result);
                JSONObject jResult = null;
                try {
                    jResult = new JSONObject(result);
                    // optInt and optString do not throw, so a reply without these keys reaches the
                    // check below with status 0 and an empty message.
                    int status = jResult.optInt("status");
                    String message = jResult.optString("message");
                    // When the reply has no usable message, the raw body is passed to cbk
                    // unwrapped. For example, a plain {"items":[...]} reply reaches onSuccess
                    // as-is, not as {"success":true,"result":...}.
                    if (StringUtils.isNull(message)) {
                        cbk.onSuccess(result);
                        return;
                    }
                    if (cbk != null) {
                        if (status == 200) {
                            JSONObject obj = new JSONObject();
                            try {
                                Object resultObj = jResult.get("data");
                                obj.put("success", true);
                                obj.put("result", resultObj);
                                cbk.onSuccess(obj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reached for a non-200 status that carries a message, e.g.
                            // {"status":500,"message":"m"} gives showError plus cbk.onFailure(500,
                            // "m").
                            networkResponseError(status, cbk, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (cbk != null) {
                        cbk.onFailure(statusCode, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Same 401 handling as post's failure path: only a body with a "message" reaches
                // networkResponseError.
                if (statusCode == 401) {
                    String result = new String(bytes);
                    JSONObject jResult = null;
                    try {
                        jResult = new JSONObject(result);
                        String message = jResult.getString("message");
                        networkResponseError(401, cbk, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                cbk.onFailure(statusCode, throwable.getMessage());
                Tools.showToast(MyApplication.getInstance().getApplicationContext(), throwable.getMessage());
            }
        });
    }


    /**
     * Fetches urlPath with no token added and URL-decodes the body as GBK, so "%XX" sequences
     * become GBK characters and "+" becomes a space.
     */
    public static void downloadFile(String urlPath, final RequestCallBack cbk) {
        getClient().get(urlPath, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                try {
                    String decodeResult = URLDecoder.decode(result, "GBK");
                    // cbk is not null-checked here; a decoding error is only printed and cbk is
                    // not called.
                    cbk.onSuccess(decodeResult);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On failure only a toast is shown; cbk is never told.
                Tools.showToast(MyApplication.getInstance().getApplicationContext(), "获取文件失败");
            }
        });
    }

    /**
     * 通过GET形式提交数据
     */
    public static void getNoError(String urlPath, RequestParams params, final RequestCallBack cbk) {
        if (params != null) {
            params.put("access_token", MySharedPreference.get("accessToken", ""));
        } else {
            urlPath = urlPath + (urlPath.contains("?") ? "&" : "?") + "access_token=" + MySharedPreference.get("accessToken", "");
        }
        getClient().get(urlPath, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                System.out.print("--------result-------" + result);
                JSONObject jResult = null;
                try {
                    jResult = new JSONObject(result);
                    int status = jResult.optInt("status");
                    String message = jResult.optString("message");
                    if (StringUtils.isNull(message)) {
                        cbk.onSuccess(result);
                        return;
                    }
                    if (cbk != null) {
                        // No else branch, so networkResponseError is not called for a non-200
                        // status in a successful HTTP reply.
                        if (status == 200) {
                            JSONObject obj = new JSONObject();
                            try {
                                Object resultObj = jResult.get("data");
                                obj.put("success", true);
                                obj.put("result", resultObj);
                                cbk.onSuccess(obj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                if (statusCode == 401) {
                    String result = new String(bytes);
                    JSONObject jResult = null;
                    try {
                        jResult = new JSONObject(result);
                        String message = jResult.getString("message");
                        networkResponseError(401, cbk, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                cbk.onFailure(statusCode, throwable.getMessage());
                Tools.showToast(MyApplication.getInstance().getApplicationContext(), throwable.getMessage());
            }
        });
    }

    /**
     * 刷新token
     */
    public static void refresh_token(RequestCallBack back) {
        // Sends a refresh-token grant with the stored refresh token through post, so the reply
        // reaches back wrapped as {"success":true,"result":{...}}. When called from
        // networkResponseError, post appends the access token that was just cleared.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("grant_type", "refresh_token");
        maps.put("refresh_token", MySharedPreference.get("refreshToken", ""));

        post(AppHttpUrl.CHERY_UAA + "/api/v1/uaa/oauth/refresh-token", maps, back);
    }

    /**
     * Handles a server-reported error status. A non-401 status is shown with Tools.showError and
     * passed to cbk. A 401 triggers one token refresh, as described below.
     */
    private static void networkResponseError(int status, RequestCallBack cbk, String message) {
        if (status == 401) {
            // If the access token is already cleared, only the error is shown. Because the token
            // is cleared before refresh_token runs, a 401 from the refresh call itself stops here
            // instead of starting another refresh.
            if (TextUtils.isEmpty(MySharedPreference.get("accessToken", ""))) {
                Tools.showError(MyApplication.getInstance().getApplicationContext(), 401, message);
                return;
            }
            // Clears the stored token before refreshing so that a nested 401 takes the branch
            // above.
            MySharedPreference.save("accessToken", "");
            refresh_token(new RequestCallBack() {

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // Reads the tokens from the "result" wrapper built by post. The saves run
                        // in order, so if a later key is missing, the earlier ones are already
                        // stored, the exception is printed and cbk is not called.
                        JSONObject object = json.getJSONObject("result");
                        MySharedPreference.save("accessToken", object.getString("access_token"));
                        MySharedPreference.save("openId", object.getString("openid"));
                        MySharedPreference.save("refreshToken", object.getString("refresh_token"));
                        // After a successful refresh the caller gets code 603 with the original
                        // message, telling it the request failed while new tokens are now stored.
                        cbk.onFailure(603, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // If the refresh fails, only the original 401 message is shown; the original
                    // cbk is not called and the access token stays cleared.
                    Tools.showError(MyApplication.getInstance().getApplicationContext(), 401, message);
                }
            });
        } else {
            // Every status other than 401 both shows the error and reports it to cbk with the
            // server's status and message.
            Tools.showError(MyApplication.getInstance().getApplicationContext(), status, message);
            cbk.onFailure(status, message);
        }
    }
}
