package com.quatenor.chery.util;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 全应用共用一个网络客户端
 */
public class HttpUtil {
    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getAsyncHttpClient() {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        return client;
    }
}
