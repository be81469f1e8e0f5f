/*
 * Registers a broadcast receiver whose onReceive ignores every intent it is given.
 */
package com.quatenor.chery.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context content, Intent intent) {
    }
}
