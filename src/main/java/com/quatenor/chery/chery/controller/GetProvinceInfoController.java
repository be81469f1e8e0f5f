/*
 * Loads the address tree from the web service and passes the parsed ProvinceInfoBean to a
 * StartActivity host. getProvinceInfo sends the GET and success replies go through dealData.
 * Status 603 resends the identical request every time it occurs, and other failures produce no
 * call to the host.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.ProvinceInfoBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取省级地址
 */
public class GetProvinceInfoController extends BaseController {

    private String TAG = "GetProvinceInfoController";

    public GetProvinceInfoController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getProvinceInfo() {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_WEB +
                "/api/v1/address/trees", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 603) {
                    getProvinceInfo();
                }
            }
        });
    }

    /**
     * Malformed JSON is logged and dropped, and a null bean from an empty body is skipped, so
     * StartActivity.dealAddressData runs only with a parsed object.
     */
    private void dealData(String data) {
        try {
            ProvinceInfoBean bean = new Gson().fromJson(data, ProvinceInfoBean.class);
            if (bean != null) {
                if (mBaseActivity instanceof StartActivity) {
                    StartActivity activity = (StartActivity) mBaseActivity;
                    activity.dealAddressData(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
