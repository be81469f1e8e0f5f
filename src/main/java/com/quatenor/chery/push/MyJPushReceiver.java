/*
 * Receives broadcasts from the JPush SDK. onReceive logs every extra, then branches on the intent
 * action, and only a notification open leads on to intentMessage. That method parses the
 * notification's extra JSON into jumpPage, jumpUrl and nested params fields. It then either routes
 * inside the running app or starts StartActivity with the values bundled under "args".
 */
package com.quatenor.chery.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatenor.chery.chery.util.NotifyUtil;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要功能: JPUSH透传消息
 *
 */
public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Logs each extra for debugging. Bundle.getString returns null for extras that are not
        // strings, such as the integer notification id, so those lines show content=null.
        for (String key : bundle.keySet()) {
            Logger.d(TAG, "Key=" + key + ", content=" + bundle.getString(key));
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt yields 0 when the extra is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
            intentMessage(context,bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Falls back to false when the SDK sends no connection flag.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void intentMessage(Context context,Bundle bundle){
        try {
            // requireNonNull throws NullPointerException when the notification has no extra. Only
            // malformed JSON reaches the catch below.
            JSONObject obj = new JSONObject(Objects.requireNonNull(bundle.getString("cn.jpush.android.EXTRA")));
            // optString returns an empty string for an absent key, so a payload without jumpPage
            // or jumpUrl just skips that route.
            String jumpPage = obj.optString("jumpPage");
            String jumpUrl = obj.optString("jumpUrl");
            String params = obj.optString("params");
            String cnsmrSeqNo = "";
            String id = "";
            // params is itself a JSON string nested inside the extra. It is parsed only when
            // StringUtils.isNull rejects it; otherwise cnsmrSeqNo and id stay empty.
            if(!StringUtils.isNull(params)){
                JSONObject obj1 = new JSONObject(params);
                cnsmrSeqNo = obj1.optString("cnsmrSeqNo");
                id = obj1.optString("id");
            }
            // When the app's process is already running, the jump handlers act in the live app.
            // Both the page jump and the URL jump run if both values are present.
            if(Tools.isAppRunning(context,"com.quatenor.chery")) {
                if(!StringUtils.isNull(jumpPage)){
                    NotifyUtil.dealJumpPage(context,jumpPage,cnsmrSeqNo,id);
                }
                if(!StringUtils.isNull(jumpUrl)){
                    NotifyUtil.dealJumpUrl(context,jumpUrl);
                }
            }else {
                // Otherwise the app is cold-started through StartActivity. NEW_TASK is required
                // because a receiver's context has no activity task to start into.
                Intent intent = new Intent(context, StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle b = new Bundle();
                b.putString("jumpPage",jumpPage);
                b.putString("jumpUrl",jumpUrl);
                b.putString("params",cnsmrSeqNo);
                b.putString("id",id);
                // All values travel as one nested bundle under "args", so the receiving activity
                // must read them from that bundle, not from top-level extras.
                intent.putExtra("args",b);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Get message extra JSON error!");
        }
    }
}
