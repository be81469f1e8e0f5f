/*
 * Loads the lead and order counts for one channel account and gives the parsed
 * GetClueAndOrderNumBean to a CheryPersonFragment host. getNum sends the GET. Its callback parses
 * success replies in dealData, resends the same accountId on status 603 with no limit on repeats,
 * and ignores every other failure. The controller can only be built over a fragment.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.GetClueAndOrderNumBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取线索和订单数量
 */
public class GetClueAndOrderNumController extends BaseController {

    private String TAG = "GetClueAndOrderNumController";

    public GetClueAndOrderNumController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * accountId is concatenated into the query unchanged, e.g. "42" yields
     * ...channel/lead?accountId=42.
     */
    public void getNum(final String accountId) {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CHANNEL +
                "/api/v1/channel/data/channel/lead?accountId=" + accountId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 603) {
                    getNum(accountId);
                }
            }
        });
    }

    /**
     * Malformed JSON is logged and dropped; a null bean from an empty body is skipped too.
     */
    private void dealData(String data) {
        try {
            GetClueAndOrderNumBean bean = new Gson().fromJson(data, GetClueAndOrderNumBean.class);
            if (bean != null) {
                if (mBaseFragment instanceof CheryPersonFragment) {
                    CheryPersonFragment fragment = (CheryPersonFragment) mBaseFragment;
                    fragment.dealNum(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
