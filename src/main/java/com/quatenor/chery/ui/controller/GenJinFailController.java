/*
 * Loads the list of reasons from query/getDefeatEnum with a GET while the loading dialog shows.
 * The parsed GenjinFailBean goes to a GenJinHuiFangActivity or a ReceptionLogActivity, each
 * through its own dealFailReason.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GenjinFailBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.ReceptionLogActivity;
import com.quatenor.chery.ui.activity.receive.GenJinHuiFangActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class GenJinFailController extends BaseController {

    private String TAG = "GenJinFailController";

    public GenJinFailController(PageBaseActivity mContext) {
        super(mContext);
    }

    public void getFailReason() {
        showDialog();
        // No parameters are sent; the request depends only on the base URL in AppHttpUrl.URL.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getDefeatEnum", null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissDialog();
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                dismissDialog();
                // A 603 reply repeats the whole call, dialog included; other codes just close the
                // dialog.
                if (errorCode == 603) {
                    getFailReason();
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            GenjinFailBean mBean = new Gson().fromJson(json, GenjinFailBean.class);
            // The checks are exclusive and ordered. A screen of any other type receives nothing,
            // and parse failures are logged under TAG rather than shown.
            if (mBean != null && mBaseActivity instanceof GenJinHuiFangActivity) {
                ((GenJinHuiFangActivity) mBaseActivity).dealFailReason(mBean);
            } else if (mBean != null && mBaseActivity instanceof ReceptionLogActivity) {
                ((ReceptionLogActivity) mBaseActivity).dealFailReason(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
