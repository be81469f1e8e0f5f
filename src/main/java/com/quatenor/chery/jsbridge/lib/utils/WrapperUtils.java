/*
 * Builds the JSON reply strings for the JS bridge. Each public factory picks a status code and
 * message from the constants below and passes them to one private builder. The builder packs the
 * code, message and an optional result into a three-key object.
 */
package com.quatenor.chery.jsbridge.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class WrapperUtils {

    public static final int SUCCESS_CODE = 0;
    public static final String SUCCESS_MESSAGE = "成功";

    public static final int FAIL_CODE = 1;
    public static final String FAIL_MESSAGE = "失败";

    public static final int CANCEL_CODE = -1;
    public static final String CANCEL_MESSAGE = "取消";

    /**
     * The code is written as a string, so 0 becomes "0". org.json drops a key whose value is null,
     * so the failure and cancel replies carry no result field. The method returns null only if put
     * throws.
     */
    private static String getResult(int errorCode, String errorMessage, Object result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorCode", errorCode + "");
            jsonObject.put("errorMessage", errorMessage);
            jsonObject.put("result", result);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getSuccessMessage(Object result) {
        return getResult(SUCCESS_CODE, "", result);
    }

    public static String getFailResult(String errorMessage) {
        return getResult(FAIL_CODE, errorMessage, null);
    }

    public static String getFailResult(Object result) {
        return getResult(FAIL_CODE, FAIL_MESSAGE, result);
    }

    public static String getCancelResult(String errorMessage) {
        return getResult(CANCEL_CODE, errorMessage, null);
    }

}
