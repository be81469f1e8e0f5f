/*
 * One bridge message with five optional string fields. toJson turns it into JSON for the page, and
 * toArrayList parses the page's queued array. A call carries a handler name, data and, if it wants
 * an answer, a callbackId; the answer reuses that id as responseId along with responseData.
 */
package com.quatenor.chery.jsbridge.lib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JS 与 Java 之间传递的一条消息：
 * 调用时带 handlerName、data 和（要回调时）callbackId；回复时带 responseId（即原 callbackId）和 responseData
 */
public class Message {

    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so unset fields are left out of
            // the JSON rather than written as null.
            json.put(CALLBACK_ID, callbackId);
            json.put(RESPONSE_ID, responseId);
            json.put(RESPONSE_DATA, responseData);
            json.put(DATA, data);
            json.put(HANDLER_NAME, handlerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 解析 JS 传来的消息数组；data、responseData 若是对象则取其 JSON 文本
     */
    public static List<Message> toArrayList(String jsonStr) {
        // Parsing stops at the first JSONException and returns the messages read so far. An
        // invalid string yields an empty list, never null.
        List<Message> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                // Each element must be an object; a non-object element raises the exception and
                // ends parsing there.
                JSONObject json = array.getJSONObject(i);
                Message m = new Message();
                m.setHandlerName(optString(json, HANDLER_NAME));
                m.setCallbackId(optString(json, CALLBACK_ID));
                m.setResponseData(optString(json, RESPONSE_DATA));
                m.setResponseId(optString(json, RESPONSE_ID));
                m.setData(optString(json, DATA));
                list.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static String optString(JSONObject json, String key) throws JSONException {
        // Missing keys and JSON null both become Java null. Other values become text, so a nested
        // object for data arrives as its JSON string and a number as its decimal text.
        return json.has(key) && !json.isNull(key) ? json.getString(key) : null;
    }
}
