/*
 * Fetches related-client information for one client id and passes the raw response text, unparsed,
 * to RelatedCustomerActivity.dealInfoData. That activity also uses RelatedCustomerController,
 * which delivers the search list through dealData.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.RelatedCustomerActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class RelatedInfoController extends BaseController {

    private String TAG = "";

    public RelatedInfoController(PageBaseActivity activity) {
        super(activity);
    }

    public void getRelatedInfo(final String clientId) {

        // The id is joined into the query string as it is, so a null id becomes the text "null".
        AsyncHttpClientUtil.get(AppHttpUrl.URL
                + "relateClient?clientId="+clientId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {
                dealDate(responses);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 603) {
                    getRelatedInfo(clientId);
                }
            }
        });

    }

    private void dealDate(String responses) {
        try {
            // Any exception thrown inside dealInfoData is caught here and only logged.
            if (mBaseActivity instanceof RelatedCustomerActivity) {
                ((RelatedCustomerActivity) mBaseActivity).dealInfoData(responses);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }

    }
}
