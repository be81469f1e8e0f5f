/*
 * Looks up bank details for a card number on the CHERY_COMMISSION host and passes the parsed
 * SearchBankInfoBean to a hosting BankPersonAccountActivity. getBankInfo fires a GET without a
 * loading dialog, and dealData parses and dispatches the reply.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPersonAccountActivity;
import com.quatenor.chery.chery.bean.SearchBankInfoBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * Describe:  根据卡号查询银行信息
 */

public class SearchBankInfoByCardController extends BaseController {

    private String TAG = "SearchBankInfoByCardController";

    public SearchBankInfoByCardController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    public void getBankInfo(String bankCardNum) {
        // The card number is appended to the query string exactly as given; this method does not
        // encode it.
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/findBankCardInfoByCardNo?cardNo=" + bankCardNum;

        AsyncHttpClientUtil.getNoError(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            // Every failure, 603 included, is ignored here, with no retry and no callback to the
            // activity.
            @Override
            public void onFailure(int reCode, String errMsg) {

            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            SearchBankInfoBean bankLogoAndBgBean = gson.fromJson(data, SearchBankInfoBean.class);
            // A parse error is only logged, so the activity hears nothing when the body is bad.
            if (bankLogoAndBgBean != null && mBaseActivity instanceof BankPersonAccountActivity) {
                ((BankPersonAccountActivity) mBaseActivity).dealInfoData(bankLogoAndBgBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
