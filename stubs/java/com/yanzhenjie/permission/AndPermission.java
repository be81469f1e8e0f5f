// Stand-in for AndPermission 1.x (com.yanzhenjie.permission.AndPermission), whose served version needs
// the old support library: permission requests of a FragmentActivity (see Request), whether a denial
// is final ("don't ask again"), and the two stock dialogs: one that sends the user to the app's system
// settings, one that explains a request and resumes or cancels it.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class AndPermission {

    public static Request with(Activity activity) {
        return new Request((FragmentActivity) activity);
    }

    /** True when a denied permission can no longer be asked for: the user chose not to be asked again. */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String p : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(p)) {
                return true;
            }
        }
        return false;
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    /** A dialog that opens this app's page of the system settings (for result requestCode). */
    public static class SettingDialog {
        private final Activity activity;
        private final int requestCode;
        private String title = "权限申请失败";
        private String message = "我们需要的一些权限被您拒绝，请您到设置页面手动授权。";
        private String positive = "去设置";

        SettingDialog(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        public SettingDialog setTitle(String title) {
            this.title = title;
            return this;
        }

        public SettingDialog setMessage(String message) {
            this.message = message;
            return this;
        }

        public SettingDialog setPositiveButton(String text) {
            this.positive = text;
            return this;
        }

        public void show() {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(positive, (d, w) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /** A dialog that explains a request: its buttons resume or cancel the Rationale. */
    public static class RationaleDialog {
        private final Context context;
        private final Rationale rationale;

        RationaleDialog(Context context, Rationale rationale) {
            this.context = context;
            this.rationale = rationale;
        }

        public void show() {
            new AlertDialog.Builder(context)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过我们申请的权限，没有这些权限功能将无法使用，请授权。")
                    .setCancelable(false)
                    .setPositiveButton("好，给你", (d, w) -> rationale.resume())
                    .setNegativeButton("我拒绝", (d, w) -> rationale.cancel())
                    .show();
        }
    }
}
