/*
 * Requests order counts by status and delivers the parsed OrderDotBean to a CheryPersonFragment
 * host. Only a fragment constructor exists, so dealData only looks at mBaseFragment. Code 603
 * repeats the request, and all other failures end without any callback.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.OrderDotBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class OrderDotController extends BaseController {

    private String TAG = "OrderDotController";

    public OrderDotController(BaseFragment fragment) {
        super(fragment);
    }

    public void getOrderNum() {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CAR + "/api/front/orders/status/count", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // There is no error callback: on other failures the fragment gets no notice at
                // all.
                if (errCode == 603) {
                    getOrderNum();
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            OrderDotBean bean = new Gson().fromJson(data, OrderDotBean.class);
            // Empty replies give a null bean and are dropped; malformed ones are dropped after a
            // log line.
            if (bean != null && mBaseFragment instanceof CheryPersonFragment) {
                ((CheryPersonFragment) mBaseFragment).dealOrderData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
