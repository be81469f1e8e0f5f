/*
 * Loads one page of follow-up records for a consultant and passes them to a ManagerFollowFragment
 * host. This controller is built from a BaseFragment, so it routes results through mBaseFragment
 * rather than an activity. The request runs between showDialog and dismissDialog. An error code of
 * 603 repeats the call with the same consultant and page, and other failures only close the
 * dialog.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.managerbean.ManagerFollowBean;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.fragment.ManagerFollowFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;

public class ManagerGetFollowListController extends BaseController {
    private String TAG = "ManagerGetFollowListController";
    public ManagerGetFollowListController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public void getFollowList(final String userID, final int pageNo) {
        showDialog();
        // The consultant id travels in the URL query, unencoded, while the paging values go in the
        // POST body.
        String uri = AppHttpUrl.URL + "manager/managerFollow?consultantId="+userID;
        HashMap map = new HashMap();
        // pageNo is converted to a string here, e.g. page 2 is sent as "2", next to the fixed
        // pageSize "10".
        map.put("pageNo",""+pageNo);
        map.put("pageSize","10");
        AsyncHttpClientUtil.post(uri, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                dismissDialog();
                if (errorCode == 603) {
                    getFollowList(userID,pageNo);
                }
            }
        });
    }


    private void dealData(String data) {
        try {
            // A null bean from an empty body is dropped, and parse exceptions are only logged at
            // debug level.
            ManagerFollowBean managerFollowBean = new Gson().fromJson(data,ManagerFollowBean.class);
            if (managerFollowBean != null) {
                if (mBaseFragment instanceof ManagerFollowFragment) {
                    ((ManagerFollowFragment) mBaseFragment).dealData(managerFollowBean);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
