/*
 * Loads the invitation relationship of the current channel person and delivers it to either a
 * CheryPersonDetailActivity or a CheryPersonFragment. Which one it reaches depends on the
 * constructor used. getRelation sends a parameterless GET; success is parsed in dealData, code 603
 * repeats the request, and other failures go to error(). Only an activity host gets an error
 * callback, so a fragment host is not told when the request fails.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CheryPersonDetailActivity;
import com.quatenor.chery.chery.bean.InviteRelationBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 渠道人信息邀约关系
 *
 */

public class InviteRelationController extends BaseController {

    private String TAG = "InviteRelationController";

    /**
     * With this constructor, dealData looks for a CheryPersonFragment in mBaseFragment rather than
     * an activity.
     */
    public InviteRelationController(BaseFragment fragment) {
        super(fragment);
    }

    public InviteRelationController(PageBaseActivity activity) {
        super(activity);
    }

    public void getRelation() {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CHANNEL + "/api/v1/organization/collaborate/findRelationMessage", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Code 603 starts the same request again; any other failure runs error().
                if (errCode == 603) {
                    getRelation();
                } else {
                    error();
                }
            }
        });
    }

    private void error() {
        // A CheryPersonFragment host has no branch here, so failures reach only the detail
        // activity.
        if (mBaseActivity instanceof CheryPersonDetailActivity) {
            ((CheryPersonDetailActivity) mBaseActivity).dealErrorRelationData();
        }
    }

    private void dealData(String data) {
        try {
            InviteRelationBean bean = new Gson().fromJson(data, InviteRelationBean.class);
            // The activity check runs first, so if both mBaseActivity and mBaseFragment match,
            // only the activity receives the bean.
            if (bean != null && mBaseActivity instanceof CheryPersonDetailActivity) {
                ((CheryPersonDetailActivity) mBaseActivity).dealRelationData(bean);
            } else if (bean != null && mBaseFragment instanceof CheryPersonFragment) {
                ((CheryPersonFragment) mBaseFragment).dealRelationData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
