/*
 * Fetches the bound-card list from the CHERY_COMMISSION settlement service and hands the parsed
 * BankCardBean to the host. Two hosts are served, and they receive results under different method
 * names: MyBankCardActivity gets dealData and WithdrawActivity gets dealCardData. Both get
 * failures through dealErrorCardData. getCardList sends a parameterless GET with no dialog.
 * Success goes to dealData, and network failures go to error().
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.MyBankCardActivity;
import com.quatenor.chery.chery.activity.WithdrawActivity;
import com.quatenor.chery.chery.bean.BankCardBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class BindBankCardController extends BaseController {


    private String TAG = "BindBankCardController";

    public BindBankCardController(PageBaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getCardList() {
        String url = AppHttpUrl.CHERY_COMMISSION + "/api/consumer/settlement/findBindCardList";

        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {

                dealData(data);

            }

            @Override
            public void onFailure(int statusCode, String errorInfo) {
                // A 603 failure resends the request. The host's dealErrorCardData is called for the
                // other failures.
                if(statusCode==603){
                    getCardList();
                    return;
                }
                error();
            }
        });
    }

    private void error() {
        // The host types are tested in the same order as in dealData. Any other host type gets no
        // error callback.
        if(mBaseActivity instanceof MyBankCardActivity){
            ((MyBankCardActivity)mBaseActivity).dealErrorCardData();
        }else if(mBaseActivity instanceof WithdrawActivity){
            ((WithdrawActivity)mBaseActivity).dealErrorCardData();
        }
    }

    private void dealData(String data) {
        try {


            // Only network failures reach error(). A null parse result or a Gson exception is at
            // most logged, so the host gets neither its data callback nor dealErrorCardData.
            BankCardBean commonBean =  new Gson().fromJson(data, BankCardBean.class);
            if(commonBean!=null && mBaseActivity instanceof MyBankCardActivity){
                ((MyBankCardActivity)mBaseActivity).dealData(commonBean);
            }else if(commonBean!=null && mBaseActivity instanceof WithdrawActivity){
                ((WithdrawActivity)mBaseActivity).dealCardData(commonBean);
            }

        } catch (Exception e) {
            Log.d(TAG, "dealDate: "+ e);
        }

    }

}
