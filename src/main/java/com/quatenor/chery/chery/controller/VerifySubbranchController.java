/*
 * Checks a bank branch name with a GET to verifySubbranchName on the CHERY_COMMISSION host. The
 * parsed VerifySubbranchBean goes to dealData of a BankPersonAccountActivity host. verifySubbranch
 * shows the dialog, the callback dismisses it, and dealData does the Gson parse and the
 * type-checked dispatch.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPersonAccountActivity;
import com.quatenor.chery.chery.bean.VerifySubbranchBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class VerifySubbranchController extends BaseController {

    private String TAG = "VerifySubbranchController";

    public VerifySubbranchController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    // 验证支行
    public void verifySubbranch(final String subbranchName) {
        showDialog();
        // The branch name is sent as a request parameter, which the client encodes. The same name
        // is used again if a 603 retry follows.
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/verifySubbranchName";
        AsyncHttpClientUtil.get(url, new RequestParams("subbranchName", subbranchName), new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                // The dialog is closed before parsing. dealData swallows parse errors, so the
                // activity gets no callback for a bad body.
                dealData(data);
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                dismissDialog();
                // 603 时重新请求
                if (reCode == 603) {
                    // Other failure codes close the dialog, and the activity receives neither a
                    // result nor an error.
                    verifySubbranch(subbranchName);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            VerifySubbranchBean verifySubbranchBean = gson.fromJson(data, VerifySubbranchBean.class);
            // BankPersonAccountActivity also receives bank info and logos from the other lookup
            // controllers, through dealInfoData and dealLogoAndBgData. This controller uses its
            // dealData.
            if (verifySubbranchBean != null && mBaseActivity instanceof BankPersonAccountActivity) {
                ((BankPersonAccountActivity) mBaseActivity).dealData(verifySubbranchBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
