/*
 * Reacts to connectivity broadcasts by reading the mobile and Wi-Fi NetworkInfo from
 * ConnectivityManager and sorting them into four cases: neither connected, mobile only, Wi-Fi
 * only, and both. When a listener was given it gets a callback. Otherwise a short toast is shown,
 * except in the both-connected case, which then does nothing. The no-argument constructor leaves
 * the listener null, so it always takes the toast path.
 */
package com.quatenor.chery.util.NetworkService.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.quatenor.chery.util.NetworkService.receiver.inter.PageConnectNetWorkChangeListener;

/**
 * <p>
 * 监听手机网络状态的改变,适合监听当网络连接发生改变
 */
public class PageConnectionChangeReceiver extends BroadcastReceiver {
    private Activity activity;
    private PageConnectNetWorkChangeListener connectNetWorkChangeListener;

    public PageConnectionChangeReceiver() {
    }

    public PageConnectionChangeReceiver(Activity activity, PageConnectNetWorkChangeListener connectNetWorkChangeListener) {
        this.activity = activity;
        this.connectNetWorkChangeListener = connectNetWorkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 当网络状态发生改变时调用此方法
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry is treated as disconnected in every branch below.
        android.net.NetworkInfo mobNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        android.net.NetworkInfo wifiNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Branches are checked in order; reaching the final else means both mobile and Wi-Fi
        // report connected.
        if (!(mobNetInfo != null && mobNetInfo.isConnected()) && !wifiNetInfo.isConnected()) {
            if (connectNetWorkChangeListener != null) {
                connectNetWorkChangeListener.netWorkIsNotConnect();
            } else {
                Toast.makeText(context, "当前网络不可用，请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }
        } else if (mobNetInfo != null && mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
            if (connectNetWorkChangeListener != null) {
                // Passes modeMobile, value 1, from the listener interface.
                connectNetWorkChangeListener.netWorkIsChanged(PageConnectNetWorkChangeListener.modeMobile);
            } else {
                Toast.makeText(context, "当前网络切换至手机流量模式", Toast.LENGTH_SHORT).show();
            }
        } else if (!(mobNetInfo != null && mobNetInfo.isConnected()) && wifiNetInfo.isConnected()) {
            if (connectNetWorkChangeListener != null) {
                connectNetWorkChangeListener.netWorkIsChanged(PageConnectNetWorkChangeListener.modeWifi);
            } else {
                Toast.makeText(context, "当前网络切换至wifi模式", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a listener this case gives no feedback at all.
            if (connectNetWorkChangeListener != null) {
                connectNetWorkChangeListener.netWorkIsConnect();
            }
        }
    }
}
