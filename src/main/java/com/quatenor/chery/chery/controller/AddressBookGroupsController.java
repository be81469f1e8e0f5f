/*
 * Loads address-book groups from the CHERY_CHANNEL list endpoint and delivers the parsed
 * AddressBookGroupsBean to the host activity. getGroups shows a dialog and sends an asynchronous
 * GET. Both callbacks dismiss the dialog; success then goes to dealData, and failure is handled as
 * commented in onFailure. dealData and error() both dispatch on the host's runtime type,
 * AddressBookActivity or AddressBookSearchActivity, and do nothing for any other host.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.AddressBookActivity;
import com.quatenor.chery.chery.activity.AddressBookSearchActivity;
import com.quatenor.chery.chery.bean.AddressBookGroupsBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class AddressBookGroupsController extends BaseController {


    private String TAG = "AddressBookGroupsController";

    public AddressBookGroupsController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * params goes after the '?' unchanged, so it must already be a query string. For example,
     * "page=1" yields ".../list?page=1".
     */
    public void getGroups(final String params) {
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/address-book/list?"+params;

        showDialog();
        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
                Log.d(TAG, "data: " + data);
                dealData(data);

            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {
                dismissDialog();

                // On 603 the same request is sent again with the same params; error() is called for
                // the other failures.
                if(statusCode==603){
                    getGroups(params);
                    return;
                }
                error();
            }
        });
    }


    /**
     * Uses the same two host types as dealData. A network failure and an unusable body therefore
     * both reach the activity as dealErrorGroupsData.
     */
    private void error() {
        if (mBaseActivity instanceof AddressBookActivity) {
            ((AddressBookActivity)mBaseActivity).dealErrorGroupsData();
        } else if (mBaseActivity instanceof AddressBookSearchActivity) {
            ((AddressBookSearchActivity)mBaseActivity).dealErrorGroupsData();
        }
    }

    private void dealData(String data) {
        try {


            // An empty body parses to null. Malformed JSON is caught and logged. In
            // both cases the host is notified through error().
            AddressBookGroupsBean commonBean =  new Gson().fromJson(data, AddressBookGroupsBean.class);
            // The null test runs before the dispatch, and the dispatch tests commonBean again. A
            // null result therefore calls error() once and never reaches the casts below.
            if(commonBean==null){
                error();
            }
            if(commonBean!=null && mBaseActivity instanceof AddressBookActivity){
                ((AddressBookActivity)mBaseActivity).dealGroupsData(commonBean);
            }else if(commonBean!=null && mBaseActivity instanceof AddressBookSearchActivity){
                ((AddressBookSearchActivity)mBaseActivity).dealGroupsData(commonBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
            error();
        }

    }

}
