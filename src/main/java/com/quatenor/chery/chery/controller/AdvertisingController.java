/*
 * Requests an advertising picture from the AppVersionUrl service for a StartActivity host.
 * getAdvertising sends a GET without any dialog. On success, dealData parses an AdvertisingBean
 * and passes it to dealAdvertising. Network failures reach the host's dealErrorAdvertising through
 * error(), and a host that is not a StartActivity receives neither callback.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.AdvertisingBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class AdvertisingController extends BaseController {


    private String TAG = "AdvertisingController";

    public AdvertisingController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getAdvertising() {
        String url = AppHttpUrl.AppVersionUrl+"/api/app/advertising/getPictureUrl";

        // No showDialog is called here, so neither callback has a dialog to dismiss.
        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {

                Log.d(TAG, "data: " + data);
                dealData(data);

            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {
                // On 603 the request is resent; dealErrorAdvertising runs for the other failures.
                if(statusCode==603){
                    getAdvertising();
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        if (mBaseActivity instanceof StartActivity) {
            ((StartActivity)mBaseActivity).dealErrorAdvertising();
        }
    }


    private void dealData(String data) {
        try {


            // A null bean or a Gson exception stops here with at most a log line. Only network
            // failures call error(), so in these cases the host gets no callback at all.
            AdvertisingBean commonBean =  new Gson().fromJson(data, AdvertisingBean.class);
            if(commonBean!=null && mBaseActivity instanceof StartActivity){
                ((StartActivity)mBaseActivity).dealAdvertising(commonBean);
            }

        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
        }

    }

}
