/*
 * Updates a user's profile by posting the given map to the user-info update endpoint on the
 * CHERY_WEB host. The parsed CommonBean goes to updateInfoData of a CheryPersonDetailActivity
 * host. updateInfo shows the dialog, and the callback dismisses it on both success and failure. A
 * 603 repeats the call with the same map.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CheryPersonDetailActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

/**
 * 更新人员信息
 */

public class UpdatePersonInfoController extends BaseController {

    private String TAG = "UpdatePersonInfoController";

    public UpdatePersonInfoController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    // 更新人员信息
    public void updateInfo(final HashMap<String, Object> pam) {
        String url =AppHttpUrl.CHERY_WEB + "/api/v1/user/center/admin/user-info/update";
        showDialog();
        AsyncHttpClientUtil.post(url, pam, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                // Dismissing first means the dialog is closed before the activity reacts to the
                // result.
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                dismissDialog();
                // 603 时重新请求
                if (reCode == 603) {
                    // Other codes close the dialog and stop, and nothing is reported.
                    updateInfo(pam);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            CommonBean commonBean = gson.fromJson(data, CommonBean.class);
            // Any other host type, or a null parse, leaves the reply unused.
            if (commonBean != null && mBaseActivity instanceof CheryPersonDetailActivity) {
                ((CheryPersonDetailActivity) mBaseActivity).updateInfoData(commonBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
