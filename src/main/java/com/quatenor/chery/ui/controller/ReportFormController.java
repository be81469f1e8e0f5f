/*
 * Loads a monthly consultant statement and passes the parsed ReportFormBean to a
 * ReportFormFragment. The controller is built with a fragment. getReportForm sends the month in
 * the query string without a progress dialog, and dealData parses the body with Gson.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.ReportFormBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.ReportFormFragment;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class ReportFormController extends BaseController {

    private String TAG = "ReportFormController";

    public ReportFormController(BaseFragment activity) {
        super(activity);
    }

    public void getReportForm(final String month) {
        AsyncHttpClientUtil.get(AppHttpUrl.URL
                + "getConsultantStatementBymonth?month="+ month, null, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {
                dealData(responses);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 603 repeats the request for the same month; other failures are ignored.
                if (code == 603) {
                    getReportForm(month);
                }
            }
        });

    }

    private void dealData(String responses) {
        try {
            Gson gson = new Gson();
            ReportFormBean reportFormBean = gson.fromJson(responses, ReportFormBean.class);
            if (reportFormBean != null && mBaseFragment instanceof ReportFormFragment) {
                ((ReportFormFragment) mBaseFragment).dealData(reportFormBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }

    }
}
