/*
 * Fallback BridgeHandler that ignores the incoming data and, when a callback is given, answers
 * with a fixed response string; a null callback is skipped.
 */
package com.quatenor.chery.jsbridge.lib.callback;

/**
 * 默认的BridgeHandler
 * 当native端在没有注册BridgeHandler的情况下被调用了，就会被此接口接管
 * 如果function不为空，则回传默认的响应数据
 */
public class DefaultHandler implements BridgeHandler {

    String TAG = "DefaultHandler";

    public DefaultHandler() {

    }

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
