/*
 * Base activity for pages: it shows toasts and two dialogs, a loading one and a non-cancellable
 * upload one, and requests runtime permissions. Both dialogs are created lazily on first show, and
 * dismissDialog() closes whichever is showing; onDestroy calls it so neither outlives the page.
 * Callers register one RequestPer callback with setRequestPer() before calling
 * RequestPermission(). It gets true at once if every permission is already held, otherwise one
 * result from onRequestPermissionsResult.
 */
package com.quatenor.chery.ui.base.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quatenor.chery.Dialoglib.InterfaceLoading;
import com.quatenor.chery.Dialoglib.UpdateDialog;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类：提示、加载框与运行时权限申请。
 */
public class PageBaseActivity extends AppCompatActivity {
    /**
     * RequestPermission 使用的请求码
     */
    public static final int REQUEST_CODE_PERMISSION = 111111;

    /**
     * Created on first showDialog() and reused afterwards.
     */
    private InterfaceLoading interfaceLoading;
    private UpdateDialog updateDialog;
    private RequestPer requestPer;

    public void showToast(Context context, String msg) {
        Tools.showToast(context, msg);
    }

    public void showToast(Context context, int resId) {
        // Resolves the string through the given context, so context must be non-null.
        Tools.showToast(context, context.getString(resId));
    }

    /**
     * 加载对话框显示
     */
    public void showDialog() {
        // A finishing activity cannot show a window, so no dialog is created.
        if (isFinishing()) {
            return;
        }
        if (interfaceLoading == null) {
            interfaceLoading = new InterfaceLoading(this);
        }
        if (!interfaceLoading.isShowing()) {
            interfaceLoading.show();
        }
    }

    /**
     * 关闭加载对话框（含上传中对话框）
     */
    public void dismissDialog() {
        if (interfaceLoading != null && interfaceLoading.isShowing()) {
            interfaceLoading.dismiss();
        }
        // Both dialogs are checked, so one call closes either.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    /**
     * 上传中对话框，不可取消，由 dismissDialog 关闭
     */
    public void showUpdateDialog() {
        if (isFinishing()) {
            return;
        }
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this);
        }
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * 设置权限申请结果的回调；每次调用替换上一个
     */
    public void setRequestPer(RequestPer requestPer) {
        // Only one callback is held. A request still pending when this is replaced reports to the
        // new callback.
        this.requestPer = requestPer;
    }

    /**
     * 申请权限。已全部授予时立即回调 true，否则向系统申请，结果在 onRequestPermissionsResult 中回调。
     */
    public void RequestPermission(String[] permissions) {
        // Only permissions not yet granted are asked for; with three requested and one held, the
        // system dialog lists two.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // With no callback registered, the already-granted case reports nothing.
            if (requestPer != null) {
                requestPer.isPermission(true);
            }
            return;
        }
        // Results arrive with REQUEST_CODE_PERMISSION, which onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass.
        if (requestCode == REQUEST_CODE_PERMISSION && requestPer != null) {
            // An empty result array, which the system returns when a request is cancelled, counts
            // as not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                // A single denial makes the whole result false.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            requestPer.isPermission(granted);
        }
    }

    /**
     * 收起软键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token of any view in the window is enough to close the keyboard; a null view does
        // nothing.
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
