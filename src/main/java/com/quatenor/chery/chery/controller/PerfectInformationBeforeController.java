/*
 * Calls the account perfect-information check endpoint and gives the reply, as a CommonBean, to a
 * LoginActivity host. The request has no parameters; the raw reply is logged and then parsed in
 * dealData. Code 603 repeats the check, and other failures are dropped with no callback.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class PerfectInformationBeforeController extends BaseController {

    private String TAG = "PerfectInformationBeforeController";

    public PerfectInformationBeforeController(PageBaseActivity activity) {
        super(activity);
    }


    public void getPerfectInformationBefore() {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_WEB + "/api/v1/account/perfect-information/check", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                // The full response body goes to the debug log before it is parsed.
                Log.d(TAG, "data: " + data);
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (errCode == 603) {
                    // Other failures fall through, so the LoginActivity receives no answer for
                    // them.
                    getPerfectInformationBefore();
                }
            }
        });
    }

    private void dealData(String data){
        try {
            CommonBean bean = new Gson().fromJson(data, CommonBean.class);
            // Hosts other than LoginActivity, empty bodies and parse errors all end without a
            // callback.
            if(bean != null && mBaseActivity instanceof LoginActivity){
                ((LoginActivity) mBaseActivity).dealPerfectInformationBefore(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
