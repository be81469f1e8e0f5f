/*
 * Queries the status of a withdrawal by posting the request bean as JSON and delivers the parsed
 * WithdrawScheduleResponseBean to the host WithdrawScheduleActivity. A non-603 network failure, a
 * null parse result and a parse exception all route to error(), which calls dealErrorData on that
 * activity. A 603 failure resends the same bean, and no progress dialog is shown.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.WithdrawScheduleActivity;
import com.quatenor.chery.chery.bean.WithdrawScheduleRequestBean;
import com.quatenor.chery.chery.bean.WithdrawScheduleResponseBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class WithdrawScheduleController extends BaseController {

    private String TAG = "WithdrawScheduleController";

    public WithdrawScheduleController(PageBaseActivity activity) {
        super(activity);
    }

    public void getSchedule(final WithdrawScheduleRequestBean scheduleRequestBean) {
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/queryWithdrawStatus";
        // Default Gson settings leave null fields out of the JSON body.
        String body = new Gson().toJson(scheduleRequestBean);

        AsyncHttpClientUtil.postJson(url, body, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                dealData(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 603: retry the request
                if (code == 603) {
                    // The same bean is resent; error() runs for the other failures.
                    getSchedule(scheduleRequestBean);
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        if (mBaseActivity instanceof WithdrawScheduleActivity) {
            ((WithdrawScheduleActivity) mBaseActivity).dealErrorData();
        }
    }

    /**
     * The null check comes before the host check, so a null bean reaches error() whatever the host
     * is. error() then does nothing unless the host is a WithdrawScheduleActivity.
     */
    private void dealData(String response) {
        try {
            WithdrawScheduleResponseBean responseBean = new Gson().fromJson(response, WithdrawScheduleResponseBean.class);
            // On a null result or a parse exception the activity is told through dealErrorData.
            if (responseBean == null) {
                error();
                return;
            }
            if (mBaseActivity instanceof WithdrawScheduleActivity) {
                ((WithdrawScheduleActivity) mBaseActivity).dealData(responseBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
            error();
        }
    }
}
