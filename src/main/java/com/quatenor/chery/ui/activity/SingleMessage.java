/*
 * Shows a single-message screen that can appear over the lock screen and wake the display.
 * onCreate adds window flags before inflating the layout and then finds the three text views.
 * onNewIntent, when the screen is off, briefly takes a wake lock that turns it on.
 */
package com.quatenor.chery.ui.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.TextView;

import com.quatenor.chery.R;

public class SingleMessage extends Activity {
	TextView tv_custom_title;
	TextView tv_custom_time;
	TextView tv_custom_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags let the window show over the keyguard, turn the screen on, keep it on while
		// visible and dismiss the keyguard.
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|//在手机锁屏界面，弹窗依然生效
				 WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|
				 WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		setContentView(R.layout.activity_single_message);
		tv_custom_title = (TextView) findViewById(R.id.tv_custom_title);
		tv_custom_time = (TextView)findViewById(R.id.tv_custom_time);
		tv_custom_content =(TextView) findViewById(R.id.tv_custom_content);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PowerManager powerManager = (PowerManager) getSystemService(Service.POWER_SERVICE);
		if (!powerManager.isScreenOn()) {//如果屏幕没有打开，点亮屏幕
			@SuppressWarnings("deprecation")
			PowerManager.WakeLock mWakelock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
			// The screen is woken at acquire because of ACQUIRE_CAUSES_WAKEUP; after the immediate
			// release, the window's keep-screen-on flag keeps it lit.
			mWakelock.acquire();
			mWakelock.release();
		}
	}
}
