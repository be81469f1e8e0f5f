/*
 * Posts a paged query to audit/pagingDefeat and passes the parsed ManagerDefeatReviewBean to a
 * DefeatActivity host through dealData. The request runs between showDialog and dismissDialog. An
 * error code of 603 re-posts with the same pageNo and queryType, and any other failure only closes
 * the dialog. Hosts of other types receive nothing.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerDefeatReviewBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.defeat.DefeatActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;
import java.util.Map;

public class ManagerDefeatController extends BaseController {
    private String TAG = "ManagerDefeatController";

    public ManagerDefeatController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getDefeat(final int pageNo, final int queryType) {
        showDialog();
        String uri = AppHttpUrl.URL + "audit/pagingDefeat";
        Map map = new HashMap();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        // pageNo and queryType are sent as ints while pageSize goes as the string "10".
        map.put("queryType", queryType);

        AsyncHttpClientUtil.post(uri, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    getDefeat(pageNo,queryType);
                }

            }
        });
    }

    private void dealData(String data) {
        try {
            // An empty body gives a null bean and no activity call; parse exceptions are logged at
            // debug level only.
            ManagerDefeatReviewBean defeatReviewBean = new Gson().fromJson(data,ManagerDefeatReviewBean.class);
            if (defeatReviewBean != null) {
                if (mBaseActivity instanceof DefeatActivity) {
                    ((DefeatActivity) mBaseActivity).dealData(defeatReviewBean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
