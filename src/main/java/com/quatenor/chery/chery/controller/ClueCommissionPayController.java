package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.ClueCommissionPayActivity;
import com.quatenor.chery.chery.activity.ClueCommissionPaySearchActivity;
import com.quatenor.chery.chery.bean.ClueCommissionPayBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * @Class ClueCommissionPayController
 * @Description 线索奖励列表controller
 */

public class ClueCommissionPayController extends BaseController {
    private String TAG = "ClueCommissionPayController";

    public ClueCommissionPayController(PageBaseActivity activity) {
        super(activity);
    }

    /**
     * Requests one page of ten award records, with deliverTime concatenated into the query (a null
     * string is appended as "null") and keyWord sent as a request parameter, which the client
     * encodes. Example: pageNo 1, deliverTime "d", keyWord "k" gives
     * "pagingAward?pageNo=1&pageSize=10&deliverTime=d" and keyWord=k.
     */
    public void getClueCommissionPay(final int pageNo, final String deliverTime, final String keyWord) {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/pagingAward?pageNo=" + pageNo + "&pageSize=10" + "&deliverTime=" + deliverTime, new RequestParams("keyWord", keyWord), new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 603 resends the request; error() runs for every other code.
                if (code == 603) {
                    getClueCommissionPay(pageNo, deliverTime, keyWord);
                    return;
                }
                error();
            }
        });
    }

    /**
     * Both the list screen and its search screen use this controller, so callbacks are routed by
     * host type. Any other host gets nothing.
     */
    private void error() {
        if (mBaseActivity instanceof ClueCommissionPayActivity) {
            ((ClueCommissionPayActivity) mBaseActivity).dealErrorData();
        } else if (mBaseActivity instanceof ClueCommissionPaySearchActivity) {
            ((ClueCommissionPaySearchActivity) mBaseActivity).dealErrorData();
        }
    }

    /**
     * Both branches require a non-null bean; a parse exception skips them and is only logged.
     */
    private void dealData(String data) {
        try {
            ClueCommissionPayBean bean = new Gson().fromJson(data, ClueCommissionPayBean.class);
            if (bean != null && mBaseActivity instanceof ClueCommissionPayActivity) {
                ((ClueCommissionPayActivity) mBaseActivity).dealData(bean);
            } else if (bean != null && mBaseActivity instanceof ClueCommissionPaySearchActivity) {
                ((ClueCommissionPaySearchActivity) mBaseActivity).dealData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
