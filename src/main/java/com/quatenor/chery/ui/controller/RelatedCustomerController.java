/*
 * Searches clients by keyword through the getClients endpoint and gives the parsed RelatedBean to
 * a RelatedCustomerActivity. getCustomer posts the request without a progress dialog, and dealDate
 * turns the body into the bean. Parse errors are only logged.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RelatedBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.RelatedCustomerActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class RelatedCustomerController extends BaseController {

    private String TAG = "RelatedCustomerController";

    public RelatedCustomerController(PageBaseActivity activity) {
        super(activity);
    }

    public void getCustomer(final int pageNo,final String keyword) {
        String url = AppHttpUrl.URL + "getClients";

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // The page size is fixed at 10 whatever the caller needs, and keyword is put in the body
        // even when null.
        params.put("pageSize", 10);
        params.put("keyword", keyword);

        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {

                dealDate(responses);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A 603 failure repeats the same page and keyword; other failures are dropped.
                if (code == 603) {
                    getCustomer(pageNo, keyword);
                }
            }
        });
    }


    private void dealDate(String responses) {
        try {
            Gson gson = new Gson();
            RelatedBean relatedBean = gson.fromJson(responses, RelatedBean.class);
            // Only a RelatedCustomerActivity receives the bean; any other owner is skipped without
            // notice.
            if (relatedBean != null && mBaseActivity instanceof RelatedCustomerActivity) {
                ((RelatedCustomerActivity) mBaseActivity).dealData(relatedBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }

    }
}
