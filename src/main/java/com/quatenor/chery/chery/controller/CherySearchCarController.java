package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CherySearchActivity;
import com.quatenor.chery.chery.bean.SearchCarBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

/**
 * @Class CherySearchCarController
 * @Description 车生活搜索车controller
 */

public class CherySearchCarController extends BaseController {
    private String TAG = "CherySearchCarController";

    public CherySearchCarController(PageBaseActivity activity) {
        super(activity);
    }

    /**
     * Fetches one page of ten items with vmId fixed at 1, and shows no dialog. Example: type 3,
     * pageNo 2, keyWord "abc" requests "/api/items/3/paging?vmId=1&pageNo=2&pageSize=10" with the
     * request parameter name=abc, which the client encodes.
     */
    public void getSearchCar(final int type, final int pageNo, final String keyWord) {
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CAR + "/api/items/" + type + "/paging?vmId=1&pageNo=" + pageNo + "&pageSize=10", new RequestParams("name", keyWord), new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On 603 the request is resent and the screen gets its result; errorData runs for
                // the other failure codes.
                if (code == 603) {
                    getSearchCar(type, pageNo, keyWord);
                    return;
                }
                errorData();
            }
        });
    }

    private void errorData() {
        if (mBaseActivity instanceof CherySearchActivity) {
            ((CherySearchActivity) mBaseActivity).dealErrorData();
        }
    }

    /**
     * Only a CherySearchActivity host is notified. Parse exceptions are only logged.
     */
    private void dealData(String data) {
        try {
            SearchCarBean bean = new Gson().fromJson(data, SearchCarBean.class);
            if (bean != null && mBaseActivity instanceof CherySearchActivity) {
                ((CherySearchActivity) mBaseActivity).dealData(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }

}
