/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which Maven Central does not serve:
 * asked to explain a request that the user has denied before.
 */
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
