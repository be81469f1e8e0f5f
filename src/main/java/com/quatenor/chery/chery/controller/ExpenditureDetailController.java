/*
 * Loads one page of income or expense records under CHERY_COMMISSION and routes either the parsed
 * result or an error signal to the owner when it is an ExpenditureDetailActivity. getList builds
 * the query by concatenation and shows no dialog, so paging does not block the screen; success
 * goes through dealData.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.ExpenditureDetailActivity;
import com.quatenor.chery.chery.bean.ExpenditureDetailBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * @Class ExpenditureDetailController
 * @Description 支出收入明细列表controller
 */

public class ExpenditureDetailController extends BaseController {
    private String TAG = "ExpenditureDetailController";

    public ExpenditureDetailController(PageBaseActivity activity) {
        super(activity);
    }

    /**
     * Page size is fixed at 10 and both ints are appended as decimal text; for example pageNo 2
     * and type 1 request "pagingIncomeOrExpense?pageNo=2&pageSize=10&type=1" with no extra
     * parameters.
     */
    public void getList(final int pageNo, final int type) {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/pagingIncomeOrExpense?pageNo=" + pageNo + "&pageSize=10" + "&type=" + type, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 603 failure resends the same pageNo and type; other failures go to error().
                if (code == 603) {
                    getList(pageNo, type);
                } else {
                    error();
                }
            }
        });
    }

    /**
     * Lets the activity react to a failed page load; for any other owner nothing happens.
     */
    private void error() {
        if (mBaseActivity instanceof ExpenditureDetailActivity) {
            ((ExpenditureDetailActivity) mBaseActivity).dealErrorData();
        }
    }

    private void dealData(String data) {
        try {
            ExpenditureDetailBean bean = new Gson().fromJson(data, ExpenditureDetailBean.class);
            if (bean != null && mBaseActivity instanceof ExpenditureDetailActivity) {
                ((ExpenditureDetailActivity) mBaseActivity).dealData(bean);
            }
        } catch (Exception e) {
            // After a parse error, which is only logged, neither dealData nor dealErrorData is
            // called on the activity.
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
