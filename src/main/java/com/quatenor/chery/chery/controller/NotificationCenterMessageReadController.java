/*
 * Posts a caller-built map to the message operateMessage endpoint while showing a progress dialog,
 * and delivers the reply as a MessageReadBean to a NotificationCenterDetailActivity host. The map
 * is passed through unchanged. Code 603 repeats the post with the same map; other failures only
 * close the dialog.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.NotificationCenterDetailActivity;
import com.quatenor.chery.chery.bean.MessageReadBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class NotificationCenterMessageReadController extends BaseController {

    private String TAG = "NotificationCenterMessageReadController";

    public NotificationCenterMessageReadController(PageBaseActivity activity) {
        super(activity);
    }

    /**
     * The same map object is reused on a 603 resend, so the caller should not change it after the
     * call.
     */
    public void setMessageRead(final HashMap<String, Object> map) {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_MESSAGE + "/api/mc/message/operateMessage", map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                // The dialog is dismissed before a resend starts, and the resend shows it again,
                // so each attempt has its own show and dismiss pair.
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                dismissDialog();
                // Failures other than 603 are dropped with no callback, so the activity learns
                // nothing about them.
                if (errCode == 603) {
                    setMessageRead(map);
                }
            }
        });
    }


    private void dealData(String data) {
        try {
            MessageReadBean bean = new Gson().fromJson(data, MessageReadBean.class);
            if (bean != null && mBaseActivity instanceof NotificationCenterDetailActivity) {
                ((NotificationCenterDetailActivity) mBaseActivity).dealReadData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
