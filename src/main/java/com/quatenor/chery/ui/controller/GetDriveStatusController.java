/*
 * Fetches the record detail of one exhibition from query/getRecordDetail and passes the parsed
 * GetDriveStatusBean to a ReceptionTaskActivity through dealStatusData. Although it is built from
 * an activity, it shows no loading dialog.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GetDriveStatusBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.ReceptionTaskActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class GetDriveStatusController extends BaseController {

    private String TAG = "GetDriveStatusController";

    public GetDriveStatusController(PageBaseActivity mContext) {
        super(mContext);
    }

    public void getRecordDetail(final String exhibitionId) {
        // exhibitionId goes straight into the query string. A 603 failure repeats the GET with the
        // same ID, and any other failure is ignored.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getRecordDetail?exhibitionId=" + exhibitionId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                if (errorCode == 603) {
                    getRecordDetail(exhibitionId);
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            GetDriveStatusBean mBean = new Gson().fromJson(json, GetDriveStatusBean.class);
            // Any other host activity, or a response Gson cannot parse, leaves the screen
            // untouched; such an exception is only logged under TAG.
            if (mBean != null && mBaseActivity instanceof ReceptionTaskActivity) {
                ((ReceptionTaskActivity) mBaseActivity).dealStatusData(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
