/*
 * Reports whether the active network is connected, and classifies it as Wi-Fi or a mobile
 * generation using the PageNetWorkResultType constants. Both public methods go through
 * getActiveNetworkInfo and treat a missing network the same as an unconnected one.
 */
package com.quatenor.chery.util.NetworkService.Impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.quatenor.chery.util.NetworkService.PageNetWorkResultType;
import com.quatenor.chery.util.NetworkService.inter.PageNetworkInter;

/**
 * 通过 ConnectivityManager 判断网络是否可用及其类型
 */
public class PageNetWorkImpl implements PageNetworkInter {

    @Override
    public boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 返回 PageNetWorkResultType 中的类型；无网络或无法识别时返回 ""
     */
    @Override
    public String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return PageNetWorkResultType.WIFI;
        }
        // Connected networks that are neither Wi-Fi nor mobile yield an empty string, the same as
        // no network.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "";
        }
        // The subtype is the radio technology, grouped here by generation: for example, HSPAP
        // gives G3 and LTE gives G4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return PageNetWorkResultType.G2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return PageNetWorkResultType.G3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return PageNetWorkResultType.G4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return PageNetWorkResultType.G5;
            // Unlisted subtypes, including NETWORK_TYPE_UNKNOWN, give an empty string, so callers
            // can't tell them apart from having no connection.
            default:
                return "";
        }
    }

    private NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and getActiveNetworkInfo returns null when there is no
        // default network; both reach callers as null.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
