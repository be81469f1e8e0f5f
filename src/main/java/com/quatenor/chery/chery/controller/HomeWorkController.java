/*
 * Fetches the list of home-page apps from the home service and passes the parsed HomeWorkBean to a
 * CheryHomeFragment host. The success callback parses the reply through dealData. A 603 failure
 * resends the same GET each time it occurs, and any other failure is ignored. Only a fragment
 * constructor is provided.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.HomeWorkBean;
import com.quatenor.chery.chery.fragment.CheryHomeFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取首页应用
 */
public class HomeWorkController extends BaseController {

    private String TAG = "HomeWorkController";

    public HomeWorkController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public void getHomeWork() {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_HOME +
                "/api/app/front/apps", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 603) {
                    getHomeWork();
                }
            }
        });
    }

    /**
     * Parse errors are logged and swallowed, and a null bean is skipped, so dealWorkData is called
     * only with a parsed object.
     */
    private void dealData(String data) {
        try {
            HomeWorkBean bean = new Gson().fromJson(data, HomeWorkBean.class);
            if (bean != null) {
                if (mBaseFragment instanceof CheryHomeFragment) {
                    CheryHomeFragment fragment = (CheryHomeFragment) mBaseFragment;
                    fragment.dealWorkData(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
