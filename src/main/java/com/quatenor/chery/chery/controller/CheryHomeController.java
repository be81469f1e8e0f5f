/*
 * Loads home-page data from the CHERY_CAR service for a fragment, using the BaseController
 * constructor that takes a BaseFragment. getHomeInfoFollow sends a GET with fixed query values and
 * no dialog. On success, dealData parses a HomeBannerCarBean and hands it to a CheryHomeFragment
 * host. Network failures reach that fragment's dealError.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.bean.HomeBannerCarBean;
import com.quatenor.chery.chery.fragment.CheryHomeFragment;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class CheryHomeController extends BaseController {

    private String TAG = "CheryHomeController";

    public CheryHomeController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public void getHomeInfoFollow() {

        // The query values are fixed in the URL, so every call asks for the same data.
        String uri = AppHttpUrl.CHERY_CAR+"/api/front/homepageToC/homePage?vmId=1&platformId=2";
        AsyncHttpClientUtil.get(uri, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);

            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {

                // A 603 failure resends the request; dealError() runs for every other failure.
                if(statusCode==603){
                    getHomeInfoFollow();
                    return;
                }
                dealError();
            }
        });
    }


    private void dealError(){
        if(mBaseFragment instanceof CheryHomeFragment){
            ((CheryHomeFragment)mBaseFragment).dealError();
        }
    }

    private void dealData(String data) {
        try {


            // A null result or a Gson exception is only logged. The fragment's dealError is
            // therefore reached from network failures alone.
            HomeBannerCarBean commonBean =  new Gson().fromJson(data,HomeBannerCarBean.class);
            if(commonBean!=null && mBaseFragment instanceof CheryHomeFragment){
                ((CheryHomeFragment)mBaseFragment).dealData(commonBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
        }

    }

}
