/*
 * Fetches one page of invitation records for a given type and hands the parsed result to a hosting
 * InviteRecordActivity. getList builds the query with a fixed page size of 10. Its callback sends
 * a successful body to dealData, and sends a failure either to a resend of the same page or to
 * error(). Both dealData and error() reach the activity only when the controller was built with an
 * InviteRecordActivity; any other host receives nothing.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.InviteRecordActivity;
import com.quatenor.chery.chery.bean.InviteRecordBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class InviteRecordController extends BaseController {

    private String TAG = "InviteRecordController";

    public InviteRecordController(PageBaseActivity activity) {
        super(activity);
    }

    /**
     * type and pageNo are concatenated into the query as given, without encoding, so type "1" and
     * pageNo 2 give a path ending in ?type=1&pageNo=2&pageSize=10.
     */
    public void getList(final String type, final int pageNo) {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CHANNEL + "/api/v1/channel/getInvitedRecord?type=" + type + "&pageNo=" + pageNo + "&pageSize=10", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Code 603 starts the same page request again; any other failure goes to error().
                if (errCode == 603) {
                    getList(type, pageNo);
                } else {
                    error();
                }
            }
        });
    }

    private void error() {
        // instanceof is false for a null mBaseActivity as well as for other activity types, so
        // those cases end silently.
        if (mBaseActivity instanceof InviteRecordActivity) {
            ((InviteRecordActivity) mBaseActivity).dealErrorListData();
        }
    }


    private void dealData(String data) {
        try {
            // Gson returns null for an empty body and throws on malformed JSON; in both cases the
            // activity gets neither data nor an error callback, only a log line for the exception.
            InviteRecordBean bean = new Gson().fromJson(data, InviteRecordBean.class);
            if (bean != null && mBaseActivity instanceof InviteRecordActivity) {
                ((InviteRecordActivity) mBaseActivity).dealListData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
