/*
 * Changes the user's password by posting a form map to the password update endpoint on the
 * CHERY_WEB host. updatePwd shows the dialog, and the callback logs the reply and dismisses the
 * dialog. dealData parses a CommonBean for an UpdatePasswordActivity host. A 603 repeats the
 * request with the same map.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.UpdatePasswordActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

/**
 * 修改密码
 */

public class UpdatePasswordController extends BaseController {

    private String TAG = "UpdatePasswordController";

    public UpdatePasswordController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    // 修改密码
    public void updatePwd(final HashMap<String, Object> infoTemp) {
        String url = AppHttpUrl.CHERY_WEB + "/api/v1/common/user/password/update";
        showDialog();
        AsyncHttpClientUtil.post(url, infoTemp, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                dismissDialog();
                // 603 时重新请求
                if (reCode == 603) {
                    // The same map object is resent, so its contents must still be in place when
                    // the callback runs. Other failure codes are not reported to the activity.
                    updatePwd(infoTemp);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            CommonBean commonBean = gson.fromJson(data, CommonBean.class);
            // An unparseable body is logged and dropped, leaving the activity without a result.
            if (commonBean != null && mBaseActivity instanceof UpdatePasswordActivity) {
                ((UpdatePasswordActivity) mBaseActivity).dealUpdateResult(commonBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
