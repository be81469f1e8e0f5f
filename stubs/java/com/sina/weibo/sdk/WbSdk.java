// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk.WbSdk): the app installs its app key here;
// the other stand-in classes read it back.
package com.sina.weibo.sdk;

import com.sina.weibo.sdk.auth.AuthInfo;

import android.content.Context;
import android.content.pm.PackageManager;

public class WbSdk {

    static final String WEIBO_PACKAGE = "com.sina.weibo";

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }

    /** Whether the Weibo app is on the device. */
    public static boolean isWbInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
