/*
 * Serves two bridge calls from web pages. call reads phoneNumber from the JSON data and passes it
 * to the hosting X5HybridActivity, after storing the callback in Config.mCallBackFunction. sms
 * opens a messaging app with the number and text filled in. Either one reports failure through the
 * callback only when parsing or launching throws.
 */
package com.quatenor.chery.jsbridge.lib.engine.sys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quatenor.chery.config.Config;
import com.quatenor.chery.jsbridge.lib.BridgeWebView;
import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebView;
import com.quatenor.chery.jsbridge.lib.utils.WrapperUtils;

import org.json.JSONObject;

/**
 * @ClassName: Telephone
 * @Description: 打电话
 */
public class Telephone {
    private BridgeWebView webView;
    private Context context;

    public Telephone(BridgeWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public Telephone(X5BridgeWebView webView, Context context) {
        this.context = context;
    }

    /**
     * 拨打电话
     */
    public void call(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            String phoneNumber = jsonObject.getString("phoneNumber");//手机号码
            // Set before callPhone runs, and overwritten by each later call, so only the most
            // recent callback is held.
            Config.mCallBackFunction = function;
            ((X5HybridActivity) context).callPhone(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached on malformed JSON, on a missing phoneNumber key, or when the context is not
            // an X5HybridActivity and the cast throws ClassCastException.
            function.onCallBack(WrapperUtils.getFailResult("失败"));
        }
    }

    /**
     * 发送短信
     */
    public void sms(String data, CallBackFunction function) {
        try {
            JSONObject jsono = new JSONObject(data);

            String phoneNumber = jsono.getString("phoneNumber");//手机号码
            String text = jsono.getString("text");//内容
            // An sms: URI with ACTION_VIEW opens a messaging app addressed to the number, and
            // sms_body fills in the text.
            Uri uri = Uri.parse("sms:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("sms_body", text);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(WrapperUtils.getFailResult("失败"));
        }
    }

}
