/*
 * Fetches the withdrawable balance with a GET and delivers the parsed WithdrawPriceBean to the
 * host it was built with, either a MyWalletActivity or a CheryPersonFragment. The two constructors
 * decide which of the host fields is set. dealData checks the activity first, then the fragment. A
 * 603 failure repeats the request, other failures go to error(), and no dialog is shown.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.MyWalletActivity;
import com.quatenor.chery.chery.bean.WithdrawPriceBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class WithdrawPriceController extends BaseController {

    private String TAG = "WithdrawPriceController";

    public WithdrawPriceController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public WithdrawPriceController(PageBaseActivity activity) {
        super(activity);
    }

    public void getWithdrawPrice() {
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/findWithdrawBalance";

        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                dealData(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 603: retry the request
                if (code == 603) {
                    // The retry goes out; error() below runs for the other failures.
                    getWithdrawPrice();
                    return;
                }
                error();
            }
        });
    }

    /**
     * Parse exceptions are only logged here, so unlike a network failure, a malformed reply gives
     * a MyWalletActivity no dealErrorData call.
     */
    private void dealData(String response) {
        try {
            WithdrawPriceBean withdrawPriceBean = new Gson().fromJson(response, WithdrawPriceBean.class);
            if (withdrawPriceBean != null && mBaseActivity instanceof MyWalletActivity) {
                ((MyWalletActivity) mBaseActivity).dealData(withdrawPriceBean);
            } else if (withdrawPriceBean != null && mBaseFragment instanceof CheryPersonFragment) {
                ((CheryPersonFragment) mBaseFragment).dealData(withdrawPriceBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

    /**
     * Only a MyWalletActivity host is notified. A controller built through the BaseFragment
     * constructor gets no failure callback.
     */
    private void error() {
        if (mBaseActivity instanceof MyWalletActivity) {
            ((MyWalletActivity) mBaseActivity).dealErrorData();
        }
    }
}
