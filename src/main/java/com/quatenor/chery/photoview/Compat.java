/*
 * Schedules a runnable on a view after one frame at 60 fps, which is 1000/60 = 16 ms after integer
 * division.
 */
package com.quatenor.chery.photoview;

import android.view.View;

public class Compat {
	private static final int SIXTY_FPS_INTERVAL = 1000 / 60;

	public static void postOnAnimation(View view, Runnable runnable) {
		view.postDelayed(runnable, SIXTY_FPS_INTERVAL);
	}
}
