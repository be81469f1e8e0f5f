/*
 * Sends a logout request to the UAA service while a progress dialog is shown, and hands the
 * outcome back to the host activity. On success it calls the activity's dealLoginOut; on any
 * failure other than code 603 it shows the message and then calls errorLoginOut. Both hand-offs
 * only happen when the host is a ManagerMainActivity, so with any other host the result ends once
 * the dialog is closed.
 */
package com.quatenor.chery.ui.controller;

import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.ManagerMainActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * @description : 注销
 */
public class LoginOutController extends BaseController {

    private String TAG = "LoginOutController";

    public LoginOutController(PageBaseActivity mBaseActivity) {
        super(mBaseActivity);
    }

    public void loginOut() {
        showDialog();
        // No parameters are sent, and every callback path dismisses the dialog before a retry or
        // hand-off runs.
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_UAA + "/api/v1/uaa/logout/token", null, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                dismissDialog();
                dealData();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // Code 603 re-sends the same request, and a repeated 603 sends it again.
                // errorLoginOut below runs for the other failures.
                if(code == 603){
                    loginOut();
                    return;
                }else {
                    showMsg(msg);
                }
                errorLoginOut();
            }
        });
    }

    /**
     * With a host of any other type, a failure only shows the message.
     */
    private void errorLoginOut() {
        if (mBaseActivity instanceof ManagerMainActivity) {
            ((ManagerMainActivity) mBaseActivity).errorLoginOut();
        }
    }

    private void dealData() {
        if (mBaseActivity instanceof ManagerMainActivity) {
            ((ManagerMainActivity) mBaseActivity).dealLoginOut();
        }
    }

}
