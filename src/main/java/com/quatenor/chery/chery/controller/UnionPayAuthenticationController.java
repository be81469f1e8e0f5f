/*
 * Submits bank account authentication: the BankInfoBean is serialised with Gson and posted as JSON
 * to bindUnionAuth on the CHERY_COMMISSION host. A reply is parsed into a CommonBean and passed to
 * dealData of a BankPersonAccountSetCodeActivity host. Failures other than 603 reach that
 * activity's dealErrorData through error(). No dialog is shown here.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.BankInfoBean;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPersonAccountSetCodeActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class UnionPayAuthenticationController extends BaseController {

    private String TAG = "UnionPayAuthenticationController";

    public UnionPayAuthenticationController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }


    /**
     * VerifySubbranchController has a method with this same name, but this one posts a bean to the
     * union auth endpoint. Keep the two apart when changing callers.
     */
    public void verifySubbranch(final BankInfoBean bankInfoBean) {

        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/bindUnionAuth";
        Gson gson = new Gson();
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
                    // callback are sent. error() below is skipped for the 603.
                    verifySubbranch(bankInfoBean);
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        // Hosts of any other type are not cast and get no failure notice.
        if (mBaseActivity instanceof BankPersonAccountSetCodeActivity) {
            ((BankPersonAccountSetCodeActivity) mBaseActivity).dealErrorData();
        }
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            CommonBean gainSmsBean = gson.fromJson(data, CommonBean.class);
            // A null parse or a Gson exception stops here, and exceptions are logged under TAG.
            if (gainSmsBean != null && mBaseActivity instanceof BankPersonAccountSetCodeActivity) {
                ((BankPersonAccountSetCodeActivity) mBaseActivity).dealData(gainSmsBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
