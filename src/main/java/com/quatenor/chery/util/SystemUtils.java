/*
 * Scans the running process list for a process whose name equals the package name.
 */
package com.quatenor.chery.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 系统状态
 */
public class SystemUtils {

    /**
     * 名为 packageName 的应用是否有进程在运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only exact matches count, so a secondary process named with a ':' suffix is not
            // found. A null list from the system gives false.
            if (packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }
}
