// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): told which permissions of a request were
// granted (all of them) or denied (at least one).
package com.yanzhenjie.permission;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionListener {

    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}
