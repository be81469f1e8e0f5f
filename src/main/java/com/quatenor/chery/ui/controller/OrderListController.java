/*
 * Builds a filtered, paged order query for the sales-assist orders API and routes the parsed
 * CustomerDetailOrderListBean to the screen that owns this controller. The controller can be built
 * from an activity or a fragment. getOrderList shows a progress dialog before posting and
 * dismisses it in both callbacks. dealData checks mBaseActivity first, then mBaseFragment against
 * two fragment types.
 */
package com.quatenor.chery.ui.controller;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CustomerDetailOrderListBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.OrderListActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.fragment.ManagerOrderFragment;
import com.quatenor.chery.ui.fragment.OrderRecordFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListController extends BaseController {

    private String TAG = "OrderListController";

    public OrderListController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public OrderListController(PageBaseActivity activity) {
        super(activity);
    }

    /**
     * Every filter argument goes into the body as given, null ones included, except startTime and
     * endTime. Those two are left out when StringUtils.isNull rejects them; otherwise they are
     * converted from yyyy-MM-dd text by TimeUtils.stringToTime.
     */
    public void getOrderList(final int pageNo, final String status, final String way, final String carSeriesCode,
                             final String consultantId, final String timeDimension, final String startTime,
                             final String endTime, final String clientId) {
        showDialog();
        String url;
            url = AppHttpUrl.OrderCar + "/api/salesassist/orders/paging";
        List<String> list = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // Page 0 asks for 100 rows and any other page for 10, so pageNo 3 sends pageSize "10". The
        // size goes out as a string while pageNo stays an int.
        if (pageNo == 0) {
            params.put("pageSize", "100");
        } else {
            params.put("pageSize", "10");
        }
        // "200" stands for a group of several order states
        if ("200".equals(status)) {
            // The list becomes 1, 2, -2, 5. An empty or null status sends an empty list, and any
            // other value sends a one-element list.
            list.add("1");
            list.add("2");
            list.add("-2");
            list.add("5");
        } else if (!TextUtils.isEmpty(status)) {
            list.add(status);
        }
        params.put("status", list);
        params.put("way", way);
        params.put("carSeriesCode", carSeriesCode);
        params.put("consultantId", consultantId);
        params.put("timeDimension", timeDimension);
        params.put("clientId", clientId);
        if (!StringUtils.isNull(startTime)) {
            params.put("startTime", TimeUtils.stringToTime(startTime, "yyyy-MM-dd"));
        }
        if (!StringUtils.isNull(endTime)) {
            params.put("endTime", TimeUtils.stringToTime(endTime, "yyyy-MM-dd"));
        }
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {
                dismissDialog();
                dealData(responses);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // A 603 failure re-runs the whole call with the same arguments, which shows the
                // dialog again. Other failures are ignored once the dialog closes.
                if (code == 603) {
                    getOrderList(pageNo, status, way, carSeriesCode, consultantId, timeDimension,
                            startTime, endTime, clientId);
                }
            }
        });
    }

    private void dealData(String responses) {
        try {
            Gson gson = new Gson();
            CustomerDetailOrderListBean bean = gson.fromJson(responses, CustomerDetailOrderListBean.class);
            // The activity check comes before either fragment check. A parse exception is only
            // logged.
            if (bean != null && mBaseActivity instanceof OrderListActivity) {
                ((OrderListActivity) mBaseActivity).dealData(bean);
            } else if (bean != null && mBaseFragment instanceof OrderRecordFragment) {
                ((OrderRecordFragment) mBaseFragment).dealData(bean);
            } else if (bean != null && mBaseFragment instanceof ManagerOrderFragment) {
                ((ManagerOrderFragment) mBaseFragment).dealData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }

    }
}
