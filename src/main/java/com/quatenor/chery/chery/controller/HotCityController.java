/*
 * Downloads the hot-city JSON file from the city host and passes the parsed HotCityBean to a
 * CheryHomeFragment host. Success replies are parsed in dealData. A 603 failure repeats the same
 * GET whenever it occurs, and any other failure leaves the fragment without a call.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.HotCityBean;
import com.quatenor.chery.chery.fragment.CheryHomeFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取热门城市
 */
public class HotCityController extends BaseController {

    private String TAG = "HotCityController";

    public HotCityController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Takes no parameters, so a resend requests the same file.
     */
    public void getHotCity() {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CITY +
                "/hotcity.json", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 603) {
                    getHotCity();
                }
            }
        });
    }

    /**
     * A JSON error is logged and dropped; an empty body yields a null bean, which is skipped.
     */
    private void dealData(String data) {
        try {
            HotCityBean bean = new Gson().fromJson(data, HotCityBean.class);
            if (bean != null) {
                if (mBaseFragment instanceof CheryHomeFragment) {
                    CheryHomeFragment fragment = (CheryHomeFragment) mBaseFragment;
                    fragment.dealCityData(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
