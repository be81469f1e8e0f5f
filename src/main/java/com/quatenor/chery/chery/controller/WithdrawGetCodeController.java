/*
 * Sends a mobile number to the withdraw message endpoint with a GET and passes the parsed
 * StringBean reply to the host WithdrawActivity. A progress dialog wraps the request and is closed
 * in both callbacks. A 603 failure sends the same number again, which reopens the dialog.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.WithdrawActivity;
import com.quatenor.chery.chery.bean.StringBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class WithdrawGetCodeController extends BaseController {

    private String TAG = "WithdrawGetCodeController";

    public WithdrawGetCodeController(PageBaseActivity activity) {
        super(activity);
    }

    public void getCode(final String moblie) {
        showDialog();
        // The number is appended as given, with no URL encoding.
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/withdrawSendMsg?mobile=" + moblie;

        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                dismissDialog();
                dealData(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // 603: retry the request
                if (code == 603) {
                    getCode(moblie);
                }
            }
        });
    }

    /**
     * Only a non-null bean with a WithdrawActivity host is delivered. Parse errors are logged, and
     * the caller gets no callback.
     */
    private void dealData(String response) {
        try {
            StringBean responseBean = new Gson().fromJson(response, StringBean.class);
            if (responseBean != null && mBaseActivity instanceof WithdrawActivity) {
                ((WithdrawActivity) mBaseActivity).dealCodeData(responseBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
