// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): asked to explain a request that the user
// denied before; it must resume or cancel the Rationale.
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
