/*
 * Fetches lead counts for a fragment and passes them to the owner through dealClueData when the
 * owner is a CheryPersonFragment. The request is a POST with a null parameter map and shows no
 * dialog; on success dealData parses the body with Gson.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.ClueDotBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * @Class ClueDotController
 * @Description 线索气泡数字controller
 */

public class ClueDotController extends BaseController {
    private String TAG = "ClueDotController";

    public ClueDotController(BaseFragment fragment) {
        super(fragment);
    }


    public void getClueNum() {
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_CLUE + "/api/lead/app/query/getLeadStatusCount", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 603 calls getClueNum again; other codes never reach the fragment.
                if (code == 603) {
                    getClueNum();
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            ClueDotBean bean = new Gson().fromJson(data, ClueDotBean.class);
            // The owner is checked through mBaseFragment, not mBaseActivity, matching the fragment
            // constructor.
            if (bean != null && mBaseFragment instanceof CheryPersonFragment) {
                ((CheryPersonFragment) mBaseFragment).dealClueData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
