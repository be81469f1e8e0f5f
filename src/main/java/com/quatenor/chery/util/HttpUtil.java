/*
 * Lazily creates one AsyncHttpClient under a lock and hands the same instance to every caller.
 */
package com.quatenor.chery.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * 全应用共用一个网络客户端. Each request gets its own context (over the shared one), so requests
 * running at the same time don't take over each other's connection.
 */
public class HttpUtil {
    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getAsyncHttpClient() {
        if (client == null) {
            client = new AsyncHttpClient() {
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient c, HttpContext context, HttpUriRequest request,
                                                               String contentType, ResponseHandlerInterface handler, Context ctx) {
                    // BasicHttpContext(context) makes a fresh context whose parent is the client's
                    // shared one. Attributes a request sets stay in its own context, while lookups
                    // it can't satisfy fall back to the shared context.
                    return super.newAsyncHttpRequest(c, new BasicHttpContext(context), request, contentType, handler, ctx);
                }
            };
        }
        return client;
    }
}
