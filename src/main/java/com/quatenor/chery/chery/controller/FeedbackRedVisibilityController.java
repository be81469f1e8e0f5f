/*
 * Queries the isRead endpoint under CHERY_HOME and passes the parsed CommonBean to whichever owner
 * built the controller: a FeedbackActivity through mBaseActivity or a CheryPersonFragment through
 * mBaseFragment. redVisibility is a parameterless GET with no dialog, and on success the body is
 * logged and then parsed by dealData.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.FeedbackActivity;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class FeedbackRedVisibilityController extends BaseController {
    private String TAG = "FeedbackRedVisibilityController";

    /**
     * The two constructors let the same request serve a fragment or an activity, and dealData
     * checks each owner field in turn.
     */
    public FeedbackRedVisibilityController(BaseFragment fragment) {
        super(fragment);
    }

    public FeedbackRedVisibilityController(PageBaseActivity activity) {
        super(activity);
    }

    public void redVisibility() {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_HOME + "/api/app/opinion/isRead", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 603 repeats the GET; other failures produce no callback to either owner.
                if (code == 603) {
                    redVisibility();
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            CommonBean mCommonBean = new Gson().fromJson(data, CommonBean.class);
            // The activity check comes first, so the fragment branch runs only when the owner is
            // not a FeedbackActivity.
            if (mCommonBean != null && mBaseActivity instanceof FeedbackActivity) {
                ((FeedbackActivity) mBaseActivity).dealRedVisibility(mCommonBean);
            } else if (mCommonBean != null && mBaseFragment instanceof CheryPersonFragment) {
                ((CheryPersonFragment) mBaseFragment).dealRedVisibility(mCommonBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
