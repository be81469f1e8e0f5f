/*
 * Posts a status to the query/pageNum endpoint and hands the parsed ManagerGetTotalBean to one of
 * two manager screens. getTotalNum sends the request without a progress dialog, and its success
 * callback passes the body to dealData. dealData picks the screen by checking the runtime type of
 * mBaseActivity.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerGetTotalBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.WaitDistributionActivity;
import com.quatenor.chery.ui.manager.home.defeat.DefeatActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class ManagerGetTotalController extends BaseController {

    private String TAG = "ManagerGetTotalController";

    public ManagerGetTotalController(PageBaseActivity activity) {
        super(activity);
    }

    public void getTotalNum(final int status) {
        String url = AppHttpUrl.URL + "query/pageNum";
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {

                dealData(responses);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure with code 603 sends the same status again; any other failure code is
                // dropped without telling the screen.
                if (code == 603) {
                    getTotalNum(status);
                }
            }
        });
    }

    private void dealData(String responses) {
        try {
            Gson gson = new Gson();
            ManagerGetTotalBean bean = gson.fromJson(responses, ManagerGetTotalBean.class);
            // A parse error goes to the catch below and is only logged. An owner that is neither
            // of the two activity types receives nothing.
            if (bean != null && mBaseActivity instanceof DefeatActivity) {
                ((DefeatActivity) mBaseActivity).setTotalNum(bean);
            } else if (bean != null && mBaseActivity instanceof WaitDistributionActivity) {
                ((WaitDistributionActivity) mBaseActivity).setTotalNum(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }

    }
}
