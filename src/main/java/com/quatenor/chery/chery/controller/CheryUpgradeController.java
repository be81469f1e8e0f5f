/*
 * Posts an upgrade request map under CHERY_CHANNEL and hands the parsed CommonBean to the owning
 * screen's dealResult when that screen is an UpgradeCertificationStoreActivity. upgrade shows the
 * dialog, and each callback dismisses it before any other step, so the dialog closes whether or
 * not a reply is delivered.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CherySearchActivity;
import com.quatenor.chery.chery.activity.UpgradeCertificationStoreActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class CheryUpgradeController extends BaseController {
    private String TAG = "CheryUpgradeController";

    public CheryUpgradeController(PageBaseActivity activity) {
        super(activity);
    }


    public void upgrade(final HashMap<String, Object> request) {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_CHANNEL + "/api/v1/uaa/middleman/upgrade", request, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // Code 603 re-runs upgrade with the same map, which shows the dialog and sends the
                // request again.
                if (code == 603) {
                    upgrade(request);
                }
                errorData();
            }
        });
    }

    private void errorData() {
        if (mBaseActivity instanceof CherySearchActivity) {
            ((CherySearchActivity) mBaseActivity).dealErrorData();
        }
    }

    private void dealData(String data) {
        // Any parse failure is caught and logged under TAG, and a null result, as Gson gives for
        // an empty body, is passed to no screen.
        try {
            CommonBean mCommonBean = new Gson().fromJson(data, CommonBean.class);
            if (mCommonBean != null && mBaseActivity instanceof UpgradeCertificationStoreActivity) {
                ((UpgradeCertificationStoreActivity) mBaseActivity).dealResult(mCommonBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
