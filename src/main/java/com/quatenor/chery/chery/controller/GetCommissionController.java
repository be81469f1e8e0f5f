/*
 * Loads one page of the user's commission records, filtered by status, from the commission service
 * and passes the parsed CommissionBean to a MyPriceActivity host. The public getCommission starts
 * the private overload with retryOn603 set. The callback logs and parses a success reply; on
 * failure it repeats once for 603 and otherwise calls errorData.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.MyPriceActivity;
import com.quatenor.chery.chery.bean.CommissionBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取佣金
 */
public class GetCommissionController extends BaseController {

    private String TAG = "GetCommissionController";

    public GetCommissionController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Page size is fixed at 10 in the URL; pageNo=2 and status=1 request
     * ...pagingCommission?pageNo=2&pageSize=10&status=1.
     */
    public void getCommission(final int pageNo, final int status) {
        getCommission(pageNo, status, true);
    }

    /**
     * retryOn603 is true for the caller's request and false for the repeat, so at most two
     * requests go out per public call.
     */
    private void getCommission(final int pageNo, final int status, final boolean retryOn603) {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_COMMISSION +
                "/api/consumer/settlement/pagingCommission?pageNo=" + pageNo + "&pageSize=10&status=" + status, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // A first 603 repeats the same page and status once, and errorData runs only when
                // no repeat is made. Results and failures go only to MyPriceActivity.
                if (statusCode == 603 && retryOn603) {
                    getCommission(pageNo, status, false);
                    return;
                }
                errorData();
            }
        });
    }

    private void errorData() {
        if (mBaseActivity instanceof MyPriceActivity) {
            MyPriceActivity activity = (MyPriceActivity) mBaseActivity;
            activity.dealErrorData();
        }
    }

    /**
     * A parse failure is only logged, so MyPriceActivity gets neither dealData nor dealErrorData
     * for an unreadable reply.
     */
    private void dealData(String data) {
        try {
            CommissionBean bean = new Gson().fromJson(data, CommissionBean.class);
            if (bean != null) {
                if (mBaseActivity instanceof MyPriceActivity) {
                    MyPriceActivity activity = (MyPriceActivity) mBaseActivity;
                    activity.dealData(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
