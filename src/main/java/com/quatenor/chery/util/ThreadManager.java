/*
 * Lazily creates one Handler on the main looper, so work posted through it from any thread runs on
 * the UI thread.
 */
package com.quatenor.chery.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程调度
 */
public class ThreadManager {
    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
