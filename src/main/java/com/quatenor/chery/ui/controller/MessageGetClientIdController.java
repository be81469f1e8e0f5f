/*
 * Looks up a client id from a cellphone number and hands it to a MessageActivity. getClientId
 * shows a progress dialog, sends the number as a query parameter and dismisses the dialog on
 * either outcome. dealData then reads the "result" field from the JSON body.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.MessageActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;

import org.json.JSONObject;

public class MessageGetClientIdController extends BaseController {

	private String TAG = "MessageGetClientIdController";

	public MessageGetClientIdController(PageBaseActivity activity) {
		super(activity);
	}

	public void getClientId(final String cellPhone) {
		showDialog();
		RequestParams params = new RequestParams();
		params.add("cellphone", cellPhone);
		AsyncHttpClientUtil.get(AppHttpUrl.URL
				+ "getClientIdByCellphone", params,
				new RequestCallBack() {
					@Override
					public void onSuccess(String responses) {
						dismissDialog();
						dealData(responses);
					}

					@Override
					public void onFailure(int code, String msg) {
						dismissDialog();
						// Code 603 repeats the lookup, which shows the dialog again; any other
						// failure is shown to the user as the server's message.
						if (code == 603) {
							getClientId(cellPhone);
						} else {
							showMsg(msg);
						}
					}
				});
	}

	private void dealData(String responses) {
		try {
			JSONObject jsonObject = new JSONObject(responses);
			String clientId = jsonObject.getString("result");
			// A missing "result" key makes getString throw, and the exception is only logged. An
			// id that StringUtils.isNull rejects is dropped without notice.
			if (!StringUtils.isNull(clientId)) {
				if (mBaseActivity instanceof MessageActivity) {
					((MessageActivity) mBaseActivity).dealData(clientId);
				}
			}
		} catch (Exception e) {
			Log.d(TAG, "dealDate: " + e);
		}

	}
}
