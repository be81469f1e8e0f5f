/*
 * Fetches car model and SKU data for a list of ids from the AppHttpUrl.CAR_INFO host and delivers
 * it through the GetCarInfo listener given at construction. It is no BaseController, so it shows
 * no dialog and needs no activity. The response is parsed twice: once by Gson into GetCarInfoBean,
 * then by org.json to pull one nested object out as raw JSON.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GetCarInfoBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import org.json.JSONObject;

public class GetCarInfoController {

    private GetCarInfo getCarInfo;
    private static final String TAG = "GetCarInfoController";

    public GetCarInfoController(GetCarInfo getCarInfo) {
        this.getCarInfo = getCarInfo;
    }

    public void getCarInfo(final String ids) {
        // ids is appended as given, and vmId is a fixed part of the query. A 603 failure repeats
        // the call with the same ids.
        AsyncHttpClientUtil.get(AppHttpUrl.CAR_INFO + "/api/items/car/getCarModelAndSkuWithPath?vmId=3&ids=" + ids, null, new RequestCallBack() {
            @Override
            public void onSuccess(String json) {
                dealResult(json);
            }

            @Override
            public void onFailure(int errorCode, String tipMsg) {
                if (errorCode == 603) {
                    getCarInfo(ids);
                }
            }
        });
    }

    private void dealResult(String json) {
        try {
            GetCarInfoBean mBean = new Gson().fromJson(json, GetCarInfoBean.class);
            JSONObject jsonObject = new JSONObject(json);
            // result.attributeAndSkuses is set onto the bean as a JSONObject after Gson has filled
            // the rest. A response without a result object throws on the next call, and the catch
            // logs it, so the listener is not called.
            JSONObject attJson = jsonObject.optJSONObject("result").optJSONObject("attributeAndSkuses");
            mBean.getResult().setAttributeAndSkuses(attJson);
            if (mBean != null && getCarInfo != null) {
                getCarInfo.getCarInfos(mBean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

    /**
     * Listener that receives the completed bean on success.
     */
    public interface GetCarInfo {
        void getCarInfos(GetCarInfoBean getCarInfoBean);
    }

}
