/*
 * Sends a trial calculation record to the server and passes the parsed reply back to the hosting
 * screen. submitTrial shows the progress dialog and posts the params. On success it hands the body
 * to dealData, which forwards a non-null CheckDriveStatusBean only when the activity is an
 * OfferTrialActivity.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CheckDriveStatusBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.OfferTrialActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class TrialSubmitController extends BaseController {
    private String TAG = "TrialSubmitController";

    public TrialSubmitController(PageBaseActivity activity) {
        super(activity);
    }

    public void submitTrial(final HashMap<String, Object> params) {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "saveCarCalculationRecord", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dealData(result);
                // The dialog is closed after dealData, so it stays up while the screen handles
                // submitSuccess.
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                dismissDialog();
                // A 603 status resubmits the same params, which shows the dialog again; any other
                // failure only closes it.
                if (statusCode == 603) {
                    submitTrial(params);
                }
            }
        });
    }

    private void dealData(String result) {
        try {
            CheckDriveStatusBean checkDriveStatusBean = new Gson().fromJson(result, CheckDriveStatusBean.class);
            if (null != checkDriveStatusBean && mBaseActivity instanceof OfferTrialActivity) {
                ((OfferTrialActivity) mBaseActivity).submitSuccess(checkDriveStatusBean);
            }
        } catch (Exception e) {
            // A parse error is only logged, so the screen gets no callback for this reply.
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
