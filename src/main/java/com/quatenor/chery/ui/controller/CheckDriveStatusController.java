/*
 * Posts to query/isDriving with no parameters and shows the loading dialog while the call is out.
 * The parsed CheckDriveStatusBean goes to the calling screen when that screen is a
 * ReceptionLogActivity or a ReceptionTaskActivity.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CheckDriveStatusBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.ReceptionLogActivity;
import com.quatenor.chery.ui.activity.home.task.ReceptionTaskActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class CheckDriveStatusController extends BaseController {

    private String TAG = "CheckDriveStatusController";

    public CheckDriveStatusController(PageBaseActivity mContext) {
        super(mContext);
    }

    public void getDriveStatus() {
        // The dialog is closed in both callbacks before any further work.
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/isDriving", null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissDialog();
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                dismissDialog();
                // A 603 failure calls getDriveStatus again, which opens a new dialog and posts
                // again; any other failure is dropped with no message.
                if (errorCode == 603) {
                    getDriveStatus();
                }
            }
        });
    }

    /**
     * An activity of any other type gets nothing, and a parse error is caught and only logged, so
     * the screen is not told.
     */
    private void dealData(String json) {
        try {
            CheckDriveStatusBean mBean = new Gson().fromJson(json, CheckDriveStatusBean.class);
            // Gson returns null for empty input, and the null checks skip that case.
            if (mBean != null && mBaseActivity instanceof ReceptionLogActivity) {
                ((ReceptionLogActivity) mBaseActivity).dealDriveStatus(mBean);
            } else if (mBean != null && mBaseActivity instanceof ReceptionTaskActivity) {
                ((ReceptionTaskActivity) mBaseActivity).dealDriveStatus(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
