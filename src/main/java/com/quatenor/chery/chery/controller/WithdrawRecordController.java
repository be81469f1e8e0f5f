/*
 * Loads one page of withdrawal history by posting the page number and a fixed page size as form
 * parameters, then hands the parsed WithdrawRecordBean to the host WithdrawRecordActivity. A
 * non-603 network failure and a parse exception both end in dealErrorData. A 603 failure asks for
 * the same page again.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.WithdrawRecordActivity;
import com.quatenor.chery.chery.bean.WithdrawRecordBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class WithdrawRecordController extends BaseController {

    private String TAG = "WithdrawRecordController";

    public WithdrawRecordController(PageBaseActivity activity) {
        super(activity);
    }

    /**
     * pageNo is sent unchanged, and 10 rows are asked per page. If numbering starts at 1, page 3
     * asks for rows 21 to 30.
     */
    public void getRecordList(final int pageNo) {
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/pagingWithdrawRecord";

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);

        AsyncHttpClientUtil.post(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                dealData(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 603: retry the request
                if (code == 603) {
                    // The same page is requested again; other failures go to error().
                    getRecordList(pageNo);
                } else {
                    error();
                }
            }
        });
    }

    private void error() {
        if (mBaseActivity instanceof WithdrawRecordActivity) {
            ((WithdrawRecordActivity) mBaseActivity).dealErrorData();
        }
    }

    /**
     * A null bean, as Gson returns for an empty body, is dropped without a dealErrorData call,
     * unlike an exception.
     */
    private void dealData(String response) {
        try {
            WithdrawRecordBean recordBean = new Gson().fromJson(response, WithdrawRecordBean.class);
            if (recordBean != null && mBaseActivity instanceof WithdrawRecordActivity) {
                ((WithdrawRecordActivity) mBaseActivity).dealData(recordBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
            if (mBaseActivity instanceof WithdrawRecordActivity) {
                ((WithdrawRecordActivity) mBaseActivity).dealErrorData();
            }
        }
    }
}
