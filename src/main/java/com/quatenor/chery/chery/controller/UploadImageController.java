/*
 * Uploads images through AsyncHttpClientUtil.upload to a URL the caller passes in. The raw
 * response string, unparsed, goes to whichever of four activities hosts the controller. upload
 * shows the dialog, and the callback dismisses it. A 603 repeats the upload with the same
 * RequestParams and URL.
 */
package com.quatenor.chery.chery.controller;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.activity.CheryPersonDetailActivity;
import com.quatenor.chery.chery.activity.PerfectInformationActivity;
import com.quatenor.chery.chery.activity.UploadIdCardActivity;
import com.quatenor.chery.chery.activity.UploadLicenseActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.BaseController;
import com.quatenor.chery.util.AsyncHttpClientUtil;

public class UploadImageController extends BaseController {

    private String TAG = "UploadImageController";

    public UploadImageController(PageBaseActivity pageBaseActivity) {
        super(pageBaseActivity);
    }

    // 上传图片
    public void upload(final RequestParams pram, final String url) {
        showDialog();

        AsyncHttpClientUtil.upload(url, pram, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "data: " + data);
                dismissDialog();
                dealData(data, url);
            }

            @Override
            public void onFailure(int reCode, String errMsg) {
                dismissDialog();
                // 603 时重新请求
                if (reCode == 603) {
                    upload(pram, url);
                }
            }
        });
    }

    private void dealData(String data, String url) {
        // The host types are checked in order, and the first match receives the body; any other
        // host drops it. No parsing happens here, so each activity decodes the string itself.
        if (mBaseActivity instanceof CheryPersonDetailActivity) {
            ((CheryPersonDetailActivity) mBaseActivity).dealUploadData(data);
        } else if (mBaseActivity instanceof PerfectInformationActivity) {
            ((PerfectInformationActivity) mBaseActivity).dealUploadData(data);
        } else if (mBaseActivity instanceof UploadLicenseActivity) {
            // For a licence host, the flag is true only when the request URL contains uploadImage.
            // For example, a URL ending in /uploadImage gives true, and any other upload URL gives
            // false.
            boolean isSuccess = url.contains("uploadImage");
            ((UploadLicenseActivity) mBaseActivity).dealUploadData(data, isSuccess);
        } else if (mBaseActivity instanceof UploadIdCardActivity) {
            ((UploadIdCardActivity) mBaseActivity).dealUploadData(data);
        }
    }
}
