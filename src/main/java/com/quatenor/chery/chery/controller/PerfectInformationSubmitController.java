/*
 * Sends the perfect-information form map as a POST to the account update endpoint on the CHERY_WEB
 * host, then hands the parsed CommonBean to a hosting PerfectInformationActivity.
 * perfectInformationSubmit shows the base dialog, and the async callback dismisses it. dealData
 * does the JSON parse and the dispatch. A 603 failure code calls perfectInformationSubmit again
 * with the same map.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.PerfectInformationActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class PerfectInformationSubmitController extends BaseController {

    private String TAG = "PerfectInformationSubmitController";

    public PerfectInformationSubmitController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    public void perfectInformationSubmit(final HashMap<String, Object> hashMap) {
        String url = AppHttpUrl.CHERY_WEB + "/api/v1/account/perfect-information/update";
        showDialog();
        AsyncHttpClientUtil.post(url, hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                // The activity handles the result before the dialog is dismissed. dealData catches
                // its own exceptions, so dismissDialog still runs when parsing fails.
                dealData(data);
                dismissDialog();
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                dismissDialog();
                // 603 时重新请求
                if (reCode == 603) {
                    perfectInformationSubmit(hashMap);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            CommonBean commonBean = gson.fromJson(data, CommonBean.class);
            // Results reach the activity only when the host is a PerfectInformationActivity. With
            // any other host, or a null parse, the response is dropped.
            if (commonBean != null && mBaseActivity instanceof PerfectInformationActivity) {
                ((PerfectInformationActivity) mBaseActivity).dealPerfectInformationSubmit(commonBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
