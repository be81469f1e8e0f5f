/*
 * Requests api/common/drive/getTestDriveMessage from the AppHttpUrl.DriveUrl host rather than the
 * main URL, under the loading dialog. The parsed GetDriveCarBean goes to an ApplyTestDriveActivity
 * through getDriveCarSuccess.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GetDriveCarBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.ApplyTestDriveActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class GetDriveCarController extends BaseController {

    private String TAG = "GetDriveCarController";

    public GetDriveCarController(PageBaseActivity mContext) {
        super(mContext);
    }

    public void getDriveCarId() {
        showDialog();
        // The path is appended with a leading slash, like CAR_INFO in GetCarInfoController and
        // unlike the paths joined to AppHttpUrl.URL.
        AsyncHttpClientUtil.get(AppHttpUrl.DriveUrl + "/api/common/drive/getTestDriveMessage", null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissDialog();
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                dismissDialog();
                // On 603 the dialog is closed and the whole request, dialog included, runs again;
                // other errors end silently.
                if (errorCode == 603) {
                    getDriveCarId();
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            GetDriveCarBean mBean = new Gson().fromJson(json, GetDriveCarBean.class);
            // Only ApplyTestDriveActivity is served here, the same screen GetClientIdController
            // serves. A parse error is logged and nothing is delivered.
            if (mBean != null && mBaseActivity instanceof ApplyTestDriveActivity) {
                ((ApplyTestDriveActivity) mBaseActivity).getDriveCarSuccess(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
