/*
 * Fetches the identity card audit status from the channel service and routes the parsed
 * GetIdCardStatusBean to whichever supported screen owns the controller. The controller is built
 * over either an activity or a fragment. dealData tests the host against five screen types in a
 * fixed order and calls the first match, so a host outside that list receives nothing. A 603
 * failure resends the request with no limit on repeats. Other failures go to error, which reaches
 * only a CheryPersonFragment host.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CheryPersonDetailActivity;
import com.quatenor.chery.chery.activity.MyBankCardActivity;
import com.quatenor.chery.chery.activity.MyWalletActivity;
import com.quatenor.chery.chery.activity.NewUpgradeStoreActivity;
import com.quatenor.chery.chery.bean.GetIdCardStatusBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取身份证审核状态
 */
public class GetIdCardAuthStatusController extends BaseController {

    private String TAG = "GetIdCardAuthStatusController";

    public GetIdCardAuthStatusController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public GetIdCardAuthStatusController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Takes no parameters, so a resend after 603 is the identical GET.
     */
    public void getIdCardAuthStatus() {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CHANNEL +
                "/api/v1/audit/getAuditStatus", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Status 603 sends the request again. Other failures are reported through error().
                if (statusCode == 603) {
                    getIdCardAuthStatus();
                    return;
                }

                error();
            }
        });
    }

    /**
     * Only a CheryPersonFragment is told of failures; an activity host gets no error call.
     */
    private void error() {
        if (mBaseFragment instanceof CheryPersonFragment) {
            CheryPersonFragment fragment = (CheryPersonFragment) mBaseFragment;
            fragment.dealErrorAuthStatus();
        }
    }

    private void dealData(String data) {
        // Parse errors and exceptions thrown by a host's handler are caught, logged and reported through error().
        try {
            GetIdCardStatusBean bean = new Gson().fromJson(data, GetIdCardStatusBean.class);
            // A null bean, which Gson returns for an empty body, skips every branch and also skips
            // error.
            if (bean != null) {
                // The four activity types and the fragment type are tested in this order, and only
                // the first match is called.
                if (mBaseActivity instanceof NewUpgradeStoreActivity) {
                    NewUpgradeStoreActivity activity = (NewUpgradeStoreActivity) mBaseActivity;
                    activity.dealBindStatus(bean);
                } else if (mBaseActivity instanceof CheryPersonDetailActivity) {
                    CheryPersonDetailActivity activity = (CheryPersonDetailActivity) mBaseActivity;
                    activity.dealAuthStatus(bean);
                } else if (mBaseFragment instanceof CheryPersonFragment) {
                    CheryPersonFragment fragment = (CheryPersonFragment) mBaseFragment;
                    fragment.dealAuthStatus(bean);
                } else if (mBaseActivity instanceof MyWalletActivity) {
                    MyWalletActivity activity = (MyWalletActivity) mBaseActivity;
                    activity.dealAuthStatus(bean);
                } else if (mBaseActivity instanceof MyBankCardActivity) {
                    MyBankCardActivity activity = (MyBankCardActivity) mBaseActivity;
                    activity.dealAuthStatus(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
            error();
        }
    }
}
