/*
 * Fetches the unread message count from the message service and passes the parsed
 * GetMessageUnReadBean to a CheryPersonFragment host. getMessageRead sends the GET and its success
 * callback parses the reply in dealData. Status 603 triggers the same request again each time it
 * occurs, and other failures are ignored. Only a fragment constructor exists.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.GetMessageUnReadBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取未读消息
 */
public class GetMessageUnReadController extends BaseController {

    private String TAG = "GetMessageUnReadController";

    public GetMessageUnReadController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Takes no parameters, so each 603 resend is identical to the first request.
     */
    public void getMessageRead() {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_MESSAGE +
                "/api/mc/message/countMsg", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 603) {
                    getMessageRead();
                }
            }
        });
    }

    /**
     * Unreadable JSON is logged and the fragment is not called; there is no error path to the
     * host.
     */
    private void dealData(String data) {
        try {
            GetMessageUnReadBean bean = new Gson().fromJson(data, GetMessageUnReadBean.class);
            if (bean != null) {
                if (mBaseFragment instanceof CheryPersonFragment) {
                    CheryPersonFragment fragment = (CheryPersonFragment) mBaseFragment;
                    fragment.dealUnReadData(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
