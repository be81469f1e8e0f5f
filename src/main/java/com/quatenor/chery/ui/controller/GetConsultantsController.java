/*
 * Loads the consultants list from allot/getConsultants under the loading dialog and gives the
 * parsed ManagerGetConsultantsBean to a ManagerCustomerListActivity or a FollowCaledarActivity. It
 * is the only one of these controllers that shows the server's tip message to the user when a
 * request fails.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerGetConsultantsBean;
import com.quatenor.chery.ui.activity.FollowCaledarActivity;
import com.quatenor.chery.ui.activity.ManagerCustomerListActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class GetConsultantsController extends BaseController {

    private String TAG = "GetConsultantsController";

    public GetConsultantsController(PageBaseActivity mContext) {
        super(mContext);
    }

    public void getConsultants() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "allot/getConsultants", null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissDialog();
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                dismissDialog();
                if (errorCode == 603) {
                    getConsultants();
                } else {
                    // Any failure other than 603 toasts tipMsg through showMsg, which uses the
                    // activity this controller was built with.
                    showMsg(tipMsg);
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            ManagerGetConsultantsBean mBean = new Gson().fromJson(json, ManagerGetConsultantsBean.class);
            // Each receiver type is checked on its own if rather than else-if. A screen of neither
            // type gets nothing, and a parse error is only logged.
            if (mBean != null && mBaseActivity instanceof ManagerCustomerListActivity) {
                ((ManagerCustomerListActivity) mBaseActivity).dealConsultants(mBean);
            }
            if (mBean != null && mBaseActivity instanceof FollowCaledarActivity) {
                ((FollowCaledarActivity) mBaseActivity).dealConsultants(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
