/*
 * Searches the commission service for branch banks matching a key and returns the parsed
 * OpeningBankBean to a BankPersonAccountActivity host through dealOpeningListData. Success flows
 * through dealData, code 603 repeats the search with the same key, and any other failure reaches
 * the activity through dealOpeningListError. OpeningBankNameController uses the same bean type and
 * host but calls other activity methods, so branch results arrive through their own callbacks.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPersonAccountActivity;
import com.quatenor.chery.chery.bean.OpeningBankBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class OpeningBankController extends BaseController {

    private String TAG = "OpeningBankController";

    public OpeningBankController(PageBaseActivity activity) {
        super(activity);
    }


    /**
     * Searches branch banks by key. The key is sent as a request parameter, which the client
     * encodes, so an empty key sends an empty subbranchKey.
     */
    public void getOpeningBankList(final String key) {
        // Each call starts its own request, so if several keys are searched quickly the replies
        // can reach the activity in reply order rather than call order.
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/findSubbranchList", new RequestParams("subbranchKey", key), new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Code 603 repeats the search with the same key; error() runs for the other
                // failures.
                if (errCode == 603) {
                    getOpeningBankList(key);
                    return;
                }
                error();
            }
        });
    }

    /**
     * Only a BankPersonAccountActivity host is told of the failure; other hosts get nothing.
     */
    private void error() {
        if (mBaseActivity instanceof BankPersonAccountActivity) {
            ((BankPersonAccountActivity) mBaseActivity).dealOpeningListError();
        }
    }


    private void dealData(String data) {
        try {
            // A null bean from an empty body and a parse exception both end without an activity
            // callback, so the activity sees neither list nor error.
            OpeningBankBean bean = new Gson().fromJson(data, OpeningBankBean.class);
            if (bean != null && mBaseActivity instanceof BankPersonAccountActivity) {
                ((BankPersonAccountActivity) mBaseActivity).dealOpeningListData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
