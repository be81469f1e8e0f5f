/*
 * Reports the device's current network type to JavaScript. getNetworkType asks ConnectivityManager
 * for the active network and reduces it to "none", "wifi", "2G", "3G" or "4G". For mobile subtypes
 * not listed in the switch, it uses the subtype name instead. The value is put under "result" and
 * passed through WrapperUtils.getSuccessMessage to the callback. Either web view constructor can
 * be used, since the method reads only the context.
 */
package com.quatenor.chery.jsbridge.lib.engine.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.quatenor.chery.jsbridge.lib.BridgeWebView;
import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebView;
import com.quatenor.chery.jsbridge.lib.utils.WrapperUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备相关
 */

public class Connection {

    /**
     * Only one of the two web view fields is set, depending on which constructor ran.
     */
    private BridgeWebView mBridgeWebView;
    private X5BridgeWebView mX5BridgeWebView;
    private Context mContext;

    public Connection(BridgeWebView bridgeWebView, Context context) {
        this.mBridgeWebView = bridgeWebView;
        this.mContext = context;
    }

    public Connection(X5BridgeWebView bridgeWebView, Context context) {
        this.mX5BridgeWebView = bridgeWebView;
        this.mContext = context;
    }

    /**
     * 得到网络类型
     */
    public void getNetworkType(String data, CallBackFunction function) {
        System.out.println("getNetworkType被调用了");
        // Stays "none" when there is no network, when it is unavailable, and for any connection
        // type other than Wi-Fi or mobile.
        String netType = "none";
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            netType = "none";
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                //根据子类型判断2G/3G/4G
                int nSubType = networkInfo.getSubtype();
                // The subtype name is the fallback label: subtypes not listed below keep it unless
                // it matches one of three 3G standards.
                netType = networkInfo.getSubtypeName();
                // Groups known subtypes by generation; e.g. NETWORK_TYPE_LTE yields "4G" and
                // NETWORK_TYPE_EDGE yields "2G".
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_EVDO_0://电信的2G and 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP://3G运营商
                    case TelephonyManager.NETWORK_TYPE_HSPA://联通的3G
                    case TelephonyManager.NETWORK_TYPE_UMTS://联通 or 移动的3G
                        netType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE://4G运营商
                        netType = "4G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_GPRS://联通的2G
                    case TelephonyManager.NETWORK_TYPE_EDGE:// 移动和联通的2G
                    case TelephonyManager.NETWORK_TYPE_CDMA: //电信的2G
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = "2G";
                        break;
                    // The comparison ignores case, so a subtype named "wcdma" also becomes "3G".
                    default:
                        //中国移动 联通 电信 三种3G制式
                        if ("TD-SCDMA".equalsIgnoreCase(netType)
                                || "WCDMA".equalsIgnoreCase(netType)
                                || "CDMA2000".equalsIgnoreCase(netType)) {
                            netType = "3G";
                        }
                        break;
                }
            }
        }

        System.out.println("getNetworkType" + netType);
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("result", netType);
            // function must be non-null; the reply is sent synchronously before the method
            // returns.
            function.onCallBack(WrapperUtils.getSuccessMessage(resultJson));
        } catch (JSONException e) {
            e.printStackTrace();
            // Only a JSONException reaches this branch, and it still answers the caller with a
            // failure result.
            function.onCallBack(WrapperUtils.getFailResult("失败"));
        }

    }

}
