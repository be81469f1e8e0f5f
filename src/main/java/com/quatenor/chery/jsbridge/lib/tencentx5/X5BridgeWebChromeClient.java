/*
 * Chrome client for the X5 bridge web view that passes page progress and fullscreen video requests
 * to an IWebPageView and runs the file-upload flow. For uploads it stores the page's callback,
 * asks the host PageBaseActivity for storage and camera permissions, and then opens a chooser that
 * offers the gallery plus every camera app set to write to a prepared image URI. The result is
 * delivered by the host through the getters and setters here; on denied permission both pending
 * callbacks get null. Fullscreen video switches to landscape on show and back to portrait on hide.
 */
package com.quatenor.chery.jsbridge.lib.tencentx5;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.quatenor.chery.jsbridge.lib.tencentx5.config.IWebPageView;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：实现WebChromeClient的接口实现类，用于h5中有弹窗效果的，webView便于拓展和独立
 **/
public class X5BridgeWebChromeClient extends WebChromeClient {
    private PageBaseActivity mActivity;
    private IWebPageView mIWebPageView;
    private View mXCustomView;
    private IX5WebChromeClient.CustomViewCallback mXCustomViewCallback;
    private static final int LOADING_COMPLETE = 100;
    private ProgressBar mProgressBar;
    // 单文件上传回调
    private ValueCallback<Uri> mUploadMessage;
    // 5.0及以上系统使用
    private ValueCallback<Uri[]> mUploadMessageArray;
    private Uri imageUri;
    /**
     * The activity serves as the page view only when it implements IWebPageView; otherwise
     * progress and fullscreen callbacks are dropped.
     */
    public X5BridgeWebChromeClient(PageBaseActivity mActivity) {
        this.mActivity = mActivity;
        if (mActivity instanceof IWebPageView) {
            mIWebPageView = (IWebPageView) mActivity;
        }
    }
    public X5BridgeWebChromeClient(PageBaseActivity mActivity, IWebPageView mIWebPageView) {
        this.mIWebPageView = mIWebPageView;
        this.mActivity = mActivity;
    }
    /**
     * @param view            可以理解为videoView
     * @param webCustomViewCb
     */
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback webCustomViewCb) {
        // Landscape is requested before the check below, so it is also set when a second view is
        // refused.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 如果一个视图已经存在，那么立刻终止并新建一个
        if (mXCustomView != null) {
            // Only one custom view is kept; a second request is told at once that its view is
            // hidden and is not shown.
            webCustomViewCb.onCustomViewHidden();
            return;
        }
        mXCustomView = view;
        this.mXCustomViewCallback = webCustomViewCb;

        if (mIWebPageView != null) {
            mIWebPageView.fullViewAddView(view);
            mIWebPageView.showVideoFullView(true);
        }
    }
    @Override
    public void onHideCustomView() {
        // Does nothing unless a custom view is currently shown, which also keeps the stored
        // callback from being called twice.
        if (mXCustomView == null) {
            return;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mXCustomView.setVisibility(View.GONE);

        if (mIWebPageView != null) {
            mIWebPageView.showVideoFullView(false);
            if (mIWebPageView.getVideoFullView() != null) {
                mIWebPageView.getVideoFullView().removeView(mXCustomView);
            }
        }
        // Cleared before the callback is notified, so inCustomView already reports false when the
        // engine reacts.
        mXCustomView = null;

        mXCustomViewCallback.onCustomViewHidden();
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mIWebPageView != null) {
            mIWebPageView.startProgress(newProgress);
        }
    }

    /**
     * 是否处于视频全屏状态
     *
     * @return
     */
    public boolean inCustomView() {
        return mXCustomView != null;
    }
    @Override
    public void onReceivedTitle(WebView view, String s) {
        super.onReceivedTitle(view, s);
    }
    //-------------上传文件处理方法
    public  ValueCallback<Uri> getUploadMessage(){
        return mUploadMessage;
    }
    public  ValueCallback<Uri[]> getUploadMessages(){
        return mUploadMessageArray;
    }
    public void setUploadMessage(ValueCallback<Uri> t) {
        this.mUploadMessage=t;
    }

    public  void setUploadMessages(ValueCallback<Uri[]> m){
        mUploadMessageArray =m;
    }
    //Android 5.0+(API21+) 处理file上传
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the engine this client owns the request; the stored callback must
        // later be answered by the host, or with null if permission is denied.
        mUploadMessageArray = filePathCallback;
        pickFile();
        return true;
    }
    public Uri getImageUri() {
        return imageUri;
    }
    @Override
    public void  openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture){
        openFileChooser(uploadFile);
    }
    protected void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        openFileChooser(uploadFile);
    }

    //Android 3.0到 5.0（API11-21） 处理
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        mUploadMessage = uploadFile;
        pickFile();
    }

    /**
     *  默认处理  考虑权限在前面的处理
      */
    private void pickFile() {
        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // 设置权限回调，业务逻辑相关的操作都可以处理在此处
        mActivity.setRequestPer(isSuccess -> {
            if (isSuccess) {
                doPick();
            } else {
                // Each pending callback gets null and is cleared, so the page's file input is
                // released and not left waiting.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadMessageArray != null) {
                    mUploadMessageArray.onReceiveValue(null);
                    mUploadMessageArray = null;
                }
            }
        });
        mActivity.RequestPermission(permission);
    }

    private void doPick() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // Example: a current time of 12345 ms gives the file name "IMG_12345.jpg" in the MyApp
        // folder under the public Pictures directory.
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + System.currentTimeMillis() + ".jpg");
        // From API 24 a FileProvider content URI is used for the camera output; older versions use
        // a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(mActivity, "com.quatenor.chery.fileProvider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = mActivity.getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One explicit intent per installed camera app, each told to write its photo to imageUri,
        // which is why the host falls back to getImageUri when no data comes back.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
        // The gallery picker is the chooser's main intent and the camera intents are added as
        // extra options; request code 0 must match the host's RESULT_CODE.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        mActivity.startActivityForResult(chooserIntent, 0);
    }
}
