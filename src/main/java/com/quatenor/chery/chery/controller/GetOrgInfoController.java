/*
 * Downloads a JSON document from the OSS host and passes its raw text, unparsed, to a
 * StartActivity host. Failures of any status are ignored and nothing is retried, so the activity
 * simply receives no call.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;

/**
 * 获取文档数据
 */
public class GetOrgInfoController extends BaseController {

    private String TAG = "getOrgInfo";

    public GetOrgInfoController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * The request has no parameters, and the callback logs the whole body before handing it on.
     */
    public void getOrgInfo() {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_OSS +
                "/document/document.json", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, data);
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
            }
        });
    }

    /**
     * A body that StringUtils.isNull rejects is not forwarded. No JSON parsing happens here, so
     * the activity has to handle malformed content itself.
     */
    private void dealData(String data) {
        if (!StringUtils.isNull(data)) {
            if (mBaseActivity instanceof StartActivity) {
                StartActivity activity = (StartActivity) mBaseActivity;
                activity.dealAccountData(data);
            }
        }
    }
}
