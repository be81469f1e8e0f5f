/*
 * Completes small-amount card binding by posting an account number and an amount to
 * verifyPettyCash on the CHERY_COMMISSION host. bindSmallCard builds the form map, shows the
 * dialog and starts the request. The callback dismisses the dialog and passes the parsed
 * CommonBean to dealBindData of a BankPublicAccountGetCodeActivity host.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPublicAccountGetCodeActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

/**
 * Describe: 小额绑卡鉴权
 */

public class SmallBindCardEndController extends BaseController {

    private String TAG = "SmallBindCardEndController";

    public SmallBindCardEndController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    // 小额绑卡鉴权
    public void bindSmallCard(final String takeCashAcctNo, final String authAmt) {
        showDialog();
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/verifyPettyCash";
        // A new map is built on every call, so a 603 retry rebuilds it from the same two strings.
        // authAmt is sent as text, not as a number.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("takeCashAcctNo", takeCashAcctNo);
        hashMap.put("authAmt", authAmt);

        AsyncHttpClientUtil.post(url, hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                dismissDialog();
                // 603 时重新请求
                if (reCode == 603) {
                    // Failures other than 603 end with only the dialog closed, and the activity is
                    // not told.
                    bindSmallCard(takeCashAcctNo, authAmt);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            CommonBean gainSmsBean = gson.fromJson(data, CommonBean.class);
            // The bind result goes to dealBindData, while the authentication request's result goes
            // to dealData on the same activity.
            if (gainSmsBean != null && mBaseActivity instanceof BankPublicAccountGetCodeActivity) {
                ((BankPublicAccountGetCodeActivity) mBaseActivity).dealBindData(gainSmsBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
