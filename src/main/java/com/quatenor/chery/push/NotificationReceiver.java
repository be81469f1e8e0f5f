/*
 * Handles the notification-bar click broadcast. It stores the context, then relaunches the app
 * through its own package's launch intent. CLEAR_TOP means that if the launch activity is already
 * in the task, the activities above it are closed instead of a new one being stacked.
 */
package com.quatenor.chery.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatenor.chery.util.SystemUtils;

/**
 * [通知栏点击广播]
 *
 */

public class NotificationReceiver extends BroadcastReceiver {


    /**
     * Assigned at the start of each onReceive, and restartApplication reads it. restartApplication
     * must therefore run only after that assignment.
     */
    Context mContext;
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        SystemUtils.isAppAlive(context, "com.dtdream.dialev");
        restartApplication();
    }

    /**
     * [重启Application]
     */
    private void restartApplication() {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }


}
