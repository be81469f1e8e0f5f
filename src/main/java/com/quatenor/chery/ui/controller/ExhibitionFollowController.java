/*
 * Loads the follow-up data for one client and exhibition with a GET, showing the loading dialog
 * meanwhile. The parsed ExhibitionFollowBean then goes to the calling ReceptionTaskActivity or
 * ReceptionLogActivity.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.ExhibitionFollowBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.ReceptionLogActivity;
import com.quatenor.chery.ui.activity.home.task.ReceptionTaskActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class ExhibitionFollowController extends BaseController {

    private String TAG = "ExhibitionFollowController";

    public ExhibitionFollowController(PageBaseActivity mContext) {
        super(mContext);
    }

    public void getExhibitionFollow(final String clientId, final String exhibitionId) {
        showDialog();
        // The IDs are joined into the query string as given: clientId 12 and exhibitionId 34 give
        // getClientFollow?clientId=12&exhibitionId=34, and a null ID becomes the text null.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "getClientFollow?clientId=" + clientId + "&exhibitionId=" + exhibitionId, null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissDialog();
                dealData(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                dismissDialog();
                // On 603 the same two IDs are requested again under a new dialog; other failures
                // are silent.
                if (errorCode == 603) {
                    getExhibitionFollow(clientId, exhibitionId);
                }
            }
        });
    }

    private void dealData(String json) {
        try {
            ExhibitionFollowBean mBean = new Gson().fromJson(json, ExhibitionFollowBean.class);
            // The two screens take the bean through differently named methods: dealData on the
            // task screen and dealFollow on the log screen. Any other screen gets nothing, and
            // parse errors are only logged.
            if (mBean != null && mBaseActivity instanceof ReceptionTaskActivity) {
                ((ReceptionTaskActivity) mBaseActivity).dealData(mBean);
            } else if (mBean != null && mBaseActivity instanceof ReceptionLogActivity) {
                ((ReceptionLogActivity) mBaseActivity).dealFollow(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
