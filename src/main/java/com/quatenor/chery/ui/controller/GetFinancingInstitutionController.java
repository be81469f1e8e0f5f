/*
 * Fetches the list of finance institutions from the OFFER_TRIAL host and hands it to the host
 * activity. A GET runs between showDialog and dismissDialog, and Gson parses the reply into a
 * GetFinancingInstitutionBean. Only an OfferTrialActivity host receives it, through
 * getFinancingInstitution. An error code of 603 re-issues the request, and any other failure
 * closes the dialog without a message.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GetFinancingInstitutionBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.OfferTrialActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class GetFinancingInstitutionController extends BaseController {
    private String TAG = "GetFinancingInstitutionController";
    public GetFinancingInstitutionController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getFinancingInstitution() {
        showDialog();
        // The path is appended to AppHttpUrl.OFFER_TRIAL, a different base from the AppHttpUrl.URL
        // used for lead requests.
        String uri = AppHttpUrl.OFFER_TRIAL + "/api/v1/masterdata/lead/query/financeInstitutions";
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
                    getFinancingInstitution();
                }
            }
        });
    }


    private void dealData(String data) {
        try {
            // An empty body yields a null bean and no activity call; a malformed body is caught
            // and logged at debug level.
            GetFinancingInstitutionBean getFinancingInstitutionBean = new Gson().fromJson(data,GetFinancingInstitutionBean.class);
            if (getFinancingInstitutionBean != null) {
                if (mBaseActivity instanceof OfferTrialActivity) {
                    ((OfferTrialActivity) mBaseActivity).getFinancingInstitution(getFinancingInstitutionBean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
