/*
 * Loads one order's details from the OrderCar host and passes them to an OrderDetailActivity host
 * through setOrderDetail. Unlike the other controllers, this class never calls showDialog or
 * dismissDialog. An error code of 603 re-issues the request for the same id, and any other failure
 * is ignored.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.OrderDetailBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.OrderDetailActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class GetOrderDetailController extends BaseController {
    private String TAG = "GetOrderDetailController";

    public GetOrderDetailController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getOrderDetail(final String leadId) {
        String uri = AppHttpUrl.OrderCar + "/api/salesassist/orders/getOrderDetailLead";
        RequestParams requestParams = new RequestParams();
        // The leadId argument is sent under the name orderId; RequestParams carries it as a query
        // parameter on the GET rather than concatenating it into the URL.
        requestParams.add("orderId", leadId);

        AsyncHttpClientUtil.get(uri, requestParams, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (errorCode == 603) {
                    getOrderDetail(leadId);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            // An empty body gives a null bean and no activity call; a parse exception is only
            // logged at debug level.
            OrderDetailBean orderDetailBean = new Gson().fromJson(data, OrderDetailBean.class);
            if (orderDetailBean != null) {
                if (mBaseActivity instanceof OrderDetailActivity) {
                    ((OrderDetailActivity) mBaseActivity).setOrderDetail(orderDetailBean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
