// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): the members the app calls. Login and share
// go through the QQ app; where it is not installed (always, here) the request answers onError, as the
// real SDK does. Login never completes here (it needs the SDK's own protocol with QQ); with QQ
// installed, a share is handed to it as a plain send intent and the outcome comes back through
// onActivityResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_SHARE = 10103;
    /** Error code for "QQ is not installed". */
    private static final int ERROR_NOT_INSTALLED = -6;

    private static IUiListener pending;

    private final String appId;
    /** Set by a completed login; none completes without the QQ SDK's own login protocol. */
    private String accessToken;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return accessToken != null;
    }

    /**
     * Asks QQ to log in for this app; returns 0 when the request went out, else a negative code.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (!qqInstalled(activity)) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "未安装QQ", "QQ is not installed"));
        } else {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ登录不可用", "QQ login for appId " + appId
                    + " needs the QQ SDK's own protocol"));
        }
        return ERROR_NOT_INSTALLED;
    }

    public void logout(Context context) {
        accessToken = null;
    }

    /**
     * Shares a link (targetUrl, title, summary) to QQ.
     */
    public void shareToQQ(Activity activity, android.os.Bundle params, IUiListener listener) {
        if (!qqInstalled(activity)) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "未安装QQ", "QQ is not installed"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setPackage(QQ_PACKAGE);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
        send.putExtra(Intent.EXTRA_TEXT, params.getString("summary") + " " + params.getString("targetUrl"));
        pending = listener;
        activity.startActivityForResult(send, REQUEST_SHARE);
    }

    /**
     * Hands an activity result of a QQ request to the listener; false when the result is not one.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_SHARE) {
            return false;
        }
        IUiListener target = listener != null ? listener : pending;
        pending = null;
        if (target == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_OK) {
            try {
                target.onComplete(new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                target.onError(new UiError(-4, e.getMessage(), null));
            }
        } else {
            target.onCancel();
        }
        return true;
    }

    private static boolean qqInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
