/*
 * Static entry points for connectivity checks; each call builds a fresh PageNetWorkImpl and
 * returns its answer, so no state or call order is involved.
 */
package com.quatenor.chery.util.NetworkService;

import android.content.Context;

import com.quatenor.chery.util.NetworkService.Impl.PageNetWorkImpl;

public class PageNetWorkUtil {

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        return new PageNetWorkImpl().isNetworkAvailable(context);
    }

    /**
     * 判断当前的网络状态
     */
    public static String getNetworkType(Context context) {
        return new PageNetWorkImpl().getNetworkType(context);
    }

}
