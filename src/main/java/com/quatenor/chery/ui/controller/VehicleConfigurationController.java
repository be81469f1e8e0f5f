/*
 * Loads vehicle choices in three HTTP GET lookups and reports each result to one
 * VehicleConfigurationInter listener: series by vmType, models by code and vmId, and attributes by
 * model code. Each reply is read as a JSON object whose "result" field holds the payload, which
 * Gson turns into beans. Series and model lookups report a list, which is empty when parsing
 * fails. Attribute lookups store the bean in attributeBean and pick the listener method by a tag
 * string. An HTTP failure goes to showErrorMsg with the server message.
 */
package com.quatenor.chery.ui.controller;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.bean.AttributeBean;
import com.quatenor.chery.bean.CarModel;
import com.quatenor.chery.bean.CarSeriesBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VehicleConfigurationController {
    /**
     * Receives every result; when it is null, each callback is skipped.
     */
    VehicleConfigurationInter veConfigInter;
    /**
     * Holds the last attribute reply; each successful getCarAttribute overwrites it, and it stays
     * null until one arrives.
     */
    AttributeBean attributeBean;

    public VehicleConfigurationController(VehicleConfigurationInter veConfigInter) {
        this.veConfigInter = veConfigInter;
    }

    /**
     * 获取车系信息
     *
     * @param vmType 车型
     */
    public void getCarSeries(int vmType) {
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "getCarStyle?vmType=" + vmType, null, new RequestCallBack() {
            public void onSuccess(String result) {
                System.out.println("---CarSeries---" + result);
                List<CarSeriesBean> carSeriesBeans = null;
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic ArrayList<CarSeriesBean>
                    // type, so Gson builds CarSeriesBean elements rather than maps.
                    Type dataType = new TypeToken<ArrayList<CarSeriesBean>>() {
                    }.getType();
                    // A missing "result" field makes optString return an empty string, from which
                    // Gson yields null; the check below handles that like a parse failure.
                    carSeriesBeans = gson.fromJson(new JSONObject(result).optString("result"), dataType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener gets an empty list instead of null, so it always receives a list on
                // success.
                if (veConfigInter != null) {
                    if (carSeriesBeans != null) {
                        veConfigInter.getCarSeries(carSeriesBeans);
                    } else {
                        veConfigInter.getCarSeries(new ArrayList<CarSeriesBean>());
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String msg) {
                System.out.println("---CarSeries_error---\ncode" + statusCode + "\nmsg:" + msg);
                if (veConfigInter != null) {
                    veConfigInter.showErrorMsg(msg);
                }
            }
        });
    }

    /**
     * 获取车型
     *
     * @param code 车型code
     * @param vmId
     */
    public void getCarType(String code, int vmId) {
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "findChildrenByCodeAndVmId?code=" + code + "&vmId=" + vmId, null, new RequestCallBack() {
            public void onSuccess(String result) {
                System.out.println("---carType---" + result);
                List<CarModel> carModels = null;
                try {
                    Gson gson = new Gson();
                    Type dataType = new TypeToken<ArrayList<CarModel>>() {
                    }.getType();
                    // Uses the same envelope and fallback as getCarSeries: a bad or missing
                    // "result" ends as an empty list below.
                    carModels = gson.fromJson(new JSONObject(result).optString("result"), dataType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (veConfigInter != null) {
                    if (carModels != null) {
                        veConfigInter.getCarType(carModels);
                    } else {
                        veConfigInter.getCarType(new ArrayList<CarModel>());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                System.out.println("---carType_error---\ncode" + statusCode + "\nmsg:" + msg);
                if (veConfigInter != null) {
                    veConfigInter.showErrorMsg(msg);
                }
            }
        });
    }

    /**
     * 获取车辆属性
     *
     * @param carTypecode 车型code
     * @param tag
     */
    public void getCarAttribute(String carTypecode, final String tag) {
        // vmType is fixed at 3 here, unlike getCarSeries, which takes it from the caller.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "findViewedVehicleByCodes?codes=" + carTypecode + "&vmType=" + 3, null, new RequestCallBack() {
            public void onSuccess(String result) {
                System.out.println("---CarAttribute---" + result);
                try {
                    attributeBean = new Gson().fromJson(new JSONObject(result).optString("result"), AttributeBean.class);
                    // Unlike the list lookups, a parse failure or a null bean sends no callback at
                    // all, only a stack trace.
                    if (veConfigInter != null && attributeBean != null) {
                        // For example, tag "power" calls getPower with the attribute list; a tag
                        // outside the four values reaches no callback.
                        if ("config".equals(tag)) {
                            veConfigInter.getPeizhi(attributeBean.getCarAttributeDtos());
                        } else if ("power".equals(tag)) {
                            veConfigInter.getPower(attributeBean.getCarAttributeDtos());
                        } else if ("color1".equals(tag)) {
                            veConfigInter.getApperanceColor(attributeBean.getCarAttributeDtos());
                        } else if ("color2".equals(tag)) {
                            // "color2" passes the whole bean rather than only its
                            // getCarAttributeDtos list.
                            veConfigInter.getInsideColor(attributeBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                System.out.println("---CarSeries_error---\ncode" + statusCode + "\nmsg:" + msg);
                if (veConfigInter != null) {
                    veConfigInter.showErrorMsg(msg);
                }
            }
        });
    }

    /**
     * Each successful lookup reports through at most one of these methods, and a failed one
     * through showErrorMsg.
     */
    public interface VehicleConfigurationInter {
        void showErrorMsg(String msg);

        void getCarSeries(List<CarSeriesBean> carSeries);

        void getCarType(List<CarModel> carModels);

        void getPeizhi(List<AttributeBean.CarAttributeDtosBean> carModels);

        void getPower(List<AttributeBean.CarAttributeDtosBean> carModels);

        void getApperanceColor(List<AttributeBean.CarAttributeDtosBean> carModels);

        void getInsideColor(AttributeBean attributeBean);

    }
}
