/*
 * Static helper, not a BaseController, that loads one page of messages for the user stored under
 * "openId" and reports through the CallBack interface. It shows no dialog and holds no activity.
 * The reply is read with org.json to pull result.total and result.messages, and the messages text
 * is re-parsed by Gson into a list of MessageBean. Every failure path, whether network, parse or
 * empty list, ends in callBack.onFailure.
 */
package com.quatenor.chery.ui.controller;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.bean.MessageBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MySharedPreference;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeMessageController {


    public static void getMessageList(final int page, final CallBack callBack) {
        // The page size is fixed at ten, and with no stored openId the request carries an empty
        // userId=.
        String uri = AppHttpUrl.CHERY_MESSAGE + "/mc/message/list?pageNo=" + page + "&pageSize=10&userId=" + MySharedPreference.get("openId", "");
        AsyncHttpClientUtil.get(uri, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getJSONObject("result") != null) {
                        data = jsonObject.getJSONObject("result").getString("messages");
                        int total = jsonObject.getJSONObject("result").getInt("total");
                        ArrayList<MessageBean> messages;
                        // The TypeToken keeps the generic element type, so Gson builds MessageBean
                        // objects and not untyped maps.
                        messages = new Gson().fromJson(data, new TypeToken<ArrayList<MessageBean>>() {
                        }.getType());
                        // A null or empty list is reported as failure code 0. Page 1 gets the
                        // empty-history message and later pages get the no-more-messages one, so
                        // the caller can tell an empty inbox from the end of paging.
                        if (messages != null && messages.size() != 0) {
                            callBack.onSuccess(total, messages);
                        } else {
                            if (page == 1) {
                                callBack.onFailure(0, "消息记录为空");
                            } else {
                                callBack.onFailure(0, "没有更多消息了");
                            }

                        }
                    } else {
                        // This calls the RequestCallBack's own onFailure below, which forwards the
                        // code 0 and message to callBack.
                        onFailure(0, "消息拉取失败");
                    }
                } catch (Exception e) {
                    // A parse exception is printed and reported to callBack as a failure.
                    e.printStackTrace();
                    onFailure(0, "消息拉取失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callBack.onFailure(errorCode, msg);
            }
        });
    }


    /**
     * On success, total is the server's count and the list is non-empty. On failure, errorCode is
     * 0 for parse or empty results, otherwise the value from the network layer.
     */
    public interface CallBack {
        void onSuccess(int total, ArrayList<MessageBean> list);

        void onFailure(int errorCode, String msg);
    }
}
