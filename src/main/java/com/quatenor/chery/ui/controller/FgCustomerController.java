/*
 * Fetches one customer's info for a CustomerRecordFragment and hands the parsed FgCustomerBean
 * back to that fragment. The controller is built from a fragment and shows no loading dialog.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.FgCustomerBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.fragment.CustomerRecordFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class FgCustomerController extends BaseController {

    private String TAG = "FgCustomerController";

    public FgCustomerController(BaseFragment mContext) {
        super(mContext);
    }

    public void getCustomer(final String leadClientId) {
        // leadClientId travels in the URL query string of a POST that has no body fields. A 603
        // failure posts again with the same ID, and other failures are ignored.
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "getClientInfo?leadClientId=" + leadClientId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                if (errorCode == 603) {
                    getCustomer(leadClientId);
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            FgCustomerBean mBean = new Gson().fromJson(json, FgCustomerBean.class);
            // The fragment is checked by type, so a controller built on any other fragment parses
            // the response and discards it; parse errors are only logged.
            if (mBean != null && mBaseFragment instanceof CustomerRecordFragment) {
                ((CustomerRecordFragment) mBaseFragment).dealData(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
