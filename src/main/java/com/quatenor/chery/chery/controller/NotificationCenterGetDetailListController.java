/*
 * Loads one page of messages for a topic and gives the parsed list to a
 * NotificationCenterDetailActivity host. getMessageList requests pages of 10, and onSuccess hands
 * the body to dealData. onFailure either repeats the same page on code 603 or tells the activity
 * through error(). A host of any other type receives neither data nor error.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.NotificationCenterDetailActivity;
import com.quatenor.chery.chery.bean.NotificationCenterGetDetailListBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class NotificationCenterGetDetailListController extends BaseController {

    private String TAG = "NotificationCenterGetDetailListController";

    public NotificationCenterGetDetailListController(PageBaseActivity activity) {
        super(activity);
    }

    /**
     * pageNo and topicId are concatenated unencoded: pageNo 3 and topicId "a" give
     * pageNo=3&pageSize=10&topicId=a, and a null topicId becomes the text "null".
     */
    public void getMessageList(final int pageNo, final String topicId) {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_MESSAGE + "/api/mc/message/list?pageNo=" + pageNo + "&pageSize=10&topicId=" + topicId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Code 603 starts the same page request again; error() runs for the other
                // failures.
                if (errCode == 603) {
                    getMessageList(pageNo, topicId);
                    // Returning here keeps a resend from also reporting error() for the same
                    // attempt.
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        if (mBaseActivity instanceof NotificationCenterDetailActivity) {
            ((NotificationCenterDetailActivity) mBaseActivity).dealErrorData();
        }
    }

    private void dealData(String data) {
        try {
            // An empty body gives a null bean and malformed JSON is caught and logged; in both
            // cases the activity receives neither dealData nor dealErrorData.
            NotificationCenterGetDetailListBean bean = new Gson().fromJson(data, NotificationCenterGetDetailListBean.class);
            if (bean != null && mBaseActivity instanceof NotificationCenterDetailActivity) {
                ((NotificationCenterDetailActivity) mBaseActivity).dealData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
