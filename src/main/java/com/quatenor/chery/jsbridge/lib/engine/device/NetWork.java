/*
 * Declares a package-private bridge-style handler, getNetWorkState, taking request data and a
 * reply callback.
 */
package com.quatenor.chery.jsbridge.lib.engine.device;

import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;

public class NetWork {

    /**
     * 获取网络状态
     */
    void getNetWorkState(String data, CallBackFunction function) {
    }

}
