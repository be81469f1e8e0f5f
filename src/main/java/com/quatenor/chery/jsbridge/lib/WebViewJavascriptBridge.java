/*
 * Declares sending a data string to JavaScript, optionally with a CallBackFunction that receives
 * the reply.
 */
package com.quatenor.chery.jsbridge.lib;

import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;

/**
 * WebViewJavascriptBridge，JS和Java通信的桥梁。
 * 协议实现了发送消息两个接口,其中一个带有CallBackFunction回调的接口
 * 使用者可以回传给JS消息的接收状态
 */
public interface WebViewJavascriptBridge {
	
	public void send(String data);

	public void send(String data, CallBackFunction responseCallback);
}
