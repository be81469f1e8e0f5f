/*
 * Loads the feedback category configuration under CHERY_HOME for a FeedbackOwnActivity owner,
 * which receives either the parsed FeedbackCategoryBean through dealCategory or an error callback.
 * getCategory sends a parameterless GET with no dialog, logs the raw body on success and leaves
 * parsing to dealData.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.FeedbackOwnActivity;
import com.quatenor.chery.chery.bean.FeedbackCategoryBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class FeedbackCategoryController extends BaseController {
    private String TAG = "FeedbackCategoryController";

    public FeedbackCategoryController(PageBaseActivity activity) {
        super(activity);
    }

    public void getCategory() {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_HOME + "/api/app/opinion/queryOpinionConfig", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 603 queues a resend; dealErrorCategory is called for the other failures.
                if (code == 603) {
                    getCategory();
                    // The return keeps the error callback from firing for a 603 that is being
                    // retried.
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        if (mBaseActivity instanceof FeedbackOwnActivity) {
            ((FeedbackOwnActivity) mBaseActivity).dealErrorCategory();
        }
    }

    private void dealData(String data) {
        try {
            // A parse exception is caught below and only logged, so in that case the activity gets
            // neither dealCategory nor dealErrorCategory.
            FeedbackCategoryBean bean = new Gson().fromJson(data, FeedbackCategoryBean.class);
            if (bean != null && mBaseActivity instanceof FeedbackOwnActivity) {
                ((FeedbackOwnActivity) mBaseActivity).dealCategory(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
