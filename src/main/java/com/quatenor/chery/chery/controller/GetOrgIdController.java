/*
 * Looks up the parent organization of the current partner through the channel service and hands
 * the parsed GetOrgIdBean to a CheryPersonFragment host. An activity constructor exists, but
 * dealData only checks mBaseFragment. Success replies are logged and parsed. A 603 failure
 * reissues the request each time it occurs, and other failures are dropped.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.GetOrgIdBean;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * 获取上级机构ID
 */
public class GetOrgIdController extends BaseController {

    private String TAG = "GetOrgIdController";

    public GetOrgIdController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public GetOrgIdController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Takes no parameters, so each resend repeats the same query.
     */
    public void getOrgId() {

        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CHANNEL +
                "/api/v1/organization/partner-middleman/queryParentOrg", null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dealData(data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 603) {
                    getOrgId();
                }
            }
        });
    }

    /**
     * Parse errors are caught and logged; in that case neither a result nor an error reaches the
     * fragment.
     */
    private void dealData(String data) {
        try {
            GetOrgIdBean bean = new Gson().fromJson(data, GetOrgIdBean.class);
            if (bean != null) {
                if (mBaseFragment instanceof CheryPersonFragment) {
                    CheryPersonFragment fragment = (CheryPersonFragment) mBaseFragment;
                    fragment.dealOrgId(bean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
