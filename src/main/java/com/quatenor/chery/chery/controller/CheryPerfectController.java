/*
 * Sends the identity-completion form as a POST and routes the parsed reply to the owning screen
 * when it is a PerfectPersonInfoActivity. The dialog shown by perfect is dismissed first in both
 * callbacks, so each attempt shows and hides it once. On success dealData parses the body; a
 * failure with any code other than 603 never reaches the screen.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.PerfectPersonInfoActivity;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

/**
 * @Class CheryPerfectController
 * @Description 车生活个人信息完善controller
 */

public class CheryPerfectController extends BaseController {
    private String TAG = "CheryPerfectController";

    public CheryPerfectController(PageBaseActivity activity) {
        super(activity);
    }


    public void perfect(final HashMap<String, Object> request) {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_WEB + "/api/v1/user/center/complete-identity", request, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // Code 603 re-enters perfect with the same map, which shows the dialog again and
                // sends an identical request.
                if (code == 603) {
                    perfect(request);
                }
            }
        });
    }

    private void dealData(String data) {
        // Malformed JSON throws inside fromJson and is only logged, so the screen gets no reply.
        try {
            CommonBean bean = new Gson().fromJson(data, CommonBean.class);
            if (bean != null && mBaseActivity instanceof PerfectPersonInfoActivity) {
                ((PerfectPersonInfoActivity) mBaseActivity).dealData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
