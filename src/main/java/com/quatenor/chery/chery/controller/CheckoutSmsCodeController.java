/*
 * Verifies a captcha for a mobile number against the CHERY_UAA verify endpoint and passes the
 * parsed CommonBean to the host. The same request serves RegisterSecondActivity and
 * LoginVerifyActivity, and each receives the result through its own dealData. A dialog spans the
 * request and is closed first in both callbacks.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.LoginVerifyActivity;
import com.quatenor.chery.chery.activity.RegisterSecondActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class CheckoutSmsCodeController extends BaseController {

    private String TAG = "CheckoutSmsCodeController";

    public CheckoutSmsCodeController(PageBaseActivity mBaseActivity) {
        super(mBaseActivity);
    }

    public void checkoutSmsCode(final String mobile,  final String code) {
        showDialog();
        // mobile and code are concatenated into the query exactly as given, so each must already
        // be valid query text. For example, a code containing '&' would split into an extra
        // parameter.
        String url = AppHttpUrl.CHERY_UAA + "/api/v1/common/captcha/verify?mobileEmail=" + mobile + "&captcha=" + code;

        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
               dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {
                dismissDialog();
                // Only 603 is acted on. Any other failure just closes the dialog, and the host
                // receives no result.
                if(statusCode==603){
                    checkoutSmsCode(mobile,code);
                }
            }
        });
    }


    private void dealData(String data) {
        try {


            CommonBean registerBean =  new Gson().fromJson(data, CommonBean.class);
            // A null bean or a host of neither type falls through, so the host's dealData is not
            // called.
            if(registerBean!=null && mBaseActivity instanceof RegisterSecondActivity){
                ((RegisterSecondActivity)mBaseActivity).dealData(registerBean);
            }else if(registerBean!=null && mBaseActivity instanceof LoginVerifyActivity){
                ((LoginVerifyActivity)mBaseActivity).dealData(registerBean);
            }

        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
        }

    }

}
