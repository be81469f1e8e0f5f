/*
 * Loads the feedback history list as a POST with no parameters under CHERY_HOME and passes the
 * parsed FeedbackHistoryBean to the owner's dealHistory when the owner is a
 * FeedbackHistoryActivity. No dialog is shown, and on success the raw body is logged before
 * dealData parses it.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.FeedbackHistoryActivity;
import com.quatenor.chery.chery.bean.FeedbackHistoryBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class FeedbackHistoryListController extends BaseController {
    private String TAG = "FeedbackHistoryListController";

    public FeedbackHistoryListController(PageBaseActivity activity) {
        super(activity);
    }

    public void getHistory() {
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_HOME + "/api/app/opinion/historyOpinion", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 603 queues a resend; dealErrorHistory is called for every other failure.
                if (code == 603) {
                    getHistory();
                    // Returning here keeps a retried 603 from also calling the error callback.
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        // Only a FeedbackHistoryActivity owner is told of the failure; other owners are left
        // unchanged.
        if (mBaseActivity instanceof FeedbackHistoryActivity) {
            ((FeedbackHistoryActivity) mBaseActivity).dealErrorHistory();
        }
    }

    private void dealData(String data) {
        try {
            FeedbackHistoryBean bean = new Gson().fromJson(data, FeedbackHistoryBean.class);
            if (bean != null && mBaseActivity instanceof FeedbackHistoryActivity) {
                ((FeedbackHistoryActivity) mBaseActivity).dealHistory(bean);
            }
        } catch (Exception e) {
            // A body that fails to parse is only logged, so the activity gets neither dealHistory
            // nor dealErrorHistory.
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
