/*
 * Fetches the total commission from the commission service and hands the parsed
 * TotalCommissionBean to the screen that created the controller. The controller can be built over
 * a fragment or an activity; dealData checks MyPriceActivity first, then CheryPersonFragment, and
 * other hosts receive nothing. Status 603 sends the request again with no count kept, and every
 * other failure is ignored without telling the host.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.MyPriceActivity;
import com.quatenor.chery.chery.bean.TotalCommissionBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取总佣金
 */
public class GetAllPriceController extends BaseController {

    private String TAG = "GetAllPriceController";

    public GetAllPriceController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public GetAllPriceController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Takes no parameters, so each resend repeats the identical request.
     */
    public void getAllPrice() {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_COMMISSION +
                "/api/consumer/settlement/getTotalCommission", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 603) {
                    getAllPrice();
                }
            }
        });
    }

    /**
     * Parse errors are caught and logged only, so the host sees no call in that case; the same
     * holds for a null bean from an empty body.
     */
    private void dealData(String data) {
        try {
            TotalCommissionBean bean = new Gson().fromJson(data, TotalCommissionBean.class);
            if (bean != null) {
                if (mBaseActivity instanceof MyPriceActivity) {
                    MyPriceActivity activity = (MyPriceActivity) mBaseActivity;
                    activity.dealTotalData(bean);
                } else if (mBaseFragment instanceof CheryPersonFragment) {
                    CheryPersonFragment fragment = (CheryPersonFragment) mBaseFragment;
                    fragment.dealTotalData(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
