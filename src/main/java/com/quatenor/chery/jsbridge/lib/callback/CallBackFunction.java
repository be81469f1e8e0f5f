/*
 * Single method through which native code hands a result object back.
 */
package com.quatenor.chery.jsbridge.lib.callback;

/**
 * 定义回调接口
 * 用于把处理结果回传给JS
 */
public interface CallBackFunction {

	public void onCallBack(Object data);
	
}
