/*
 * Thin static wrapper over android.util.Log. Each of the five methods forwards its tag and message
 * unchanged to the Log call of the matching level.
 */
package com.quatenor.chery.push;

import android.util.Log;

/**
 * 主要功能: 日志管理
 *
 */
public class Logger {
	private static final boolean LOG_ENABLE = true;

	/**
	 * INFO等级日志
	 */
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	/**
	 * VERBOSE等级日志
	 */
	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	/**
	 * DEBUG等级日志
	 */
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * WARN等级日志
	 */
	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	/**
	 * ERROR等级日志
	 */
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
