/*
 * Fetches an address-book list from the CHERY_CHANNEL service and hands the parsed
 * AddressBookNormalBean to the activity that owns this controller. getCheryData opens a dialog and
 * sends an asynchronous GET. The success callback closes the dialog and passes the body to
 * dealData, while the failure callback closes it and goes on as commented there. Both dealData and
 * error() choose a callback by testing whether the host is an AddressBookActivity or an
 * AddressBookSearchActivity. A host of any other type receives nothing.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.AddressBookActivity;
import com.quatenor.chery.chery.activity.AddressBookSearchActivity;
import com.quatenor.chery.chery.bean.AddressBookNormalBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class AddressBookCheryController extends BaseController {


    private String TAG = "AddressBookCheryController";

    public AddressBookCheryController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * params is appended after the '?' exactly as given, so the caller supplies a ready query
     * string such as a=1&b=2. An empty string leaves the URL ending in '?'.
     */
    public void getCheryData(final String params) {
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/address-book/oem-list?"+params;

        // A resend re-enters this method, so the dialog is shown again for each attempt. Every
        // callback closes it before the result is handled.
        showDialog();
        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {

                Log.d(TAG, "data: " + data);
                dismissDialog();
                dealData(data);

            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {
                dismissDialog();
                // A 603 failure resends the request with the same params; error() runs for the
                // other failures.
                if(statusCode==603){
                    getCheryData(params);
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        if (mBaseActivity instanceof AddressBookActivity) {
            ((AddressBookActivity)mBaseActivity).dealErrorCheryData();
        } else if (mBaseActivity instanceof AddressBookSearchActivity) {
            ((AddressBookSearchActivity)mBaseActivity).dealErrorCheryData();
        }
    }

    private void dealData(String data) {
        try {


            // Gson returns null for an empty body, hence the null checks. A null result or a
            // parse exception is logged and reported to the host through error().
            AddressBookNormalBean commonBean =  new Gson().fromJson(data, AddressBookNormalBean.class);
            // A parsed bean whose host is neither activity type falls through every branch and is
            // dropped without calling error().
            if(commonBean!=null && mBaseActivity instanceof AddressBookActivity){
                ((AddressBookActivity)mBaseActivity).dealCheryData(commonBean);
            }else if(commonBean!=null && mBaseActivity instanceof AddressBookSearchActivity){
                ((AddressBookSearchActivity)mBaseActivity).dealCheryData(commonBean);
            }else if(commonBean==null){
                error();
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
            error();
        }

    }

}
