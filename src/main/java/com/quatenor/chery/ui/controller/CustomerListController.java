/*
 * A process-wide single instance that posts a filtered, paged customer-list query to
 * pagingClientInfoNew and forwards the raw response to the caller's RequestCallBack. Unlike the
 * other controllers, it holds no screen and shows no dialog; results reach the caller only through
 * the callback passed to each call.
 */
package com.quatenor.chery.ui.controller;

import android.content.Context;

import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListController {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static CustomerListController mController;
    private Context mContext;

    private CustomerListController(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Double-checked: only the first call builds the instance, so the context passed then is the
     * one kept, and contexts passed later are ignored.
     */
    public static CustomerListController getInstance(Context context) {
        if (mController == null) {
            synchronized (CustomerListController.class) {
                if (mController == null) {
                    mController = new CustomerListController(context);
                }
            }
        }
        return mController;
    }

    public void getCustomerList(int pageNo, String queryType, String consultantId, String leadSource,int dateInterval, String keyword, String level, String beginTime,
                                String endTime, String beginDate,String endDate, String appMark,String markType, String intentSeries,final RequestCallBack cbk) {
        // Each argument becomes a field under its own name, and null values are put in the map
        // too. The page size is fixed at the string 10, while pageNo and dateInterval go in as
        // ints.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        params.put("dateInterval", dateInterval);
        params.put("keyword", keyword);
        params.put("level", level);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("appMark", appMark);
        params.put("markType", markType);


        params.put("queryType", queryType);
        params.put("intentSeries", intentSeries);
        params.put("consultantId", consultantId);
        params.put("leadSource", leadSource);

        AsyncHttpClientUtil.post(AppHttpUrl.URL + "pagingClientInfoNew", params, new RequestCallBack() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString also turns a JSON boolean into text, so both true and "true"
                    // match; a missing success key throws and lands in the catch.
                    String resultCode = jsonObject.getString("success");
                    // When success holds anything else, neither callback of cbk runs, so the
                    // caller hears nothing. On success the whole JSON text, not a parsed object,
                    // is forwarded.
                    if (resultCode.equals("true")) {
                        cbk.onSuccess(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                // Failures, 603 included, are passed straight to the caller with no retry here.
                cbk.onFailure(errorCode, tipMsg);
            }
        });
    }

}
