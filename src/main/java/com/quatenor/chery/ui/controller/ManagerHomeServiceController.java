/*
 * Static helpers that call two home-screen endpoints and forward the raw response text, or the
 * failure code and message, to the caller's RequestCallBack unchanged. Nothing is parsed here and
 * no state is kept, so each call stands alone.
 */
package com.quatenor.chery.ui.controller;

import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class ManagerHomeServiceController {

    public static void getHomeIndex(final RequestCallBack cbk) {
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "manager/homeIndex", null, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {
                cbk.onSuccess(responses);
            }

            @Override
            public void onFailure(int code, String msg) {
                cbk.onFailure(code, msg);

            }
        });
    }

    public static void getPageNum(final RequestCallBack cbk) {
        HashMap<String, Object> params = new HashMap<>();
        // The status is fixed as the string "8". ManagerGetTotalController sends an int status to
        // the same endpoint.
        params.put("status", "8");
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/pageNum", params, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {
                System.out.println(responses);
                cbk.onSuccess(responses);
            }

            @Override
            public void onFailure(int code, String msg) {
                cbk.onFailure(code, msg);

            }
        });
    }

}
