/*
 * A started service that downloads an APK from the "url" extra into a fixed file named after the
 * package, then opens the installer. The download runs asynchronously through the shared HttpUtil
 * client. onStartCommand returns at once, and each callback stops the service for its own start
 * id.
 */
package com.quatenor.chery.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.quatenor.chery.config.AppHttpUrl;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * 下载新版本安装包（Intent 的 "url"）到应用的下载目录，完成后交给系统安装器。
 */
public class MyDownload extends Service {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            Tools.showToast(this, "下载地址为空");
            // stopSelf(startId) stops the service only if no later start request has arrived, so
            // an empty request does not end a download that is already running.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so the file
            // goes under internal storage instead.
            dir = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File apk = new File(dir, getPackageName() + ".apk");
        if (apk.exists()) {
            // Any earlier download is removed so the handler writes a fresh file.
            apk.delete();
        }
        Tools.showToast(this, "正在下载新版本");
        HttpUtil.getAsyncHttpClient().get(url, new FileAsyncHttpResponseHandler(apk) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                install(file);
                stopSelf(startId);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                Tools.showToast(MyDownload.this, "下载失败");
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    /**
     * 打开系统安装器；由发起下载的页面启动，没有页面时以新任务启动
     */
    private void install(File file) {
        Activity activity = AppHttpUrl.activity;
        // Falls back to the application context when the stored activity is absent or finishing.
        Context context = activity != null && !activity.isFinishing() ? activity : getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_TYPE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
