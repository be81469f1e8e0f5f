/*
 * Adapts the QQ SDK's IUiListener to two overridable hooks: a non-empty JSON response goes to
 * doComplete, while a null or empty response, an SDK error or a cancel is reported as a text
 * message to doError.
 */
package com.quatenor.chery.chery.third;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {
	
	@Override
	public void onComplete(Object response) {
		if (null == response) {
			doError("返回为空,登录失败");
			return ;
		}
		// The cast assumes the SDK delivers a JSONObject; a response with no keys counts as a
		// failed login, the same as null.
		JSONObject jsonResponse = (JSONObject) response;
		if (null != jsonResponse && jsonResponse.length() == 0) {
			doError("返回为空,登录失败");
			return ;
		}
		
		doComplete((JSONObject)response);
	}

	protected void doComplete(JSONObject values) {

	}

	@Override
	public void onError(UiError e) {
		doError("onError: " + e.errorDetail);
	}
	
	protected void doError(String msg){
	}
	
	@Override
	public void onCancel() {
		doError("onCancel: ");
	}
}
