/*
 * Queries a client's follow-up records between two dates for a FollowUpRecordsFragment and passes
 * the parsed FollowUpRecordBean to it. The dates arrive as strings and are converted by TimeUtils
 * before posting, and no dialog is shown.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.FollowUpRecordBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.fragment.FollowUpRecordsFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.TimeUtils;

import java.util.HashMap;

public class FollowUpRecordsController extends BaseController {

    private String TAG = "FollowUpRecordsController";

    public FollowUpRecordsController(BaseFragment mContext) {
        super(mContext);
    }

    public void getFollowList(final String clientId, String beginDate, String endDate) {
        String url = AppHttpUrl.URL + "query/getClientFollowList";
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientId", clientId);
        // Both bounds go through TimeUtils.stringToTime with the yyyy-MM-dd pattern, so callers
        // pass date strings in that pattern; whatever stringToTime returns is the value put in the
        // request.
        params.put("beginDate", TimeUtils.stringToTime(beginDate, "yyyy-MM-dd"));
        params.put("endDate", TimeUtils.stringToTime(endDate, "yyyy-MM-dd"));
        AsyncHttpClientUtil.post(url, params, new RequestCallBack() {

            @Override
            public void onSuccess(String json) {
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                if (errorCode == 603) {
                    // The retry passes the original date strings, so the conversion runs again on
                    // each attempt. These parameters are not declared final and can be captured
                    // only because they are never reassigned.
                    getFollowList(clientId, beginDate, endDate);
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            FollowUpRecordBean mBean = new Gson().fromJson(json, FollowUpRecordBean.class);
            // Any other fragment type gets no result, and parse errors are only logged.
            if (mBean != null && mBaseFragment instanceof FollowUpRecordsFragment) {
                ((FollowUpRecordsFragment) mBaseFragment).dealData(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
