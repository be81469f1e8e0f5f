/*
 * Posts caller-built params to the CHERY_UAA thirdparty/wechat/bind-mobile endpoint and forwards
 * the parsed LoginBean to a RegisterSecondActivity host through dealBindData. A dialog covers the
 * request, and both callbacks close it first.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.RegisterSecondActivity;
import com.quatenor.chery.chery.bean.LoginBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class BindMobileController extends BaseController {

    private String TAG = "BindMobileController";

    public BindMobileController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * The callback holds the same params map object and resends it on 603. Any entries the caller
     * changes before the resend fires are sent with their new values.
     */
    public void bindMobile(final HashMap<String, Object> params) {
        showDialog();
        String url = AppHttpUrl.CHERY_UAA + "/api/v1/uaa/thirdparty/wechat/bind-mobile";
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {
               dismissDialog();
                // Failures with other status codes only close the dialog, and the host receives no
                // callback.
                if(statusCode==603){
                    bindMobile(params);
                }
            }
        });
    }


    private void dealData(String data) {
        try {


            LoginBean loginBean =  new Gson().fromJson(data, LoginBean.class);
            // An empty body, malformed JSON or a host of another type ends without reaching
            // dealBindData. Only a parse exception leaves a log line.
            if(loginBean!=null && mBaseActivity instanceof RegisterSecondActivity){
                ((RegisterSecondActivity)mBaseActivity).dealBindData(loginBean);
            }

        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
        }

    }

}
