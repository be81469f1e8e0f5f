/*
 * Contract for native handlers: receive JS data and answer through the callback.
 */
package com.quatenor.chery.jsbridge.lib.callback;

/**
 * 定义对JS调用的统一回调接口
 * 任何JS调用Java时，Java对应的处理接口都要实现此接口，来回调JS调用已完成
 */
public interface BridgeHandler {

	void handler(String data, CallBackFunction function);

}
