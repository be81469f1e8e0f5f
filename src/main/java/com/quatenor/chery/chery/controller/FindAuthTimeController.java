/*
 * Asks the commission service for the authorization time of one member account and passes the
 * parsed FindAuthTimeBean to a BankPublicAccountGetCodeActivity host. The public findAuthTime
 * starts a request with the retry flag cleared. The private overload sends the GET, and its
 * callback either parses the reply in dealData or, on failure, retries once on status 603 before
 * calling errorData. Both the result and the error reach the screen only when the host activity is
 * that class; any other host gets nothing.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPublicAccountGetCodeActivity;
import com.quatenor.chery.chery.bean.FindAuthTimeBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 查询授权时间接口
 */
public class FindAuthTimeController extends BaseController {

    /**
     * Log tag used by dealData when parsing fails.
     */
    private String TAG = "FindAuthTimeController";

    public FindAuthTimeController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Entry point; passes retried=false so a first 603 may be retried. The account number is
     * appended to the query as given, e.g. "A1" yields ...findAuthTime?memberAcctNo=A1.
     */
    public void findAuthTime(final String memberAcctNo) {
        findAuthTime(memberAcctNo, false);
    }

    /**
     * retried marks the repeat request made after a 603, so each public call sends at most two
     * requests.
     */
    private void findAuthTime(final String memberAcctNo, final boolean retried) {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_COMMISSION +
                "/api/consumer/settlement/findAuthTime?memberAcctNo=" + memberAcctNo, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Status 603 sends the same request again once; the screen is told of an error
                // only when no retry is sent.
                if (statusCode == 603 && !retried) {
                    findAuthTime(memberAcctNo, true);
                    return;
                }
                errorData();
            }
        });
    }

    private void errorData() {
        if (mBaseActivity instanceof BankPublicAccountGetCodeActivity) {
            BankPublicAccountGetCodeActivity activity = (BankPublicAccountGetCodeActivity) mBaseActivity;
            activity.dealErrorFindAuthTime();
        }
    }

    /**
     * Malformed JSON throws inside Gson and is only logged, so the host is told of neither a
     * result nor an error; an empty body parses to null and is likewise dropped.
     */
    private void dealData(String data) {
        try {
            FindAuthTimeBean bean = new Gson().fromJson(data, FindAuthTimeBean.class);
            if (bean != null) {
                if (mBaseActivity instanceof BankPublicAccountGetCodeActivity) {
                    BankPublicAccountGetCodeActivity activity = (BankPublicAccountGetCodeActivity) mBaseActivity;
                    activity.dealFindAuthTime(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
