/*
 * Submits a feedback map as a POST under CHERY_HOME and hands the parsed CommonBean to the owner's
 * dealCommit when the owner is a FeedbackOwnActivity. feedbackCommit shows the dialog, and both
 * callbacks dismiss it before logging, parsing or retrying.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.FeedbackOwnActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class FeedbackCommitController extends BaseController {
    private String TAG = "FeedbackCommitController";

    public FeedbackCommitController(PageBaseActivity activity) {
        super(activity);
    }

    public void feedbackCommit(final HashMap<String, Object> map) {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_HOME + "/api/app/opinion/createOpinion", map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // Code 603 sends the same map again through feedbackCommit and shows the dialog
                // anew; other codes never reach the activity.
                if (code == 603) {
                    feedbackCommit(map);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            // Parse failures are caught and logged under TAG, and a null bean is passed to no
            // screen.
            CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
            if (commonBean != null && mBaseActivity instanceof FeedbackOwnActivity) {
                ((FeedbackOwnActivity) mBaseActivity).dealCommit(commonBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
