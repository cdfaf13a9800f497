/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which Maven Central does not serve:
 * hears which permissions of a request were granted and which denied.
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
