/*
 * Fetches the detail of one car calculation by id from the lead service and gives it to an
 * OfferTrialActivity host through getTrialDetail. The GET runs between showDialog and
 * dismissDialog, and Gson parses the reply into a GetTrialDetailBean. An error code of 603 repeats
 * the request with the same id, and other failures end silently.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GetTrialDetailBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.OfferTrialActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class GetTrialDetailController extends BaseController {
    private String TAG = "GetTrialDetailController";
    public GetTrialDetailController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getTrialDetail(String carCalculationId) {
        showDialog();
        // The id is concatenated unencoded, so a null id yields the literal query
        // carCalculationId=null.
        String uri = AppHttpUrl.URL + "getCarCalculationDetail?carCalculationId=" + carCalculationId;
        AsyncHttpClientUtil.get(uri, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    // carCalculationId is not declared final, but the anonymous callback can
                    // capture it because it is never reassigned.
                    getTrialDetail(carCalculationId);
                }
            }
        });
    }


    private void dealData(String data) {
        try {
            // A null bean from an empty body is dropped, and parse exceptions are only logged.
            GetTrialDetailBean carDetailBean = new Gson().fromJson(data,GetTrialDetailBean.class);
            if (carDetailBean != null) {
                if (mBaseActivity instanceof OfferTrialActivity) {
                    ((OfferTrialActivity) mBaseActivity).getTrialDetail(carDetailBean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
