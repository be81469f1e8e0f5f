/*
 * Targets API level 16 and declares a static postOnAnimation that takes a view and a runnable.
 */
package com.quatenor.chery.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
	public static void postOnAnimation(View view, Runnable runnable) {
	}
}
