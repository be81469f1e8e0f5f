/*
 * Runs the small-amount authentication step for a bank account. The BankInfoBean is turned into
 * JSON with Gson and posted to bindPettyCashAuth on the CHERY_COMMISSION host. A successful reply
 * is parsed into a CommonBean and handed through dealData to a BankPublicAccountGetCodeActivity
 * host. Failures other than 603 go through error() to that activity's error handler. This
 * controller shows no dialog.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.BankInfoBean;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPublicAccountGetCodeActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class SmallAuthenticationController extends BaseController {

    private String TAG = "SmallAuthenticationController";

    public SmallAuthenticationController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    // 小额鉴权
    public void smallAuthentication(final BankInfoBean bankInfoBean) {

        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/bindPettyCashAuth";
        Gson gson = new Gson();
        // postJson sends the serialised bean as the request body, unlike the form-map posts used
        // by the other controllers here.
        AsyncHttpClientUtil.postJson(url, gson.toJson(bankInfoBean), new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                // 603 时重新请求
                if (reCode == 603) {
                    // The retry serialises the bean again, so changes made to it before this
                    // callback are sent. error() runs only when no retry is made.
                    smallAuthentication(bankInfoBean);
                } else {
                    error();
                }
            }
        });
    }

    private void error() {
        // The type check keeps other hosts from being cast, and those hosts get no error callback.
        if (mBaseActivity instanceof BankPublicAccountGetCodeActivity) {
            ((BankPublicAccountGetCodeActivity) mBaseActivity).dealErrorSmallData();
        }
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            CommonBean gainSmsBean = gson.fromJson(data, CommonBean.class);
            // The activity's dealData receives the parsed bean only when it is non-null. Gson
            // exceptions are caught and logged instead.
            if (gainSmsBean != null && mBaseActivity instanceof BankPublicAccountGetCodeActivity) {
                ((BankPublicAccountGetCodeActivity) mBaseActivity).dealData(gainSmsBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
