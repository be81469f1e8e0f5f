/*
 * Requests one page of insurance plans from the OFFER_TRIAL host and passes the result or a
 * failure to an InsurancePlanActivity host. getInsurancePlan posts the page number with a fixed
 * page size between showDialog and dismissDialog. On success, dealData parses the reply into a
 * GetInsurancePlanBean and calls getInsurancePlan on the activity. A 603 re-posts the same page,
 * and any other failure calls errorData. A host of any other type receives neither call.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GetInsurancePlanBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.InsurancePlanActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;
import java.util.Map;

public class GetInsurancePlanController extends BaseController {
    private String TAG = "GetInsurancePlanController";
    public GetInsurancePlanController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }



    public void getInsurancePlan(final int pageNo) {
        showDialog();
        String uri = AppHttpUrl.OFFER_TRIAL + "/api/v1/masterdata/lead/query/pagingInsurance" ;
        Map map = new HashMap();
        // pageNo goes as an int while pageSize is the string "10", so each request asks for ten
        // plans.
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        AsyncHttpClientUtil.post(uri, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    getInsurancePlan(pageNo);
                } else {
                    // errorData runs on every failure except a 603, which is retried instead.
                    errorData();
                }
            }
        });
    }

    /**
     * Forwards only to an InsurancePlanActivity host, letting it react to the failure; other hosts
     * get no notice.
     */
    private void errorData() {
        if (mBaseActivity instanceof InsurancePlanActivity) {
            ((InsurancePlanActivity) mBaseActivity).errorData();
        }

    }


    private void dealData(String data) {
        try {
            // An empty body gives a null bean and no callback, and a parse exception is logged but
            // never reaches errorData.
            GetInsurancePlanBean getInsurancePlanBean = new Gson().fromJson(data,GetInsurancePlanBean.class);
            if (getInsurancePlanBean != null) {
                if (mBaseActivity instanceof InsurancePlanActivity) {
                    ((InsurancePlanActivity) mBaseActivity).getInsurancePlan(getInsurancePlanBean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
