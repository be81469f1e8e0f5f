/*
 * Fetches the first message of each message type for the notification center and passes the parsed
 * list to a NotificationCenterActivity host. The request carries no parameters. Success goes
 * through dealData, code 603 starts the request again, and every other failure calls error(),
 * which reaches the activity only when it is the host.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.NotificationCenterActivity;
import com.quatenor.chery.chery.bean.NotificationCenterGetTypeListBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class NotificationCenterGetTypeListController extends BaseController {

    private String TAG = "NotificationCenterGetTypeListController";

    public NotificationCenterGetTypeListController(PageBaseActivity activity) {
        super(activity);
    }

    public void getMessageTypeList() {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_MESSAGE + "/api/mc/message/listFirstByTypes", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Code 603 repeats the request; error() is called for the other failures.
                if (errCode == 603) {
                    getMessageTypeList();
                    // Without this return a resend would also fire dealErrorData on the activity.
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        if (mBaseActivity instanceof NotificationCenterActivity) {
            ((NotificationCenterActivity) mBaseActivity).dealErrorData();
        }
    }

    private void dealData(String data) {
        try {
            // Empty bodies give a null bean and are dropped silently; malformed JSON is caught and
            // logged, again with no callback to the activity.
            NotificationCenterGetTypeListBean bean = new Gson().fromJson(data, NotificationCenterGetTypeListBean.class);
            if (bean != null && mBaseActivity instanceof NotificationCenterActivity) {
                ((NotificationCenterActivity) mBaseActivity).dealData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
