/*
 * Lets a WebView pick files for HTML file inputs and shows page-load progress on a ProgressBar.
 * Every file-chooser entry point stores the WebView's callback in a field and then calls pickFile.
 * Lollipop and later use the Uri[] callback; the older entry points use the single-Uri one.
 * pickFile launches an image-only ACTION_GET_CONTENT intent from the activity. The chosen result
 * returns to that activity, and the getters and setters let code there reach or clear the stored
 * callbacks.
 */
package com.quatenor.chery.jsbridge.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

/**
 * 拓展出支持input file标签接口的WebChromeClient
 * 并通过ProgressBar显示页面加载进度
 */
public class BridgeWebChromeClient extends WebChromeClient {

    private ProgressBar mProgressBar;
    private static final int LOADING_COMPLETE = 100;
    private ValueCallback<Uri> mUploadMessage; // 5.0以下版本的接口回调
    private ValueCallback<Uri[]> mUploadMessageArray; // 5.0以上版本的接口回调
    /**
     * Passed as the request code of startActivityForResult, so the picker's result reaches the
     * activity tagged with this value.
     */
    private int RESULT_CODE = 0;
    private Activity mActivity;

    public BridgeWebChromeClient(Activity mActivity, ProgressBar progressBar) {
        this.mProgressBar = progressBar;
        this.mActivity = mActivity;
    }

    public ValueCallback<Uri> getUploadMessage() {
        return mUploadMessage;
    }

    public ValueCallback<Uri[]> getUploadMessages() {
        return mUploadMessageArray;
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.mUploadMessage = uploadMessage;
    }

    public void setUploadMessages(ValueCallback<Uri[]> uploadMessageArray) {
        this.mUploadMessageArray = uploadMessageArray;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        this.mUploadMessageArray = filePathCallback;
        pickFile();
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        openFileChooser(filePathCallback);
    }

    protected void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
        openFileChooser(filePathCallback);
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback) {
        this.mUploadMessage = filePathCallback;
        pickFile();
    }

    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, RESULT_CODE);
    }

    /**
     * WebView reports progress from 0 to 100 and the bar hides only at exactly 100. For example,
     * 45 shows the bar at 45, and INVISIBLE keeps its layout space.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        mProgressBar.setProgress(i);
        if (i == LOADING_COMPLETE) {
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }
}
