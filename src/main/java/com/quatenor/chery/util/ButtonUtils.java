/*
 * Detects a repeat click on the same activity within one second, using one static record shared by
 * all callers.
 */
package com.quatenor.chery.util;

import android.app.Activity;

/**
 * 防止重复点击
 */
public class ButtonUtils {
    private static final long INTERVAL = 1000;
    /**
     * Shared by all pages; synchronized access keeps the time and the activity updated together.
     */
    private static long lastClickTime;
    private static Activity lastActivity;

    /**
     * 同一页面 1 秒内的第二次点击返回 true
     */
    public static synchronized boolean isFastDoubleClick(Activity activity) {
        long time = System.currentTimeMillis();
        // Clicks at 0 ms and 600 ms on one activity give true; a click at 0 ms on one page and 600
        // ms on another gives false.
        boolean fast = activity == lastActivity && time - lastClickTime < INTERVAL;
        // Updated even on a fast click, so taps every 600 ms keep returning true until a
        // one-second gap.
        lastActivity = activity;
        lastClickTime = time;
        return fast;
    }
}
