/*
 * Fetches one page from the getPerfected endpoint and passes the parsed PerfectDataBean to a
 * PerfectDataActivity. getPerfectData shows a progress dialog and puts pageNo and pageSize
 * straight into the query string. It closes the dialog in both callbacks, and on success dealData
 * parses the body.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.PerfectDataBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.PerfectDataActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class PerfectController extends BaseController {

    private String TAG = "PerfectController";

    public PerfectController(PageBaseActivity activity) {
        super(activity);
    }

    public void getPerfectData(final int pageNo, final int pageSize) {
        showDialog();
        // The page values are appended as text, so pageNo 2 and pageSize 20 give
        // getPerfected?pageNo=2&pageSize=20 after the base URL.
        AsyncHttpClientUtil.get(AppHttpUrl.URL
                + "getPerfected?pageNo="+ pageNo +"&pageSize="+pageSize, null, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {
                dismissDialog();
                dealData(responses);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // Code 603 asks for the same page again; other failures leave the screen with
                // neither data nor a message.
                if (code == 603) {
                    getPerfectData(pageNo, pageSize);
                }
            }
        });

    }

    private void dealData(String responses) {
        try {
            Gson gson = new Gson();
            PerfectDataBean perfectDataBean = gson.fromJson(responses, PerfectDataBean.class);
            if (perfectDataBean != null && mBaseActivity instanceof PerfectDataActivity) {
                ((PerfectDataActivity) mBaseActivity).dealData(perfectDataBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }

    }

}
