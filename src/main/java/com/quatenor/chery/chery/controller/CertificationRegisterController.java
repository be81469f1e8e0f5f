/*
 * Posts a registration request built by the caller to the CHERY_UAA authshop/register endpoint. It
 * returns the parsed CommonBean to a CertificationRegisterActivity host through dealResult. The
 * dialog shown at the start is closed in both callbacks. Failures go through errorData(), which,
 * like dealData, acts only when the host is of one specific activity type.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CertificationRegisterActivity;
import com.quatenor.chery.chery.activity.CherySearchActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class CertificationRegisterController extends BaseController {
    private String TAG = "CertificationRegisterController";

    public CertificationRegisterController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * The callback captures params and resends the same map on 603.
     */
    public void cenRegister(final HashMap<String,Object> params) {
        showDialog();
        String url = AppHttpUrl.CHERY_UAA + "/api/v1/uaa/middleman/authshop/register";
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {
                dismissDialog();
                if(statusCode==603){
                    cenRegister(params);
                }
                errorData();
            }
        });
    }

    private void errorData() {
        if(mBaseActivity instanceof CherySearchActivity){
            ((CherySearchActivity)mBaseActivity).dealErrorData();
        }
    }


    private void dealData(String data) {
        try {


            CommonBean loginBean =  new Gson().fromJson(data, CommonBean.class);
            // Gson yields null for an empty body and throws on malformed JSON. Either way nothing
            // reaches dealResult, and only the exception is logged.
            if(loginBean!=null && mBaseActivity instanceof CertificationRegisterActivity){
                ((CertificationRegisterActivity)mBaseActivity).dealResult(loginBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
        }

    }

}
