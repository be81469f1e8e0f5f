/*
 * Downloads a bank.json resource from the CHERY_CITY host and delivers the parsed
 * BankLogoAndBgBean to whichever of three bank-card activities hosts this controller. getBankInfo
 * issues the GET, and dealData parses the reply and picks the receiver by the host's type. A 603
 * failure restarts the same request. No dialog is shown or dismissed here.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.BankPersonAccountActivity;
import com.quatenor.chery.chery.activity.MyBankCardActivity;
import com.quatenor.chery.chery.activity.WithdrawActivity;
import com.quatenor.chery.chery.bean.BankLogoAndBgBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * Describe:  查询银行logo图片
 */

public class SearchBankLogoByNameController extends BaseController {
    private String TAG = "SearchBankLogoByNameController";

    public SearchBankLogoByNameController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    public void getBankInfo() {
        // The URL takes no argument, so every call fetches the same file.
        String url = AppHttpUrl.CHERY_CITY + "/bank/bank.json";
        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                // 603 时重新请求
                if (reCode == 603) {
                    // Other failure codes end the request silently, and the activity gets no error
                    // callback.
                    getBankInfo();
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            BankLogoAndBgBean bankLogoAndBgBean = gson.fromJson(data, BankLogoAndBgBean.class);
            // The branches are checked in the order BankPersonAccountActivity, MyBankCardActivity,
            // WithdrawActivity, and only the first match receives the bean. Any other host, or a
            // null parse, drops it.
            if (bankLogoAndBgBean != null && mBaseActivity instanceof BankPersonAccountActivity) {
                ((BankPersonAccountActivity) mBaseActivity).dealLogoAndBgData(bankLogoAndBgBean);
            } else if (bankLogoAndBgBean != null && mBaseActivity instanceof MyBankCardActivity) {
                ((MyBankCardActivity) mBaseActivity).dealLogoAndBgData(bankLogoAndBgBean);
            } else if (bankLogoAndBgBean != null && mBaseActivity instanceof WithdrawActivity) {
                ((WithdrawActivity) mBaseActivity).dealLogoAndBgData(bankLogoAndBgBean);
            }

        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
