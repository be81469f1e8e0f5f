// Stand-in for the supaur share library (com.supaur.share.lib.utils.ManifestUtil): reads the WeChat app
// id from the app's manifest, <meta-data android:name="WEIXIN_APPKEY" android:value="..."/>.
package com.supaur.share.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestUtil {

    public static final String WEIXIN_KEY = "WEIXIN_APPKEY";

    /** The WeChat app id, or null when the manifest has none. */
    public static String getWeixinKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString(WEIXIN_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
