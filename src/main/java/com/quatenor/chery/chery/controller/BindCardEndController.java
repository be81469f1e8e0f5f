/*
 * Posts memberAcctNo and messageCheckCode to the settlement verifyMsgCode endpoint and passes the
 * parsed CommonBean to a BankPersonAccountSetCodeActivity host through dealBindData. A dialog is
 * shown before the POST and dismissed first in both callbacks, then the success body goes to
 * dealData. The only other failure handling is a resend on 603.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPersonAccountSetCodeActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class BindCardEndController extends BaseController {


    private String TAG = "BindCardEndController";
    public BindCardEndController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Both arguments are final so the anonymous callback can capture them and pass them back in on
     * a 603 resend.
     */
    public void bindCard(final String memberAcctNo, final String messageCheckCode) {
        showDialog();
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/verifyMsgCode";
        // The map is rebuilt on every call, so a resend builds a fresh map from the captured
        // arguments.
        HashMap<String,Object> params = new HashMap<>();
        params.put("memberAcctNo",memberAcctNo);
        params.put("messageCheckCode",messageCheckCode);
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {
                dismissDialog();
                // Any failure other than 603 only closes the dialog. No host method is called, so
                // the activity is not told about the failure.
                if(statusCode==603){
                    bindCard(memberAcctNo,messageCheckCode);
                }
            }
        });
    }


    private void dealData(String data) {
        try {


            CommonBean loginBean =  new Gson().fromJson(data, CommonBean.class);
            // Despite the variable name, the body is parsed as a plain CommonBean. A null result,
            // a parse exception or a host of another type ends without any callback.
            if(loginBean!=null && mBaseActivity instanceof BankPersonAccountSetCodeActivity){
                ((BankPersonAccountSetCodeActivity)mBaseActivity).dealBindData(loginBean);
            }

        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
        }

    }
}
