/*
 * Posts a registration map to a path the caller picks under CHERY_CHANNEL and hands the parsed
 * RegisterBean to the owning screen when it is a RegisterThreeActivity. The dialog is shown before
 * sending and dismissed first in both callbacks, and dealData then parses the body.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.RegisterThreeActivity;
import com.quatenor.chery.chery.bean.RegisterBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

/**
 * @Class CheryRegisterController
 * @Description 车生活注册controller
 */

public class CheryRegisterController extends BaseController {
    private String TAG = "CheryRegisterController";

    public CheryRegisterController(PageBaseActivity activity) {
        super(activity);
    }


    /**
     * url is joined to CHERY_CHANNEL by plain concatenation, so a url of "/a" requests
     * CHERY_CHANNEL + "/a".
     */
    public void register(final HashMap<String, Object> request, final String url) {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_CHANNEL + url, request, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // On 603 the same map and url are sent again; any other code leaves the screen
                // without a reply.
                if (code == 603) {
                    register(request, url);
                }
            }
        });
    }


    private void dealData(String data) {
        try {
            RegisterBean bean = new Gson().fromJson(data, RegisterBean.class);
            if (bean != null && mBaseActivity instanceof RegisterThreeActivity) {
                ((RegisterThreeActivity) mBaseActivity).dealData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
