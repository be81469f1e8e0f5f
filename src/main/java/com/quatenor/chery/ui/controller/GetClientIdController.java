/*
 * Looks up client details by a lead exhibition ID and a client ID with a GET, under the loading
 * dialog. The parsed GetClientIdBean is returned through getClientIdSuccess to an
 * ApplyTestDriveActivity or a NewSceneOrderCarActivity.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GetClientIdBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.ApplyTestDriveActivity;
import com.quatenor.chery.ui.activity.home.task.NewSceneOrderCarActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class GetClientIdController extends BaseController {

    private String TAG = "GetClientIdController";

    public GetClientIdController(PageBaseActivity mContext) {
        super(mContext);
    }

    public void getClientId(String leadExhibitionId, String clientId) {
        showDialog();
        // Both IDs are joined into the query string unescaped, with leadExhibitionId sent as id.
        // For example, 7 and 9 give getClientInfoByLead?id=7&clientId=9.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getClientInfoByLead?id=" + leadExhibitionId + "&clientId=" + clientId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissDialog();
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                dismissDialog();
                if (errorCode == 603) {
                    // The parameters are not declared final but are never reassigned, so the
                    // anonymous callback can capture them for this retry on a 603 code.
                    getClientId(leadExhibitionId, clientId);
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            GetClientIdBean mBean = new Gson().fromJson(json, GetClientIdBean.class);
            // Both screens expose the same getClientIdSuccess method, so the branches differ only
            // in the cast. Other screens get nothing, and parse errors are only logged.
            if (mBean != null && mBaseActivity instanceof ApplyTestDriveActivity) {
                ((ApplyTestDriveActivity) mBaseActivity).getClientIdSuccess(mBean);
            } else if (mBean != null && mBaseActivity instanceof NewSceneOrderCarActivity) {
                ((NewSceneOrderCarActivity) mBaseActivity).getClientIdSuccess(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
