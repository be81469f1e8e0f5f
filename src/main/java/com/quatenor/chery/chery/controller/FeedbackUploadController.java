/*
 * Uploads the picked media files under CHERY_HOME and passes the parsed MessageReadBean to the
 * owner's dealUpload when the owner is a FeedbackOwnActivity. upload turns each LocalMedia path
 * into a File, puts the whole array under the single key "file" in the RequestParams, and sends it
 * with AsyncHttpClientUtil.upload while the dialog is shown. Every exit path, including the early
 * return, dismisses the dialog.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.FeedbackOwnActivity;
import com.quatenor.chery.chery.bean.MessageReadBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class FeedbackUploadController extends BaseController {
    private String TAG = "FeedbackUploadController";

    public FeedbackUploadController(PageBaseActivity activity) {
        super(activity);
    }

    public void upload(final List<LocalMedia> feedbackList) {
        showDialog();
        String url = AppHttpUrl.CHERY_HOME + "/api/app/opinion/uploadImage";
        // The array has one slot per list entry in list order, so an empty list gives a
        // zero-length array; feedbackList must not be null.
        File[] files = new File[feedbackList.size()];
        for (int i = 0; i < feedbackList.size(); i++) {
            files[i] = new File(feedbackList.get(i).getPath());
        }
        RequestParams params = new RequestParams();
        // A FileNotFoundException from put is printed, the dialog is dismissed and nothing is
        // uploaded.
        try {
            params.put("file", files);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dismissDialog();
            return;
        }
        AsyncHttpClientUtil.upload(url, params, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dismissDialog();
                dealData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // Code 603 calls upload with the same list, which rebuilds the File array and
                // params and shows the dialog again.
                if (code == 603) {
                    upload(feedbackList);
                }
            }
        });
    }

    private void dealData(String data) {
        try {
            MessageReadBean bean = new Gson().fromJson(data, MessageReadBean.class);
            // A parse failure is only logged under TAG, so the activity gets no dealUpload call.
            if (bean != null && mBaseActivity instanceof FeedbackOwnActivity) {
                ((FeedbackOwnActivity) mBaseActivity).dealUpload(bean);
            }
        } catch (Exception e) {
            Log.d(TAG, "dealDate: " + e);
        }
    }
}
