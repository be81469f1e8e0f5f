/*
 * Posts clientId to order/user for an OrderRecordFragment and hands the parsed
 * CustomerDetailOrderListBean to that fragment's dealData. No dialog is shown, and the only retry
 * is on a 603 failure.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CustomerDetailOrderListBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.fragment.OrderRecordFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class FgOrderRecordController extends BaseController {

    private String TAG = "FgOrderRecordController";

    public FgOrderRecordController(BaseFragment mContext) {
        super(mContext);
    }

    public void getOrderList(final String clientId) {
        String url = AppHttpUrl.URL + "order/user";
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sent as a request field, unlike FgCustomerController, which puts its ID in the URL.
        params.put("clientId", clientId);
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {

            @Override
            public void onSuccess(String json) {
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                // The retry reuses the final clientId captured by the callback; other error codes
                // reach no screen.
                if (errorCode == 603) {
                    getOrderList(clientId);
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            CustomerDetailOrderListBean mBean = new Gson().fromJson(json, CustomerDetailOrderListBean.class);
            // Only an OrderRecordFragment receives the bean. If Gson throws on malformed JSON, the
            // exception is logged under TAG and the fragment gets nothing.
            if (mBean != null && mBaseFragment instanceof OrderRecordFragment) {
                ((OrderRecordFragment) mBaseFragment).dealData(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
