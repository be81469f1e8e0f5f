/*
 * Queries which third-party bindings the current user has for the given types and passes the
 * parsed BindStatusBean to a WxBindActivity host. The public method starts the private overload
 * with retried set to false. Its callback parses success replies in dealData, and on failure
 * either repeats once for status 603 or calls error. Both the result and the error reach the
 * screen only when the host is WxBindActivity.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.WxBindActivity;
import com.quatenor.chery.chery.bean.BindStatusBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取绑定状态
 */
public class GetBindStatusController extends BaseController {

    private String TAG = "GetBindStatusController";

    public GetBindStatusController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * types goes into the query string unchanged, e.g. "1" becomes ...bind/status?types=1.
     */
    public void getBindStatus(final String types) {
        getBindStatus(types, false);
    }

    private void getBindStatus(final String types, final boolean retried) {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_WEB +
                "/api/v1/user/third/bind/status?types=" + types, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // On 603 the same types are requested again once. error() runs only when no
                // retry is made.
                if (statusCode == 603 && !retried) {
                    getBindStatus(types, true);
                    return;
                }
                error();
            }
        });
    }

    /**
     * Only the host's error handler is called; the status code and message of the failure are not
     * passed on.
     */
    private void error() {
        if (mBaseActivity instanceof WxBindActivity) {
            WxBindActivity activity = (WxBindActivity) mBaseActivity;
            activity.dealBindErrorStatus();
        }
    }

    /**
     * A reply that Gson cannot parse is logged and dropped without calling error, so in that case
     * the screen gets neither handler.
     */
    private void dealData(String data) {
        try {
            BindStatusBean bean = new Gson().fromJson(data, BindStatusBean.class);
            if (bean != null) {
                if (mBaseActivity instanceof WxBindActivity) {
                    WxBindActivity activity = (WxBindActivity) mBaseActivity;
                    activity.dealBindStatus(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
