/*
 * Reads and writes strings and longs in the private preferences file "text". The file is looked up
 * again on every call through the application instance.
 */
package com.quatenor.chery.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatenor.chery.ui.activity.MyApplication;

/**
 * 本地存储（"text" 文件；退出登录时整体清空）
 */
public class MySharedPreference {
    private static final String NAME = "text";

    private static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        // apply() writes to disk in the background; a following get in the same process already
        // sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }
}
