/*
 * Submits a withdrawal by posting the request bean as JSON to the commission server, then hands
 * the parsed reply to the hosting WithdrawActivity. A progress dialog is shown before the request
 * and dismissed in both callbacks. A failure with code 603 resends the same bean, which shows the
 * dialog again.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.WithdrawActivity;
import com.quatenor.chery.chery.bean.WithdrawRequestBean;
import com.quatenor.chery.chery.bean.WithdrawResponseBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class WithdrawController extends BaseController {
    private static final String TAG = "WithdrawController";

    public WithdrawController(PageBaseActivity activity) {
        super(activity);
    }

    public void withdraw(final WithdrawRequestBean withdrawRequestBean) {
        showDialog();
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/withdraw";
        String body = new Gson().toJson(withdrawRequestBean);
        AsyncHttpClientUtil.postJson(url, body, new RequestCallBack() {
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
                    // Each 603 reply resends the same final bean through this method. Any other
                    // failure code only closes the dialog and makes no call into the activity.
                    withdraw(withdrawRequestBean);
                }
            }
        });
    }

    /**
     * Parse errors are only logged, and a null bean or a host that is not a WithdrawActivity is
     * dropped without any callback.
     */
    private void dealData(String response) {
        try {
            WithdrawResponseBean responseBean = new Gson().fromJson(response, WithdrawResponseBean.class);
            if (responseBean != null && mBaseActivity instanceof WithdrawActivity) {
                ((WithdrawActivity) mBaseActivity).dealWithdrawData(responseBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
