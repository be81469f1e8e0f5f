/*
 * Posts business-licence details as a form map to the saveBusinessLicense endpoint on the
 * CHERY_CHANNEL host. setLicenseBatch shows the dialog, and the callback dismisses it before
 * calling one of two handlers. dealData parses a CommonBean for an UploadLicenseActivity host.
 * errorData notifies a CherySearchActivity host.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CherySearchActivity;
import com.quatenor.chery.chery.activity.UploadLicenseActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class SetLicenseBatchController extends BaseController {

    private String TAG = "SetLicenseBatchController";

    public SetLicenseBatchController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    // 上传营业执照
    public void setLicenseBatch(final HashMap<String, Object> hashMap) {
        showDialog();
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/audit/saveBusinessLicense";

        AsyncHttpClientUtil.post(url, hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                // The dialog is closed first, so it is gone even if parsing throws inside
                // dealData.
                dealData(data);
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                dismissDialog();
                // 603 时重新请求
                if (reCode == 603) {
                    // Each 603 also reaches errorData on the next line while the repeated request
                    // with the same map is in flight.
                    setLicenseBatch(hashMap);
                }
                errorData();
            }
        });
    }

    private void errorData() {
        // Other hosts, UploadLicenseActivity among them, get no failure callback.
        if (mBaseActivity instanceof CherySearchActivity) {
            ((CherySearchActivity) mBaseActivity).dealErrorData();
        }
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            CommonBean gainSmsBean = gson.fromJson(data, CommonBean.class);
            // On a null parse or any other host type, the result is dropped.
            if (gainSmsBean != null && mBaseActivity instanceof UploadLicenseActivity) {
                ((UploadLicenseActivity) mBaseActivity).dealResult(gainSmsBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
