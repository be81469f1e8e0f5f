/*
 * Loads one client's information by lead client id and gives the parsed TrialRecordBean to a
 * TrialRecordFragment. getTrialRecord posts with the id in the query string and no body
 * parameters, and dealData parses the result with Gson.
 */
package com.quatenor.chery.ui.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.TrialRecordBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.fragment.TrialRecordFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class TrialRecordController extends BaseController {

	private String TAG = "TrialRecordController";

	public TrialRecordController(BaseFragment activity) {
		super(activity);
	}

	public void getTrialRecord(final String leadClientId) {
		AsyncHttpClientUtil.post(AppHttpUrl.URL
				+ "getClientInfo?leadClientId=" + leadClientId, null,
				new RequestCallBack() {
					@Override
					public void onSuccess(String responses) {
						dismissDialog();
						dealData(responses);
					}

					@Override
					public void onFailure(int code, String msg) {
						// Code 603 re-posts for the same id; other failures reach neither the
						// fragment nor the user.
						if (code == 603) {
							getTrialRecord(leadClientId);
						}
					}
				});
	}

	private void dealData(String responses) {
		try {
			Gson gson = new Gson();
			TrialRecordBean trialRecordBean = gson.fromJson(responses, TrialRecordBean.class);
			// Only a TrialRecordFragment receives the bean; a null bean or any other owner is
			// skipped.
			if (trialRecordBean != null && mBaseFragment instanceof TrialRecordFragment) {
				((TrialRecordFragment) mBaseFragment).dealData(trialRecordBean);
			}
		} catch (Exception e) {
			Log.d(TAG, "dealDate: " + e);
		}

	}
}
