/*
 * Asks the commission server for the fee on a withdrawal amount with a GET that carries the amount
 * and bind type as query parameters, and passes the parsed ChargeBean to the host
 * WithdrawActivity. No progress dialog is shown, and a 603 failure repeats the query with the same
 * two arguments.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.WithdrawActivity;
import com.quatenor.chery.chery.bean.ChargeBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class WithdrawGetChargeController extends BaseController {

    private String TAG = "WithdrawGetChargeController";

    public WithdrawGetChargeController(PageBaseActivity activity) {
        super(activity);
    }

    public void getCharge(final String money, final String bindAuthType) {
        // Both values are appended to the query string as given, with no URL encoding, so an
        // amount such as "100.00" goes out literally.
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/queryTranFee?withdrawAmt=" + money + "&bindAuthType=" + bindAuthType;

        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                dealData(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 603: retry the request
                if (code == 603) {
                    getCharge(money, bindAuthType);
                }
            }
        });
    }

    /**
     * Failures other than 603, a null bean and parse exceptions reach no callback in the activity;
     * exceptions are only logged.
     */
    private void dealData(String response) {
        try {
            ChargeBean responseBean = new Gson().fromJson(response, ChargeBean.class);
            if (responseBean != null && mBaseActivity instanceof WithdrawActivity) {
                ((WithdrawActivity) mBaseActivity).dealChargeData(responseBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
