/*
 * Loads vehicle property lists level by level for a car picker and delivers each list to a
 * SelectCarInterface method chosen by a tag string. getCarInfo sends the level number plus the
 * codes chosen at earlier levels. The response is parsed into GetTrialCarInfoBean, and its result
 * list goes to the matching method. A retried603 flag shared by every call on this instance allows
 * one 603 retry.
 */
package com.quatenor.chery.ui.controller;

import com.google.gson.Gson;
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.util.HashMap;
import java.util.List;

public class TrialSelectCarController {
    /**
     * Holds the most recently parsed response; each successful call overwrites it.
     */
    private GetTrialCarInfoBean getTrialCarInfoBean;
    private SelectCarInterface selectCarInterface;
    /**
     * Set while a 603 retry is in flight, and cleared by the next success or by the retried call's
     * failure.
     */
    private boolean retried603;

    public TrialSelectCarController(SelectCarInterface selectCarInterface) {
        this.selectCarInterface = selectCarInterface;
    }

    /**
     * Each method receives the result list of one response. Which method is called depends only on
     * the tag passed to getCarInfo, not on type.
     */
    public interface SelectCarInterface {
        void getCarSeries(List<GetTrialCarInfoBean.ResultBean> carSeriesList);
        void getCarType(List<GetTrialCarInfoBean.ResultBean> carTypeList);
        void getConfig(List<GetTrialCarInfoBean.ResultBean> configList);
        void getOutside(List<GetTrialCarInfoBean.ResultBean> outsideList);
        void getTrim(List<GetTrialCarInfoBean.ResultBean> trimList);
        void getPrice(List<GetTrialCarInfoBean.ResultBean> priceList);
    }

    public void getCarInfo(final int type, final String seriesCode, final String typeCode, final String configCode,
                           final String outsizeCode, final String trimCode, final String tag) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("type", type);// 获取类型
        params.put("vehicleSeriesCode", seriesCode); // 车系代码

        // Each threshold adds the code of one more chosen level, and the series code is always
        // sent. For example, type 3 sends the series, type and config codes. No threshold falls
        // between 3 and 4, so type 4 sends the same codes as type 3; type 5 adds the appearance
        // code and type 6 or above the upholstery code.
        if (type > 1) {
            params.put("vehicleTypeCode", typeCode); // 车型代码
        }

        if (type > 2) {
            params.put("vehicleConfigGroupCode", configCode); // 车辆配置代码
        }

        if (type > 4) {
            params.put("vehicleAppearanceCode", outsizeCode); // 车辆外观颜色代码
        }

        if (type > 5) {
            params.put("vehicleUpholsteryCode", trimCode); //车辆内饰代码
        }

        AsyncHttpClientUtil.post(AppHttpUrl.URL + "query/getCarProperties", params, new RequestCallBack() {
            @Override
            public void onSuccess(String responses) {

                System.out.println("---getCarInfo---" + responses);
                retried603 = false;

                try {
                    getTrialCarInfoBean = new Gson().fromJson(responses, GetTrialCarInfoBean.class);

                    // A null interface or null bean drops the response without notice, and an
                    // exception thrown by a callback is caught and printed.
                    if (selectCarInterface != null && getTrialCarInfoBean != null) {
                        // Tag comparisons are case-sensitive, and any unmatched tag, null
                        // included, falls through to getPrice.
                        if ("carSeries".equals(tag)) {
                            selectCarInterface.getCarSeries(getTrialCarInfoBean.getResult());
                        } else if ("carType".equals(tag)) {
                            selectCarInterface.getCarType(getTrialCarInfoBean.getResult());
                        } else if ("config".equals(tag)) {
                            selectCarInterface.getConfig(getTrialCarInfoBean.getResult());
                        } else if ("outSize".equals(tag)) {
                            selectCarInterface.getOutside(getTrialCarInfoBean.getResult());
                        } else if ("trim".equals(tag)) {
                            selectCarInterface.getTrim(getTrialCarInfoBean.getResult());
                        } else {
                            selectCarInterface.getPrice(getTrialCarInfoBean.getResult());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 603 re-sends once with all the same arguments. Other failures never reach the
                // interface.
                if (code == 603 && !retried603) {
                    retried603 = true;
                    getCarInfo(type, seriesCode, typeCode, configCode, outsizeCode, trimCode, tag);
                } else {
                    retried603 = false;
                }
            }
        });
    }

}
