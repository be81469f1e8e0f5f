/*
 * Searches the commission service for bank names matching a key and hands the result, parsed as an
 * OpeningBankBean, to a BankPersonAccountActivity host through dealOpeningNameListData. The path
 * mirrors OpeningBankController: success goes to dealData, code 603 to a fresh search with the
 * same key, other failures to dealOpeningNameListError. Both controllers share a bean type and
 * host activity, but each reaches it through its own pair of methods.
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

public class OpeningBankNameController extends BaseController {

    private String TAG = "OpeningBankNameController";

    public OpeningBankNameController(PageBaseActivity activity) {
        super(activity);
    }


    /**
     * Searches bank names by key. The key is sent as a request parameter, which the client
     * encodes, so an empty key sends an empty bankNameKey.
     */
    public void getOpeningBankNameList(final String key) {
        // Requests are not cancelled when a new key arrives, so replies for older keys can still
        // reach the activity after newer ones.
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/findBankNameList", new RequestParams("bankNameKey", key), new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Code 603 repeats the search with the same key; error() is called for the other
                // failures.
                if (errCode == 603) {
                    getOpeningBankNameList(key);
                    // Returning here keeps a resend from also calling dealOpeningNameListError.
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        // A host other than BankPersonAccountActivity is not told of the failure.
        if (mBaseActivity instanceof BankPersonAccountActivity) {
            ((BankPersonAccountActivity) mBaseActivity).dealOpeningNameListError();
        }
    }


    private void dealData(String data) {
        try {
            // An empty body yields a null bean and malformed JSON is logged; neither case calls
            // the activity, so it may be left waiting.
            OpeningBankBean bean = new Gson().fromJson(data, OpeningBankBean.class);
            if (bean != null && mBaseActivity instanceof BankPersonAccountActivity) {
                ((BankPersonAccountActivity) mBaseActivity).dealOpeningNameListData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
