/*
 * Requests the user's identity list from the web service, filtered by supportedTypes, while a
 * loading dialog is shown. The public getBatch starts requestBatch with the retry flag cleared; a
 * first 603 repeats the same query once, and otherwise the failure goes to errorData. Successful
 * replies are parsed into GetBatchBean and passed to an UpgradeCertificationStoreActivity host.
 * Errors are reported only to a CherySearchActivity host, so a host of one type receives only one
 * of the two outcomes.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CherySearchActivity;
import com.quatenor.chery.chery.activity.UpgradeCertificationStoreActivity;
import com.quatenor.chery.chery.bean.GetBatchBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取用户身份列表
 */
public class GetBatchController extends BaseController {

    private String TAG = "GetBatchController";

    public GetBatchController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * supportedTypes is appended to the query as given, e.g. "1,2" gives
     * ...identity/list?supportedTypes=1,2.
     */
    public void getBatch(final String supportedTypes) {
        requestBatch(supportedTypes, false);
    }

    private void requestBatch(final String supportedTypes, final boolean retried) {

        // showDialog runs before every request, including the retry, and each callback dismisses
        // it once, which keeps show and dismiss paired.
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_WEB +
                "/api/v1/user/identity/list?supportedTypes=" + supportedTypes, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                // The dialog is dismissed in both callbacks. A single 603 retry requests again,
                // which shows the dialog anew.
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                dismissDialog();
                if (statusCode == 603 && !retried) {
                    requestBatch(supportedTypes, true);
                    return;
                }
                errorData();
            }
        });
    }

    private void errorData() {
        if (mBaseActivity instanceof CherySearchActivity) {
            CherySearchActivity activity = (CherySearchActivity) mBaseActivity;
            activity.dealErrorData();
        }
    }

    /**
     * A JSON error is caught and logged and no host is told; the dialog has already been dismissed
     * by then.
     */
    private void dealData(String data) {
        try {
            GetBatchBean bean = new Gson().fromJson(data, GetBatchBean.class);
            if (bean != null) {
                if (mBaseActivity instanceof UpgradeCertificationStoreActivity) {
                    UpgradeCertificationStoreActivity activity = (UpgradeCertificationStoreActivity) mBaseActivity;
                    activity.dealGetResult(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
